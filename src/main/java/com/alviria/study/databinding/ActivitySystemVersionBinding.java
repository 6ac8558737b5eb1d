/*
 * Binds the activity_system_version layout, a RelativeLayout holding two ImageViews and one
 * TextView, to final fields. inflate builds the tree and calls bind, which resolves re_bg, re_icon
 * and sys_version_tv_text in that order. Binding stops at the first missing view with an exception
 * naming it; otherwise the three views and the root go into a new instance.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivitySystemVersionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reBg;

  @NonNull
  public final ImageView reIcon;

  @NonNull
  public final TextView sysVersionTvText;

  private ActivitySystemVersionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView reBg,
      @NonNull ImageView reIcon, @NonNull TextView sysVersionTvText) {
    this.rootView = rootView;
    this.reBg = reBg;
    this.reIcon = reIcon;
    this.sysVersionTvText = sysVersionTvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; when attachToParent is true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.activity_system_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemVersionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so if re_icon and sys_version_tv_text were both
    // missing, the break after re_icon leaves id pointing at re_icon and the message names it.
    missingId: {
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

      id = R.id.sys_version_tv_text;
      TextView sysVersionTvText = ViewBindings.findChildViewById(rootView, id);
      if (sysVersionTvText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise it throws ClassCastException after all
      // three children were found.
      return new ActivitySystemVersionBinding((RelativeLayout) rootView, reBg, reIcon,
          sysVersionTvText);
    }
    // getResourceName produces a name of the form package:id/name, which is appended to the
    // message so the failure identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
