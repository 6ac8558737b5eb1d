/*
 * Binds the personal_center layout to typed fields so callers can reach its child views without
 * their own lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up every required child by id in a fixed order and, only when all are found, passes them
 * to the private constructor. If any child is absent, bind stops at that id and throws
 * NullPointerException naming it, so a partly filled binding is never returned. The root must be a
 * RelativeLayout, because bind casts it to one.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;
import com.alviria.study.widget.WebImageView;

/**
 * Instances are immutable after construction and can only be created through bind, since the
 * constructor is private.
 */
public final class PersonalCenterBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, only cast, and is exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is a final reference set once in the constructor, and bind has already
   * rejected null for every one, so callers need no null checks.
   */
  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView l5Iv;

  @NonNull
  public final ImageView l7Iv;

  @NonNull
  public final LinearLayout llGrade;

  @NonNull
  public final LinearLayout llNickAge;

  @NonNull
  public final ImageView pc0Iv;

  @NonNull
  public final TextView pc0LeftName;

  @NonNull
  public final ImageView pc1Iv;

  @NonNull
  public final ImageView pc1Iv1;

  @NonNull
  public final TextView pc1LeftName;

  @NonNull
  public final TextView pc1LeftName1;

  @NonNull
  public final ImageView pc2Iv;

  @NonNull
  public final TextView pc2LeftName;

  @NonNull
  public final ImageView pc3Iv;

  @NonNull
  public final TextView pc3LeftName;

  @NonNull
  public final ImageView pc4Iv;

  @NonNull
  public final TextView pc4LeftName;

  /**
   * Typed as WebImageView, so bind throws ClassCastException rather than the missing-view error if
   * the layout places a different view class under pc_iv_avatar.
   */
  @NonNull
  public final WebImageView pcIvAvatar;

  @NonNull
  public final ImageView pcMyWithdrawalImage;

  @NonNull
  public final ImageView pcRedBagImage;

  @NonNull
  public final RelativeLayout pcRlBuyVip;

  @NonNull
  public final RelativeLayout pcRlGoldCoinDetails;

  @NonNull
  public final RelativeLayout pcRlMineBills;

  @NonNull
  public final RelativeLayout pcRlMineFans;

  @NonNull
  public final RelativeLayout pcRlMineMsg;

  @NonNull
  public final RelativeLayout pcRlMineRedBag;

  @NonNull
  public final RelativeLayout pcRlMineWithdrawal;

  @NonNull
  public final RelativeLayout pcRlSecuritySettings;

  @NonNull
  public final RelativeLayout pcRlSystemSetting;

  @NonNull
  public final TextView pcTvTitle;

  @NonNull
  public final ImageView pcWyWithdrawalIv;

  @NonNull
  public final TextView pcWyWithdrawalLeftName;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSignName;

  /**
   * Parameters must stay in the same order as the call in bind: many share a type, so a swapped
   * pair would still compile but wire the wrong views to the fields.
   */
  private PersonalCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSex,
      @NonNull ImageView l5Iv, @NonNull ImageView l7Iv, @NonNull LinearLayout llGrade,
      @NonNull LinearLayout llNickAge, @NonNull ImageView pc0Iv, @NonNull TextView pc0LeftName,
      @NonNull ImageView pc1Iv, @NonNull ImageView pc1Iv1, @NonNull TextView pc1LeftName,
      @NonNull TextView pc1LeftName1, @NonNull ImageView pc2Iv, @NonNull TextView pc2LeftName,
      @NonNull ImageView pc3Iv, @NonNull TextView pc3LeftName, @NonNull ImageView pc4Iv,
      @NonNull TextView pc4LeftName, @NonNull WebImageView pcIvAvatar,
      @NonNull ImageView pcMyWithdrawalImage, @NonNull ImageView pcRedBagImage,
      @NonNull RelativeLayout pcRlBuyVip, @NonNull RelativeLayout pcRlGoldCoinDetails,
      @NonNull RelativeLayout pcRlMineBills, @NonNull RelativeLayout pcRlMineFans,
      @NonNull RelativeLayout pcRlMineMsg, @NonNull RelativeLayout pcRlMineRedBag,
      @NonNull RelativeLayout pcRlMineWithdrawal, @NonNull RelativeLayout pcRlSecuritySettings,
      @NonNull RelativeLayout pcRlSystemSetting, @NonNull TextView pcTvTitle,
      @NonNull ImageView pcWyWithdrawalIv, @NonNull TextView pcWyWithdrawalLeftName,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvAge, @NonNull TextView tvLeftName,
      @NonNull TextView tvMoney, @NonNull TextView tvNickname, @NonNull TextView tvSignName) {
    this.rootView = rootView;
    this.ivSex = ivSex;
    this.l5Iv = l5Iv;
    this.l7Iv = l7Iv;
    this.llGrade = llGrade;
    this.llNickAge = llNickAge;
    this.pc0Iv = pc0Iv;
    this.pc0LeftName = pc0LeftName;
    this.pc1Iv = pc1Iv;
    this.pc1Iv1 = pc1Iv1;
    this.pc1LeftName = pc1LeftName;
    this.pc1LeftName1 = pc1LeftName1;
    this.pc2Iv = pc2Iv;
    this.pc2LeftName = pc2LeftName;
    this.pc3Iv = pc3Iv;
    this.pc3LeftName = pc3LeftName;
    this.pc4Iv = pc4Iv;
    this.pc4LeftName = pc4LeftName;
    this.pcIvAvatar = pcIvAvatar;
    this.pcMyWithdrawalImage = pcMyWithdrawalImage;
    this.pcRedBagImage = pcRedBagImage;
    this.pcRlBuyVip = pcRlBuyVip;
    this.pcRlGoldCoinDetails = pcRlGoldCoinDetails;
    this.pcRlMineBills = pcRlMineBills;
    this.pcRlMineFans = pcRlMineFans;
    this.pcRlMineMsg = pcRlMineMsg;
    this.pcRlMineRedBag = pcRlMineRedBag;
    this.pcRlMineWithdrawal = pcRlMineWithdrawal;
    this.pcRlSecuritySettings = pcRlSecuritySettings;
    this.pcRlSystemSetting = pcRlSystemSetting;
    this.pcTvTitle = pcTvTitle;
    this.pcWyWithdrawalIv = pcWyWithdrawalIv;
    this.pcWyWithdrawalLeftName = pcWyWithdrawalLeftName;
    this.rlTop = rlTop;
    this.tvAge = tvAge;
    this.tvLeftName = tvLeftName;
    this.tvMoney = tvMoney;
    this.tvNickname = tvNickname;
    this.tvSignName = tvSignName;
  }

  /**
   * Returns the root with its concrete RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the layout_
   * attributes on the layout's root element are not applied and the returned root is detached.
   */
  @NonNull
  public static PersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is used by the inflater only to build LayoutParams for the root. When
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static PersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false because passing true would make inflate return parent itself,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent whenever attachToParent was
    // true.
    return bind(root);
  }

  /**
   * Accepts an already inflated personal_center root. Throws NullPointerException when a required
   * child is absent, and ClassCastException when the root or a child has an unexpected class.
   */
  @NonNull
  public static PersonalCenterBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the shared error code below. id is
    // assigned before each lookup, so after a break it still holds the id that failed. Example: if
    // iv_sex and l5_iv are found but l7_iv is not, the third check breaks with id equal to
    // R.id.l7_iv.
    missingId: {
      id = R.id.iv_sex;
      // findChildViewById is generic, so the declared local type selects the view class. A view of
      // another class under this id makes the assignment throw ClassCastException instead of
      // taking the null path.
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.l5_iv;
      ImageView l5Iv = ViewBindings.findChildViewById(rootView, id);
      if (l5Iv == null) {
        break missingId;
      }

      id = R.id.l7_iv;
      ImageView l7Iv = ViewBindings.findChildViewById(rootView, id);
      if (l7Iv == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      // llGrade and llNickAge are the only LinearLayout lookups, so those two ids must resolve to
      // a LinearLayout or a subclass of it.
      LinearLayout llGrade = ViewBindings.findChildViewById(rootView, id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.ll_nick_age;
      LinearLayout llNickAge = ViewBindings.findChildViewById(rootView, id);
      if (llNickAge == null) {
        break missingId;
      }

      id = R.id.pc_0_iv;
      ImageView pc0Iv = ViewBindings.findChildViewById(rootView, id);
      if (pc0Iv == null) {
        break missingId;
      }

      id = R.id.pc_0_left_name;
      TextView pc0LeftName = ViewBindings.findChildViewById(rootView, id);
      if (pc0LeftName == null) {
        break missingId;
      }

      id = R.id.pc_1_iv;
      ImageView pc1Iv = ViewBindings.findChildViewById(rootView, id);
      if (pc1Iv == null) {
        break missingId;
      }

      id = R.id.pc_1_iv1;
      ImageView pc1Iv1 = ViewBindings.findChildViewById(rootView, id);
      if (pc1Iv1 == null) {
        break missingId;
      }

      id = R.id.pc_1_left_name;
      TextView pc1LeftName = ViewBindings.findChildViewById(rootView, id);
      if (pc1LeftName == null) {
        break missingId;
      }

      id = R.id.pc_1_left_name1;
      TextView pc1LeftName1 = ViewBindings.findChildViewById(rootView, id);
      if (pc1LeftName1 == null) {
        break missingId;
      }

      id = R.id.pc_2_iv;
      ImageView pc2Iv = ViewBindings.findChildViewById(rootView, id);
      if (pc2Iv == null) {
        break missingId;
      }

      id = R.id.pc_2_left_name;
      TextView pc2LeftName = ViewBindings.findChildViewById(rootView, id);
      if (pc2LeftName == null) {
        break missingId;
      }

      id = R.id.pc_3_iv;
      ImageView pc3Iv = ViewBindings.findChildViewById(rootView, id);
      if (pc3Iv == null) {
        break missingId;
      }

      id = R.id.pc_3_left_name;
      TextView pc3LeftName = ViewBindings.findChildViewById(rootView, id);
      if (pc3LeftName == null) {
        break missingId;
      }

      id = R.id.pc_4_iv;
      ImageView pc4Iv = ViewBindings.findChildViewById(rootView, id);
      if (pc4Iv == null) {
        break missingId;
      }

      id = R.id.pc_4_left_name;
      TextView pc4LeftName = ViewBindings.findChildViewById(rootView, id);
      if (pc4LeftName == null) {
        break missingId;
      }

      id = R.id.pc_iv_avatar;
      WebImageView pcIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pcIvAvatar == null) {
        break missingId;
      }

      id = R.id.pc_my_withdrawal_image;
      ImageView pcMyWithdrawalImage = ViewBindings.findChildViewById(rootView, id);
      if (pcMyWithdrawalImage == null) {
        break missingId;
      }

      id = R.id.pc_red_bag_image;
      ImageView pcRedBagImage = ViewBindings.findChildViewById(rootView, id);
      if (pcRedBagImage == null) {
        break missingId;
      }

      // Lookups run in field-name order, and that order decides which id is named when several are
      // absent. Reordering these blocks changes the reported id.
      id = R.id.pc_rl_buy_vip;
      RelativeLayout pcRlBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (pcRlBuyVip == null) {
        break missingId;
      }

      id = R.id.pc_rl_gold_coin_details;
      RelativeLayout pcRlGoldCoinDetails = ViewBindings.findChildViewById(rootView, id);
      if (pcRlGoldCoinDetails == null) {
        break missingId;
      }

      id = R.id.pc_rl_mine_bills;
      RelativeLayout pcRlMineBills = ViewBindings.findChildViewById(rootView, id);
      if (pcRlMineBills == null) {
        break missingId;
      }

      id = R.id.pc_rl_mine_fans;
      RelativeLayout pcRlMineFans = ViewBindings.findChildViewById(rootView, id);
      if (pcRlMineFans == null) {
        break missingId;
      }

      id = R.id.pc_rl_mine_msg;
      RelativeLayout pcRlMineMsg = ViewBindings.findChildViewById(rootView, id);
      if (pcRlMineMsg == null) {
        break missingId;
      }

      id = R.id.pc_rl_mine_red_bag;
      RelativeLayout pcRlMineRedBag = ViewBindings.findChildViewById(rootView, id);
      if (pcRlMineRedBag == null) {
        break missingId;
      }

      id = R.id.pc_rl_mine_withdrawal;
      RelativeLayout pcRlMineWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (pcRlMineWithdrawal == null) {
        break missingId;
      }

      id = R.id.pc_rl_security_settings;
      RelativeLayout pcRlSecuritySettings = ViewBindings.findChildViewById(rootView, id);
      if (pcRlSecuritySettings == null) {
        break missingId;
      }

      id = R.id.pc_rl_system_setting;
      RelativeLayout pcRlSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (pcRlSystemSetting == null) {
        break missingId;
      }

      id = R.id.pc_tv_title;
      TextView pcTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (pcTvTitle == null) {
        break missingId;
      }

      id = R.id.pc_wy_withdrawal_iv;
      ImageView pcWyWithdrawalIv = ViewBindings.findChildViewById(rootView, id);
      if (pcWyWithdrawalIv == null) {
        break missingId;
      }

      id = R.id.pc_wy_withdrawal_left_name;
      TextView pcWyWithdrawalLeftName = ViewBindings.findChildViewById(rootView, id);
      if (pcWyWithdrawalLeftName == null) {
        break missingId;
      }

      // rl_top is searched for by id like any other child, so a missing rl_top is reported through
      // the same break.
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // This is the last check. Once it passes, every local is non-null and the constructor call
      // below can run.
      id = R.id.tv_sign_name;
      TextView tvSignName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child was found. So a wrong root
      // type surfaces as ClassCastException only when all ids are present.
      return new PersonalCenterBinding((RelativeLayout) rootView, ivSex, l5Iv, l7Iv, llGrade,
          llNickAge, pc0Iv, pc0LeftName, pc1Iv, pc1Iv1, pc1LeftName, pc1LeftName1, pc2Iv,
          pc2LeftName, pc3Iv, pc3LeftName, pc4Iv, pc4LeftName, pcIvAvatar, pcMyWithdrawalImage,
          pcRedBagImage, pcRlBuyVip, pcRlGoldCoinDetails, pcRlMineBills, pcRlMineFans, pcRlMineMsg,
          pcRlMineRedBag, pcRlMineWithdrawal, pcRlSecuritySettings, pcRlSystemSetting, pcTvTitle,
          pcWyWithdrawalIv, pcWyWithdrawalLeftName, rlTop, tvAge, tvLeftName, tvMoney, tvNickname,
          tvSignName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, e.g. one ending in id/tv_money when tv_money was the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a missing view must catch this exception around bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
