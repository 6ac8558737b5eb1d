/*
 * Binds the activity_phone_hotline_row layout, a RelativeLayout with two text views. inflate
 * builds the tree and passes its root to bind. bind finds mfr_mobile_tv and then mfr_name_tv,
 * returning a holder of both or throwing for the first one missing.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityPhoneHotlineRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mfrMobileTv;

  @NonNull
  public final TextView mfrNameTv;

  /**
   * Only bind calls this, and it passes views only after checking that each one is non-null.
   */
  private ActivityPhoneHotlineRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mfrMobileTv, @NonNull TextView mfrNameTv) {
    this.rootView = rootView;
    this.mfrMobileTv = mfrMobileTv;
    this.mfrNameTv = mfrNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneHotlineRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneHotlineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters here. Passing attachToParent true with a null
    // parent fails at the addView call with NullPointerException.
    View root = inflater.inflate(R.layout.activity_phone_hotline_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneHotlineRowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.mfr_mobile_tv;
      TextView mfrMobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrMobileTv == null) {
        break missingId;
      }

      // Reached only if mfr_mobile_tv was found. If both views are absent, the error names
      // mfr_mobile_tv, because the search stops at the first gap.
      id = R.id.mfr_name_tv;
      TextView mfrNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrNameTv == null) {
        break missingId;
      }

      return new ActivityPhoneHotlineRowBinding((RelativeLayout) rootView, mfrMobileTv, mfrNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
