/*
 * Binds the activity_wr_spell_words_box_layer layout, whose root is a LinearLayout, to eleven
 * children. The children are an EditText, several text views, an image view, nested LinearLayouts
 * and a CardView. inflate builds the tree, optionally adds it to parent, and calls bind. bind
 * resolves each child by ID in declaration order and throws at the first one absent, naming its
 * resource. Because the private constructor runs only after every lookup has succeeded, every
 * field of a binding is non-null and never reassigned.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

/**
 * 单词拼写，输入拼写框
 * */
public final class ActivityWrSpellWordsBoxLayerBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, kept as a LinearLayout so that getRoot needs no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 编辑输入的单词
   * */
  @NonNull
  public final EditText rwSpellInputNameWord;

  /**
   * This is looked up as a TextView. Any click handling is attached by whatever code holds this
   * binding, not by this class.
   */
  @NonNull
  public final TextView rwSpellMeaningBtn;

  /**
   * 下一个按钮
   * */
  @NonNull
  public final TextView rwSpellNextBtn;

  /**
   * 单词的意思
   * */
  @NonNull
  public final TextView rwSpellParaphraseMeaning;

  /**
   * 显示正确和错误的区域
   * */
  @NonNull
  public final LinearLayout rwSpellQuestionResult;

  /**
   * 单词再次播放按钮
   * */
  @NonNull
  public final ImageView rwSpellWordsMusicBtn;

  /**
   * 读的时间
   * */
  @NonNull
  public final TextView wrSpellReadTime;

  /**
   * 生疏的单词数
   * */
  @NonNull
  public final TextView wrSpellStrangeWordsNum;

  /**
   * 总的单数的单词数量展示
   * */
  @NonNull
  public final TextView wrSpellTotalWordsNum;

  /**
   * Requires the layout to place an androidx CardView at this ID. Any other type fails in bind
   * with a ClassCastException.
   */
  @NonNull
  public final CardView wrSpellWordsBoxCv;

  @NonNull
  public final LinearLayout wrSpellWordsBoxLayerLl;

  /**
   * The parameter order matches the lookup order in bind. Many parameters share the TextView type,
   * so a reordering would still compile but would bind the wrong views.
   */
  private ActivityWrSpellWordsBoxLayerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText rwSpellInputNameWord, @NonNull TextView rwSpellMeaningBtn,
      @NonNull TextView rwSpellNextBtn, @NonNull TextView rwSpellParaphraseMeaning,
      @NonNull LinearLayout rwSpellQuestionResult, @NonNull ImageView rwSpellWordsMusicBtn,
      @NonNull TextView wrSpellReadTime, @NonNull TextView wrSpellStrangeWordsNum,
      @NonNull TextView wrSpellTotalWordsNum, @NonNull CardView wrSpellWordsBoxCv,
      @NonNull LinearLayout wrSpellWordsBoxLayerLl) {
    this.rootView = rootView;
    this.rwSpellInputNameWord = rwSpellInputNameWord;
    this.rwSpellMeaningBtn = rwSpellMeaningBtn;
    this.rwSpellNextBtn = rwSpellNextBtn;
    this.rwSpellParaphraseMeaning = rwSpellParaphraseMeaning;
    this.rwSpellQuestionResult = rwSpellQuestionResult;
    this.rwSpellWordsMusicBtn = rwSpellWordsMusicBtn;
    this.wrSpellReadTime = wrSpellReadTime;
    this.wrSpellStrangeWordsNum = wrSpellStrangeWordsNum;
    this.wrSpellTotalWordsNum = wrSpellTotalWordsNum;
    this.wrSpellWordsBoxCv = wrSpellWordsBoxCv;
    this.wrSpellWordsBoxLayerLl = wrSpellWordsBoxLayerLl;
  }

  /**
   * Returns the LinearLayout that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrSpellWordsBoxLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrSpellWordsBoxLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params only. Attaching happens in the next step, and only on
    // request.
    View root = inflater.inflate(R.layout.activity_wr_spell_words_box_layer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrSpellWordsBoxLayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each ID is written to id before its lookup, so a break leaves the failing ID there for the
    // resource-name lookup below.
    missingId: {
      id = R.id.rw_spell_input_name_word;
      EditText rwSpellInputNameWord = ViewBindings.findChildViewById(rootView, id);
      if (rwSpellInputNameWord == null) {
        break missingId;
      }

      id = R.id.rw_spell_meaning_btn;
      TextView rwSpellMeaningBtn = ViewBindings.findChildViewById(rootView, id);
      if (rwSpellMeaningBtn == null) {
        break missingId;
      }

      id = R.id.rw_spell_next_btn;
      TextView rwSpellNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (rwSpellNextBtn == null) {
        break missingId;
      }

      id = R.id.rw_spell_paraphrase_meaning;
      TextView rwSpellParaphraseMeaning = ViewBindings.findChildViewById(rootView, id);
      if (rwSpellParaphraseMeaning == null) {
        break missingId;
      }

      id = R.id.rw_spell_question_result;
      LinearLayout rwSpellQuestionResult = ViewBindings.findChildViewById(rootView, id);
      if (rwSpellQuestionResult == null) {
        break missingId;
      }

      id = R.id.rw_spell_words_music_btn;
      ImageView rwSpellWordsMusicBtn = ViewBindings.findChildViewById(rootView, id);
      if (rwSpellWordsMusicBtn == null) {
        break missingId;
      }

      id = R.id.wr_spell_read_time;
      TextView wrSpellReadTime = ViewBindings.findChildViewById(rootView, id);
      if (wrSpellReadTime == null) {
        break missingId;
      }

      id = R.id.wr_spell_strange_words_num;
      TextView wrSpellStrangeWordsNum = ViewBindings.findChildViewById(rootView, id);
      if (wrSpellStrangeWordsNum == null) {
        break missingId;
      }

      id = R.id.wr_spell_total_words_num;
      TextView wrSpellTotalWordsNum = ViewBindings.findChildViewById(rootView, id);
      if (wrSpellTotalWordsNum == null) {
        break missingId;
      }

      id = R.id.wr_spell_words_box_cv;
      CardView wrSpellWordsBoxCv = ViewBindings.findChildViewById(rootView, id);
      if (wrSpellWordsBoxCv == null) {
        break missingId;
      }

      // This view is searched under the root, so this layer is a descendant rather than the root
      // view itself.
      id = R.id.wr_spell_words_box_layer_ll;
      LinearLayout wrSpellWordsBoxLayerLl = ViewBindings.findChildViewById(rootView, id);
      if (wrSpellWordsBoxLayerLl == null) {
        break missingId;
      }

      // This line runs only after all eleven lookups succeeded. The cast throws a
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityWrSpellWordsBoxLayerBinding((LinearLayout) rootView, rwSpellInputNameWord,
          rwSpellMeaningBtn, rwSpellNextBtn, rwSpellParaphraseMeaning, rwSpellQuestionResult,
          rwSpellWordsMusicBtn, wrSpellReadTime, wrSpellStrangeWordsNum, wrSpellTotalWordsNum,
          wrSpellWordsBoxCv, wrSpellWordsBoxLayerLl);
    }
    // Reached only by break; getResourceName gives e.g.
    // "com.alviria.study:id/rw_spell_input_name_word" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
