/*
 * Runs a timed word-matching game. On create it requests a word set from the server, and the
 * main-thread handler then deals a 3-column grid of cards, showing each word once in English and
 * once in Chinese, and starts a countdown. Each card reports taps to onCardClick, which holds at
 * most two selected cards. A match hides both cards and adds the current level number to the
 * score; a mismatch clears the selection after one second. Clearing a board with time left deals a
 * new, higher level with a full timer, while running out of time opens the end dialog. A positive
 * score is submitted once, on finish or on restart.
 */
package com.alviria.study;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.bean.GameLinkBean;
import com.alviria.study.bean.WordBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public class WordFanActivity extends BaseActivity {
    static String TAG="WordFanActivity";
    /**
     * 240000 ms, which is 240 seconds: the countdown length for the first board and for every
     * board after it. onTick keeps copying the remaining time into timeLeftInMillis.
     */
    private static final long g_init_time= 240000;
    private TextView countdownText;
    ImageView title_left_iv;
    TextView title_name_tv;
    TextView  wf_score_text_tv;
    GridLayout wf_game_grid;
    //摆放成3列,14行的格子
    public final int gridColumns = 3;
    /**
     * 3 × 14 = 42 slots, so initGame sets totalPairs to 21.
     */
    public final int gridRows = 14;
    private ArrayList<WordFanCard> cardList;
    private CountDownTimer countDownTimer;
    private int totalPairs; // 总共卡片对数
    /**
     * Running score across levels: each match adds level_top, so a pair found on level 2 is worth
     * 2 points.
     */
    private int matchedPairs = 0; // 得分
    /**
     * Pairs cleared on the current board only; handleMatch compares it with totalPairs, and
     * refreshGame resets it to 0.
     */
    private int currentLevelPairs=0;//当前这一关的卡片对数
    private boolean isGameStarted = false; // 游戏是否开始
    /**
     * Set before the first submit_data call, so finish_submit sends the score at most once per
     * activity instance.
     */
    private boolean is_summit_data=false;
    /**
     * First tap of the pair being tried; null when no card is selected.
     */
    private WordFanCard firstSelectedCard = null;
    private WordFanCard secondSelectedCard = null;
    /**
     * True from the second tap until resetSelection, so onCardClick ignores taps while a pair is
     * being judged.
     */
    private boolean isProcessing = false;
    /**
     * Level number and score multiplier; starts at 1 and rises by one each time refreshGame deals
     * a new board.
     */
    int level_top=1;//通关难度
    private long timeLeftInMillis =g_init_time; // 初始倒计时时间
     /**
      * Set by the handler from the server reply; its words feed init_game_view, and its cateId and
      * clsId go into the score submission.
      */
     GameLinkBean gameLink;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_fan);
        // The views must exist before init_data, because the server reply leads to initGame, which
        // fills the grid and the text views.
        init_view();
        init_data();
    }
    @Override
    public void finish() {
        super.finish();
        // Every exit that goes through finish submits the score, including the title back icon and
        // the end dialog's negative button.
        finish_submit();
    }
    void submit_data(){
        HashMap<String, String> request = HttpParams.getRequestNetHashMap(this);
        request.put("unid", AppContext.getUnid() + "");
        request.put("apiToken",AppContext.getApiToken());
        request.put("platform", AppContext.getApplicationChannel(this));
        request.put("cateId", gameLink.cateId+"");
        request.put("clsId", gameLink.clsId+"");
        request.put("topScore", matchedPairs+"");
        // The reply is ignored by the listener, and null is passed as the error listener.
        new HttpVolleyRequest<BaseDataBean>(this).HttpVolleyRequestGet(HttpParams.makeURL("https://api.host.example//mobile/course/word/xiao/xiao/score/ajax_remember_xiao_xiao_score", request), BaseDataBean.class,
                new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean bean) {


                    }
                }, null);

    }
    void init_view(){
        title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        title_name_tv.setText("翻翻乐");
        title_left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        countdownText=findViewById(R.id.wf_countdown_text);
        wf_score_text_tv=findViewById(R.id.wf_score_text_tv);

        wf_game_grid=findViewById(R.id.wf_game_grid);
        wf_game_grid.setColumnCount(gridColumns);
        // Only the starting size; init_game_view resets the row count to fit the cards actually
        // dealt.
        wf_game_grid.setRowCount(gridRows);

    }
    /**
     * Runs on the main thread and receives results from init_words_data. Code 1 shows the server
     * message as a toast, code 2 carries the GameLinkBean and starts a game, and code 3 opens
     * ChooseTestActivity.
     */
    private  Handler  mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ToastUtil.showMessage(WordFanActivity.this, (String)msg.obj);
                    break;
                case 2:
                    gameLink = (GameLinkBean)msg.obj;
                    initGame();
                    break;
                case 3:
                    Intent intent = new Intent(WordFanActivity.this, ChooseTestActivity.class);
                    startActivity(intent);
                    break;

            }
            return false;
        }
    });
    private void startGame() {
        // Guards against a second timer; initGame and refreshGame clear the flag before calling
        // this.
        if (!isGameStarted) {
            isGameStarted = true;
            startCountDown();
            enableCardClicks(true);
        }
    }
    private void startCountDown() {

        // Counts down from timeLeftInMillis, not from the constant, ticking once a second. A new
        // timer is built on each call, so refreshGame cancels the old one before this runs again.
        countDownTimer = new CountDownTimer(timeLeftInMillis, 1000) {
           @Override
          public void onTick(long millisUntilFinished) {
           timeLeftInMillis = millisUntilFinished;
          updateCountDownText();
        }

           @Override
           public void onFinish() {
              endGame("时间到！游戏结束");
           }
        }.start();
        }
    private void updateCountDownText() {
        // Integer division truncates: 239400 ms is shown as 239 seconds.
        int seconds = (int) (timeLeftInMillis / 1000);
        countdownText.setText("时间: " + seconds + "秒");
    }
    void finish_submit(){
        // A score of zero is never sent, and the flag stops a second send.
        if (matchedPairs>0&&!is_summit_data) {
            is_summit_data=true;
            submit_data();
        }
    }
    private void endGame(  String message) {
        // Cancelling first keeps the timer from calling endGame again while the dialog is up.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        enableCardClicks(false);

        new AlertDialog.Builder(this)
                .setTitle("游戏结束")
                .setMessage(message + "\n最终得分: " + matchedPairs )
                .setPositiveButton("重新开始", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //提交数据
                        finish_submit();
                        // recreate() builds a fresh activity, which fetches a new word set and
                        // starts again from level 1.
                        recreate();
                    }
                })
               .setNegativeButton("返回主菜单", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

      void  init_data(){
        //从服务端获取数据
        init_words_data();
    }
    void  init_words_data(){

        HashMap<String, String> request = HttpParams.getRequestNetHashMap(this);
        request.put("unid", AppContext.getUnid() + "");
        request.put("apiToken", AppContext.getApiToken());
        request.put("platform", AppContext.getApplicationChannel(this));
        Logger.d(TAG, HttpParams.makeURL("https://api.host.example//mobile/word/game/link/ajax_link_word", request));
        new HttpVolleyRequest<BaseDataBean>(this).HttpVolleyRequestGet(HttpParams.makeURL("https://api.host.example//mobile/word/game/link/ajax_link_word", request), BaseDataBean.class,
                new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean bean) {

                        // A "0" reply with a gameLink starts the game, and a "0" reply without one
                        // does nothing. "9002" opens the choose-test screen, and any other ret
                        // shows bean.msg.
                        if ("0".equals(bean.ret)) {
                            if (bean.data.gameLink != null) {
                                Message message = mHandler.obtainMessage();
                                message.what = 2;
                                message.obj = bean.data.gameLink;
                                mHandler.sendMessage(message);

                            }
                        } else if ("9002".equals(bean.ret)) {
                            Message message = mHandler.obtainMessage();
                            message.what = 3;
                            message.obj = bean.msg;
                            mHandler.sendMessage(message);

                        }else {
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            message.obj = bean.msg;
                            mHandler.sendMessage(message);
                        }

                    }
                }, null);

    }
    /**
     * For each of the totalPairs slots, takes the word at that index, or a random word once the
     * list runs out. It appends the server object itself as the Chinese side (engShow false) and a
     * copy as the English side (engShow true) with the same id. Example: 5 words and 21 slots
     * gives those 5 words in order and then 16 random repeats. An empty list adds nothing.
     */
    private void fill_card( ArrayList<WordBean> list, ArrayList<WordBean> sortingList) {
              Random random = new Random();
             for (int i = 0; i < totalPairs; i++) {
                //每个单词生成中文卡和英文卡各一张
                if (i< sortingList.size()){
                    WordBean  obj=new WordBean();
                    WordBean  obj_tmp=sortingList.get(i);
                    obj.chinese=obj_tmp.chinese;
                    obj.id=obj_tmp.id;
                    obj.name=obj_tmp.name;
                    obj.engShow=true;
                    obj_tmp.engShow=false;
                    list.add(obj_tmp);
                    list.add(obj);
                }else{
                    //单词不够时随机取一条
                    if (sortingList.isEmpty()){
                        break;
                    }
                    // nextInt(size) yields an index from 0 to size - 1.
                    int t=Math.abs( random.nextInt( sortingList.size()) );
                    if (t>=sortingList.size()){
                        t=0;
                    }
                    Logger.d(TAG, "list========="+sortingList.size());
                    Logger.d(TAG, "t========="+t);
                    WordBean  obj=new WordBean();
                    WordBean  obj_tmp=sortingList.get(t);
                    obj.chinese=obj_tmp.chinese;
                    obj.id=obj_tmp.id;
                    obj.name=obj_tmp.name;
                    obj.engShow=true;
                    obj_tmp.engShow=false;
                    list.add(obj_tmp);
                    list.add(obj);
                }

             }

    }
    private void initGame() {
        cardList = new ArrayList<>();
         // (3 × 14) / 2 = 21 pairs per board.
         totalPairs = (gridColumns * gridRows) / 2;
         matchedPairs = 0;
        isGameStarted = false;
        enableCardClicks(false);
        init_game_view();
        updateScore();
        updateCountDownText();
        startGame();
    }
    private void updateScore() {
        wf_score_text_tv.setText("得分: " + matchedPairs);
    }
    void  init_game_view(){
        // The Chinese-side cards use the elements of this list directly, so fill_card overwrites
        // their engShow.
        ArrayList<WordBean> sortingList = gameLink.words;
        ArrayList<WordBean> tmp=new ArrayList<>();

        fill_card(tmp,sortingList);

            //再次随机一遍
            Collections.shuffle(tmp);

        Collections.shuffle(tmp);
            wf_game_grid.removeAllViews();
        wf_game_grid.setRowCount(tmp.size()/3+1);
        for (int i = 0; i < tmp.size(); i++) {
            // Passing index i places the card at row i / 3 and column i % 3.
            WordFanCard card = new WordFanCard(this, tmp.get(i),i);
            cardList.add( card);
            wf_game_grid.addView(card.getCardView());
        }
     // Example: 42 cards need 14 rows, and 40 cards need ceil(13.33) = 14. Math.max keeps the
     // count at least 1 when no card was dealt.
     int     rows = (int) Math.ceil(tmp.size() / 3.0);

        wf_game_grid.setRowCount(Math.max(rows, 1));

    }

    /**
     * Taps are ignored while a pair is being judged, on hidden matched cards, and on the card
     * already chosen first.
     */
    public void onCardClick(WordFanCard card)   {
        if (isProcessing || card.isMatched() || card == firstSelectedCard) {
            return; // 不可点击已处理、已匹配或已选中的卡片
        }

        card.flip();

        // 记录和处理点击事件
        if (firstSelectedCard == null) {
            firstSelectedCard = card;
            firstSelectedCard.select();
        } else {
            secondSelectedCard = card;
            secondSelectedCard.select();

            // 禁用其他卡片的点击
            isProcessing = true;

            // 检查是否匹配
            WordBean first = firstSelectedCard.getValue();
            WordBean second = secondSelectedCard.getValue();
            // Two cards of the same word and the same side, such as two Chinese copies from a
            // repeated word, do not match. An English and a Chinese card with the same id do
            // match, even when they come from different copies.
            if (first.id == second.id && second.engShow!=first.engShow) {
                handleMatch();
            } else {
                handleMismatch();
          }
        }
    }
    private void enableCardClicks(boolean enable) {
        for (WordFanCard card : cardList) {
            // Matched cards are skipped because setMatched already made them unclickable.
            if (!card.isMatched()) {
                card.getCardView().setClickable(enable);
            }
        }
    }
    /**
     * Runs when a board is cleared with time left. matchedPairs is kept, so the score carries
     * over, and the timer restarts at the full length. init_game_view empties the grid and refills
     * cardList.
     */
    private void refreshGame() {
        // 停止并重置倒计时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // 清除现有卡片并重置状态

        cardList.clear();
        level_top++;
        currentLevelPairs = 0;
        timeLeftInMillis = g_init_time;
        isGameStarted = false;
        enableCardClicks(false);
        // 重新初始化游戏
        init_game_view();
        updateScore();
        updateCountDownText();
        startGame();
    }
    private void handleMatch() {
        // 禁用已匹配的卡片
        firstSelectedCard.setMatched(true);
        secondSelectedCard.setMatched(true);

        // 更新得分
        matchedPairs += level_top;
        currentLevelPairs++;
        updateScore();

        // 检查是否所有卡片均已匹配
        if (currentLevelPairs == totalPairs) {
            // timeLeftInMillis changes only on ticks, so this reads the value from the last tick.
            if (timeLeftInMillis>0){
                // 重新初始化游戏状态
                refreshGame();
            }else {
                endGame("时间到！游戏结束");
            }

        }
        // Runs after refreshGame too; it clears the selection references from the old board and
        // sets isProcessing back to false.
        resetSelection();
    }

    private void handleMismatch() {
        // The wrong pair stays highlighted for one second while isProcessing blocks taps. After
        // that, resetSelection removes the highlight and accepts taps again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                firstSelectedCard.flip();
                secondSelectedCard.flip();
                resetSelection();
            }
        }, 1000);
    }

    private void resetSelection() {
        if (firstSelectedCard != null) {
            firstSelectedCard.deselect();
        }
        if (secondSelectedCard != null) {
            secondSelectedCard.deselect();
        }
        // Clearing both references and isProcessing lets the next tap begin a new pair.
        firstSelectedCard = null;
        secondSelectedCard = null;
        isProcessing = false;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so onFinish cannot open a dialog for a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
