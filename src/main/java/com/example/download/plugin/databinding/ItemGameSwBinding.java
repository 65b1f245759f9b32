/*
 * Declares the three views ivIcon, tvName and tvPlay as final, non-null fields, and static
 * factories that produce the binding. Calls flow from the short overloads toward the deprecated
 * ones. First DataBindingUtil's default component is supplied; for inflate without a parent, null
 * and false are also supplied. Then inflateInternal or ViewDataBinding.bind receives
 * R.layout.item_game_sw, and the result is cast.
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
 * Typed handle to R.layout.item_game_sw: one card of the recommended-apps strip.
 */
public abstract class ItemGameSwBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPlay;

  /**
   * Parameters run ivIcon, tvName, tvPlay; a subclass must pass views in exactly this order.
   */
  public ItemGameSwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatTextView tvName, AppCompatTextView tvPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
  }

  @NonNull
  @Deprecated
  public static ItemGameSwBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout; the cast relies on that layout id.
    return (ItemGameSwBinding)bind(component, view, R.layout.item_game_sw);
  }

  @NonNull
  @Deprecated
  public static ItemGameSwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The result is added to root only when attachToRoot is true; a non-null root still supplies
    // layout params.
    return (ItemGameSwBinding)inflateInternal(inflater, R.layout.item_game_sw, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameSwBinding bind(@NonNull View view) {
    // Uses the default component, which is null when none was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameSwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameSwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameSwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned view is detached and its top-level layout params are not resolved
    // against a container.
    return (ItemGameSwBinding)inflateInternal(inflater, R.layout.item_game_sw, null, false, component);
  }
}
