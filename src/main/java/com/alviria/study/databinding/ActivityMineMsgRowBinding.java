/*
 * Gives typed access to layout activity_mine_msg_row: a LinearLayout root holding two TextViews, a
 * nested LinearLayout and an ImageView. inflate builds the tree and passes it to bind. bind finds
 * the four children by id in field order and gives them, with the root, to the private
 * constructor, or throws a NullPointerException naming the first one that is absent.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityMineMsgRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mineMsgSendDateTv;

  @NonNull
  public final TextView mineMsgTitleTv;

  /**
   * A child found by id msg_item_linearLayout, separate from the root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout msgItemLinearLayout;

  @NonNull
  public final ImageView msgItemReadStatus;

  private ActivityMineMsgRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mineMsgSendDateTv, @NonNull TextView mineMsgTitleTv,
      @NonNull LinearLayout msgItemLinearLayout, @NonNull ImageView msgItemReadStatus) {
    this.rootView = rootView;
    this.mineMsgSendDateTv = mineMsgSendDateTv;
    this.mineMsgTitleTv = mineMsgTitleTv;
    this.msgItemLinearLayout = msgItemLinearLayout;
    this.msgItemReadStatus = msgItemReadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineMsgRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with parent for layout params but not attached by the inflater; addView
   * attaches it only when attachToParent is true.
   */
  @NonNull
  public static ActivityMineMsgRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_msg_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineMsgRowBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    // Example: if only msg_item_read_status is absent, three lookups succeed, the block breaks at
    // the fourth, and the error names msg_item_read_status.
    missingId: {
      id = R.id.mine_msg_send_date_tv;
      TextView mineMsgSendDateTv = ViewBindings.findChildViewById(rootView, id);
      if (mineMsgSendDateTv == null) {
        break missingId;
      }

      id = R.id.mine_msg_title_tv;
      TextView mineMsgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mineMsgTitleTv == null) {
        break missingId;
      }

      id = R.id.msg_item_linearLayout;
      LinearLayout msgItemLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgItemLinearLayout == null) {
        break missingId;
      }

      id = R.id.msg_item_read_status;
      ImageView msgItemReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (msgItemReadStatus == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout, even when all four
      // children have been found.
      return new ActivityMineMsgRowBinding((LinearLayout) rootView, mineMsgSendDateTv,
          mineMsgTitleTv, msgItemLinearLayout, msgItemReadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
