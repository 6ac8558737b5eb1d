/*
 * Wraps the activity_word_review layout, whose root is a RelativeLayout, and looks up no child
 * views. bind casts the given root once and stores it twice, as the private root and as the public
 * main field, so both refer to the same object. inflate builds the tree, adds it to parent only
 * when asked, and passes it to bind.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alviria.study.R;

public final class ActivityWordReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, since bind assigns both from one cast.
   */
  @NonNull
  public final RelativeLayout main;

  private ActivityWordReviewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_word_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordReviewBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a binding with a null root would be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout's root is not a RelativeLayout.
    RelativeLayout main = (RelativeLayout) rootView;

    return new ActivityWordReviewBinding((RelativeLayout) rootView, main);
  }
}
