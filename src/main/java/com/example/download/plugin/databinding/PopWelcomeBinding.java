/*
 * Final public fields content, tvCancel and tvConfirm are set once by the constructor. Callers get
 * an instance through the static methods: inflate creates the views from pop_welcome, and bind
 * wraps views already inflated. Each overload without a component passes DataBindingUtil's default
 * component to a deprecated overload that calls ViewDataBinding.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

/**
 * Base class that exposes the three text views of R.layout.pop_welcome, the privacy consent popup.
 */
public abstract class PopWelcomeBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView content;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCancel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvConfirm;

    public PopWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView content
        , androidx.appcompat.widget.AppCompatTextView tvCancel
        , androidx.appcompat.widget.AppCompatTextView tvConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @androidx.annotation.NonNull
    public static PopWelcomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static PopWelcomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // No cast is written here because inflateInternal is generic, so the return type fixes the
        // binding type. With attachToRoot false, the parent only lends layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.pop_welcome, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static PopWelcomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with the default component, no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static PopWelcomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Without a parent, the inflated root gets no layout params from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.pop_welcome, null, false, component);
    }

    public static PopWelcomeBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopWelcomeBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The layout id picks which binding class the library creates for the view.
        return (PopWelcomeBinding)ViewDataBinding.bind(component, view, R.layout.pop_welcome);
    }
}
