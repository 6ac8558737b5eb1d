/*
 * Binds the activity_feedback layout. inflate creates the view tree, and bind finds two TextViews,
 * two EditTexts and one ImageView by id beneath a RelativeLayout root and wraps them in a holder
 * with final public fields. Any missing id stops bind with a NullPointerException naming that id,
 * so a returned holder never has a null field.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, matching the cast that bind applies to the inflated
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fbContentLabel;

  @NonNull
  public final EditText fbContentTxt;

  @NonNull
  public final TextView fbTitleLabel;

  @NonNull
  public final EditText fbTitleTxt;

  @NonNull
  public final ImageView reBg;

  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull TextView fbContentLabel,
      @NonNull EditText fbContentTxt, @NonNull TextView fbTitleLabel, @NonNull EditText fbTitleTxt,
      @NonNull ImageView reBg) {
    this.rootView = rootView;
    this.fbContentLabel = fbContentLabel;
    this.fbContentTxt = fbContentTxt;
    this.fbTitleLabel = fbTitleLabel;
    this.fbTitleTxt = fbTitleTxt;
    this.reBg = reBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView after it does the
    // attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Five lookups run in field order, and one null result breaks to the throw below. If both
    // EditTexts are missing, the message reports fb_content_txt, the earlier one.
    missingId: {
      id = R.id.fb_content_label;
      TextView fbContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (fbContentLabel == null) {
        break missingId;
      }

      id = R.id.fb_content_txt;
      EditText fbContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (fbContentTxt == null) {
        break missingId;
      }

      id = R.id.fb_title_label;
      TextView fbTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (fbTitleLabel == null) {
        break missingId;
      }

      id = R.id.fb_title_txt;
      EditText fbTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (fbTitleTxt == null) {
        break missingId;
      }

      id = R.id.re_bg;
      ImageView reBg = ViewBindings.findChildViewById(rootView, id);
      if (reBg == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((RelativeLayout) rootView, fbContentLabel, fbContentTxt,
          fbTitleLabel, fbTitleTxt, reBg);
    }
    // Converts the last id assigned, which is the one that failed, into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
