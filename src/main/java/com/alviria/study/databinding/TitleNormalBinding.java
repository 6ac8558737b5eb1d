/*
 * Binds the title_normal layout. inflate builds the tree and passes its root to bind, which finds
 * each required ImageView and TextView by id in field order and hands them, with the root, to the
 * private constructor. The root is used twice, as rootView and as titleRl, so getRoot() and the
 * titleRl field return the same RelativeLayout. If a child is missing, bind throws
 * NullPointerException naming the first absent id, and no binding is constructed.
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

public final class TitleNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView titleAdd;

  @NonNull
  public final ImageView titleErweima;

  @NonNull
  public final ImageView titleFinish;

  @NonNull
  public final ImageView titleLeftIv;

  @NonNull
  public final ImageView titleMessage;

  @NonNull
  public final ImageView titleMyshop;

  @NonNull
  public final TextView titleNameTv;

  @NonNull
  public final ImageView titleNewshop;

  @NonNull
  public final ImageView titlePhone;

  @NonNull
  public final ImageView titlePubbbs;

  @NonNull
  public final ImageView titleRefresh;

  @NonNull
  public final TextView titleRightTv;

  /**
   * Not a separate child: bind fills this field from the root itself. Changing its layout params
   * or visibility therefore affects the whole inflated layout.
   */
  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final ImageView titleSave;

  /**
   * Parameter order must match the call in bind. Eleven of the fourteen views are ImageViews, so a
   * swapped argument would compile and bind the wrong view.
   */
  private TitleNormalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView titleAdd,
      @NonNull ImageView titleErweima, @NonNull ImageView titleFinish,
      @NonNull ImageView titleLeftIv, @NonNull ImageView titleMessage,
      @NonNull ImageView titleMyshop, @NonNull TextView titleNameTv, @NonNull ImageView titleNewshop,
      @NonNull ImageView titlePhone, @NonNull ImageView titlePubbbs, @NonNull ImageView titleRefresh,
      @NonNull TextView titleRightTv, @NonNull RelativeLayout titleRl,
      @NonNull ImageView titleSave) {
    this.rootView = rootView;
    this.titleAdd = titleAdd;
    this.titleErweima = titleErweima;
    this.titleFinish = titleFinish;
    this.titleLeftIv = titleLeftIv;
    this.titleMessage = titleMessage;
    this.titleMyshop = titleMyshop;
    this.titleNameTv = titleNameTv;
    this.titleNewshop = titleNewshop;
    this.titlePhone = titlePhone;
    this.titlePubbbs = titlePubbbs;
    this.titleRefresh = titleRefresh;
    this.titleRightTv = titleRightTv;
    this.titleRl = titleRl;
    this.titleSave = titleSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for LayoutParams. Attaching with addView afterwards keeps
   * root pointing at the layout's own root rather than at parent, which bind's cast depends on.
   */
  @NonNull
  public static TitleNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleNormalBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it holding the failed id. Example: if
    // title_add through title_message exist but title_myshop does not, the sixth check breaks and
    // reports title_myshop; later ids such as title_save are never examined.
    missingId: {
      id = R.id.title_add;
      ImageView titleAdd = ViewBindings.findChildViewById(rootView, id);
      if (titleAdd == null) {
        break missingId;
      }

      id = R.id.title_erweima;
      ImageView titleErweima = ViewBindings.findChildViewById(rootView, id);
      if (titleErweima == null) {
        break missingId;
      }

      id = R.id.title_finish;
      ImageView titleFinish = ViewBindings.findChildViewById(rootView, id);
      if (titleFinish == null) {
        break missingId;
      }

      id = R.id.title_left_iv;
      ImageView titleLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIv == null) {
        break missingId;
      }

      id = R.id.title_message;
      ImageView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      id = R.id.title_myshop;
      ImageView titleMyshop = ViewBindings.findChildViewById(rootView, id);
      if (titleMyshop == null) {
        break missingId;
      }

      id = R.id.title_name_tv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      id = R.id.title_newshop;
      ImageView titleNewshop = ViewBindings.findChildViewById(rootView, id);
      if (titleNewshop == null) {
        break missingId;
      }

      id = R.id.title_phone;
      ImageView titlePhone = ViewBindings.findChildViewById(rootView, id);
      if (titlePhone == null) {
        break missingId;
      }

      id = R.id.title_pubbbs;
      ImageView titlePubbbs = ViewBindings.findChildViewById(rootView, id);
      if (titlePubbbs == null) {
        break missingId;
      }

      id = R.id.title_refresh;
      ImageView titleRefresh = ViewBindings.findChildViewById(rootView, id);
      if (titleRefresh == null) {
        break missingId;
      }

      id = R.id.title_right_tv;
      TextView titleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (titleRightTv == null) {
        break missingId;
      }

      // The root becomes titleRl without any lookup, and this cast runs before the title_save
      // check. A root that is not a RelativeLayout throws ClassCastException here, even if
      // title_save is also missing.
      RelativeLayout titleRl = (RelativeLayout) rootView;

      id = R.id.title_save;
      ImageView titleSave = ViewBindings.findChildViewById(rootView, id);
      if (titleSave == null) {
        break missingId;
      }

      // The first argument casts rootView again, giving the same object as titleRl.
      return new TitleNormalBinding((RelativeLayout) rootView, titleAdd, titleErweima, titleFinish,
          titleLeftIv, titleMessage, titleMyshop, titleNameTv, titleNewshop, titlePhone, titlePubbbs,
          titleRefresh, titleRightTv, titleRl, titleSave);
    }
    // Reached only after a break. getResourceName turns the failed id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
