/*
 * Serves as the binding base for R.layout.activity_splash, which names no views, so it adds no
 * fields to what ViewDataBinding keeps. The inflate overloads return inflateInternal's generically
 * typed result directly, while the deprecated bind casts the result of ViewDataBinding.bind.
 * Overloads without a component forward with DataBindingUtil.getDefaultComponent().
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

/**
 * Base class for R.layout.activity_splash, a layout without views of its own.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    /**
     * There are no widget parameters because the layout exposes no views; subclasses pass only the
     * component, the root and a field count.
     */
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @androidx.annotation.NonNull
    public static ActivitySplashBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The return type of inflateInternal is inferred from the declared type here, so no
        // explicit cast is written.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ActivitySplashBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    /**
     * Binds an already inflated activity_splash tree using the default component.
     */
    public static ActivitySplashBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // R.layout.activity_splash selects the binding class that ViewDataBinding builds for the
        // view.
        return (ActivitySplashBinding)ViewDataBinding.bind(component, view, R.layout.activity_splash);
    }
}
