/*
 * Exposes the six views of item_game as public final fields, together with static factories that
 * inflate that layout or bind a root that already exists. All overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_game, and the
 * non-deprecated ones only add DataBindingUtil.getDefaultComponent(). A concrete subclass chosen
 * by the library fills the fields through the constructor.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

public abstract class ItemGameBinding extends ViewDataBinding {

    public final CardView ivCard;

    public final AppCompatImageView ivIcon;

    public final AppCompatTextView tvDown;

    public final AppCompatTextView tvName;

    public final AppCompatTextView tvSize;

    public final AppCompatTextView tvTime;

    /**
     * The views are stored exactly as passed. A subclass must follow this parameter order, because
     * tvDown, tvName, tvSize and tvTime share one type and a swap would still compile.
     */
    public ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CardView ivCard, AppCompatImageView ivIcon, AppCompatTextView tvDown,
                              AppCompatTextView tvName, AppCompatTextView tvSize, AppCompatTextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCard = ivCard;
        this.ivIcon = ivIcon;
        this.tvDown = tvDown;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil.getDefaultComponent() when the caller gives no component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component and keeps root and attachToRoot as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the caller receives a detached root and must place it
        // in a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_game, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the view is added to root, and the binding still wraps the
        // layout's own root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_game, root, attachToRoot, component);
    }

    /**
     * The view should be the root of item_game, whose layout id is handed to ViewDataBinding.bind.
     */
    public static ItemGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library mapping R.layout.item_game to a binding of this type.
        return (ItemGameBinding)ViewDataBinding.bind(component, view, R.layout.item_game);
    }
}
