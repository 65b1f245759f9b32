/*
 * Holds typed references to the activity_customer layout's views: two edit fields, a TitleBar and
 * three text views, all final and set only by the constructor. Instances come from inflating the
 * layout or from binding an existing view. The component-free overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * ViewDataBinding's bind or inflateInternal with R.layout.activity_customer and cast the result.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityCustomerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etDescribe;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final TitleBar idToolbar;

  @NonNull
  public final AppCompatTextView tvOrder;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvWechat;

  /**
   * Parameters follow field-name order, not layout order, so callers such as the Impl must pass
   * each cast view in its matching position.
   */
  public ActivityCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etDescribe, AppCompatEditText etPhone, TitleBar idToolbar,
      AppCompatTextView tvOrder, AppCompatTextView tvSubmit, AppCompatTextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDescribe = etDescribe;
    this.etPhone = etPhone;
    this.idToolbar = idToolbar;
    this.tvOrder = tvOrder;
    this.tvSubmit = tvSubmit;
    this.tvWechat = tvWechat;
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCustomerBinding)bind(component, view, R.layout.activity_customer);
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // returned unattached; when it is true, the view is added to root.
    return (ActivityCustomerBinding)inflateInternal(inflater, R.layout.activity_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root view gets no parent layout parameters and is not attached.
    return (ActivityCustomerBinding)inflateInternal(inflater, R.layout.activity_customer, null, false, component);
  }
}
