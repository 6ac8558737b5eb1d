/*
 * Binds the activity_campaign layout, a LinearLayout root holding one PullToRefreshListView from
 * the pulltorefresh library. inflate creates the layout and passes its root to bind, which finds
 * the list by id or throws NullPointerException naming the missing id.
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

public final class ActivityCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView ptrlvCampaignList;

  private ActivityCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView ptrlvCampaignList) {
    this.rootView = rootView;
    this.ptrlvCampaignList = ptrlvCampaignList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_campaign, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the returned root as the layout's own view, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ptrlv_campaign_list;
      // findChildViewById is generic, so the returned view is cast to PullToRefreshListView at
      // this assignment; a view of another class under this id throws ClassCastException.
      PullToRefreshListView ptrlvCampaignList = ViewBindings.findChildViewById(rootView, id);
      if (ptrlvCampaignList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityCampaignBinding((LinearLayout) rootView, ptrlvCampaignList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
