/*
 * Exposes the eleven views of item_download_task as public final fields, among them a CardView and
 * a RoundedProgressBar, and offers static factories that either inflate the layout or bind a root
 * that already exists. Each path goes through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_download_task. The library picks the concrete binding
 * for that layout id, so callers receive a subclass instance that has filled these fields.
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
import com.example.download.plugin.weight.RoundedProgressBar;

public abstract class ItemDownloadTaskBinding extends ViewDataBinding {

    public final CardView ivCard;

    public final AppCompatImageView ivLogo;

    public final AppCompatImageView ivShine;

    public final AppCompatImageView ivState;

    public final AppCompatImageView ivToggle;

    /**
     * Typed as RoundedProgressBar, so the subclass cast succeeds only if the layout's view is that
     * class.
     */
    public final RoundedProgressBar progressBar;

    public final AppCompatTextView tvConfirm;

    public final AppCompatTextView tvInfo;

    public final AppCompatTextView tvName;

    public final AppCompatTextView tvProgress;

    public final AppCompatTextView tvSvip;

    /**
     * The parameter order fixes the order in which a subclass must pass views. Swapping two views
     * of the same type, such as tvInfo and tvName, would still compile but would wire the wrong
     * views to the fields.
     */
    public ItemDownloadTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CardView ivCard, AppCompatImageView ivLogo, AppCompatImageView ivShine,
                                      AppCompatImageView ivState, AppCompatImageView ivToggle,
                                      RoundedProgressBar progressBar, AppCompatTextView tvConfirm,
                                      AppCompatTextView tvInfo, AppCompatTextView tvName,
                                      AppCompatTextView tvProgress, AppCompatTextView tvSvip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCard = ivCard;
        this.ivLogo = ivLogo;
        this.ivShine = ivShine;
        this.ivState = ivState;
        this.ivToggle = ivToggle;
        this.progressBar = progressBar;
        this.tvConfirm = tvConfirm;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvProgress = tvProgress;
        this.tvSvip = tvSvip;
    }

    @NonNull
    public static ItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; root and attachToRoot reach the four-argument overload
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attach, so the returned root is detached and its
        // layout params from a parent are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_download_task, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // Takes an explicit component. The non-deprecated overloads route here with DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_download_task, root, attachToRoot, component);
    }

    /**
     * The view must be the root of item_download_task, because bind looks up the binding by that
     * layout id.
     */
    public static ItemDownloadTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDownloadTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding registered for
        // R.layout.item_download_task.
        return (ItemDownloadTaskBinding)ViewDataBinding.bind(component, view, R.layout.item_download_task);
    }
}
