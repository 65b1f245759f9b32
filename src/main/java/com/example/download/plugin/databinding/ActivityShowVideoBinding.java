/*
 * Exposes the title bar and the tvContent text view of R.layout.activity_show_video as final
 * fields, set once by the subclass constructor. Every static factory ends in ViewDataBinding.bind
 * or inflateInternal with R.layout.activity_show_video, using
 * DataBindingUtil.getDefaultComponent() when no component is passed, and casts the result to this
 * type.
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
import com.hjq.bar.TitleBar;

import com.example.download.plugin.R;

/**
 * Typed handle to R.layout.activity_show_video: title bar and the tutorial text.
 */
public abstract class ActivityShowVideoBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * The subclass supplies titleBar from slot 1 and tvContent from slot 2 of its mapped array.
   */
  public ActivityShowVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvContent = tvContent;
  }

  @NonNull
  @Deprecated
  public static ActivityShowVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id makes ViewDataBinding create the matching binding class; a view from any other
    // layout makes the cast fail.
    return (ActivityShowVideoBinding)bind(component, view, R.layout.activity_show_video);
  }

  @NonNull
  @Deprecated
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; otherwise it
    // is returned unattached.
    return (ActivityShowVideoBinding)inflateInternal(inflater, R.layout.activity_show_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller decides where the returned root goes.
    return (ActivityShowVideoBinding)inflateInternal(inflater, R.layout.activity_show_video, null, false, component);
  }
}
