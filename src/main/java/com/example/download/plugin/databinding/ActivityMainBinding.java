/*
 * Exposes the bottom tab bar, the llEmpty container and the NoScrollViewPager of
 * R.layout.activity_main as final fields assigned once in the constructor. The static bind and
 * inflate overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated component-taking forms. Those forms pass R.layout.activity_main to
 * ViewDataBinding and cast the binding it returns. Callers get the same typed object whether they
 * inflate the layout fresh or bind a tree that is already inflated.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.download.plugin.weight.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;

import com.example.download.plugin.R;

/**
 * Typed handle to R.layout.activity_main: the tab pages, the bottom tab bar and the no-network page.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout bottomBar;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final NoScrollViewPager mViewPager;

  /**
   * Arguments come in the order bottomBar, llEmpty, mViewPager. The subclass must cast each mapped
   * slot to the matching widget type, or the cast fails at construction.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout bottomBar, LinearLayoutCompat llEmpty, NoScrollViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.llEmpty = llEmpty;
    this.mViewPager = mViewPager;
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from activity_main; the layout id tells ViewDataBinding which
    // binding class to create.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so a DataBindingComponent installed as the default
    // reaches this binding as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the returned root detached and without parent layout
    // parameters.
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
