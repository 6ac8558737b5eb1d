/*
 * Binds the activity_card_view_link layout, inflating its content directly into a required parent
 * that then serves as the binding's root. bind finds the CardView and TextView by id among the
 * parent's descendants or throws NullPointerException naming the id it could not find.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityCardViewLinkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView linkCardView;

  @NonNull
  public final TextView linkTextView;

  private ActivityCardViewLinkBinding(@NonNull View rootView, @NonNull CardView linkCardView,
      @NonNull TextView linkTextView) {
    this.rootView = rootView;
    this.linkCardView = linkCardView;
    this.linkTextView = linkTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardViewLinkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a NullPointerException labelled parent, since the annotation does
    // not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.activity_card_view_link, parent);
    // inflate with a parent and no flag attaches the content, so bind works on the parent.
    return bind(parent);
  }

  @NonNull
  public static ActivityCardViewLinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup leaves id at the failing value and jumps past the return to the error.
    missingId: {
      id = R.id.link_card_view;
      CardView linkCardView = ViewBindings.findChildViewById(rootView, id);
      if (linkCardView == null) {
        break missingId;
      }

      id = R.id.link_text_view;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      return new ActivityCardViewLinkBinding(rootView, linkCardView, linkTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
