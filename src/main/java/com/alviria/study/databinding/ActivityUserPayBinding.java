/*
 * Binds the activity_user_pay layout, a LinearLayout containing one Button, to the final field
 * payV2. inflate builds the tree and calls bind. bind finds payV2 by ID and either wraps it with
 * the root in a new instance or throws with that ID's resource name.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityUserPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button payV2;

  private ActivityUserPayBinding(@NonNull LinearLayout rootView, @NonNull Button payV2) {
    this.rootView = rootView;
    this.payV2 = payV2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done by addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPayBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so reaching the throw after this block means no view with ID payV2
    // exists under rootView.
    missingId: {
      id = R.id.payV2;
      Button payV2 = ViewBindings.findChildViewById(rootView, id);
      if (payV2 == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityUserPayBinding((LinearLayout) rootView, payV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
