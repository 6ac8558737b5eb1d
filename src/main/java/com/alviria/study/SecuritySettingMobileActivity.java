/*
 * Shows a screen for confirming the user's current mobile number with a code sent by SMS. A tap on
 * the code button runs send_valid_code, which posts a freshly generated code, and a successful
 * reply starts change_valid_code_btn, a background thread that counts the button down and keeps it
 * unclickable. The submit button runs valid_mail, which compares the typed code with that stored
 * value before asking the server to confirm. Server replies are routed as numbered messages
 * through init_handler, which shows toasts, closes the screen or opens other screens. The
 * countdown fields i, mcount and sub_tag live on the activity, so each countdown in one screen's
 * lifetime starts from the values the previous one left.
 */
package com.alviria.study;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.bean.UserInfo;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.StringUtils;
import com.alviria.study.utils.ToastUtil;

import java.util.HashMap;

public class SecuritySettingMobileActivity extends BaseActivity implements View.OnClickListener {

    ImageView title_left_iv;
    TextView title_name_tv;
    
    TextView ss_mobile_valid_code_btn;
    
    Button ss_mobile_valid_submit_btn;
    
    TextView ss_mobile_modify_mail;
    
    EditText ss_mobile_valid_code_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_setting_mobile);
        init_view();
    }

    /**
     * Interrupting the countdown thread wakes it from its one-second sleep so it returns instead
     * of posting more button updates to a destroyed screen; it then exits without restoring the
     * button or resetting i.
     */
    @Override
    protected void onDestroy() {
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }

    void init_data() {
        loadPersonInfor();
    }

    /**
     * Fetches the member record for the current user id with a GET request. A reply with ret "0"
     * and a non-null userinfo goes to the handler as message 5. Any other ret goes as message 2,
     * which opens the login screen. A reply with ret "0" but no userinfo sends no message at all.
     */
    private void loadPersonInfor() {
        HashMap<String, String> params = HttpParams.getRequestNetHashMap(this);
        params.put("id", "" + AppContext.getUnid());
        HttpVolleyRequest<BaseDataBean> requestPost = new HttpVolleyRequest<>(this);
        Logger.d("SecuritySettingMailActivity", HttpParams.makeURL("https://api.learning.example//mobile/user/member/get", params));
        requestPost.HttpVolleyRequestGet(HttpParams.makeURL("https://api.learning.example//mobile/user/member/get", params), BaseDataBean.class, new Response.Listener<BaseDataBean>() {
            @Override
            public void onResponse(BaseDataBean response) {
                if ("0".equals(response.ret)) {
                    if (response.data.userinfo != null) {
                        Message msg04 = init_handler.obtainMessage();
                        msg04.what = 5;
                        msg04.obj = response.data.userinfo;
                        init_handler.sendMessage(msg04);
                    }
                } else {
                    Message msg04 = init_handler.obtainMessage();
                    msg04.what = 2;
                    msg04.obj = response.msg;
                    init_handler.sendMessage(msg04);
                }

            }
        }, errorListener());
        HttpParams.makeURL("https://api.learning.example//mobile/user/member/get", params);
    }
    
    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };
    }

    /**
     * Binds the views and registers this activity as click listener for the back icon, the
     * change-number link, the code button and the submit button; onClick tells them apart by view
     * id, so each id wired here needs a matching case there.
     */
    void init_view() {
        title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(this);

        ss_mobile_modify_mail = (TextView) findViewById(R.id.ss_mobile_modify_mail);
        ss_mobile_modify_mail.setOnClickListener(this);

        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        title_name_tv.setText("验证手机");
        ss_mobile_valid_code_txt = (EditText) findViewById(R.id.ss_mobile_valid_code_txt);
        ss_mobile_valid_code_btn = (TextView) findViewById(R.id.ss_mobile_valid_code_btn);
        ss_mobile_valid_code_btn.setOnClickListener(this);
        ss_mobile_valid_submit_btn = (Button) findViewById(R.id.ss_mobile_valid_submit_btn);
        ss_mobile_valid_submit_btn.setOnClickListener(this);
    }

    /**
     * Runs the UI reactions to request outcomes. It is created during field initialization, on the
     * main thread, so messages sent to it are handled on that thread. Codes: 0 shows the text and
     * closes the screen, 1 only shows the text, 2 opens the login screen, 5 stores the user info
     * and opens the change-number screen when its mobile is empty. Returning false lets the
     * handler's own handleMessage run afterwards.
     */
    private Handler init_handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    ToastUtil.showMessage(SecuritySettingMobileActivity.this, (String) msg.obj);
                    finish();
                    break;
                case 1:
                    ToastUtil.showMessage(SecuritySettingMobileActivity.this, (String) msg.obj);
                    break;
                case 2:
                    startActivity(new Intent(SecuritySettingMobileActivity.this, LoginActivity.class));
                    break;
                case 5:
                    UserInfo userinfo = (UserInfo) msg.obj;
                    AppContext.setUserInfo(userinfo);
                    
                    if (StringUtils.isEmpty(userinfo.mobile)) {
                        startActivity(new Intent(SecuritySettingMobileActivity.this, SecuritySettingMobileModifyActivity.class));
                    }
                    break;
            }
            return false;
        }
    });
    
    /**
     * Holds the last code generated by send_valid_code and sent to the server; valid_mail accepts
     * only input equal to it. It starts empty, and because empty input is rejected first, no input
     * can pass before a code has been sent.
     */
    String email_code = "";

    /**
     * Each call generates a new code and replaces the previous one, so only the most recently sent
     * code is accepted. A successful reply starts the countdown. A failing one shows the server
     * message through handler code 1.
     */
    void send_valid_code() {
        email_code = StringUtils.getRandomStringNumber(6);
        HashMap<String, String> params = HttpParams.getRequestNetHashMap(this);
        params.put("id", "" + AppContext.getUnid());
        params.put("apiToken", "" + AppContext.getApiToken());
        params.put("emailcode", email_code);
        showToast("正在发送验证码中...");
        HttpVolleyRequest<BaseDataBean> requestPost = new HttpVolleyRequest<>(this);
        requestPost.HttpVolleyRequestPost("https://api.learning.example//mobile/user/member/security/setting/SendMobileValidCode", params, BaseDataBean.class, new Response.Listener<BaseDataBean>() {
            @Override
            public void onResponse(BaseDataBean response) {
                if ("0".equals(response.ret)) {

                    ToastUtil.showMessage(SecuritySettingMobileActivity.this, "验证码发送，请打开你的手机查看短信。");

                    change_valid_code_btn();

                } else {

                    Message msg04 = init_handler.obtainMessage();
                    msg04.what = 1;
                    msg04.obj = response.msg;
                    init_handler.sendMessage(msg04);
                }
            }
        }, null);
    }

    /**
     * Countdown state shared across calls: i is the seconds left, speed the base length, and
     * mcount the number of the next countdown, so the n-th countdown runs speed × n seconds.
     */
    Thread thread;

    int i = 120;
    int speed = 120;
    int mcount = 1;
    private boolean sub_tag = true;

    /**
     * Does nothing while a previous countdown thread is still alive, so a second successful send
     * during a countdown does not start a parallel one.
     */
    void change_valid_code_btn() {

        if (thread != null && thread.isAlive()) {
            return;
        }
        thread = new Thread() {
            @Override
            public void run() {

                // sub_tag is set back to true at the end of every run and is only false between
                // the loop and that reset, so this branch runs on every call.
                if (sub_tag) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ss_mobile_valid_code_btn.setBackgroundResource(R.drawable.bg_accent_round_style_gray);
                        }
                    });
                    // Each tick decrements i before posting the label: starting from 120, the
                    // first label shows 119 and the last shows 0, 120 ticks one second apart. The
                    // posted runnable reads the field when it runs rather than a copy, and it sets
                    // clickable to false again on every tick.
                    while (i > 0) {
                        i--;
                        if (SecuritySettingMobileActivity.this == null) {
                            break;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ss_mobile_valid_code_btn.setText("(" + i + ")秒之后再获取");
                                ss_mobile_valid_code_btn.setClickable(false);
                            }
                        });
                        // An interrupt, sent from onDestroy, ends the thread here and skips the
                        // button reset below.
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }

                    sub_tag = false;

                    // Counting completed runs makes the next countdown longer: with speed 120,
                    // mcount becomes 2 after the first run, so the next countdown is 240 seconds,
                    // then 360.
                    mcount++;
                }

                // each further request waits longer
                i = speed * mcount;

                sub_tag = true;
                if (SecuritySettingMobileActivity.this != null) {
                    // Once counting ends, restores the normal background, the original label and
                    // clickability on the UI thread.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            ss_mobile_valid_code_btn.setBackgroundResource(R.drawable.bg_accent_round_style);
                            ss_mobile_valid_code_btn.setText("获取验证码");
                            ss_mobile_valid_code_btn.setClickable(true);
                        }
                    });

                }

            }
        };

        thread.start();

    }

    /**
     * Checks the typed code against email_code locally before any request; only on a match does it
     * post the user id and token to the check endpoint. Success goes through handler code 0, which
     * shows a toast and closes the screen. Failure shows the server message through code 1.
     */
    void valid_mail() {
        String mail_str = ss_mobile_valid_code_txt.getText().toString();
        if (StringUtils.isEmpty(mail_str)) {
            ToastUtil.showMessage(SecuritySettingMobileActivity.this, "验证码不能为空，请输入验证码。");
            return;
        }
        if (!email_code.equals(mail_str)) {
            ToastUtil.showMessage(SecuritySettingMobileActivity.this, "验证码输入错误，请确认输入的验证码。");
            return;
        }
        HashMap<String, String> params = HttpParams.getRequestNetHashMap(this);
        params.put("id", "" + AppContext.getUnid());
        params.put("apiToken", "" + AppContext.getApiToken());
        showToast("正在验证用户手机中...");
        HttpVolleyRequest<BaseDataBean> requestPost = new HttpVolleyRequest<>(this);
        requestPost.HttpVolleyRequestPost("https://api.learning.example//mobile/user/member/security/setting/modifyMobileCheck", params, BaseDataBean.class, new Response.Listener<BaseDataBean>() {
            @Override
            public void onResponse(BaseDataBean response) {
                if ("0".equals(response.ret)) {

                    Message msg04 = init_handler.obtainMessage();
                    msg04.what = 0;
                    msg04.obj = "成功验证用户手机。";
                    init_handler.sendMessage(msg04);
                    
                } else {

                    Message msg04 = init_handler.obtainMessage();
                    msg04.what = 1;
                    msg04.obj = response.msg;
                    init_handler.sendMessage(msg04);

                }
            }
        }, null);
    }

    /**
     * The change-number link opens the modify screen and finishes this one, so going back from
     * there does not return here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.ss_mobile_valid_code_btn:
                send_valid_code();
                break;
            case R.id.ss_mobile_valid_submit_btn:
                valid_mail();
                break;
            case R.id.ss_mobile_modify_mail:
                startActivity(new Intent(SecuritySettingMobileActivity.this, SecuritySettingMobileModifyActivity.class));
                finish();
                break;
            default:
                break;

        }
    }
}
