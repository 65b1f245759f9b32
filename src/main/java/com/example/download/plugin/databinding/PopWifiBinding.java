/*
 * Declares the typed binding for the pop_wifi layout, exposing its three text views as public
 * final fields that a subclass fills in through the constructor. The static inflate overloads
 * either inflate the layout into an optional parent or inflate it detached, and bind attaches a
 * binding to a view that has already been inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use those two-argument and
 * three-argument forms. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.pop_wifi, which choose the concrete implementation.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

/**
 * Abstract because the view lookup and the binding logic live in the generated subclass.
 */
public abstract class PopWifiBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnCanel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnConfirm;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView idTvText;

    /**
     * The three views arrive already resolved by id, and they are stored without any further
     * lookup.
     */
    public PopWifiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnCanel
        , androidx.appcompat.widget.AppCompatTextView btnConfirm
        , androidx.appcompat.widget.AppCompatTextView idTvText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCanel = btnCanel;
        this.btnConfirm = btnConfirm;
        this.idTvText = idTvText;
    }

    @androidx.annotation.NonNull
    public static PopWifiBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static PopWifiBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.pop_wifi, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static PopWifiBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static PopWifiBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Passes no parent and false, so the layout is inflated detached and without layout
        // parameters from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.pop_wifi, null, false, component);
    }

    public static PopWifiBinding bind(@androidx.annotation.NonNull View view) {
        // Binds to a view that was inflated earlier, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopWifiBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The view is expected to be the root of a pop_wifi inflation; the result is cast to this
        // type.
        return (PopWifiBinding)ViewDataBinding.bind(component, view, R.layout.pop_wifi);
    }
}
