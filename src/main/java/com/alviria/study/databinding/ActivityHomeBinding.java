/*
 * Gives typed access to the activity_home layout. Ten child views are found by id under a
 * LinearLayout root and kept in final fields: two FrameLayouts, two LinearLayouts, two ImageViews,
 * two TextViews and two GridViews. inflate creates the tree and passes its root to bind, which
 * alone builds instances through the private constructor. The lookups run one at a time in
 * declaration order, and the first missing id stops the block and is thrown as a
 * NullPointerException. Callers therefore get either a fully filled holder or no holder at all.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout homeCenterFrameLayout;

  @NonNull
  public final FrameLayout homeCenterFrameLayout2;

  @NonNull
  public final LinearLayout homeCenterLayout;

  @NonNull
  public final LinearLayout homeCenterLowLayout;

  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final TextView homeLost;

  @NonNull
  public final ImageView homeLowImage;

  @NonNull
  public final TextView homeLowLost;

  @NonNull
  public final GridView mainHomeFeatureGv;

  @NonNull
  public final GridView mainHomeGv;

  private ActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout homeCenterFrameLayout, @NonNull FrameLayout homeCenterFrameLayout2,
      @NonNull LinearLayout homeCenterLayout, @NonNull LinearLayout homeCenterLowLayout,
      @NonNull ImageView homeImage, @NonNull TextView homeLost, @NonNull ImageView homeLowImage,
      @NonNull TextView homeLowLost, @NonNull GridView mainHomeFeatureGv,
      @NonNull GridView mainHomeGv) {
    this.rootView = rootView;
    this.homeCenterFrameLayout = homeCenterFrameLayout;
    this.homeCenterFrameLayout2 = homeCenterFrameLayout2;
    this.homeCenterLayout = homeCenterLayout;
    this.homeCenterLowLayout = homeCenterLowLayout;
    this.homeImage = homeImage;
    this.homeLost = homeLost;
    this.homeLowImage = homeLowImage;
    this.homeLowLost = homeLowLost;
    this.mainHomeFeatureGv = mainHomeFeatureGv;
    this.mainHomeGv = mainHomeGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root gets no container layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. Attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its id can be reported.
    int id;
    // Example: with home_low_image missing, the six earlier lookups succeed and id is left at
    // R.id.home_low_image. The break skips the constructor and the message reports that name,
    // while the remaining three lookups never run.
    missingId: {
      id = R.id.home_center_frame_layout;
      FrameLayout homeCenterFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeCenterFrameLayout == null) {
        break missingId;
      }

      id = R.id.home_center_frame_layout2;
      FrameLayout homeCenterFrameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (homeCenterFrameLayout2 == null) {
        break missingId;
      }

      id = R.id.home_center_layout;
      LinearLayout homeCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeCenterLayout == null) {
        break missingId;
      }

      id = R.id.home_center_low_layout;
      LinearLayout homeCenterLowLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeCenterLowLayout == null) {
        break missingId;
      }

      id = R.id.home_image;
      ImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.home_lost;
      TextView homeLost = ViewBindings.findChildViewById(rootView, id);
      if (homeLost == null) {
        break missingId;
      }

      id = R.id.home_low_image;
      ImageView homeLowImage = ViewBindings.findChildViewById(rootView, id);
      if (homeLowImage == null) {
        break missingId;
      }

      id = R.id.home_low_lost;
      TextView homeLowLost = ViewBindings.findChildViewById(rootView, id);
      if (homeLowLost == null) {
        break missingId;
      }

      id = R.id.main_home_feature_gv;
      GridView mainHomeFeatureGv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeFeatureGv == null) {
        break missingId;
      }

      id = R.id.main_home_gv;
      GridView mainHomeGv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeGv == null) {
        break missingId;
      }

      // Only reached when all ten views were found. The cast assumes a LinearLayout root and
      // throws ClassCastException otherwise.
      return new ActivityHomeBinding((LinearLayout) rootView, homeCenterFrameLayout,
          homeCenterFrameLayout2, homeCenterLayout, homeCenterLowLayout, homeImage, homeLost,
          homeLowImage, homeLowLost, mainHomeFeatureGv, mainHomeGv);
    }
    // getResourceName maps the stored id to its full package:type/entry name, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
