/*
 * Binds the activity_register layout, a RelativeLayout root with twelve required views: six
 * EditText fields, two ImageViews, two TextViews, a RadioButton and a Button. inflate builds the
 * tree and passes its root to bind, which looks the twelve views up one by one in the order of the
 * constructor's parameters. bind creates a holder only when all are found; the first absent view
 * stops the search, and bind throws an exception naming it. Callers read the fields directly and
 * use getRoot for the whole tree.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

/**
 * Every field is final and set once by the private constructor, so an instance always refers to
 * the same twelve views.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText reAccount;

  @NonNull
  public final ImageView reBg;

  @NonNull
  public final EditText reEmail;

  @NonNull
  public final ImageView reIcon;

  @NonNull
  public final EditText reInvitationCode0;

  @NonNull
  public final TextView reLogin;

  @NonNull
  public final EditText reNickName;

  @NonNull
  public final EditText rePwd;

  @NonNull
  public final TextView reRegister;

  @NonNull
  public final RadioButton reRegisterBtn;

  @NonNull
  public final Button reValidCodeBtn;

  @NonNull
  public final EditText reValidCodeEt;

  /**
   * Parameters come in the same order as bind's lookups, and bind passes them by position.
   * Reordering one side without the other would mix up same-typed views such as the six EditText
   * fields.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull EditText reAccount,
      @NonNull ImageView reBg, @NonNull EditText reEmail, @NonNull ImageView reIcon,
      @NonNull EditText reInvitationCode0, @NonNull TextView reLogin, @NonNull EditText reNickName,
      @NonNull EditText rePwd, @NonNull TextView reRegister, @NonNull RadioButton reRegisterBtn,
      @NonNull Button reValidCodeBtn, @NonNull EditText reValidCodeEt) {
    this.rootView = rootView;
    this.reAccount = reAccount;
    this.reBg = reBg;
    this.reEmail = reEmail;
    this.reIcon = reIcon;
    this.reInvitationCode0 = reInvitationCode0;
    this.reLogin = reLogin;
    this.reNickName = reNickName;
    this.rePwd = rePwd;
    this.reRegister = reRegister;
    this.reRegisterBtn = reRegisterBtn;
    this.reValidCodeBtn = reValidCodeBtn;
    this.reValidCodeEt = reValidCodeEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching waits for the flag check below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    // If re_email and re_pwd are both absent, the search breaks at re_email, the third lookup, so
    // the message names re_email and re_pwd is never tried.
    missingId: {
      id = R.id.re_account;
      EditText reAccount = ViewBindings.findChildViewById(rootView, id);
      if (reAccount == null) {
        break missingId;
      }

      id = R.id.re_bg;
      ImageView reBg = ViewBindings.findChildViewById(rootView, id);
      if (reBg == null) {
        break missingId;
      }

      id = R.id.re_email;
      EditText reEmail = ViewBindings.findChildViewById(rootView, id);
      if (reEmail == null) {
        break missingId;
      }

      id = R.id.re_icon;
      ImageView reIcon = ViewBindings.findChildViewById(rootView, id);
      if (reIcon == null) {
        break missingId;
      }

      id = R.id.re_invitation_code0;
      EditText reInvitationCode0 = ViewBindings.findChildViewById(rootView, id);
      if (reInvitationCode0 == null) {
        break missingId;
      }

      id = R.id.re_login;
      TextView reLogin = ViewBindings.findChildViewById(rootView, id);
      if (reLogin == null) {
        break missingId;
      }

      id = R.id.re_nick_name;
      EditText reNickName = ViewBindings.findChildViewById(rootView, id);
      if (reNickName == null) {
        break missingId;
      }

      id = R.id.re_pwd;
      EditText rePwd = ViewBindings.findChildViewById(rootView, id);
      if (rePwd == null) {
        break missingId;
      }

      id = R.id.re_register;
      TextView reRegister = ViewBindings.findChildViewById(rootView, id);
      if (reRegister == null) {
        break missingId;
      }

      id = R.id.re_register_btn;
      // The lookup's result type comes from this declaration, so a view with this id that is not a
      // RadioButton makes the assignment throw ClassCastException.
      RadioButton reRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (reRegisterBtn == null) {
        break missingId;
      }

      id = R.id.re_valid_code_btn;
      Button reValidCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (reValidCodeBtn == null) {
        break missingId;
      }

      id = R.id.re_valid_code_et;
      EditText reValidCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (reValidCodeEt == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast needs a RelativeLayout.
      return new ActivityRegisterBinding((RelativeLayout) rootView, reAccount, reBg, reEmail,
          reIcon, reInvitationCode0, reLogin, reNickName, rePwd, reRegister, reRegisterBtn,
          reValidCodeBtn, reValidCodeEt);
    }
    // id holds the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
