/*
 * Binds layout activity_service1, whose LinearLayout root must contain a GridView with id
 * service_gv. Inflate builds the tree and calls bind. Bind either returns a binding holding the
 * root and the GridView, or throws naming the missing id.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityService1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView serviceGv;

  private ActivityService1Binding(@NonNull LinearLayout rootView, @NonNull GridView serviceGv) {
    this.rootView = rootView;
    this.serviceGv = serviceGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityService1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityService1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout, not the parent, is returned and handed
    // to bind. Attaching, if requested, is done separately just below.
    View root = inflater.inflate(R.layout.activity_service1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityService1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single lookup, the block only ever breaks with id set to R.id.service_gv.
    missingId: {
      id = R.id.service_gv;
      GridView serviceGv = ViewBindings.findChildViewById(rootView, id);
      if (serviceGv == null) {
        break missingId;
      }

      // Reached only when the GridView was found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityService1Binding((LinearLayout) rootView, serviceGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
