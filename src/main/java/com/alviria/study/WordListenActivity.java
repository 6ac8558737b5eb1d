/*
 * Runs a listen-and-spell word drill: on creation it fetches the learner's word list over HTTP and
 * passes it through mHandler to the main thread, then waits for one of two start buttons that copy
 * the list into spellList in server order or reversed. For each word it plays the English audio
 * and the learner types the word. A correct answer advances g_spell_num; the first wrong answer on
 * a word reveals it, counts it, records it in spell_list and posts it to the server. When the
 * index passes g_word_count, the summary layer appears and the one-second timer stops; saving from
 * there reports the counted seconds and word total before finishing. Four layers (start tips,
 * spell box, confirm-exit, summary) share the screen, and each switch between them hides the other
 * three.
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
import com.alviria.study.utils.StringUtils;
import com.alviria.study.utils.ToastUtil;
import com.alviria.study.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 听音辩词界面
 */
public class WordListenActivity extends BaseActivity {

    /**
     * Log tag for the media player error messages.
     */
    static String TAG = "WordListenActivity";

    ImageView title_left_iv;
    TextView title_name_tv;

    LinearLayout wl_confirm_exit_box_layer;//确认推出，显示区域
    TextView lw_confirm_unit_words_num_tv;//单元单词数
    TextView lw_confirm_not_study_words_num_tv;//未学单词数
    TextView lw_confirm_curr_study_words_num_tv;
    TextView lw_confirm_continue_study_btn;//继续学习
    TextView lw_confirm_save_exit_btn;//保存退出

    LinearLayout wl_content_tips_layer;
    LinearLayout wl_item_content_box_spell_layer;
    TextView lw_begin_start_spell0_btn;
    TextView lw_begin_start_spell1_btn;

    LinearLayout wl_unit_summary_study_layer;
    TextView lw_unit_summary_study_save_exit_btn;

    LinearLayout wl_spell_words_box_layer;

    TextView lw_spell_meaning_btn;
    /**
     * Holds the current label of the meaning button and serves as the toggle state: the click
     * handler compares it against the show label, and each new session resets it.
     */
    String temple_html = "词义提示";
    LinearLayout lw_spell_question_eng;
    TextView lw_spell_eng_tv;
    ProgressBar lw_spell_pb;

    LinearLayout lw_spell_question_result;
    TextView lw_spell_paraphrase_meaning_tv;
    ImageView lw_spell_words_music_btn;
    EditText lw_spell_input_name_word_et;
    TextView lw_spell_next_btn;

    TextView lw_spell_read_time_tv;
    TextView lw_spell_strange_words_num_tv;
    TextView lw_spell_total_words_num_tv;
    /**
     * Word list delivered by mHandler on the main thread; it stays null until a successful load,
     * so both start buttons ignore clicks before then.
     */
    List<CourseWordBean> alist;
    /**
     * Working order of the drill, indexed by g_spell_num; filled only by the start buttons.
     */
    List<CourseWordBean> spellList = new ArrayList<CourseWordBean>();
    /**
     * Zero-based index into spellList of the word being asked; reset to 0 when a session starts.
     */
    int g_spell_num = 0;//当前单词序号
    /**
     * Counts words that got at least one wrong answer, not wrong attempts.
     */
    int g_spell_error = 0;//自记奇怪单词数

    /**
     * Set on the first wrong answer for the current word so that word is recorded, counted and
     * posted only once; cleared whenever a new word loads.
     */
    boolean spell_flag = false;
    /**
     * Words answered wrong, in order of first miss; the review pass always reads and removes from
     * index 0.
     */
    List<CourseWordBean> spell_list = new ArrayList<CourseWordBean>();

    int sendCount = 0;
    MediaPlayer mPlayer = null;

    /**
     * Incremented on the main thread once per spellTimer tick; a value below 1 makes the time
     * report skip itself.
     */
    int spellCountTimes = 0;//计时（秒）
    /**
     * Size of the loaded list; it is the end bound of the drill and the divisor of the progress
     * bar.
     */
    int g_word_count = 0;

