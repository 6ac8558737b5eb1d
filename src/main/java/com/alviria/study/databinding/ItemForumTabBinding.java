/*
 * Binds the item_forum_tab layout: a LinearLayout root with two ImageViews and a TextView. Both
 * inflate overloads and direct callers end in bind. bind checks the three children by id in a
 * fixed order and builds the instance only when all are present. The first missing one is reported
 * in a NullPointerException, so a returned instance has every field set.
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

public final class ItemForumTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvLine;

  @NonNull
  public final ImageView itemIvTopLine;

  @NonNull
  public final TextView itemTvTitle;

  private ItemForumTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIvLine,
      @NonNull ImageView itemIvTopLine, @NonNull TextView itemTvTitle) {
    this.rootView = rootView;
    this.itemIvLine = itemIvLine;
    this.itemIvTopLine = itemIvTopLine;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, parent shapes only layout parameters. Adding the root to it is
    // left to the branch below, which throws NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.item_forum_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first absent view. Only
    // that view is reported, even if several are missing.
    missingId: {
      id = R.id.item_iv_line;
      ImageView itemIvLine = ViewBindings.findChildViewById(rootView, id);
      if (itemIvLine == null) {
        break missingId;
      }

      id = R.id.item_iv_top_line;
      ImageView itemIvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemIvTopLine == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here, after
      // all three lookups succeed.
      return new ItemForumTabBinding((LinearLayout) rootView, itemIvLine, itemIvTopLine,
          itemTvTitle);
    }
    // getResourceName yields the package:type/name form, so a missing top-line image gives a
    // message ending in id/item_iv_top_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
