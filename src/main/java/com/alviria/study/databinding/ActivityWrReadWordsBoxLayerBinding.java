/*
 * Gives typed access to the root of activity_wr_read_words_box_layer, a LinearLayout, and to
 * nothing else. A caller can inflate the layout, which adds it to parent only when attachToParent
 * is true and then calls bind. A caller can also bind an existing root directly.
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

public final class ActivityWrReadWordsBoxLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityWrReadWordsBoxLayerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrReadWordsBoxLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrReadWordsBoxLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to derive layout params here. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_wr_read_words_box_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrReadWordsBoxLayerBinding bind(@NonNull View rootView) {
    // No child lookup here would reject a null root, and a plain cast of null does not throw, so
    // the explicit check is needed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    return new ActivityWrReadWordsBoxLayerBinding((LinearLayout) rootView);
  }
}
