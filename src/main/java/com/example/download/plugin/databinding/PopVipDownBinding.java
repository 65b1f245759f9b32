/*
 * Abstract binding for R.layout.pop_vip_down with final public fields for the close image and four
 * text views, filled once by the constructor PopVipDownBindingImpl calls. Instances come from the
 * static methods: inflate builds the views from the layout, and bind wraps views already inflated.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones, which call ViewDataBinding. VipDownPop reaches this class through bind on its popup view.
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

public abstract class PopVipDownBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAli;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDesc;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvWx;

    public PopVipDownBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivClose
        , androidx.appcompat.widget.AppCompatTextView tvAli
        , androidx.appcompat.widget.AppCompatTextView tvDesc
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , androidx.appcompat.widget.AppCompatTextView tvWx
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvAli = tvAli;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.tvWx = tvWx;
    }

    @NonNull
    public static PopVipDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopVipDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent lends layout params and receives the inflated view only when attachToRoot is
        // true.
        return (PopVipDownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_vip_down, root, attachToRoot, component);
    }

    @NonNull
    public static PopVipDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopVipDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same layout with no parent and nothing attached.
        return (PopVipDownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_vip_down, null, false, component);
    }

    public static PopVipDownBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopVipDownBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for this view.
        return (PopVipDownBinding)bind(component, view, R.layout.pop_vip_down);
    }
}
