/*
 * Exposes the icon and name views of item_game_grid as public final fields, with static factories
 * that inflate that layout or bind a root that already exists. Every overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_game_grid, and the
 * library's lookup for that id supplies the concrete subclass.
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

public abstract class ItemGameGridBinding extends ViewDataBinding {

    public final AppCompatImageView ivIcon;

    public final AppCompatTextView tvName;

    /**
     * Stores the two views as passed, and passes _localFieldCount on to ViewDataBinding as the
     * number of observed fields.
     */
    public ItemGameGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatImageView ivIcon, AppCompatTextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemGameGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil.getDefaultComponent() as the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameGridBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Only the default component is added; root and attachToRoot are unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGameGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false returns a detached root that gets no layout params from
        // a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_game_grid, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemGameGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the view joins root, and the binding still wraps the layout's
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_game_grid, root, attachToRoot, component);
    }

    /**
     * Expects the root of item_game_grid, because that layout id is passed to ViewDataBinding.bind.
     */
    public static ItemGameGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGameGridBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding registered for
        // R.layout.item_game_grid.
        return (ItemGameGridBinding)ViewDataBinding.bind(component, view, R.layout.item_game_grid);
    }
}
