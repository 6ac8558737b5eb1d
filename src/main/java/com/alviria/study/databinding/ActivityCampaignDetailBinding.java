/*
 * Gives typed access to the activity_campaign_detail layout: a RelativeLayout root with four text
 * views and two image views. Creation always ends in bind, which resolves each required child by
 * id in declaration order. It either builds the binding or throws NullPointerException with the
 * resource name of the first id not found.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityCampaignDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView campaignActiveDateTv;

  @NonNull
  public final TextView campaignAddressTv;

  @NonNull
  public final TextView campaignContentTv;

  @NonNull
  public final TextView campaignSignTv;

  @NonNull
  public final ImageView reBg;

  @NonNull
  public final ImageView reIcon;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private ActivityCampaignDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView campaignActiveDateTv, @NonNull TextView campaignAddressTv,
      @NonNull TextView campaignContentTv, @NonNull TextView campaignSignTv,
      @NonNull ImageView reBg, @NonNull ImageView reIcon) {
    this.rootView = rootView;
    this.campaignActiveDateTv = campaignActiveDateTv;
    this.campaignAddressTv = campaignAddressTv;
    this.campaignContentTv = campaignContentTv;
    this.campaignSignTv = campaignSignTv;
    this.reBg = reBg;
    this.reIcon = reIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; attachment is done below only when asked,
    // so root is always the inflated layout's own root.
    View root = inflater.inflate(R.layout.activity_campaign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves id at the failing value before breaking out, so the code after the
    // block knows which view was missing.
    missingId: {
      id = R.id.campaign_active_date_tv;
      TextView campaignActiveDateTv = ViewBindings.findChildViewById(rootView, id);
      if (campaignActiveDateTv == null) {
        break missingId;
      }

      id = R.id.campaign_address_tv;
      TextView campaignAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (campaignAddressTv == null) {
        break missingId;
      }

      id = R.id.campaign_content_tv;
      TextView campaignContentTv = ViewBindings.findChildViewById(rootView, id);
      if (campaignContentTv == null) {
        break missingId;
      }

      id = R.id.campaign_sign_tv;
      TextView campaignSignTv = ViewBindings.findChildViewById(rootView, id);
      if (campaignSignTv == null) {
        break missingId;
      }

      // re_bg and re_icon are resolved last, so a missing campaign text view is reported before
      // them.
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

      // The RelativeLayout cast fails with ClassCastException if bind gets a root of another type.
      return new ActivityCampaignDetailBinding((RelativeLayout) rootView, campaignActiveDateTv,
          campaignAddressTv, campaignContentTv, campaignSignTv, reBg, reIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
