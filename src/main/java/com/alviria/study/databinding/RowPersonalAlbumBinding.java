/*
 * Binds the row_personal_album layout, whose root must be a FrameLayout and whose only required
 * child is a WebImageView under pic_iv. inflate builds the tree and delegates to bind. bind throws
 * NullPointerException with the resource name when pic_iv is absent, and otherwise wraps the cast
 * root and the image view.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;
import com.alviria.study.widget.WebImageView;

public final class RowPersonalAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebImageView picIv;

  private RowPersonalAlbumBinding(@NonNull FrameLayout rootView, @NonNull WebImageView picIv) {
    this.rootView = rootView;
    this.picIv = picIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPersonalAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPersonalAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_personal_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPersonalAlbumBinding bind(@NonNull View rootView) {
    // Since there is only one lookup, the id is used directly rather than tracked in a variable. A
    // view of another class at pic_iv throws ClassCastException here.
    WebImageView picIv = ViewBindings.findChildViewById(rootView, R.id.pic_iv);
    if (picIv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.pic_iv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowPersonalAlbumBinding((FrameLayout) rootView, picIv);
  }
}
