/*
 * Binds the activity_security_setting_mobile layout to final fields: a RelativeLayout root, an
 * image, two text views, one text input and one button. inflate builds the tree, and bind resolves
 * the five children in declaration order, throwing at the first one it cannot find.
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

public final class ActivitySecuritySettingMobileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reBg;

  @NonNull
  public final TextView ssMobileModifyMail;

  /**
   * Declared as TextView, so callers get only TextView methods; a Button at this id would still
   * bind, since Button extends TextView.
   */
  @NonNull
  public final TextView ssMobileValidCodeBtn;

  @NonNull
  public final EditText ssMobileValidCodeTxt;

  @NonNull
  public final Button ssMobileValidSubmitBtn;

  private ActivitySecuritySettingMobileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView reBg, @NonNull TextView ssMobileModifyMail,
      @NonNull TextView ssMobileValidCodeBtn, @NonNull EditText ssMobileValidCodeTxt,
      @NonNull Button ssMobileValidSubmitBtn) {
    this.rootView = rootView;
    this.reBg = reBg;
    this.ssMobileModifyMail = ssMobileModifyMail;
    this.ssMobileValidCodeBtn = ssMobileValidCodeBtn;
    this.ssMobileValidCodeTxt = ssMobileValidCodeTxt;
    this.ssMobileValidSubmitBtn = ssMobileValidSubmitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySettingMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySettingMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; with attachToRoot false the call
    // returns the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.activity_security_setting_mobile, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySettingMobileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigning id first means a break leaves it set to the lookup that failed.
      id = R.id.re_bg;
      ImageView reBg = ViewBindings.findChildViewById(rootView, id);
      if (reBg == null) {
        break missingId;
      }

      id = R.id.ss_mobile_modify_mail;
      TextView ssMobileModifyMail = ViewBindings.findChildViewById(rootView, id);
      if (ssMobileModifyMail == null) {
        break missingId;
      }

      id = R.id.ss_mobile_valid_code_btn;
      TextView ssMobileValidCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (ssMobileValidCodeBtn == null) {
        break missingId;
      }

      id = R.id.ss_mobile_valid_code_txt;
      EditText ssMobileValidCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (ssMobileValidCodeTxt == null) {
        break missingId;
      }

      id = R.id.ss_mobile_valid_submit_btn;
      Button ssMobileValidSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (ssMobileValidSubmitBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new ActivitySecuritySettingMobileBinding((RelativeLayout) rootView, reBg,
          ssMobileModifyMail, ssMobileValidCodeBtn, ssMobileValidCodeTxt,
          ssMobileValidSubmitBtn);
    }
    // If ss_mobile_valid_code_txt were absent, for instance, three lookups pass and the fourth
    // breaks. The message then carries that id's resource name, and the submit button is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
