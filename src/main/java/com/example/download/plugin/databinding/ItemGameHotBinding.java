/*
 * Declares four views (ivIcon, tvDown, tvName, tvSize) as final, non-null fields, plus static ways
 * to obtain a binding for them. The overloads without a component forward with DataBindingUtil's
 * default one. The overloads without a parent forward with null and false, so the view comes back
 * unattached. Only the deprecated overloads call ViewDataBinding's inflateInternal or bind with
 * R.layout.item_game_hot and cast the result.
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
 * Typed handle to R.layout.item_game_hot: one row of a hot-game list.
 */
public abstract class ItemGameHotBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDown;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSize;

  /**
   * Parameters run ivIcon, tvDown, tvName, tvSize in alphabetical order. A subclass must pass
   * views in that order even though their id slots are numbered differently.
   */
  public ItemGameHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatTextView tvDown, AppCompatTextView tvName, AppCompatTextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDown = tvDown;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @NonNull
  @Deprecated
  public static ItemGameHotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the cast expects the layout id to map to this binding
    // type.
    return (ItemGameHotBinding)bind(component, view, R.layout.item_game_hot);
  }

  @NonNull
  @Deprecated
  public static ItemGameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.item_game_hot; attachToRoot decides whether the result is added to root.
    return (ItemGameHotBinding)inflateInternal(inflater, R.layout.item_game_hot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameHotBinding bind(@NonNull View view) {
    // Default component from DataBindingUtil, null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller receives a detached view and must attach it.
    return (ItemGameHotBinding)inflateInternal(inflater, R.layout.item_game_hot, null, false, component);
  }
}
