/*
 * Wraps the activity_forum_pub layout in a typed holder. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up ten child views by id and stores them in final
 * fields next to the RelativeLayout root. bind throws rather than build a partial holder, so
 * either entry point returns a holder whose fields are all non-null. Callers that already have an
 * inflated view can call bind directly, and getRoot gives back the top view to display.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityForumPubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView forumEditAlbumGrid;

  @NonNull
  public final ImageButton forumEditCamera;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final ImageView reBg;

  @NonNull
  public final ImageView reIcon;

  @NonNull
  public final LinearLayout viewForumPublishClearwords;

  @NonNull
  public final EditText viewForumPublishContent;

  @NonNull
  public final GridView viewForumPublishLabels;

  @NonNull
  public final TextView viewForumPublishNumberwords;

  @NonNull
  public final EditText viewForumPublishTitle;

  private ActivityForumPubBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView forumEditAlbumGrid, @NonNull ImageButton forumEditCamera,
      @NonNull LinearLayout layoutTab, @NonNull ImageView reBg, @NonNull ImageView reIcon,
      @NonNull LinearLayout viewForumPublishClearwords, @NonNull EditText viewForumPublishContent,
      @NonNull GridView viewForumPublishLabels, @NonNull TextView viewForumPublishNumberwords,
      @NonNull EditText viewForumPublishTitle) {
    this.rootView = rootView;
    this.forumEditAlbumGrid = forumEditAlbumGrid;
    this.forumEditCamera = forumEditCamera;
    this.layoutTab = layoutTab;
    this.reBg = reBg;
    this.reIcon = reIcon;
    this.viewForumPublishClearwords = viewForumPublishClearwords;
    this.viewForumPublishContent = viewForumPublishContent;
    this.viewForumPublishLabels = viewForumPublishLabels;
    this.viewForumPublishNumberwords = viewForumPublishNumberwords;
    this.viewForumPublishTitle = viewForumPublishTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumPubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumPubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always off in this call and is done below by hand, so bind sees the root the same way in
    // both cases.
    View root = inflater.inflate(R.layout.activity_forum_pub, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumPubBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its id can be reported.
    int id;
    // Example: if view_forum_publish_labels is absent, the seven earlier lookups succeed and id is
    // left at R.id.view_forum_publish_labels. The break then skips the constructor and goes to the
    // throw below, and the last two lookups never run.
    missingId: {
      id = R.id.forum_edit_album_grid;
      // findChildViewById searches the views below rootView, not rootView itself. It returns null
      // when nothing there has the id or rootView has no children.
      GridView forumEditAlbumGrid = ViewBindings.findChildViewById(rootView, id);
      if (forumEditAlbumGrid == null) {
        break missingId;
      }

      id = R.id.forum_edit_camera;
      ImageButton forumEditCamera = ViewBindings.findChildViewById(rootView, id);
      if (forumEditCamera == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.re_bg;
      ImageView reBg = ViewBindings.findChildViewById(rootView, id);
      if (reBg == null) {
        break missingId;
      }

      id = R.id.re_icon;
      ImageView reIcon = ViewBindings.findChildViewById(rootView, id);
      if (reIcon == null) {
        break missingId;
      }

      id = R.id.view_forum_publish_clearwords;
      LinearLayout viewForumPublishClearwords = ViewBindings.findChildViewById(rootView, id);
      if (viewForumPublishClearwords == null) {
        break missingId;
      }

      id = R.id.view_forum_publish_content;
      EditText viewForumPublishContent = ViewBindings.findChildViewById(rootView, id);
      if (viewForumPublishContent == null) {
        break missingId;
      }

      id = R.id.view_forum_publish_labels;
      GridView viewForumPublishLabels = ViewBindings.findChildViewById(rootView, id);
      if (viewForumPublishLabels == null) {
        break missingId;
      }

      id = R.id.view_forum_publish_numberwords;
      TextView viewForumPublishNumberwords = ViewBindings.findChildViewById(rootView, id);
      if (viewForumPublishNumberwords == null) {
        break missingId;
      }

      id = R.id.view_forum_publish_title;
      EditText viewForumPublishTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewForumPublishTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast assumes the layout's top
      // element is a RelativeLayout.
      return new ActivityForumPubBinding((RelativeLayout) rootView, forumEditAlbumGrid,
          forumEditCamera, layoutTab, reBg, reIcon, viewForumPublishClearwords,
          viewForumPublishContent, viewForumPublishLabels, viewForumPublishNumberwords,
          viewForumPublishTitle);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the missing view. The exception replaces any return of a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
