/*
 * Binds the activity_elist_item layout, which exposes no child views: the holder only wraps its
 * LinearLayout root, and both inflate overloads pass the inflated tree through bind.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alviria.study.R;

public final class ActivityElistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityElistItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_elist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElistItemBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only check is on the root itself. A null root fails here with
    // the message rootView, and a root that is not a LinearLayout fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityElistItemBinding((LinearLayout) rootView);
  }
}
