/*
 * Gives typed access to the single close image view of the pop_get_order layout and static entry
 * points that create or attach that binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.pop_get_order, and both bind overloads end in
 * ViewDataBinding.bind with that id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

public abstract class PopGetOrderBinding extends ViewDataBinding {

  public final AppCompatImageView ivClose;

  public PopGetOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose) {
    // ViewDataBinding receives the component, root and observed-field count before ivClose is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
  }

  @NonNull
  public static PopGetOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, so the view has no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This forwards to the four-argument overload, using the result of DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  public static PopGetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopGetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on inflateInternal building the binding for R.layout.pop_get_order.
    return (PopGetOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_get_order, null, false, component);
  }

  public static PopGetOrderBinding bind(@NonNull View view) {
    // Binds a view already inflated from pop_get_order, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopGetOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.pop_get_order.
    return (PopGetOrderBinding)bind(component, view, R.layout.pop_get_order);
  }

  @Deprecated
  @NonNull
  public static PopGetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // added to it.
    return (PopGetOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_get_order, root, attachToRoot, component);
  }
}
