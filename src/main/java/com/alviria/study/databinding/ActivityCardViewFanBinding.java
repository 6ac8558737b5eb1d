/*
 * Binds the activity_card_view_fan layout, whose content, a CardView and a TextView, is inflated
 * straight into a caller-given parent. Because the layout is added into the parent, the parent
 * itself becomes the binding's root and bind searches its children.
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

public final class ActivityCardViewFanBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView fanCardView;

  @NonNull
  public final TextView fanTextView;

  private ActivityCardViewFanBinding(@NonNull View rootView, @NonNull CardView fanCardView,
      @NonNull TextView fanTextView) {
    this.rootView = rootView;
    this.fanCardView = fanCardView;
    this.fanTextView = fanTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardViewFanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here explicitly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.activity_card_view_fan, parent);
    // bind gets the parent, not a returned layout root, so lookups search everything under the
    // parent.
    return bind(parent);
  }

  @NonNull
  public static ActivityCardViewFanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fan_card_view;
      CardView fanCardView = ViewBindings.findChildViewById(rootView, id);
      if (fanCardView == null) {
        break missingId;
      }

      id = R.id.fan_text_view;
      TextView fanTextView = ViewBindings.findChildViewById(rootView, id);
      if (fanTextView == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ActivityCardViewFanBinding(rootView, fanCardView, fanTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
