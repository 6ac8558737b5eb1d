/*
 * Login screen. A tap on the login button checks the agreement box, then trims and checks the
 * account and password. It then posts them along with the common request fields. Replies go
 * through mHandler: message 0 saves the user's unid, API token and profile in AppContext, opens
 * MainActivity and closes this screen, and message 1 shows a toast. The agreement label holds two
 * tappable ranges that open the service and privacy pages in HtmlActivity. The forgot-password and
 * register buttons also close this screen; each button is ignored on a fast double tap or with no
 * network.
 */
package com.alviria.study;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.Response;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.bean.UserInfo;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.ClickUtil;
import com.alviria.study.utils.NetUtil;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText accountEt;
    private EditText pwdEt;
    private TextView forgetTv;
    private TextView loginTv;
    RadioButton re_login_btn;
    private TextView registerTv;
    private TextView foundTv;

    /**
     * Message 0 carries a UserInfo and message 1 carries the text to show in a toast.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    UserInfo userInfo = (UserInfo) msg.obj;
                    // The session values are saved before MainActivity starts, so it sees the
                    // logged-in user.
                    AppContext.getInstance().setUnid(userInfo.unid);
                    AppContext.getInstance().setApiToken(userInfo.apiToken);
                    AppContext.getInstance().setUserInfo(userInfo);
                    AppContext.getInstance().isEntryByLogin = true;
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                    break;
                case 1:
                    LoginActivity.this.showToast((String) msg.obj);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }

    private void initView() {
        accountEt = findViewById(R.id.et_account);
        pwdEt = findViewById(R.id.et_pwd);
        forgetTv = findViewById(R.id.tv_forget);
        loginTv = findViewById(R.id.tv_login);
        registerTv = findViewById(R.id.tv_regist);
        forgetTv.setOnClickListener(this);
        loginTv.setOnClickListener(this);
        registerTv.setOnClickListener(this);


        re_login_btn = findViewById(R.id.re_login_btn);
        // Spans are built on the label of the agreement checkbox, so its text comes from the
        // title_activity_service string.
        re_login_btn.setText(getClickableSpan());
        // Without LinkMovementMethod the ClickableSpans would not get taps.
        re_login_btn.setMovementMethod(LinkMovementMethod.getInstance());


    }

    SpannableString getClickableSpan() {
        // The spans use fixed character offsets, 4 to 8 and 11 to 15, end-exclusive. The string
        // resource must be at least 15 characters long, or setSpan throws
        // IndexOutOfBoundsException. Changing its wording means moving these offsets to match.
        SpannableString sp = new SpannableString(getString(R.string.title_activity_service));
        //下划线
        sp.setSpan(new UnderlineSpan(), 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //点击事件
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //《服务协议》
                Intent intent = new Intent(LoginActivity.this, HtmlActivity.class);
                // HtmlActivity adds the session parameters and this id to the URL before loading
                // it.
                intent.putExtra("url", "http://api.courseapp.example//mobile/service/index");
                intent.putExtra("id", "1");
                startActivity(intent);
            }
        }, 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //前景色
        sp.setSpan(new ForegroundColorSpan(Color.RED), 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        //下划线
        sp.setSpan(new UnderlineSpan(), 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //点击事件
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //《隐私政策》
                Intent intent = new Intent(LoginActivity.this, HtmlActivity.class);
                // Opens the privacy page the same way as the service page, with id "1".
                intent.putExtra("url", "http://api.courseapp.example//mobile/privacy/index");
                intent.putExtra("id", "1");
                startActivity(intent);
            }
        }, 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //前景色
        sp.setSpan(new ForegroundColorSpan(Color.RED), 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sp;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget:
                //忘记密码
                if (!ClickUtil.isFastDoubleClick() && NetUtil.isConnect(LoginActivity.this)) {
                    startActivity(new Intent(this, ForgetActivity.class));
                    // Closes the login screen, so leaving the forgot-password screen does not come
                    // back here.
                    finish();
                }
                break;
            case R.id.tv_regist:
                //注册
                if (!ClickUtil.isFastDoubleClick() && NetUtil.isConnect(LoginActivity.this)) {
                    startActivity(new Intent(this, RegisterActivity.class));
                    // Closes the login screen, in the same way as the forgot-password branch.
                    finish();
                }

                break;
            case R.id.tv_login:
                //登陆
                if (!ClickUtil.isFastDoubleClick() && NetUtil.isConnect(LoginActivity.this)) {
                    onLogin();
                }
                break;
        }
    }

    private void onLogin() {
        // While the agreement box is unchecked, no request is sent; only a toast reminds the user
        // to read and accept both documents.
        if (!re_login_btn.isChecked()) {
            Message message = mHandler.obtainMessage();
            message.what = 1;
            message.obj = "请在选中已同意《服务协议》及《隐私政策》之前，阅读《服务协议》和《隐私政策》。";
            mHandler.sendMessage(message);
            return;
        }

        String account = accountEt.getText().toString().trim();
        String pwd = pwdEt.getText().toString().trim();
        // Both fields must be non-empty after trimming, so input of only spaces counts as empty
        // and shows the prompt below.
        if (!account.isEmpty() && !pwd.isEmpty()) {
            HashMap<String, String> pamams = HttpParams.getRequestNetHashMap(this);
            pamams.put("loginName", account);
            pamams.put("memberPass", pwd);
            showToast("正在登录中...");
            String requestURL = "https://api.courseapp.example//mobile/user/login/index";
            Log.d(" LoginActivity onLogin()", requestURL);
            HttpVolleyRequest<BaseDataBean> httpVolleyRequest = new HttpVolleyRequest<BaseDataBean>(this);
            httpVolleyRequest.HttpVolleyRequestPost(requestURL, pamams, BaseDataBean.class,
                    new Response.Listener<BaseDataBean>() {
                        @Override
                        public void onResponse(BaseDataBean beanLoginBeanBaseDataBean) {
                            // Written as "0".equals so a null ret goes to the failure branch
                            // instead of throwing. On success the reply's data.userinfo is passed
                            // to the Handler.
                            if ("0".equals(beanLoginBeanBaseDataBean.ret)) {
                                Message message = mHandler.obtainMessage();
                                message.what = 0;
                                message.obj = beanLoginBeanBaseDataBean.data.userinfo;
                                mHandler.sendMessage(message);
                            } else {
                                Message message = mHandler.obtainMessage();
                                message.what = 1;
                                message.obj = beanLoginBeanBaseDataBean.msg;
                                mHandler.sendMessage(message);
                            }
                        }
                    }, null);
        } else {
            Message message = mHandler.obtainMessage();
            message.what = 1;
            message.obj = "请输入用户名和密码！";
            mHandler.sendMessage(message);
        }
    }
}
