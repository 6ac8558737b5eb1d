/*
 * Binds the dialog_alert layout, a LinearLayout root with two buttons and a message TextView.
 * inflate creates the tree and bind resolves the three children by id, storing them in public
 * final fields set once by the private constructor; a missing child stops binding with a
 * NullPointerException carrying the id's resource name.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExitCancel;

  @NonNull
  public final Button btnExitOk;

  @NonNull
  public final TextView message;

  /**
   * Only bind calls this, with every view already checked non-null.
   */
  private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btnExitCancel,
      @NonNull Button btnExitOk, @NonNull TextView message) {
    this.rootView = rootView;
    this.btnExitCancel = btnExitCancel;
    this.btnExitOk = btnExitOk;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params while attaching is deferred; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, then btn_exit_ok, then message; with the cancel button missing, neither
      // later view is looked up.
      id = R.id.btn_exit_cancel;
      Button btnExitCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnExitCancel == null) {
        break missingId;
      }

      id = R.id.btn_exit_ok;
      Button btnExitOk = ViewBindings.findChildViewById(rootView, id);
      if (btnExitOk == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogAlertBinding((LinearLayout) rootView, btnExitCancel, btnExitOk, message);
    }
    // Converts the id left in id into a readable name, e.g. "<package>:id/btn_exit_ok" when only
    // the OK button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
