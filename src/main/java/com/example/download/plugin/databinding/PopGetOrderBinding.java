package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.g_2;
import androidx.databinding.p_2;

import com.example.download.plugin.R;

/**
 * View holder for R.layout.pop_get_order. Only the close icon is exposed as a field.
 */
public abstract class PopGetOrderBinding extends p_2 {

  public final AppCompatImageView ivClose;

  public PopGetOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
  }

  /**
   * The root is inflated with no parent and is not attached.
   */
  @NonNull
  public static PopGetOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, g_2.g());
  }

  /**
   * This forwards to the four-argument overload, using the result of g_2.g() as the component.
   */
  @NonNull
  public static PopGetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, g_2.g());
  }

  @Deprecated
  @NonNull
  public static PopGetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PopGetOrderBinding) p_2.inflateInternal(inflater, R.layout.pop_get_order, null, false, component);
  }

  /**
   * This binds an already inflated pop_get_order view. A view from another layout fails the cast
   * with ClassCastException.
   */
  public static PopGetOrderBinding bind(@NonNull View view) {
    return bind(view, g_2.g());
  }

  @Deprecated
  public static PopGetOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopGetOrderBinding)bind(component, view, R.layout.pop_get_order);
  }

  @Deprecated
  @NonNull
  public static PopGetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PopGetOrderBinding) p_2.inflateInternal(inflater, R.layout.pop_get_order, root, attachToRoot, component);
  }
}
