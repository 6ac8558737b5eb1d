/*
 * Gives typed access to layout activity_mine_bills, whose LinearLayout root must hold a
 * PullToRefreshListView with id ptrlv_user_member_bill_list. inflate creates the tree and hands it
 * to bind. bind finds that single child and wraps it with the root, or throws if the child is
 * absent.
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

public final class ActivityMineBillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView ptrlvUserMemberBillList;

  private ActivityMineBillsBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView ptrlvUserMemberBillList) {
    this.rootView = rootView;
    this.ptrlvUserMemberBillList = ptrlvUserMemberBillList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs inflation; the root joins it through addView alone, and only when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityMineBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBillsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.

    int id;
    missingId: {
      id = R.id.ptrlv_user_member_bill_list;
      PullToRefreshListView ptrlvUserMemberBillList = ViewBindings.findChildViewById(rootView, id);
      if (ptrlvUserMemberBillList == null) {
        break missingId;
      }

      // Reached only when the list was found; a root of a type other than LinearLayout throws
      // ClassCastException here.
      return new ActivityMineBillsBinding((LinearLayout) rootView, ptrlvUserMemberBillList);
    }
    // With one lookup, id can only hold R.id.ptrlv_user_member_bill_list when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
