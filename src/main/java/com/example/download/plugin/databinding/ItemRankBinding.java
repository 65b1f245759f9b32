/*
 * Abstract typed holder for R.layout.item_rank that exposes five views: one AppCompatImageView and
 * four AppCompatTextViews. Instances come from the static inflate and bind overloads. The
 * overloads without a component add DataBindingUtil's default one; the one-argument inflate also
 * supplies a null parent and attachToRoot false. Everything ends in ViewDataBinding's
 * inflateInternal or bind with this layout id, followed by a cast. A concrete subclass supplies
 * the five views to the constructor.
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

public abstract class ItemRankBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSize;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStart;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTime;

    /**
     * Parameters are ivIcon, tvName, tvSize, tvStart, tvTime, alphabetical by field name. The four
     * text views share a type, so passing two of them in swapped positions would compile and bind
     * the wrong view.
     */
    public ItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivIcon
        , androidx.appcompat.widget.AppCompatTextView tvName
        , androidx.appcompat.widget.AppCompatTextView tvSize
        , androidx.appcompat.widget.AppCompatTextView tvStart
        , androidx.appcompat.widget.AppCompatTextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvStart = tvStart;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component from DataBindingUtil is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Adds the inflated view to root only when attachToRoot is true; a non-null root still
        // provides layout params for the top element.
        return (ItemRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rank, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the view is returned detached, and the caller must attach it.
        return (ItemRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rank, null, false, component);
    }

    public static ItemRankBinding bind(@NonNull View view) {
        // For a view inflated from this layout by other means; the default component is filled in
        // before forwarding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRankBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects that R.layout.item_rank resolves to this binding type.
        return (ItemRankBinding)bind(component, view, R.layout.item_rank);
    }
}
