/*
 * Binds the em_image_grid_fragment layout, whose root is itself a GridView. Unlike layouts with
 * children, bind does no id lookups here and only casts the given root. As a result, getRoot and
 * gridView return the same object.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alviria.study.R;

public final class EmImageGridFragmentBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView gridView;

  private EmImageGridFragmentBinding(@NonNull GridView rootView, @NonNull GridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmImageGridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmImageGridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.em_image_grid_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmImageGridFragmentBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, a null root is checked explicitly, and the
    // NullPointerException carries the parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The grid is the root itself, so any root that is not a GridView throws ClassCastException
    // here.
    GridView gridView = (GridView) rootView;

    // Both constructor arguments are the same view, so code using either field affects the one
    // GridView.
    return new EmImageGridFragmentBinding((GridView) rootView, gridView);
  }
}
