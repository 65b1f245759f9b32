/*
 * Provides typed access to the activity_hot_game layout's SmartRefreshLayout, RecyclerView and
 * TitleBar through final fields assigned once in the constructor. Static bind and inflate
 * factories produce an instance. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() into the deprecated variants, which resolve
 * R.layout.activity_hot_game through ViewDataBinding and cast the result.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.download.plugin.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityHotGameBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Argument order is refreshLayout, rvHot, titleBar, which the Impl matches by passing slots 2, 3
   * and 1.
   */
  public ActivityHotGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvHot, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvHot = rvHot;
    this.titleBar = titleBar;
  }

  @NonNull
  @Deprecated
  public static ActivityHotGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHotGameBinding)bind(component, view, R.layout.activity_hot_game);
  }

  @NonNull
  @Deprecated
  public static ActivityHotGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (ActivityHotGameBinding)inflateInternal(inflater, R.layout.activity_hot_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return (ActivityHotGameBinding)inflateInternal(inflater, R.layout.activity_hot_game, null, false, component);
  }
}
