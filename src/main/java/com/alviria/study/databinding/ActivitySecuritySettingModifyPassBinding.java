/*
 * Binds the activity_security_setting_modify_pass layout: a RelativeLayout root, an image, one
 * button and three text inputs, each a final field. inflate creates the tree and calls bind, which
 * resolves the five children in field order and throws at the first one missing.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivitySecuritySettingModifyPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reBg;

  @NonNull
  public final Button ssModifyPassBtn;

  @NonNull
  public final EditText ssNewPassEt;

  @NonNull
  public final EditText ssNewPassOkEt;

  @NonNull
  public final EditText ssOldPassEt;

  /**
   * Private, so a binding exists only once bind has found every view.
   */
  private ActivitySecuritySettingModifyPassBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView reBg, @NonNull Button ssModifyPassBtn, @NonNull EditText ssNewPassEt,
      @NonNull EditText ssNewPassOkEt, @NonNull EditText ssOldPassEt) {
    this.rootView = rootView;
    this.reBg = reBg;
    this.ssModifyPassBtn = ssModifyPassBtn;
    this.ssNewPassEt = ssNewPassEt;
    this.ssNewPassOkEt = ssNewPassOkEt;
    this.ssOldPassEt = ssOldPassEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySettingModifyPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySettingModifyPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, which bind requires; the
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_security_setting_modify_pass, parent, false);
    // parent must be non-null when attachToParent is true, as it receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySettingModifyPassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block name whichever view was not
      // found.
      id = R.id.re_bg;
      ImageView reBg = ViewBindings.findChildViewById(rootView, id);
      if (reBg == null) {
        break missingId;
      }

      id = R.id.ss_modify_pass_btn;
      Button ssModifyPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (ssModifyPassBtn == null) {
        break missingId;
      }

      id = R.id.ss_new_pass_et;
      EditText ssNewPassEt = ViewBindings.findChildViewById(rootView, id);
      if (ssNewPassEt == null) {
        break missingId;
      }

      id = R.id.ss_new_pass_ok_et;
      EditText ssNewPassOkEt = ViewBindings.findChildViewById(rootView, id);
      if (ssNewPassOkEt == null) {
        break missingId;
      }

      // ssOldPassEt is looked up last, after both new-password inputs, so a layout missing several
      // of these reports the earliest one in this order.
      id = R.id.ss_old_pass_et;
      EditText ssOldPassEt = ViewBindings.findChildViewById(rootView, id);
      if (ssOldPassEt == null) {
        break missingId;
      }

      return new ActivitySecuritySettingModifyPassBinding((RelativeLayout) rootView, reBg,
          ssModifyPassBtn, ssNewPassEt, ssNewPassOkEt, ssOldPassEt);
    }
    // For example, if ss_new_pass_et is absent, id still holds it after the break and
    // getResourceName turns it into the full name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
