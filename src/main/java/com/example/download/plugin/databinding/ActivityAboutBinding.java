/*
 * Gives typed access to the views of the activity_about layout: an icon, three text views, a
 * button and a TitleBar. Each view is held in a final field that the constructor sets once.
 * Callers get an instance either by inflating the layout through a LayoutInflater or by binding a
 * view that was already inflated from it. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which make the
 * actual ViewDataBinding call and cast the result to this type.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.download.plugin.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView idAboutIcon;

  @NonNull
  public final AppCompatTextView idCompanyName;

  @NonNull
  public final AppCompatTextView idRecordNumber;

  @NonNull
  public final AppCompatTextView idVersionAppname;

  @NonNull
  public final Button installLocalButton;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The Impl subclass passes 0 for _localFieldCount because it watches no observable fields, and
   * hands over each view already cast from its mapped slot.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView idAboutIcon, AppCompatTextView idCompanyName,
      AppCompatTextView idRecordNumber, AppCompatTextView idVersionAppname, Button installLocalButton,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAboutIcon = idAboutIcon;
    this.idCompanyName = idCompanyName;
    this.idRecordNumber = idRecordNumber;
    this.idVersionAppname = idVersionAppname;
    this.installLocalButton = installLocalButton;
    this.titleBar = titleBar;
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves a binding from the layout id, and the cast narrows the
    // returned ViewDataBinding to this type.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityAboutBinding)inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with a null parent and
    // attachToRoot false, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAboutBinding)inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }
}
