/*
 * Wraps the activity_notice layout, whose only required child is a pull-to-refresh list view.
 * inflate creates the tree from the layout and passes its root to bind. bind finds the list by id
 * and returns a holder with the root and the list, or throws if the list is absent.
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

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView ptrlvNoticeList;

  private ActivityNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView ptrlvNoticeList) {
    this.rootView = rootView;
    this.ptrlvNoticeList = ptrlvNoticeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException, so the
      // one-argument inflate always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ptrlv_notice_list;
      PullToRefreshListView ptrlvNoticeList = ViewBindings.findChildViewById(rootView, id);
      if (ptrlvNoticeList == null) {
        break missingId;
      }

      return new ActivityNoticeBinding((LinearLayout) rootView, ptrlvNoticeList);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
