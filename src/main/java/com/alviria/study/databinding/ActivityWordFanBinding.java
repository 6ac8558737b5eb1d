/*
 * Binds the views of the activity_word_fan layout: a countdown text, a game grid, an inner
 * RelativeLayout and a score text, plus the root itself. inflate builds the layout and passes its
 * root to bind. bind checks each child ID in turn and constructs the binding only when none is
 * missing.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityWordFanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because it is taken from the root by a cast, not found
   * by ID.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView wfCountdownText;

  @NonNull
  public final GridLayout wfGameGrid;

  @NonNull
  public final RelativeLayout wfRelativeLayout;

  @NonNull
  public final TextView wfScoreTextTv;

  private ActivityWordFanBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull TextView wfCountdownText, @NonNull GridLayout wfGameGrid,
      @NonNull RelativeLayout wfRelativeLayout, @NonNull TextView wfScoreTextTv) {
    this.rootView = rootView;
    this.main = main;
    this.wfCountdownText = wfCountdownText;
    this.wfGameGrid = wfGameGrid;
    this.wfRelativeLayout = wfRelativeLayout;
    this.wfScoreTextTv = wfScoreTextTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root afterwards keeps the returned view the layout root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_word_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordFanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when all children exist.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.wf_countdown_text;
      TextView wfCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (wfCountdownText == null) {
        break missingId;
      }

      id = R.id.wf_game_grid;
      GridLayout wfGameGrid = ViewBindings.findChildViewById(rootView, id);
      if (wfGameGrid == null) {
        break missingId;
      }

      id = R.id.wf_relative_layout;
      RelativeLayout wfRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wfRelativeLayout == null) {
        break missingId;
      }

      id = R.id.wf_score_text_tv;
      TextView wfScoreTextTv = ViewBindings.findChildViewById(rootView, id);
      if (wfScoreTextTv == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside main, so both fields name one view.
      return new ActivityWordFanBinding((RelativeLayout) rootView, main, wfCountdownText, wfGameGrid,
          wfRelativeLayout, wfScoreTextTv);
    }
    // This line is reached only through a break, with id holding the first ID whose lookup
    // returned null. For example, it names wf_game_grid when the countdown text exists but the
    // grid does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
