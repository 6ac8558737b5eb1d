package com.alviria.study;

import static com.alviria.study.TestBackend.build;
import static com.alviria.study.TestBackend.follow;
import static com.alviria.study.TestBackend.idle;
import static com.alviria.study.TestBackend.items;
import static com.alviria.study.TestBackend.next;
import static com.alviria.study.TestBackend.server;
import static com.alviria.study.TestBackend.text;
import static com.alviria.study.TestBackend.toast;
import static com.alviria.study.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alviria.study.widget.ViewFlow;
import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class HomeCourseTest {

    @Before
    public void seed() {
        server().reset();
        AppContext.logoutUserInfo(); // the session is static: a login of an earlier test would outlive it
    }

    @After
    public void dropAddedRows() throws Exception {
        TestBackend.finish();
        server().reset();
    }

    /** Home: the banner shows the next of its five pictures every 10 s by itself. */
    @Test
    public void home_bannerTurnsByItself() {
        ViewFlow flow = main().findViewById(R.id.main_home_vf);
        int shown = banner(flow);
        idle(10_000);
        assertEquals((shown + 1) % 5, banner(flow));
        idle(10_000);
        assertEquals((shown + 2) % 5, banner(flow));
    }

    /** J23: Home's grid lists the course types; a type opens its libraries; pull-up adds the next page, pull-down reloads. */
    @Test
    public void j23_browseCourseTypesAndTheirLibraries() {
        addCategories(21);
        MainActivity main = main();
        GridView grid = main.findViewById(R.id.main_home_feature_gv);
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("小学英语", text(grid.getChildAt(0), R.id.home_gv_low_item_tv));
        assertEquals("大学英语", text(grid.getChildAt(1), R.id.home_gv_low_item_tv));
        grid.getChildAt(1).findViewById(R.id.home_gv_low_item_iv).performClick();
        WordShowClsActivity cls = follow(main, WordShowClsActivity.class);
        assertEquals("大学英语", text(cls, R.id.title_name_tv));
        PullToRefreshListView list = cls.findViewById(R.id.word_show_cls_list);
        waitFor(() -> rows(list) == 20);
        assertEquals(View.GONE, cls.findViewById(R.id.loading_prompt_linear).getVisibility());
        View first = list.getRefreshableView().getChildAt(1);
        assertEquals("四级核心词汇", text(first, R.id.course_col_name_tv));
        assertEquals("单词量：5", text(first, R.id.course_col_total_words_tv));
        assertEquals("课时量：1", text(first, R.id.course_col_total_cls_tv));

        pullUp(list);
        waitFor(() -> rows(list) == 22 && !list.isRefreshing());
        list.setRefreshing();
        waitFor(() -> rows(list) == 20 && !list.isRefreshing());
    }

    /** Load-more ends with the last page: a short page, or an empty one after a full page, turns pull-up off. */
    @Test
    public void lastPageEndsLoadMore() {
        for (int extra : new int[]{21, 19}) { // pages of 20 + 2, and of 20 + 0
            server().reset();
            addCategories(extra);
            WordShowClsActivity cls = build(WordShowClsActivity.class, new Intent().putExtra("id", "2").putExtra("name", "大学英语"));
            PullToRefreshListView list = cls.findViewById(R.id.word_show_cls_list);
            waitFor(() -> rows(list) == 20);
            assertEquals(PullToRefreshBase.Mode.BOTH, list.getMode());
            pullUp(list);
            assertTrue(list.isRefreshing());
            waitFor(() -> !list.isRefreshing());
            assertEquals(extra + 1, rows(list));
            assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, list.getMode());
            pullUp(list);
            assertFalse(list.isRefreshing());
        }
    }

    /** An empty list hides the spinner and shows "暂无数据" (a type without libraries, no notices, no campaigns); a tap retries. */
    @Test
    public void emptyListShowsNoDataView() {
        server().store.notices.clear();
        server().store.campaigns.clear();
        Activity[] screens = {
                build(WordShowClsActivity.class, new Intent().putExtra("id", "9").putExtra("name", "空")),
                build(NoticeActivity.class), build(CampaignActivity.class)};
        for (Activity a : screens) {
            waitFor(() -> a.findViewById(R.id.loading_prompt_linear).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, a.findViewById(R.id.loading_empty_prompt_linear).getVisibility());
            assertEquals("暂无数据", text(a.findViewById(R.id.loading_empty_prompt_linear), R.id.empty_refresh_tv));
        }
        server().reset(); // notices again: a tap on "暂无数据" loads them
        screens[1].findViewById(R.id.loading_empty_prompt_linear).performClick();
        PullToRefreshListView list = screens[1].findViewById(R.id.ptrlv_notice_list);
        waitFor(() -> rows(list) == 2);
        assertEquals(View.GONE, screens[1].findViewById(R.id.loading_empty_prompt_linear).getVisibility());
    }

    /** J47: Home's 通知公告 lists the notices; a tap opens one and shows its text. */
    @Test
    public void j47_browseNoticesAndReadOne() {
        MainActivity main = main();
        homeShortcut(main, 0);
        NoticeActivity notices = follow(main, NoticeActivity.class);
        PullToRefreshListView list = notices.findViewById(R.id.ptrlv_notice_list);
        waitFor(() -> rows(list) == 2);
        View row = list.getRefreshableView().getChildAt(2);
        assertEquals("系统升级通知", text(row, R.id.mfr_title_tv));
        assertEquals("截止日期：2030-12-31", text(row, R.id.mfr_date_limit_tv));
        assertEquals("已读人数：0人", text(row, R.id.mfr_rcount_tv));
        assertEquals("无期限", text(list.getRefreshableView().getChildAt(1), R.id.mfr_date_limit_tv));
        list.getRefreshableView().performItemClick(row, 2, 2);
        NoticeDetailActivity detail = follow(notices, NoticeDetailActivity.class);
        TextView content = detail.findViewById(R.id.notice_content_tv);
        waitFor(() -> text(content).contains("系统升级"));
    }

    /** J48: Home's 激情热活 lists the campaigns with their state; a tap opens one with its date, address and text. */
    @Test
    public void j48_browseCampaignsAndReadOne() {
        MainActivity main = main();
        homeShortcut(main, 1);
        CampaignActivity campaigns = follow(main, CampaignActivity.class);
        PullToRefreshListView list = campaigns.findViewById(R.id.ptrlv_campaign_list);
        waitFor(() -> rows(list) == 2);
        View first = list.getRefreshableView().getChildAt(1), second = list.getRefreshableView().getChildAt(2);
        assertEquals("单词挑战赛", text(first, R.id.mfr_title_tv));
        assertEquals("活动火热进行中", text(first, R.id.mfr_check_tv));
        assertEquals("限制人数：100", text(first, R.id.mfr_ilimit_tv));
        assertEquals("已报名人数：0 人", text(first, R.id.mfr_icount_tv));
        assertEquals("活动未开始", text(second, R.id.mfr_check_tv));
        assertEquals("不限制人数", text(second, R.id.mfr_ilimit_tv));
        list.getRefreshableView().performItemClick(first, 1, 1);
        CampaignDetailActivity detail = follow(campaigns, CampaignDetailActivity.class);
        waitFor(() -> text(detail, R.id.campaign_address_tv).equals("线上"));
        assertEquals("单词挑战赛", text(detail, R.id.title_name_tv));
        assertEquals("2024-04-01 至 2030-12-31", text(detail, R.id.campaign_active_date_tv));
        assertTrue(text(detail, R.id.campaign_content_tv).contains("赢取金币奖励"));
        assertFalse(detail.findViewById(R.id.campaign_sign_tv).isClickable()); // logged out: no sign-up
    }

    /** J49: a logged-in user signs up; opened again, the campaign shows the sign-up as made. A closed campaign takes none. */
    @Test
    public void j49_signUpForCampaign() {
        TestBackend.login("13800000002", "Password2");
        CampaignDetailActivity detail = campaign("1", "单词挑战赛");
        TextView sign = detail.findViewById(R.id.campaign_sign_tv);
        assertEquals("我要报名", text(sign));
        sign.performClick();
        waitFor(() -> "报名成功。".equals(toast()));
        assertEquals("已经报名", text(sign));
        assertFalse(sign.isClickable());

        TextView again = campaign("1", "单词挑战赛").findViewById(R.id.campaign_sign_tv);
        assertEquals("已经报名", text(again));
        assertFalse(again.isClickable());
        assertFalse(campaign("2", "英语角").findViewById(R.id.campaign_sign_tv).isClickable());
    }

    /** J11: the Study tab's tiles open the study screens. */
    @Test
    public void j11_studyTabTilesOpenTheirScreens() {
        TestBackend.login("13800000001", "Password1");
        MainActivity main = study();
        int[] tiles = {R.id.item0, R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7};
        Class<?>[] screens = {ChooseTestActivity.class, ChooseWordActivity.class, WordRememberActivity.class,
                WordListenActivity.class, WordLinkActivity.class, WordFanActivity.class, WordNoteActivity.class,
                StudyReportActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            next(main, screens[i]);
        }
    }

    /** J21: one tab per course type, one choice across all tabs; the stand-in keeps it (pre-checked next time, its units listed). */
    @Test
    public void j21_chooseWordLibrary() {
        TestBackend.login("13800000001", "Password1");
        MainActivity main = study();
        ChooseTestActivity choose = chooseLibrary(main, "三年级上册");
        TabLayout tabs = choose.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("小学英语", tabs.getTabAt(0).getText().toString());
        assertEquals("大学英语", tabs.getTabAt(1).getText().toString());
        assertEquals("2课,28 个单词", text(((View) radio(choose, "三年级上册").getParent()), R.id.ct_row_sub_tv0));
        tabs.getTabAt(1).select();
        idle(100);
        radio(choose, "四级核心词汇").performClick();
        assertFalse(radio(choose, "三年级上册").isChecked());
        assertTrue(radio(choose, "四级核心词汇").isChecked());
        waitFor(() -> server().store.user(1).categoryId == 4);

        ChooseTestActivity again = build(ChooseTestActivity.class);
        waitFor(() -> radio(again, "四级核心词汇") != null && radio(again, "四级核心词汇").isChecked());
        main.findViewById(R.id.item1).performClick();
        ChooseWordActivity units = follow(main, ChooseWordActivity.class);
        waitFor(() -> radio(units, "List 1") != null);
    }

    /** J22: the units of the chosen library, one choice; the study screens then get that unit's words. */
    @Test
    public void j22_chooseUnit() {
        TestBackend.login("13800000001", "Password1");
        MainActivity main = study();
        chooseLibrary(main, "三年级上册");
        main.findViewById(R.id.item1).performClick();
        ChooseWordActivity units = follow(main, ChooseWordActivity.class);
        waitFor(() -> radio(units, "Unit 2 动物") != null);
        assertNotNull(radio(units, "Unit 1 日常生活"));
        radio(units, "Unit 1 日常生活").performClick();
        waitFor(() -> server().store.user(1).classId == 1);
        radio(units, "Unit 2 动物").performClick();
        assertFalse(radio(units, "Unit 1 日常生活").isChecked());
        waitFor(() -> server().store.user(1).classId == 2);

        main.findViewById(R.id.item2).performClick();
        WordRememberActivity remember = follow(main, WordRememberActivity.class);
        waitFor(() -> remember.alist != null);
        assertEquals("cat", remember.alist.get(0).name);
        assertEquals(3, remember.alist.size());
    }

    /** J24: ChooseClassActivity (which no screen opens now) shows the course types; a tap marks one. */
    @Test
    public void j24_chooseClassGridOfCourseTypes() {
        TestBackend.login("13800000002", "Password2");
        ChooseClassActivity types = build(ChooseClassActivity.class);
        GridView grid = types.findViewById(R.id.choose_class_gv_tab);
        waitFor(() -> grid.getChildCount() == 2);
        TextView name = grid.getChildAt(1).findViewById(R.id.choose_class_row_tv0);
        assertEquals("大学英语", text(name));
        grid.getChildAt(1).findViewById(R.id.choose_class_row_ll).performClick();
        assertEquals(types.getColor(R.color.textAccent), name.getCurrentTextColor());
    }

    /** 9002 (no library) sends the user to choose a library, 9000 (no unit) to choose a unit. */
    @Test
    public void noChoiceSendsUserToChooseLibraryOrUnit() {
        TestBackend.login("13800000002", "Password2");
        assertEquals(ChooseTestActivity.class.getName(), redirect(WordRememberActivity.class)); // 9002
        assertEquals(ChooseTestActivity.class.getName(), redirect(ChooseWordActivity.class));   // 9000 from the unit list
        server().store.user(2).categoryId = 2; // a library, no unit yet
        assertEquals(ChooseWordActivity.class.getName(), redirect(WordRememberActivity.class)); // 9000
    }

    // ------------------------------------------------------------------ helpers

    private static MainActivity main() {
        TestBackend.start();
        return build(MainActivity.class);
    }

    /** The main screen on its Study tab (needs a login). */
    private static MainActivity study() {
        MainActivity main = main();
        main.findViewById(R.id.bt_service).performClick();
        idle(100);
        return main;
    }

    /** Opens 吧台选词 from the Study tab and taps the library named `name`. */
    private static ChooseTestActivity chooseLibrary(MainActivity main, String name) {
        main.findViewById(R.id.item0).performClick();
        ChooseTestActivity choose = follow(main, ChooseTestActivity.class);
        waitFor(() -> radio(choose, name) != null);
        radio(choose, name).performClick();
        waitFor(() -> server().store.user(AppContext.getUnid()).categoryId != 0);
        return choose;
    }

    private static void homeShortcut(MainActivity main, int position) {
        GridView grid = main.findViewById(R.id.main_home_gv);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    private static CampaignDetailActivity campaign(String id, String title) {
        CampaignDetailActivity detail = build(CampaignDetailActivity.class, new Intent().putExtra("id", id).putExtra("title", title));
        waitFor(() -> text(detail, R.id.campaign_address_tv).length() > 0);
        return detail;
    }

    /** Opens a screen that needs a chosen library/unit and returns the screen it sends the user to. */
    private static String redirect(Class<? extends Activity> cls) {
        Activity a = build(cls);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Which of the five banner pictures shows now. */
    private static int banner(ViewFlow flow) {
        Object shown = ((BitmapDrawable) ((ImageView) flow.getSelectedView()).getDrawable()).getBitmap();
        for (int i = 0; i < 5; i++) {
            if (flow.getAdapter().getItem(i) == shown) {
                return i;
            }
        }
        throw new AssertionError("no banner picture");
    }

    /** Adds `n` libraries to course type 2 (大学英语), which has one: more than a page of them. */
    private static void addCategories(int n) {
        Store store = server().store;
        for (int i = 0; i < n; i++) {
            Store.Category c = new Store.Category();
            c.id = 100 + i;
            c.typeId = 2;
            c.name = "词库" + i;
            store.categories.add(c);
        }
    }

    private static int rows(PullToRefreshListView list) {
        return items(list.getRefreshableView());
    }

    /** Scrolls to the last row and drags the list up by 200 px (a pull needs 60 dp), as a finger does. */
    private static void pullUp(PullToRefreshListView list) {
        ListView lv = list.getRefreshableView();
        lv.setSelection(lv.getCount() - 2);
        idle(300); // also lets the screen end the last load's pull indicator (it does so 200 ms late)
        long t = SystemClock.uptimeMillis();
        float y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int dy : new int[]{20, 100, 200}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y - dy, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, y - 200, 0));
    }

    /** The radio button (or any text view) showing `text` in the activity, or null. */
    private static CompoundButton radio(Activity a, String text) {
        return (CompoundButton) find(a.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
