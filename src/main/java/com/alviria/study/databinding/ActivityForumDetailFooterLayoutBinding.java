/*
 * Binds the activity_forum_detail_footer_layout layout: an ImageButton and the app's
 * MaxByteEditText under a LinearLayout root. Both inflate overloads create the tree and pass it to
 * bind. bind finds the two views by id and returns the holder, or throws naming whichever id is
 * missing first.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;
import com.alviria.study.widget.MaxByteEditText;

public final class ActivityForumDetailFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton comment;

  @NonNull
  public final MaxByteEditText commentContent;

  /**
   * Private; bind is the only caller, and it passes references it has already checked for null.
   */
  private ActivityForumDetailFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton comment, @NonNull MaxByteEditText commentContent) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentContent = commentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumDetailFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumDetailFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and attaching is left to addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forum_detail_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumDetailFooterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // comment is searched before comment_content, so if both are absent the message names comment.
    missingId: {
      id = R.id.comment;
      ImageButton comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_content;
      MaxByteEditText commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after both lookups succeed; a root of another type
      // fails at this point with ClassCastException.
      return new ActivityForumDetailFooterLayoutBinding((LinearLayout) rootView, comment,
          commentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
