/*
 * Binds the activity_red_bag_step layout: a RelativeLayout root holding one ImageView and one
 * TextView. inflate builds the tree and hands the root to bind. bind finds the image view and then
 * the text view, and either returns a holder for both or throws for the first absent one.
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

/**
 * Holds direct view references only and keeps no other state, so the views stay tied to the tree
 * they were found in.
 */
public final class ActivityRedBagStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView redBagStepImageView;

  @NonNull
  public final TextView redBagStepTextView;

  private ActivityRedBagStepBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView redBagStepImageView, @NonNull TextView redBagStepTextView) {
    this.rootView = rootView;
    this.redBagStepImageView = redBagStepImageView;
    this.redBagStepTextView = redBagStepTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedBagStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedBagStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching. addView below attaches only when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_red_bag_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedBagStepBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.red_bag_step_image_view;
      ImageView redBagStepImageView = ViewBindings.findChildViewById(rootView, id);
      if (redBagStepImageView == null) {
        break missingId;
      }

      // Each lookup searches the root's children and their subtrees, not the root itself, so an id
      // set on the root would not count.
      id = R.id.red_bag_step_text_view;
      TextView redBagStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (redBagStepTextView == null) {
        break missingId;
      }

      return new ActivityRedBagStepBinding((RelativeLayout) rootView, redBagStepImageView,
          redBagStepTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
