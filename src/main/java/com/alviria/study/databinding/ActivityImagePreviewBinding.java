/*
 * Gives typed access to the views of layout activity_image_preview. Either inflate creates the
 * view tree and passes it to bind, or a caller passes an existing tree straight to bind. bind
 * looks up each required child by id in a fixed order, then hands the found views to the private
 * constructor, which stores them in final fields. A missing view ends in a NullPointerException
 * that names it.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alviria.study.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnSave;

  /**
   * Not a child lookup: bind sets this to the root view itself, so this field and getRoot() are
   * the same object.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final ViewPager2 vpPreview;

  private ActivityImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnSave, @NonNull FrameLayout rootLayout, @NonNull TextView tvIndicator,
      @NonNull ViewPager2 vpPreview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.rootLayout = rootLayout;
    this.tvIndicator = tvIndicator;
    this.vpPreview = vpPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated against parent but never attached by the inflater, so parent can supply
   * layout params. It is added only when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ImageButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a FrameLayout, and it runs before
      // the remaining lookups.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.vp_preview;
      ViewPager2 vpPreview = ViewBindings.findChildViewById(rootView, id);
      if (vpPreview == null) {
        break missingId;
      }

      return new ActivityImagePreviewBinding((FrameLayout) rootView, btnBack, btnSave, rootLayout,
          tvIndicator, vpPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
