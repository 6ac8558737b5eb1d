/*
 * Holds typed references to the views of the activity_withdrawal layout, so callers read fields
 * instead of looking views up. Either inflate overload builds the layout and hands its root to
 * bind. bind finds each of the thirteen required children by ID and calls the private constructor
 * only once all of them are found. As a result every field of a built instance is final and
 * non-null, and getRoot returns the same RelativeLayout that bind received.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityWithdrawalBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout rather than found by ID, and exposed
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reBg;

  @NonNull
  public final TextView wdPayAccountLabel;

  @NonNull
  public final TextView wdPayAccountTitle;

  @NonNull
  public final TextView wdPayAccountTxt;

  @NonNull
  public final TextView wdPayGoinDrawalLabel;

  @NonNull
  public final EditText wdPayGoinDrawalTxt;

  @NonNull
  public final TextView wdPayGoinLabel;

  @NonNull
  public final TextView wdPayGoinTxt;

  @NonNull
  public final TextView wdPayNameLabel;

  @NonNull
  public final TextView wdPayNameTxt;

  @NonNull
  public final TextView wdPayPassLabel;

  @NonNull
  public final EditText wdPayPassTxt;

  @NonNull
  public final Button wdSubmitBtn;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view, so no instance
   * can hold a null field.
   */
  private ActivityWithdrawalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView reBg,
      @NonNull TextView wdPayAccountLabel, @NonNull TextView wdPayAccountTitle,
      @NonNull TextView wdPayAccountTxt, @NonNull TextView wdPayGoinDrawalLabel,
      @NonNull EditText wdPayGoinDrawalTxt, @NonNull TextView wdPayGoinLabel,
      @NonNull TextView wdPayGoinTxt, @NonNull TextView wdPayNameLabel,
      @NonNull TextView wdPayNameTxt, @NonNull TextView wdPayPassLabel,
      @NonNull EditText wdPayPassTxt, @NonNull Button wdSubmitBtn) {
    this.rootView = rootView;
    this.reBg = reBg;
    this.wdPayAccountLabel = wdPayAccountLabel;
    this.wdPayAccountTitle = wdPayAccountTitle;
    this.wdPayAccountTxt = wdPayAccountTxt;
    this.wdPayGoinDrawalLabel = wdPayGoinDrawalLabel;
    this.wdPayGoinDrawalTxt = wdPayGoinDrawalTxt;
    this.wdPayGoinLabel = wdPayGoinLabel;
    this.wdPayGoinTxt = wdPayGoinTxt;
    this.wdPayNameLabel = wdPayNameLabel;
    this.wdPayNameTxt = wdPayNameTxt;
    this.wdPayPassLabel = wdPayPassLabel;
    this.wdPayPassTxt = wdPayPassTxt;
    this.wdSubmitBtn = wdSubmitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so inflate returns the layout root itself
    // rather than parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. Lookups
    // run in field order, so if both wd_pay_goin_label and wd_submit_btn are absent, the error
    // names wd_pay_goin_label.
    missingId: {
      id = R.id.re_bg;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is
      // assigned to the declared type, so a view with this ID but of another class throws
      // ClassCastException.
      ImageView reBg = ViewBindings.findChildViewById(rootView, id);
      if (reBg == null) {
        break missingId;
      }

      id = R.id.wd_pay_account_label;
      TextView wdPayAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (wdPayAccountLabel == null) {
        break missingId;
      }

      id = R.id.wd_pay_account_title;
      TextView wdPayAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (wdPayAccountTitle == null) {
        break missingId;
      }

      id = R.id.wd_pay_account_txt;
      TextView wdPayAccountTxt = ViewBindings.findChildViewById(rootView, id);
      if (wdPayAccountTxt == null) {
        break missingId;
      }

      id = R.id.wd_pay_goin_drawal_label;
      TextView wdPayGoinDrawalLabel = ViewBindings.findChildViewById(rootView, id);
      if (wdPayGoinDrawalLabel == null) {
        break missingId;
      }

      id = R.id.wd_pay_goin_drawal_txt;
      EditText wdPayGoinDrawalTxt = ViewBindings.findChildViewById(rootView, id);
      if (wdPayGoinDrawalTxt == null) {
        break missingId;
      }

      id = R.id.wd_pay_goin_label;
      TextView wdPayGoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (wdPayGoinLabel == null) {
        break missingId;
      }

      id = R.id.wd_pay_goin_txt;
      TextView wdPayGoinTxt = ViewBindings.findChildViewById(rootView, id);
      if (wdPayGoinTxt == null) {
        break missingId;
      }

      id = R.id.wd_pay_name_label;
      TextView wdPayNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (wdPayNameLabel == null) {
        break missingId;
      }

      id = R.id.wd_pay_name_txt;
      TextView wdPayNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (wdPayNameTxt == null) {
        break missingId;
      }

      id = R.id.wd_pay_pass_label;
      TextView wdPayPassLabel = ViewBindings.findChildViewById(rootView, id);
      if (wdPayPassLabel == null) {
        break missingId;
      }

      id = R.id.wd_pay_pass_txt;
      EditText wdPayPassTxt = ViewBindings.findChildViewById(rootView, id);
      if (wdPayPassTxt == null) {
        break missingId;
      }

      id = R.id.wd_submit_btn;
      Button wdSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (wdSubmitBtn == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ActivityWithdrawalBinding((RelativeLayout) rootView, reBg, wdPayAccountLabel,
          wdPayAccountTitle, wdPayAccountTxt, wdPayGoinDrawalLabel, wdPayGoinDrawalTxt,
          wdPayGoinLabel, wdPayGoinTxt, wdPayNameLabel, wdPayNameTxt, wdPayPassLabel, wdPayPassTxt,
          wdSubmitBtn);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not as a checked or state exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
