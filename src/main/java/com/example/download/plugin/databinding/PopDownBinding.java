/*
 * Gives typed access to the eight views of the pop_down layout, one image view and seven text
 * views, and static entry points that create or attach that binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.pop_down, and both bind overloads end in
 * ViewDataBinding.bind with that id. Overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent(), which may be null. The final fields are set once in the
 * constructor by a subclass that has already located the views.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

public abstract class PopDownBinding extends ViewDataBinding {

  public final AppCompatImageView ivClose;

  public final AppCompatTextView tvCollect;

  public final AppCompatTextView tvDel;

  public final AppCompatTextView tvDown;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvOpen;

  public final AppCompatTextView tvPath;

  public final AppCompatTextView tvShare;

  public PopDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, AppCompatTextView tvCollect, AppCompatTextView tvDel,
      AppCompatTextView tvDown, AppCompatTextView tvName, AppCompatTextView tvOpen,
      AppCompatTextView tvPath, AppCompatTextView tvShare) {
    // The component, root and observed-field count go to ViewDataBinding before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCollect = tvCollect;
    this.tvDel = tvDel;
    this.tvDown = tvDown;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvPath = tvPath;
    this.tvShare = tvShare;
  }

  @NonNull
  public static PopDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, so no parent is given and nothing is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This passes the result of DataBindingUtil.getDefaultComponent() as the component to the four-argument overload.
   */
  @NonNull
  public static PopDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on inflateInternal producing the binding for R.layout.pop_down.
    return (PopDownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_down, null, false, component);
  }

  public static PopDownBinding bind(@NonNull View view) {
    // Binds a view already inflated from pop_down, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from R.layout.pop_down.
    return (PopDownBinding)bind(component, view, R.layout.pop_down);
  }

  @Deprecated
  @NonNull
  public static PopDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // also added to root.
    return (PopDownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_down, root, attachToRoot, component);
  }
}
