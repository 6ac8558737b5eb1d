/*
 * Binds the six views of the activity_word_note_row layout, whose root is a LinearLayout. inflate
 * builds the layout and hands its root to bind, and bind looks up each id in a fixed order. bind
 * builds the binding only if all six views are found; otherwise the first missing id ends the
 * lookup with a NullPointerException that names the resource.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

public final class ActivityWordNoteRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView wordNoteRowBackFaYin;

  @NonNull
  public final CardView wordNoteRowBackLl;

  @NonNull
  public final ImageView wordNoteRowFrontFaYin;

  @NonNull
  public final CardView wordNoteRowFrontLl;

  @NonNull
  public final TextView wordNoteRowNameTv;

  @NonNull
  public final TextView wordNoteRowParaphraseTv;

  /**
   * Only bind calls this constructor, after all six lookups have succeeded, so every field is
   * non-null.
   */
  private ActivityWordNoteRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView wordNoteRowBackFaYin, @NonNull CardView wordNoteRowBackLl,
      @NonNull ImageView wordNoteRowFrontFaYin, @NonNull CardView wordNoteRowFrontLl,
      @NonNull TextView wordNoteRowNameTv, @NonNull TextView wordNoteRowParaphraseTv) {
    this.rootView = rootView;
    this.wordNoteRowBackFaYin = wordNoteRowBackFaYin;
    this.wordNoteRowBackLl = wordNoteRowBackLl;
    this.wordNoteRowFrontFaYin = wordNoteRowFrontFaYin;
    this.wordNoteRowFrontLl = wordNoteRowFrontLl;
    this.wordNoteRowNameTv = wordNoteRowNameTv;
    this.wordNoteRowParaphraseTv = wordNoteRowParaphraseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordNoteRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the row root gets its layout params only when the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordNoteRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the row's own root rather than the parent.
    // Attaching, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_word_note_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordNoteRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every null result breaks to the error path with id left at the failing id. For example, a
    // row lacking word_note_row_front_ll stops at the fourth lookup, and the exception names that
    // id.
    missingId: {
      id = R.id.word_note_row_back_fa_yin;
      // A view that has this id but is not an ImageView fails the implicit cast here rather than
      // being reported as missing.
      ImageView wordNoteRowBackFaYin = ViewBindings.findChildViewById(rootView, id);
      if (wordNoteRowBackFaYin == null) {
        break missingId;
      }

      id = R.id.word_note_row_back_ll;
      CardView wordNoteRowBackLl = ViewBindings.findChildViewById(rootView, id);
      if (wordNoteRowBackLl == null) {
        break missingId;
      }

      id = R.id.word_note_row_front_fa_yin;
      ImageView wordNoteRowFrontFaYin = ViewBindings.findChildViewById(rootView, id);
      if (wordNoteRowFrontFaYin == null) {
        break missingId;
      }

      id = R.id.word_note_row_front_ll;
      CardView wordNoteRowFrontLl = ViewBindings.findChildViewById(rootView, id);
      if (wordNoteRowFrontLl == null) {
        break missingId;
      }

      id = R.id.word_note_row_name_tv;
      TextView wordNoteRowNameTv = ViewBindings.findChildViewById(rootView, id);
      if (wordNoteRowNameTv == null) {
        break missingId;
      }

      id = R.id.word_note_row_paraphrase_tv;
      TextView wordNoteRowParaphraseTv = ViewBindings.findChildViewById(rootView, id);
      if (wordNoteRowParaphraseTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups pass, so a root of another type fails
      // with ClassCastException.
      return new ActivityWordNoteRowBinding((LinearLayout) rootView, wordNoteRowBackFaYin,
          wordNoteRowBackLl, wordNoteRowFrontFaYin, wordNoteRowFrontLl, wordNoteRowNameTv,
          wordNoteRowParaphraseTv);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
