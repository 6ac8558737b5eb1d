/*
 * Lets the user set a new mail address in two steps. valid_send_code checks the typed address,
 * makes a six-digit code on the device and posts both for mailing. On success it runs the same
 * countdown that locks the code button. submit_data compares the typed code with the stored
 * email_code and, on a match, posts the saved address; mHandler shows the outcome and closes the
 * screen on success.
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

public class SecuritySettingMailModifyActivity extends BaseActivity implements View.OnClickListener {
    ImageView title_left_iv;
    Button ui_submit_btn;
    Button ss_mail_modify_valid_code_btn;
    EditText ss_mail_modify_user_email_txt;
    EditText ss_mail_modify_emailcode_txt;
    TextView title_name_tv;
    static String TAG = "SecuritySettingMailModifyActivity";
    Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_setting_mail_modify);
        init_view();
        init_data();
    }

    void init_view() {
        title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(this);
        ui_submit_btn = (Button) findViewById(R.id.ss_mail_modify_ui_submit_btn);
        ui_submit_btn.setOnClickListener(this);
        ss_mail_modify_valid_code_btn = (Button) findViewById(R.id.ss_mail_modify_valid_code_btn);
        ss_mail_modify_valid_code_btn.setOnClickListener(this);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        title_name_tv.setText("修改邮箱");
        ss_mail_modify_emailcode_txt = (EditText) findViewById(R.id.ss_mail_modify_emailcode_txt);
        ss_mail_modify_user_email_txt = (EditText) findViewById(R.id.ss_mail_modify_user_email_txt);
    }

    /**
     * Nothing loads on start; the screen waits for input.
     */
    void init_data() {

    }

    /**
     * Both are set together in valid_send_code, only after the address passes its checks, so
     * submit_data sends the address the code was mailed to, not what the field holds now.
     */
    String email_code = "";
    String user_email = "";
    /**
     * Empty and malformed addresses are rejected with a toast before any state changes. Otherwise
     * a fresh code replaces the old one, so only the latest code will pass submit_data.
     */
    void valid_send_code() {
        String new_email = ss_mail_modify_user_email_txt.getText().toString();
        if (StringUtils.isEmpty(new_email)) {
            ToastUtil.showMessage(this, "用户邮箱不能为空，请输入用户邮箱。");
        } else if (!StringUtils.isEmail(new_email)) {
            ToastUtil.showMessage(this, "用户邮箱无效，请输入用户邮箱。");
        } else {
            user_email = new_email;
            email_code = StringUtils.getRandomStringNumber(6);
            HashMap<String, String> par = HttpParams.getRequestNetHashMap(this);
            par.put("userEmail", user_email);
            par.put("emailcode", email_code);
            par.put("unid", "" + AppContext.getUnid());
            par.put("apiToken", AppContext.getApiToken());
            showToast("正在发送验证码中...");
            HttpVolleyRequest<BaseDataBean> mHttpVolleyRequest =new HttpVolleyRequest<BaseDataBean>(this);
            mHttpVolleyRequest.HttpVolleyRequestPost("https://api.learnhub.example//mobile/user/member/security/setting/sendNewEmailValidCode", par, BaseDataBean.class, new Response.Listener<BaseDataBean>() {
                @Override
                public void onResponse(BaseDataBean response) {
                    if ("0".equals(response.ret)) {
                        ToastUtil.showMessage(SecuritySettingMailModifyActivity.this, "验证码发送，请打开您输入的邮箱接收邮件。");
                        change_valid_code_btn();
                    }else{
                        Message message = mHandler.obtainMessage();
                        message.what = 1;
                        message.obj = response.msg;
                        mHandler.sendMessage(message);
                    }
                }
            }, null);
        }
    }

    /**
     * Same countdown state as on the verify screen: a round counts i down from speed*mcount
     * seconds, 120 first, then 240, then 360.
     */
    private boolean sub_tag = true;
    int i = 120;
    int speed = 120;
    int mcount = 1;
    // Counts down on the button; each finished round lengthens the next wait
    void change_valid_code_btn() {
        // Keeps one timer at a time: a send during a running countdown leaves it alone.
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
                            ss_mail_modify_valid_code_btn.setBackgroundResource(R.drawable.bg_accent_round_style_gray);
                        }
                    });
                    while (i > 0) {
                        i--;
                        // Counting stops once the activity is finishing, but the round still
                        // counts as done, so mcount grows and the next wait is longer.
                        if (!SecuritySettingMailModifyActivity.this.isFinishing()) {
                            SecuritySettingMailModifyActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ss_mail_modify_valid_code_btn.setText("(" + i + ")秒之后再获取");
                                    ss_mail_modify_valid_code_btn.setClickable(false);
                                }
                            });
                        } else {
                            break;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    sub_tag = false ;
                    mcount++;
                }
                i = speed * mcount;
                sub_tag = true;
                // The button restore is skipped when the screen is closing.
                if (!SecuritySettingMailModifyActivity.this.isFinishing()) {
                    SecuritySettingMailModifyActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ss_mail_modify_valid_code_btn.setBackgroundResource(R.drawable.bg_accent_round_style);
                            ss_mail_modify_valid_code_btn.setText("获取验证码");
                            ss_mail_modify_valid_code_btn.setClickable(true);
                        }
                    });
                }
            }
        };
        thread.start();
    }

    /**
     * Applies results on the main thread: 1 shows the server's message, and 0 shows the given
     * success text and then closes the screen.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    ToastUtil.showMessage(SecuritySettingMailModifyActivity.this, (String) message.obj);
                    break;
                case 0:
                    ToastUtil.showMessage(SecuritySettingMailModifyActivity.this, (String) message.obj);
                    finish();
                    break;
            }
            return false;
        }
    });

    /**
     * An empty or non-matching code stops with a toast. The request carries only the base map and
     * userEmail; ret "0" maps to message 0, anything else to message 1, and network errors go to
     * the empty errorListener.
     */
    void submit_data() {
        String emailcode = ss_mail_modify_emailcode_txt.getText().toString();
        if (StringUtils.isEmpty(emailcode)) {
            ToastUtil.showMessage(this, "验证码不能为空，请输入验证码。");
        } else if(!emailcode.equals(email_code)) {
            ToastUtil.showMessage(this, "您输入的验证码不正确，请确认之后再输入验证码。");
        } else {
            HashMap<String, String> par = HttpParams.getRequestNetHashMap(this);
            par.put("userEmail", user_email);
            HttpVolleyRequest<BaseDataBean> mHttpVolleyRequest =new HttpVolleyRequest<BaseDataBean>(this);
            mHttpVolleyRequest.HttpVolleyRequestPost("https://api.learnhub.example//mobile/user/member/security/setting/modifyUserEmail", par, BaseDataBean.class, new Response.Listener<BaseDataBean>() {
                @Override
                public void onResponse(BaseDataBean response) {
                    if ("0".equals(response.ret)) {
                        Message message = mHandler.obtainMessage();
                        message.what = 0;
                        message.obj = "恭喜您，您已成功修改好邮箱。";
                        mHandler.sendMessage(message);
                    }else{
                        Message message = mHandler.obtainMessage();
                        message.what = 1;
                        message.obj = response.msg;
                        mHandler.sendMessage(message);
                    }
                }
            }, errorListener());
        }
    }

    /**
     * Network errors are ignored, so a failed submit shows nothing and keeps the screen open.
     */
    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.ss_mail_modify_ui_submit_btn:
                submit_data();
                break;
            case R.id.ss_mail_modify_valid_code_btn:
                valid_send_code();
                break;
        }
    }
}
