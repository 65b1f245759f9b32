/*
 * Gives typed access to the twelve views of the pop_open_pc layout, three ConstraintLayouts, one
 * image view and eight text views, plus static entry points that create or attach that binding.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.pop_open_pc, and
 * both bind overloads end in ViewDataBinding.bind with that id. Overloads without a component take
 * it from DataBindingUtil.getDefaultComponent(), which may be null. The final fields are set once
 * by the constructor, which a subclass calls with views it has already located in the tree.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

public abstract class PopOpenPcBinding extends ViewDataBinding {

  public final ConstraintLayout cl1;

  public final ConstraintLayout cl2;

  public final ConstraintLayout clBg;

  public final AppCompatImageView ivClose;

  public final AppCompatTextView tv1;

  public final AppCompatTextView tv2;

  public final AppCompatTextView tvContent1;

  public final AppCompatTextView tvContent2;

  public final AppCompatTextView tvDownMlq;

  public final AppCompatTextView tvMlqVideo;

  public final AppCompatTextView tvOpen;

  public final AppCompatTextView tvTitle;

  public PopOpenPcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout clBg, AppCompatImageView ivClose,
      AppCompatTextView tv1, AppCompatTextView tv2, AppCompatTextView tvContent1,
      AppCompatTextView tvContent2, AppCompatTextView tvDownMlq, AppCompatTextView tvMlqVideo,
      AppCompatTextView tvOpen, AppCompatTextView tvTitle) {
    // ViewDataBinding receives the component, the root and the observed-field count before any of
    // the twelve view fields is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are assigned in parameter order, so callers must pass views in this exact
    // sequence; swapping two views of the same type would compile but bind the wrong view.
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.clBg = clBg;
    this.ivClose = ivClose;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvDownMlq = tvDownMlq;
    this.tvMlqVideo = tvMlqVideo;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopOpenPcBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, so no parent is used and nothing is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This passes the result of DataBindingUtil.getDefaultComponent() as the component to the overload that takes one.
   */
  @NonNull
  public static PopOpenPcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopOpenPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on inflateInternal producing the binding for R.layout.pop_open_pc.
    return (PopOpenPcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_open_pc, null, false, component);
  }

  /**
   * This binds an existing pop_open_pc view, using the result of DataBindingUtil.getDefaultComponent() as the component.
   */
  public static PopOpenPcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopOpenPcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.pop_open_pc.
    return (PopOpenPcBinding)bind(component, view, R.layout.pop_open_pc);
  }

  @Deprecated
  @NonNull
  public static PopOpenPcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // also added to root.
    return (PopOpenPcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_open_pc, root, attachToRoot, component);
  }
}
