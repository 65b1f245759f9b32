/*
 * Holds the edtSearch field, the rvSearch list, the title bar and the tvSearch view of
 * R.layout.activity_search as final fields, set once by the subclass constructor. Callers get an
 * instance only through the static factories. The component-free overloads look up
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those give
 * R.layout.activity_search to ViewDataBinding and cast what it builds. The cast is sound only when
 * the view or the inflation really belongs to that layout.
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
import androidx.recyclerview.widget.RecyclerView;
import com.hjq.bar.TitleBar;

import com.example.download.plugin.R;

/**
 * Typed handle to R.layout.activity_search: title bar, keyword box, search button and result list.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * Parameters follow the order edtSearch, rvSearch, titleBar, tvSearch. The subclass fills them
   * from slots 2, 4, 1 and 3 of its mapped array, in that order.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edtSearch, RecyclerView rvSearch, TitleBar titleBar, AppCompatTextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.rvSearch = rvSearch;
    this.titleBar = titleBar;
    this.tvSearch = tvSearch;
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a tree that was inflated elsewhere instead of inflating a new one; the layout id picks
    // the binding class.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new tree is added to root. With attachToRoot
    // false, root only lends layout parameters, if it is given at all.
    return (ActivitySearchBinding)inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the shortest form: it uses the default component, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves the same as the four-argument inflate called with a null root and attachToRoot
    // false.
    return (ActivitySearchBinding)inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }
}
