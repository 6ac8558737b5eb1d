/*
 * Wraps the activity_security_setting layout so callers reach its root and six RelativeLayout
 * entries through typed final fields instead of repeated id lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind resolves each required child by id and either returns a
 * complete binding or throws, naming the first id it could not find.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivitySecuritySettingBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as the LinearLayout that bind casts the root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout securitySettingMail;

  @NonNull
  public final RelativeLayout securitySettingMobile;

  @NonNull
  public final RelativeLayout securitySettingModifyPass;

  @NonNull
  public final RelativeLayout securitySettingModifyUserInfor;

  @NonNull
  public final RelativeLayout securitySettingTxPass;

  @NonNull
  public final RelativeLayout securitySettingTxSetting;

  private ActivitySecuritySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout securitySettingMail, @NonNull RelativeLayout securitySettingMobile,
      @NonNull RelativeLayout securitySettingModifyPass,
      @NonNull RelativeLayout securitySettingModifyUserInfor,
      @NonNull RelativeLayout securitySettingTxPass,
      @NonNull RelativeLayout securitySettingTxSetting) {
    this.rootView = rootView;
    this.securitySettingMail = securitySettingMail;
    this.securitySettingMobile = securitySettingMobile;
    this.securitySettingModifyPass = securitySettingModifyPass;
    this.securitySettingModifyUserInfor = securitySettingModifyUserInfor;
    this.securitySettingTxPass = securitySettingTxPass;
    this.securitySettingTxSetting = securitySettingTxSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // params and the call returns the layout's own root rather than the parent, which bind
    // searches and casts.
    View root = inflater.inflate(R.layout.activity_security_setting, parent, false);
    // Attaching happens by hand afterwards, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after any break id still names the view that was
      // not found.
      id = R.id.security_setting_mail;
      RelativeLayout securitySettingMail = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingMail == null) {
        break missingId;
      }

      id = R.id.security_setting_mobile;
      RelativeLayout securitySettingMobile = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingMobile == null) {
        break missingId;
      }

      id = R.id.security_setting_modify_pass;
      RelativeLayout securitySettingModifyPass = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingModifyPass == null) {
        break missingId;
      }

      id = R.id.security_setting_modify_user_infor;
      RelativeLayout securitySettingModifyUserInfor = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingModifyUserInfor == null) {
        break missingId;
      }

      id = R.id.security_setting_tx_pass;
      RelativeLayout securitySettingTxPass = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingTxPass == null) {
        break missingId;
      }

      id = R.id.security_setting_tx_setting;
      RelativeLayout securitySettingTxSetting = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingTxSetting == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a LinearLayout.
      return new ActivitySecuritySettingBinding((LinearLayout) rootView, securitySettingMail,
          securitySettingMobile, securitySettingModifyPass, securitySettingModifyUserInfor,
          securitySettingTxPass, securitySettingTxSetting);
    }
    // For example, if the mail and mobile entries exist but security_setting_modify_pass does not,
    // id holds that id here and getResourceName turns it into its full resource name for the
    // message; ids after the first missing one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
