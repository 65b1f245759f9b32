/*
 * Gives typed access to the five views of the item_banner layout, plus static entry points that
 * create the binding by inflating that layout or by binding a root that is already inflated. Every
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_banner, so the library's lookup for that layout id decides the concrete binding
 * class. The non-deprecated overloads only add DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

/**
 * Each field is assigned once in the constructor, from the views a subclass resolves under the
 * root.
 */
public abstract class ItemBannerBinding extends ViewDataBinding {

    public final AppCompatImageView ivBg;

    public final AppCompatImageView ivIcon;

    public final AppCompatTextView tvName;

    public final AppCompatTextView tvSize;

    public final AppCompatTextView tvUpdate;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields to
     * track. The view arguments are stored as given, in parameter order.
     */
    public ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView ivBg, AppCompatImageView ivIcon, AppCompatTextView tvName,
                                AppCompatTextView tvSize, AppCompatTextView tvUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvUpdate = tvUpdate;
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // When no component is given, DataBindingUtil.getDefaultComponent() is used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Only adds the default component; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach. The returned root is detached and gets no layout
        // params from a parent, so the caller must add it to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_banner, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root, and the binding still
        // refers to the layout's own root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, component);
    }

    /**
     * The view is expected to be the root of item_banner, because that layout id is passed on to
     * ViewDataBinding.bind.
     */
    public static ItemBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding it has registered for
        // R.layout.item_banner.
        return (ItemBannerBinding)ViewDataBinding.bind(component, view, R.layout.item_banner);
    }
}
