/*
 * Binds the activity_security_setting_add_tx_pass layout, a RelativeLayout root with an ImageView,
 * three TextViews and two EditText fields. inflate builds the view tree and passes its root to
 * bind. bind looks up the six views in constructor order and returns a holder only when all are
 * present. The first absent view stops the search and is named in a NullPointerException.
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

/**
 * The private constructor means instances come only from bind, so every field holds a view found
 * under rootView.
 */
public final class ActivitySecuritySettingAddTxPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reBg;

  @NonNull
  public final TextView ssAddTxPassPass1Label;

  @NonNull
  public final EditText ssAddTxPassPass1Txt;

  @NonNull
  public final TextView ssAddTxPassPass2Label;

  @NonNull
  public final EditText ssAddTxPassPass2Txt;

  @NonNull
  public final TextView ssAddTxPassUiSubmitBtn;

  private ActivitySecuritySettingAddTxPassBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView reBg, @NonNull TextView ssAddTxPassPass1Label,
      @NonNull EditText ssAddTxPassPass1Txt, @NonNull TextView ssAddTxPassPass2Label,
      @NonNull EditText ssAddTxPassPass2Txt, @NonNull TextView ssAddTxPassUiSubmitBtn) {
    this.rootView = rootView;
    this.reBg = reBg;
    this.ssAddTxPassPass1Label = ssAddTxPassPass1Label;
    this.ssAddTxPassPass1Txt = ssAddTxPassPass1Txt;
    this.ssAddTxPassPass2Label = ssAddTxPassPass2Label;
    this.ssAddTxPassPass2Txt = ssAddTxPassPass2Txt;
    this.ssAddTxPassUiSubmitBtn = ssAddTxPassUiSubmitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySettingAddTxPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and attachToParent false, the one combination
    // that cannot reach addView with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySettingAddTxPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_security_setting_add_tx_pass, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySettingAddTxPassBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run re_bg, the pass1 label and field, the pass2 label and field, then the submit
    // view. If only ss_add_tx_pass_pass2_txt is absent, four lookups succeed and the fifth breaks
    // with id set to it.
    missingId: {
      id = R.id.re_bg;
      ImageView reBg = ViewBindings.findChildViewById(rootView, id);
      if (reBg == null) {
        break missingId;
      }

      id = R.id.ss_add_tx_pass_pass1_label;
      TextView ssAddTxPassPass1Label = ViewBindings.findChildViewById(rootView, id);
      if (ssAddTxPassPass1Label == null) {
        break missingId;
      }

      id = R.id.ss_add_tx_pass_pass1_txt;
      EditText ssAddTxPassPass1Txt = ViewBindings.findChildViewById(rootView, id);
      if (ssAddTxPassPass1Txt == null) {
        break missingId;
      }

      id = R.id.ss_add_tx_pass_pass2_label;
      TextView ssAddTxPassPass2Label = ViewBindings.findChildViewById(rootView, id);
      if (ssAddTxPassPass2Label == null) {
        break missingId;
      }

      id = R.id.ss_add_tx_pass_pass2_txt;
      EditText ssAddTxPassPass2Txt = ViewBindings.findChildViewById(rootView, id);
      if (ssAddTxPassPass2Txt == null) {
        break missingId;
      }

      id = R.id.ss_add_tx_pass_ui_submit_btn;
      TextView ssAddTxPassUiSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (ssAddTxPassUiSubmitBtn == null) {
        break missingId;
      }

      // The six found views are passed in lookup order; the root must be a RelativeLayout.
      return new ActivitySecuritySettingAddTxPassBinding((RelativeLayout) rootView, reBg,
          ssAddTxPassPass1Label, ssAddTxPassPass1Txt, ssAddTxPassPass2Label, ssAddTxPassPass2Txt,
          ssAddTxPassUiSubmitBtn);
    }
    // getResourceName expands the numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
