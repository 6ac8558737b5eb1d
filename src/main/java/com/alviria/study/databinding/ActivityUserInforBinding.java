/*
 * Binds the activity_user_infor layout, a RelativeLayout holding two ImageViews, a Spinner, a
 * title and submit TextView, and pairs of label TextViews and EditText inputs. inflate creates the
 * tree and calls bind, which resolves all thirteen children by ID in a fixed order and throws on
 * the first one absent. Only when every lookup succeeds does it build the instance through the
 * private constructor, so every public field is non-null. getRoot returns the bound
 * RelativeLayout.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityUserInforBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reBg;

  @NonNull
  public final ImageView reIcon;

  @NonNull
  public final Spinner spinnerLocation;

  @NonNull
  public final TextView uiBirthdayLabel;

  @NonNull
  public final EditText uiBirthdayTxt;

  @NonNull
  public final TextView uiNickNameLabel;

  @NonNull
  public final EditText uiNickNameTxt;

  @NonNull
  public final TextView uiQqNumLabel;

  @NonNull
  public final EditText uiQqNumTxt;

  /**
   * Typed as TextView, so the view carrying ui_submit_btn must be a TextView or a subclass of it,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView uiSubmitBtn;

  @NonNull
  public final TextView uiTitleLabel;

  @NonNull
  public final TextView uiUserDescLabel;

  @NonNull
  public final EditText uiUserDescTxt;

  /**
   * Private, so only bind can create instances, and only after confirming each view exists.
   */
  private ActivityUserInforBinding(@NonNull RelativeLayout rootView, @NonNull ImageView reBg,
      @NonNull ImageView reIcon, @NonNull Spinner spinnerLocation,
      @NonNull TextView uiBirthdayLabel, @NonNull EditText uiBirthdayTxt,
      @NonNull TextView uiNickNameLabel, @NonNull EditText uiNickNameTxt,
      @NonNull TextView uiQqNumLabel, @NonNull EditText uiQqNumTxt, @NonNull TextView uiSubmitBtn,
      @NonNull TextView uiTitleLabel, @NonNull TextView uiUserDescLabel,
      @NonNull EditText uiUserDescTxt) {
    this.rootView = rootView;
    this.reBg = reBg;
    this.reIcon = reIcon;
    this.spinnerLocation = spinnerLocation;
    this.uiBirthdayLabel = uiBirthdayLabel;
    this.uiBirthdayTxt = uiBirthdayTxt;
    this.uiNickNameLabel = uiNickNameLabel;
    this.uiNickNameTxt = uiNickNameTxt;
    this.uiQqNumLabel = uiQqNumLabel;
    this.uiQqNumTxt = uiQqNumTxt;
    this.uiSubmitBtn = uiSubmitBtn;
    this.uiTitleLabel = uiTitleLabel;
    this.uiUserDescLabel = uiUserDescLabel;
    this.uiUserDescTxt = uiUserDescTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInforBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order below decides which ID is reported: id is set just before each search, so
    // after a break it holds the first missing one. For example, if both spinner_location and
    // ui_qq_num_txt were absent, the error would name spinner_location.
    missingId: {
      id = R.id.re_bg;
      ImageView reBg = ViewBindings.findChildViewById(rootView, id);
      if (reBg == null) {
        break missingId;
      }

      id = R.id.re_icon;
      ImageView reIcon = ViewBindings.findChildViewById(rootView, id);
      if (reIcon == null) {
        break missingId;
      }

      id = R.id.spinner_location;
      Spinner spinnerLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocation == null) {
        break missingId;
      }

      id = R.id.ui_birthday_label;
      TextView uiBirthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (uiBirthdayLabel == null) {
        break missingId;
      }

      // Each EditText lookup is checked separately from its label, so a layout that keeps the
      // label but drops the input still fails here.
      id = R.id.ui_birthday_txt;
      EditText uiBirthdayTxt = ViewBindings.findChildViewById(rootView, id);
      if (uiBirthdayTxt == null) {
        break missingId;
      }

      id = R.id.ui_nickName_label;
      TextView uiNickNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (uiNickNameLabel == null) {
        break missingId;
      }

      id = R.id.ui_nickName_txt;
      EditText uiNickNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (uiNickNameTxt == null) {
        break missingId;
      }

      id = R.id.ui_qq_num_label;
      TextView uiQqNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (uiQqNumLabel == null) {
        break missingId;
      }

      id = R.id.ui_qq_num_txt;
      EditText uiQqNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (uiQqNumTxt == null) {
        break missingId;
      }

      id = R.id.ui_submit_btn;
      TextView uiSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (uiSubmitBtn == null) {
        break missingId;
      }

      id = R.id.ui_title_label;
      TextView uiTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (uiTitleLabel == null) {
        break missingId;
      }

      id = R.id.ui_user_desc_label;
      TextView uiUserDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (uiUserDescLabel == null) {
        break missingId;
      }

      id = R.id.ui_user_desc_txt;
      EditText uiUserDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (uiUserDescTxt == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several neighbouring
      // parameters share a type (TextView, EditText), so a swapped pair would still compile but
      // would store the wrong views in the fields.
      return new ActivityUserInforBinding((RelativeLayout) rootView, reBg, reIcon, spinnerLocation,
          uiBirthdayLabel, uiBirthdayTxt, uiNickNameLabel, uiNickNameTxt, uiQqNumLabel, uiQqNumTxt,
          uiSubmitBtn, uiTitleLabel, uiUserDescLabel, uiUserDescTxt);
    }
    // getResourceName yields a name like package:id/ui_title_label, so the message names the view
    // rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
