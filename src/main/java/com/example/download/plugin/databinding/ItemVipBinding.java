/*
 * Abstract typed holder for R.layout.item_vip that exposes three AppCompatTextViews, tvDesc,
 * tvName and tvPrice, as final, non-null fields. Instances come from the static inflate and bind
 * overloads. The overloads without a component forward with DataBindingUtil's default one. The
 * one-argument inflate also supplies a null parent and attachToRoot false. Every path ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, and the result is cast.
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

public abstract class ItemVipBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDesc;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrice;

    /**
     * All three parameters are text views in alphabetical order: tvDesc, tvName, tvPrice. A
     * swapped argument would compile and show text in the wrong view.
     */
    public ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvDesc
        , androidx.appcompat.widget.AppCompatTextView tvName
        , androidx.appcompat.widget.AppCompatTextView tvPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true; a non-null root still provides
        // its layout params.
        return (ItemVipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent: the view is returned detached, and the caller must attach it.
        return (ItemVipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip, null, false, component);
    }

    public static ItemVipBinding bind(@NonNull View view) {
        // Binds an already inflated view after filling in the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVipBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects that R.layout.item_vip resolves to this binding type.
        return (ItemVipBinding)bind(component, view, R.layout.item_vip);
    }
}
