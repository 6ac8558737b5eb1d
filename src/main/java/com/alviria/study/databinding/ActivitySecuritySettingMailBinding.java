/*
 * Binds the activity_security_setting_mail layout: a RelativeLayout root holding an image, a text
 * view, a code input and two buttons, each exposed as a final field. The inflate overloads build
 * the tree and delegate to bind. bind checks the five children in field order and throws for the
 * first one absent, so a returned binding never holds a null view.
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

public final class ActivitySecuritySettingMailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reBg;

  @NonNull
  public final TextView ssMailModifyMail;

  @NonNull
  public final Button ssmValidCodeBtn;

  @NonNull
  public final EditText ssmValidCodeTxt;

  @NonNull
  public final Button ssmValidSubmitBtn;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private ActivitySecuritySettingMailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView reBg, @NonNull TextView ssMailModifyMail, @NonNull Button ssmValidCodeBtn,
      @NonNull EditText ssmValidCodeTxt, @NonNull Button ssmValidSubmitBtn) {
    this.rootView = rootView;
    this.reBg = reBg;
    this.ssMailModifyMail = ssMailModifyMail;
    this.ssmValidCodeBtn = ssmValidCodeBtn;
    this.ssmValidCodeTxt = ssmValidCodeTxt;
    this.ssmValidSubmitBtn = ssmValidSubmitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySettingMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySettingMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the layout params while still
    // returning the layout's own root to bind.
    View root = inflater.inflate(R.layout.activity_security_setting_mail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the view is added after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySettingMailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is recorded before each lookup, so a break leaves it pointing at the view that was
      // missing.
      id = R.id.re_bg;
      ImageView reBg = ViewBindings.findChildViewById(rootView, id);
      if (reBg == null) {
        break missingId;
      }

      id = R.id.ss_mail_modify_mail;
      TextView ssMailModifyMail = ViewBindings.findChildViewById(rootView, id);
      if (ssMailModifyMail == null) {
        break missingId;
      }

      id = R.id.ssm_valid_code_btn;
      Button ssmValidCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (ssmValidCodeBtn == null) {
        break missingId;
      }

      id = R.id.ssm_valid_code_txt;
      EditText ssmValidCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (ssmValidCodeTxt == null) {
        break missingId;
      }

      id = R.id.ssm_valid_submit_btn;
      Button ssmValidSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (ssmValidSubmitBtn == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout; any other root type fails
      // here instead of with the missing-view message.
      return new ActivitySecuritySettingMailBinding((RelativeLayout) rootView, reBg,
          ssMailModifyMail, ssmValidCodeBtn, ssmValidCodeTxt, ssmValidSubmitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
