/*
 * Binds the views of layout activity_security_setting_tx_setting: a RelativeLayout root holding an
 * ImageView, four TextView labels each paired with an input (three EditText fields and one
 * Spinner), and two Buttons. Inflate builds the tree and passes its root to bind. Bind looks up
 * the eleven children in a fixed order and stops at the first absent one, throwing with its
 * resource name. If every lookup succeeds, it hands all the views to the private constructor.
 * Callers then reach the views through the public final fields and the root through getRoot().
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivitySecuritySettingTxSettingBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot(); every other view is public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reBg;

  @NonNull
  public final TextView securitySettingTxSettingEmailcodeLabel;

  @NonNull
  public final EditText securitySettingTxSettingEmailcodeTxt;

  @NonNull
  public final TextView securitySettingTxSettingPaymentAccountLabel;

  @NonNull
  public final EditText securitySettingTxSettingPaymentAccountTxt;

  @NonNull
  public final TextView securitySettingTxSettingPaymentNameLabel;

  @NonNull
  public final EditText securitySettingTxSettingPaymentNameTxt;

  @NonNull
  public final TextView securitySettingTxSettingPaymentTypeLabel;

  /**
   * This input is a Spinner, unlike the three EditText fields, so callers work with a selection
   * here rather than typed text.
   */
  @NonNull
  public final Spinner securitySettingTxSettingPaymentTypeTxt;

  @NonNull
  public final Button securitySettingTxSettingUiEditSubmitBtn;

  @NonNull
  public final Button ssTxSettingValidCodeBtn;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees every
   * argument is non-null.
   */
  private ActivitySecuritySettingTxSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView reBg, @NonNull TextView securitySettingTxSettingEmailcodeLabel,
      @NonNull EditText securitySettingTxSettingEmailcodeTxt,
      @NonNull TextView securitySettingTxSettingPaymentAccountLabel,
      @NonNull EditText securitySettingTxSettingPaymentAccountTxt,
      @NonNull TextView securitySettingTxSettingPaymentNameLabel,
      @NonNull EditText securitySettingTxSettingPaymentNameTxt,
      @NonNull TextView securitySettingTxSettingPaymentTypeLabel,
      @NonNull Spinner securitySettingTxSettingPaymentTypeTxt,
      @NonNull Button securitySettingTxSettingUiEditSubmitBtn,
      @NonNull Button ssTxSettingValidCodeBtn) {
    this.rootView = rootView;
    this.reBg = reBg;
    this.securitySettingTxSettingEmailcodeLabel = securitySettingTxSettingEmailcodeLabel;
    this.securitySettingTxSettingEmailcodeTxt = securitySettingTxSettingEmailcodeTxt;
    this.securitySettingTxSettingPaymentAccountLabel = securitySettingTxSettingPaymentAccountLabel;
    this.securitySettingTxSettingPaymentAccountTxt = securitySettingTxSettingPaymentAccountTxt;
    this.securitySettingTxSettingPaymentNameLabel = securitySettingTxSettingPaymentNameLabel;
    this.securitySettingTxSettingPaymentNameTxt = securitySettingTxSettingPaymentNameTxt;
    this.securitySettingTxSettingPaymentTypeLabel = securitySettingTxSettingPaymentTypeLabel;
    this.securitySettingTxSettingPaymentTypeTxt = securitySettingTxSettingPaymentTypeTxt;
    this.securitySettingTxSettingUiEditSubmitBtn = securitySettingTxSettingUiEditSubmitBtn;
    this.ssTxSettingValidCodeBtn = ssTxSettingValidCodeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySettingTxSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no container layout
    // params. The caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySettingTxSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than the parent.
    // Bind casts that root to RelativeLayout and searches its children, so it must not be given
    // the parent.
    View root = inflater.inflate(R.layout.activity_security_setting_tx_setting, parent, false);
    // Attaching happens only on request and after inflation, so the binding always wraps the
    // inflated root whether or not it ends up in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySettingTxSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first sets id, then breaks out of this block if the view is absent, so the error
    // path below always sees the id that failed. The order matters for the message. For example,
    // if both the Spinner and the submit button were absent, the Spinner's lookup comes first, so
    // only security_setting_tx_setting_payment_type_txt would be reported.
    missingId: {
      id = R.id.re_bg;
      ImageView reBg = ViewBindings.findChildViewById(rootView, id);
      if (reBg == null) {
        break missingId;
      }

      id = R.id.security_setting_tx_setting_emailcode_label;
      TextView securitySettingTxSettingEmailcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingTxSettingEmailcodeLabel == null) {
        break missingId;
      }

      id = R.id.security_setting_tx_setting_emailcode_txt;
      EditText securitySettingTxSettingEmailcodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingTxSettingEmailcodeTxt == null) {
        break missingId;
      }

      id = R.id.security_setting_tx_setting_payment_account_label;
      TextView securitySettingTxSettingPaymentAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingTxSettingPaymentAccountLabel == null) {
        break missingId;
      }

      id = R.id.security_setting_tx_setting_payment_account_txt;
      EditText securitySettingTxSettingPaymentAccountTxt = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingTxSettingPaymentAccountTxt == null) {
        break missingId;
      }

      id = R.id.security_setting_tx_setting_payment_name_label;
      TextView securitySettingTxSettingPaymentNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingTxSettingPaymentNameLabel == null) {
        break missingId;
      }

      id = R.id.security_setting_tx_setting_payment_name_txt;
      EditText securitySettingTxSettingPaymentNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingTxSettingPaymentNameTxt == null) {
        break missingId;
      }

      id = R.id.security_setting_tx_setting_payment_type_label;
      TextView securitySettingTxSettingPaymentTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingTxSettingPaymentTypeLabel == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type here fixes the cast. A view with this
      // id that is not a Spinner would fail with ClassCastException at this assignment, not with
      // the missing-view exception.
      id = R.id.security_setting_tx_setting_payment_type_txt;
      Spinner securitySettingTxSettingPaymentTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingTxSettingPaymentTypeTxt == null) {
        break missingId;
      }

      id = R.id.security_setting_tx_setting_ui_edit_submit_btn;
      Button securitySettingTxSettingUiEditSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingTxSettingUiEditSubmitBtn == null) {
        break missingId;
      }

      // Last required view. Only when it is also found does control reach the constructor call
      // below.
      id = R.id.ss_tx_setting_valid_code_btn;
      Button ssTxSettingValidCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (ssTxSettingValidCodeBtn == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, even after every child lookup succeeded.
      return new ActivitySecuritySettingTxSettingBinding((RelativeLayout) rootView, reBg,
          securitySettingTxSettingEmailcodeLabel, securitySettingTxSettingEmailcodeTxt,
          securitySettingTxSettingPaymentAccountLabel, securitySettingTxSettingPaymentAccountTxt,
          securitySettingTxSettingPaymentNameLabel, securitySettingTxSettingPaymentNameTxt,
          securitySettingTxSettingPaymentTypeLabel, securitySettingTxSettingPaymentTypeTxt,
          securitySettingTxSettingUiEditSubmitBtn, ssTxSettingValidCodeBtn);
    }
    // Reached only via break, with id holding the first absent view's id. getResourceName resolves
    // it to a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
