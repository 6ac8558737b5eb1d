/*
 * Binds the center_dialog_layout layout, whose root is a RelativeLayout holding two buttons, an
 * image and two text views. inflate builds the tree and passes its root to bind, which resolves
 * the five children by id, fails on the first one missing, and stores them with the root in public
 * final fields. Callers read those fields directly, and getRoot returns the same RelativeLayout.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class CenterDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button centerDialogCancelBtn;

  @NonNull
  public final Button centerDialogConfirmBtn;

  @NonNull
  public final ImageView centerDialogImg;

  @NonNull
  public final TextView centerDialogMessage;

  @NonNull
  public final TextView centerDialogTitle;

  /**
   * Reached only from bind, after all five views have been found non-null.
   */
  private CenterDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button centerDialogCancelBtn, @NonNull Button centerDialogConfirmBtn,
      @NonNull ImageView centerDialogImg, @NonNull TextView centerDialogMessage,
      @NonNull TextView centerDialogTitle) {
    this.rootView = rootView;
    this.centerDialogCancelBtn = centerDialogCancelBtn;
    this.centerDialogConfirmBtn = centerDialogConfirmBtn;
    this.centerDialogImg = centerDialogImg;
    this.centerDialogMessage = centerDialogMessage;
    this.centerDialogTitle = centerDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.center_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is cancel, confirm, image, message, title; if the image and title were both missing,
    // only center_dialog_img would be reported.
    missingId: {
      id = R.id.center_dialog_cancel_btn;
      Button centerDialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerDialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.center_dialog_confirm_btn;
      Button centerDialogConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerDialogConfirmBtn == null) {
        break missingId;
      }

      id = R.id.center_dialog_img;
      ImageView centerDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (centerDialogImg == null) {
        break missingId;
      }

      id = R.id.center_dialog_message;
      TextView centerDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (centerDialogMessage == null) {
        break missingId;
      }

      id = R.id.center_dialog_title;
      TextView centerDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerDialogTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, otherwise ClassCastException is thrown
      // after all five lookups have succeeded.
      return new CenterDialogLayoutBinding((RelativeLayout) rootView, centerDialogCancelBtn,
          centerDialogConfirmBtn, centerDialogImg, centerDialogMessage, centerDialogTitle);
    }
    // getResourceName turns the id into a "package:type/entry" string for the exception text, for
    // example "<package>:id/center_dialog_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
