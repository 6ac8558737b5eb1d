/*
 * Resets a forgotten password in two requests. valid_send_code reads the login name, sent as a
 * phone number, makes a six-character code on the device and asks the server to deliver it; on
 * success a background thread counts the code button down. valid_modify_pass then checks the typed
 * code against the stored one and the two new passwords against each other before posting the
 * change. Server replies reach mHandler, where code 0 opens LoginActivity and closes this screen,
 * and code 1 toasts the server message.
 */
package com.alviria.study;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.StringUtils;
import com.alviria.study.utils.ToastUtil;

import java.util.HashMap;

public class ForgetActivity extends BaseActivity implements View.OnClickListener {

    Button forget_login_btn;
    EditText forget_login_name_et;
    EditText forget_valid_code_et;
    EditText forget_user_new_pass_et;
    EditText forget_new_pass_ok_et;
    TextView forget_tv_register;
    TextView forget_tv_login;
    Button forget_valid_code_btn;
    /**
     * Both fields are set only by valid_send_code, and the reset request later uses these stored
     * values, not whatever the form holds at that time.
     */
    String nick_name = "";
    String rand_code = "";
    /**
     * Case 0 opens the login screen and finishes this one, case 1 toasts msg.obj, and other codes
     * do nothing.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    startActivity(new Intent(ForgetActivity.this, LoginActivity.class));
                    finish();
                }
                break;
                case 1:
                    showToast((String) msg.obj);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        init_view();
    }

    @Override
    protected void onDestroy() {
        // Interrupting the thread wakes the countdown from Thread.sleep, and its catch returns at
        // once, so no further button updates are posted to a destroyed activity.
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }

    void init_view() {
        forget_login_name_et = findViewById(R.id.forget_login_name_et);
        forget_valid_code_et = findViewById(R.id.forget_valid_code_et);
        forget_user_new_pass_et = findViewById(R.id.forget_user_new_pass_et);
        forget_new_pass_ok_et = findViewById(R.id.forget_new_pass_ok_et);

        forget_tv_login = findViewById(R.id.forget_tv_login);
        forget_tv_login.setOnClickListener(this);
        forget_tv_register = findViewById(R.id.forget_tv_register);
        forget_tv_register.setOnClickListener(this);
        forget_login_btn = findViewById(R.id.forget_login_btn);
        forget_login_btn.setOnClickListener(this);
        forget_valid_code_btn = findViewById(R.id.forget_valid_code_btn);
        forget_valid_code_btn.setOnClickListener(this);

    }

    void valid_send_code() {
        // Only emptiness is checked, so spaces count as a name. Each tap with a name regenerates
        // the code and replaces any earlier one.
        nick_name = forget_login_name_et.getText().toString();
        if (StringUtils.isEmpty(nick_name)) {
            ToastUtil.showMessage(this, "登录名不能为空，请输入登录名。");
            return;

        }
        rand_code = StringUtils.getRandomStringNumber(6);

        /**
         * 发送手机验证码
         */
        HashMap<String, String> url_params = HttpParams.getRequestNetHashMap(this);
        url_params.put("phone", nick_name);
        url_params.put("sendCode", rand_code);
        showToast("正在发送验证码中...");
        String url_str = "https://api.app.example//mobile/user/login/forget/forgetMobileCode";
        HttpVolleyRequest httpVolleyRequest = new HttpVolleyRequest(ForgetActivity.this);
        httpVolleyRequest.HttpVolleyRequestPost(url_str, url_params, BaseDataBean.class,
                new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean bean) {
                        // Only a ret of "0" starts the countdown; failures are toasted through
                        // mHandler with the server's msg text.
                        if ("0".equals(bean.ret)) {
                            ToastUtil.showMessage(ForgetActivity.this, "验证码发送，请确认手机是否在自己身边。");
                            change_valid_code_btn();
                        } else {
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            message.obj = bean.msg;
                            mHandler.sendMessage(message);
                        }
                    }
                }, null);

    }

    Thread thread;

    void change_valid_code_btn() {
        // A tap while a countdown is still running does not start a second thread, even though the
        // code and the request above have already gone out.
        if (thread != null && thread.isAlive()) {
            return;
        }
        thread = new Thread() {
            @Override
            public void run() {
                // On the first run i is 120, so the loop shows 119 down to 0, one step per second,
                // for about 120 seconds with the button grey and unclickable; afterwards mcount
                // becomes 2.
                if (sub_tag) {
                    ForgetActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            forget_valid_code_btn.setBackgroundResource(R.drawable.bg_red_round_style_gray);
                        }
                    });
                    while (i > 0) {
                        // The decrement happens before posting, and the runnable reads i only when
                        // it runs, so the label shows the value current at that moment rather than
                        // a captured copy.
                        i--;
                        if (ForgetActivity.this != null) {
                            ForgetActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    forget_valid_code_btn.setText("(" + i + ")秒之后再获取");
                                    forget_valid_code_btn.setClickable(false);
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
                    sub_tag = false;
                    mcount++;
                }
                // After the loop, i is reset to speed * mcount, so each finished countdown makes
                // the next one longer: 120, then 240, then 360 seconds.
                i = speed * mcount;
                sub_tag = true;
                // Restores the accent background, the original label and clickability on the UI
                // thread; an interrupted run returns earlier and never gets here.
                if (ForgetActivity.this != null) {
                    ForgetActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            forget_valid_code_btn.setBackgroundResource(R.drawable.bg_accent_round_style);
                            forget_valid_code_btn.setText("获取验证码");
                            forget_valid_code_btn.setClickable(true);
                        }
                    });
                }
            }
        };
        thread.start();
    }

    /**
     * Countdown state shared by the background thread and the UI runnables: i is the seconds left,
     * speed is the seconds added per round, and mcount is the round number.
     */
    private boolean sub_tag = true;
    int i = 120;
    int speed = 120;
    int mcount = 1;

    void valid_modify_pass() {
        String new_valid_code = forget_valid_code_et.getText().toString();
        String new_pass = forget_user_new_pass_et.getText().toString();
        String new_pass_ok = forget_new_pass_ok_et.getText().toString();
        // rand_code starts as "", but this emptiness check runs first, so if no code has been sent
        // yet, any typed code fails the match below.
        if (StringUtils.isEmpty(new_valid_code)) {
            ToastUtil.showMessage(this, "验证码不能为空，请输入验证码。");
            return;
        }
        if (!new_valid_code.equals(rand_code)) {
            ToastUtil.showMessage(this, "验证码校验无效，请重新输入验证码。");
            return;
        }

        // Passwords are compared exactly as typed, with no trimming, so a trailing space makes the
        // two differ.
        if (StringUtils.isEmpty(new_pass) || StringUtils.isEmpty(new_pass_ok)) {
            ToastUtil.showMessage(this, "新的密码不能为空，请输入新的密码。");
            return;
        }
        if (!new_pass.equals(new_pass_ok)) {
            ToastUtil.showMessage(this, "新的密码和确认密码不一致，请确认输入的密码正确。");
            return;
        }


        /**
         * 修改密码
         */
        HashMap<String, String> url_params = HttpParams.getRequestNetHashMap(this);
        // Both password fields are sent as pass1 and pass2, and they are already known to be equal
        // at this point.
        url_params.put("userName", nick_name);
        url_params.put("pass1", new_pass);
        url_params.put("pass2", new_pass_ok);

        showToast("正在修改密码中...");
        String url_str = "https://api.app.example//mobile/user/login/forget/modifyPassword";
        HttpVolleyRequest httpVolleyRequest = new HttpVolleyRequest(ForgetActivity.this);
        httpVolleyRequest.HttpVolleyRequestPost(url_str, url_params, BaseDataBean.class,
                new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean bean) {
                        if ("0".equals(bean.ret)) {
                            Message message = mHandler.obtainMessage();
                            message.what = 0;
                            message.obj = "";
                            mHandler.sendMessage(message);
                            // This toast shows right away, before mHandler handles what 0 and
                            // switches to LoginActivity.
                            ToastUtil.showMessage(ForgetActivity.this, "新的密码已经修改成功，请使用新的密码登录系统。");
                        } else {
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            message.obj = bean.msg;
                            mHandler.sendMessage(message);
                        }
                    }
                }, null);


    }

    @Override
    public void onClick(View v) {
        // The login and register links start their screens without finishing this one, unlike a
        // successful reset.
        switch (v.getId()) {
            case R.id.forget_login_btn: {
                valid_modify_pass();
            }
            break;
            case R.id.forget_tv_login: {
                startActivity(new Intent(ForgetActivity.this, LoginActivity.class));
            }
            break;
            case R.id.forget_tv_register: {
                startActivity(new Intent(ForgetActivity.this, RegisterActivity.class));
            }

            break;
            case R.id.forget_valid_code_btn: {
                //validate code
                valid_send_code();
            }
            break;
        }
    }
}
