/*
 * Binds the activity_sheng_ci_ben layout, a LinearLayout holding one PullToRefreshListView, so
 * callers get that list as a typed final field. inflate creates the tree and passes it to bind.
 * bind finds the list by ID and either wraps it with the root in a new instance or throws with the
 * missing ID's resource name.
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

public final class ActivityShengCiBenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView ptrlvCourseWordNoteList;

  private ActivityShengCiBenBinding(@NonNull LinearLayout rootView,
                                    @NonNull PullToRefreshListView ptrlvCourseWordNoteList) {
    this.rootView = rootView;
    this.ptrlvCourseWordNoteList = ptrlvCourseWordNoteList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShengCiBenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShengCiBenBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters; attaching is done separately below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sheng_ci_ben, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShengCiBenBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has one early exit, so the throw after it runs only
    // when ptrlv_course_word_note_list is absent under rootView.
    missingId: {
      id = R.id.ptrlv_course_word_note_list;
      PullToRefreshListView ptrlvCourseWordNoteList = ViewBindings.findChildViewById(rootView, id);
      if (ptrlvCourseWordNoteList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityShengCiBenBinding((LinearLayout) rootView, ptrlvCourseWordNoteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
