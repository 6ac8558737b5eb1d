/*
 * Binds the item_forum_edit_tab layout, a LinearLayout root with one TextView. Both inflate
 * overloads hand their root to bind. bind requires that single child, throwing with its resource
 * name if it is absent, and otherwise wraps root and child in a new instance.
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

public final class ItemForumEditTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemEditTvTitle;

  private ItemForumEditTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemEditTvTitle) {
    this.rootView = rootView;
    this.itemEditTvTitle = itemEditTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumEditTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumEditTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false here, parent only provides layout parameters. The branch below
    // attaches the root when requested and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_forum_edit_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumEditTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // There is one lookup, so reaching the code after this block always means item_edit_tv_title
    // was missing.
    missingId: {
      id = R.id.item_edit_tv_title;
      TextView itemEditTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemEditTvTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ItemForumEditTabBinding((LinearLayout) rootView, itemEditTvTitle);
    }
    // Produces a message ending in id/item_edit_tv_title, taken from the package:type/name form
    // returned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
