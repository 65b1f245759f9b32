/*
 * Holds the four text views of the pop_message layout and either inflates that layout or wraps an
 * existing tree. Both inflate overloads end in bind, which looks each view up by id and builds the
 * holder only if all four are found. A missing view is reported by its resource name in a
 * NullPointerException.
 */
package com.example.download.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.example.download.plugin.R;

import androidx.viewbinding.ViewBindings;

/**
 * View holder for pop_message that looks up its own views. It does not extend ViewDataBinding, so it has no
 * dirty flags and no rebinding.
 */
public final class PopMessageBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnCanel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView idTvText;

  @NonNull
  public final AppCompatTextView idTvTitle;

  private PopMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnCanel, @NonNull AppCompatTextView btnConfirm,
      @NonNull AppCompatTextView idTvText, @NonNull AppCompatTextView idTvTitle) {
    // The root is kept private and is exposed only through getRoot and getRootView.
    this.rootView = rootView;
    this.btnCanel = btnCanel;
    this.btnConfirm = btnConfirm;
    this.idTvText = idTvText;
    this.idTvTitle = idTvTitle;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    // Same object as getRoot, typed as View.
    return getRoot();
  }

  @NonNull
  public static PopMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout's own root, not the parent, so bind
    // receives the tree it expects. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.pop_message, parent, false);
    if (attachToParent) {
      // Attached only after inflation, so the parent's layout parameters were still applied during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break out of this block means the view for the current id was not found; falling through
    // to the return means all four were found.
    missingId: {
      id = R.id.btnCanel;
      AppCompatTextView btnCanel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCanel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatTextView btnConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.id_tv_text;
      AppCompatTextView idTvText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (idTvText == null) {
        break missingId;
      }

      id = R.id.id_tv_title;
      AppCompatTextView idTvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new PopMessageBinding((LinearLayoutCompat) rootView, btnCanel, btnConfirm, idTvText,
          idTvTitle);
    }
    // id holds the first missing view's id; for example, if btnCanel is found but btnConfirm is
    // not, the message names R.id.btnConfirm and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
