/*
 * Maps the activity_word_read layout to typed references for thirteen child views of mixed types,
 * held under a RelativeLayout root. The views are ImageView, TextView, EditText and LinearLayout.
 * A caller can inflate the layout, which builds the tree and then calls bind, or can call bind
 * directly on a tree that already exists. bind resolves each child by ID in a fixed order and
 * passes them all to the private constructor, so a binding exists only when every lookup has
 * succeeded. All fields are final and set once, and the class keeps no other state.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

/**
 * 文字阅读
 * */
public final class ActivityWordReadBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind. It is stored as a RelativeLayout so that
   * getRoot can return it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reBg;

  @NonNull
  public final ImageView reIcon;

  @NonNull
  public final TextView readWordCountTv;

  /**
   * This field is typed as ImageView despite its Tv suffix, because bind assigns it from an
   * ImageView lookup. If the layout puts another view type at this ID, bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ImageView readWordErrTv;

  /**
   * 编辑输入的单词
   * */
  @NonNull
  public final EditText readWordInputWordTv;

  /**
   * 单词的名称
   * */
  @NonNull
  public final TextView readWordNameTv;

  /**
   * 单词的意思
   * */
  @NonNull
  public final TextView readWordParaphraseTv;

  @NonNull
  public final TextView readWordPrevBtn;

  @NonNull
  public final TextView readWordSecondTv;

  @NonNull
  public final LinearLayout readWordShowMeanLl;

  @NonNull
  public final ImageView readWordSuccessTv;

  @NonNull
  public final TextView readWordSymbolEngTv;

  @NonNull
  public final ImageView readWordVoicePathEngIv;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * each argument against null.
   */
  private ActivityWordReadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView reBg,
      @NonNull ImageView reIcon, @NonNull TextView readWordCountTv, @NonNull ImageView readWordErrTv,
      @NonNull EditText readWordInputWordTv, @NonNull TextView readWordNameTv,
      @NonNull TextView readWordParaphraseTv, @NonNull TextView readWordPrevBtn,
      @NonNull TextView readWordSecondTv, @NonNull LinearLayout readWordShowMeanLl,
      @NonNull ImageView readWordSuccessTv, @NonNull TextView readWordSymbolEngTv,
      @NonNull ImageView readWordVoicePathEngIv) {
    this.rootView = rootView;
    this.reBg = reBg;
    this.reIcon = reIcon;
    this.readWordCountTv = readWordCountTv;
    this.readWordErrTv = readWordErrTv;
    this.readWordInputWordTv = readWordInputWordTv;
    this.readWordNameTv = readWordNameTv;
    this.readWordParaphraseTv = readWordParaphraseTv;
    this.readWordPrevBtn = readWordPrevBtn;
    this.readWordSecondTv = readWordSecondTv;
    this.readWordShowMeanLl = readWordShowMeanLl;
    this.readWordSuccessTv = readWordSuccessTv;
    this.readWordSymbolEngTv = readWordSymbolEngTv;
    this.readWordVoicePathEngIv = readWordVoicePathEngIv;
  }

  /**
   * This is the top view of the layout. The binding itself only holds references and draws
   * nothing.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with no parent and is not attached, so no container layout params are
   * applied to the root.
   */
  @NonNull
  public static ActivityWordReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the inflater build the root's layout params
    // from the parent's type. The root is not added here; the attach is done separately below.
    View root = inflater.inflate(R.layout.activity_word_read, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing child ID therefore throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWordReadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is assigned before each lookup. When a break leaves the block, id still holds the ID of
    // the view that was not found, which the code below turns into its resource name.
    missingId: {
      id = R.id.re_bg;
      ImageView reBg = ViewBindings.findChildViewById(rootView, id);
      if (reBg == null) {
        break missingId;
      }

      id = R.id.re_icon;
      ImageView reIcon = ViewBindings.findChildViewById(rootView, id);
      if (reIcon == null) {
        break missingId;
      }

      id = R.id.read_word_count_tv;
      TextView readWordCountTv = ViewBindings.findChildViewById(rootView, id);
      if (readWordCountTv == null) {
        break missingId;
      }

      id = R.id.read_word_err_tv;
      ImageView readWordErrTv = ViewBindings.findChildViewById(rootView, id);
      if (readWordErrTv == null) {
        break missingId;
      }

      id = R.id.read_word_input_word_tv;
      EditText readWordInputWordTv = ViewBindings.findChildViewById(rootView, id);
      if (readWordInputWordTv == null) {
        break missingId;
      }

      id = R.id.read_word_name_tv;
      TextView readWordNameTv = ViewBindings.findChildViewById(rootView, id);
      if (readWordNameTv == null) {
        break missingId;
      }

      id = R.id.read_word_paraphrase_tv;
      TextView readWordParaphraseTv = ViewBindings.findChildViewById(rootView, id);
      if (readWordParaphraseTv == null) {
        break missingId;
      }

      id = R.id.read_word_prev_btn;
      TextView readWordPrevBtn = ViewBindings.findChildViewById(rootView, id);
      if (readWordPrevBtn == null) {
        break missingId;
      }

      id = R.id.read_word_second_tv;
      TextView readWordSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (readWordSecondTv == null) {
        break missingId;
      }

      id = R.id.read_word_show_mean_ll;
      LinearLayout readWordShowMeanLl = ViewBindings.findChildViewById(rootView, id);
      if (readWordShowMeanLl == null) {
        break missingId;
      }

      id = R.id.read_word_success_tv;
      ImageView readWordSuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (readWordSuccessTv == null) {
        break missingId;
      }

      id = R.id.read_word_symbol_eng_tv;
      TextView readWordSymbolEngTv = ViewBindings.findChildViewById(rootView, id);
      if (readWordSymbolEngTv == null) {
        break missingId;
      }

      id = R.id.read_word_voice_path_eng_iv;
      ImageView readWordVoicePathEngIv = ViewBindings.findChildViewById(rootView, id);
      if (readWordVoicePathEngIv == null) {
        break missingId;
      }

      // This line is reached only after all thirteen lookups succeeded. The cast throws a
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityWordReadBinding((RelativeLayout) rootView, reBg, reIcon, readWordCountTv,
          readWordErrTv, readWordInputWordTv, readWordNameTv, readWordParaphraseTv,
          readWordPrevBtn, readWordSecondTv, readWordShowMeanLl, readWordSuccessTv,
          readWordSymbolEngTv, readWordVoicePathEngIv);
    }
    // Reached only by break; getResourceName returns "package:type/entry", e.g.
    // "com.alviria.study:id/re_bg" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
