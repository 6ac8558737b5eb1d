/*
 * Runs a timed word-pair matching game on a grid of WordLinkCard tiles, where a tile showing a
 * word's English name must be joined to its Chinese partner by a path through cleared cells. At
 * creation the views are wired and the word list is fetched over HTTP; the reply goes through
 * mHandler, and a successful one deals the board via init_game. The start button shows the grid
 * and starts a four-minute countdown. onCardClick collects two picks and asks canConnect to
 * compare ids, language sides and a path; handleMatch hides the pair and adds the level multiplier
 * to the score. Clearing every pair deals a new board at a higher multiplier with fresh time,
 * while the timer running out opens a dialog that restarts or closes the activity.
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
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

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

public class WordLinkActivity extends BaseActivity {
    static String TAG = "WordLinkActivity";

    ImageView title_left_iv;
    TextView title_name_tv;

    GridLayout wl_link_grid_layout;

    /**
     * Word list from the last successful fetch; every level, including those dealt by refreshGame,
     * is built from this same list.
     */
    GameLinkBean gameLink;

    private ArrayList<WordLinkCard> cardList; // 格子中所有卡片的列表
    /**
     * The pending first pick; null means the next valid click starts a new pair.
     */
    private WordLinkCard firstSelectedCard = null;
    private WordLinkCard secondSelectedCard = null;
    /**
     * True from the second pick until resetSelection runs, which is immediately on a match and 500
     * ms later on a mismatch; onCardClick drops clicks while it is set.
     */
    private boolean isProcessing = false;

    /**
     * Cards are placed row-major, so the card at index i sits at row i / gridColumns and column i
     * % gridColumns; every path check turns a row and column back into row * gridColumns + col to
     * look up cardList.
     */
    public int gridColumns = 3;  // 列格子的最大数量
    public int gridRows = 14;  // 行格子最大数量

    private TextView scoreTextView;
    private TextView countdownText;

    Button wl_link_start_button;
    Button wl_link_refresh_button;

    /**
     * Holds the score rather than a pair count: each match adds level_flag, and it carries over
     * between levels until recreate() starts afresh.
     */
    private int matchedPairs = 0;       // 已消除的卡片对数
    /**
     * Compared with totalPairs in handleMatch to detect a cleared board; reset to zero for each
     * level.
     */
    private int currentLevelPairs = 0;  // 当前关卡卡片对数
    private int totalPairs;             // 总卡片对数

    private CountDownTimer countDownTimer;
    private static final long g_init_time = 4 * 60 * 1000; // 4分钟，单位：毫秒
    /**
     * Updated on every tick so updateCountDownText can show it; refreshGame puts it back to the
     * full four minutes.
     */
    private long timeLeftInMillis = g_init_time; // 剩余时间（毫秒）
    private boolean isGameStarted = false;

    /**
     * Level number, and also the points each match is worth: level 1 gives 1 per pair, level 2
     * gives 2.
     */
    private int level_flag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_link);

        init_view();
        init_data();
    }

    void init_view(){
        title_left_iv = findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        title_name_tv = findViewById(R.id.title_name_tv);
        title_name_tv.setText("连连看");

        scoreTextView = findViewById(R.id.wl_link_score_text);
        countdownText = findViewById(R.id.wl_link_countdown_text);

        wl_link_grid_layout = findViewById(R.id.wl_link_grid_layout);
        // The grid stays hidden until startGame, so cards can't be seen or tapped before the timer
        // runs.
        wl_link_grid_layout.setVisibility(View.GONE);
        wl_link_grid_layout.setColumnCount(gridColumns);
        wl_link_grid_layout.setRowCount(gridRows);

        wl_link_start_button = findViewById(R.id.wl_link_start_button);
        wl_link_start_button.setVisibility(View.VISIBLE);
        wl_link_start_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startGame();
            }
        });

        wl_link_refresh_button = findViewById(R.id.wl_link_refresh_button);
        wl_link_refresh_button.setOnClickListener(view -> {
            reset_level();
        });
    }

    /**
     * Shuffles the words among the cards still on the board without moving any card, so the row
     * and column used by the path checks stay fixed. It returns early while cardList is null,
     * before the word list has loaded.
     */
    private void reset_level(){
        if (cardList == null) {
            return;
        }
        // 1. 获取所有未匹配的卡片
        ArrayList<WordLinkCard> unmatchedCards = new ArrayList<>();
        for (WordLinkCard card : cardList) {
            if (!card.isMatched()) {
                unmatchedCards.add(card);
            }
        }

        // 2. 如果没有未匹配的卡片，不需要刷新
        if (unmatchedCards.isEmpty()) {
            ToastUtil.showMessage(this, "没有可刷新的卡片！");
            return;
        }

        // 3. 获取所有未匹配卡片的值（WordBean）
        ArrayList<WordBean> values = new ArrayList<>();
        for (WordLinkCard card : unmatchedCards) {
            values.add(card.getValue());
        }

        // 4. 打乱值的顺序
        Collections.shuffle(values);

        // 5. 重新分配这些值给未匹配的卡片
        for (int i = 0; i < unmatchedCards.size(); i++) {
            // setValue also repaints the background and swaps the text for the new word.
            unmatchedCards.get(i).setValue(values.get(i));
        }

        // 显示刷新成功的提示
        ToastUtil.showMessage(this, "卡片已刷新！");
    }

    void init_data(){
        init_words_data();
    }

    /**
     * Appends two entries per pair to left_cards: the source word itself, set to show Chinese, and
     * a new WordBean with the same id, name and chinese, set to show English. With 21 pairs and 15
     * words, words 0 to 14 are used once in order and the remaining 6 pairs take random words, so
     * a word can appear in more than one pair.
     */
    private void fill_card(ArrayList<WordBean> left_cards, ArrayList<WordBean> right_cards){
        Random random = new Random();

        for(int i=0;i<totalPairs;i++){

            if( i < right_cards.size() ){ // 按顺序取单词，单词不够时随机重复取
                WordBean left = right_cards.get(i);
                WordBean right = new WordBean();
                right.chinese = left.chinese;
                right.id = left.id;
                right.name = left.name;
                right.engShow = true;
                left.engShow = false;
                left_cards.add(left);
                left_cards.add(right);
            }
            else{
                // Pairs beyond the word count reuse a random word; that same WordBean object is
                // then added again as the Chinese side.
                int t = random.nextInt(right_cards.size());
                t = Math.abs(t);
                if (t >= right_cards.size()) {
                    t = 0;
                }

                Logger.d(TAG, "list========="+right_cards.size());
                Logger.d(TAG, "t========="+t);
                WordBean left = right_cards.get(t);
                WordBean right = new WordBean();
                right.chinese = left.chinese;
                right.id = left.id;
                right.name = left.name;
                right.engShow = true;
                left.engShow = false;
                left_cards.add(left);
                left_cards.add(right);
            }
        }
    }

    /**
     * Deals a new board: builds 2 × totalPairs entries, shuffles them so each pair's halves land
     * on random cells, and creates one WordLinkCard per entry with its list index as position.
     */
    void init_fill_grid_layout_data(){
        ArrayList<WordBean> right = gameLink.words;
        ArrayList<WordBean> cards = new ArrayList<WordBean>();

        fill_card(cards, right);

        Collections.shuffle(cards);

        wl_link_grid_layout.removeAllViews();
        // The row count is set once before adding children and again to the exact count
        // afterwards; with 42 cards and 3 columns that is 15, then 14.
        wl_link_grid_layout.setRowCount(cards.size()/gridColumns+1);
        for (int i = 0; i < cards.size(); i++) {

            // 创建卡片
            WordLinkCard card = new WordLinkCard(WordLinkActivity.this, cards.get(i), i);
            // cardList must be appended in the same order as addView, since the path checks index
            // cardList by grid position.
            cardList.add(card);

            CardView cardView = card.getCardView();
            cardView.setVisibility(View.VISIBLE);

            wl_link_grid_layout.addView(cardView);
        }
        int rows = (int) Math.ceil((double) cards.size() / gridColumns);
        wl_link_grid_layout.setRowCount(Math.max(rows, 1));
    }

    /**
     * Called once the word list arrives: it replaces the card list, sets the pair target and
     * flags, then deals the board. The game is not started yet, so the timer waits for the start
     * button. totalPairs is 3 × 14 / 2 = 21, which fills every cell.
     */
    private void init_game() {

        cardList = new ArrayList<>();
        totalPairs = (gridColumns * gridRows) / 2;
        matchedPairs = 0;
        isGameStarted = false;

        // 禁用所有卡片点击直到游戏开始
        enableCardClicks(false);

        updateScore();
        updateCountDownText();

        init_fill_grid_layout_data();

        updateScore();
        updateCountDownText();
    }

    private void updateScore() {
        scoreTextView.setText("得分: " + matchedPairs);
    }

    /**
     * Acts only when a board has been dealt (cardList set) and the game is not already running, so
     * repeated taps, or a tap before the data loads, do nothing.
     */
    private void startGame() {
        if (!isGameStarted && cardList != null) {
            isGameStarted = true;
            wl_link_start_button.setVisibility(View.GONE);
            wl_link_grid_layout.setVisibility(View.VISIBLE);
            startCountDown();
            enableCardClicks(true);
        }
    }

    /**
     * Matched cards are skipped so they stay unclickable after setMatched.
     */
    private void enableCardClicks(boolean enabled) {
        for (WordLinkCard card : cardList) {
            if(!card.isMatched()) {
                card.getCardView().setClickable(enabled);
            }
        }
    }

    /**
     * Counts down from whatever time is left, ticking once per second; onFinish ends the game with
     * the time-up message.
     */
    private void startCountDown() {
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
        // Truncates to whole seconds, so 59,999 ms shows as 59.
        int seconds = (int) (timeLeftInMillis / 1000);
        countdownText.setText("时间: " + seconds);
    }

    /**
     * Moves to the next level after the board is cleared. It stops the old timer, raises
     * level_flag, restores the full time, deals a new board from the same word list and starts
     * again at once without the start button. matchedPairs is kept, so the score keeps growing.
     */
    private void refreshGame() {

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Cleared before dealing because init_fill_grid_layout_data appends to cardList; without
        // this, the old cards would shift every index.
        cardList.clear();
        level_flag++;
        currentLevelPairs = 0;
        timeLeftInMillis = g_init_time;
        isGameStarted = false;

        enableCardClicks(false);

        init_fill_grid_layout_data();

        updateScore();
        updateCountDownText();

        startGame();
    }

    /**
     * Stops the timer and card clicks, then shows a dialog that back or outside taps can't
     * dismiss. Its buttons either recreate the activity, which fetches the words again and resets
     * every field, or close it.
     */
    private void endGame(String message) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        enableCardClicks(false);

        // 显示游戏结束对话框
        new AlertDialog.Builder(this)
                .setTitle("游戏结束")
                .setMessage(message + "\n最终得分: " + matchedPairs)
                .setPositiveButton("重新开始", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        recreate(); // 重启活动以开始新游戏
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

    /**
     * Called by each card's click listener. The first valid pick is highlighted and stored; the
     * second is highlighted too, isProcessing is set, and canConnect decides between handleMatch
     * and handleMismatch. Tapping the first pick again clears it after the delay.
     */
    public void onCardClick(WordLinkCard card) {
        // Clicks before start or on matched cards only schedule a delayed clear of the current
        // selection; clicks during processing are ignored.
        if (!isGameStarted || isProcessing || card.isMatched()) {
            if (!isProcessing) {
                handleMismatch();
            }
            return;
        }

        if (card == firstSelectedCard) {
            handleMismatch();
            return;
        }

        if (firstSelectedCard == null) {
            firstSelectedCard = card;
            card.select();
        } else {
            secondSelectedCard = card;
            card.select();
            // Set before the check so further taps are dropped until resetSelection runs.
            isProcessing = true;

            if (canConnect(firstSelectedCard, secondSelectedCard)) {
                handleMatch();
            } else {
                handleMismatch();
            }
        }
    }

    /**
     * Hides both cards and adds level_flag to the score, so at level 2 a pair adds 2. When the
     * 21st pair of a level is removed, the next level is dealt if time remains; otherwise the game
     * ends.
     */
    private void handleMatch() {
        firstSelectedCard.setMatched(true);
        secondSelectedCard.setMatched(true);
        matchedPairs+=level_flag;
        currentLevelPairs++;

        updateScore();

        if(currentLevelPairs == totalPairs){
            if(timeLeftInMillis > 0){
                refreshGame();
            }
            else {
                endGame("时间到！游戏结束");
            }
        }

        // This also runs after refreshGame: the two picks belong to the old board, and clearing
        // them here releases isProcessing for the new board.
        resetSelection();
    }

    /**
     * Leaves the picks highlighted for 500 ms so the player sees them, then clears them;
     * isProcessing stays set during that time only when a second card was picked.
     */
    private void handleMismatch() {
        // 短暂延迟后恢复状态
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resetSelection();
            }
        }, 500); // 延迟时间可调整
    }

    /**
     * Restores both picks' look, forgets them and allows clicks again; the null checks cover the
     * case where one card or none was picked.
     */
    private void resetSelection() {
        if (firstSelectedCard != null) {
            firstSelectedCard.deselect();
        }
        if (secondSelectedCard != null) {
            secondSelectedCard.deselect();
        }
        firstSelectedCard = null;
        secondSelectedCard = null;
        isProcessing = false;
    }

    private int getRow(WordLinkCard card) {
        return card.row;
    }

    private int getCol(WordLinkCard card) {
        return card.col;
    }

    /**
     * Returns true when every cell strictly between two same-row cards is matched or lies past the
     * dealt cards; cards in different rows give false.
     */
    private boolean rowEmpty(WordLinkCard a, WordLinkCard b) {
        int rowA = getRow(a), colA = getCol(a);
        int rowB = getRow(b), colB = getCol(b);

        // 必须在同一行
        if (rowA != rowB) {
            return false;
        }

        int startCol = Math.min(colA, colB);
        int endCol = Math.max(colA, colB);

        for (int col = startCol + 1; col < endCol; col++) {
            int index = rowA * gridColumns + col;
            if (index < cardList.size() && !cardList.get(index).isMatched()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same as rowEmpty but along a shared column; cards in different columns give false.
     */
    private boolean colEmpty(WordLinkCard a, WordLinkCard b) {
        int rowA = getRow(a), colA = getCol(a);
        int rowB = getRow(b), colB = getCol(b);

        // 必须在同一列
        if (colA != colB) {
            return false;
        }

        int startRow = Math.min(rowA, rowB);
        int endRow = Math.max(rowA, rowB);

        for (int row = startRow + 1; row < endRow; row++) {
            int index = row * gridColumns + colB;
            if (index < cardList.size() && !cardList.get(index).isMatched()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Straight-line test. In one row it accepts at once if that row is the top or bottom one or
     * the columns are adjacent; otherwise every cell between must be cleared. With 3 columns that
     * means only column 1, so row 5, columns 0 and 2 checks index 5 × 3 + 1 = 16. In one column it
     * accepts adjacent rows or the first and last columns, and otherwise checks the rows between.
     */
    private boolean canConnectLine(WordLinkCard a, WordLinkCard b) {
        int rowA = getRow(a), colA = getCol(a);
        int rowB = getRow(b), colB = getCol(b);

        // 同一行
        if (rowA == rowB) {
            // 如果 A 和 B 都在第一行或最后一行，则任何水平连接都安全
            if (rowA == 0 || rowA == gridRows - 1) {
                return true;
            }

            // 相邻列，水平直连
            if (Math.abs(colA - colB) == 1) {
                return true;
            }

            int startCol = Math.min(colA, colB);
            int endCol = Math.max(colA, colB);

            for (int col = startCol + 1; col < endCol; col++) {
                int position = rowA * gridColumns + col;
                Logger.d(TAG, "检查中间所有卡片（不包括两个端点） position============" +position);
                if (position < cardList.size() && !cardList.get(position).isMatched()) {
                    return false;
                }
            }

            return true;
        }
        // 同一列
        else if (colA == colB) {
            // 相邻行，垂直直连
            if (Math.abs(rowA - rowB) == 1) {
                return true;
            }

            // 如果 A 和 B 都在第一列或最后一列，则任何垂直连接都安全
            if (colA == 0 || colA == gridColumns - 1) {
                return true;
            }

            int startRow = Math.min(rowA, rowB);
            int endRow = Math.max(rowA, rowB);

            for (int row = startRow + 1; row < endRow; row++) {
                int position = row * gridColumns + colA;
                Logger.d(TAG, "检查中间所有卡片（不包括两个端点） position============" +position);
                if (position < cardList.size() && !cardList.get(position).isMatched()) {
                    return false;
                }
            }

            Logger.d(TAG, "  result============");
            return true;
        }

        return false;
    }

    /**
     * Tests one straight segment while ignoring both ends: each cell strictly between must be
     * matched or have an index at or past cardList.size(). Equal points fall into the row branch
     * with nothing to check and give true; diagonal points give false.
     */
    private boolean isPathClear(int row1, int col1, int row2, int col2) {
        if (row1 == row2) { // 同一行
            int startCol = Math.min(col1, col2);
            int endCol = Math.max(col1, col2);
            for (int col = startCol + 1; col < endCol; col++) {
                int index = row1 * gridColumns + col;
                if (index < cardList.size() && !cardList.get(index).isMatched()) {
                    return false;
                }
            }
            return true;
        } else if (col1 == col2) { // 同一列
            int startRow = Math.min(row1, row2);
            int endRow = Math.max(row1, row2);
            for (int row = startRow + 1; row < endRow; row++) {
                int index = row * gridColumns + col1;
                if (index < cardList.size() && !cardList.get(index).isMatched()) {
                    return false;
                }
            }
            return true;
        }
        // 对角线或其他情况
        return false;
    }

    /**
     * One-turn test through either corner of the rectangle the two cards span, (rowA, colB) or
     * (rowB, colA); each route needs both legs clear and its corner empty. Example: with A at (2,
     * 0) and B at (4, 1), the first corner is (2, 1), index 7. The horizontal leg has no cells
     * between, the vertical leg checks index 10, and index 7 must be matched.
     */
    private boolean canConnectOnePolyline(WordLinkCard a, WordLinkCard b) {
        int rowA = getRow(a);
        int colA = getCol(a);
        int rowB = getRow(b);
        int colB = getCol(b);

        // 检查路径一：先水平后垂直
        // 从 A 到 [rowA][colB] （水平移动）
        boolean horizontalStepA = isPathClear(rowA, colA, rowA, colB);
        // 从 [rowA][colB] 到 B （垂直移动）
        boolean verticalStepB = isPathClear(rowA, colB, rowB, colB);

        // 检查拐角 [rowA][colB] 是否被占用
        // 允许 B 占据该位置
        int cornerIndex = rowA * gridColumns + colB;
        // The corner is B's own cell when the cards share a row, and an unmatched B must not count
        // as blocking.
        boolean cornerOccupied = cornerIndex < cardList.size() && !cardList.get(cornerIndex).isMatched() &&
                cornerIndex != rowB * gridColumns + colB;
        if (horizontalStepA && verticalStepB && !cornerOccupied) {
            return true;
        }

        // 检查路径二：先垂直后水平
        // 从 A 到 [rowB][colA] （垂直移动）
        boolean verticalStepA = isPathClear(rowA, colA, rowB, colA);
        // 从 [rowB][colA] 到 B （水平移动）
        boolean horizontalStepB = isPathClear(rowB, colA, rowB, colB);

        // 检查拐角 [rowB][colA] 是否被占用
        // 允许 A 占据该位置
        int anotherCornerIndex = rowB * gridColumns + colA;
        boolean anotherCornerOccupied = anotherCornerIndex < cardList.size() && !cardList.get(anotherCornerIndex).isMatched() &&
                anotherCornerIndex != rowA * gridColumns + colA;

        if (verticalStepA && horizontalStepB && !anotherCornerOccupied) {
            return true;
        }

        return false;
    }

    /**
     * A turn cell is free if it is one of the two cards themselves, lies past the dealt cards, or
     * holds a matched card.
     */
    private boolean isCellFree(int row, int col, WordLinkCard a, WordLinkCard b) {
        if ((row == getRow(a) && col == getCol(a)) || (row == getRow(b) && col == getCol(b))) {
            return true;
        }
        int index = row * gridColumns + col;
        return index >= cardList.size() || cardList.get(index).isMatched();
    }

    /**
     * Two-turn test that stays inside the grid. The first loop tries every column mid: along each
     * card's row to mid, then along column mid between the two rows. The second loop does the same
     * with a shared row. Example: with A at (4, 1), B at (7, 1) and mid 0, indexes 15 and 18 must
     * be clear and the turn cells 12 and 21 free. The last loop accepts any empty cell that lines
     * up with both cards along clear straight segments.
     */
    private boolean canConnectTwoPolyline(WordLinkCard a, WordLinkCard b) {
        int rowA = getRow(a), colA = getCol(a);
        int rowB = getRow(b), colB = getCol(b);

        // 方法一：水平扫描，检查是否存在一个中间列 mid
        for (int mid = 0; mid < gridColumns; mid++) {
            // A 到 [rowA][mid]，必须是清空的
            if (isPathClear(rowA, colA, rowA, mid) &&
                    // B 到 [rowB][mid]，必须是清空的
                    isPathClear(rowB, colB, rowB, mid) &&
                    // [rowA][mid] 到 [rowB][mid]，必须是清空的
                    isPathClear(rowA, mid, rowB, mid) &&
                    isCellFree(rowA, mid, a, b) && isCellFree(rowB, mid, a, b)) {
                return true;
            }
        }

        // 方法二：垂直扫描，检查是否存在一个中间行 mid
        for (int mid = 0; mid < gridRows; mid++) {
            // A 到 [mid][colA]，必须是清空的
            if (isPathClear(rowA, colA, mid, colA) &&
                    // B 到 [mid][colB]，必须是清空的
                    isPathClear(rowB, colB, mid, colB) &&
                    // [mid][colA] 到 [mid][colB]，必须是清空的
                    isPathClear(mid, colA, mid, colB) &&
                    isCellFree(mid, colA, a, b) && isCellFree(mid, colB, a, b)) {
                return true;
            }
        }

        // 方法三：任意区域扫描
        // 遍历所有可能的中间点 [mid_i][mid_j] 并检查连接

        for (int i = 0; i < gridRows; i++) {
            for (int j = 0; j < gridColumns; j++) {
                // 检查 A 到 [i][j]，[i][j] 到 B
                if (isPathClear(rowA, colA, i, j)  &&
                        isPathClear(i, j, rowB, colB)) {
                    // 检查拐角 [i][j] 是否为空
                    int position = i * gridColumns + j;
                    // Unlike isCellFree, a cell holding A or B itself does not count as empty
                    // here.
                    boolean cornerEmpty = (position >= cardList.size() || cardList.get(position).isMatched());
                    if (cornerEmpty) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 综合判断两个卡片是否可以连接
     * 1. 单直线匹配
     * 2. 单折线匹配
     * 3. 双折线匹配
     */
    private boolean canConnect(WordLinkCard a, WordLinkCard b) {
        // 要求每次消除时两个卡片value相同
        if(a.getValue().id != b.getValue().id ){
            return false;
        }
        // 要求一张显示英文、一张显示中文
        if(a.getValue().engShow == b.getValue().engShow){
            return false;
        }

        // 1. 单直线匹配（同一行或列，且中间无阻挡）
        if (canConnectLine(a, b)) {
            // The checks run from the narrowest search to the widest; the first one that finds a
            // path accepts the pair.
            return true;
        }

        // 2. 单折线匹配
        if (canConnectOnePolyline(a, b)) {
            return true;
        }
        // 3. 双折线匹配
        if (canConnectTwoPolyline(a, b)) {
            return true;
        }

        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops a later onFinish from calling endGame and building a dialog for a
        // destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Requests the word list with the shared request parameters plus user id, token and channel.
     * The reply only becomes a message for mHandler: ret "0" with a gameLink deals the board,
     * "9002" opens ChooseTestActivity, and any other code shows response.msg as a toast. A "0"
     * reply without gameLink sends no message.
     */
    void init_words_data(){
        HashMap<String, String> sendParams = HttpParams.getRequestNetHashMap(this);
        sendParams.put("unid", ""+AppContext.getUnid());
        sendParams.put("apiToken", AppContext.getApiToken());
        sendParams.put("platform", AppContext.getApplicationChannel(this));

        String target_url = HttpParams.makeURL("https://api.wordgame.example//mobile/word/game/link/ajax_link_word", sendParams);
        Logger.d(TAG, target_url);

        new HttpVolleyRequest<BaseDataBean>(this).HttpVolleyRequestGet(
                target_url,
                BaseDataBean.class,
                new Response.Listener<BaseDataBean>(){
                    @Override
                    public void onResponse(BaseDataBean response) {

                        if( "0".equals(response.ret) ){
                            if (response.data.gameLink != null){
                                Message msg = mHandler.obtainMessage();
                                msg.what = 2;
                                msg.obj = response.data.gameLink;
                                mHandler.sendMessage(msg);
                            }
                        }
                        else if( "9002".equals(response.ret) ){
                            Message msg = mHandler.obtainMessage();
                            msg.what = 3;
                            msg.obj = response.msg;
                            mHandler.sendMessage(msg);
                        }
                        else{
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            msg.obj = response.msg;
                            mHandler.sendMessage(msg);
                        }
                    }
                }
                , null );
    }

    /**
     * Applies fetch results on the thread that built the activity: what 1 shows a toast, 2 stores
     * the word list and deals the board, 3 opens ChooseTestActivity. Returning false lets the
     * Handler's own handleMessage run afterwards.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch( msg.what ){
                case 1:
                    ToastUtil.showMessage(WordLinkActivity.this, (String) msg.obj);
                    break;
                case 2:
                {
                    gameLink = (GameLinkBean) msg.obj;
                    init_game();
                }
                break;
                case 3:
                {
                    Intent intent = new Intent(WordLinkActivity.this, ChooseTestActivity.class);
                    startActivity(intent);
                }
                break;

            }
            return false;
        }

    });
}
