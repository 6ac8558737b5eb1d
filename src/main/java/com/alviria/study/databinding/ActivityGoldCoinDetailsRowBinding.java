/*
 * Binds one row of the activity_gold_coin_details_row layout by looking up four TextViews under a
 * LinearLayout root and keeping them as final fields. inflate creates the tree and passes its root
 * to bind. bind can also be called on its own for a row view that already exists. Lookups run in
 * field order, and the first missing id aborts with a NullPointerException naming it.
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

public final class ActivityGoldCoinDetailsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mfrLoginDateTv;

  @NonNull
  public final TextView mfrScoreTypeTv;

  @NonNull
  public final TextView mfrStatusFlagTv;

  @NonNull
  public final TextView mfrUserScoreTv;

  private ActivityGoldCoinDetailsRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mfrLoginDateTv, @NonNull TextView mfrScoreTypeTv,
      @NonNull TextView mfrStatusFlagTv, @NonNull TextView mfrUserScoreTv) {
    this.rootView = rootView;
    this.mfrLoginDateTv = mfrLoginDateTv;
    this.mfrScoreTypeTv = mfrScoreTypeTv;
    this.mfrStatusFlagTv = mfrStatusFlagTv;
    this.mfrUserScoreTv = mfrUserScoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldCoinDetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldCoinDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The row is attached afterwards by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gold_coin_details_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldCoinDetailsRowBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its id can be reported.
    int id;
    // Example: if mfr_status_flag_tv is absent, the first two lookups succeed and id stays at
    // R.id.mfr_status_flag_tv. The thrown message names that id, and the fourth lookup never runs.
    missingId: {
      id = R.id.mfr_login_date_tv;
      TextView mfrLoginDateTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrLoginDateTv == null) {
        break missingId;
      }

      id = R.id.mfr_score_type_tv;
      TextView mfrScoreTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrScoreTypeTv == null) {
        break missingId;
      }

      id = R.id.mfr_status_flag_tv;
      TextView mfrStatusFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrStatusFlagTv == null) {
        break missingId;
      }

      id = R.id.mfr_user_score_tv;
      TextView mfrUserScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrUserScoreTv == null) {
        break missingId;
      }

      // Reached only after all four TextViews were found. The root must be a LinearLayout for the
      // cast.
      return new ActivityGoldCoinDetailsRowBinding((LinearLayout) rootView, mfrLoginDateTv,
          mfrScoreTypeTv, mfrStatusFlagTv, mfrUserScoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
