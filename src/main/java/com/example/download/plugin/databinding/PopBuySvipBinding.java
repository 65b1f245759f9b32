/*
 * Gives typed access to the seven views of the pop_buy_svip layout and static entry points that
 * create or attach that binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.pop_buy_svip, and both bind overloads end in ViewDataBinding.bind with the same
 * layout id. The shorter overloads only fill in the default component, and the single-argument
 * inflate uses no parent and no attachment. The view fields are final and set once by the
 * constructor, which a subclass calls with views it has already found in the inflated tree.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;

public abstract class PopBuySvipBinding extends ViewDataBinding {

  public final ConstraintLayout clId;

  public final AppCompatImageView ivAnimation;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivGif;

  public final RelativeLayout rlSpeed;

  public final AppCompatTextView tvDesc;

  public final AppCompatTextView tvMoney;

  public PopBuySvipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clId, AppCompatImageView ivAnimation, AppCompatImageView ivClose,
      AppCompatImageView ivGif, RelativeLayout rlSpeed, AppCompatTextView tvDesc,
      AppCompatTextView tvMoney) {
    // The base class receives the component, the root view and the number of observed local fields
    // before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clId = clId;
    this.ivAnimation = ivAnimation;
    this.ivClose = ivClose;
    this.ivGif = ivGif;
    this.rlSpeed = rlSpeed;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
  }

  @NonNull
  public static PopBuySvipBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, so the new view is never attached to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This passes the result of DataBindingUtil.getDefaultComponent() as the component to the four-argument overload.
   */
  @NonNull
  public static PopBuySvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopBuySvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on inflateInternal building the binding for R.layout.pop_buy_svip, which is
    // this type.
    return (PopBuySvipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_buy_svip, null, false, component);
  }

  /**
   * This binds a view that is already inflated from pop_buy_svip. It uses the result of DataBindingUtil.getDefaultComponent() as
   * the component.
   */
  public static PopBuySvipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopBuySvipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.pop_buy_svip.
    return (PopBuySvipBinding)bind(component, view, R.layout.pop_buy_svip);
  }

  @Deprecated
  @NonNull
  public static PopBuySvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // also added to root.
    return (PopBuySvipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_buy_svip, root, attachToRoot, component);
  }
}
