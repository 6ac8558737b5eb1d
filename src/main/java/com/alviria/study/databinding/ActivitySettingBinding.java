/*
 * Binds the activity_setting layout to typed fields, so callers reach its seven RelativeLayout
 * rows and two TextViews without repeated lookups. Both inflate overloads create the view tree and
 * hand it to bind. bind looks up every child by ID and throws at the first one it cannot find;
 * otherwise it builds the holder through the private constructor. getRoot returns the same
 * LinearLayout that was bound, and the instance keeps no other state.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

/**
 * Every public field is final and non-null once an instance exists, because bind calls the
 * constructor only after all nine lookups have succeeded.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout settingRlAbout;

  @NonNull
  public final RelativeLayout settingRlClean;

  @NonNull
  public final RelativeLayout settingRlFeedback;

  @NonNull
  public final RelativeLayout settingRlPrivacyProtection;

  @NonNull
  public final RelativeLayout settingRlUpgradeVersion;

  @NonNull
  public final RelativeLayout settingRlUserAgreement;

  @NonNull
  public final RelativeLayout settingRlVersion;

  @NonNull
  public final TextView settingTvCancelAccount;

  @NonNull
  public final TextView settingTvExitAccount;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument was
   * found under rootView.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout settingRlAbout, @NonNull RelativeLayout settingRlClean,
      @NonNull RelativeLayout settingRlFeedback,
      @NonNull RelativeLayout settingRlPrivacyProtection,
      @NonNull RelativeLayout settingRlUpgradeVersion,
      @NonNull RelativeLayout settingRlUserAgreement, @NonNull RelativeLayout settingRlVersion,
      @NonNull TextView settingTvCancelAccount, @NonNull TextView settingTvExitAccount) {
    this.rootView = rootView;
    this.settingRlAbout = settingRlAbout;
    this.settingRlClean = settingRlClean;
    this.settingRlFeedback = settingRlFeedback;
    this.settingRlPrivacyProtection = settingRlPrivacyProtection;
    this.settingRlUpgradeVersion = settingRlUpgradeVersion;
    this.settingRlUserAgreement = settingRlUserAgreement;
    this.settingRlVersion = settingRlVersion;
    this.settingTvCancelAccount = settingTvCancelAccount;
    this.settingTvExitAccount = settingTvExitAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and any attaching is done by addView below. Passing
    // parent still lets the inflater build layout parameters suited to that parent. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump straight past the return to the error path. id is set
    // before each lookup, so after a break it still holds the ID of the first missing view,
    // checked in the order written below.
    missingId: {
      id = R.id.setting_rl_about;
      RelativeLayout settingRlAbout = ViewBindings.findChildViewById(rootView, id);
      if (settingRlAbout == null) {
        break missingId;
      }

      id = R.id.setting_rl_clean;
      RelativeLayout settingRlClean = ViewBindings.findChildViewById(rootView, id);
      if (settingRlClean == null) {
        break missingId;
      }

      id = R.id.setting_rl_feedback;
      RelativeLayout settingRlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (settingRlFeedback == null) {
        break missingId;
      }

      id = R.id.setting_rl_privacy_protection;
      RelativeLayout settingRlPrivacyProtection = ViewBindings.findChildViewById(rootView, id);
      if (settingRlPrivacyProtection == null) {
        break missingId;
      }

      id = R.id.setting_rl_upgrade_version;
      RelativeLayout settingRlUpgradeVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingRlUpgradeVersion == null) {
        break missingId;
      }

      id = R.id.setting_rl_user_agreement;
      RelativeLayout settingRlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (settingRlUserAgreement == null) {
        break missingId;
      }

      id = R.id.setting_rl_version;
      RelativeLayout settingRlVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingRlVersion == null) {
        break missingId;
      }

      id = R.id.setting_tv_cancel_account;
      TextView settingTvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingTvCancelAccount == null) {
        break missingId;
      }

      id = R.id.setting_tv_exit_account;
      TextView settingTvExitAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingTvExitAccount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException, even after every child was found.
      return new ActivitySettingBinding((LinearLayout) rootView, settingRlAbout, settingRlClean,
          settingRlFeedback, settingRlPrivacyProtection, settingRlUpgradeVersion,
          settingRlUserAgreement, settingRlVersion, settingTvCancelAccount, settingTvExitAccount);
    }
    // getResourceName turns the numeric ID into its full name in the form package:id/name, so if
    // setting_rl_clean were the first one missing, the message would name that view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
