/*
 * Exposes the two views of the activity_device layout, a text view and a TitleBar, as final
 * fields. Static factories return a binding either by inflating that layout or by attaching to a
 * view already inflated from it. The plain overloads add the default DataBindingComponent and
 * forward to the deprecated overloads, which make the ViewDataBinding call and the cast.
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
import com.hjq.bar.TitleBar;

public abstract class ActivityDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView idDevice;

  @NonNull
  public final TitleBar titleBar;

  public ActivityDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView idDevice, TitleBar titleBar) {
    // _localFieldCount tells the base class how many observable fields to track; the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.idDevice = idDevice;
    this.titleBar = titleBar;
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows what ViewDataBinding.bind returns for the activity_device layout id to this
    // class.
    return (ActivityDeviceBinding)bind(component, view, R.layout.activity_device);
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityDeviceBinding)inflateInternal(inflater, R.layout.activity_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the deprecated two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityDeviceBinding)inflateInternal(inflater, R.layout.activity_device, null, false, component);
  }
}
