/*
 * Drives the Me tab and the account screens reached from it against the in-process backend from
 * TestBackend, and checks each outcome twice: on screen and in the server's Store. A typical test
 * logs in with loginSeed, opens a screen either through the security hub (sec) or directly with
 * build, types into its fields, and reads the answer as a toast through tap. tap waits until the
 * latest toast is no longer a progress message. checks feeds a table of inputs to one screen in
 * order, and each row leaves behind any field values it typed. The server's data is read and
 * changed directly through user() and server().store.
 */
package com.alviria.study;

import static com.alviria.study.TestBackend.build;
import static com.alviria.study.TestBackend.follow;
import static com.alviria.study.TestBackend.idle;
import static com.alviria.study.TestBackend.loginSeed;
import static com.alviria.study.TestBackend.next;
import static com.alviria.study.TestBackend.server;
import static com.alviria.study.TestBackend.text;
import static com.alviria.study.TestBackend.toast;
import static com.alviria.study.TestBackend.type;
import static com.alviria.study.TestBackend.waitFor;
import static com.alviria.study.TestBackend.wrongCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.Period;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class MeTest {

    /**
     * JUnit runs this after every test, including failed ones.
     */
    @After
    public void finish() throws Exception {
        TestBackend.finish();
    }

    /**
     * These are the login names of the two seeded users. U1 starts with a withdrawal password, an
     * email, payout details and 2000 coins. U2 has no withdrawal password and no email, which
     * decides the screens the hub opens for each of them.
     */
    private static final String U1 = "13800000001", U2 = "13800000002";

    /** J31: the Me tab shows the login name masked (no nickname), gender, age, coins, sign-in state; its rows open the screens. */
    @Test
    public void j31_profileSummary() {
        // The reset comes first, then the nickname is blanked and the static session is cleared,
        // so the Me tab must fall back to the login name.
        server().reset();
        user(U1).nickName = "";
        AppContext.logoutUserInfo();
        TestBackend.login(U1, "Password1");
        MainActivity main = me();
        // The mask keeps the first three and the last four digits of the 11-digit name: 138 + ****
        // + 0001.
        assertEquals("昵称：138****0001", text(main, R.id.tv_nickname));
        // getCreatedFromResId tells which mipmap the ImageView's drawable was made from.
        assertEquals(R.mipmap.user_man2, shadowOf(((ImageView) main.findViewById(R.id.iv_sex)).getDrawable()).getCreatedFromResId());
        // The expected age is computed at run time from the seeded birth date, so the test does
        // not age. Period counts whole years, so a birthday not yet reached this year counts one
        // year less.
        assertEquals(String.valueOf(Period.between(LocalDate.of(2000, 5, 1), LocalDate.now()).getYears()), text(main, R.id.tv_age));
        assertEquals("金币：2000", text(main, R.id.tv_money));
        assertEquals("签到", text(main, R.id.tv_sign_name));
        main.findViewById(R.id.pc_rl_security_settings).performClick();
        next(main, SecuritySettingActivity.class);
        main.findViewById(R.id.pc_rl_system_setting).performClick();
        next(main, SystemSettingActivity.class);
    }

    /** J32: the daily sign-in pays its coins once: the button turns to "已签到", and stays so on the next visit. */
    @Test
    public void j32_dailySignIn() {
        loginSeed(U1, "Password1");
        MainActivity main = me();
        main.findViewById(R.id.tv_sign_name).performClick();
        // The label changes only after the server answers the sign-in tap.
        waitFor(() -> "已签到".equals(text(main, R.id.tv_sign_name)));
        // The 2000 seeded coins shown in j31 plus the sign-in's 10.
        assertEquals(2010, user(U1).userScore);
        // A second MainActivity reloads the profile, so "已签到" here comes from the stored state,
        // not from the first screen's view.
        MainActivity again = me();
        assertEquals("已签到", text(again, R.id.tv_sign_name));
        // The button is also made unclickable, so a second sign-in cannot be tapped.
        assertFalse(again.findViewById(R.id.tv_sign_name).isClickable());
    }

    /** J33: tap the avatar, allow reading images, pick one, crop it to 200×200; the uploaded avatar's URL comes back, is kept and shows. */
    @Test
    public void j33_changeAvatar() throws Exception {
        loginSeed(U1, "Password1");
        MainActivity main = me();
        ImageView avatar = main.findViewById(R.id.pc_iv_avatar);
        assertEquals(R.mipmap.avatar_default, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        avatar.performClick();
        // Tapping the avatar only requests the permission. The test grants it and feeds the result
        // callback itself, using the request's own code.
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, ask.requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(ask.requestedPermissions);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the permission is granted, the screen starts an ACTION_PICK for a result.
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File img = new File(main.getCacheDir(), "picked.png");
        // A real PNG is fetched from the backend and written to the cache dir, so the crop screen
        // has a file it can decode.
        Files.write(img.toPath(), new URL(TestBackend.start() + "/img/E53935.png").openStream().readAllBytes());
        // The pick result is delivered as a file Uri; the screen answers by starting the crop
        // screen for a result.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));

        IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // The crop screen is built from the intent main started; idle lets it load the picture
        // before OK is tapped.
        ClipImageActivity clip = build(ClipImageActivity.class, crop.intent);
        idle();
        clip.findViewById(R.id.bt_ok).performClick();
        assertTrue(clip.isFinishing());
        // One activity's result is not passed to another here by itself, so the clip screen's
        // result code and intent are handed back to main by hand.
        shadowOf(main).receiveResult(crop.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());

        // This waits for both ends: the server has stored a path, and the ImageView no longer
        // shows a drawable made from a resource, which getCreatedFromResId reports as -1.
        waitFor(() -> !user(U1).memberAvatar.isEmpty() && shadowOf(avatar.getDrawable()).getCreatedFromResId() == -1);
        // The server stores a path, while AppContext keeps the absolute URL that server().abs
        // builds from it.
        assertEquals(server().abs(user(U1).memberAvatar), AppContext.getUserInfo().memberAvatar);
        // The stored path starts with "/upload/"; the part after that prefix is the key into the
        // uploads map.
        byte[] jpeg = server().store.uploads.get(user(U1).memberAvatar.substring("/upload/".length())).data;
        Bitmap b = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The first two bytes are combined into a 16-bit value, for example 0xff and 0xd8 give
        // "ffd8", the JPEG start marker. Marker and size are joined into one string so a failure
        // shows both.
        assertEquals("ffd8 200x200", Integer.toHexString((jpeg[0] & 0xff) << 8 | jpeg[1] & 0xff) + " " + b.getWidth() + "x" + b.getHeight());
    }

    /** J34: edit nickname, QQ, description, birthday (date picker) and gender; the saved values come back on reopening. */
    @Test
    public void j34_editBasicProfile() {
        loginSeed(U1, "Password1");
        UserInforActivity info = sec(R.id.security_setting_modify_user_infor, UserInforActivity.class);
        // The test waits for the server-filled form before editing, so the load cannot overwrite
        // what is typed.
        waitFor(() -> text(info, R.id.ui_nickName_txt).equals("小明"));
        type(info, R.id.ui_nickName_txt, "");
        // An empty nickname is refused on the screen before any save.
        assertEquals("昵称不能为空，请输入您的昵称。", tap(info, R.id.ui_submit_btn));
        type(info, R.id.ui_nickName_txt, "大明");
        type(info, R.id.ui_qq_num_txt, "123456");
        type(info, R.id.ui_user_desc_txt, "每天背单词");
        ((Spinner) info.findViewById(R.id.spinner_location)).setSelection(2);
        info.findViewById(R.id.ui_birthday_txt).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March, and the field later reads
        // 1999-03-04.
        picker.updateDate(1999, 2, 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets the date listener write the chosen date into the field before saving.
        idle();
        assertEquals("用户信息保存成功。", tap(info, R.id.ui_submit_btn));
        assertTrue(info.isFinishing());

        UserInforActivity again = sec(R.id.security_setting_modify_user_infor, UserInforActivity.class);
        waitFor(() -> text(again, R.id.ui_nickName_txt).equals("大明"));
        // All four values are joined into one string so a mismatch shows them together. Spinner
        // position 2 set above reads back as 女.
        assertEquals("123456|每天背单词|1999-03-04|女", text(again, R.id.ui_qq_num_txt) + "|" + text(again, R.id.ui_user_desc_txt)
                + "|" + text(again, R.id.ui_birthday_txt) + "|" + ((Spinner) again.findViewById(R.id.spinner_location)).getSelectedItem());
    }

    /** J35: change the login password: asked to log in again, and then only the new password logs in. */
    @Test
    public void j35_changeLoginPassword() {
        loginSeed(U2, "Password2");
        SecuritySettingModifyPassActivity pass = sec(R.id.security_setting_modify_pass, SecuritySettingModifyPassActivity.class);
        fill(pass, new int[]{R.id.ss_old_pass_et, R.id.ss_new_pass_et, R.id.ss_new_pass_ok_et}, "Password2", "Newpass22", "Newpass22");
        // A successful change also ends the session, as the next line shows.
        assertEquals("修改成功，请重新登陆。", tap(pass, R.id.ss_modify_pass_btn));
        assertFalse(AppContext.isLogined());
        // canLogin logs out first and then tries the login screen, so the old password failing and
        // the new one working are checked independently.
        assertFalse(canLogin(U2, "Password2"));
        assertTrue(canLogin(U2, "Newpass22"));
    }

    /** Login password rules in their order: old, new, length 8–20, upper and lower case, confirmation, new ≠ old; wrong old from the server. */
    @Test
    public void loginPasswordChecks() {
        loginSeed(U1, "Password1");
        SecuritySettingModifyPassActivity pass = sec(R.id.security_setting_modify_pass, SecuritySettingModifyPassActivity.class);
        // The rows run top to bottom, and each row stops at the first rule it breaks. "Newp12" has
        // both cases but only 6 characters, so it stops at the length rule.
        // "Newpass12345678901234" has 21 characters, one over the limit of 20. Only the last row
        // passes every rule on the screen and is refused by the server.
        checks(pass, new int[]{R.id.ss_old_pass_et, R.id.ss_new_pass_et, R.id.ss_new_pass_ok_et}, R.id.ss_modify_pass_btn, new String[][]{
                {"", "Newpass12", "Newpass12", "旧密码不能为空，请输入旧密码"},
                {"Password1", "", "", "新密码不能为空，请输入新密码。"},
                {"Password1", "Newp12", "Newp12", "新密码长度8~20位，请确认新密码长度是否达到要求。"},
                {"Password1", "Newpass12345678901234", "Newpass12345678901234", "新密码长度8~20位，请确认新密码长度是否达到要求。"},
                {"Password1", "newpass12", "newpass12", "新密码必须包含有大小写字符，请确认新密码是否达到要求。"},
                {"Password1", "NEWPASS12", "NEWPASS12", "新密码必须包含有大小写字符，请确认新密码是否达到要求。"},
                {"Password1", "Newpass12", "Newpass13", "新密码与确认密码不一致，请确认输入的是否正确。"},
                {"Password1", "Password1", "Password1", "新密码与旧密码不能相同，请确认输入的是否正确。"},
                {"Password9", "Newpass12", "Newpass12", "原密码不正确。"}});
        // None of the rows changed the stored password, and a refused change leaves the session
        // open.
        assertEquals("Password1", user(U1).password);
        assertTrue(AppContext.isLogined());
    }

    /** J36: a user without a withdrawal password sets one. */
    @Test
    public void j36_setWithdrawalPassword() {
        loginSeed(U2, "Password2");
        // The same hub row opens the add screen for U2, who has no withdrawal password, and the
        // change screen for U1 in j37.
        SecuritySettingAddTxPassActivity add = sec(R.id.security_setting_tx_pass, SecuritySettingAddTxPassActivity.class);
        fill(add, new int[]{R.id.ss_add_tx_pass_pass1_txt, R.id.ss_add_tx_pass_pass2_txt}, "Paypass456", "Paypass456");
        assertEquals("提现密码添加成功。", tap(add, R.id.ss_add_tx_pass_ui_submit_btn));
        assertTrue(add.isFinishing());
        assertEquals("Paypass456", user(U2).payPass);
    }

    /** J37: a user with a withdrawal password changes it. */
    @Test
    public void j37_changeWithdrawalPassword() {
        loginSeed(U1, "Password1");
        SecuritySettingTxPassActivity tx = sec(R.id.security_setting_tx_pass, SecuritySettingTxPassActivity.class);
        fill(tx, new int[]{R.id.setting_pay_pass_payment_pass_txt, R.id.setting_pay_pass_pass1_txt, R.id.setting_pay_pass_pass2_txt},
                "Paypass123", "Paypass456", "Paypass456");
        assertEquals("提现密码修改成功。", tap(tx, R.id.ss_tx_pass_ui_submit_btn));
        assertTrue(tx.isFinishing());
        assertEquals("Paypass456", user(U1).payPass);
    }

    /** Withdrawal password rules on both screens; the server refuses a second first-time password and a wrong old one. */
    @Test
    public void withdrawalPasswordChecks() {
        loginSeed(U1, "Password1");
        // The screen is built directly because the hub would send U1 to the change screen. The
        // last row passes every rule on the screen, and the server refuses it because U1 already
        // has a password.
        checks(build(SecuritySettingAddTxPassActivity.class), new int[]{R.id.ss_add_tx_pass_pass1_txt, R.id.ss_add_tx_pass_pass2_txt},
                R.id.ss_add_tx_pass_ui_submit_btn, new String[][]{
                        {"", "", "支付密码不能为空，请输入支付密码。"},
                        {"Pay12", "Pay12", "支付密码长度8~20位，请确认支付密码长度是否达到要求。"},
                        {"paypass456", "paypass456", "支付密码必须包含有大小写字符，请确认支付密码是否达到要求。"},
                        {"Paypass456", "Paypass457", "支付密码与确认密码不一致，请确认输入的是否正确。"},
                        {"Paypass456", "Paypass456", "提现密码已经设置过了。"}});
        // "Pay12" has 5 characters, under the minimum of 8. The last row has a wrong old password,
        // which only the server detects.
        checks(build(SecuritySettingTxPassActivity.class), new int[]{R.id.setting_pay_pass_payment_pass_txt, R.id.setting_pay_pass_pass1_txt,
                R.id.setting_pay_pass_pass2_txt}, R.id.ss_tx_pass_ui_submit_btn, new String[][]{
                        {"", "Paypass456", "Paypass456", "旧支付密码不能为空，请输入旧支付密码。"},
                        {"Paypass123", "", "", "新支付密码不能为空，请输入新支付密码。"},
                        {"Paypass123", "Pay12", "Pay12", "新支付密码长度8~20位，请确认新支付密码长度是否达到要求。"},
                        {"Paypass123", "PAYPASS456", "PAYPASS456", "新支付密码必须包含有大小写字符，请确认新支付密码是否达到要求。"},
                        {"Paypass123", "Paypass456", "Paypass457", "新支付密码与确认新密码不一致，请确认输入的是否正确。"},
                        {"Paypass123", "Paypass123", "Paypass123", "新支付密码与旧支付密码不能相同，请确认输入的是否正确。"},
                        {"Paypass999", "Paypass456", "Paypass456", "原提现密码不正确。"}});
        // None of the rows on either screen replaced the stored withdrawal password.
        assertEquals("Paypass123", user(U1).payPass);
    }

    /** J38: verify the current email with the code sent to it. */
    @Test
    public void j38_verifyEmail() {
        loginSeed(U1, "Password1");
        // Marking the email unverified puts the mail screen into verify mode, shown by its title.
        user(U1).checkEmail = "0";
        SecuritySettingMailActivity mail = sec(R.id.security_setting_mail, SecuritySettingMailActivity.class);
        assertEquals("验证邮箱", text(mail, R.id.title_name_tv));
        assertEquals("验证码发送，请打开您输入的邮箱接收邮件。", tap(mail, R.id.ssm_valid_code_btn));
        // lastCode reads the code the server recorded for this address, instead of reading a mail.
        type(mail, R.id.ssm_valid_code_txt, server().store.lastCode("xiaoming@example.com"));
        assertEquals("成功验证用户邮箱。", tap(mail, R.id.ssm_valid_submit_btn));
        assertTrue(mail.isFinishing());
        assertEquals("1", user(U1).checkEmail);
    }

    /** J39: a user without an email is taken to binding one; the code sent to the new address binds it. */
    @Test
    public void j39_bindNewEmail() {
        loginSeed(U2, "Password2");
        SecuritySettingMailActivity mail = sec(R.id.security_setting_mail, SecuritySettingMailActivity.class);
        // U2 has no email, so the mail screen starts the modify screen by itself. The test waits
        // for that start before following it.
        waitFor(() -> shadowOf(mail).peekNextStartedActivity() != null);
        SecuritySettingMailModifyActivity modify = follow(mail, SecuritySettingMailModifyActivity.class);
        type(modify, R.id.ss_mail_modify_user_email_txt, "xiaohong@example.com");
        assertEquals("验证码发送，请打开您输入的邮箱接收邮件。", tap(modify, R.id.ss_mail_modify_valid_code_btn));
        type(modify, R.id.ss_mail_modify_emailcode_txt, server().store.lastCode("xiaohong@example.com"));
        assertEquals("恭喜您，您已成功修改好邮箱。", tap(modify, R.id.ss_mail_modify_ui_submit_btn));
        assertTrue(modify.isFinishing());
        assertEquals("xiaohong@example.com|1", user(U2).userEmail + "|" + user(U2).checkEmail);
    }

    /** Email checks: the address (empty, invalid) and the code (empty, not the one sent) on both email screens. */
    @Test
    public void emailChecks_addressAndCode() {
        loginSeed(U1, "Password1");
        SecuritySettingMailActivity mail = sec(R.id.security_setting_mail, SecuritySettingMailActivity.class);
        // An empty code is refused on the screen. "123456" reaches the server but matches no code
        // sent for U1's address.
        type(mail, R.id.ssm_valid_code_txt, "");
        assertEquals("验证码不能为空，请输入验证码。", tap(mail, R.id.ssm_valid_submit_btn));
        type(mail, R.id.ssm_valid_code_txt, "123456");
        assertEquals("验证码输入错误，请确认输入的验证码。", tap(mail, R.id.ssm_valid_submit_btn));
        mail.findViewById(R.id.ss_mail_modify_mail).performClick();
        SecuritySettingMailModifyActivity modify = follow(mail, SecuritySettingMailModifyActivity.class);
        checks(modify, new int[]{R.id.ss_mail_modify_user_email_txt}, R.id.ss_mail_modify_valid_code_btn, new String[][]{
                {"", "用户邮箱不能为空，请输入用户邮箱。"}, {"xiaoming@", "用户邮箱无效，请输入用户邮箱。"},
                {"new@example.com", "验证码发送，请打开您输入的邮箱接收邮件。"}});
        checks(modify, new int[]{R.id.ss_mail_modify_emailcode_txt}, R.id.ss_mail_modify_ui_submit_btn, new String[][]{
                {"", "验证码不能为空，请输入验证码。"}, {wrongCode("new@example.com"), "您输入的验证码不正确，请确认之后再输入验证码。"}});
        // No row bound the new address, so U1 keeps the original one.
        assertEquals("xiaoming@example.com", user(U1).userEmail);
    }

    /** J40: verify the current mobile with the code sent to it. */
    @Test
    public void j40_verifyMobile() {
        loginSeed(U1, "Password1");
        user(U1).checkMobile = "0";
        SecuritySettingMobileActivity mobile = sec(R.id.security_setting_mobile, SecuritySettingMobileActivity.class);
        assertEquals("验证手机", text(mobile, R.id.title_name_tv));
        assertEquals("验证码发送，请打开你的手机查看短信。", tap(mobile, R.id.ss_mobile_valid_code_btn));
        // Mobile codes are recorded under the phone number, here U1's own login name.
        type(mobile, R.id.ss_mobile_valid_code_txt, server().store.lastCode(U1));
        assertEquals("成功验证用户手机。", tap(mobile, R.id.ss_mobile_valid_submit_btn));
        assertTrue(mobile.isFinishing());
        assertEquals("1", user(U1).checkMobile);
    }

    /** J41: bind a new mobile with the code sent to it; the new number then logs in. */
    @Test
    public void j41_bindNewMobile() {
        loginSeed(U2, "Password2");
        SecuritySettingMobileActivity mobile = sec(R.id.security_setting_mobile, SecuritySettingMobileActivity.class);
        mobile.findViewById(R.id.ss_mobile_modify_mail).performClick();
        SecuritySettingMobileModifyActivity modify = follow(mobile, SecuritySettingMobileModifyActivity.class);
        type(modify, R.id.ss_mobile_modify_mobile_txt, "13912345678");
        assertEquals("验证码发送，请打开您手机查看短信。", tap(modify, R.id.ss_mobile_modify_valid_code_btn));
        type(modify, R.id.ss_mobile_modify_emailcode_txt, server().store.lastCode("13912345678"));
        assertEquals("恭喜您，您已成功修改好手机号码。", tap(modify, R.id.ss_mobile_modify_ui_submit_btn));
        assertTrue(modify.isFinishing());
        assertEquals("13912345678", user(U2).mobile);
        // The new number replaces the login name, and it works with U2's unchanged password.
        assertTrue(canLogin("13912345678", "Password2"));
    }

    /** Mobile checks: the number (empty, invalid, another user's) and the code (empty, not the one sent) on both mobile screens. */
    @Test
    public void mobileChecks_numberAndCode() {
        loginSeed(U1, "Password1");
        SecuritySettingMobileActivity mobile = sec(R.id.security_setting_mobile, SecuritySettingMobileActivity.class);
        checks(mobile, new int[]{R.id.ss_mobile_valid_code_txt}, R.id.ss_mobile_valid_submit_btn, new String[][]{
                {"", "验证码不能为空，请输入验证码。"}, {"123456", "验证码输入错误，请确认输入的验证码。"}});
        mobile.findViewById(R.id.ss_mobile_modify_mail).performClick();
        SecuritySettingMobileModifyActivity modify = follow(mobile, SecuritySettingMobileModifyActivity.class);
        // "1391234567" has 10 digits, one short of 11. U2's number is valid but belongs to another
        // user. Only the last row sends a code, and the next table needs it.
        checks(modify, new int[]{R.id.ss_mobile_modify_mobile_txt}, R.id.ss_mobile_modify_valid_code_btn, new String[][]{
                {"", "用户手机不能为空，请输入用户手机。"}, {"1391234567", "用户手机无效，请输入用户手机。"},
                {U2, "该手机号码已经被其他用户使用。"}, {"13912345670", "验证码发送，请打开您手机查看短信。"}});
        checks(modify, new int[]{R.id.ss_mobile_modify_emailcode_txt}, R.id.ss_mobile_modify_ui_submit_btn, new String[][]{
                {"", "验证码不能为空，请输入验证码。"}, {wrongCode("13912345670"), "您输入的验证码不正确，请确认之后重新输入验证码。"}});
        // No row in either table changed U1's number.
        assertEquals(U1, user(U1).mobile);
    }

    /** J42: the payout account form comes filled from the server; change type, account and name with an SMS code. */
    @Test
    public void j42_setPayoutAccount() {
        loginSeed(U1, "Password1");
        SecuritySettingTxSettingActivity tx = sec(R.id.security_setting_tx_setting, SecuritySettingTxSettingActivity.class);
        Spinner type = tx.findViewById(R.id.security_setting_tx_setting_payment_type_txt);
        // The server fills the form asynchronously, so the test waits for the name before reading
        // the account and the type.
        waitFor(() -> text(tx, R.id.security_setting_tx_setting_payment_name_txt).equals("王小明"));
        // The type spinner offers 3 payment types.
        assertEquals("xiaoming@example.com|支付宝|3", text(tx, R.id.security_setting_tx_setting_payment_account_txt) + "|"
                + type.getSelectedItem() + "|" + type.getCount());
        // Position 1 is saved as paymentType "2", one more than the spinner position.
        type.setSelection(1);
        fill(tx, new int[]{R.id.security_setting_tx_setting_payment_account_txt, R.id.security_setting_tx_setting_payment_name_txt},
                "wxid_xiaoming", "王明");
        // Both codes are refused before any code is requested, so neither an empty code nor a
        // guess saves anything.
        checks(tx, new int[]{R.id.security_setting_tx_setting_emailcode_txt}, R.id.security_setting_tx_setting_ui_edit_submit_btn,
                new String[][]{{"", "验证码不能为空，请输入验证码。"}, {"123456", "验证码输入错误，请确认输入的验证码。"}});
        assertEquals("验证码发送，请打开你的手机查看短信。", tap(tx, R.id.ss_tx_setting_valid_code_btn));
        type(tx, R.id.security_setting_tx_setting_emailcode_txt, server().store.lastCode(U1));
        assertEquals("提现数据保存成功。", tap(tx, R.id.security_setting_tx_setting_ui_edit_submit_btn));
        assertTrue(tx.isFinishing());
        Store.User u = user(U1);
        assertEquals("2|wxid_xiaoming|王明", u.paymentType + "|" + u.paymentAccount + "|" + u.paymentName);
    }

    /** J43: clearing the cache after confirming deletes the app's stored pictures and keeps the session. */
    @Test
    public void j43_clearCache() throws Exception {
        loginSeed(U2, "Password2");
        // External storage is set to mounted before the screen is built; the cached file goes
        // under Constants.PICTURE_PATH.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picture = new File(Constants.PICTURE_PATH, "cached.jpg");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        SystemSettingActivity settings = build(SystemSettingActivity.class);
        settings.findViewById(R.id.setting_rl_clean).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定清除缓存", text(confirm.findViewById(R.id.item1_tv)));
        // The confirmation dialog's first item does the clearing and answers with its own toast.
        assertEquals("清除成功", tap(confirm.findViewById(R.id.item1_tv)));
        assertFalse(picture.exists());
        assertTrue(AppContext.isLogined());
        // Clearing leaves both the login state and the stored API token untouched.
        assertEquals(user(U2).apiToken, AppContext.getApiToken());
    }

    /** J44: the server's newer version shows the update dialog (OK opens the download, forced: cancel leaves); same version: up to date. */
    @Test
    public void j44_checkForUpdate() {
        loginSeed(U2, "Password2");
        SystemSettingActivity settings = build(SystemSettingActivity.class);
        settings.findViewById(R.id.setting_rl_upgrade_version).performClick();
        // The version check answers asynchronously, so the test waits for a dialog that is
        // actually showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("版本：2.6|大小：12.5M|更新时间：2024-03-10", text(dialog.findViewById(R.id.name_tv)) + "|"
                + text(dialog.findViewById(R.id.size_tv)) + "|" + text(dialog.findViewById(R.id.time_tv)));
        // OK starts ACTION_VIEW on the backend's /download/android URL.
        dialog.findViewById(R.id.btn_ok).performClick();
        Intent view = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " " + TestBackend.start() + "/download/android", view.getAction() + " " + view.getDataString());

        server().store.version.is_forced = "1";
        // Without this reset, the earlier dialog would satisfy the next wait at once.
        ShadowDialog.reset();
        settings.findViewById(R.id.setting_rl_upgrade_version).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView cancel = ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel);
        assertEquals("退出", text(cancel));
        cancel.performClick();
        // With is_forced "1" the cancel button reads "退出", and tapping it finishes the settings
        // screen.
        assertTrue(settings.isFinishing());

        // With the server's version equal to the build's version, a fresh screen answers with a
        // toast and shows no dialog.
        server().store.version.android_ver = BuildConfig.VERSION_NAME;
        SystemSettingActivity again = build(SystemSettingActivity.class);
        assertEquals("你的软件已经是最新版本了。", tap(again.findViewById(R.id.setting_rl_upgrade_version)));
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the Me tab and waits for its data from the server. */
    private static MainActivity me() {
        MainActivity main = build(MainActivity.class);
        main.findViewById(R.id.bt_me).performClick();
        // The null check covers the Me tab's views before they exist. Digits after "金币：" mean the
        // profile has arrived from the server.
        waitFor(() -> main.findViewById(R.id.tv_money) != null && text(main, R.id.tv_money).matches("金币：\\d+"));
        return main;
    }

    /** Opens a row of the security hub and follows it to its screen. */
    private static <T extends Activity> T sec(int row, Class<T> cls) {
        // A fresh hub is built on every call, so each opened screen has its own parent activity.
        SecuritySettingActivity hub = build(SecuritySettingActivity.class);
        hub.findViewById(row).performClick();
        return follow(hub, cls);
    }

    /** Logs out, then tries to log in on the login screen; true when it worked. */
    private static boolean canLogin(String account, String password) {
        // The logout comes first, so isLogined reflects only this attempt.
        AppContext.logoutUserInfo();
        LoginActivity login = build(LoginActivity.class);
        ((CompoundButton) login.findViewById(R.id.re_login_btn)).setChecked(true);
        fill(login, new int[]{R.id.et_account, R.id.et_pwd}, account, password);
        idle(1000);
        // Old toasts are cleared so an earlier failure message cannot end the wait.
        ShadowToast.reset();
        login.findViewById(R.id.tv_login).performClick();
        // The wait ends on either outcome; it recognizes a failure only by this exact toast text.
        waitFor(() -> AppContext.isLogined() || toast().equals("用户名或密码错误，请重新输入。"));
        return AppContext.isLogined();
    }

    private static Store.User user(String name) {
        return server().store.userByName(name);
    }

    /**
     * Only ids.length texts are typed, so checks can pass a whole row whose last element is the
     * expected toast.
     */
    private static void fill(Activity a, int[] ids, String... texts) {
        for (int i = 0; i < ids.length; i++) {
            type(a, ids[i], texts[i]);
        }
    }

    /** For each row: types its first values into `fields`, taps `button`, and expects the row's last value as the toast. */
    private static void checks(Activity a, int[] fields, int button, String[][] rows) {
        for (String[] row : rows) {
            fill(a, fields, row);
            // The expected toast follows the field values: with three fields, it is row[3].
            assertEquals(row[fields.length], tap(a, button));
        }
    }

    private static String tap(Activity a, int id) {
        return tap(a.findViewById(id));
    }

    /** Taps and waits for the answer: the latest toast that is not a "正在…" one. */
    private static String tap(android.view.View v) {
        // Clearing toasts first keeps an earlier answer from satisfying the wait. Toasts that
        // start with "正在" are progress messages and are skipped.
        ShadowToast.reset();
        v.performClick();
        waitFor(() -> !toast().isEmpty() && !toast().startsWith("正在"));
        return toast();
    }
}
