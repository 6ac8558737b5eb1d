package com.alviria.study;

import static com.alviria.study.TestBackend.build;
import static com.alviria.study.TestBackend.follow;
import static com.alviria.study.TestBackend.idle;
import static com.alviria.study.TestBackend.next;
import static com.alviria.study.TestBackend.server;
import static com.alviria.study.TestBackend.text;
import static com.alviria.study.TestBackend.toast;
import static com.alviria.study.TestBackend.type;
import static com.alviria.study.TestBackend.waitFor;
import static com.alviria.study.TestBackend.wrongCode;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @After
    public void finish() throws Exception {
        TestBackend.finish();
    }

    private static int nextPhone = (int) (System.nanoTime() % 80_000_000);

    /** J5: the right password logs in: the session is the server's, and the main screen opens. */
    @Test
    public void j5_loginWithRightPassword() {
        start();
        server().reset(); // the seed users as seeded
        LoginActivity login = login(true, "13800000001", "Password1");
        assertTrue(AppContext.isLogined());
        backend.Store.User user = server().store.userByName("13800000001");
        assertEquals(user.id, AppContext.getUnid());
        assertEquals(user.apiToken, AppContext.getApiToken());
        assertEquals("13800000001", AppContext.getUserInfo().loginName);
        next(login, MainActivity.class);
        assertTrue(login.isFinishing());
    }

    /** Login checks: the agreement must be ticked, both fields filled; a wrong password gets the server's answer. */
    @Test
    public void loginChecks_agreementEmptyFieldsWrongPassword() {
        start();
        login(false, "13800000001", "Password1");
        assertEquals("请在选中已同意《服务协议》及《隐私政策》之前，阅读《服务协议》和《隐私政策》。", toast());
        login(true, "13800000001", "  ");
        assertEquals("请输入用户名和密码！", toast());
        login(true, "13800000001", "Password9");
        assertEquals("用户名或密码错误，请重新输入。", toast());
        assertFalse(AppContext.isLogined());
    }

    /** J6: the agreement links on login, register, settings and the consent dialog open the two pages from the server. */
    @Test
    public void j6_readServiceAgreementAndPrivacyPolicy() throws IOException {
        start();
        List<Intent> links = new ArrayList<>();
        for (Activity a : new Activity[]{build(LoginActivity.class), build(RegisterActivity.class)}) {
            TextView agree = a.findViewById(a instanceof LoginActivity ? R.id.re_login_btn : R.id.re_register_btn);
            for (ClickableSpan link : ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class)) {
                link.onClick(agree);
                links.add(shadowOf(a).getNextStartedActivity());
            }
        }
        SystemSettingActivity settings = build(SystemSettingActivity.class);
        for (int row : new int[]{R.id.setting_rl_user_agreement, R.id.setting_rl_privacy_protection}) {
            click(settings, row);
            links.add(shadowOf(settings).getNextStartedActivity());
        }
        AppContext.getInstance().setFirstShow(null); // first start: the consent dialog's link
        WelcomeActivity welcome = build(WelcomeActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_xieyi_yinsi_first_tv_show).performClick();
        links.add(shadowOf(welcome).getNextStartedActivity());

        assertEquals(7, links.size());
        for (Intent link : links) {
            HtmlActivity html = build(HtmlActivity.class, link);
            assertEquals(link.getStringExtra("url").endsWith("/privacy/index") ? "隐私政策" : "服务协议", showPage(html));
        }
    }

    /** J7: a new phone number gets an SMS code, registers, is logged in, and can log in again later. */
    @Test
    public void j7_registerWithSmsCode() {
        start();
        String phone = register("Abcdefg1");
        assertEquals(phone, server().store.userByName(phone).loginName);
        AppContext.logoutUserInfo();
        login(true, phone, "Abcdefg1");
        assertTrue(AppContext.isLogined());
    }

    /** Register checks in their order: phone, agreement, the code sent, nickname/password, length, upper and lower case. */
    @Test
    public void registerChecks_phoneAgreementCodePasswordRules() {
        start();
        RegisterActivity reg = openFromLogin(R.id.tv_regist, RegisterActivity.class);
        String[][] sends = {{"", "用户名不能为空，请输入用户名。"}, {"12345", "用户名必须为手机号码，请确认输入正确的手机号码。"},
                {"13800000001", "该手机号码已经注册，请直接登录。"}};
        for (String[] send : sends) {
            type(reg, R.id.re_account, send[0]);
            click(reg, R.id.re_valid_code_btn);
            assertEquals(send[1], toast());
        }
        String phone = sendRegisterCode(reg);
        String code = server().store.lastCode(phone);
        String[][] submits = { // agreement ticked?, code, nickname, password, message
                {"", code, "小明", "Abcdefg1", "请在选中已同意《服务协议》及《隐私政策》之前，阅读《服务协议》和《隐私政策》。"},
                {"1", "", "小明", "Abcdefg1", "验证码不能为空，请输入验证码。"},
                {"1", wrongCode(phone), "小明", "Abcdefg1", "验证码不能为空，请输入验证码。"},
                {"1", code, "", "Abcdefg1", "请输入用户名、昵称或者密码！"},
                {"1", code, "小明", "Abc1", "输入的密码需要8~20位，请重新输入密码！"},
                {"1", code, "小明", "abcdefg1", "密码必须包含有大小写字符，请重新输入密码。"}};
        for (String[] s : submits) {
            ((CompoundButton) reg.findViewById(R.id.re_register_btn)).setChecked(!s[0].isEmpty());
            type(reg, R.id.re_valid_code_et, s[1]);
            type(reg, R.id.re_nick_name, s[2]);
            type(reg, R.id.re_pwd, s[3]);
            click(reg, R.id.re_register);
            assertEquals(s[4], toast());
        }
        assertFalse(AppContext.isLogined());
        assertTrue(server().store.userByName(phone) == null);
    }

    /** J8: an SMS code resets a forgotten password: the new one logs in, the old one no longer does. */
    @Test
    public void j8_resetForgottenPassword() {
        start();
        String phone = register("Oldpass12");
        AppContext.logoutUserInfo();
        ForgetActivity forget = openFromLogin(R.id.tv_forget, ForgetActivity.class);
        type(forget, R.id.forget_login_name_et, phone);
        click(forget, R.id.forget_valid_code_btn);
        assertEquals("验证码发送，请确认手机是否在自己身边。", toast());
        type(forget, R.id.forget_valid_code_et, server().store.lastCode(phone));
        type(forget, R.id.forget_user_new_pass_et, "Newpass34");
        type(forget, R.id.forget_new_pass_ok_et, "Newpass34");
        click(forget, R.id.forget_login_btn);
        assertEquals("新的密码已经修改成功，请使用新的密码登录系统。", toast());
        next(forget, LoginActivity.class);
        login(true, phone, "Oldpass12");
        assertEquals("用户名或密码错误，请重新输入。", toast());
        login(true, phone, "Newpass34");
        assertTrue(AppContext.isLogined());
    }

    /** Forgot-password checks: login name (empty, unknown to the server), the code (empty, wrong), the two passwords. */
    @Test
    public void forgetChecks_nameCodeAndPasswords() {
        start();
        server().reset(); // the seed users as seeded
        ForgetActivity forget = openFromLogin(R.id.tv_forget, ForgetActivity.class);
        String[][] sends = {{"", "登录名不能为空，请输入登录名。"}, {"13700000000", "该用户不存在，请确认登录名。"},
                {"13800000002", "验证码发送，请确认手机是否在自己身边。"}};
        for (String[] send : sends) {
            type(forget, R.id.forget_login_name_et, send[0]);
            click(forget, R.id.forget_valid_code_btn);
            assertEquals(send[1], toast());
        }
        String code = server().store.lastCode("13800000002");
        String[][] submits = { // code, new password, confirmation, message
                {"", "Newpass34", "Newpass34", "验证码不能为空，请输入验证码。"},
                {wrongCode("13800000002"), "Newpass34", "Newpass34", "验证码校验无效，请重新输入验证码。"},
                {code, "", "Newpass34", "新的密码不能为空，请输入新的密码。"},
                {code, "Newpass34", "Newpass35", "新的密码和确认密码不一致，请确认输入的密码正确。"}};
        for (String[] s : submits) {
            type(forget, R.id.forget_valid_code_et, s[0]);
            type(forget, R.id.forget_user_new_pass_et, s[1]);
            type(forget, R.id.forget_new_pass_ok_et, s[2]);
            click(forget, R.id.forget_login_btn);
            assertEquals(s[3], toast());
        }
        assertFalse(forget.isFinishing());
    }

    /** J9: the web page gets the session and the app name, shows the page's title, opens other schemes outside, closes. */
    @Test
    public void j9_inAppWebPage() throws IOException {
        start();
        String phone = register("Abcdefg1");
        SystemSettingActivity settings = build(SystemSettingActivity.class);
        click(settings, R.id.setting_rl_privacy_protection);
        HtmlActivity html = follow(settings, HtmlActivity.class);
        WebView wv = html.findViewById(R.id.content_wv);
        Uri url = Uri.parse(shadowOf(wv).getLastLoadedUrl());
        assertEquals(String.valueOf(server().store.userByName(phone).id), url.getQueryParameter("unid"));
        assertEquals(server().store.userByName(phone).apiToken, url.getQueryParameter("apiToken"));
        assertEquals(html.getString(R.string.app_name), url.getQueryParameter("app_name"));
        assertEquals("1", url.getQueryParameter("id"));
        assertEquals("隐私政策", showPage(html));
        WebViewClient client = shadowOf(wv).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(wv, url.toString()));
        assertTrue(client.shouldOverrideUrlLoading(wv, "tel:4008001234"));
        Intent out = shadowOf(html).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("tel:4008001234", out.getDataString());
        html.findViewById(R.id.title_left_iv).performClick();
        assertTrue(html.isFinishing());
    }

    /** J10: a call answered 8006 (the token was replaced elsewhere) clears the session and reopens the main screen. */
    @Test
    public void j10_forcedReloginOn8006() {
        start();
        String phone = register("Abcdefg1");
        server().store.userByName(phone).apiToken = "replaced-elsewhere";
        MainActivity main = build(MainActivity.class);
        main.findViewById(R.id.bt_me).performClick();
        waitFor(() -> !AppContext.isLogined());
        assertEquals("", AppContext.getApiToken());
        assertTrue(next(main, MainActivity.class).getBooleanExtra("study_is_conflict", false));
        assertTrue(main.isFinishing());
    }

    /** J45: log out in the settings: the session is gone and the main screen opens again. */
    @Test
    public void j45_logOutFromSettings() {
        start();
        register("Abcdefg1");
        SystemSettingActivity settings = build(SystemSettingActivity.class);
        click(settings, R.id.setting_tv_exit_account);
        assertFalse(AppContext.isLogined());
        assertFalse(next(settings, MainActivity.class).getBooleanExtra("study_is_conflict", true));
        assertTrue(settings.isFinishing());
    }

    /** J46: delete the account after confirming: logged out, and the account can no longer log in. */
    @Test
    public void j46_deleteAccount() {
        start();
        String phone = register("Abcdefg1");
        SystemSettingActivity settings = build(SystemSettingActivity.class);
        click(settings, R.id.setting_tv_cancel_account);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定注销账户", text(confirm.findViewById(R.id.item1_tv)));
        ShadowToast.reset();
        confirm.findViewById(R.id.item1_tv).performClick();
        waitFor(() -> !AppContext.isLogined());
        assertEquals("注销账户成功，欢迎下次再关注我们的系统。", toast());
        next(settings, MainActivity.class);
        login(true, phone, "Abcdefg1");
        assertEquals("用户名或密码错误，请重新输入。", toast());
        assertFalse(AppContext.isLogined());
    }

    // ---------------------------------------------------------------- helpers

    /** Starts the stand-in; no one is logged in (the session outlives each test in the app's statics). */
    private static void start() {
        TestBackend.start();
        AppContext.logoutUserInfo();
    }

    private static <T extends Activity> T openFromLogin(int link, Class<T> cls) {
        LoginActivity login = build(LoginActivity.class);
        click(login, link);
        return follow(login, cls);
    }

    /** Taps as a user does (past the double-click guard) and waits for the answer: a toast other than "正在…", or a login change. */
    private static void click(Activity a, int id) {
        idle(1000);
        ShadowToast.reset();
        boolean logined = AppContext.isLogined();
        a.findViewById(id).performClick();
        waitFor(() -> AppContext.isLogined() != logined || !toast().startsWith("正在"));
    }

    private static LoginActivity login(boolean agree, String account, String pwd) {
        LoginActivity login = build(LoginActivity.class);
        ((CompoundButton) login.findViewById(R.id.re_login_btn)).setChecked(agree);
        type(login, R.id.et_account, account);
        type(login, R.id.et_pwd, pwd);
        click(login, R.id.tv_login);
        return login;
    }

    /** Types a new phone number and has the code sent to it; returns the number. */
    private static String sendRegisterCode(RegisterActivity reg) {
        String phone = "139" + (10_000_000 + nextPhone++);
        type(reg, R.id.re_account, phone);
        click(reg, R.id.re_valid_code_btn);
        assertEquals("验证码已经发送，请打开您的手机接收手机短信。", toast());
        return phone;
    }

    /** Registers a new phone number from the login screen with the code the phone received; logged in after. */
    private static String register(String pwd) {
        RegisterActivity reg = openFromLogin(R.id.tv_regist, RegisterActivity.class);
        String phone = sendRegisterCode(reg);
        type(reg, R.id.re_valid_code_et, server().store.lastCode(phone));
        type(reg, R.id.re_nick_name, "小明");
        type(reg, R.id.re_pwd, pwd);
        ((CompoundButton) reg.findViewById(R.id.re_register_btn)).setChecked(true);
        click(reg, R.id.re_register);
        assertTrue(AppContext.isLogined());
        next(reg, MainActivity.class);
        return phone;
    }

    /** Loads the page as the WebView would (Robolectric's loads nothing) and gives its title; returns the title bar. */
    private static String showPage(HtmlActivity html) throws IOException {
        WebView wv = html.findViewById(R.id.content_wv);
        String url = shadowOf(wv).getLastLoadedUrl();
        assertTrue(url, url.startsWith(TestBackend.start() + "//mobile/"));
        String page = new String(new URL(url).openStream().readAllBytes(), UTF_8);
        shadowOf(wv).getWebChromeClient().onReceivedTitle(wv, page.replaceAll("(?s).*<title>(.*)</title>.*", "$1"));
        return text(html, R.id.title_name_tv);
    }
}
