/*
 * Abstract binding for R.layout.pop_submit_success with one public view, the tvKnow text view, set
 * by the constructor that PopSubmitSuccessBindingImpl calls. The static bind and inflate methods
 * that take no component pass DataBindingUtil's default component to the deprecated overloads,
 * which call into ViewDataBinding.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

public abstract class PopSubmitSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvKnow;

  public PopSubmitSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKnow = tvKnow;
  }

  @NonNull
  @Deprecated
  public static PopSubmitSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from pop_submit_success; the layout id selects the binding class to
    // create.
    return (PopSubmitSuccessBinding)bind(component, view, R.layout.pop_submit_success);
  }

  @NonNull
  @Deprecated
  public static PopSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only lends layout params to the inflated view.
    return (PopSubmitSuccessBinding)inflateInternal(inflater, R.layout.pop_submit_success, root, attachToRoot, component);
  }

  @NonNull
  public static PopSubmitSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing.
    return (PopSubmitSuccessBinding)inflateInternal(inflater, R.layout.pop_submit_success, null, false, component);
  }
}
