/*
 * Wraps the activity_red_bag layout, a RelativeLayout whose one required child is an ImageView.
 * inflate builds the tree and forwards its root to bind. bind finds the image view by id and
 * returns a holder of the root and the image, or throws naming the absent id.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityRedBagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView redBagImageView;

  private ActivityRedBagBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView redBagImageView) {
    this.rootView = rootView;
    this.redBagImageView = redBagImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_red_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedBagBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.red_bag_image_view;
      ImageView redBagImageView = ViewBindings.findChildViewById(rootView, id);
      if (redBagImageView == null) {
        break missingId;
      }

      return new ActivityRedBagBinding((RelativeLayout) rootView, redBagImageView);
    }
    // getResourceName gives the full resource name of id, which still holds red_bag_image_view,
    // the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
