/*
 * Holds the activity_home_ad_layout tree: a LinearLayout root with a FrameLayout, a ViewFlow and a
 * CircleFlowIndicator found by id beneath it. inflate builds the tree and hands its root to bind.
 * bind checks the three views in that order and throws a NullPointerException naming the first
 * absent one, so a returned holder never has a null field.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;
import com.alviria.study.widget.CircleFlowIndicator;
import com.alviria.study.widget.ViewFlow;

public final class ActivityHomeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainHomeLayoutChangeFl;

  @NonNull
  public final ViewFlow mainHomeVf;

  @NonNull
  public final CircleFlowIndicator mainHomeVfi;

  private ActivityHomeAdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainHomeLayoutChangeFl, @NonNull ViewFlow mainHomeVf,
      @NonNull CircleFlowIndicator mainHomeVfi) {
    this.rootView = rootView;
    this.mainHomeLayoutChangeFl = mainHomeLayoutChangeFl;
    this.mainHomeVf = mainHomeVf;
    this.mainHomeVfi = mainHomeVfi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and adds the root by hand afterwards. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_home_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeAdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.main_home_layout_change_fl;
      FrameLayout mainHomeLayoutChangeFl = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeLayoutChangeFl == null) {
        break missingId;
      }

      id = R.id.main_home_vf;
      // The lookup result is cast to the variable's type, so a view with this id that is not a
      // ViewFlow raises a ClassCastException here instead of the missing-view error.
      ViewFlow mainHomeVf = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeVf == null) {
        break missingId;
      }

      id = R.id.main_home_vfi;
      CircleFlowIndicator mainHomeVfi = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeVfi == null) {
        break missingId;
      }

      return new ActivityHomeAdLayoutBinding((LinearLayout) rootView, mainHomeLayoutChangeFl,
          mainHomeVf, mainHomeVfi);
    }
    // Runs only after a break. id then holds the first missing view's id, which getResourceName
    // turns into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
