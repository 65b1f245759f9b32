/*
 * Abstract typed holder for R.layout.fragment_cloud that keeps sixteen of its views as final,
 * non-null fields: three ConstraintLayouts, four AppCompatImageViews, two LinearLayoutCompats,
 * four RecyclerViews and three AppCompatTextViews. Instances come only from the static inflate and
 * bind overloads. The overloads without a component add DataBindingUtil's default one and forward
 * to deprecated overloads. Those pass R.layout.fragment_cloud to ViewDataBinding and cast what it
 * returns. A concrete subclass has to locate every view and hand it to the constructor.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.download.plugin.R;

public abstract class FragmentCloudBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clEmptyVip;

    @NonNull
    public final ConstraintLayout clHisNull;

    @NonNull
    public final ConstraintLayout clNull;

    @NonNull
    public final AppCompatImageView imgHisNull;

    @NonNull
    public final AppCompatImageView imgNull;

    @NonNull
    public final AppCompatImageView ivBanner;

    @NonNull
    public final AppCompatImageView ivGif;

    @NonNull
    public final LinearLayoutCompat lineHis;

    @NonNull
    public final LinearLayoutCompat llRecommend;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RecyclerView rvHis;

    @NonNull
    public final RecyclerView rvHot;

    @NonNull
    public final RecyclerView rvRecommend;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tvCloud;

    @NonNull
    public final AppCompatTextView tvHis;

    /**
     * The parameters follow the field names in alphabetical order. Several share a type, so
     * passing two arguments in swapped positions would still compile and would wire the wrong view
     * to a field.
     */
    public FragmentCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clEmptyVip, ConstraintLayout clHisNull, ConstraintLayout clNull,
        AppCompatImageView imgHisNull, AppCompatImageView imgNull, AppCompatImageView ivBanner,
        AppCompatImageView ivGif, LinearLayoutCompat lineHis, LinearLayoutCompat llRecommend,
        RecyclerView recycler, RecyclerView rvHis, RecyclerView rvHot, RecyclerView rvRecommend,
        AppCompatTextView tv1, AppCompatTextView tvCloud, AppCompatTextView tvHis) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clEmptyVip = clEmptyVip;
        this.clHisNull = clHisNull;
        this.clNull = clNull;
        this.imgHisNull = imgHisNull;
        this.imgNull = imgNull;
        this.ivBanner = ivBanner;
        this.ivGif = ivGif;
        this.lineHis = lineHis;
        this.llRecommend = llRecommend;
        this.recycler = recycler;
        this.rvHis = rvHis;
        this.rvHot = rvHot;
        this.rvRecommend = rvRecommend;
        this.tv1 = tv1;
        this.tvCloud = tvCloud;
        this.tvHis = tvHis;
    }

    @NonNull
    public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null it supplies layout params for the top element; the view is added
        // to root only when attachToRoot is true.
        return (FragmentCloudBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cloud, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the top element's layout params are not resolved against a container,
        // and the view is returned detached.
        return (FragmentCloudBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cloud, null, false, component);
    }

    public static FragmentCloudBinding bind(@NonNull View view) {
        // For a view that was inflated from this layout some other way; the default component is
        // added before forwarding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCloudBinding bind(@NonNull View view, @Nullable Object component) {
        // The library resolves the binding by layout id; the cast expects that id to map to this
        // type.
        return (FragmentCloudBinding)bind(component, view, R.layout.fragment_cloud);
    }
}
