/*
 * Runs a three-stage vocabulary session over one word list fetched from the server:
 * read-and-recall, dictation in reverse order, then spelling, ending on a summary screen. onCreate
 * binds every layer's views through init_view, then init_data requests the list; the response goes
 * through mHandler, which stores the list and its size in alist and g_word_count. Each stage
 * shares tcwbean as the current word and keeps its own index, error counter and one-second Timer.
 * A stage advances by calling its show_*_data method until the index reaches g_word_count, then
 * shows the next stage's tips panel. Word audio goes through a single MediaPlayer that playAudio
 * replaces per word, and release_all tears down the player and all three timers.
 */
package com.alviria.study;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.CourseWordBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.StringUtils;
import com.alviria.study.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Only one layer is visible at a time: start or tips, read, reverse, spell, summary, or exit
 * confirmation. Each show_* method sets the visibility of all the others.
 */
public class WordRememberActivity extends BaseActivity {

    static String TAG = "WordRememberActivity";

    /**
     * Message codes: 0 stores a loaded word list, 1 shows msg.obj as a toast, 2 opens
     * ChooseWordActivity and 3 opens ChooseTestActivity. Returning false lets the Handler's own
     * handleMessage run afterwards, which is a no-op for a plain Handler.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    // The list replaces alist, and its size becomes g_word_count. Every stage's
                    // end test and progress percentage divides or compares against g_word_count,
                    // so the stages depend on this message having arrived.
                    alist = (List<CourseWordBean>) msg.obj;
                    total = alist.size();
                    g_word_count = alist.size();
                    break;
                case 1:
                    ToastUtil.showMessage(WordRememberActivity.this,
                            (String) msg.obj);
                    break;
                case 2:
                    Intent intent2 = new Intent(WordRememberActivity.this,
                            ChooseWordActivity.class);
                    startActivity(intent2);
                    break;
                case 3:
                    Intent intent3 = new Intent(WordRememberActivity.this,
                            ChooseTestActivity.class);
                    startActivity(intent3);
                    break;
            }
            return false;
        }
    });


    /**
     * Word list in server order. It is read by the read stage, and copied for the reverse stage
     * and for spelling option 0.
     */
    List<CourseWordBean> alist;
    /**
     * Word currently on screen in whichever stage is active. The audio buttons and the note and
     * remember requests read it, so each show_*_data method sets it before using it.
     */
    CourseWordBean tcwbean = null;
    int total = 1;
    /**
     * Only one player exists at a time. mPrepared guards start and stop, because MediaPlayer
     * rejects those calls before asynchronous preparation has finished.
     */
    MediaPlayer mPlayer = null;
    boolean mPrepared = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_remember);
        // Views and listeners are bound before the request goes out, so the start panel is on
        // screen while the list is still loading.
        init_view();
        init_data();
    }

    void init_data() {
        // Base request parameters come from HttpParams, and the user id and token are added. The
        // "" + prefix turns each value into a String, and turns a null value into the text "null".
        HashMap params = HttpParams.getRequestNetHashMap(this);
        params.put("unid", "" + AppContext.getUnid());
        params.put("apiToken", "" + AppContext.getApiToken());
        HttpVolleyRequest<BaseListBean<CourseWordBean>> hvr = new HttpVolleyRequest<>(
                this);
        // For this GET request the parameters are folded into the URL by makeURL, not sent as a
        // body.
        String url = HttpParams.makeURL(
                "https://api.wordapp.example//mobile/word/remember/remember_word_list", params);
        // the full URL carries the api token, so only the endpoint is logged
        Logger.e(TAG, "https://api.wordapp.example//mobile/word/remember/remember_word_list");
        hvr.HttpVolleyRequestGet(
                url,
                BaseListBean.class,
                CourseWordBean.class,
                new Response.Listener<BaseListBean<CourseWordBean>>() {
                    @Override
                    public void onResponse(BaseListBean<CourseWordBean> response) {
                        // ret is compared as a string. "0" means success, "9000" and "9002" each
                        // route to another activity through the handler, and any other code shows
                        // the server's msg.
                        if ("0".equals(response.ret)) {
                            // A success response with a null list sends no message, so alist and
                            // g_word_count keep their previous values.
                            if (response.data.list != null) {
                                Message m = mHandler.obtainMessage();
                                m.what = 0;
                                m.obj = response.data.list;
                                mHandler.sendMessage(m);
                            }
                        } else if ("9000".equals(response.ret)) {
                            Message m = mHandler.obtainMessage();
                            // Code 2 ignores msg.obj; the message text is attached but only the
                            // activity switch happens.
                            m.what = 2;
                            m.obj = response.msg;
                            mHandler.sendMessage(m);
                        } else if ("9002".equals(response.ret)) {
                            Message m = mHandler.obtainMessage();
                            m.what = 3;
                            m.obj = response.msg;
                            mHandler.sendMessage(m);
                        } else {
                            Message m = mHandler.obtainMessage();
                            m.what = 1;
                            m.obj = response.msg;
                            mHandler.sendMessage(m);
                        }
                    }
                }, errorListener());
    }

    /**
     * Tells the server that the current word has been shown in the read stage. It needs tcwbean to
     * be set, which show_read_word_data does just before calling it. The response body is ignored.
     */
    void ajax_remember_word() {
        HashMap params = HttpParams.getRequestNetHashMap(this);
        params.put("unid", "" + AppContext.getUnid());
        // Unlike the unid line, the token is put in as returned, without the "" + conversion.
        params.put("apiToken", AppContext.getApiToken());
        params.put("wordId", tcwbean.id);
        HttpVolleyRequest<BaseDataBean> hvr = new HttpVolleyRequest<BaseDataBean>(
                this);
        Logger.e(TAG, "https://api.wordapp.example//mobile/word/remember/ajax_remember_word");
        hvr.HttpVolleyRequestPost(
                "https://api.wordapp.example//mobile/word/remember/ajax_remember_word", params,
                BaseDataBean.class, new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean response) {

                    }
                }, errorListener());
    }

    /**
     * Records the current word as a note, meaning a word the user missed. It is called from the
     * read stage's fail buttons, from a tap on the dictation title, and from the first wrong
     * spelling attempt per word. It reads tcwbean, so the word must already be set.
     */
    void ajax_create_note_data() {
        HashMap params = HttpParams.getRequestNetHashMap(this);
        params.put("unid", "" + AppContext.getUnid());
        params.put("apiToken", AppContext.getApiToken());
        params.put("wordId", tcwbean.id);
        HttpVolleyRequest<BaseDataBean> hvr = new HttpVolleyRequest<BaseDataBean>(
                this);
        Logger.e(TAG, "https://api.wordapp.example//mobile/word/remember/ajax_create_note_data");
        hvr.HttpVolleyRequestPost(
                "https://api.wordapp.example//mobile/word/remember/ajax_create_note_data", params,
                BaseDataBean.class, new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean response) {

                    }
                }, errorListener());
    }

    @Override
    public void finish() {
        // Releases audio and timers before the activity starts closing, so no tick or playback
        // runs against a finishing screen.
        release_all();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also runs on destroy without finish. A second release_all after finish does nothing,
        // because each release or stop method nulls its reference after the first call.
        release_all();
    }

    /**
     * Stops playback and all three timers. Each call checks for null, so it can run at any time,
     * including before anything was created.
     */
    private void release_all() {
        this.releasePlayer();
        stopReadTimer();
        stopReverseTimer();
        stopSpellTimer();
    }

    /**
     * 默写计时
     */
    private Timer reverseTimer;
    /**
     * Seconds elapsed in the dictation stage, raised once per tick. It is not cleared on stop, so
     * ajax_remember_time_data can still read it after the stage ends.
     */
    int reverseCountTimes = 0;

    public void stopReverseTimer() {
        if (reverseTimer != null) {
            reverseTimer.cancel();
            reverseTimer = null;
        }
    }

    /**
     * Cancels any running dictation timer first, so restarting never leaves two timers ticking. It
     * then zeroes the count and schedules a tick every 1000 ms with no initial delay, so the
     * display shows 1 second at once.
     */
    public void startReverseTimer() {
        stopReverseTimer();
        reverseCountTimes = 0;
        reverseTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on the Timer's background thread. Posting to the UI thread keeps
                // both the counter update and the TextView write on the main thread, where the
                // counters are also read.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        reverseCountTimes++;
                        wr_reverse_read_time_tv.setText(StringUtils
                                .toSecondsFormat(reverseCountTimes));
                    }
                });
            }
        };
        // Delay 0 and period 1000 ms: after n seconds the count is n + 1, because the first tick
        // fires immediately.
        reverseTimer.schedule(task, 0, 1000);
    }

    /**
     * 拼写 计时
     */
    private Timer spellTimer;
    /**
     * Seconds elapsed in the spelling stage. It is kept after stop for the time report.
     */
    int spellCountTimes = 0;

    public void stopSpellTimer() {
        if (spellTimer != null) {
            spellTimer.cancel();
            spellTimer = null;
        }
    }

    /**
     * Same pattern as the dictation timer: cancel the old timer, zero the count, then tick every
     * second starting immediately, updating the spelling time label on the UI thread.
     */
    public void startSpellTimer() {
        stopSpellTimer();
        spellCountTimes = 0;
        spellTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        spellCountTimes++;
                        wr_spell_read_time_tv.setText(StringUtils
                                .toSecondsFormat(spellCountTimes));
                    }
                });
            }
        };
        spellTimer.schedule(task, 0, 1000);
    }

    /**
     * 背单词 时间
     */
    private Timer readTimer;
    /**
     * Seconds elapsed in the read stage. It is kept after stop for the time report.
     */
    int readCountTimes = 0;

    public void stopReadTimer() {
        if (readTimer != null) {
            readTimer.cancel();
            readTimer = null;
        }
    }

    /**
     * Restarted each time the read stage begins, including through "continue study" after the exit
     * prompt, so the read time counts from zero again.
     */
    public void startReadTimer() {
        stopReadTimer();
        readCountTimes = 0;
        readTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        readCountTimes++;
                        wr_read_read_time_tv.setText(StringUtils
                                .toSecondsFormat(readCountTimes));
                    }
                });
            }
        };
        readTimer.schedule(task, 0, 1000);
    }

    /**
     * ********************** 确认退出课程 *************************
     */
    LinearLayout wr_confirm_exit_box_layer;
    TextView rw_confirm_unit_words_num;// 单元单词
    TextView rw_confirm_not_study_words_num; // 未学单词
    TextView rw_confirm_curr_study_words_num;// 本次学习单词
    TextView rw_confirm_continue_study;// 继续学习
    TextView rw_confirm_save_exit;// 保存退出
    /**
     * Number of words in the loaded list. It stays 0 until the list response has been handled.
     */
    int g_word_count = 0;

    /**
     * Binds the exit-confirmation panel and starts it hidden. The back arrow in init_view is what
     * reveals it.
     */
    void init_confirm_layer() {
        wr_confirm_exit_box_layer = (LinearLayout) findViewById(R.id.wr_confirm_exit_box_layer_ll);
        rw_confirm_unit_words_num = (TextView) findViewById(R.id.rw_confirm_unit_words_num_tv);
        rw_confirm_not_study_words_num = (TextView) findViewById(R.id.rw_confirm_not_study_words_num_tv);
        rw_confirm_curr_study_words_num = (TextView) findViewById(R.id.rw_confirm_curr_study_words_num_tv);
        rw_confirm_continue_study = (TextView) findViewById(R.id.rw_confirm_continue_study_btn);
        rw_confirm_continue_study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continuing goes through show_read_word_layer, which resets the read index and
                // error count. The session restarts at the first word rather than at the one where
                // the user left.
                show_read_word_layer();
            }
        });
        rw_confirm_save_exit = (TextView) findViewById(R.id.rw_confirm_save_exit_btn);
        rw_confirm_save_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden finish, which runs release_all before closing.
                finish();
            }
        });
        wr_confirm_exit_box_layer.setVisibility(View.GONE);
    }

    /**
     * Reports total study time as the sum of the three stage counters. Example: read 120,
     * dictation 45 and spelling 60 gives userTime "225", sent with userTotals equal to the list
     * size and reportType "1". If no timer has ticked the sum is 0 and nothing is sent.
     */
    void ajax_remember_time_data() {
        int a = readCountTimes + spellCountTimes + reverseCountTimes;
        if (a < 1) return;
        HashMap params = HttpParams.getRequestNetHashMap(this);
        params.put("unid", "" + AppContext.getUnid());
        params.put("apiToken", AppContext.getApiToken());
        params.put("userTime", "" + a);
        params.put("userTotals", "" + g_word_count);
        params.put("reportType", "1");
        HttpVolleyRequest<BaseDataBean> hvr = new HttpVolleyRequest<BaseDataBean>(
                this);
        Logger.e(TAG, "https://api.wordapp.example//mobile/word/remember/ajax_remember_time");
        hvr.HttpVolleyRequestPost(
                "https://api.wordapp.example//mobile/word/remember/ajax_remember_time", params,
                BaseDataBean.class, new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean response) {

                    }
                }, errorListener());
    }

    /**
     * ********** 显示开始提示布局层 开始背单词 回顾学过的单词 *****************
     */
    LinearLayout wr_content_tips_layer;
    LinearLayout wr_item_content_box_start_layer;// 单词数目开始学习
    TextView rw_begin_start_study_btn;// 开始背单词
    LinearLayout wr_item_content_box_reverse_layer;// 背过的单词数目开始默写
    TextView rw_begin_start_reverse_btn;// 开始默写
    LinearLayout wr_item_content_box_spell_layer; // 开始拼写布局层
    TextView rw_begin_start_spell0_btn;// 0：该单元所有单词 开始拼写
    TextView rw_begin_start_spell1_btn;// 1：按默写顺序 开始拼写

    /**
     * Binds the shared tips panel, which holds three sub-panels: start, dictation and spelling.
     * Only the start sub-panel is visible at first. The dictation and spelling buttons get their
     * listeners later, in show_reverse_tips and show_spell_tips.
     */
    void init_start_tips_layer() {
        wr_content_tips_layer = (LinearLayout) findViewById(R.id.wr_content_tips_layer_ll);
        wr_item_content_box_start_layer = (LinearLayout) findViewById(R.id.wr_item_content_box_start_layer_ll);
        rw_begin_start_study_btn = (TextView) findViewById(R.id.rw_begin_start_study_btn);
        rw_begin_start_study_btn
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Enters the read stage. show_read_word_data calls alist.get, so the list
                        // response must have been handled before this button is pressed.
                        show_read_word_layer();
                    }
                });
        wr_item_content_box_reverse_layer = (LinearLayout) findViewById(R.id.wr_item_content_box_reverse_layer_ll);
        rw_begin_start_reverse_btn = (TextView) findViewById(R.id.rw_begin_start_reverse_btn);
        wr_item_content_box_spell_layer = (LinearLayout) findViewById(R.id.wr_item_content_box_spell_layer_ll);
        rw_begin_start_spell0_btn = (TextView) findViewById(R.id.rw_begin_start_spell0_btn);
        rw_begin_start_spell1_btn = (TextView) findViewById(R.id.rw_begin_start_spell1_btn);
        wr_content_tips_layer.setVisibility(View.VISIBLE);
        wr_item_content_box_start_layer.setVisibility(View.VISIBLE);
        wr_item_content_box_reverse_layer.setVisibility(View.GONE);
        wr_item_content_box_spell_layer.setVisibility(View.GONE);
    }

    /**
     * ******************* 背单词 界面显示 ************************
     */
    LinearLayout wr_read_words_box_layer;// 背单词布局
    ProgressBar wr_read_pb;// 进度条
    LinearLayout rw_read_question;// 问题点击显示 界面
    TextView wr_read_read_time_tv;// 背单词 时间显示
    TextView wr_read_strange_words_num_tv;// 背单词 生词个数
    TextView wr_read_total_words_num_tv;// 背单词 总单词个数
    ImageView rw_read_custom_border_radius_iv;// 提示

    /**
     * Binds the read stage. The progress bar's maximum of 100 matches the integer percentage
     * computed in show_wr_read_pb.
     */
    void init_read_layer() {
        wr_read_words_box_layer = (LinearLayout) findViewById(R.id.wr_read_words_box_layer_ll);
        wr_read_pb = (ProgressBar) findViewById(R.id.wr_read_pb);
        wr_read_pb.setMax(100);
        rw_read_question = (LinearLayout) findViewById(R.id.rw_read_question_ll);
        wr_read_read_time_tv = (TextView) findViewById(R.id.wr_read_read_time_tv);
        wr_read_strange_words_num_tv = (TextView) findViewById(R.id.wr_read_strange_words_num_tv);
        wr_read_total_words_num_tv = (TextView) findViewById(R.id.wr_read_total_words_num_tv);
        rw_read_custom_border_radius_iv = (ImageView) findViewById(R.id.rw_read_custom_border_radius_iv);
        // Tapping the question area reveals the answer panel but leaves the button rows as they
        // are, so the user still has to choose remembered or not.
        rw_read_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rw_read_question.setVisibility(View.GONE);
                rw_read_question_result.setVisibility(View.VISIBLE);
            }
        });

        // 显示 问题 结果显示的时候
        rw_read_question_result = (LinearLayout) findViewById(R.id.rw_read_question_result_ll);
        rw_name_tv = (TextView) findViewById(R.id.rw_read_name_tv);
        rw_symbol_eng_tv = (TextView) findViewById(R.id.rw_read_symbol_eng_tv);
        rw_voice_path_eng_iv = (ImageView) findViewById(R.id.rw_read_voice_path_eng_iv);
        rw_paraphrase_tv = (TextView) findViewById(R.id.rw_read_paraphrase_tv);
        rw_input_word_tv = (EditText) findViewById(R.id.rw_read_input_word_tv);
        // The read layer starts hidden. show_read_word_layer makes it visible.
        wr_read_words_box_layer.setVisibility(View.GONE);

        // First button row: "not remembered", "remembered" and play sound. It is the only row
        // visible until the user chooses.
        rw_read_step_show_btn = (LinearLayout) findViewById(R.id.rw_read_step_show_btn);
        rw_read_remember_no_1_iv = (ImageView) findViewById(R.id.rw_read_remember_no_1_iv);
        rw_read_remember_1_iv = (ImageView) findViewById(R.id.rw_read_remember_1_iv);
        rw_read_music_phones_1_iv = (ImageView) findViewById(R.id.rw_read_music_phones_1_iv);
        rw_read_step_show_btn.setVisibility(View.VISIBLE);

        // Row shown after "remembered": a confirm circle, a fail circle to change one's mind, and
        // play sound.
        rw_read_question_hide_success_btn = (LinearLayout) findViewById(R.id.rw_read_question_hide_success_btn);
        rw_read_succ_circle_2_iv = (ImageView) findViewById(R.id.rw_read_succ_circle_2_iv);
        rw_read_fail_circle_fill_2_iv = (ImageView) findViewById(R.id.rw_read_fail_circle_fill_2_iv);
        rw_read_music_phones_2_iv = (ImageView) findViewById(R.id.rw_read_music_phones_2_iv);
        rw_read_question_hide_success_btn.setVisibility(View.GONE);

        // Row shown after "not remembered", holding only the next arrow.
        rw_read_question_hide_fail_btn = (LinearLayout) findViewById(R.id.rw_read_question_hide_fail_btn);
        rw_read_arrow_next_circle_2_iv = (ImageView) findViewById(R.id.rw_read_arrow_next_circle_2_iv);
        rw_read_question_hide_fail_btn.setVisibility(View.GONE); // 隐藏下一个

    }

    LinearLayout rw_read_step_show_btn;
    ImageView rw_read_remember_no_1_iv;
    ImageView rw_read_remember_1_iv;
    ImageView rw_read_music_phones_1_iv; // 发音

    LinearLayout rw_read_question_hide_success_btn; // 记住了
    ImageView rw_read_succ_circle_2_iv;
    ImageView rw_read_fail_circle_fill_2_iv;
    ImageView rw_read_music_phones_2_iv;

    LinearLayout rw_read_question_hide_fail_btn;
    ImageView rw_read_arrow_next_circle_2_iv;

    /**
     * 背单词 界面显示
     ******************************/
    LinearLayout rw_read_question_result;
    TextView rw_name_tv;
    TextView rw_symbol_eng_tv;
    ImageView rw_voice_path_eng_iv;
    TextView rw_paraphrase_tv;
    EditText rw_input_word_tv;

    /**
     * Attaches the read stage's handlers. It runs on every entry to the stage, and
     * setOnClickListener replaces the previous listener, so repeated calls do not stack handlers.
     */
    void read_click_even() {
        rw_voice_path_eng_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replays the word only when a word is set and it has a non-empty audio path. The
                // two other sound buttons below use the same check.
                if (tcwbean != null && !StringUtils.isEmpty(tcwbean.voicePathEng)) {
                    playAudio(tcwbean.voicePathEng);
                }
            }
        });
        rw_read_music_phones_1_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tcwbean != null && !StringUtils.isEmpty(tcwbean.voicePathEng)) {
                    playAudio(tcwbean.voicePathEng);
                }
            }
        });
        rw_read_music_phones_2_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tcwbean != null && !StringUtils.isEmpty(tcwbean.voicePathEng)) {
                    playAudio(tcwbean.voicePathEng);
                }
            }
        });
        // "Not remembered" counts an error, shows only the next-arrow row, and reveals the answer.
        // The note request is sent later, when the arrow is pressed.
        rw_read_remember_no_1_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_read_error_num();
                rw_read_question_hide_fail_btn.setVisibility(View.VISIBLE);
                rw_read_question_hide_success_btn.setVisibility(View.GONE); // 隐藏记住了
                rw_read_step_show_btn.setVisibility(View.GONE); // 隐藏记不住和记住了
                rw_read_question.setVisibility(View.GONE);
                rw_read_question_result.setVisibility(View.VISIBLE);
            }
        });

        // "Remembered" reveals the answer with the confirm and fail circles, so the user can still
        // mark the word as missed after seeing it.
        rw_read_remember_1_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rw_read_question_hide_fail_btn.setVisibility(View.GONE);
                rw_read_question_hide_success_btn.setVisibility(View.VISIBLE);
                rw_read_step_show_btn.setVisibility(View.GONE); // 隐藏记不住和记住了
                rw_read_question.setVisibility(View.GONE);
                rw_read_question_result.setVisibility(View.VISIBLE);
            }
        });

        // Moves past a word the user did not remember. The word is recorded as a note before the
        // index advances, because show_read_word_data replaces tcwbean.
        rw_read_arrow_next_circle_2_iv
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ajax_create_note_data();
                        g_read_num++;
                        show_read_word_data();
                    }
                });

        // The user claimed to remember the word but rejects it after seeing the answer. It is
        // recorded as a note, but the error counter is not raised on this path.
        rw_read_fail_circle_fill_2_iv
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ajax_create_note_data();
                        g_read_num++;
                        show_read_word_data();
                    }
                });
        // Confirmed as remembered: the stage advances without sending a note request.
        rw_read_succ_circle_2_iv
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        g_read_num++;
                        show_read_word_data();
                    }
                });
    }

    /**
     * Read-stage error count and current zero-based index into alist.
     */
    int g_read_error = 0;
    int g_read_num = 0;

    /**
     * Hides every other layer, resets the index and error count, then starts the timer, rebinds
     * the handlers and shows the first word. It runs both from the start button and from "continue
     * study".
     */
    void show_read_word_layer() {
        wr_unit_summary_study_layer.setVisibility(View.GONE);
        wr_confirm_exit_box_layer.setVisibility(View.GONE);
        wr_content_tips_layer.setVisibility(View.GONE);
        wr_spell_words_box_layer.setVisibility(View.GONE);
        wr_reverse_words_box_layer.setVisibility(View.GONE);
        wr_read_words_box_layer.setVisibility(View.VISIBLE);
        rw_read_question.setVisibility(View.VISIBLE);
        rw_read_question_result.setVisibility(View.GONE);
        g_read_num = 0;
        g_read_error = 0;
        startReadTimer();
        read_click_even();
        show_read_word_data();
    }

    void show_read_total_num() {
        // Shows the one-based position. For example, index 0 is displayed as "1".
        wr_read_total_words_num_tv.setText("" + (g_read_num + 1));
    }

    void show_read_error_num() {
        g_read_error++;
        wr_read_strange_words_num_tv.setText("" + g_read_error);
    }

    /**
     * Last computed progress percentage. All three stages write it just before setting their own
     * bar.
     */
    int g_nn = 0;

    void show_wr_read_pb() {
        // Multiplying before dividing keeps integer precision. With index 2 of 8 words this gives
        // 3 * 100 / 8 = 37, whereas dividing first would give 0.
        g_nn = (g_read_num + 1) * 100 / g_word_count;
        wr_read_pb.setVisibility(View.VISIBLE);
        wr_read_pb.setProgress(g_nn);
    }

    void show_read_word_data() {
        // The stage ends once the index reaches the word count. With 5 words, pressing next on the
        // fifth word sets the index to 5, and 6 > 5 moves on to the dictation tips with the read
        // timer stopped.
        if (g_read_num + 1 > g_word_count) { // 背单词完毕,试试默写单词
            stopReadTimer();
            show_reverse_tips();
        } else {
            // Resets the panels to the unanswered state for the new word: step row visible, answer
            // hidden.
            rw_read_question_hide_fail_btn.setVisibility(View.GONE);
            rw_read_question_hide_success_btn.setVisibility(View.GONE); // 隐藏记住了
            rw_read_step_show_btn.setVisibility(View.VISIBLE);
            rw_read_question.setVisibility(View.VISIBLE);
            rw_read_question_result.setVisibility(View.GONE);
            // The current word must be set before the remember request and the audio, since both
            // read tcwbean.
            tcwbean = alist.get(g_read_num);
            // Every word shown in the read stage is reported to the server, whatever the user
            // later answers.
            ajax_remember_word();
            show_read_total_num();// 显示背单词 总共单词
            show_wr_read_pb();// 显示进度
            // Plays the new word's audio as soon as it is shown. playAudio discards any sound
            // still playing from the previous word.
            playAudio(tcwbean.voicePathEng);
            rw_name_tv.setText(tcwbean.name);
            rw_symbol_eng_tv.setText(tcwbean.symbolEng);
            rw_paraphrase_tv.setText(tcwbean.paraphrase);
            // Clears any text the user typed for the previous word.
            rw_input_word_tv.setText("");
        }
    }

    LinearLayout wr_reverse_words_box_layer;
    ProgressBar wr_reverse_pb;
    TextView rw_reverse_title_tv;
    TextView rw_reverse_symbol_eng_tv;
    ImageView rw_reverse_voice_path_eng_iv;
    TextView rw_reverse_paraphrase_tv;
    ImageView rw_reverse_arrow_circle_right_2_iv;
    TextView wr_reverse_read_time_tv;
    TextView wr_reverse_strange_words_num_tv;
    TextView wr_reverse_total_words_num_tv;

    /**
     * Binds the dictation layer and hides it. Its click handlers are attached in
     * reverse_word_click_even when the stage starts.
     */
    void init_reverse_words_layer() {
        wr_reverse_words_box_layer = (LinearLayout) findViewById(R.id.wr_reverse_words_box_layer_ll);
        wr_reverse_pb = (ProgressBar) findViewById(R.id.wr_reverse_pb);
        rw_reverse_title_tv = (TextView) findViewById(R.id.rw_reverse_title_tv);
        rw_reverse_symbol_eng_tv = (TextView) findViewById(R.id.rw_reverse_symbol_eng_tv);
        rw_reverse_voice_path_eng_iv = (ImageView) findViewById(R.id.rw_reverse_voice_path_eng_iv);
        rw_reverse_paraphrase_tv = (TextView) findViewById(R.id.rw_reverse_paraphrase_tv);
        rw_reverse_arrow_circle_right_2_iv = (ImageView) findViewById(R.id.rw_reverse_arrow_circle_right_2_iv);
        wr_reverse_read_time_tv = (TextView) findViewById(R.id.wr_reverse_read_time_tv);
        wr_reverse_strange_words_num_tv = (TextView) findViewById(R.id.wr_reverse_strange_words_num_tv);
        wr_reverse_total_words_num_tv = (TextView) findViewById(R.id.wr_reverse_total_words_num_tv);
        wr_reverse_words_box_layer.setVisibility(View.GONE);
    }

    /**
     * ******************** 显示默写提示布局层 ********************
     */
    void show_reverse_tips() {
        // Shows only the dictation sub-panel of the tips layer, and binds its start button each
        // time it is reached.
        wr_unit_summary_study_layer.setVisibility(View.GONE);
        wr_confirm_exit_box_layer.setVisibility(View.GONE);
        wr_content_tips_layer.setVisibility(View.VISIBLE);
        wr_read_words_box_layer.setVisibility(View.GONE);
        wr_item_content_box_start_layer.setVisibility(View.GONE);
        wr_item_content_box_spell_layer.setVisibility(View.GONE);
        wr_item_content_box_reverse_layer.setVisibility(View.VISIBLE);
        rw_begin_start_reverse_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh copy is built on each press and then reversed, so dictation runs last
                // word first and alist keeps its original order for spelling option 0. For
                // example, [a, b, c] becomes [c, b, a]. A null alist gives an empty list.
                reverseAsList = new ArrayList<>();
                if (alist != null) {
                    reverseAsList.addAll(alist);
                }
                Collections.reverse(reverseAsList);
                show_reverse_word_layer();
            }
        });
    }

    /**
     * ******************** 显示拼写提示布局层 ********************
     */
    void show_spell_tips() {
        // Shows only the spelling sub-panel, offering two orders. Option 0 uses the original list
        // and option 1 uses the reversed list from dictation.
        wr_unit_summary_study_layer.setVisibility(View.GONE);
        wr_confirm_exit_box_layer.setVisibility(View.GONE);
        wr_content_tips_layer.setVisibility(View.VISIBLE);
        wr_read_words_box_layer.setVisibility(View.GONE);
        wr_reverse_words_box_layer.setVisibility(View.GONE);
        wr_item_content_box_start_layer.setVisibility(View.GONE);
        wr_item_content_box_reverse_layer.setVisibility(View.GONE);
        wr_item_content_box_spell_layer.setVisibility(View.VISIBLE);
        rw_begin_start_spell0_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the list so the spelling stage has its own list to index.
                spellList = new ArrayList<>(alist);
                show_spell_word_layer();
            }
        });
        rw_begin_start_spell1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // reverseAsList exists here because the spelling tips are reached only at the end
                // of the dictation stage, which starts by building it.
                spellList = new ArrayList<>(reverseAsList);
                show_spell_word_layer();
            }
        });
    }

    /**
     * Reversed copy of alist. It is built when dictation starts and is reused by spelling option
     * 1.
     */
    List<CourseWordBean> reverseAsList;

    /**
     * In dictation, tapping the title means the user cannot recall the word: an error is counted,
     * a note is sent and the stage advances. The arrow advances without any penalty.
     */
    void reverse_word_click_even() {
        rw_reverse_title_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_reverse_error_num();
                // The note is sent before the index moves, while tcwbean still holds the missed
                // word.
                ajax_create_note_data(); // 默写显示生词
                g_reverse_num++;
                show_reverse_word_data();
            }
        });
        rw_reverse_arrow_circle_right_2_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                g_reverse_num++;
                show_reverse_word_data();
            }
        });
        rw_reverse_voice_path_eng_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tcwbean != null && !StringUtils.isEmpty(tcwbean.voicePathEng)) {
                    playAudio(tcwbean.voicePathEng);
                }
            }
        });
    }

    /**
     * ***************** 显示背单词 默写布局层 ***********************
     */
    void show_reverse_word_layer() {
        // Counters are reset before the handlers and the timer start, so the first word is shown
        // at position 1 with zero errors.
        g_reverse_num = 0;
        g_reverse_error = 0;
        wr_unit_summary_study_layer.setVisibility(View.GONE);
        wr_confirm_exit_box_layer.setVisibility(View.GONE);
        wr_content_tips_layer.setVisibility(View.GONE);
        wr_read_words_box_layer.setVisibility(View.GONE);
        wr_spell_words_box_layer.setVisibility(View.GONE);
        wr_reverse_words_box_layer.setVisibility(View.VISIBLE);
        reverse_word_click_even();
        startReverseTimer();
        show_reverse_word_data();
    }

    int g_reverse_num = 0;
    int g_reverse_error = 0;

    void show_reverse_word_data() {
        // Same end test as the read stage. Past the last word, the spelling tips appear and the
        // dictation timer stops.
        if (g_reverse_num + 1 > g_word_count) {// 默写完毕 去拼写单词布局层
            show_spell_tips();
            stopReverseTimer();
        } else {
            // Indexes the reversed list. The word's name is not written anywhere in this layer, so
            // the user recalls it from the phonetic symbol, the meaning and the audio.
            tcwbean = reverseAsList.get(g_reverse_num);
            // 显示信息
            show_wr_reverse_pb();
            show_reverse_total_num(); // 显示默写总个数
            rw_reverse_symbol_eng_tv.setText(tcwbean.symbolEng);
            rw_reverse_paraphrase_tv.setText(tcwbean.paraphrase);
            playAudio(tcwbean.voicePathEng);
        }
    }

    void show_reverse_total_num() {
        wr_reverse_total_words_num_tv.setText("" + (g_reverse_num + 1));
    }

    void show_reverse_error_num() {
        g_reverse_error++;
        wr_reverse_strange_words_num_tv.setText("" + g_reverse_error);
    }

    void show_wr_reverse_pb() {
        // Uses the same 1-based integer percentage as the read stage. For example, the 4th of 10
        // words gives 40.
        g_nn = (g_reverse_num + 1) * 100 / g_word_count;
        wr_reverse_pb.setVisibility(View.VISIBLE);
        wr_reverse_pb.setProgress(g_nn);
    }
    /** *************************** 显示背单词 拼写布局层 *****************************/

    LinearLayout rw_spell_question_eng;// 拼写英文
    TextView rw_spell_eng_tv;// 英文内容
    ProgressBar wr_spell_pb;// 拼写进度条
    LinearLayout wr_spell_words_box_layer;// 拼写单词布局
    TextView rw_spell_meaning_btn; // 词义提示 词义隐藏
    LinearLayout rw_spell_question_result;// 拼写单词完毕显示结果
    TextView rw_spell_paraphrase_meaning_tv;// 拼写词义 内容
    ImageView rw_spell_words_music_btn;// 拼写单词 发音
    EditText rw_spell_input_name_word_et;//input单词name
    TextView rw_spell_next_btn;// 拼写中的下一个
    TextView wr_spell_read_time_tv;// 拼写中的时间显示
    TextView wr_spell_strange_words_num_tv;// 拼写中生词个数显示
    TextView wr_spell_total_words_num_tv;// 拼写总个数显示

    /**
     * Binds the spelling layer. The meaning text and the answer panel start hidden, and the
     * meaning button toggles the meaning on and off.
     */
    void init_spell_words_layer() {
        rw_spell_question_eng = (LinearLayout) findViewById(R.id.rw_spell_question_eng);
        rw_spell_eng_tv = (TextView) findViewById(R.id.rw_spell_eng_tv);
        wr_spell_pb = (ProgressBar) findViewById(R.id.wr_spell_pb);
        wr_spell_words_box_layer = (LinearLayout) findViewById(R.id.wr_spell_words_box_layer_ll);
        rw_spell_meaning_btn = (TextView) findViewById(R.id.rw_spell_meaning_btn);
        rw_spell_meaning_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // temple_html holds the button's current label and serves as the toggle state.
                // While it is the hint label, the press shows the meaning and switches to the hide
                // label; otherwise it hides the meaning and switches back.
                if ("词义提示".equals(temple_html)) {
                    rw_spell_paraphrase_meaning_tv.setVisibility(View.VISIBLE);
                    temple_html = "词义隐藏";
                    rw_spell_meaning_btn.setText("词义隐藏");
                } else {
                    rw_spell_paraphrase_meaning_tv.setVisibility(View.GONE);
                    temple_html = "词义提示";
                    rw_spell_meaning_btn.setText("词义提示");
                }
            }
        });
        rw_spell_question_result = (LinearLayout) findViewById(R.id.rw_spell_question_result);
        rw_spell_paraphrase_meaning_tv = (TextView) findViewById(R.id.rw_spell_paraphrase_meaning_tv);
        rw_spell_words_music_btn = (ImageView) findViewById(R.id.rw_spell_words_music_btn);
        rw_spell_input_name_word_et = (EditText) findViewById(R.id.rw_spell_input_name_word_et);
        rw_spell_next_btn = (TextView) findViewById(R.id.rw_spell_next_btn);
        wr_spell_read_time_tv = (TextView) findViewById(R.id.wr_spell_read_time_tv);
        wr_spell_strange_words_num_tv = (TextView) findViewById(R.id.wr_spell_strange_words_num_tv);
        wr_spell_total_words_num_tv = (TextView) findViewById(R.id.wr_spell_total_words_num_tv);
        // The answer panel holds the correct spelling. It stays hidden until the first wrong
        // attempt for the current word.
        rw_spell_question_eng.setVisibility(View.GONE);
        wr_spell_words_box_layer.setVisibility(View.GONE);
        rw_spell_paraphrase_meaning_tv.setVisibility(View.GONE);
    }

    /**
     * Attaches the spelling handlers. Like the other stages, it runs on each entry, and each call
     * replaces the previous listeners.
     */
    void spell_word_click_even() {
        rw_spell_words_music_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tcwbean != null && !StringUtils.isEmpty(tcwbean.voicePathEng)) {
                    playAudio(tcwbean.voicePathEng);
                }
            }
        });
        rw_spell_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sp = rw_spell_input_name_word_et.getText().toString();
                // Empty input only shows the retry toast. No error is counted and no note is sent.
                if (StringUtils.isEmpty(sp)) {
                    ToastUtil.showMessage(WordRememberActivity.this, "单词输入错误，请重新输入。");
                } else {
                    // The comparison ignores case and surrounding spaces, so " Apple " matches a
                    // stored "apple".
                    sp = sp.trim().toLowerCase();
                    String name = tcwbean.name.toLowerCase().trim();
                    if (!name.equals(sp)) {
                        ToastUtil.showMessage(WordRememberActivity.this, "单词输入错误，请重新输入。");
                        // Only the first wrong attempt per word sends a note, counts an error and
                        // reveals the correct spelling. Later wrong attempts just show the toast
                        // again.
                        if (!spell_flag) { // 没有做过
                            spell_flag = true;
                            ajax_create_note_data(); // 显示生词
                            show_spell_error_num();
                            rw_spell_question_eng.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Only a correct spelling advances. The user cannot skip a word in this
                        // stage.
                        g_spell_num++;
                        show_spell_word_data();
                    }
                }
            }
        });
    }

    int g_spell_num = 0;
    int g_spell_error = 0;
    /**
     * Current label of the meaning button. It must equal the hint label for the next press to show
     * the meaning.
     */
    String temple_html = "词义提示";

    /**
     * Resets the index, the error count and the meaning toggle, and hides the meaning. It then
     * shows the spelling layer, binds its handlers, starts its timer and shows the first word.
     */
    void show_spell_word_layer() {
        g_spell_num = 0;
        g_spell_error = 0;
        temple_html = "词义提示";
        rw_spell_paraphrase_meaning_tv.setVisibility(View.GONE);
        wr_unit_summary_study_layer.setVisibility(View.GONE);
        wr_confirm_exit_box_layer.setVisibility(View.GONE);
        wr_content_tips_layer.setVisibility(View.GONE);
        wr_read_words_box_layer.setVisibility(View.GONE);
        wr_reverse_words_box_layer.setVisibility(View.GONE);
        wr_spell_words_box_layer.setVisibility(View.VISIBLE);
        spell_word_click_even(); // 添加拼写事件
        startSpellTimer();
        show_spell_word_data();
    }

    /**
     * Per-word marker for whether the first wrong attempt has been handled. It is cleared each
     * time a new word is shown.
     */
    boolean spell_flag = false;// 拼写单词 是否处理了
    List<CourseWordBean> spellList;

    void show_spell_word_data() {
        // After the last word is spelled, the summary panel appears and the spelling timer stops.
        if (g_spell_num + 1 > g_word_count) {// 拼写完毕显示总结提示
            show_summary_study_tips();
            stopSpellTimer();
        } else {
            // Clearing the marker and hiding the answer panel gives each new word a fresh
            // first-mistake penalty.
            spell_flag = false;
            tcwbean = spellList.get(g_spell_num);
            rw_spell_input_name_word_et.setText("");
            rw_spell_question_eng.setVisibility(View.GONE);
            // 显示信息
            show_wr_spell_pb();
            show_spell_total_num(); // 显示英文总个数
            rw_spell_paraphrase_meaning_tv.setText(tcwbean.paraphrase);
            // The correct spelling is loaded into the hidden answer panel now, ready to be
            // revealed after a first wrong attempt.
            rw_spell_eng_tv.setText(tcwbean.name);
            playAudio(tcwbean.voicePathEng);
        }
    }

    void show_spell_total_num() {
        wr_spell_total_words_num_tv.setText("" + (g_spell_num + 1));
    }

    void show_spell_error_num() {
        g_spell_error++;
        wr_spell_strange_words_num_tv.setText("" + g_spell_error);
    }

    void show_wr_spell_pb() {
        // Uses the same 1-based integer percentage. For example, the 1st of 3 words gives 33.
        g_nn = (g_spell_num + 1) * 100 / g_word_count;
        wr_spell_pb.setVisibility(View.VISIBLE);
        wr_spell_pb.setProgress(g_nn);
    }

    /**
     * ***************** 显示结束提示布局层【本单元学习结束】 ************************
     */
    LinearLayout wr_unit_summary_study_layer;// 显示本单元学习结束 界面层
    TextView rw_unit_summary_study_save_exit_btn;// 显示本单元学习结束【保存退出】

    /**
     * Shows the end-of-unit panel and hides all others. The timers are already stopped by the time
     * the spelling stage reaches this point.
     */
    void show_summary_study_tips() {
        wr_confirm_exit_box_layer.setVisibility(View.GONE);
        wr_content_tips_layer.setVisibility(View.GONE);
        wr_read_words_box_layer.setVisibility(View.GONE);
        wr_reverse_words_box_layer.setVisibility(View.GONE);
        wr_spell_words_box_layer.setVisibility(View.GONE);
        wr_unit_summary_study_layer.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the summary panel and hides it. Its save button is the only place in the shown code
     * that sends the study-time report.
     */
    void init_unit_summary_study_layer() {
        wr_unit_summary_study_layer = (LinearLayout) findViewById(R.id.wr_unit_summary_study_layer_ll);
        rw_unit_summary_study_save_exit_btn = (TextView) findViewById(R.id.rw_unit_summary_study_save_exit_btn);
        rw_unit_summary_study_save_exit_btn
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The time report is built from the three counters before finish runs
                        // release_all, which stops the timers but leaves the counts intact.
                        ajax_remember_time_data();
                        finish();
                    }
                });
        wr_unit_summary_study_layer.setVisibility(View.GONE);
    }

    ImageView title_left_iv;
    TextView title_name_tv;

    /**
     * ********************* 整体布局 *************************
     */
    void init_view() {
        // Nothing has been created yet on first run, so each stop and release inside it does
        // nothing here.
        release_all();
        init_confirm_layer();
        init_start_tips_layer();
        init_read_layer();// 背单词
        init_reverse_words_layer();// 默写单词
        init_spell_words_layer();// 拼写
        init_unit_summary_study_layer();// 总结提示
        title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
        // The back arrow stops audio and all timers, then shows only the exit confirmation. Its
        // "continue" button restarts the read stage from the first word.
        title_left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                release_all();
                wr_read_words_box_layer.setVisibility(View.GONE);
                wr_content_tips_layer.setVisibility(View.GONE);
                wr_reverse_words_box_layer.setVisibility(View.GONE);
                wr_spell_words_box_layer.setVisibility(View.GONE);
                wr_unit_summary_study_layer.setVisibility(View.GONE);
                wr_confirm_exit_box_layer.setVisibility(View.VISIBLE);
            }
        });
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        // Sets the fixed title text shown in the header.
        title_name_tv.setText("记单词");
    }

    /**
     * ***************** 声音 ********************
     */
    void initPlayer(String path) {
        // Each call builds a new player, and mPrepared stays false until asynchronous preparation
        // finishes. The onPrepared callback then sets the flag and starts playback, so the sound
        // begins only once it is buffered.
        mPlayer = new MediaPlayer(); // 重新设置要播放的音频
        mPrepared = false;
        try {
            mPlayer.setDataSource(path);
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mPrepared = true;
                    startPlayer();
                }
            });
            // prepareAsync returns at once. Playback starts later, from onPrepared.
            mPlayer.prepareAsync(); // 进行缓冲
            Logger.d(TAG, "music play ok ");
        } catch (Exception e1) {
            Logger.d(TAG, "music play error ");
            Logger.d(TAG, e1.getMessage());
            Logger.d(TAG, e1.getLocalizedMessage());
        }

        // The error listener is attached after the try block, so it is set even when setting the
        // data source failed. Returning true tells MediaPlayer the error was handled, so no
        // completion callback follows.
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                releasePlayer();
                Logger.d(TAG, "what=============" + what);
                Logger.d(TAG, "extra=============" + extra);
                return true;
            }
        });
    }

    /**
     * Stops and releases any previous player before building a new one. Showing a new word or
     * pressing a sound button cuts off the earlier sound and keeps a single player alive.
     */
    void playAudio(String path) {
        stopPlayer();
        initPlayer(path);
    }

    /**
     * Starts only a player whose preparation has completed. It is called from onPrepared once
     * mPrepared is true.
     */
    void startPlayer() {
        if (mPlayer != null && mPrepared)
            mPlayer.start();
    }

    /**
     * stop is called only on a prepared player, since stopping one that is still preparing is an
     * illegal state. The player is released either way.
     */
    void stopPlayer() {
        if (mPlayer != null) {
            if (mPrepared)
                mPlayer.stop();
            releasePlayer();
        }
    }

    /**
     * Nulling the reference after release makes every later null check treat the player as gone,
     * so a second release is a no-op.
     */
    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private Response.ErrorListener errorListener() {
        return null;
    }
}
