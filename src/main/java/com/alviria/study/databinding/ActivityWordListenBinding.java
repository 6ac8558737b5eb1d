/*
 * Binds the views of the activity_word_listen layout to typed fields, so callers reach each view
 * without doing their own lookups. A caller can inflate the layout, optionally attaching it to a
 * parent, or pass an already inflated root to bind. Both paths end in bind, which looks up
 * thirty-one child ids in a fixed order. Only when every lookup succeeds does bind call the
 * private constructor, so a returned binding never holds a null field. The first id that cannot be
 * found aborts the binding with a NullPointerException naming that resource.
 */
package com.alviria.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alviria.study.R;

/**
 * Holds one reference for each looked-up view, plus the root. All fields are final and set once,
 * so the references never change after bind, even if the view tree is later altered.
 */
public final class ActivityWordListenBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, narrowed to RelativeLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is non-null once construction finishes, so callers can use it without a null
   * check. Its type matches the local type bind used when looking it up.
   */
  @NonNull
  public final TextView lwBeginStartSpell0Btn;

  @NonNull
  public final TextView lwBeginStartSpell1Btn;

  @NonNull
  public final TextView lwConfirmCanObtainGoldNum;

  @NonNull
  public final TextView lwConfirmContinueStudyBtn;

  @NonNull
  public final TextView lwConfirmCurrStudyWordsNumTv;

  @NonNull
  public final TextView lwConfirmNotStudyWordsNumTv;

  @NonNull
  public final TextView lwConfirmSaveExitBtn;

  @NonNull
  public final TextView lwConfirmUnitWordsNumTv;

  @NonNull
  public final TextView lwSpellEngTv;

  @NonNull
  public final EditText lwSpellInputNameWordEt;

  @NonNull
  public final TextView lwSpellMeaningBtn;

  @NonNull
  public final TextView lwSpellNextBtn;

  @NonNull
  public final TextView lwSpellParaphraseMeaningTv;

  @NonNull
  public final ProgressBar lwSpellPb;

  @NonNull
  public final LinearLayout lwSpellQuestionEng;

  @NonNull
  public final LinearLayout lwSpellQuestionResult;

  @NonNull
  public final TextView lwSpellReadTimeTv;

  @NonNull
  public final TextView lwSpellStrangeWordsNumTv;

  @NonNull
  public final TextView lwSpellTotalWordsNumTv;

  @NonNull
  public final CardView lwSpellWordsBoxCv;

  @NonNull
  public final ImageView lwSpellWordsMusicBtn;

  @NonNull
  public final TextView lwUnitSummaryStudyReadFailNumTv;

  @NonNull
  public final TextView lwUnitSummaryStudyReadNumTv;

  @NonNull
  public final TextView lwUnitSummaryStudySaveExitBtn;

  @NonNull
  public final TextView lwUnitSummaryStudySpellFailNumTv;

  @NonNull
  public final ImageView reIcon;

  @NonNull
  public final LinearLayout wlConfirmExitBoxLayerLl;

  @NonNull
  public final LinearLayout wlContentTipsLayerLl;

  @NonNull
  public final LinearLayout wlItemContentBoxSpellLayerLl;

  @NonNull
  public final LinearLayout wlSpellWordsBoxLayerLl;

  @NonNull
  public final LinearLayout wlUnitSummaryStudyLayerLl;

  /**
   * The constructor is private so that bind is the only way to get an instance. It receives views
   * that bind has already checked for null and stores them without further checks.
   */
  private ActivityWordListenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lwBeginStartSpell0Btn, @NonNull TextView lwBeginStartSpell1Btn,
      @NonNull TextView lwConfirmCanObtainGoldNum, @NonNull TextView lwConfirmContinueStudyBtn,
      @NonNull TextView lwConfirmCurrStudyWordsNumTv,
      @NonNull TextView lwConfirmNotStudyWordsNumTv, @NonNull TextView lwConfirmSaveExitBtn,
      @NonNull TextView lwConfirmUnitWordsNumTv, @NonNull TextView lwSpellEngTv,
      @NonNull EditText lwSpellInputNameWordEt, @NonNull TextView lwSpellMeaningBtn,
      @NonNull TextView lwSpellNextBtn, @NonNull TextView lwSpellParaphraseMeaningTv,
      @NonNull ProgressBar lwSpellPb, @NonNull LinearLayout lwSpellQuestionEng,
      @NonNull LinearLayout lwSpellQuestionResult, @NonNull TextView lwSpellReadTimeTv,
      @NonNull TextView lwSpellStrangeWordsNumTv, @NonNull TextView lwSpellTotalWordsNumTv,
      @NonNull CardView lwSpellWordsBoxCv, @NonNull ImageView lwSpellWordsMusicBtn,
      @NonNull TextView lwUnitSummaryStudyReadFailNumTv,
      @NonNull TextView lwUnitSummaryStudyReadNumTv,
      @NonNull TextView lwUnitSummaryStudySaveExitBtn,
      @NonNull TextView lwUnitSummaryStudySpellFailNumTv, @NonNull ImageView reIcon,
      @NonNull LinearLayout wlConfirmExitBoxLayerLl, @NonNull LinearLayout wlContentTipsLayerLl,
      @NonNull LinearLayout wlItemContentBoxSpellLayerLl,
      @NonNull LinearLayout wlSpellWordsBoxLayerLl,
      @NonNull LinearLayout wlUnitSummaryStudyLayerLl) {
    this.rootView = rootView;
    this.lwBeginStartSpell0Btn = lwBeginStartSpell0Btn;
    this.lwBeginStartSpell1Btn = lwBeginStartSpell1Btn;
    this.lwConfirmCanObtainGoldNum = lwConfirmCanObtainGoldNum;
    this.lwConfirmContinueStudyBtn = lwConfirmContinueStudyBtn;
    this.lwConfirmCurrStudyWordsNumTv = lwConfirmCurrStudyWordsNumTv;
    this.lwConfirmNotStudyWordsNumTv = lwConfirmNotStudyWordsNumTv;
    this.lwConfirmSaveExitBtn = lwConfirmSaveExitBtn;
    this.lwConfirmUnitWordsNumTv = lwConfirmUnitWordsNumTv;
    this.lwSpellEngTv = lwSpellEngTv;
    this.lwSpellInputNameWordEt = lwSpellInputNameWordEt;
    this.lwSpellMeaningBtn = lwSpellMeaningBtn;
    this.lwSpellNextBtn = lwSpellNextBtn;
    this.lwSpellParaphraseMeaningTv = lwSpellParaphraseMeaningTv;
    this.lwSpellPb = lwSpellPb;
    this.lwSpellQuestionEng = lwSpellQuestionEng;
    this.lwSpellQuestionResult = lwSpellQuestionResult;
    this.lwSpellReadTimeTv = lwSpellReadTimeTv;
    this.lwSpellStrangeWordsNumTv = lwSpellStrangeWordsNumTv;
    this.lwSpellTotalWordsNumTv = lwSpellTotalWordsNumTv;
    this.lwSpellWordsBoxCv = lwSpellWordsBoxCv;
    this.lwSpellWordsMusicBtn = lwSpellWordsMusicBtn;
    this.lwUnitSummaryStudyReadFailNumTv = lwUnitSummaryStudyReadFailNumTv;
    this.lwUnitSummaryStudyReadNumTv = lwUnitSummaryStudyReadNumTv;
    this.lwUnitSummaryStudySaveExitBtn = lwUnitSummaryStudySaveExitBtn;
    this.lwUnitSummaryStudySpellFailNumTv = lwUnitSummaryStudySpellFailNumTv;
    this.reIcon = reIcon;
    this.wlConfirmExitBoxLayerLl = wlConfirmExitBoxLayerLl;
    this.wlContentTipsLayerLl = wlContentTipsLayerLl;
    this.wlItemContentBoxSpellLayerLl = wlItemContentBoxSpellLayerLl;
    this.wlSpellWordsBoxLayerLl = wlSpellWordsBoxLayerLl;
    this.wlUnitSummaryStudyLayerLl = wlUnitSummaryStudyLayerLl;
  }

  /**
   * Satisfies ViewBinding's getRoot with the narrower RelativeLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching. The inflated root therefore gets no layout
   * params from a parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityWordListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because the parent is then
   * dereferenced to add the root.
   */
  @NonNull
  public static ActivityWordListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false here. With attach set to true, LayoutInflater would return the parent instead
    // of the inflated view, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.activity_word_listen, parent, false);
    if (attachToParent) {
      // The root is appended after the parent's existing children.
      parent.addView(root);
    }
    // If bind throws because a view is missing, a root that was attached above stays in the
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, but the cast happens only after every lookup succeeds. A
   * root of another type that contains all the ids fails with ClassCastException rather than with
   * the missing-view message.
   */
  @NonNull
  public static ActivityWordListenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block gives every failed lookup one exit. Each break jumps past the return to
    // the error path below, and id still holds the id that was just tried.
    missingId: {
      // id is set before each lookup, not after, because the error path reads it to name the view
      // that was missing.
      id = R.id.lw_begin_start_spell0_btn;
      // The result is assigned to the declared local type. A view that has this id but belongs to
      // an unrelated class throws ClassCastException here instead of being reported as missing.
      TextView lwBeginStartSpell0Btn = ViewBindings.findChildViewById(rootView, id);
      if (lwBeginStartSpell0Btn == null) {
        break missingId;
      }

      id = R.id.lw_begin_start_spell1_btn;
      TextView lwBeginStartSpell1Btn = ViewBindings.findChildViewById(rootView, id);
      if (lwBeginStartSpell1Btn == null) {
        break missingId;
      }

      id = R.id.lw_confirm_can_obtain_gold_num;
      TextView lwConfirmCanObtainGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (lwConfirmCanObtainGoldNum == null) {
        break missingId;
      }

      id = R.id.lw_confirm_continue_study_btn;
      TextView lwConfirmContinueStudyBtn = ViewBindings.findChildViewById(rootView, id);
      if (lwConfirmContinueStudyBtn == null) {
        break missingId;
      }

      id = R.id.lw_confirm_curr_study_words_num_tv;
      TextView lwConfirmCurrStudyWordsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (lwConfirmCurrStudyWordsNumTv == null) {
        break missingId;
      }

      id = R.id.lw_confirm_not_study_words_num_tv;
      TextView lwConfirmNotStudyWordsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (lwConfirmNotStudyWordsNumTv == null) {
        break missingId;
      }

      id = R.id.lw_confirm_save_exit_btn;
      TextView lwConfirmSaveExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (lwConfirmSaveExitBtn == null) {
        break missingId;
      }

      id = R.id.lw_confirm_unit_words_num_tv;
      TextView lwConfirmUnitWordsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (lwConfirmUnitWordsNumTv == null) {
        break missingId;
      }

      id = R.id.lw_spell_eng_tv;
      TextView lwSpellEngTv = ViewBindings.findChildViewById(rootView, id);
      if (lwSpellEngTv == null) {
        break missingId;
      }

      // The view at this id must be an EditText or a subclass of it. A plain TextView with this id
      // would fail the implicit cast on assignment.
      id = R.id.lw_spell_input_name_word_et;
      EditText lwSpellInputNameWordEt = ViewBindings.findChildViewById(rootView, id);
      if (lwSpellInputNameWordEt == null) {
        break missingId;
      }

      id = R.id.lw_spell_meaning_btn;
      TextView lwSpellMeaningBtn = ViewBindings.findChildViewById(rootView, id);
      if (lwSpellMeaningBtn == null) {
        break missingId;
      }

      id = R.id.lw_spell_next_btn;
      TextView lwSpellNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (lwSpellNextBtn == null) {
        break missingId;
      }

      id = R.id.lw_spell_paraphrase_meaning_tv;
      TextView lwSpellParaphraseMeaningTv = ViewBindings.findChildViewById(rootView, id);
      if (lwSpellParaphraseMeaningTv == null) {
        break missingId;
      }

      // Worked case: if lw_spell_pb is absent, the thirteen views found before it are discarded.
      // id still equals R.id.lw_spell_pb, so the exception names that resource.
      id = R.id.lw_spell_pb;
      ProgressBar lwSpellPb = ViewBindings.findChildViewById(rootView, id);
      if (lwSpellPb == null) {
        break missingId;
      }

      id = R.id.lw_spell_question_eng;
      LinearLayout lwSpellQuestionEng = ViewBindings.findChildViewById(rootView, id);
      if (lwSpellQuestionEng == null) {
        break missingId;
      }

      id = R.id.lw_spell_question_result;
      LinearLayout lwSpellQuestionResult = ViewBindings.findChildViewById(rootView, id);
      if (lwSpellQuestionResult == null) {
        break missingId;
      }

      id = R.id.lw_spell_read_time_tv;
      TextView lwSpellReadTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (lwSpellReadTimeTv == null) {
        break missingId;
      }

      id = R.id.lw_spell_strange_words_num_tv;
      TextView lwSpellStrangeWordsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (lwSpellStrangeWordsNumTv == null) {
        break missingId;
      }

      id = R.id.lw_spell_total_words_num_tv;
      TextView lwSpellTotalWordsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (lwSpellTotalWordsNumTv == null) {
        break missingId;
      }

      id = R.id.lw_spell_words_box_cv;
      CardView lwSpellWordsBoxCv = ViewBindings.findChildViewById(rootView, id);
      if (lwSpellWordsBoxCv == null) {
        break missingId;
      }

      id = R.id.lw_spell_words_music_btn;
      ImageView lwSpellWordsMusicBtn = ViewBindings.findChildViewById(rootView, id);
      if (lwSpellWordsMusicBtn == null) {
        break missingId;
      }

      id = R.id.lw_unit_summary_study_read_fail_num_tv;
      TextView lwUnitSummaryStudyReadFailNumTv = ViewBindings.findChildViewById(rootView, id);
      if (lwUnitSummaryStudyReadFailNumTv == null) {
        break missingId;
      }

      id = R.id.lw_unit_summary_study_read_num_tv;
      TextView lwUnitSummaryStudyReadNumTv = ViewBindings.findChildViewById(rootView, id);
      if (lwUnitSummaryStudyReadNumTv == null) {
        break missingId;
      }

      id = R.id.lw_unit_summary_study_save_exit_btn;
      TextView lwUnitSummaryStudySaveExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (lwUnitSummaryStudySaveExitBtn == null) {
        break missingId;
      }

      id = R.id.lw_unit_summary_study_spell_fail_num_tv;
      TextView lwUnitSummaryStudySpellFailNumTv = ViewBindings.findChildViewById(rootView, id);
      if (lwUnitSummaryStudySpellFailNumTv == null) {
        break missingId;
      }

      id = R.id.re_icon;
      ImageView reIcon = ViewBindings.findChildViewById(rootView, id);
      if (reIcon == null) {
        break missingId;
      }

      id = R.id.wl_confirm_exit_box_layer_ll;
      LinearLayout wlConfirmExitBoxLayerLl = ViewBindings.findChildViewById(rootView, id);
      if (wlConfirmExitBoxLayerLl == null) {
        break missingId;
      }

      id = R.id.wl_content_tips_layer_ll;
      LinearLayout wlContentTipsLayerLl = ViewBindings.findChildViewById(rootView, id);
      if (wlContentTipsLayerLl == null) {
        break missingId;
      }

      id = R.id.wl_item_content_box_spell_layer_ll;
      LinearLayout wlItemContentBoxSpellLayerLl = ViewBindings.findChildViewById(rootView, id);
      if (wlItemContentBoxSpellLayerLl == null) {
        break missingId;
      }

      id = R.id.wl_spell_words_box_layer_ll;
      LinearLayout wlSpellWordsBoxLayerLl = ViewBindings.findChildViewById(rootView, id);
      if (wlSpellWordsBoxLayerLl == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirty-one child views were
      // found.
      id = R.id.wl_unit_summary_study_layer_ll;
      LinearLayout wlUnitSummaryStudyLayerLl = ViewBindings.findChildViewById(rootView, id);
      if (wlUnitSummaryStudyLayerLl == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only check on the type of the root itself.
      return new ActivityWordListenBinding((RelativeLayout) rootView, lwBeginStartSpell0Btn,
          lwBeginStartSpell1Btn, lwConfirmCanObtainGoldNum, lwConfirmContinueStudyBtn,
          lwConfirmCurrStudyWordsNumTv, lwConfirmNotStudyWordsNumTv, lwConfirmSaveExitBtn,
          lwConfirmUnitWordsNumTv, lwSpellEngTv, lwSpellInputNameWordEt, lwSpellMeaningBtn,
          lwSpellNextBtn, lwSpellParaphraseMeaningTv, lwSpellPb, lwSpellQuestionEng,
          lwSpellQuestionResult, lwSpellReadTimeTv, lwSpellStrangeWordsNumTv,
          lwSpellTotalWordsNumTv, lwSpellWordsBoxCv, lwSpellWordsMusicBtn,
          lwUnitSummaryStudyReadFailNumTv, lwUnitSummaryStudyReadNumTv,
          lwUnitSummaryStudySaveExitBtn, lwUnitSummaryStudySpellFailNumTv, reIcon,
          wlConfirmExitBoxLayerLl, wlContentTipsLayerLl, wlItemContentBoxSpellLayerLl,
          wlSpellWordsBoxLayerLl, wlUnitSummaryStudyLayerLl);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partial binding. The
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
