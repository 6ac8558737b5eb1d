/*
 * Gives typed access to the activity_campaign_row layout, a LinearLayout root holding six text
 * views. inflate creates the layout, optionally adds it to a parent, and passes its root to bind.
 * bind looks up each child by id and throws NullPointerException naming the first one missing, so
 * a returned binding has all six views set.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityCampaignRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mfrActiveDateTv;

  @NonNull
  public final TextView mfrAddressTv;

  @NonNull
  public final TextView mfrCheckTv;

  @NonNull
  public final TextView mfrIcountTv;

  @NonNull
  public final TextView mfrIlimitTv;

  @NonNull
  public final TextView mfrTitleTv;

  private ActivityCampaignRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mfrActiveDateTv, @NonNull TextView mfrAddressTv,
      @NonNull TextView mfrCheckTv, @NonNull TextView mfrIcountTv,
      @NonNull TextView mfrIlimitTv, @NonNull TextView mfrTitleTv) {
    this.rootView = rootView;
    this.mfrActiveDateTv = mfrActiveDateTv;
    this.mfrAddressTv = mfrAddressTv;
    this.mfrCheckTv = mfrCheckTv;
    this.mfrIcountTv = mfrIcountTv;
    this.mfrIlimitTv = mfrIlimitTv;
    this.mfrTitleTv = mfrTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is created detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent only for layout parameters while
    // still returning the row's own root.
    View root = inflater.inflate(R.layout.activity_campaign_row, parent, false);
    if (attachToParent) {
      // addView on a null parent throws, so a true flag needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out here with id set to that view's id, skipping the
    // remaining lookups.
    missingId: {
      id = R.id.mfr_active_date_tv;
      TextView mfrActiveDateTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrActiveDateTv == null) {
        break missingId;
      }

      id = R.id.mfr_address_tv;
      TextView mfrAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrAddressTv == null) {
        break missingId;
      }

      id = R.id.mfr_check_tv;
      TextView mfrCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrCheckTv == null) {
        break missingId;
      }

      id = R.id.mfr_icount_tv;
      TextView mfrIcountTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrIcountTv == null) {
        break missingId;
      }

      id = R.id.mfr_ilimit_tv;
      TextView mfrIlimitTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrIlimitTv == null) {
        break missingId;
      }

      // mfr_title_tv is checked last, so it is only reported missing when the other five are
      // present.
      id = R.id.mfr_title_tv;
      TextView mfrTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrTitleTv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityCampaignRowBinding((LinearLayout) rootView, mfrActiveDateTv,
          mfrAddressTv, mfrCheckTv, mfrIcountTv, mfrIlimitTv, mfrTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
