/*
 * Binds the activity_splash layout, a RelativeLayout with two ImageViews, to final fields. inflate
 * builds the tree and defers to bind, which resolves fs_us_icon and then fullscreen_content. The
 * first view not found stops binding with an exception carrying its resource name; otherwise both
 * views are stored with the root in a new instance.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fsUsIcon;

  @NonNull
  public final ImageView fullscreenContent;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fsUsIcon,
                                @NonNull ImageView fullscreenContent) {
    this.rootView = rootView;
    this.fsUsIcon = fsUsIcon;
    this.fullscreenContent = fullscreenContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; a true attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so if both images are missing the error names fs_us_icon,
    // because id is never advanced past the first failure.
    missingId: {
      id = R.id.fs_us_icon;
      ImageView fsUsIcon = ViewBindings.findChildViewById(rootView, id);
      if (fsUsIcon == null) {
        break missingId;
      }

      id = R.id.fullscreen_content;
      ImageView fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new ActivitySplashBinding((RelativeLayout) rootView, fsUsIcon, fullscreenContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
