/*
 * Gives typed access to layout activity_mine_msg, a LinearLayout root whose one required child is
 * the PullToRefreshListView ptrlv_mine_msg_list. inflate builds the tree and hands it to bind.
 * bind finds the list and wraps it with the root in a new instance, or throws a
 * NullPointerException naming the id.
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

public final class ActivityMineMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView ptrlvMineMsgList;

  /**
   * Private, so instances are made only by bind, after the list lookup has succeeded.
   */
  private ActivityMineMsgBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView ptrlvMineMsgList) {
    this.rootView = rootView;
    this.ptrlvMineMsgList = ptrlvMineMsgList;
  }

  /**
   * Returns the LinearLayout passed to bind, which is the top of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityMineMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineMsgBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.

    int id;
    missingId: {
      id = R.id.ptrlv_mine_msg_list;
      PullToRefreshListView ptrlvMineMsgList = ViewBindings.findChildViewById(rootView, id);
      if (ptrlvMineMsgList == null) {
        break missingId;
      }

      return new ActivityMineMsgBinding((LinearLayout) rootView, ptrlvMineMsgList);
    }
    // getResourceName converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