    /**
     * Built while the activity is constructed on the main thread, so network callbacks post here:
     * what 0 stores the list, 1 shows msg.obj as a toast, 2 and 3 open other activities.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    alist = (List<CourseWordBean>) msg.obj;
                    g_word_count = alist.size();
                    break;
                case 1:
                    ToastUtil.showMessage(WordListenActivity.this, (String) msg.obj);
                    break;
                case 2: {
                    Intent in = new Intent(WordListenActivity.this, ChooseWordActivity.class);
                    startActivity(in);
                    break;
                }
                case 3: {
                    Intent in = new Intent(WordListenActivity.this, ChooseTestActivity.class);
                    startActivity(in);
                    break;
                }
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound by init_view before init_data runs, because the load result is later
        // read by the start-button listeners set up there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_listen);
        init_view();
        init_data();
    }

    /**
     * 背词时间参数统计
     */
    void ajax_remember_time_data() {
        // The timer's first tick comes at delay 0, so a running session has already counted 1;
        // after about 2.5 seconds the value is 3.
        if (spellCountTimes < 1) {
            return;
        }

        // Starts from the shared request parameters and adds the user id, token, elapsed seconds
        // and total word count.
        HashMap<String, String> map = HttpParams.getRequestNetHashMap(this);
        map.put("unid", AppContext.getUnid() + "");
        map.put("apiToken", AppContext.getApiToken());
        map.put("userTime", spellCountTimes + "");
        map.put("userTotals", "" + g_word_count);
        map.put("reportType", "2");

        HttpVolleyRequest<BaseDataBean> mVolleyRequest = new HttpVolleyRequest<BaseDataBean>(
                this);

        // The success response is ignored, so the report has no effect on the screen.
        mVolleyRequest.HttpVolleyRequestPost("https://api.wordapp.example//mobile/word/remember/ajax_remember_time", map,
                BaseDataBean.class, new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean response) {
                    }
                }, errorListener());
    }

    void init_start_tips_layer() {
        wl_content_tips_layer = findViewById(R.id.wl_content_tips_layer_ll);

        wl_item_content_box_spell_layer = findViewById(R.id.wl_item_content_box_spell_layer_ll);
        lw_begin_start_spell0_btn = findViewById(R.id.lw_begin_start_spell0_btn);
        lw_begin_start_spell0_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before the list arrives does nothing.
                if (alist == null) {
                    return;
                }
                spellList.addAll(alist);
                show_spell_word_layer();
            }
        });

        lw_begin_start_spell1_btn = findViewById(R.id.lw_begin_start_spell1_btn);
        lw_begin_start_spell1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alist == null) {
                    return;
                }
                spellList.addAll(alist);
                // Only the copy is reversed, so the drill runs from the last word to the first
                // while alist keeps server order.
                Collections.reverse(spellList);
                show_spell_word_layer();
            }
        });

        // The start tips are the first layer shown.
        wl_content_tips_layer.setVisibility(View.VISIBLE);
    }

    /**
     * Called at each session start; setOnClickListener replaces the previous listeners on both
     * buttons.
     */
    void spell_word_click_even() {
        lw_spell_words_music_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tcwbean is null before the first word loads, and an empty voice path plays
                // nothing.
                if (tcwbean != null) {
                    if (!StringUtils.isEmpty(tcwbean.voicePathEng)) {
                        playAudio(tcwbean.voicePathEng);
                    }
                }
            }
        });

        lw_spell_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sides are trimmed and lowercased, so an input of " Apple " matches a word
                // "apple".
                String name = lw_spell_input_name_word_et.getText().toString();
                if (StringUtils.isEmpty(name)) {
                    ToastUtil.showMessage(WordListenActivity.this, "单词输入错误，请重新输入。");
                    return;
                }

                name = name.trim().toLowerCase();
                if (!tcwbean.name.toLowerCase().trim().equals(name)) {
                    ToastUtil.showMessage(WordListenActivity.this, "单词输入错误，请重新输入。");

                    // Only the first miss on a word records it, posts it and bumps the counter;
                    // later misses just show the toast.
                    if (!spell_flag) {
                        spell_flag = true;
                        spell_list.add(tcwbean);

                        ajax_create_note_data();
                        show_spell_error_num();
                        // Reveals the lw_spell_question_eng area after a miss;
                        // show_spell_word_data hides it again for the next word.
                        lw_spell_question_eng.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                // The index moves only on a correct answer, so the learner must type the word
                // right to continue.
                g_spell_num++;
                show_spell_word_data();
            }
        });
    }

    /**
     * 同步错词到服务器
     */
    void ajax_create_note_data() {
        HashMap<String, String> map = HttpParams.getRequestNetHashMap(this);
        map.put("unid", AppContext.getUnid() + "");
        map.put("apiToken", AppContext.getApiToken());
        // Sends the current word's id, so this must run while tcwbean is still the word that was
        // missed.
        map.put("wordId", tcwbean.id);

        HttpVolleyRequest<BaseDataBean> mVolleyRequest = new HttpVolleyRequest<BaseDataBean>(
                this);

        mVolleyRequest.HttpVolleyRequestPost("https://api.wordapp.example//mobile/word/remember/ajax_remember_word_error", map,
                BaseDataBean.class, new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean response) {
                    }
                }, errorListener());
    }

    /**
     * Resets counters and the meaning toggle, shows only the spell box, rebinds the buttons,
     * restarts the timer from zero and loads the first word.
     */
    void show_spell_word_layer() {
        g_spell_num = 0;
        g_spell_error = 0;

        lw_spell_paraphrase_meaning_tv.setVisibility(View.GONE);
        temple_html = "词义提示";
        lw_spell_meaning_btn.setText("词义提示");

        wl_unit_summary_study_layer.setVisibility(View.GONE);
        wl_confirm_exit_box_layer.setVisibility(View.GONE);
        wl_content_tips_layer.setVisibility(View.GONE);
        wl_spell_words_box_layer.setVisibility(View.VISIBLE);
        spell_word_click_even();

        startSpellTimer();

        show_spell_word_data();
    }

    /**
     * Replaces the next button's listener with a review mode over spell_list. A correct answer
     * removes the head and loads the next word. A first miss appends the word again, so it comes
     * back after the rest: with [a, b], missing a gives [a, b, a], then a correct a leaves [b, a].
     */
    void show_spell_word_error_layer() {
        lw_spell_next_btn.setClickable(false);
        lw_spell_next_btn.setClickable(true);
        lw_spell_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = lw_spell_input_name_word_et.getText().toString();
                if (StringUtils.isEmpty(name)) {
                    ToastUtil.showMessage(WordListenActivity.this, "单词输入错误，请重新输入。");
                    return;
                }

                name = name.trim().toLowerCase();
                if (!tcwbean.name.toLowerCase().trim().equals(name)) {
                    ToastUtil.showMessage(WordListenActivity.this, "单词输入错误，请重新输入。");

                    if (!spell_flag) {
                        spell_flag = true;
                        spell_list.add(tcwbean);
                    }
                    return;
                }

                spell_list.remove(0);
                show_spell_word_error_data();
            }
        });
    }

    /**
     * Ends the review with the summary and a stopped timer when spell_list is empty; progress and
     * counters are left untouched.
     */
    void show_spell_word_error_data() {
        if (spell_list.isEmpty()) {
            show_summary_study_tips();
            stopSpellTimer();
            return;
        }
        spell_flag = false;
        // Reads the head without removing it; removal happens only after a correct answer.
        tcwbean = spell_list.get(0);
        lw_spell_input_name_word_et.setText("");
        lw_spell_paraphrase_meaning_tv.setText(tcwbean.paraphrase);
        playAudio(tcwbean.voicePathEng);
    }

    void show_spell_word_data() {
        // With 10 words, the tenth correct answer sets g_spell_num to 10 and 11 > 10 ends the
        // drill. With 0 words it ends at once, before spellList.get or the progress division is
        // reached.
        if (g_spell_num + 1 > g_word_count) {
            show_summary_study_tips();
            stopSpellTimer();
            return;
        }
        spell_flag = false;
        // Relies on spellList holding at least g_word_count words.
        tcwbean = spellList.get(g_spell_num);
        lw_spell_input_name_word_et.setText("");
        // Hides the revealed word again for each new word, since a miss reveals it.
        lw_spell_question_eng.setVisibility(View.GONE);
        show_wr_spell_pb();
        show_spell_total_num();
        lw_spell_paraphrase_meaning_tv.setText(tcwbean.paraphrase);
        lw_spell_eng_tv.setText(tcwbean.name);
        playAudio(tcwbean.voicePathEng);
    }

    void show_spell_total_num() {
        // Shows a one-based position, so the first word displays 1.
        lw_spell_total_words_num_tv.setText((g_spell_num + 1) + "");
    }

    void show_spell_error_num() {
        g_spell_error++;
        lw_spell_strange_words_num_tv.setText(g_spell_error + "");
    }

    void show_wr_spell_pb() {
        // Integer percentage after the current word: word 3 of 8 gives 3*100/8 = 37. The caller
        // has already ended the drill when g_word_count is 0.
        int pro = (g_spell_num + 1) * 100 / g_word_count;
        lw_spell_pb.setVisibility(View.VISIBLE);
        lw_spell_pb.setProgress(pro);
    }

    //确认推出层
    void init_confirm_layer() {
        wl_confirm_exit_box_layer = findViewById(R.id.wl_confirm_exit_box_layer_ll);
        lw_confirm_unit_words_num_tv = findViewById(R.id.lw_confirm_unit_words_num_tv);
        lw_confirm_not_study_words_num_tv = findViewById(R.id.lw_confirm_not_study_words_num_tv);
        lw_confirm_curr_study_words_num_tv = findViewById(R.id.lw_confirm_curr_study_words_num_tv);
        lw_confirm_continue_study_btn = findViewById(R.id.lw_confirm_continue_study_btn);
        lw_confirm_continue_study_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wl_confirm_exit_box_layer.setVisibility(View.GONE);
                // Restores the layer that matches progress: an empty spellList means no session
                // has started, an index past the count means the drill is over, otherwise the
                // spell box returns.
                if (spellList.isEmpty()) {
                    wl_content_tips_layer.setVisibility(View.VISIBLE);
                } else if (g_spell_num + 1 > g_word_count) {
                    wl_unit_summary_study_layer.setVisibility(View.VISIBLE);
                } else {
                    wl_spell_words_box_layer.setVisibility(View.VISIBLE);
                }
            }
        });

        lw_confirm_save_exit_btn = findViewById(R.id.lw_confirm_save_exit_btn);
        lw_confirm_save_exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without the time report; only the summary's save button sends it.
                finish();
            }
        });

        wl_confirm_exit_box_layer.setVisibility(View.GONE);
    }

    void show_summary_study_tips() {
        wl_confirm_exit_box_layer.setVisibility(View.GONE);
        wl_content_tips_layer.setVisibility(View.GONE);
        wl_spell_words_box_layer.setVisibility(View.GONE);
        wl_unit_summary_study_layer.setVisibility(View.VISIBLE);
    }

    //拼词层
    void init_spell_words_layer() {
        lw_spell_question_eng = findViewById(R.id.lw_spell_question_eng);
        lw_spell_eng_tv = findViewById(R.id.lw_spell_eng_tv);
        lw_spell_pb = findViewById(R.id.lw_spell_pb);

        wl_spell_words_box_layer = findViewById(R.id.wl_spell_words_box_layer_ll);
        lw_spell_meaning_btn = findViewById(R.id.lw_spell_meaning_btn);
        lw_spell_meaning_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is driven by the stored label rather than by the view's visibility.
                if ("词义提示".equals(temple_html)) {
                    lw_spell_paraphrase_meaning_tv.setVisibility(View.VISIBLE);
                    temple_html = "词义隐藏";
                    lw_spell_meaning_btn.setText("词义隐藏");
                } else {
                    lw_spell_paraphrase_meaning_tv.setVisibility(View.GONE);
                    temple_html = "词义提示";
                    lw_spell_meaning_btn.setText("词义提示");
                }
            }
        });
        lw_spell_question_result = findViewById(R.id.lw_spell_question_result);
        lw_spell_paraphrase_meaning_tv = findViewById(R.id.lw_spell_paraphrase_meaning_tv);
        lw_spell_words_music_btn = findViewById(R.id.lw_spell_words_music_btn);
        lw_spell_input_name_word_et = findViewById(R.id.lw_spell_input_name_word_et);
        lw_spell_next_btn = findViewById(R.id.lw_spell_next_btn);
        lw_spell_read_time_tv = findViewById(R.id.lw_spell_read_time_tv);
        lw_spell_strange_words_num_tv = findViewById(R.id.lw_spell_strange_words_num_tv);
        lw_spell_total_words_num_tv = findViewById(R.id.lw_spell_total_words_num_tv);

        // The spell box, the word area and the meaning text all start hidden.
        wl_spell_words_box_layer.setVisibility(View.GONE);
        lw_spell_question_eng.setVisibility(View.GONE);
        lw_spell_paraphrase_meaning_tv.setVisibility(View.GONE);
    }

    void init_view() {
        title_left_iv = findViewById(R.id.title_left_iv);
        title_name_tv = findViewById(R.id.title_name_tv);
        title_name_tv.setText("听音辩词");

        // Each layer init binds its views and listeners; the spell views must be bound before any
        // start click calls show_spell_word_layer.
        init_confirm_layer();
        init_start_tips_layer();
        init_spell_words_layer();
        init_unit_summary_study_layer();

        // The title's back icon opens the confirm-exit layer instead of leaving the screen.
        title_left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wl_confirm_exit_box_layer.setVisibility(View.VISIBLE);
                wl_content_tips_layer.setVisibility(View.GONE);
                wl_spell_words_box_layer.setVisibility(View.GONE);
                wl_unit_summary_study_layer.setVisibility(View.GONE);
            }
        });
    }

    //本节知识小结层
    void init_unit_summary_study_layer() {
        wl_unit_summary_study_layer = findViewById(R.id.wl_unit_summary_study_layer_ll);
        lw_unit_summary_study_save_exit_btn = findViewById(R.id.lw_unit_summary_study_save_exit_btn);
        lw_unit_summary_study_save_exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time report is queued before finish, which then releases the player and the
                // timer.
                ajax_remember_time_data();
                finish();
            }
        });

        wl_unit_summary_study_layer.setVisibility(View.GONE);
    }


    //错词同步接口
    void ajax_data_err() {
        // Posts the current word's id to the listen-error endpoint with the same user id and token
        // parameters.
        HashMap<String, String> map = HttpParams.getRequestNetHashMap(this);
        map.put("unid", AppContext.getUnid() + "");
        map.put("apiToken", AppContext.getApiToken() + "");
        map.put("wordId", tcwbean.id);

        HttpVolleyRequest<BaseDataBean> mVolleyRequest = new HttpVolleyRequest<BaseDataBean>(
                this);

        mVolleyRequest.HttpVolleyRequestPost("https://api.wordapp.example//mobile/word/listen/ajax_listen_error", map,
                BaseDataBean.class, new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean response) {
                    }
                }, errorListener());
    }

    /**
     * Nulls the field after cancelling, since a cancelled Timer cannot take new tasks and
     * startSpellTimer must build a new one; a second call does nothing.
     */
    public void stopSpellTimer() {
        if (spellTimer != null) {
            spellTimer.cancel();
            spellTimer = null;
        }
    }


    /**
     * Both finish and onDestroy call this; the null checks make the second call do nothing.
     */
    private void release_all() {
        releasePlayer();
        stopSpellTimer();
    }

    @Override
    public void finish() {
        super.finish();
        release_all();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release_all();
    }

    /**
     * Builds a new player for each word and prepares it asynchronously; playback starts only in
     * onPrepared. A failure in setDataSource or prepareAsync releases the player and shows a
     * toast.
     */
    void initPlayer(String Url) {

        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                startPlayer();
            }
        });
        try {
            mPlayer.setDataSource(Url);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Logger.d(TAG, e.getMessage());
            releasePlayer();
            ToastUtil.showMessage(this, "音频加载失败");
            return;
        }

        // Returning true marks the error as handled, so MediaPlayer sends no completion callback
        // afterwards.
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mx, int what, int extra) {
                releasePlayer();
                ToastUtil.showMessage(WordListenActivity.this, "音频加载失败");
                return true;
            }
        });
    }

    /**
     * Stops and releases any earlier player first, so a new word never overlaps the previous
     * audio.
     */
    void playAudio(String Url) {
        stopPlayer();
        initPlayer(Url);
    }

    void startPlayer() {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    void stopPlayer() {
        if (mPlayer != null) {
            try {
                // stop throws IllegalStateException in states such as Idle; the exception is
                // logged and the player is released anyway.
                mPlayer.stop();
            } catch (IllegalStateException e) {
                Logger.d(TAG, e.getMessage());
            }
            releasePlayer();
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private Timer spellTimer;

    /**
     * Any running timer is cancelled and the count reset before a new one starts ticking at delay
     * 0 with a 1000 ms period.
     */
    public void startSpellTimer() {
        stopSpellTimer();
        spellCountTimes = 0;

        spellTimer = new Timer();
        spellTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, so the increment is posted to the
                // main thread, where the count is read.
                runOnUiThread(new Runnable() {
                    public void run() {
                        spellCountTimes++;
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Set by show_spell_word_data in the main drill and by show_spell_word_error_data in review.
     */
    CourseWordBean tcwbean = null;//当前听写的单词

    void init_data() {
        // Sends a GET whose parameters are put into the URL by HttpParams.makeURL; every outcome
        // is routed through mHandler.
        HashMap<String, String> map = HttpParams.getRequestNetHashMap(this);
        map.put("unid", AppContext.getUnid() + "");
        map.put("apiToken", AppContext.getApiToken() + "");

        HttpVolleyRequest<BaseListBean<CourseWordBean>> mVolleyRequest = new HttpVolleyRequest<BaseListBean<CourseWordBean>>(
                this);
        String url = HttpParams.makeURL("https://api.wordapp.example//mobile/word/remember/remember_word_list", map);

        mVolleyRequest.HttpVolleyRequestGet(url, BaseListBean.class,
                CourseWordBean.class, new Response.Listener<BaseListBean<CourseWordBean>>() {
                    @Override
                    public void onResponse(BaseListBean<CourseWordBean> response) {
                        if ("0".equals(response.ret)) {
                            // A success with a null list sends no message, so alist stays null and
                            // the start buttons keep doing nothing.
                            if (response.data.list != null) {
                                Message msg = mHandler.obtainMessage();
                                msg.what = 0;
                                msg.obj = response.data.list;
                                mHandler.sendMessage(msg);
                            }
                        } else {
                            // A ret of 9000 opens ChooseWordActivity, 9002 opens
                            // ChooseTestActivity, and any other non-zero ret shows the server's
                            // msg as a toast.
                            if ("9000".equals(response.ret)) {
                                Message msg = mHandler.obtainMessage();
                                msg.what = 2;
                                msg.obj = response.msg;
                                mHandler.sendMessage(msg);
                            } else if ("9002".equals(response.ret)) {
                                Message msg = mHandler.obtainMessage();
                                msg.what = 3;
                                msg.obj = response.msg;
                                mHandler.sendMessage(msg);
                            } else {
                                Message msg = mHandler.obtainMessage();
                                msg.what = 1;
                                msg.obj = response.msg;
                                mHandler.sendMessage(msg);
                            }
                        }
                    }
                }, errorListener());
    }

    /**
     * Supplies the error listener handed to all four requests in this activity; it returns null.
     */
    private Response.ErrorListener errorListener() {
        return null;
    }
}
