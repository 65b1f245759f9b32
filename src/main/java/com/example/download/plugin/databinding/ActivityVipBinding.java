/*
 * Exposes the rvVip list, the title bar and the three text views tvAli, tvPay and tvWx of
 * R.layout.activity_vip as final fields, set once by the subclass constructor. The component-free
 * inflate and bind overloads fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated forms. Those pass R.layout.activity_vip to ViewDataBinding and cast the result to
 * this type. The three text views share one type, so only their position in the constructor
 * decides which widget each field holds.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

public abstract class ActivityVipBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVip;

    @NonNull
    public final com.hjq.bar.TitleBar titleBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAli;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPay;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvWx;

    /**
     * The subclass fills these from slots 2, 1, 4, 5 and 3 of its mapped array. tvAli, tvPay and
     * tvWx are all AppCompatTextView, so a misordered slot would not fail a cast and would
     * silently swap widgets.
     */
    public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvVip
        , com.hjq.bar.TitleBar titleBar
        , androidx.appcompat.widget.AppCompatTextView tvAli
        , androidx.appcompat.widget.AppCompatTextView tvPay
        , androidx.appcompat.widget.AppCompatTextView tvWx
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvVip = rvVip;
        this.titleBar = titleBar;
        this.tvAli = tvAli;
        this.tvPay = tvPay;
        this.tvWx = tvWx;
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root;
        // otherwise root at most supplies layout parameters.
        return (ActivityVipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent.
        return (ActivityVipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip, null, false, component);
    }

    public static ActivityVipBinding bind(@NonNull View view) {
        // Binds a tree already inflated from activity_vip, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding create the matching binding class before it is cast
        // here.
        return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
    }
}
