/*
 * Holds typed references to the activity_security_setting_mobile_modify layout: a RelativeLayout
 * root and seven children, namely an image, two labels, two text inputs, a button and a text view.
 * Both inflate overloads create the tree and funnel into bind. bind walks the seven ids in field
 * order, returning a complete binding or throwing NullPointerException with the first absent id's
 * resource name.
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

public final class ActivitySecuritySettingMobileModifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reBg;

  @NonNull
  public final TextView ssMobileModifyEmailcodeLabel;

  @NonNull
  public final EditText ssMobileModifyEmailcodeTxt;

  @NonNull
  public final TextView ssMobileModifyMobileLabel;

  @NonNull
  public final EditText ssMobileModifyMobileTxt;

  @NonNull
  public final Button ssMobileModifyUiSubmitBtn;

  /**
   * A TextView rather than a Button, so only TextView members are available through this field.
   */
  @NonNull
  public final TextView ssMobileModifyValidCodeBtn;

  /**
   * Private, and bind is its only caller, so each field is non-null whenever a binding exists.
   */
  private ActivitySecuritySettingMobileModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView reBg, @NonNull TextView ssMobileModifyEmailcodeLabel,
      @NonNull EditText ssMobileModifyEmailcodeTxt, @NonNull TextView ssMobileModifyMobileLabel,
      @NonNull EditText ssMobileModifyMobileTxt, @NonNull Button ssMobileModifyUiSubmitBtn,
      @NonNull TextView ssMobileModifyValidCodeBtn) {
    this.rootView = rootView;
    this.reBg = reBg;
    this.ssMobileModifyEmailcodeLabel = ssMobileModifyEmailcodeLabel;
    this.ssMobileModifyEmailcodeTxt = ssMobileModifyEmailcodeTxt;
    this.ssMobileModifyMobileLabel = ssMobileModifyMobileLabel;
    this.ssMobileModifyMobileTxt = ssMobileModifyMobileTxt;
    this.ssMobileModifyUiSubmitBtn = ssMobileModifyUiSubmitBtn;
    this.ssMobileModifyValidCodeBtn = ssMobileModifyValidCodeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySettingMobileModifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySettingMobileModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout's root, not the parent; the parent,
    // when present, only drives layout params.
    View root = inflater.inflate(R.layout.activity_security_setting_mobile_modify, parent, false);
    // Callers passing true must supply a parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySettingMobileModifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is updated ahead of each lookup so that the code after the block reports the right
      // view.
      id = R.id.re_bg;
      ImageView reBg = ViewBindings.findChildViewById(rootView, id);
      if (reBg == null) {
        break missingId;
      }

      id = R.id.ss_mobile_modify_emailcode_label;
      TextView ssMobileModifyEmailcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ssMobileModifyEmailcodeLabel == null) {
        break missingId;
      }

      id = R.id.ss_mobile_modify_emailcode_txt;
      EditText ssMobileModifyEmailcodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (ssMobileModifyEmailcodeTxt == null) {
        break missingId;
      }

      id = R.id.ss_mobile_modify_mobile_label;
      TextView ssMobileModifyMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (ssMobileModifyMobileLabel == null) {
        break missingId;
      }

      id = R.id.ss_mobile_modify_mobile_txt;
      EditText ssMobileModifyMobileTxt = ViewBindings.findChildViewById(rootView, id);
      if (ssMobileModifyMobileTxt == null) {
        break missingId;
      }

      id = R.id.ss_mobile_modify_ui_submit_btn;
      Button ssMobileModifyUiSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (ssMobileModifyUiSubmitBtn == null) {
        break missingId;
      }

      id = R.id.ss_mobile_modify_valid_code_btn;
      TextView ssMobileModifyValidCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (ssMobileModifyValidCodeBtn == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast assumes the root is a RelativeLayout.
      return new ActivitySecuritySettingMobileModifyBinding((RelativeLayout) rootView, reBg,
          ssMobileModifyEmailcodeLabel, ssMobileModifyEmailcodeTxt, ssMobileModifyMobileLabel,
          ssMobileModifyMobileTxt, ssMobileModifyUiSubmitBtn, ssMobileModifyValidCodeBtn);
    }
    // Example: with the email code label present but ss_mobile_modify_emailcode_txt absent, the
    // third lookup breaks and id names that view. The remaining four lookups are skipped before
    // the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
