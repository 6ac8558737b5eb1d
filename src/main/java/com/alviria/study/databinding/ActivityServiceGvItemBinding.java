/*
 * Binds layout activity_service_gv_item: a RelativeLayout root holding an ImageView, a second
 * RelativeLayout and a TextView. Inflate builds the tree with attachToRoot false and passes the
 * inflated root to bind. Bind looks up the three children in order and either returns a binding
 * with all of them or throws, naming the first absent id.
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

public final class ActivityServiceGvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView serviceGvItemIv;

  /**
   * A RelativeLayout found by id among the root's children. Since the lookup never matches the
   * root itself, this is a different view from the one getRoot() returns.
   */
  @NonNull
  public final RelativeLayout serviceGvItemLl;

  @NonNull
  public final TextView serviceGvItemTv;

  /**
   * Private, so bind is the only place instances are created, and each argument is non-null by
   * then.
   */
  private ActivityServiceGvItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView serviceGvItemIv, @NonNull RelativeLayout serviceGvItemLl,
      @NonNull TextView serviceGvItemTv) {
    this.rootView = rootView;
    this.serviceGvItemIv = serviceGvItemIv;
    this.serviceGvItemLl = serviceGvItemLl;
    this.serviceGvItemTv = serviceGvItemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceGvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceGvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToRoot false makes the call return the
    // inflated RelativeLayout, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.activity_service_gv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceGvItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break carries the failing id. For example, if
    // service_gv_item_iv is found but service_gv_item_ll is not, id equals R.id.service_gv_item_ll
    // and service_gv_item_tv is never checked.
    missingId: {
      id = R.id.service_gv_item_iv;
      ImageView serviceGvItemIv = ViewBindings.findChildViewById(rootView, id);
      if (serviceGvItemIv == null) {
        break missingId;
      }

      id = R.id.service_gv_item_ll;
      RelativeLayout serviceGvItemLl = ViewBindings.findChildViewById(rootView, id);
      if (serviceGvItemLl == null) {
        break missingId;
      }

      id = R.id.service_gv_item_tv;
      TextView serviceGvItemTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceGvItemTv == null) {
        break missingId;
      }

      // Reached only when all three children were found. The root cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivityServiceGvItemBinding((RelativeLayout) rootView, serviceGvItemIv,
          serviceGvItemLl, serviceGvItemTv);
    }
    // getResourceName converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
