/*
 * Binds the dialog_one_item layout, a LinearLayout root with two TextViews. inflate builds the
 * tree and calls bind, which finds both children by id and keeps them in public final fields, or
 * throws NullPointerException naming the first missing id.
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

public final class DialogOneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * Uses the id item1_tv, which the dialog_two_item binding also uses; each binding only searches
   * below its own root.
   */
  @NonNull
  public final TextView item1Tv;

  private DialogOneItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView item1Tv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.item1Tv = item1Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // cancel_tv is checked before item1_tv, so it is the one reported if both are absent.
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

      // Needs the root to be a LinearLayout, or this cast throws ClassCastException.
      return new DialogOneItemBinding((LinearLayout) rootView, cancelTv, item1Tv);
    }
    // Resolves the missing id to a name such as "<package>:id/item1_tv" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
