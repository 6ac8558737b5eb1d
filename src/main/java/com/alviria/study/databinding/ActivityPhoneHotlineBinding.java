/*
 * Wraps the activity_phone_hotline layout: a LinearLayout root with one pull-to-refresh list view
 * under it. inflate creates the tree and passes the root to bind, which fetches the list by id and
 * builds the holder. If the list is absent, bind throws instead of returning a partial holder.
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

public final class ActivityPhoneHotlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null in an instance, because bind throws before construction when the view is absent.
   */
  @NonNull
  public final PullToRefreshListView ptrlvHotlineList;

  private ActivityPhoneHotlineBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView ptrlvHotlineList) {
    this.rootView = rootView;
    this.ptrlvHotlineList = ptrlvHotlineList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneHotlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneHotlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_hotline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneHotlineBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that failed.
      id = R.id.ptrlv_hotline_list;
      PullToRefreshListView ptrlvHotlineList = ViewBindings.findChildViewById(rootView, id);
      if (ptrlvHotlineList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityPhoneHotlineBinding((LinearLayout) rootView, ptrlvHotlineList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
