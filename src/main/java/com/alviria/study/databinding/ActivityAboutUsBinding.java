/*
 * Gives typed access to the views of the activity_about_us layout: a RelativeLayout root holding a
 * text view, two image views and a scroll view. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up each required child by id in a fixed order. It either returns a
 * binding whose fields never change or throws NullPointerException naming the first id it could
 * not find.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutUsContent;

  @NonNull
  public final ImageView aboutUsIcon;

  @NonNull
  public final ScrollView datailBodyScroll;

  @NonNull
  public final ImageView reBg;

  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutUsContent, @NonNull ImageView aboutUsIcon,
      @NonNull ScrollView datailBodyScroll, @NonNull ImageView reBg) {
    this.rootView = rootView;
    this.aboutUsContent = aboutUsContent;
    this.aboutUsIcon = aboutUsIcon;
    this.datailBodyScroll = datailBodyScroll;
    this.reBg = reBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, not the parent, which is
    // what bind needs; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still set to the failing id, which the code
    // after it turns into the error message.
    missingId: {
      id = R.id.about_us_content;
      TextView aboutUsContent = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsContent == null) {
        break missingId;
      }

      id = R.id.about_us_icon;
      ImageView aboutUsIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsIcon == null) {
        break missingId;
      }

      id = R.id.datail_body_scroll;
      ScrollView datailBodyScroll = ViewBindings.findChildViewById(rootView, id);
      if (datailBodyScroll == null) {
        break missingId;
      }

      id = R.id.re_bg;
      ImageView reBg = ViewBindings.findChildViewById(rootView, id);
      if (reBg == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, aboutUsContent, aboutUsIcon,
          datailBodyScroll, reBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
