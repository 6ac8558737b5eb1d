/*
 * Gives typed access to the activity_buy_vip layout: a RelativeLayout root with a button, four
 * radio buttons, a radio group and two image views. inflate builds the layout and hands its root
 * to bind. bind finds every required child by id and fails with NullPointerException if any is
 * absent, so a returned binding always holds non-null views.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityBuyVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buyVipBtn;

  @NonNull
  public final RadioButton buyVipRadioButton0;

  @NonNull
  public final RadioButton buyVipRadioButton1;

  @NonNull
  public final RadioButton buyVipRadioButton2;

  @NonNull
  public final RadioButton buyVipRadioButton3;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ImageView reBg;

  @NonNull
  public final ImageView reIcon;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityBuyVipBinding(@NonNull RelativeLayout rootView, @NonNull Button buyVipBtn,
      @NonNull RadioButton buyVipRadioButton0, @NonNull RadioButton buyVipRadioButton1,
      @NonNull RadioButton buyVipRadioButton2, @NonNull RadioButton buyVipRadioButton3,
      @NonNull RadioGroup radioGroup, @NonNull ImageView reBg, @NonNull ImageView reIcon) {
    this.rootView = rootView;
    this.buyVipBtn = buyVipBtn;
    this.buyVipRadioButton0 = buyVipRadioButton0;
    this.buyVipRadioButton1 = buyVipRadioButton1;
    this.buyVipRadioButton2 = buyVipRadioButton2;
    this.buyVipRadioButton3 = buyVipRadioButton3;
    this.radioGroup = radioGroup;
    this.reBg = reBg;
    this.reIcon = reIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than here, so inflate returns the layout root for
    // bind instead of the parent.
    View root = inflater.inflate(R.layout.activity_buy_vip, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. If both buy_vip_btn and re_icon were
    // absent, the message would name only buy_vip_btn, since id holds the last value tried.
    missingId: {
      id = R.id.buy_vip_btn;
      Button buyVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyVipBtn == null) {
        break missingId;
      }

      // Each radio button is looked up from the root, not from radioGroup, so the search does not
      // depend on which container holds them.
      id = R.id.buy_vip_radio_button0;
      RadioButton buyVipRadioButton0 = ViewBindings.findChildViewById(rootView, id);
      if (buyVipRadioButton0 == null) {
        break missingId;
      }

      id = R.id.buy_vip_radio_button1;
      RadioButton buyVipRadioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (buyVipRadioButton1 == null) {
        break missingId;
      }

      id = R.id.buy_vip_radio_button2;
      RadioButton buyVipRadioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (buyVipRadioButton2 == null) {
        break missingId;
      }

      id = R.id.buy_vip_radio_button3;
      RadioButton buyVipRadioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (buyVipRadioButton3 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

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

      return new ActivityBuyVipBinding((RelativeLayout) rootView, buyVipBtn, buyVipRadioButton0,
          buyVipRadioButton1, buyVipRadioButton2, buyVipRadioButton3, radioGroup, reBg, reIcon);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
