/*
 * Gives typed handles to the twenty-five views of the activity_link_detail layout: constraint,
 * card, relative and linear containers, image and text views, two RecyclerViews and a TitleBar.
 * Each handle is a final field that the constructor fills once, and subclasses call that
 * constructor with views already located in an inflated tree. The static factories either inflate
 * R.layout.activity_link_detail or bind to a view inflated from it. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which
 * call ViewDataBinding's inflateInternal or bind and cast the result to this class.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.download.plugin.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityLinkDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final AppCompatImageView ivAnimation;

  /**
   * Despite the iv prefix, this field holds a CardView, not an image view.
   */
  @NonNull
  public final CardView ivCard;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSecet;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayoutCompat lineBottom;

  @NonNull
  public final LinearLayoutCompat lineDown;

  @NonNull
  public final LinearLayoutCompat lineRecommend;

  @NonNull
  public final LinearLayoutCompat llSelect;

  @NonNull
  public final RelativeLayout rlSpeed;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvDownInfo;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUrl;

  /**
   * The twenty-five view parameters run in alphabetical field-name order, the same order as the
   * assignments below. With this many same-typed arguments, such as nine AppCompatTextViews in a
   * row, a swapped pair would still compile, so callers must keep each view in its named position.
   */
  public ActivityLinkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInfo, ConstraintLayout clVip, AppCompatImageView ivAnimation,
      CardView ivCard, AppCompatImageView ivHead, AppCompatImageView ivIcon,
      AppCompatImageView ivSecet, AppCompatImageView ivSelect, LinearLayoutCompat lineBottom,
      LinearLayoutCompat lineDown, LinearLayoutCompat lineRecommend, LinearLayoutCompat llSelect,
      RelativeLayout rlSpeed, RecyclerView rvInfo, RecyclerView rvRecommend, TitleBar titleBar,
      AppCompatTextView tvDownInfo, AppCompatTextView tvInfo, AppCompatTextView tvName,
      AppCompatTextView tvNickName, AppCompatTextView tvSave, AppCompatTextView tvShare,
      AppCompatTextView tvSize, AppCompatTextView tvTime, AppCompatTextView tvUrl) {
    // _localFieldCount sets how many observable fields the base class will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    this.clVip = clVip;
    this.ivAnimation = ivAnimation;
    this.ivCard = ivCard;
    this.ivHead = ivHead;
    this.ivIcon = ivIcon;
    this.ivSecet = ivSecet;
    this.ivSelect = ivSelect;
    this.lineBottom = lineBottom;
    this.lineDown = lineDown;
    this.lineRecommend = lineRecommend;
    this.llSelect = llSelect;
    this.rlSpeed = rlSpeed;
    this.rvInfo = rvInfo;
    this.rvRecommend = rvRecommend;
    this.titleBar = titleBar;
    this.tvDownInfo = tvDownInfo;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvUrl = tvUrl;
  }

  @NonNull
  @Deprecated
  public static ActivityLinkDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind resolves for this layout id.
    return (ActivityLinkDetailBinding)bind(component, view, R.layout.activity_link_detail);
  }

  @NonNull
  @Deprecated
  public static ActivityLinkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view stays
    // detached.
    return (ActivityLinkDetailBinding)inflateInternal(inflater, R.layout.activity_link_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLinkDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLinkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLinkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument form, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Shared end point for the parentless overloads; passing null and false means the root view
    // carries no parent layout parameters.
    return (ActivityLinkDetailBinding)inflateInternal(inflater, R.layout.activity_link_detail, null, false, component);
  }
}
