/*
 * Declares an icon view and a name text view as final, non-null fields, plus the static ways to
 * obtain a binding for them. The inflate and bind overloads without a component forward with
 * DataBindingUtil's default one. The one-argument inflate also forwards with a null parent and
 * false. The deprecated overloads pass R.layout.item_search_html to ViewDataBinding's
 * inflateInternal or bind and cast the result.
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

/**
 * Typed handle to R.layout.item_search_html: one search result, its name marked up as HTML.
 */
public abstract class ItemSearchHtmlBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The two views arrive as ivIcon then tvName; a subclass must keep that order.
   */
  public ItemSearchHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  @Deprecated
  public static ItemSearchHtmlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view from this layout; the cast relies on that id mapping to this type.
    return (ItemSearchHtmlBinding)bind(component, view, R.layout.item_search_html);
  }

  @NonNull
  @Deprecated
  public static ItemSearchHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; a non-null root still
    // supplies layout params.
    return (ItemSearchHtmlBinding)inflateInternal(inflater, R.layout.item_search_html, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHtmlBinding bind(@NonNull View view) {
    // The default component is null unless one was registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the result is detached and its top-level layout params are not resolved
    // against a container.
    return (ItemSearchHtmlBinding)inflateInternal(inflater, R.layout.item_search_html, null, false, component);
  }
}
