/*
 * Binds the activity_security_setting_mail_modify layout, exposing its RelativeLayout root and
 * seven children: an image, two labels, two text inputs and two buttons. inflate builds the tree
 * and calls bind, and bind can also be used on a tree inflated elsewhere. bind looks up each child
 * below the root in the order the fields are declared. It stops at the first one absent and
 * reports it by resource name, so no partial binding is returned.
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

public final class ActivitySecuritySettingMailModifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reBg;

  /**
   * Found through R.id.setting_pay_pass_emailcode_label, the only id here outside the re_bg and
   * ss_mail_modify_ names.
   */
  @NonNull
  public final TextView settingPayPassEmailcodeLabel;

  @NonNull
  public final EditText ssMailModifyEmailcodeTxt;

  @NonNull
  public final Button ssMailModifyUiSubmitBtn;

  @NonNull
  public final TextView ssMailModifyUserEmailLabel;

  @NonNull
  public final EditText ssMailModifyUserEmailTxt;

  @NonNull
  public final Button ssMailModifyValidCodeBtn;

  private ActivitySecuritySettingMailModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView reBg, @NonNull TextView settingPayPassEmailcodeLabel,
      @NonNull EditText ssMailModifyEmailcodeTxt, @NonNull Button ssMailModifyUiSubmitBtn,
      @NonNull TextView ssMailModifyUserEmailLabel, @NonNull EditText ssMailModifyUserEmailTxt,
      @NonNull Button ssMailModifyValidCodeBtn) {
    this.rootView = rootView;
    this.reBg = reBg;
    this.settingPayPassEmailcodeLabel = settingPayPassEmailcodeLabel;
    this.ssMailModifyEmailcodeTxt = ssMailModifyEmailcodeTxt;
    this.ssMailModifyUiSubmitBtn = ssMailModifyUiSubmitBtn;
    this.ssMailModifyUserEmailLabel = ssMailModifyUserEmailLabel;
    this.ssMailModifyUserEmailTxt = ssMailModifyUserEmailTxt;
    this.ssMailModifyValidCodeBtn = ssMailModifyValidCodeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySettingMailModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a detached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySettingMailModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the inflated root, not the parent;
    // attachment, if asked for, happens next.
    View root = inflater.inflate(R.layout.activity_security_setting_mail_modify, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySettingMailModifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Every id is written before its lookup, so after a break the variable holds exactly the id
      // that came back null.
      id = R.id.re_bg;
      ImageView reBg = ViewBindings.findChildViewById(rootView, id);
      if (reBg == null) {
        break missingId;
      }

      id = R.id.setting_pay_pass_emailcode_label;
      TextView settingPayPassEmailcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingPayPassEmailcodeLabel == null) {
        break missingId;
      }

      id = R.id.ss_mail_modify_emailcode_txt;
      EditText ssMailModifyEmailcodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (ssMailModifyEmailcodeTxt == null) {
        break missingId;
      }

      id = R.id.ss_mail_modify_ui_submit_btn;
      Button ssMailModifyUiSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (ssMailModifyUiSubmitBtn == null) {
        break missingId;
      }

      id = R.id.ss_mail_modify_user_email_label;
      TextView ssMailModifyUserEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (ssMailModifyUserEmailLabel == null) {
        break missingId;
      }

      id = R.id.ss_mail_modify_user_email_txt;
      EditText ssMailModifyUserEmailTxt = ViewBindings.findChildViewById(rootView, id);
      if (ssMailModifyUserEmailTxt == null) {
        break missingId;
      }

      id = R.id.ss_mail_modify_valid_code_btn;
      Button ssMailModifyValidCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (ssMailModifyValidCodeBtn == null) {
        break missingId;
      }

      // Reached only if all seven lookups found a view; the root must be a RelativeLayout for this
      // cast.
      return new ActivitySecuritySettingMailModifyBinding((RelativeLayout) rootView, reBg,
          settingPayPassEmailcodeLabel, ssMailModifyEmailcodeTxt, ssMailModifyUiSubmitBtn,
          ssMailModifyUserEmailLabel, ssMailModifyUserEmailTxt, ssMailModifyValidCodeBtn);
    }
    // For example, if only ss_mail_modify_ui_submit_btn is absent, the first three lookups pass,
    // id holds that id, and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
