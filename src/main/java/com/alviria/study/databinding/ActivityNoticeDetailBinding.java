/*
 * Binds the activity_notice_detail layout, rooted in a RelativeLayout, to one text view and two
 * image views. inflate builds the tree and forwards its root to bind. bind looks the three views
 * up in a fixed order and either returns a holder of all of them or throws for the first one
 * absent.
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

public final class ActivityNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noticeContentTv;

  @NonNull
  public final ImageView reBg;

  @NonNull
  public final ImageView reIcon;

  /**
   * Private, so the only way to get an instance is bind, which passes only views it has found
   * non-null.
   */
  private ActivityNoticeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noticeContentTv, @NonNull ImageView reBg, @NonNull ImageView reIcon) {
    this.rootView = rootView;
    this.noticeContentTv = noticeContentTv;
    this.reBg = reBg;
    this.reIcon = reIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    // If re_bg and re_icon are both absent, the check stops at re_bg with id still set to it, so
    // the error names re_bg and re_icon is never looked up.
    missingId: {
      id = R.id.notice_content_tv;
      TextView noticeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeContentTv == null) {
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

      // Reached only when all three lookups succeed; the root must be a RelativeLayout or the cast
      // fails.
      return new ActivityNoticeDetailBinding((RelativeLayout) rootView, noticeContentTv, reBg,
          reIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
