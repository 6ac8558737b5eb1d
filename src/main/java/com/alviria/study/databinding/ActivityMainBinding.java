/*
 * Gives typed access to layout activity_main: a RelativeLayout root, four Button children, a
 * RelativeLayout held in fragmentContainer and a LinearLayout held in mainBottomLl. inflate
 * creates the tree and passes it to bind. bind finds each child by id in field order and fails on
 * the first one that is absent; otherwise it builds the instance through the private constructor.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btBbs;

  @NonNull
  public final Button btHome;

  @NonNull
  public final Button btMe;

  @NonNull
  public final Button btService;

  /**
   * Found by its own id under the root, so it is a separate view from getRoot() even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final LinearLayout mainBottomLl;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btBbs,
      @NonNull Button btHome, @NonNull Button btMe, @NonNull Button btService,
      @NonNull RelativeLayout fragmentContainer, @NonNull LinearLayout mainBottomLl) {
    this.rootView = rootView;
    this.btBbs = btBbs;
    this.btHome = btHome;
    this.btMe = btMe;
    this.btService = btService;
    this.fragmentContainer = fragmentContainer;
    this.mainBottomLl = mainBottomLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws NullPointerException after
   * inflation has already run.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    // Example: with bt_me absent, bt_bbs and bt_home are found and the block breaks at bt_me, so
    // the message names bt_me. bt_service and the two layouts are never looked up.
    missingId: {
      id = R.id.bt_bbs;
      // findChildViewById returns a generic type, so a view with this id that is not a Button
      // fails with ClassCastException at this assignment rather than with the missing-view error.
      Button btBbs = ViewBindings.findChildViewById(rootView, id);
      if (btBbs == null) {
        break missingId;
      }

      id = R.id.bt_home;
      Button btHome = ViewBindings.findChildViewById(rootView, id);
      if (btHome == null) {
        break missingId;
      }

      id = R.id.bt_me;
      Button btMe = ViewBindings.findChildViewById(rootView, id);
      if (btMe == null) {
        break missingId;
      }

      id = R.id.bt_service;
      Button btService = ViewBindings.findChildViewById(rootView, id);
      if (btService == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_bottom_ll;
      LinearLayout mainBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomLl == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, btBbs, btHome, btMe, btService,
          fragmentContainer, mainBottomLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
