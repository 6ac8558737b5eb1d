/*
 * Binds the activity_word_link_failure layout, whose only exposed view is its ConstraintLayout
 * root. bind looks up no children, so it never fails on a missing ID. It only rejects a null view
 * and casts the root.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alviria.study.R;

public final class ActivityWordLinkFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityWordLinkFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordLinkFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, then binds the new root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordLinkFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_word_link_failure, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordLinkFailureBinding bind(@NonNull View rootView) {
    // Casting null succeeds without error, so without this check a binding with a null root and
    // main could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main and the root are the same view; a root of any other type throws ClassCastException
    // here.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityWordLinkFailureBinding((ConstraintLayout) rootView, main);
  }
}
