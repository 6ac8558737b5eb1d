/*
 * Binds the dialog_xieyi_yinsi_style layout: a LinearLayout root with a nested LinearLayout, one
 * button and two text views. Both inflate overloads and direct callers end in bind. bind looks up
 * the four children by id in a fixed order and constructs the instance only when every lookup
 * succeeds. It throws on the first missing view, so every public field of a returned instance is
 * non-null.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class DialogXieyiYinsiStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogXieyiYinsiBtnBottom;

  @NonNull
  public final Button dialogXieyiYinsiBtnCancel;

  @NonNull
  public final TextView dialogXieyiYinsiTvContent;

  @NonNull
  public final TextView dialogXieyiYinsiTvTitle;

  private DialogXieyiYinsiStyleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogXieyiYinsiBtnBottom, @NonNull Button dialogXieyiYinsiBtnCancel,
      @NonNull TextView dialogXieyiYinsiTvContent, @NonNull TextView dialogXieyiYinsiTvTitle) {
    this.rootView = rootView;
    this.dialogXieyiYinsiBtnBottom = dialogXieyiYinsiBtnBottom;
    this.dialogXieyiYinsiBtnCancel = dialogXieyiYinsiBtnCancel;
    this.dialogXieyiYinsiTvContent = dialogXieyiYinsiTvContent;
    this.dialogXieyiYinsiTvTitle = dialogXieyiYinsiTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXieyiYinsiStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXieyiYinsiStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the parent only shapes layout parameters; the
    // explicit addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.dialog_xieyi_yinsi_style, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXieyiYinsiStyleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Because id is set before each lookup, a break leaves it pointing at the first view that was
    // not found. That value is what the code after this block reports.
    missingId: {
      id = R.id.dialog_xieyi_yinsi_btn_bottom;
      // The result is assigned to a LinearLayout, so the view with this id must be a LinearLayout.
      // A view of another type throws ClassCastException rather than breaking to the missing-view
      // report.
      LinearLayout dialogXieyiYinsiBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (dialogXieyiYinsiBtnBottom == null) {
        break missingId;
      }

      id = R.id.dialog_xieyi_yinsi_btn_cancel;
      Button dialogXieyiYinsiBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogXieyiYinsiBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_xieyi_yinsi_tv_content;
      TextView dialogXieyiYinsiTvContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogXieyiYinsiTvContent == null) {
        break missingId;
      }

      id = R.id.dialog_xieyi_yinsi_tv_title;
      TextView dialogXieyiYinsiTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogXieyiYinsiTvTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new DialogXieyiYinsiStyleBinding((LinearLayout) rootView, dialogXieyiYinsiBtnBottom,
          dialogXieyiYinsiBtnCancel, dialogXieyiYinsiTvContent, dialogXieyiYinsiTvTitle);
    }
    // The message names the resource in package:type/name form, for example ending in
    // id/dialog_xieyi_yinsi_tv_title when the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
