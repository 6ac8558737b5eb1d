/*
 * Holds the activity_home_gv_low_item layout: a WebImageView and a TextView found by id under a
 * RelativeLayout root. inflate creates the tree and delegates to bind. bind checks the image first
 * and the text second and throws a NullPointerException naming the first missing id, so no holder
 * is built with a null field.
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
import com.alviria.study.widget.WebImageView;

public final class ActivityHomeGvLowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebImageView homeGvLowItemIv;

  @NonNull
  public final TextView homeGvLowItemTv;

  private ActivityHomeGvLowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull WebImageView homeGvLowItemIv, @NonNull TextView homeGvLowItemTv) {
    this.rootView = rootView;
    this.homeGvLowItemIv = homeGvLowItemIv;
    this.homeGvLowItemTv = homeGvLowItemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeGvLowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeGvLowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The root is added to parent afterwards only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_gv_low_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeGvLowItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.home_gv_low_item_iv;
      // A view with this id that is not a WebImageView fails here with a ClassCastException, not
      // the missing-view error.
      WebImageView homeGvLowItemIv = ViewBindings.findChildViewById(rootView, id);
      if (homeGvLowItemIv == null) {
        break missingId;
      }

      id = R.id.home_gv_low_item_tv;
      TextView homeGvLowItemTv = ViewBindings.findChildViewById(rootView, id);
      if (homeGvLowItemTv == null) {
        break missingId;
      }

      // Reached only when both views were found. The root must be a RelativeLayout for this cast.
      return new ActivityHomeGvLowItemBinding((RelativeLayout) rootView, homeGvLowItemIv,
          homeGvLowItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
