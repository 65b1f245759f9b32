/*
 * Gives typed access to the six views of the pop_refund layout, a close image, three edit texts
 * and two text views, plus static entry points that create or attach that binding. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.pop_refund, and both bind
 * overloads end in ViewDataBinding.bind with that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

public abstract class PopRefundBinding extends ViewDataBinding {

  public final AppCompatImageView dialogClose;

  public final AppCompatEditText etDescribe;

  public final AppCompatEditText etOrder;

  public final AppCompatEditText etPhone;

  public final AppCompatTextView tvGetCode;

  public final AppCompatTextView tvSubmit;

  public PopRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dialogClose, AppCompatEditText etDescribe, AppCompatEditText etOrder,
      AppCompatEditText etPhone, AppCompatTextView tvGetCode, AppCompatTextView tvSubmit) {
    // ViewDataBinding receives the component, root and observed-field count before the view fields
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned in parameter order, so the three AppCompatEditText arguments must arrive as
    // describe, order, phone; a swap compiles but binds the wrong field.
    this.dialogClose = dialogClose;
    this.etDescribe = etDescribe;
    this.etOrder = etOrder;
    this.etPhone = etPhone;
    this.tvGetCode = tvGetCode;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static PopRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, so the view has no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This uses the result of DataBindingUtil.getDefaultComponent() as the component and forwards to the four-argument overload.
   */
  @NonNull
  public static PopRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on inflateInternal building the binding for R.layout.pop_refund.
    return (PopRefundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_refund, null, false, component);
  }

  public static PopRefundBinding bind(@NonNull View view) {
    // Binds a view already inflated from pop_refund, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.pop_refund.
    return (PopRefundBinding)bind(component, view, R.layout.pop_refund);
  }

  @Deprecated
  @NonNull
  public static PopRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // also added to root.
    return (PopRefundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_refund, root, attachToRoot, component);
  }
}
