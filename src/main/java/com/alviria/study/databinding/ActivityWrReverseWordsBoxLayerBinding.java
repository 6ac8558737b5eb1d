/*
 * Binds the activity_wr_reverse_words_box_layer layout, whose root is a LinearLayout, to thirteen
 * child views. The children are text views, image views, nested LinearLayouts and one CardView.
 * inflate builds the tree and delegates to bind. bind finds each child by ID in declaration order
 * and stops at the first one missing, reporting its resource name. The constructor is private and
 * bind calls it only after every lookup has succeeded, so all fields of a binding are non-null and
 * stay fixed for its lifetime.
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

public final class ActivityWrReverseWordsBoxLayerBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind. wrReverseWordsBoxLayer is a different field, a
   * descendant found by ID below this root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 下一个按钮
   * */
  @NonNull
  public final ImageView rwReverseArrowCircleRight2Iv;

  /**
   * 显示区域
   * */
  @NonNull
  public final LinearLayout rwReverseBtnsStepShow;

  /**
   * 单词的名称
   * */
  @NonNull
  public final TextView rwReverseNameTv;

  /**
   * 单词的意思
   * */
  @NonNull
  public final TextView rwReverseParaphraseTv;

  /**
   * This is a LinearLayout, not a text view. bind fails with a ClassCastException if the layout
   * gives this ID another view type.
   */
  @NonNull
  public final LinearLayout rwReverseQuestionResult;

  @NonNull
  public final TextView rwReverseSymbolEngTv;

  @NonNull
  public final TextView rwReverseTitleTv;

  @NonNull
  public final ImageView rwReverseVoicePathEngIv;

  /**
   * 读的时间
   * */
  @NonNull
  public final TextView wrReverseReadTime;

  /**
   * 生疏的单词数
   * */
  @NonNull
  public final TextView wrReverseStrangeWordsNum;

  /**
   * 总的单数的单词数量展示
   * */
  @NonNull
  public final TextView wrReverseTotalWordsNum;

  /**
   * This field needs the androidx CardView class. The layout must use that type at this ID for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CardView wrReverseWordsBoxCv;

  @NonNull
  public final LinearLayout wrReverseWordsBoxLayer;

  /**
   * The arguments arrive in the same order that bind resolves them. Several share a type, so
   * swapping two of them still compiles but would point the fields at the wrong views.
   */
  private ActivityWrReverseWordsBoxLayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rwReverseArrowCircleRight2Iv,
      @NonNull LinearLayout rwReverseBtnsStepShow, @NonNull TextView rwReverseNameTv,
      @NonNull TextView rwReverseParaphraseTv, @NonNull LinearLayout rwReverseQuestionResult,
      @NonNull TextView rwReverseSymbolEngTv, @NonNull TextView rwReverseTitleTv,
      @NonNull ImageView rwReverseVoicePathEngIv, @NonNull TextView wrReverseReadTime,
      @NonNull TextView wrReverseStrangeWordsNum, @NonNull TextView wrReverseTotalWordsNum,
      @NonNull CardView wrReverseWordsBoxCv, @NonNull LinearLayout wrReverseWordsBoxLayer) {
    this.rootView = rootView;
    this.rwReverseArrowCircleRight2Iv = rwReverseArrowCircleRight2Iv;
    this.rwReverseBtnsStepShow = rwReverseBtnsStepShow;
    this.rwReverseNameTv = rwReverseNameTv;
    this.rwReverseParaphraseTv = rwReverseParaphraseTv;
    this.rwReverseQuestionResult = rwReverseQuestionResult;
    this.rwReverseSymbolEngTv = rwReverseSymbolEngTv;
    this.rwReverseTitleTv = rwReverseTitleTv;
    this.rwReverseVoicePathEngIv = rwReverseVoicePathEngIv;
    this.wrReverseReadTime = wrReverseReadTime;
    this.wrReverseStrangeWordsNum = wrReverseStrangeWordsNum;
    this.wrReverseTotalWordsNum = wrReverseTotalWordsNum;
    this.wrReverseWordsBoxCv = wrReverseWordsBoxCv;
    this.wrReverseWordsBoxLayer = wrReverseWordsBoxLayer;
  }

  /**
   * Returns the LinearLayout that was passed to bind, typed so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrReverseWordsBoxLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrReverseWordsBoxLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent so it can build layout params, but attaching is deferred to
    // the addView below. bind therefore runs on a detached tree or an attached tree, depending on
    // the flag.
    View root = inflater.inflate(R.layout.activity_wr_reverse_words_box_layer, parent, false);
    // If attachToParent is true and parent is null, this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrReverseWordsBoxLayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed. The
    // lookups follow the field order.
    missingId: {
      id = R.id.rw_reverse_arrow_circle_right_2_iv;
      ImageView rwReverseArrowCircleRight2Iv = ViewBindings.findChildViewById(rootView, id);
      if (rwReverseArrowCircleRight2Iv == null) {
        break missingId;
      }

      id = R.id.rw_reverse_btns_step_show;
      LinearLayout rwReverseBtnsStepShow = ViewBindings.findChildViewById(rootView, id);
      if (rwReverseBtnsStepShow == null) {
        break missingId;
      }

      id = R.id.rw_reverse_name_tv;
      TextView rwReverseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (rwReverseNameTv == null) {
        break missingId;
      }

      id = R.id.rw_reverse_paraphrase_tv;
      TextView rwReverseParaphraseTv = ViewBindings.findChildViewById(rootView, id);
      if (rwReverseParaphraseTv == null) {
        break missingId;
      }

      id = R.id.rw_reverse_question_result;
      LinearLayout rwReverseQuestionResult = ViewBindings.findChildViewById(rootView, id);
      if (rwReverseQuestionResult == null) {
        break missingId;
      }

      id = R.id.rw_reverse_symbol_eng_tv;
      TextView rwReverseSymbolEngTv = ViewBindings.findChildViewById(rootView, id);
      if (rwReverseSymbolEngTv == null) {
        break missingId;
      }

      id = R.id.rw_reverse_title_tv;
      TextView rwReverseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rwReverseTitleTv == null) {
        break missingId;
      }

      id = R.id.rw_reverse_voice_path_eng_iv;
      ImageView rwReverseVoicePathEngIv = ViewBindings.findChildViewById(rootView, id);
      if (rwReverseVoicePathEngIv == null) {
        break missingId;
      }

      id = R.id.wr_reverse_read_time;
      TextView wrReverseReadTime = ViewBindings.findChildViewById(rootView, id);
      if (wrReverseReadTime == null) {
        break missingId;
      }

      id = R.id.wr_reverse_strange_words_num;
      TextView wrReverseStrangeWordsNum = ViewBindings.findChildViewById(rootView, id);
      if (wrReverseStrangeWordsNum == null) {
        break missingId;
      }

      id = R.id.wr_reverse_total_words_num;
      TextView wrReverseTotalWordsNum = ViewBindings.findChildViewById(rootView, id);
      if (wrReverseTotalWordsNum == null) {
        break missingId;
      }

      id = R.id.wr_reverse_words_box_cv;
      CardView wrReverseWordsBoxCv = ViewBindings.findChildViewById(rootView, id);
      if (wrReverseWordsBoxCv == null) {
        break missingId;
      }

      // Lookups search below the root, so this inner layer must be a separate view from the root
      // itself.
      id = R.id.wr_reverse_words_box_layer;
      LinearLayout wrReverseWordsBoxLayer = ViewBindings.findChildViewById(rootView, id);
      if (wrReverseWordsBoxLayer == null) {
        break missingId;
      }

      // This line is reached only after all thirteen lookups succeeded. The cast throws a
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityWrReverseWordsBoxLayerBinding((LinearLayout) rootView,
          rwReverseArrowCircleRight2Iv, rwReverseBtnsStepShow, rwReverseNameTv,
          rwReverseParaphraseTv, rwReverseQuestionResult, rwReverseSymbolEngTv, rwReverseTitleTv,
          rwReverseVoicePathEngIv, wrReverseReadTime, wrReverseStrangeWordsNum,
          wrReverseTotalWordsNum, wrReverseWordsBoxCv, wrReverseWordsBoxLayer);
    }
    // Reached only by break; e.g. a missing first view gives
    // "com.alviria.study:id/rw_reverse_arrow_circle_right_2_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
