/*
 * Binds the image_zoom_dialog layout: a RelativeLayout root with two buttons, an ImageView, a
 * ProgressBar, a ViewSwitcher and a plain View. Both inflate overloads end in bind, which looks up
 * the six children by id in a fixed order. The instance is constructed only when all six are
 * found. The first absent child makes bind throw, so every field of a returned instance is
 * non-null.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ImageZoomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imagezoomdialogImage;

  @NonNull
  public final ProgressBar imagezoomdialogProgress;

  @NonNull
  public final ViewSwitcher imagezoomdialogViewSwitcher;

  @NonNull
  public final View view1;

  private ImageZoomDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnSave, @NonNull ImageView imagezoomdialogImage,
      @NonNull ProgressBar imagezoomdialogProgress,
      @NonNull ViewSwitcher imagezoomdialogViewSwitcher, @NonNull View view1) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.imagezoomdialogImage = imagezoomdialogImage;
    this.imagezoomdialogProgress = imagezoomdialogProgress;
    this.imagezoomdialogViewSwitcher = imagezoomdialogViewSwitcher;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageZoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageZoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call so parent only sets layout parameters; actual attaching, if
    // requested, happens next and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.image_zoom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageZoomDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is set before every lookup, so after a break it names the first missing child. The
    // children are checked in field order, and later ones are skipped once one is missing.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imagezoomdialog_image;
      ImageView imagezoomdialogImage = ViewBindings.findChildViewById(rootView, id);
      if (imagezoomdialogImage == null) {
        break missingId;
      }

      id = R.id.imagezoomdialog_progress;
      ProgressBar imagezoomdialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (imagezoomdialogProgress == null) {
        break missingId;
      }

      // The view under this id must be a ViewSwitcher; another type throws ClassCastException on
      // assignment instead of reaching the missing-view report.
      id = R.id.imagezoomdialog_view_switcher;
      ViewSwitcher imagezoomdialogViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (imagezoomdialogViewSwitcher == null) {
        break missingId;
      }

      // Typed only as View, so this lookup accepts a view of any type and fails only when the id
      // is absent.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, or ClassCastException is thrown after all
      // six lookups have succeeded.
      return new ImageZoomDialogBinding((RelativeLayout) rootView, btnClose, btnSave,
          imagezoomdialogImage, imagezoomdialogProgress, imagezoomdialogViewSwitcher, view1);
    }
    // The message uses the package:type/name form, for example ending in
    // id/imagezoomdialog_progress when the progress bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
