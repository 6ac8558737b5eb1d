/*
 * Binds the activity_course_category_col layout to its three TextViews. inflate builds the tree
 * and always passes it to bind, which looks up each TextView by id under the root. bind then
 * returns a holder of final references, or throws naming the first id that is absent. The root
 * must be a LinearLayout, because bind casts it to that type.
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

public final class ActivityCourseCategoryColBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseColNameTv;

  @NonNull
  public final TextView courseColTotalClsTv;

  @NonNull
  public final TextView courseColTotalWordsTv;

  /**
   * Private, so the checked path through bind is the only way to build a holder; each argument is
   * stored as given.
   */
  private ActivityCourseCategoryColBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseColNameTv, @NonNull TextView courseColTotalClsTv,
      @NonNull TextView courseColTotalWordsTv) {
    this.rootView = rootView;
    this.courseColNameTv = courseColNameTv;
    this.courseColTotalClsTv = courseColTotalClsTv;
    this.courseColTotalWordsTv = courseColTotalWordsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCategoryColBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCategoryColBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_course_category_col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCategoryColBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Lookups run in field order, and the first null exits the block and falls through to the
    // throw, so later ids are never searched.
    missingId: {
      id = R.id.course_col_name_tv;
      TextView courseColNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseColNameTv == null) {
        break missingId;
      }

      id = R.id.course_col_total_cls_tv;
      TextView courseColTotalClsTv = ViewBindings.findChildViewById(rootView, id);
      if (courseColTotalClsTv == null) {
        break missingId;
      }

      id = R.id.course_col_total_words_tv;
      TextView courseColTotalWordsTv = ViewBindings.findChildViewById(rootView, id);
      if (courseColTotalWordsTv == null) {
        break missingId;
      }

      return new ActivityCourseCategoryColBinding((LinearLayout) rootView, courseColNameTv,
          courseColTotalClsTv, courseColTotalWordsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
