/*
 * Binds the dialog_two_item layout, a LinearLayout root with three TextViews. inflate builds the
 * tree and passes its root to bind, which resolves cancel_tv, item1_tv and item2_tv in that order
 * and stores them in public final fields. The first id not found ends binding with a
 * NullPointerException carrying its resource name.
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

public final class DialogTwoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView item1Tv;

  /**
   * The only view here that dialog_one_item does not also bind; cancel_tv and item1_tv share ids
   * with that layout.
   */
  @NonNull
  public final TextView item2Tv;

  private DialogTwoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView item1Tv, @NonNull TextView item2Tv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.item1Tv = item1Tv;
    this.item2Tv = item2Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attaching waits for the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first gap; if item1_tv and item2_tv were both missing, only item1_tv
    // would be named.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.item1_tv;
      TextView item1Tv = ViewBindings.findChildViewById(rootView, id);
      if (item1Tv == null) {
        break missingId;
      }

      id = R.id.item2_tv;
      TextView item2Tv = ViewBindings.findChildViewById(rootView, id);
      if (item2Tv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, otherwise ClassCastException is thrown after all
      // lookups succeed.
      return new DialogTwoItemBinding((LinearLayout) rootView, cancelTv, item1Tv, item2Tv);
    }
    // Gives a name such as "<package>:id/item2_tv", so the message shows which required view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
