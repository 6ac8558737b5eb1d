/*
 * Binds the views of layout activity_security_setting_tx_pass: a RelativeLayout root holding an
 * ImageView, three TextView labels each paired with an EditText, and a TextView named as a submit
 * button. Instances come only from inflate or bind. Inflate builds the view tree and hands its
 * root to bind. Bind looks up every required child by id and either returns a binding holding all
 * of them or throws, naming the first id it could not find. The fields are final, so the views are
 * captured once and never looked up again.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivitySecuritySettingTxPassBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reBg;

  @NonNull
  public final TextView settingPayPassPass1Label;

  @NonNull
  public final EditText settingPayPassPass1Txt;

  @NonNull
  public final TextView settingPayPassPass2Label;

  @NonNull
  public final EditText settingPayPassPass2Txt;

  @NonNull
  public final TextView settingPayPassPaymentPassLabel;

  @NonNull
  public final EditText settingPayPassPaymentPassTxt;

  @NonNull
  public final TextView ssTxPassUiSubmitBtn;

  private ActivitySecuritySettingTxPassBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView reBg, @NonNull TextView settingPayPassPass1Label,
      @NonNull EditText settingPayPassPass1Txt, @NonNull TextView settingPayPassPass2Label,
      @NonNull EditText settingPayPassPass2Txt, @NonNull TextView settingPayPassPaymentPassLabel,
      @NonNull EditText settingPayPassPaymentPassTxt, @NonNull TextView ssTxPassUiSubmitBtn) {
    this.rootView = rootView;
    this.reBg = reBg;
    this.settingPayPassPass1Label = settingPayPassPass1Label;
    this.settingPayPassPass1Txt = settingPayPassPass1Txt;
    this.settingPayPassPass2Label = settingPayPassPass2Label;
    this.settingPayPassPass2Txt = settingPayPassPass2Txt;
    this.settingPayPassPaymentPassLabel = settingPayPassPaymentPassLabel;
    this.settingPayPassPaymentPassTxt = settingPayPassPaymentPassTxt;
    this.ssTxPassUiSubmitBtn = ssTxPassUiSubmitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySettingTxPassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root gets no layout params from a container, and nothing is
    // attached, so the caller must place getRoot() into a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySettingTxPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it. attachToRoot is
    // false so the returned View is the layout's own root rather than the parent, which is the
    // view bind has to receive.
    View root = inflater.inflate(R.layout.activity_security_setting_tx_pass, parent, false);
    // Attaching by hand after inflation still leaves root pointing at the inflated layout, so bind
    // searches the right tree whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySettingTxPassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets any failed lookup jump to the shared error path. Because id is
    // reassigned before every lookup, it still holds the failing id on break. Example: if re_bg
    // and setting_pay_pass_pass1_label are found but setting_pay_pass_pass1_txt is not, the break
    // leaves id equal to R.id.setting_pay_pass_pass1_txt, and no binding is built.
    missingId: {
      id = R.id.re_bg;
      ImageView reBg = ViewBindings.findChildViewById(rootView, id);
      if (reBg == null) {
        break missingId;
      }

      id = R.id.setting_pay_pass_pass1_label;
      TextView settingPayPassPass1Label = ViewBindings.findChildViewById(rootView, id);
      if (settingPayPassPass1Label == null) {
        break missingId;
      }

      id = R.id.setting_pay_pass_pass1_txt;
      EditText settingPayPassPass1Txt = ViewBindings.findChildViewById(rootView, id);
      if (settingPayPassPass1Txt == null) {
        break missingId;
      }

      id = R.id.setting_pay_pass_pass2_label;
      TextView settingPayPassPass2Label = ViewBindings.findChildViewById(rootView, id);
      if (settingPayPassPass2Label == null) {
        break missingId;
      }

      id = R.id.setting_pay_pass_pass2_txt;
      EditText settingPayPassPass2Txt = ViewBindings.findChildViewById(rootView, id);
      if (settingPayPassPass2Txt == null) {
        break missingId;
      }

      id = R.id.setting_pay_pass_payment_pass_label;
      TextView settingPayPassPaymentPassLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingPayPassPaymentPassLabel == null) {
        break missingId;
      }

      id = R.id.setting_pay_pass_payment_pass_txt;
      EditText settingPayPassPaymentPassTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingPayPassPaymentPassTxt == null) {
        break missingId;
      }

      id = R.id.ss_tx_pass_ui_submit_btn;
      TextView ssTxPassUiSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (ssTxPassUiSubmitBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, since the lookups search only its children and never
      // check the root's own type.
      return new ActivitySecuritySettingTxPassBinding((RelativeLayout) rootView, reBg,
          settingPayPassPass1Label, settingPayPassPass1Txt, settingPayPassPass2Label,
          settingPayPassPass2Txt, settingPayPassPaymentPassLabel, settingPayPassPaymentPassTxt,
          ssTxPassUiSubmitBtn);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
