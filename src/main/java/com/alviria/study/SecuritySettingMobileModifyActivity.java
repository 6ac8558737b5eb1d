/*
 * Lets the user enter a new mobile number, have a code sent to it, and submit that code to update
 * the number. valid_send_code validates the number and posts it with a freshly generated code; on
 * success it starts a countdown on the code button. submit_data compares the typed code with the
 * stored one and posts the code and number to the update endpoint. Outcomes are routed through
 * mHandler, where code 0 shows a toast and closes the screen and code 1 only shows a toast. The
 * countdown fields persist across sends, so each new countdown in one screen's lifetime is longer.
 */
package com.alviria.study;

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
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.StringUtils;
import com.alviria.study.utils.ToastUtil;

import java.util.HashMap;

public class SecuritySettingMobileModifyActivity extends BaseActivity implements View.OnClickListener {

    static String TAG = "SecuritySettingMobileModifyActivity";

    ImageView title_left_iv;

    Button ui_submit_btn;

    TextView ss_mobile_modify_valid_code_btn;

    EditText ss_mobile_modify_emailcode_txt;

    TextView title_name_tv;

    EditText ss_mobile_modify_mobile_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_setting_mobile_modify);
        init_view();
        init_data();
    }

    /**
     * Interrupting stops the countdown thread at its sleep; it exits without restoring the button.
     */
    @Override
    protected void onDestroy() {
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Registers this activity for clicks on the back icon, the submit button and the code button;
     * the two text boxes are only read when a button is pressed.
     */
    void init_view() {
        title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(this);

        ui_submit_btn = (Button) findViewById(R.id.ss_mobile_modify_ui_submit_btn);
        ui_submit_btn.setOnClickListener(this);

        ss_mobile_modify_valid_code_btn = (TextView) findViewById(R.id.ss_mobile_modify_valid_code_btn);
        ss_mobile_modify_valid_code_btn.setOnClickListener(this);

        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        title_name_tv.setText("修改手机");
        ss_mobile_modify_emailcode_txt = (EditText) findViewById(R.id.ss_mobile_modify_emailcode_txt);
        ss_mobile_modify_mobile_txt = (EditText) findViewById(R.id.ss_mobile_modify_mobile_txt);
    }

    void init_data() {

    }
    
    /**
     * Created during field initialization on the main thread, so replies sent here are handled on
     * that thread. Codes other than 0 and 1 are ignored. Returning false lets
     * Handler.handleMessage run afterwards.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.showMessage(SecuritySettingMobileModifyActivity.this, (String) msg.obj);
                    finish();
                    break;
                case 1:
                    ToastUtil.showMessage(SecuritySettingMobileModifyActivity.this, (String) msg.obj);
                    break;
                default:
                    break;

            }
            return false;
        }
    });

    /**
     * Countdown state: i is the seconds left, speed the base length, mcount the number of the next
     * countdown. The n-th countdown in one screen's lifetime runs speed × n seconds: 120, then
     * 240, then 360.
     */
    private boolean sub_tag = true;
    int i = 120;
    int speed = 120;
    int mcount = 1;
    /**
     * user_mobile is the number the last code was sent to, and email_code is that code. email_code
     * stays empty until a send, so submit_data rejects everything before one, because empty input
     * fails first.
     */
    String user_mobile;
    String email_code = "";

    /**
     * Rejects an empty or invalid number with a toast before generating anything, so email_code
     * changes only when a request is actually posted. Each send replaces the previous code.
     */
    void valid_send_code() {

        user_mobile = ss_mobile_modify_mobile_txt.getText().toString();
        if (StringUtils.isEmpty(user_mobile)) {
            ToastUtil.showMessage(SecuritySettingMobileModifyActivity.this, "用户手机不能为空，请输入用户手机。");
            return;
        }
        if (!StringUtils.isPhoneNumberValid(user_mobile)) {
            ToastUtil.showMessage(SecuritySettingMobileModifyActivity.this, "用户手机无效，请输入用户手机。");
            return;
        }
        email_code = StringUtils.getRandomStringNumber(6);
        HashMap<String, String> params = HttpParams.getRequestNetHashMap(this);
        params.put("mobile", user_mobile);
        params.put("emailcode", email_code);
        showToast("正在发送验证码中...");
        HttpVolleyRequest<BaseDataBean> requestPost = new HttpVolleyRequest<>(this);
        requestPost.HttpVolleyRequestPost("https://api.learning.example//mobile/user/member/security/setting/sendNewMobileValidCode", params, BaseDataBean.class, new Response.Listener<BaseDataBean>() {
            @Override
            public void onResponse(BaseDataBean response) {
                if ("0".equals(response.ret)) {
                    ToastUtil.showMessage(SecuritySettingMobileModifyActivity.this, "验证码发送，请打开您手机查看短信。");
                    change_valid_code_btn();
                } else {
                    Message msg04 = mHandler.obtainMessage();
                    msg04.what = 1;
                    msg04.obj = response.msg;
                    mHandler.sendMessage(msg04);
                }
            }
        }, null);
    }

    Thread thread;

    /**
     * Returns at once while an earlier countdown thread is still running, so repeated successes
     * never run two countdowns together.
     */
    void change_valid_code_btn() {

        if (thread != null && thread.isAlive()) {
            return;
        }
        thread = new Thread() {
            @Override
            public void run() {

                if (sub_tag) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ss_mobile_modify_valid_code_btn.setBackgroundResource(R.drawable.bg_accent_round_style_gray);
                        }
                    });
                    // Counts i down once per second and posts the label after each decrement, so
                    // from 120 the labels run from 119 to 0. The runnable reads the field when it
                    // executes.
                    while (i > 0) {
                        i--;
                        if (SecuritySettingMobileModifyActivity.this == null) {
                            break;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ss_mobile_modify_valid_code_btn.setText("(" + i + ")秒之后再获取");
                                ss_mobile_modify_valid_code_btn.setClickable(false);
                            }
                        });
                        // An interrupt from onDestroy ends the thread here, without the reset
                        // below.
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }

                    sub_tag = false;

                    // After a full countdown mcount grows, so with speed 120 the next countdown is
                    // 240 seconds.
                    mcount++;
                }

                // each further request waits longer
                i = speed * mcount;

                sub_tag = true;
                if (SecuritySettingMobileModifyActivity.this != null) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            ss_mobile_modify_valid_code_btn.setBackgroundResource(R.drawable.bg_accent_round_style);
                            ss_mobile_modify_valid_code_btn.setText("获取验证码");
                            ss_mobile_modify_valid_code_btn.setClickable(true);
                        }
                    });
                }
            }
        };
        thread.start();
    }

    /**
     * Reads the mobile box again into a local that shadows the user_mobile field, so the number
     * posted is whatever the box holds at submit time. The code must be non-empty and equal to the
     * last sent code before anything is posted.
     */
    void submit_data() {
        String code = ss_mobile_modify_emailcode_txt.getText().toString();
        String user_mobile = ss_mobile_modify_mobile_txt.getText().toString();
        if (StringUtils.isEmpty(code)) {
            ToastUtil.showMessage(SecuritySettingMobileModifyActivity.this, "验证码不能为空，请输入验证码。");
            return;
        }
        if (!email_code.equals(code)) {
            ToastUtil.showMessage(SecuritySettingMobileModifyActivity.this, "您输入的验证码不正确，请确认之后重新输入验证码。");
            return;
        }
        // Posts the typed code and the number. Success shows a confirmation and closes the screen
        // through code 0. Otherwise the server message is shown through code 1.
        HashMap<String, String> params = HttpParams.getRequestNetHashMap(this);
        params.put("emailcode", code);
        params.put("mobile", user_mobile);
        HttpVolleyRequest<BaseDataBean> requestPost = new HttpVolleyRequest<>(this);
        requestPost.HttpVolleyRequestPost("https://api.learning.example//mobile/user/member/security/setting/UpdateUserMobile", params, BaseDataBean.class, new Response.Listener<BaseDataBean>() {
            @Override
            public void onResponse(BaseDataBean response) {
                if ("0".equals(response.ret)) {
                    Message msg04 = mHandler.obtainMessage();
                    msg04.what = 0;
                    msg04.obj = "恭喜您，您已成功修改好手机号码。";
                    mHandler.sendMessage(msg04);
                } else {
                    Message msg04 = mHandler.obtainMessage();
                    msg04.what = 1;
                    msg04.obj = response.msg;
                    mHandler.sendMessage(msg04);
                }
            }
        }, errorListener());
    }
    
    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };
    }

    /**
     * Dispatches by view id to closing the screen, submitting, or sending a code; any other id is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.ss_mobile_modify_ui_submit_btn:
                submit_data();
                break;
            case R.id.ss_mobile_modify_valid_code_btn:
                valid_send_code();
                break;
            default:
                break;
        }
    }
}
