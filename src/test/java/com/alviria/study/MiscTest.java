/*
 * Robolectric tests drive the app's screens end to end against the TestBackend server. Each test
 * logs in a seeded user or starts the backend, then moves from MainActivity through the Me tab,
 * Settings or the Home grid by clicking views. It then follows the intents the app started,
 * building each next activity from its recorded intent. Loads are awaited by polling view text,
 * list row counts or toasts with waitFor, and results are checked on screen and in the server's
 * Store. The fields main and open carry the current MainActivity controller and the last captured
 * intent between tests and helpers.
 */
package com.alviria.study;

import static com.alviria.study.TestBackend.build;
import static com.alviria.study.TestBackend.click;
import static com.alviria.study.TestBackend.idle;
import static com.alviria.study.TestBackend.loginSeed;
import static com.alviria.study.TestBackend.server;
import static com.alviria.study.TestBackend.toast;
import static com.alviria.study.TestBackend.type;
import static com.alviria.study.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alviria.study.bean.MsgRecBean;
import com.alviria.study.utils.LoadingHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class MiscTest {

    @After
    public void finish() throws Exception {
        TestBackend.finish();
    }

    /**
     * Set by openMe and j51; kept as a field so j55 can pause and resume the same MainActivity and
     * still read its views after the helpers return.
     */
    private ActivityController<MainActivity> main;
    /**
     * Assigned inside lambdas passed to waitFor, which may only capture effectively final locals;
     * a field lets the polled intent escape the lambda.
     */
    private Intent open;

    /** J50: the messages list shows the inbox; a message opens with its text and is read afterwards. */
    @Test
    public void j50_myMessagesAndOneMessage() {
        loginSeed("13800000001", "Password1");
        MineMsgActivity list = fromMe(R.id.pc_rl_mine_msg, MineMsgActivity.class);
        // The count must be exactly 2 and excludes list headers and footers (see waitRows).
        waitRows(list, R.id.ptrlv_mine_msg_list, 2);
        assertEquals("学习提醒", text(row(list, R.id.ptrlv_mine_msg_list, 0), R.id.mine_msg_title_tv));
        tapRow(list, R.id.ptrlv_mine_msg_list, 0);
        MsgDetailActivity detail = follow(MsgDetailActivity.class);
        waitText(detail, R.id.title_name_tv, "学习提醒");
        assertEquals("先选择词库和课时，再开始背单词。", text(detail, R.id.msg_content_tv).trim());
        // Built directly rather than by navigation, so the list loads again from the server and
        // reflects the read state left by opening the detail.
        MineMsgActivity again = build(MineMsgActivity.class);
        waitRows(again, R.id.ptrlv_mine_msg_list, 2);
        // The read flag is a string field; "1" is the value this check expects after the message
        // was opened.
        assertEquals("1", ((MsgRecBean) item(again, R.id.ptrlv_mine_msg_list, 0)).read);
    }

    /** J51: Home's third entry lists the hotlines; confirming a number opens the dialer, without the call permission after asking for it. */
    @Test
    public void j51_hotlineListAndDialling() {
        TestBackend.start();
        // No login here: the hotline list is reached from Home with only the backend started.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        GridView grid = main.get().findViewById(R.id.main_home_gv);
        // Item click with no view, position 2 and id 2, which is the third grid entry counting
        // from zero.
        grid.performItemClick(null, 2, 2);
        PhoneHotlineActivity hotline = follow(PhoneHotlineActivity.class);
        waitRows(hotline, R.id.ptrlv_hotline_list, 2);
        View first = row(hotline, R.id.ptrlv_hotline_list, 0);
        assertEquals("客服热线", text(first, R.id.mfr_mobile_tv));

        // Denying CALL_PHONE on the shadow application makes the app's permission check fail for
        // this dial.
        shadowOf(hotline.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        confirmDial(first, "是否拨打:400-800-1234?");
        assertEquals("权限被禁止,请手动打开拨打电话权限", toast());
        // Robolectric queues started intents in order: the tel: intent comes out first, then the
        // permission request, so these two calls must stay in this order.
        assertEquals("tel:400-800-1234", shadowOf(hotline).getNextStartedActivity().getDataString());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(hotline).getNextStartedActivity().getAction());

        // With the permission granted, the second row's number ends in an ACTION_DIAL intent and
        // no permission request.
        shadowOf(hotline.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        confirmDial(row(hotline, R.id.ptrlv_hotline_list, 1), "是否拨打:13900000000?");
        Intent dial = shadowOf(hotline).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000000", dial.getDataString());
    }

    /** J52: feedback needs a title and a text; sent, it is stored and the screen closes with thanks. */
    @Test
    public void j52_sendFeedback() {
        loginSeed("13800000001", "Password1");
        FeedbackActivity fb = fromSettings(R.id.setting_rl_feedback, FeedbackActivity.class);
        // Both fields are empty, so the title prompt shows, which means the title is checked
        // before the description.
        click(fb, R.id.title_add);
        assertEquals("请输入反馈标题", toast());
        type(fb, R.id.fb_title_txt, "单词发音");
        click(fb, R.id.title_add);
        assertEquals("请输入反馈问题描述", toast());
        type(fb, R.id.fb_content_txt, "有的单词没有美式发音。");
        fb.findViewById(R.id.title_add).performClick();
        // The screen finishing is the sign that the server accepted the feedback.
        waitFor(fb::isFinishing);
        assertEquals("感谢您的反馈问题，我们接到您的反馈会尽快解决问题。", toast());
        // The newest feedback is the last entry of the store list.
        Store.Feedback f = server().store.feedbacks.get(server().store.feedbacks.size() - 1);
        assertEquals("单词发音", f.title);
        assertEquals("有的单词没有美式发音。", f.content);
    }

    /** J53: about us shows the text from the server. */
    @Test
    public void j53_aboutUs() {
        loginSeed("13800000001", "Password1");
        AboutUsActivity about = fromSettings(R.id.setting_rl_about, AboutUsActivity.class);
        // A null expected text waits for any non-empty text, because the content arrives from the
        // server.
        waitText(about, R.id.about_us_content, null);
        assertTrue(text(about, R.id.about_us_content).contains("一款帮助你记单词的学习软件"));
    }

    /** J54: the version page shows the app's version name. */
    @Test
    public void j54_appVersion() {
        loginSeed("13800000001", "Password1");
        SystemVersionActivity version = fromSettings(R.id.setting_rl_version, SystemVersionActivity.class);
        // Checked without waiting, so the text is already set when the screen is created; the
        // leading space is part of the expected text.
        assertEquals(" 软件版本号：" + BuildConfig.VERSION_NAME, text(version, R.id.sys_version_tv_text));
    }

    /** J55: the red bag's amount reaches the balance; a second claim is refused and the row goes away. */
    @Test
    public void j55_claimRedBagOnce() {
        loginSeed("13800000001", "Password1");
        openMe();
        View row = main.get().findViewById(R.id.pc_rl_mine_red_bag);
        // The click repeats on each poll until a RedBagActivity intent appears, so the test does
        // not depend on when the row first starts that screen.
        waitFor(() -> {
            row.performClick();
            return (open = started(RedBagActivity.class)) != null;
        });
        // The amount travels as a string extra named "redFloat".
        String amount = open.getStringExtra("redFloat");
        RedBagActivity bag = build(RedBagActivity.class, open);
        bag.findViewById(R.id.red_bag_image_view).performClick();
        waitFor(bag::isFinishing);
        RedBagStepActivity step = follow(RedBagStepActivity.class);
        assertEquals("您获得红包：" + amount + "元", text(step, R.id.red_bag_step_text_view));
        // BigDecimal.equals also compares scale, so the extra and the stored userMoney must have
        // the same number of decimals: "1.5" against "1.50" would fail.
        assertEquals(new BigDecimal(amount), new BigDecimal(user(1).userMoney));

        // Rebuilt from the same intent so that the claim can be tried a second time.
        RedBagActivity twice = build(RedBagActivity.class, open);
        // Clears toasts shown so far, so the refusal polled below cannot be confused with an
        // earlier toast.
        ShadowToast.reset();
        twice.findViewById(R.id.red_bag_image_view).performClick();
        waitFor(() -> "您已经领过红包".equals(toast()));
        assertEquals(new BigDecimal(amount), new BigDecimal(user(1).userMoney));
        // Runs MainActivity through onPause and onResume so the Me tab refreshes, after which the
        // row is expected to be GONE.
        main.pause().resume();
        waitFor(() -> row.getVisibility() == View.GONE);
    }

    /** J56: a sign-in and a withdrawal show in the coin history, newest first. */
    @Test
    public void j56_coinHistory() {
        loginSeed("13800000001", "Password1");
        openMe();
        TextView sign = main.get().findViewById(R.id.tv_sign_name);
        // Waits for both the label and clickability before tapping, so the tap is not lost while
        // the tab is still loading.
        waitFor(() -> "签到".contentEquals(sign.getText()) && sign.isClickable());
        sign.performClick();
        waitFor(() -> "已签到".contentEquals(sign.getText()));
        WithdrawalActivity wd = withdrawal();
        submitWithdrawal(wd, "1000", "Paypass123");
        // 2000 seeded coins plus 10 for signing in minus 1000 withdrawn gives 1010.
        waitFor(() -> user(1).userScore == 1010);
        GoldCoinDetailsActivity coins = fromMe(R.id.pc_rl_gold_coin_details, GoldCoinDetailsActivity.class);
        waitRows(coins, R.id.ptrlv_user_score_log_list, 2);
        // The three cells of a row are joined with spaces; row 0 is the newest entry.
        int[] cells = {R.id.mfr_score_type_tv, R.id.mfr_user_score_tv, R.id.mfr_status_flag_tv};
        assertEquals("提现 -1000 待返", text(row(coins, R.id.ptrlv_user_score_log_list, 0), cells));
        assertEquals("签到 10 已返", text(row(coins, R.id.ptrlv_user_score_log_list, 1), cells));
    }

    /** The lists' loading helper: when the no-data image runs out of memory, the empty prompt still shows and retries. */
    @Test
    public void loadingHelperWithoutNoDataImage() {
        // A bare Activity is enough, because the loading views are built by hand below instead of
        // inflated.
        Activity a = Robolectric.setupActivity(Activity.class);
        LinearLayout progress = new LinearLayout(a);
        progress.setId(R.id.loading_prompt_linear);
        progress.addView(new ProgressBar(a));
        progress.getChildAt(0).setId(R.id.loading_prompt_progress);
        LinearLayout empty = new LinearLayout(a);
        empty.setId(R.id.loading_empty_prompt_linear);
        // An ImageView that throws OutOfMemoryError whenever an image resource is set, so the
        // helper's no-data image can never load.
        empty.addView(new ImageView(a) {
            @Override
            public void setImageResource(int resId) {
                throw new OutOfMemoryError();
            }
        });
        empty.getChildAt(0).setId(R.id.loading_empty_refresh);
        empty.addView(new TextView(a));
        empty.getChildAt(1).setId(R.id.empty_refresh_tv);
        LoadingHelper helper = new LoadingHelper(a, progress, empty);
        // A one-element array lets the listener lambda record the retry, since a captured local
        // boolean cannot be assigned.
        boolean[] retried = {false};
        helper.SetListener(() -> retried[0] = true);
        helper.ShowLoading();
        // Shows the empty state after loading, which sets the throwing image; the assertions below
        // need the empty prompt visible despite that error.
        helper.ShowEmptyData();
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Clicking the empty container itself must reach the listener registered with SetListener.
        empty.performClick();
        assertTrue(retried[0]);
    }

    /** J57: a VIP bill shows in my bills as waiting for payment. */
    @Test
    public void j57_myBills() {
        loginSeed("13800000001", "Password1");
        buyVip(R.id.buy_vip_radio_button1);
        MineBillsActivity bills = fromMe(R.id.pc_rl_mine_bills, MineBillsActivity.class);
        waitRows(bills, R.id.ptrlv_user_member_bill_list, 1);
        // Card title, fee and status cells, joined with spaces.
        assertEquals("季度卡 25块 25 待支付", text(row(bills, R.id.ptrlv_user_member_bill_list, 0),
                R.id.mfr_title_tv, R.id.mfr_money_fee_tv, R.id.mfr_status_tv));
    }

    /** J58: a user registered with my invitation code shows among my fans. */
    @Test
    public void j58_myFans() {
        loginSeed("13800000001", "Password1");
        MineFansActivity fans = fromMe(R.id.pc_rl_mine_fans, MineFansActivity.class);
        waitRows(fans, R.id.mine_fans_list, 1);
        assertEquals("小红 13800000002", text(row(fans, R.id.mine_fans_list, 0), R.id.mfr_recommend_name_tv, R.id.mfr_recommend_login_tv));
    }

    /** J59: the withdrawal screen shows the payout account and balance; a withdrawal takes the coins off. */
    @Test
    public void j59_withdrawCoins() {
        loginSeed("13800000001", "Password1");
        WithdrawalActivity wd = withdrawal();
        // The name and account come from the seeded user's payout settings; 2000 is the starting
        // balance.
        assertEquals("王小明 xiaoming@example.com 2000", text(wd, R.id.wd_pay_name_txt, R.id.wd_pay_account_txt, R.id.wd_pay_goin_txt));
        submitWithdrawal(wd, "1200", "Paypass123");
        waitFor(() -> "静等我们的通知，感谢您对我们的系统的支持.".equals(toast()));
        // 2000 minus 1200 leaves 800, checked in the Store, in the cached user info (a string) and
        // on a freshly opened withdrawal screen.
        assertEquals(800, user(1).userScore);
        assertEquals("800", AppContext.getUserInfo().userScore);
        assertEquals("800", text(withdrawal(), R.id.wd_pay_goin_txt));
    }

    /** J59 checks: amount empty, not whole, not a whole hundred, under 1000, over the balance, password empty or wrong. */
    @Test
    public void j59_withdrawalChecks() {
        loginSeed("13800000001", "Password1");
        WithdrawalActivity wd = withdrawal();
        // Each row holds an amount, a password and the expected toast: 12.5 is not whole, 1050 is
        // not a whole hundred, 900 is a hundred multiple below 1000, 2100 exceeds the 2000
        // balance, and 1000 is valid but has an empty password.
        String[][] cases = {
                {"", "Paypass123", "提现金币不能为空，请输入提现金币。"},
                {"12.5", "Paypass123", "提现金币只能为整型，请输入正确的提现金币格式。"},
                {"1050", "Paypass123", "提现金币只能为百的倍数，请输入正确的提现金币格式。"},
                {"900", "Paypass123", "提现金币至少一千，请输入正确的提现金币格式。"},
                {"2100", "Paypass123", "提现金币大于您的剩余金币，请输入正确的提现金币。"},
                {"1000", "", "支付密码不能为空，请输入支付密码。"}};
        // Every case reuses the same screen, entering both fields again before each submit.
        for (String[] c : cases) {
            submitWithdrawal(wd, c[0], c[1]);
            // Runs pending main-looper work so the screen's own check has shown its toast before
            // it is read.
            idle();
            // The amount is the assertion message, so a failure names its case.
            assertEquals(c[0], c[2], toast());
        }
        // The wrong password is only found by the server, so this waits rather than idling.
        submitWithdrawal(wd, "1000", "Wrong1234");
        waitFor(() -> "提现密码不正确。".equals(toast()));
        user(1).userScore = 1500; // spent elsewhere since this screen loaded: the stand-in checks the balance itself
        // 1800 passes the screen's check against the 2000 it loaded but exceeds the 1500 now in
        // the Store, so only the server can refuse it.
        submitWithdrawal(wd, "1800", "Paypass123");
        waitFor(() -> "金币余额不足。".equals(toast()));
        assertEquals(1500, user(1).userScore);
    }

    /** J59 without a payout account: the screen says so and offers no submit. */
    @Test
    public void j59_withdrawalNeedsPayoutAccount() {
        // The second seeded user has no payout account.
        loginSeed("13800000002", "Password2");
        WithdrawalActivity wd = withdrawal();
        assertEquals("收款账号为空，请去提现设置界面设置之后，再来提现.", toast());
        assertEquals(View.GONE, wd.findViewById(R.id.wd_submit_btn).getVisibility());
        // The balance still shows although submitting is hidden.
        assertEquals("150", text(wd, R.id.wd_pay_goin_txt));
    }

    /** J60: buying a card creates an unpaid bill for it; the pay screen says it cannot pay. */
    @Test
    public void j60_buyVip() {
        loginSeed("13800000001", "Password1");
        UserAliPayActivity pay = buyVip(R.id.buy_vip_radio_button2);
        // The first bill in the store belongs to this purchase, and its id is passed on to the pay
        // screen as the "id" extra.
        Store.Bill bill = server().store.bills.get(0);
        assertEquals(bill.id, pay.getIntent().getStringExtra("id"));
        // Title, fee, status and user id joined with spaces; status "0" is the unpaid state that
        // j57 shows as waiting for payment.
        assertEquals("半年卡 40块 40 0 1", bill.title + " " + bill.moneyFee + " " + bill.status + " " + bill.userId);
        pay.findViewById(R.id.payV2).performClick();
        // The pay screen ends with the app's missing-key message, and the bill stays unpaid.
        assertEquals(pay.getString(R.string.error_missing_appid_rsa_private), toast());
        assertEquals("0", bill.status);
    }

    // ------------------------------------------------------------------ helpers

    private static Store.User user(int id) {
        return server().store.user(id);
    }

    /** Opens the Me tab and waits until it has loaded the user. */
    private void openMe() {
        // Builds a new MainActivity on every call, replacing main.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.bt_me).performClick();
        // The view is looked up on each poll, and null is allowed, because it may not exist until
        // the Me tab has been created.
        waitFor(() -> {
            TextView money = main.get().findViewById(R.id.tv_money);
            return money != null && money.getText().toString().startsWith("金币：");
        });
    }

    /** Taps a row of the Me tab and opens the screen it starts. */
    private <T extends Activity> T fromMe(int rowId, Class<T> cls) {
        openMe();
        main.get().findViewById(rowId).performClick();
        return follow(cls);
    }

    /**
     * Two hops: Me to system settings, then the settings row to the target screen.
     */
    private <T extends Activity> T fromSettings(int rowId, Class<T> cls) {
        fromMe(R.id.pc_rl_system_setting, SystemSettingActivity.class).findViewById(rowId).performClick();
        return follow(cls);
    }

    /** The next intent the app started for `cls` (null: none yet); other starts are passed over. */
    private static Intent started(Class<?> cls) {
        // Drains Robolectric's queue of started intents; intents for other classes are thrown
        // away, so a later call can no longer see them.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Implicit intents such as tel: have no component and are passed over.
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** Builds the screen the app started last for `cls`, with its intent, as Android would. */
    private static <T extends Activity> T follow(Class<T> cls) {
        Intent next = started(cls);
        // Fails with the screen's class name when nothing was started for it.
        assertNotNull(cls.getSimpleName() + " not started", next);
        return build(cls, next);
    }

    private WithdrawalActivity withdrawal() {
        WithdrawalActivity wd = fromMe(R.id.pc_rl_mine_withdrawal, WithdrawalActivity.class);
        // Waits until the balance has loaded, which both the checks and the submit depend on.
        waitFor(() -> text(wd, R.id.wd_pay_goin_txt).length() > 0);
        return wd;
    }

    private static void submitWithdrawal(WithdrawalActivity wd, String coins, String pass) {
        type(wd, R.id.wd_pay_goin_drawal_txt, coins);
        type(wd, R.id.wd_pay_pass_txt, pass);
        wd.findViewById(R.id.wd_submit_btn).performClick();
    }

    /** Buys the card of the radio button on the VIP screen and opens the pay screen it leads to. */
    private UserAliPayActivity buyVip(int radioId) {
        BuyVipActivity vip = fromMe(R.id.pc_rl_buy_vip, BuyVipActivity.class);
        ((RadioButton) vip.findViewById(radioId)).setChecked(true);
        vip.findViewById(R.id.buy_vip_btn).performClick();
        // Polls because the pay screen starts only after the server has created the bill.
        waitFor(() -> (open = started(UserAliPayActivity.class)) != null);
        return build(UserAliPayActivity.class, open);
    }

    private static void confirmDial(View row, String question) {
        // Clearing earlier dialogs makes getLatestDialog return the one opened by this click.
        ShadowDialog.reset();
        row.findViewById(R.id.mfr_name_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, text(dialog.getWindow().getDecorView(), R.id.center_dialog_message));
        dialog.findViewById(R.id.center_dialog_confirm_btn).performClick();
        // Lets the work triggered by confirming run before the caller checks toasts and started
        // intents.
        idle();
    }

    private static String text(Activity a, int... ids) {
        return text(a.getWindow().getDecorView(), ids);
    }

    /** The texts of these views, joined with spaces. */
    private static String text(View root, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            // A space goes only after existing text, so an empty first text adds none: "" and "y"
            // give "y", while "x" and "y" give "x y".
            sb.append(sb.length() > 0 ? " " : "").append(((TextView) root.findViewById(id)).getText());
        }
        return sb.toString();
    }

    /** Waits until the view shows `expected` (null: any text). */
    private static void waitText(Activity a, int id, String expected) {
        TextView tv = a.findViewById(id);
        // contentEquals compares against the CharSequence without turning it into a String.
        waitFor(() -> expected == null ? tv.getText().length() > 0 : expected.contentEquals(tv.getText()));
    }

    private static ListView list(Activity a, int ptrId) {
        // The pull-to-refresh widget wraps the real ListView, which holds the adapter.
        return ((PullToRefreshListView) a.findViewById(ptrId)).getRefreshableView();
    }

    private static void waitRows(Activity a, int ptrId, int rows) {
        ListView lv = list(a, ptrId);
        // The adapter count includes header and footer views: a count of 4 with one header and one
        // footer means 2 data rows.
        waitFor(() -> lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() == rows);
    }

    private static Object item(Activity a, int ptrId, int i) {
        ListView lv = list(a, ptrId);
        // Adapter positions start after the headers, so item i sits at i plus the header count.
        return lv.getAdapter().getItem(i + lv.getHeaderViewsCount());
    }

    /** The row view the list shows for item i. */
    private static View row(Activity a, int ptrId, int i) {
        ListView lv = list(a, ptrId);
        // getView with no view to reuse builds a fresh row from the adapter, separate from any row
        // on screen.
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    private static void tapRow(Activity a, int ptrId, int i) {
        ListView lv = list(a, ptrId);
        int pos = i + lv.getHeaderViewsCount();
        // Position and id both get the adapter position, headers included.
        lv.performItemClick(row(a, ptrId, i), pos, pos);
    }
}
