/*
 * Binds the activity_forget layout, whose ten child views are two ImageViews, two Buttons, four
 * EditTexts and two TextViews under a RelativeLayout root. inflate turns the layout resource into
 * views and passes the root to bind. bind finds each child by id in a fixed order and either
 * returns a holder with every field set or throws naming the first id it could not find. Callers
 * read the public final fields directly and get the root from getRoot.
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

public final class ActivityForgetBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; every public field is a view that bind found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView forgetImageBg;

  @NonNull
  public final ImageView forgetImageIcon;

  @NonNull
  public final Button forgetLoginBtn;

  @NonNull
  public final EditText forgetLoginNameEt;

  @NonNull
  public final EditText forgetNewPassOkEt;

  @NonNull
  public final TextView forgetTvLogin;

  @NonNull
  public final TextView forgetTvRegister;

  @NonNull
  public final EditText forgetUserNewPassEt;

  @NonNull
  public final Button forgetValidCodeBtn;

  @NonNull
  public final EditText forgetValidCodeEt;

  /**
   * Takes the root plus all ten views in the order bind finds them. It only stores references and
   * does no checks, relying on bind to have rejected nulls.
   */
  private ActivityForgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView forgetImageBg,
      @NonNull ImageView forgetImageIcon, @NonNull Button forgetLoginBtn,
      @NonNull EditText forgetLoginNameEt, @NonNull EditText forgetNewPassOkEt,
      @NonNull TextView forgetTvLogin, @NonNull TextView forgetTvRegister,
      @NonNull EditText forgetUserNewPassEt, @NonNull Button forgetValidCodeBtn,
      @NonNull EditText forgetValidCodeEt) {
    this.rootView = rootView;
    this.forgetImageBg = forgetImageBg;
    this.forgetImageIcon = forgetImageIcon;
    this.forgetLoginBtn = forgetLoginBtn;
    this.forgetLoginNameEt = forgetLoginNameEt;
    this.forgetNewPassOkEt = forgetNewPassOkEt;
    this.forgetTvLogin = forgetTvLogin;
    this.forgetTvRegister = forgetTvRegister;
    this.forgetUserNewPassEt = forgetUserNewPassEt;
    this.forgetValidCodeBtn = forgetValidCodeBtn;
    this.forgetValidCodeEt = forgetValidCodeEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the next step through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws even though the root may already
    // have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Breaking out of this block is the only exit on failure, and it leaves id holding the id that
    // failed. For example, if forget_valid_code_btn is absent, the eight earlier lookups succeed,
    // id stays at R.id.forget_valid_code_btn, and forget_valid_code_et is never searched.
    missingId: {
      id = R.id.forget_image_bg;
      ImageView forgetImageBg = ViewBindings.findChildViewById(rootView, id);
      if (forgetImageBg == null) {
        break missingId;
      }

      id = R.id.forget_image_icon;
      ImageView forgetImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (forgetImageIcon == null) {
        break missingId;
      }

      id = R.id.forget_login_btn;
      Button forgetLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetLoginBtn == null) {
        break missingId;
      }

      id = R.id.forget_login_name_et;
      EditText forgetLoginNameEt = ViewBindings.findChildViewById(rootView, id);
      if (forgetLoginNameEt == null) {
        break missingId;
      }

      id = R.id.forget_new_pass_ok_et;
      EditText forgetNewPassOkEt = ViewBindings.findChildViewById(rootView, id);
      if (forgetNewPassOkEt == null) {
        break missingId;
      }

      id = R.id.forget_tv_login;
      TextView forgetTvLogin = ViewBindings.findChildViewById(rootView, id);
      if (forgetTvLogin == null) {
        break missingId;
      }

      id = R.id.forget_tv_register;
      TextView forgetTvRegister = ViewBindings.findChildViewById(rootView, id);
      if (forgetTvRegister == null) {
        break missingId;
      }

      id = R.id.forget_user_new_pass_et;
      EditText forgetUserNewPassEt = ViewBindings.findChildViewById(rootView, id);
      if (forgetUserNewPassEt == null) {
        break missingId;
      }

      id = R.id.forget_valid_code_btn;
      Button forgetValidCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetValidCodeBtn == null) {
        break missingId;
      }

      id = R.id.forget_valid_code_et;
      EditText forgetValidCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (forgetValidCodeEt == null) {
        break missingId;
      }

      return new ActivityForgetBinding((RelativeLayout) rootView, forgetImageBg, forgetImageIcon,
          forgetLoginBtn, forgetLoginNameEt, forgetNewPassOkEt, forgetTvLogin, forgetTvRegister,
          forgetUserNewPassEt, forgetValidCodeBtn, forgetValidCodeEt);
    }
    // The resource name puts a readable id in the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
