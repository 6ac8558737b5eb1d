/*
 * Wraps the activity_home_gv_item layout. An ImageView, a TextView and an inner LinearLayout are
 * looked up by id under a LinearLayout root and held in final fields. inflate builds the tree and
 * passes the root to bind. bind throws a NullPointerException naming the first of the three ids it
 * cannot find, so a returned holder is always complete.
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

public final class ActivityHomeGvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainHomeGridviewItemIv;

  @NonNull
  public final TextView mainHomeGridviewItemTv;

  @NonNull
  public final LinearLayout mainHomeMenuItemLl;

  private ActivityHomeGvItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainHomeGridviewItemIv, @NonNull TextView mainHomeGridviewItemTv,
      @NonNull LinearLayout mainHomeMenuItemLl) {
    this.rootView = rootView;
    this.mainHomeGridviewItemIv = mainHomeGridviewItemIv;
    this.mainHomeGridviewItemTv = mainHomeGridviewItemTv;
    this.mainHomeMenuItemLl = mainHomeMenuItemLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeGvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeGvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. With attachToParent true the root is added
    // to parent afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.activity_home_gv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeGvItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.main_home_gridview_item_iv;
      ImageView mainHomeGridviewItemIv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeGridviewItemIv == null) {
        break missingId;
      }

      id = R.id.main_home_gridview_item_tv;
      TextView mainHomeGridviewItemTv = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeGridviewItemTv == null) {
        break missingId;
      }

      id = R.id.main_home_menu_item_ll;
      // The root and this inner LinearLayout are separate views. This one must be a descendant of
      // rootView, since the lookup does not check rootView itself.
      LinearLayout mainHomeMenuItemLl = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeMenuItemLl == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null. The cast requires a LinearLayout
      // root.
      return new ActivityHomeGvItemBinding((LinearLayout) rootView, mainHomeGridviewItemIv,
          mainHomeGridviewItemTv, mainHomeMenuItemLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
