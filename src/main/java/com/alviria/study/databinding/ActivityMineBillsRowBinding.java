/*
 * Gives typed access to layout activity_mine_bills_row: a LinearLayout root holding four
 * TextViews. inflate builds the tree and passes it to bind, which looks the four views up by id
 * and hands them to the private constructor. Once an instance exists, all four fields are set and
 * keep referring to the same views.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityMineBillsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mfrCreateBillDateTv;

  @NonNull
  public final TextView mfrMoneyFeeTv;

  @NonNull
  public final TextView mfrStatusTv;

  @NonNull
  public final TextView mfrTitleTv;

  /**
   * Stores the views once; the fields are final, so a binding always refers to the tree it was
   * built from.
   */
  private ActivityMineBillsRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mfrCreateBillDateTv, @NonNull TextView mfrMoneyFeeTv,
      @NonNull TextView mfrStatusTv, @NonNull TextView mfrTitleTv) {
    this.rootView = rootView;
    this.mfrCreateBillDateTv = mfrCreateBillDateTv;
    this.mfrMoneyFeeTv = mfrMoneyFeeTv;
    this.mfrStatusTv = mfrStatusTv;
    this.mfrTitleTv = mfrTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so placing getRoot() into a hierarchy is left to
   * the caller.
   */
  @NonNull
  public static ActivityMineBillsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBillsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_bills_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBillsRowBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    // Checks run in this order: creation date, money fee, status, title. If both the status and
    // title views are absent, the exception names mfr_status_tv, because the block exits before
    // the title view is searched.
    missingId: {
      id = R.id.mfr_create_bill_date_tv;
      TextView mfrCreateBillDateTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrCreateBillDateTv == null) {
        break missingId;
      }

      id = R.id.mfr_money_fee_tv;
      TextView mfrMoneyFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrMoneyFeeTv == null) {
        break missingId;
      }

      id = R.id.mfr_status_tv;
      TextView mfrStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrStatusTv == null) {
        break missingId;
      }

      id = R.id.mfr_title_tv;
      TextView mfrTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mfrTitleTv == null) {
        break missingId;
      }

      return new ActivityMineBillsRowBinding((LinearLayout) rootView, mfrCreateBillDateTv,
          mfrMoneyFeeTv, mfrStatusTv, mfrTitleTv);
    }
    // Reached only by a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
