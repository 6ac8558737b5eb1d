/*
 * Binds the dialog_xieyi_yinsi_first layout: a LinearLayout root holding two buttons and three
 * text views. Both inflate overloads end in bind, and so does a caller that supplies an existing
 * root. bind resolves the five children by id in a fixed order and builds the instance only when
 * all of them exist. Otherwise it throws, naming the first missing id, so a live instance never
 * holds a null field.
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

public final class DialogXieyiYinsiFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogXieyiYinsiFirstBtnCancel;

  @NonNull
  public final Button dialogXieyiYinsiFirstBtnOk;

  @NonNull
  public final TextView dialogXieyiYinsiFirstTvShow;

  @NonNull
  public final TextView dialogXieyiYinsiFirstTvTitle;

  @NonNull
  public final TextView dialogXieyiYinsiTvContent;

  /**
   * Private, so bind is the only path to an instance, and bind runs only after every lookup has
   * returned a non-null view.
   */
  private DialogXieyiYinsiFirstBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogXieyiYinsiFirstBtnCancel,
      @NonNull Button dialogXieyiYinsiFirstBtnOk, @NonNull TextView dialogXieyiYinsiFirstTvShow,
      @NonNull TextView dialogXieyiYinsiFirstTvTitle, @NonNull TextView dialogXieyiYinsiTvContent) {
    this.rootView = rootView;
    this.dialogXieyiYinsiFirstBtnCancel = dialogXieyiYinsiFirstBtnCancel;
    this.dialogXieyiYinsiFirstBtnOk = dialogXieyiYinsiFirstBtnOk;
    this.dialogXieyiYinsiFirstTvShow = dialogXieyiYinsiFirstTvShow;
    this.dialogXieyiYinsiFirstTvTitle = dialogXieyiYinsiFirstTvTitle;
    this.dialogXieyiYinsiTvContent = dialogXieyiYinsiTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXieyiYinsiFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXieyiYinsiFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, because attach is false; adding the root
    // to the parent happens in the branch below.
    View root = inflater.inflate(R.layout.dialog_xieyi_yinsi_first, parent, false);
    // With attachToParent true and a null parent, this throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXieyiYinsiFirstBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the view that was
    // not found. Lookups stop at the first miss, so later views are never checked.
    missingId: {
      id = R.id.dialog_xieyi_yinsi_first_btn_cancel;
      Button dialogXieyiYinsiFirstBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogXieyiYinsiFirstBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_xieyi_yinsi_first_btn_ok;
      Button dialogXieyiYinsiFirstBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogXieyiYinsiFirstBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_xieyi_yinsi_first_tv_show;
      TextView dialogXieyiYinsiFirstTvShow = ViewBindings.findChildViewById(rootView, id);
      if (dialogXieyiYinsiFirstTvShow == null) {
        break missingId;
      }

      id = R.id.dialog_xieyi_yinsi_first_tv_title;
      TextView dialogXieyiYinsiFirstTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogXieyiYinsiFirstTvTitle == null) {
        break missingId;
      }

      // This id has no "first" segment, unlike the other four. DialogXieyiYinsiStyleBinding looks
      // up the same id, so a view with this id must exist in both layouts for both bindings to
      // succeed.
      id = R.id.dialog_xieyi_yinsi_tv_content;
      TextView dialogXieyiYinsiTvContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogXieyiYinsiTvContent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException at this point.
      return new DialogXieyiYinsiFirstBinding((LinearLayout) rootView,
          dialogXieyiYinsiFirstBtnCancel, dialogXieyiYinsiFirstBtnOk, dialogXieyiYinsiFirstTvShow,
          dialogXieyiYinsiFirstTvTitle, dialogXieyiYinsiTvContent);
    }
    // The message carries the full resource name, such as
    // package:id/dialog_xieyi_yinsi_first_btn_ok when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
