/*
 * Shows the screen for verifying the user's current mail address with a code. On start it fetches
 * the member record. Results come back through init_handler, which stores the user info and, when
 * no mail is on record, opens the modify screen. The code button makes a six-digit code on the
 * device, posts it to the server for mailing and starts a countdown thread that locks the button.
 * Submit compares the typed code with that stored email_code before asking the server to confirm
 * the check.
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

public class SecuritySettingMailActivity extends BaseActivity implements View.OnClickListener{
    ImageView title_left_iv;
    TextView ss_mail_modify_mail;
    TextView title_name_tv;
    Button ssm_valid_code_btn;
    EditText ssm_valid_code_txt;
    Button ssm_valid_submit_btn;
    Thread thread;
    static String TAG = "SecuritySettingMailActivity";

    /**
     * Applies network outcomes on the main thread, keyed by message.what: 1 shows the server
     * message as a toast, 2 opens the login screen without showing its text, and 5 stores the
     * fetched UserInfo in AppContext. Returning false lets the Handler's own handleMessage run
     * after this callback.
     */
    private Handler init_handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    ToastUtil.showMessage(SecuritySettingMailActivity.this, (String) message.obj);
                    break;
                case 2:
                    startActivity(new Intent(SecuritySettingMailActivity.this, LoginActivity.class));
                    break;
                case 5:
                    UserInfo userInfo = (UserInfo)message.obj;
                    AppContext.setUserInfo(userInfo);
                    // No mail on record yet: go straight to setting one
                    if (StringUtils.isEmpty(userInfo.userEmail)) {
                        startActivity(new Intent(SecuritySettingMailActivity.this, SecuritySettingMailModifyActivity.class));
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_setting_mail);
        init_view();
        init_data();
    }

    void init_data() {
        loadPersonInfor();
    }

    /**
     * Sends the user id under both id and unid, plus the apiToken, as a GET to the member
     * endpoint. A ret of "0" with a user record posts message 5, and any other ret posts message
     * 2, which sends the user to login. A "0" answer without userinfo changes nothing.
     */
    private void loadPersonInfor(){
        HashMap<String, String> par = HttpParams.getRequestNetHashMap(this);
        par.put("id", "" + AppContext.getUnid());
        par.put("unid", "" + AppContext.getUnid());
        par.put("apiToken", AppContext.getApiToken());
        HttpVolleyRequest<BaseDataBean> mHttpVolleyRequest = new HttpVolleyRequest<BaseDataBean>(this);
        Logger.d(TAG, "https://api.learnhub.example//mobile/user/member/get");
        mHttpVolleyRequest.HttpVolleyRequestGet(HttpParams.makeURL("https://api.learnhub.example//mobile/user/member/get",par), BaseDataBean.class, new Response.Listener<BaseDataBean>() {
            @Override
            public void onResponse(BaseDataBean response) {
                if ("0".equals(response.ret)) {
                    if (response.data.userinfo!=null) {
                        Message message = init_handler.obtainMessage();
                        message.what = 5;
                        message.obj = response.data.userinfo;
                        init_handler.sendMessage(message);
                    }
                } else {
                    Message message = init_handler.obtainMessage();
                    message.what = 2;
                    message.obj = response.msg;
                    init_handler.sendMessage(message);
                }
            }
        }, errorListener());
        HttpParams.makeURL("https://api.learnhub.example//mobile/user/member/get", par);
    }

    /**
     * Network errors are swallowed here, so a failed fetch leaves the screen as it is with no
     * message.
     */
    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
    }


    /**
     * Must run after setContentView, since findViewById only finds views of the layout already
     * set; this activity listens to the back icon, the modify link and both buttons.
     */
    void init_view() {
        title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(this);
        ss_mail_modify_mail = (TextView) findViewById(R.id.ss_mail_modify_mail);
        ss_mail_modify_mail.setOnClickListener(this);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        title_name_tv.setText("验证邮箱");
        ssm_valid_code_txt = (EditText) findViewById(R.id.ssm_valid_code_txt);
        ssm_valid_code_btn = (Button) findViewById(R.id.ssm_valid_code_btn);
        ssm_valid_code_btn.setOnClickListener(this);
        ssm_valid_submit_btn = (Button) findViewById(R.id.ssm_valid_submit_btn);
        ssm_valid_submit_btn.setOnClickListener(this);
    }

    /**
     * Stays empty until a code is sent, so any non-empty text typed before the first send fails
     * the match in valid_mail.
     */
    String email_code = "";
    /**
     * A new code replaces email_code before posting, so a code from an earlier send no longer
     * matches. The countdown starts only when the server answers ret "0"; other answers show its
     * message through message 1, and a network error has no listener.
     */
    void send_valid_code() {
        email_code = StringUtils.getRandomStringNumber(6);
        HashMap<String, String> par = HttpParams.getRequestNetHashMap(this);
        par.put("id",""+AppContext.getUnid());
        par.put("apiToken", ""+AppContext.getApiToken());
        par.put("emailcode", email_code);
        showToast("正在发送验证码中...");
        HttpVolleyRequest<BaseDataBean> mHttpVolleyRequest =new HttpVolleyRequest<BaseDataBean>(this);
        mHttpVolleyRequest.HttpVolleyRequestPost("https://api.learnhub.example//mobile/user/member/security/setting/sendEmailValidCode", par, BaseDataBean.class, new Response.Listener<BaseDataBean>() {
            @Override
            public void onResponse(BaseDataBean response) {
                if ("0".equals(response.ret)) {
                    ToastUtil.showMessage(SecuritySettingMailActivity.this, "验证码发送，请打开您输入的邮箱接收邮件。");
                    change_valid_code_btn();
                }else{
                    Message message = init_handler.obtainMessage();
                    message.what = 1;
                    message.obj = response.msg;
                    init_handler.sendMessage(message);
                }
            }
        }, null);
    }

    /**
     * Countdown state shared by the timer thread and its UI runnables: i is the seconds left,
     * speed the base length, mcount the round number. With speed 120 the first round counts from
     * 120, then i becomes 120*2 = 240 for the next round, then 360.
     */
    private boolean sub_tag = true;
    int i = 120;
    int speed = 120;
    int mcount = 1;
    // Counts down on the button; each finished round lengthens the next wait
    void change_valid_code_btn() {
        // Keeps one timer at a time: a new send while a countdown is alive keeps the current count
        // running.
        if (thread != null && thread.isAlive()) {
            return;
        }
        thread = new Thread(){
            @Override
            public void run() {
                if(sub_tag) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ssm_valid_code_btn.setBackgroundResource(R.drawable.bg_accent_round_style_gray);
                        }
                    });
                    // Each pass takes one second, and i drops before the label is set, so a round
                    // from 120 shows 119 down to 0 on the disabled button.
                    while (i > 0) {
                        i--;
                        if (SecuritySettingMailActivity.this != null) {
                            SecuritySettingMailActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ssm_valid_code_btn.setText("(" + i + ")秒之后再获取");
                                    ssm_valid_code_btn.setClickable(false);
                                }
                            });
                        } else {
                            break;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    sub_tag = false ;
                    mcount++;
                }
                // The next round's length comes from the round count; the button then gets back
                // its colour, label and clickability.
                i = speed * mcount;
                sub_tag = true;
                if (SecuritySettingMailActivity.this!=null) {
                    SecuritySettingMailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ssm_valid_code_btn.setBackgroundResource(R.drawable.bg_accent_round_style);
                            ssm_valid_code_btn.setText("获取验证码");
                            ssm_valid_code_btn.setClickable(true);
                        }
                    });
                }
            }
        };
        thread.start();
    }

    /**
     * Empty input or a mismatch with email_code shows a toast and sends nothing. Only on a match
     * is the server asked to confirm, with just id and apiToken; success closes the screen, and
     * failure shows the server's message.
     */
    void valid_mail() {
        String valid_code = ssm_valid_code_txt.getText().toString();
        if (StringUtils.isEmpty(valid_code)) {
            ToastUtil.showMessage(this, "验证码不能为空，请输入验证码。");
        } else if (!email_code.equals(valid_code)){
            ToastUtil.showMessage(this, "验证码输入错误，请确认输入的验证码。");
        } else {
            HashMap<String, String> par = HttpParams.getRequestNetHashMap(this);
            par.put("id",""+AppContext.getUnid());
            par.put("apiToken", ""+AppContext.getApiToken());
            showToast("正在验证用户邮箱中...");
            HttpVolleyRequest<BaseDataBean> mHttpVolleyRequest =new HttpVolleyRequest<BaseDataBean>(this);
            mHttpVolleyRequest.HttpVolleyRequestPost("https://api.learnhub.example//mobile/user/member/security/setting/modifyEmailCheck", par, BaseDataBean.class, new Response.Listener<BaseDataBean>() {
                @Override
                public void onResponse(BaseDataBean response) {
                    if ("0".equals(response.ret)) {
                        ToastUtil.showMessage(SecuritySettingMailActivity.this, "成功验证用户邮箱。");
                        finish();
                    }else{
                        Message message = init_handler.obtainMessage();
                        message.what = 1;
                        message.obj = response.msg;
                        init_handler.sendMessage(message);
                    }
                }
            }, null);
        }
    }

    @Override
    protected void onDestroy() {
        // Interrupting makes the countdown thread return instead of posting to the views of a
        // destroyed activity.
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            // Finishing here means back from the modify screen does not return to this one.
            case R.id.ss_mail_modify_mail:
                startActivity(new Intent(this, SecuritySettingMailModifyActivity.class));
                finish();
                break;
            case R.id.ssm_valid_code_btn:
                send_valid_code();
                break;
            case R.id.ssm_valid_submit_btn:
                valid_mail();
                break;
        }
    }
}
