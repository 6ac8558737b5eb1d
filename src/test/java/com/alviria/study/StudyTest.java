package com.alviria.study;

import static com.alviria.study.TestBackend.build;
import static com.alviria.study.TestBackend.click;
import static com.alviria.study.TestBackend.idle;
import static com.alviria.study.TestBackend.next;
import static com.alviria.study.TestBackend.server;
import static com.alviria.study.TestBackend.text;
import static com.alviria.study.TestBackend.toast;
import static com.alviria.study.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alviria.study.bean.CourseWordBean;
import com.alviria.study.bean.WordBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** The study screens (J12–J20, J25), each started from its Study-tab tile with unit 2 (cat, dog, rabbit) or unit 1 (25 words). */
@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    private final List<Activity> opened = new ArrayList<>();
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @After
    public void closeScreens() throws Exception { // stops the screens' timers
        for (Activity a : opened) {
            a.finish();
        }
        TestBackend.finish();
    }

    // ------------------------------------------------------------------ jobs

    /** J12: the word plays, tapping the card shows it, "记不住" counts it and puts it in the note book. */
    @Test
    public void j12_rememberWordNotRememberedGoesIntoNoteBook() {
        WordRememberActivity r = startRemember();
        assertEquals("1", text(r, R.id.wr_read_total_words_num_tv));
        assertPlaying("cat");
        click(r, R.id.rw_read_question_ll);
        assertTrue(r.findViewById(R.id.rw_read_name_tv).isShown());
        assertEquals("cat", text(r, R.id.rw_read_name_tv));
        assertEquals("n. 猫", text(r, R.id.rw_read_paraphrase_tv));
        noteFirstWord(r);
        assertEquals("1", text(r, R.id.wr_read_strange_words_num_tv));
        assertEquals("2", text(r, R.id.wr_read_total_words_num_tv));
        assertEquals("dog", text(r, R.id.rw_read_name_tv));
    }

    /** J13: after the last word the dictation runs backwards; "想不起来" counts an error and notes the word. */
    @Test
    public void j13_dictationRunsBackwardsAndNotesForgottenWords() {
        WordRememberActivity r = startRemember();
        readAll(r);
        assertTrue(r.findViewById(R.id.wr_item_content_box_reverse_layer_ll).isShown());
        click(r, R.id.rw_begin_start_reverse_btn);
        assertEquals("[ˈræbɪt]", text(r, R.id.rw_reverse_symbol_eng_tv));
        assertEquals("n. 兔子", text(r, R.id.rw_reverse_paraphrase_tv));
        click(r, R.id.rw_reverse_title_tv);
        assertEquals("1", text(r, R.id.wr_reverse_strange_words_num_tv));
        assertEquals("[dɒɡ]", text(r, R.id.rw_reverse_symbol_eng_tv));
        waitFor(() -> noted("rabbit"));
        click(r, R.id.rw_reverse_arrow_circle_right_2_iv);
        click(r, R.id.rw_reverse_arrow_circle_right_2_iv);
        assertTrue(r.findViewById(R.id.wr_item_content_box_spell_layer_ll).isShown());
    }

    /** J14: spelling after the dictation: a wrong word is refused and shown, the right one moves on. */
    @Test
    public void j14_spellingRefusesWrongWordAndAcceptsRightOne() {
        WordRememberActivity r = startRemember();
        readAll(r);
        reverseAll(r);
        click(r, R.id.rw_begin_start_spell0_btn);
        assertPlaying("cat");
        type(r, R.id.rw_spell_input_name_word_et, R.id.rw_spell_next_btn, "kat");
        assertEquals("单词输入错误，请重新输入。", toast());
        assertEquals("1", text(r, R.id.wr_spell_total_words_num_tv));
        assertTrue(r.findViewById(R.id.rw_spell_question_eng).isShown());
        assertEquals("cat", text(r, R.id.rw_spell_eng_tv));
        waitFor(() -> noted("cat"));
        type(r, R.id.rw_spell_input_name_word_et, R.id.rw_spell_next_btn, "Cat");
        assertEquals("2", text(r, R.id.wr_spell_total_words_num_tv));
        assertPlaying("dog");
    }

    /** J15: "保存退出" on the summary sends the session's time and word count, and leaves. */
    @Test
    public void j15_saveAndLeaveSendsStudyTime() {
        WordRememberActivity r = saveRememberSession();
        assertEquals(3, last("time").userTotals);
        assertEquals("1", last("time").reportType);
        assertTrue(last("time").userTime >= 1);
        assertTrue(r.isFinishing());
    }

    /** J16: with no library Listen opens the library chooser; then a wrong word is shown and recorded, right words run to the summary, whose time is saved. */
    @Test
    public void j16_listenAndSpell() {
        loginWithUnit(2);
        user().categoryId = 0; // no library: 9002
        WordListenActivity none = tile(R.id.item3, WordListenActivity.class);
        waitFor(() -> shadowOf(none).peekNextStartedActivity() != null);
        next(none, ChooseTestActivity.class);
        WordListenActivity l = startListen();
        assertPlaying("cat");
        type(l, R.id.lw_spell_input_name_word_et, R.id.lw_spell_next_btn, "cta");
        assertEquals("1", text(l, R.id.lw_spell_strange_words_num_tv));
        assertTrue(l.findViewById(R.id.lw_spell_question_eng).isShown());
        assertEquals("cat", text(l, R.id.lw_spell_eng_tv));
        waitFor(() -> noted("cat") && count("listenError") == 1);
        for (String w : new String[]{"cat", "dog", "rabbit"}) {
            type(l, R.id.lw_spell_input_name_word_et, R.id.lw_spell_next_btn, w);
        }
        assertTrue(l.findViewById(R.id.wl_unit_summary_study_layer_ll).isShown());
        waitFor(() -> l.spellCountTimes > 0);
        click(l, R.id.lw_unit_summary_study_save_exit_btn);
        waitFor(() -> count("time") == 1);
        assertEquals("2", last("time").reportType);
        assertEquals(3, last("time").userTotals);
    }

    /** "继续学习" behind the back arrow returns where the user was: the start screen before spelling, the same word after. */
    @Test
    public void listenContinueKeepsPlace() {
        loginWithUnit(2);
        WordListenActivity l = tile(R.id.item3, WordListenActivity.class);
        waitFor(() -> l.alist != null);
        click(l, R.id.title_left_iv);
        click(l, R.id.lw_confirm_continue_study_btn);
        assertTrue(l.findViewById(R.id.wl_content_tips_layer_ll).isShown());
        click(l, R.id.lw_begin_start_spell0_btn);
        type(l, R.id.lw_spell_input_name_word_et, R.id.lw_spell_next_btn, "cat");
        click(l, R.id.title_left_iv);
        click(l, R.id.lw_confirm_continue_study_btn);
        assertTrue(l.findViewById(R.id.wl_spell_words_box_layer_ll).isShown());
        assertEquals("2", text(l, R.id.lw_spell_total_words_num_tv));
        assertEquals("dog", text(l, R.id.lw_spell_eng_tv));
    }

    /** J17: see the meaning, type the word: wrong is marked and recorded, right is marked, the last one ends the test. */
    @Test
    public void j17_readMeaningAndTypeWord() {
        WordReadActivity w = startRead();
        type(w, R.id.read_word_input_word_tv, R.id.read_word_prev_btn, "kat");
        assertTrue(w.findViewById(R.id.read_word_err_tv).isShown());
        assertEquals(View.GONE, w.findViewById(R.id.read_word_success_tv).getVisibility());
        assertTrue(w.findViewById(R.id.read_word_show_mean_ll).isShown());
        assertEquals("cat", text(w, R.id.read_word_name_tv));
        waitFor(() -> count("readError") == 1);
        click(w, R.id.read_word_prev_btn);
        assertEquals("2/3", text(w, R.id.read_word_count_tv));
        type(w, R.id.read_word_input_word_tv, R.id.read_word_prev_btn, "Dog");
        assertTrue(w.findViewById(R.id.read_word_success_tv).isShown());
        click(w, R.id.read_word_prev_btn);
        type(w, R.id.read_word_input_word_tv, R.id.read_word_prev_btn, "rabbit");
        assertEquals("课程结束", text(w, R.id.read_word_prev_btn));
        click(w, R.id.read_word_prev_btn);
        assertEquals("恭喜您的本次测试结束。", toast());
        assertEquals(1, count("readError"));
    }

    /** J18: link game: a joined pair vanishes and scores, time-out shows the game-over dialog. */
    @Test
    public void j18_linkGame() {
        loginWithUnit(1);
        WordLinkActivity g = tile(R.id.item4, WordLinkActivity.class);
        ViewGroup grid = g.findViewById(R.id.wl_link_grid_layout);
        waitFor(() -> grid.getChildCount() == 42);
        click(g, R.id.wl_link_start_button);
        assertTrue(grid.isShown());
        assertEquals("时间: 240", text(g, R.id.wl_link_countdown_text));
        View[] pair = matchAPair(grid, g, R.id.wl_link_score_text, 600);
        assertEquals(View.INVISIBLE, pair[0].getVisibility());
        assertEquals(View.INVISIBLE, pair[1].getVisibility());
        idle(240_000);
        AlertDialog over = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("时间到！游戏结束\n最终得分: 1", shadowOf(over).getMessage().toString());
        over.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(g.isFinishing());
    }

    /** Two turns join a pair only through empty cells: on the full board, row 5 column 0 and row 6 column 2 stay. */
    @Test
    public void linkTurnsOnlyThroughEmptyCells() throws Exception {
        loginWithUnit(1);
        WordLinkActivity g = tile(R.id.item4, WordLinkActivity.class);
        ViewGroup grid = g.findViewById(R.id.wl_link_grid_layout);
        waitFor(() -> grid.getChildCount() == 42);
        click(g, R.id.wl_link_start_button);
        Field field = WordLinkActivity.class.getDeclaredField("cardList");
        field.setAccessible(true);
        List<WordLinkCard> cards = (List<WordLinkCard>) field.get(g);
        WordLinkCard a = cards.get(15), b = cards.get(20);
        for (WordLinkCard partner : cards) { // a's partner changes places with b
            if (partner.value.id == a.value.id && partner.value.engShow != a.value.engShow) {
                WordBean moved = b.value;
                b.setValue(partner.value);
                partner.setValue(moved);
                break;
            }
        }
        a.cardView.performClick();
        b.cardView.performClick();
        idle(600);
        assertEquals(View.VISIBLE, a.cardView.getVisibility());
        assertEquals(View.VISIBLE, b.cardView.getVisibility());
        assertEquals("得分: 0", text(g, R.id.wl_link_score_text));
    }

    /** J19: match game: a word's two cards vanish and score; leaving sends the score. */
    @Test
    public void j19_matchGameSendsScore() {
        loginWithUnit(1);
        WordFanActivity g = tile(R.id.item5, WordFanActivity.class);
        ViewGroup grid = g.findViewById(R.id.wf_game_grid);
        waitFor(() -> grid.getChildCount() == 42);
        View[] pair = matchAPair(grid, g, R.id.wf_score_text_tv, 1100);
        assertEquals(View.INVISIBLE, pair[1].getVisibility());
        click(g, R.id.title_left_iv);
        waitFor(() -> count("game") == 1);
        assertEquals(1, last("game").topScore);
        assertEquals(2, last("game").cateId);
        assertEquals(1, last("game").clsId);
    }

    /** J20: the note book lists the word J12 noted; tapping its card flips it to the meaning. */
    @Test
    public void j20_noteBookShowsNotedWordAndFlips() {
        noteFirstWord(startRemember());
        WordNoteActivity n = tile(R.id.item6, WordNoteActivity.class);
        ListView list = ((PullToRefreshListView) n.findViewById(R.id.ptrlv_course_word_note_list)).getRefreshableView();
        waitFor(() -> list.getChildCount() > 2); // header, the word, footer
        View row = list.getChildAt(1);
        assertEquals("cat", text(row, R.id.word_note_row_name_tv));
        row.findViewById(R.id.word_note_row_front_ll).performClick();
        idle(600);
        assertEquals(View.GONE, row.findViewById(R.id.word_note_row_front_ll).getVisibility());
        assertTrue(row.findViewById(R.id.word_note_row_back_ll).isShown());
        assertEquals("n. 猫", text(row, R.id.word_note_row_paraphrase_tv));
        row.findViewById(R.id.word_note_row_back_fa_yin).performClick();
        assertPlaying("cat");
    }

    /** J25: the report charts the last seven days: today's points hold the saved session's words and seconds. */
    @Test
    public void j25_studyReportChartsSavedSessions() {
        saveRememberSession();
        StudyReportActivity s = tile(R.id.item7, StudyReportActivity.class);
        LineChart words = s.findViewById(R.id.sr_line_chart), times = s.findViewById(R.id.sr_line_chart2);
        waitFor(() -> words.getData() != null && times.getData() != null);
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd")),
                words.getXAxis().getValueFormatter().getFormattedValue(6));
        assertEquals("[0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 3.0]", ys(words.getData().getDataSetByIndex(0)));
        ILineDataSet seconds = times.getData().getDataSetByIndex(0);
        assertEquals("学习秒数", seconds.getLabel());
        assertEquals(last("time").userTime, seconds.getEntryForIndex(6).getY(), 0f);
    }

    // ------------------------------------------------------------------ rules

    /** Without a unit the word screens open the unit chooser, without a library the library chooser. */
    @Test
    public void wordListsNeedUnitAndLibrary() {
        loginWithUnit(0);
        WordRememberActivity r = tile(R.id.item2, WordRememberActivity.class);
        waitFor(() -> shadowOf(r).peekNextStartedActivity() != null);
        next(r, ChooseWordActivity.class);
        user().categoryId = 0;
        WordReadActivity w = open(WordReadActivity.class, new Intent(r, WordReadActivity.class));
        waitFor(() -> shadowOf(w).peekNextStartedActivity() != null);
        next(w, ChooseTestActivity.class);
    }

    /** Spelling: an empty answer is refused without counting; a wrong word counts, and is sent, once however often it is retyped. */
    @Test
    public void spellingRefusesEmptyAnswerAndCountsWrongWordOnce() {
        WordListenActivity l = startListen();
        type(l, R.id.lw_spell_input_name_word_et, R.id.lw_spell_next_btn, "");
        assertEquals("单词输入错误，请重新输入。", toast());
        assertEquals("0", text(l, R.id.lw_spell_strange_words_num_tv));
        type(l, R.id.lw_spell_input_name_word_et, R.id.lw_spell_next_btn, "kat");
        type(l, R.id.lw_spell_input_name_word_et, R.id.lw_spell_next_btn, "catt");
        assertEquals("1", text(l, R.id.lw_spell_strange_words_num_tv));
        assertEquals("1", text(l, R.id.lw_spell_total_words_num_tv));
        waitFor(() -> count("listenError") == 1);
        idle(3000);
        assertEquals(1, count("listenError"));
    }

    /** The meaning quiz refuses an empty answer and stays on the word. */
    @Test
    public void readQuizRefusesEmptyAnswer() {
        WordReadActivity w = startRead();
        type(w, R.id.read_word_input_word_tv, R.id.read_word_prev_btn, "");
        assertEquals("请输入单词再提交验证。", toast());
        assertEquals("提交", text(w, R.id.read_word_prev_btn));
        assertEquals(View.GONE, w.findViewById(R.id.read_word_show_mean_ll).getVisibility());
    }

    /** An empty note book ends the spinner and shows the empty view. */
    @Test
    public void emptyNoteBookShowsEmptyView() {
        loginWithUnit(2);
        WordNoteActivity n = tile(R.id.item6, WordNoteActivity.class);
        waitFor(() -> n.findViewById(R.id.loading_empty_prompt_linear).isShown());
        assertEquals(View.GONE, n.findViewById(R.id.loading_prompt_linear).getVisibility());
    }

    /** Match game: two cards of one word in the same language are no pair; the word's two languages are. */
    @Test
    public void sameLanguageCardsDoNotMatch() {
        loginWithUnit(2); // 3 words on a 21-pair board: 21 Chinese cards, so some meaning shows twice
        WordFanActivity g = tile(R.id.item5, WordFanActivity.class);
        ViewGroup grid = g.findViewById(R.id.wf_game_grid);
        waitFor(() -> grid.getChildCount() == 42);
        View first = null, second = null;
        for (int i = 0; i < 42 && second == null; i++) {
            for (int j = i + 1; j < 42 && second == null; j++) {
                String t = cardText(grid.getChildAt(i));
                if (t.startsWith("n. ") && t.equals(cardText(grid.getChildAt(j)))) {
                    first = grid.getChildAt(i);
                    second = grid.getChildAt(j);
                }
            }
        }
        first.performClick();
        second.performClick();
        idle(1100);
        assertEquals("得分: 0", text(g, R.id.wf_score_text_tv));
        assertEquals(View.VISIBLE, second.getVisibility());
        matchAPair(grid, g, R.id.wf_score_text_tv, 1100);
        click(g, R.id.title_left_iv); // leaving sends the score: let it arrive before the next test resets the stand-in
        waitFor(() -> count("game") == 1);
    }

    // ------------------------------------------------------------------ helpers

    private static Store.User user() {
        return server().store.userByName("13800000001");
    }

    /** Seed state with library 三年级上册 and unit `cls` (0 = none) chosen for 13800000001, who logs in; word audio is playable. */
    private void loginWithUnit(int cls) {
        server().reset();
        user().categoryId = 2;
        user().classId = cls;
        TestBackend.login("13800000001", "Password1");
        for (Store.Word w : server().store.words) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server().abs(w.voicePathEng)),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Opens the Study tab, taps a tile (0: the ninth, 探中识英, which has a tag, no id) and starts what it asks for. */
    private <T extends Activity> T tile(int item, Class<T> type) {
        MainActivity main = build(MainActivity.class);
        click(main, R.id.bt_service);
        View root = main.findViewById(R.id.fragment_container);
        (item == 0 ? root.findViewWithTag("read_word") : root.findViewById(item)).performClick();
        return open(type, next(main, type));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = build(type, intent);
        opened.add(a);
        return a;
    }

    /** Unit 2, remember tile, words loaded, "开始背单词". */
    private WordRememberActivity startRemember() {
        loginWithUnit(2);
        WordRememberActivity r = tile(R.id.item2, WordRememberActivity.class);
        waitFor(() -> r.alist != null);
        click(r, R.id.rw_begin_start_study_btn);
        return r;
    }

    /** Unit 2, listen tile, words loaded, spelling in unit order. */
    private WordListenActivity startListen() {
        loginWithUnit(2);
        WordListenActivity l = tile(R.id.item3, WordListenActivity.class);
        waitFor(() -> l.alist != null);
        click(l, R.id.lw_begin_start_spell0_btn);
        return l;
    }

    /** Unit 2, the meaning quiz from its tile, first word shown. */
    private WordReadActivity startRead() {
        loginWithUnit(2);
        WordReadActivity w = tile(0, WordReadActivity.class);
        waitFor(() -> "1/3".equals(text(w, R.id.read_word_count_tv)));
        return w;
    }

    /** "记不住" on the first word, then the arrow to the next one. */
    private void noteFirstWord(WordRememberActivity r) {
        click(r, R.id.rw_read_remember_no_1_iv);
        click(r, R.id.rw_read_arrow_next_circle_2_iv);
        waitFor(() -> noted("cat") && count("studied") == 2);
    }

    private void readAll(WordRememberActivity r) {
        for (int i = 0; i < 3; i++) {
            click(r, R.id.rw_read_remember_1_iv);
            click(r, R.id.rw_read_succ_circle_2_iv);
        }
    }

    private void reverseAll(WordRememberActivity r) {
        click(r, R.id.rw_begin_start_reverse_btn);
        for (int i = 0; i < 3; i++) {
            click(r, R.id.rw_reverse_arrow_circle_right_2_iv);
        }
    }

    /** A whole remember session of unit 2, saved from the summary layer. */
    private WordRememberActivity saveRememberSession() {
        WordRememberActivity r = startRemember();
        readAll(r);
        reverseAll(r);
        click(r, R.id.rw_begin_start_spell0_btn);
        waitFor(() -> r.spellCountTimes > 0);
        for (CourseWordBean w : r.alist) {
            type(r, R.id.rw_spell_input_name_word_et, R.id.rw_spell_next_btn, w.name);
        }
        assertTrue(r.findViewById(R.id.wr_unit_summary_study_layer_ll).isShown());
        click(r, R.id.rw_unit_summary_study_save_exit_btn);
        waitFor(() -> count("time") == 1);
        return r;
    }

    /** Taps an English card and then a card with its meaning, pair after pair, until the score rises; returns that pair. */
    private View[] matchAPair(ViewGroup grid, Activity game, int score, long settleMs) {
        String before = text(game, score);
        for (Store.Word w : server().store.words) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                for (int j = 0; j < grid.getChildCount(); j++) {
                    View a = grid.getChildAt(i), b = grid.getChildAt(j);
                    if (a.getVisibility() == View.VISIBLE && w.name.equals(cardText(a)) && w.paraphrase.equals(cardText(b))) {
                        a.performClick();
                        b.performClick();
                        idle(settleMs);
                        if (!before.equals(text(game, score))) {
                            return new View[]{a, b};
                        }
                    }
                }
            }
        }
        throw new AssertionError("no pair matched");
    }

    private static String cardText(View card) {
        return text(((ViewGroup) card).getChildAt(0));
    }

    private void assertPlaying(String word) {
        idle(); // the player starts when its asynchronous preparation ends on the main looper
        ShadowMediaPlayer p = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(server().abs("/audio/" + word + ".wav")), p.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, p.getState());
    }

    private static boolean noted(String word) {
        for (Store.Note n : server().store.notes) {
            if (n.userId == user().id && n.wordName.equals(word)) {
                return true;
            }
        }
        return false;
    }

    private static int count(String kind) {
        int n = 0;
        for (Store.Study s : server().store.studies) {
            n += s.kind.equals(kind) ? 1 : 0;
        }
        return n;
    }

    private static Store.Study last(String kind) {
        Store.Study found = null;
        for (Store.Study s : server().store.studies) {
            found = s.kind.equals(kind) ? s : found;
        }
        return found;
    }

    private static String ys(ILineDataSet set) {
        List<Float> out = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            out.add(set.getEntryForIndex(i).getY());
        }
        return out.toString();
    }

    private static void type(Activity a, int input, int button, String word) {
        TestBackend.type(a, input, word);
        click(a, button);
    }
}
