/*
 * Gives typed access to the activity_word_link layout: countdown and score texts, a grid, start
 * and refresh buttons, and an inner RelativeLayout. bind is the single place that resolves them,
 * and both inflate overloads end there. The private constructor is reached only once all six
 * lookups succeed, so no field of a built instance is null.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityWordLinkBinding implements ViewBinding {
  /**
   * Unlike the public fields, this is not looked up by ID; it is the view given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView wlLinkCountdownText;

  @NonNull
  public final GridLayout wlLinkGridLayout;

  @NonNull
  public final Button wlLinkRefreshButton;

  @NonNull
  public final TextView wlLinkScoreText;

  @NonNull
  public final Button wlLinkStartButton;

  @NonNull
  public final RelativeLayout wlRelativeLayout;

  private ActivityWordLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView wlLinkCountdownText, @NonNull GridLayout wlLinkGridLayout,
      @NonNull Button wlLinkRefreshButton, @NonNull TextView wlLinkScoreText,
      @NonNull Button wlLinkStartButton, @NonNull RelativeLayout wlRelativeLayout) {
    this.rootView = rootView;
    this.wlLinkCountdownText = wlLinkCountdownText;
    this.wlLinkGridLayout = wlLinkGridLayout;
    this.wlLinkRefreshButton = wlLinkRefreshButton;
    this.wlLinkScoreText = wlLinkScoreText;
    this.wlLinkStartButton = wlLinkStartButton;
    this.wlRelativeLayout = wlRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand below, so bind always receives the
    // layout root rather than the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_word_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordLinkBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Lookups run in the order listed, and the first to return null stops the rest. A layout
    // lacking both buttons therefore reports only wl_link_refresh_button.
    missingId: {
      id = R.id.wl_link_countdown_text;
      TextView wlLinkCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (wlLinkCountdownText == null) {
        break missingId;
      }

      id = R.id.wl_link_grid_layout;
      GridLayout wlLinkGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (wlLinkGridLayout == null) {
        break missingId;
      }

      id = R.id.wl_link_refresh_button;
      Button wlLinkRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (wlLinkRefreshButton == null) {
        break missingId;
      }

      id = R.id.wl_link_score_text;
      TextView wlLinkScoreText = ViewBindings.findChildViewById(rootView, id);
      if (wlLinkScoreText == null) {
        break missingId;
      }

      id = R.id.wl_link_start_button;
      Button wlLinkStartButton = ViewBindings.findChildViewById(rootView, id);
      if (wlLinkStartButton == null) {
        break missingId;
      }

      id = R.id.wl_relative_layout;
      // The inner wl_relative_layout is a descendant found by ID, so it is a different view from
      // the root, even though both are RelativeLayouts.
      RelativeLayout wlRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wlRelativeLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // children were found.
      return new ActivityWordLinkBinding((RelativeLayout) rootView, wlLinkCountdownText,
          wlLinkGridLayout, wlLinkRefreshButton, wlLinkScoreText, wlLinkStartButton,
          wlRelativeLayout);
    }
    // id still holds the ID whose lookup failed; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
