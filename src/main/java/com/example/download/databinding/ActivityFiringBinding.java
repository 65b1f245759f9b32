/*
 * Holds the four views of the splash layout and offers static ways to inflate it or to bind a view
 * that is already inflated. Each overload without a component passes DataBindingUtil's default
 * component. Every path goes through ViewDataBinding with R.layout.activity_firing, for which the
 * module's mapper builds ActivityFiringBindingImpl.
 */
package com.example.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.R;

/**
 * Base class that exposes the four views of R.layout.activity_firing, the splash screen.
 */
public abstract class ActivityFiringBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout loadingContainer;

    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvProgress;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvRetry;

    /**
     * The view fields are assigned once here, from the views the subclass found in the layout.
     */
    public ActivityFiringBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout loadingContainer
        , android.widget.ProgressBar progressBar
        , android.widget.TextView tvProgress
        , android.widget.TextView tvRetry
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingContainer = loadingContainer;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
        this.tvRetry = tvRetry;
    }

    @androidx.annotation.NonNull
    public static ActivityFiringBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; with attachToRoot false the view is inflated but not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityFiringBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_firing, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ActivityFiringBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityFiringBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflated with no parent and not attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_firing, null, false, component);
    }

    /**
     * The view must carry this layout's root tag; the mapper throws on a missing or different tag.
     */
    public static ActivityFiringBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFiringBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast holds because the mapper returns ActivityFiringBindingImpl for this layout.
        return (ActivityFiringBinding)ViewDataBinding.bind(component, view, R.layout.activity_firing);
    }
}
