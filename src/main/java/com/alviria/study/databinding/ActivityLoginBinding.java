/*
 * Gives typed access to the nine child views of layout activity_login under a RelativeLayout root.
 * inflate builds the tree and delegates to bind. bind finds each child by id, casts it to the
 * declared field type and passes all of them to the private constructor, so every public field is
 * non-null once an instance exists. Callers that already have an inflated tree call bind directly.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout loginMainLl;

  @NonNull
  public final RadioButton reLoginBtn;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegist;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etPwd, @NonNull ImageView ivBg, @NonNull ImageView ivIcon,
      @NonNull LinearLayout loginMainLl, @NonNull RadioButton reLoginBtn,
      @NonNull TextView tvForget, @NonNull TextView tvLogin, @NonNull TextView tvRegist) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.loginMainLl = loginMainLl;
    this.reLoginBtn = reLoginBtn;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
    this.tvRegist = tvRegist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach, so no parent layout params are generated
   * for the root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching; the explicit addView below does it
    // instead, and only on request.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    // Lookups run in field order from et_account to tv_regist, and only the first missing view is
    // reported. With et_pwd and iv_bg both absent, the block breaks at et_pwd with id equal to
    // R.id.et_pwd, and iv_bg is never checked.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.login_main_ll;
      LinearLayout loginMainLl = ViewBindings.findChildViewById(rootView, id);
      if (loginMainLl == null) {
        break missingId;
      }

      id = R.id.re_login_btn;
      RadioButton reLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (reLoginBtn == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvRegist == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here even when all nine children exist.
      return new ActivityLoginBinding((RelativeLayout) rootView, etAccount, etPwd, ivBg, ivIcon,
          loginMainLl, reLoginBtn, tvForget, tvLogin, tvRegist);
    }
    // getResourceName turns the numeric id back into its resource name, so the exception message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
