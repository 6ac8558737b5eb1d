/*
 * Gives typed access to layout activity_mine_fans_row: a LinearLayout root with one WebImageView
 * and four TextViews. inflate builds the tree and hands it to bind. bind searches for the five
 * children by id in field order and, only if all are present, passes them with the root to the
 * private constructor. A missing child stops the search and is reported by resource name in a
 * NullPointerException.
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
import com.alviria.study.widget.WebImageView;

public final class ActivityMineFansRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as WebImageView, so the view with id mfr_recommend_image_iv must be of that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final WebImageView mfrRecommendImageIv;

  @NonNull
  public final TextView mfrRecommendLoginLabel;

  @NonNull
  public final TextView mfrRecommendLoginTv;

  @NonNull
  public final TextView mfrRecommendNameLabel;

  @NonNull
  public final TextView mfrRecommendNameTv;

  private ActivityMineFansRowBinding(@NonNull LinearLayout rootView,
      @NonNull WebImageView mfrRecommendImageIv, @NonNull TextView mfrRecommendLoginLabel,
      @NonNull TextView mfrRecommendLoginTv, @NonNull TextView mfrRecommendNameLabel,
      @NonNull TextView mfrRecommendNameTv) {
    this.rootView = rootView;
    this.mfrRecommendImageIv = mfrRecommendImageIv;
    this.mfrRecommendLoginLabel = mfrRecommendLoginLabel;
    this.mfrRecommendLoginTv = mfrRecommendLoginTv;
    this.mfrRecommendNameLabel = mfrRecommendNameLabel;
    this.mfrRecommendNameTv = mfrRecommendNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineFansRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but with false keeps parent layout params on the root without
   * attaching it; the addView step then attaches it only on request.
   */
  @NonNull
  public static ActivityMineFansRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_fans_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineFansRowBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    // Example: if every view is present except mfr_recommend_name_tv, the four earlier lookups
    // succeed, the block breaks at the fifth, and the message names mfr_recommend_name_tv.
    missingId: {
      id = R.id.mfr_recommend_image_iv;
      WebImageView mfrRecommendImageIv = ViewBindings.findChildViewById(rootView, id);
      if (mfrRecommendImageIv == null) {
        break missingId;
      }

      id = R.id.mfr_recommend_login_label;
      TextView mfrRecommendLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (mfrRecommendLoginLabel == null) {
        break missingId;
      }

      id = R.id.mfr_recommend_login_tv;
      TextView mfrRecommendLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrRecommendLoginTv == null) {
        break missingId;
      }

      id = R.id.mfr_recommend_name_label;
      TextView mfrRecommendNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (mfrRecommendNameLabel == null) {
        break missingId;
      }

      id = R.id.mfr_recommend_name_tv;
      TextView mfrRecommendNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrRecommendNameTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMineFansRowBinding((LinearLayout) rootView, mfrRecommendImageIv,
          mfrRecommendLoginLabel, mfrRecommendLoginTv, mfrRecommendNameLabel, mfrRecommendNameTv);
    }
    // No partial result is kept; views already found before the break are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
