/*
 * Gives typed access to layout activity_mine_fans, a LinearLayout root holding one
 * PullToRefreshListView with id mine_fans_list. inflate builds the tree and passes it to bind.
 * bind finds that child and wraps the root and list together, or fails with a NullPointerException
 * naming the id if the child is absent.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alviria.study.R;

public final class ActivityMineFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView mineFansList;

  private ActivityMineFansBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView mineFansList) {
    this.rootView = rootView;
    this.mineFansList = mineFansList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityMineFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineFansBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.mine_fans_list;
      // A view with this id that is not a PullToRefreshListView throws ClassCastException here
      // instead of the missing-view error.
      PullToRefreshListView mineFansList = ViewBindings.findChildViewById(rootView, id);
      if (mineFansList == null) {
        break missingId;
      }

      return new ActivityMineFansBinding((LinearLayout) rootView, mineFansList);
    }
    // Runs only on the break, so id always holds R.id.mine_fans_list here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
