/*
 * Binds the dialog_date_picker_layout layout, a LinearLayout root holding a DatePicker, two
 * TextViews and a divider view. inflate builds the tree and passes its root to bind, which finds
 * four children by id in a fixed order and stores them in public final fields. The first id not
 * found ends binding with a NullPointerException naming it, so no partial binding is returned.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class DialogDatePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  /**
   * Typed DatePicker, so the view under datePickerView must be a DatePicker or a subclass of it.
   */
  @NonNull
  public final DatePicker datePickerView;

  @NonNull
  public final TextView ensure;

  /**
   * Declared as plain View, so any view type with the id splitLineV satisfies the lookup.
   */
  @NonNull
  public final View splitLineV;

  private DialogDatePickerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull DatePicker datePickerView, @NonNull TextView ensure, @NonNull View splitLineV) {
    this.rootView = rootView;
    this.back = back;
    this.datePickerView = datePickerView;
    this.ensure = ensure;
    this.splitLineV = splitLineV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout params; addView below attaches it only on request and needs
    // a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_date_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is back, datePickerView, ensure, splitLineV; with ensure and splitLineV both missing,
    // the error names ensure.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.datePickerView;
      DatePicker datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      id = R.id.ensure;
      TextView ensure = ViewBindings.findChildViewById(rootView, id);
      if (ensure == null) {
        break missingId;
      }

      id = R.id.splitLineV;
      View splitLineV = ViewBindings.findChildViewById(rootView, id);
      if (splitLineV == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException.
      return new DialogDatePickerLayoutBinding((LinearLayout) rootView, back, datePickerView,
          ensure, splitLineV);
    }
    // The message takes the form "Missing required view with ID: <package>:id/splitLineV" when
    // only the divider is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
