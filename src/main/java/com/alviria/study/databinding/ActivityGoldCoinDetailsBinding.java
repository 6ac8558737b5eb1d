/*
 * Holds the activity_gold_coin_details layout, whose LinearLayout root wraps a single
 * pull-to-refresh list found by id. inflate builds the tree and delegates to bind. bind fails with
 * a NullPointerException naming ptrlv_user_score_log_list if that list is absent, so a returned
 * holder always has both fields set.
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

public final class ActivityGoldCoinDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView ptrlvUserScoreLogList;

  private ActivityGoldCoinDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView ptrlvUserScoreLogList) {
    this.rootView = rootView;
    this.ptrlvUserScoreLogList = ptrlvUserScoreLogList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldCoinDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldCoinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than by the inflater, and bind then runs on the
    // root the same way in both cases. With attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_gold_coin_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldCoinDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.ptrlv_user_score_log_list;
      PullToRefreshListView ptrlvUserScoreLogList = ViewBindings.findChildViewById(rootView, id);
      if (ptrlvUserScoreLogList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Another top element type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ActivityGoldCoinDetailsBinding((LinearLayout) rootView, ptrlvUserScoreLogList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
