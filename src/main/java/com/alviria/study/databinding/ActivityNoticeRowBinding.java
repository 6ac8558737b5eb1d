/*
 * Binds the activity_notice_row layout, a LinearLayout holding three text views. inflate builds
 * the tree and hands its root to bind, which looks up mfr_date_limit_tv, mfr_rcount_tv and
 * mfr_title_tv in that order. All three must be present for a holder to be returned, and the first
 * one absent ends the search with an exception naming it.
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

public final class ActivityNoticeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mfrDateLimitTv;

  @NonNull
  public final TextView mfrRcountTv;

  @NonNull
  public final TextView mfrTitleTv;

  private ActivityNoticeRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mfrDateLimitTv, @NonNull TextView mfrRcountTv,
      @NonNull TextView mfrTitleTv) {
    this.rootView = rootView;
    this.mfrDateLimitTv = mfrDateLimitTv;
    this.mfrRcountTv = mfrRcountTv;
    this.mfrTitleTv = mfrTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has nothing to build layout parameters from, so layout_
    // attributes on the layout's root are not applied; pass a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView below keeps the attach step under the
    // caller's flag.
    View root = inflater.inflate(R.layout.activity_notice_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeRowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.mfr_date_limit_tv;
      TextView mfrDateLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrDateLimitTv == null) {
        break missingId;
      }

      id = R.id.mfr_rcount_tv;
      TextView mfrRcountTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrRcountTv == null) {
        break missingId;
      }

      id = R.id.mfr_title_tv;
      TextView mfrTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrTitleTv == null) {
        break missingId;
      }

      // Argument order matches the constructor, which takes the views in lookup order.
      return new ActivityNoticeRowBinding((LinearLayout) rootView, mfrDateLimitTv, mfrRcountTv,
          mfrTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
