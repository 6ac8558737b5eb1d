/*
 * Registers a new account with a phone number as login name. Tapping the code button makes
 * sendValidCode store a code from StringUtils.getRandomStringNumber(6) and post it with the phone
 * number to the sendCode endpoint. On a success reply, a background countdown thread disables that
 * button. check_register later compares the typed code with the stored one, validates agreement,
 * nickname and password, and posts the registration. Validation failures and network replies all
 * go to mHandler, which shows text as a toast (what 1) or stores the returned user in AppContext
 * and opens MainActivity (what 0).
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.Response;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.bean.UserInfo;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.StringUtils;
import com.alviria.study.utils.ToastUtil;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity implements View.OnClickListener{

    public static String TAG = "RegisterActivity";

    EditText re_invitation_code0;

    EditText re_pwd;

    EditText re_account;

    EditText re_nick_name;

    EditText re_valid_code_et;

    EditText re_email;

    Button re_valid_code_btn;

    RadioButton re_register_btn;

    TextView re_login;

    TextView re_register ;

    /**
     * valid_code_temp is the code from the latest sendValidCode call and stays empty until a
     * request passes both phone checks. phone_temp is the account text read at that call, and
     * check_register registers it instead of re-reading the field.
     */
    String valid_code_temp = "";
    String phone_temp = "";


    private boolean sub_tag = true;

    /**
     * Countdown state shared by the UI thread and the timer thread. i holds the seconds left, and
     * mcount grows after each finished countdown, so the next wait is speed * mcount: 120, then
     * 240, then 360 seconds.
     */
    int i = 120;
    int speed = 120;
    int mcount = 1 ;


    /**
     * Timer started by change_valid_code_btn, kept so a second start can be refused while it runs
     * and so onDestroy can interrupt it.
     */
    Thread thread ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        init_view();
    }

    @Override
    protected void onDestroy() {
        // Interrupting wakes the sleeping countdown thread, which returns from its catch block
        // without posting more UI updates to this finishing activity.
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }

    private void init_view(){
        re_invitation_code0 = (EditText)findViewById(R.id.re_invitation_code0);

        re_pwd = (EditText)findViewById(R.id.re_pwd);

        re_account = (EditText)findViewById(R.id.re_account);

        re_nick_name = (EditText)findViewById(R.id.re_nick_name);

        re_valid_code_et = (EditText)findViewById(R.id.re_valid_code_et);

        re_email = (EditText)findViewById(R.id.re_email);

        re_valid_code_btn = (Button)findViewById(R.id.re_valid_code_btn);
        re_valid_code_btn.setOnClickListener(this);

        // The agreement control is a RadioButton whose text carries links, and LinkMovementMethod
        // is needed for taps to reach the ClickableSpans. Its checked state gates check_register.
        re_register_btn = (RadioButton)findViewById(R.id.re_register_btn);
        re_register_btn.setText(getClickableSpan());
        re_register_btn.setMovementMethod(LinkMovementMethod.getInstance());

        re_login = (TextView)findViewById(R.id.re_login);
        re_login.setOnClickListener(this);

        re_register = (TextView)findViewById(R.id.re_register);
        re_register.setOnClickListener(this);

    }

    /**
     * Marks characters 4 to 7 and 11 to 14 of the resource text (span ends are exclusive) as
     * underlined red links that open HtmlActivity with the service and privacy pages. The offsets
     * are fixed, so the text must be at least 15 characters long or setSpan throws
     * IndexOutOfBoundsException. Rewording the resource means moving these indexes.
     */
    SpannableString getClickableSpan(){
        SpannableString spanableInfo = new SpannableString(getString(R.string.title_activity_service));
        //设置下划线文字
        spanableInfo.setSpan(new UnderlineSpan(), 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this, HtmlActivity.class);
                intent.putExtra("url", "http://api.learning.example//mobile/service/index");
                intent.putExtra("id", "1");
                startActivity(intent);
            }
        }, 4, 8, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanableInfo.setSpan(new UnderlineSpan(), 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this, HtmlActivity.class);
                intent.putExtra("url", "http://api.learning.example//mobile/privacy/index");
                intent.putExtra("id", "1");
                startActivity(intent);
            }
        }, 11, 15, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  spanableInfo;
    }

    /**
     * Requires a non-empty account that StringUtils.isPhoneNumberValid accepts. valid_code_temp is
     * then overwritten on each call, so only the code from the latest request can match in
     * check_register.
     */
    private void sendValidCode(){
        phone_temp = re_account.getText().toString();
        if(StringUtils.isEmpty(phone_temp)){
            ToastUtil.showMessage(RegisterActivity.this,"用户名不能为空，请输入用户名。");
            return ;
        }
        if(!StringUtils.isPhoneNumberValid(phone_temp)){
            ToastUtil.showMessage(RegisterActivity.this,"用户名必须为手机号码，请确认输入正确的手机号码。");
            return;
        }
        valid_code_temp = StringUtils.getRandomStringNumber(6);

        HashMap<String, String> hashData = HttpParams.getRequestNetHashMap(this);
        hashData.put("phone",phone_temp);
        hashData.put("sendCode",valid_code_temp);

        this.showToast("正在发送验证码中...");

        HttpVolleyRequest<BaseDataBean> req = new HttpVolleyRequest<BaseDataBean>(this);
        String url = "https://api.learning.example//mobile/user/member/sendCode";
        req.HttpVolleyRequestPost(url, hashData, BaseDataBean.class, new Response.Listener<BaseDataBean>() {
            @Override
            public void onResponse(BaseDataBean response) {

                // A ret of "0" means the server accepted the request, and only then does the
                // countdown start. Any other ret routes the server's msg to mHandler to be shown
                // as a toast.
                if("0".equals(response.ret)){
                    ToastUtil.showMessage(RegisterActivity.this,"验证码已经发送，请打开您的手机接收手机短信。");

                    change_valid_code_btn();
                }else{
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    msg.obj = response.msg;
                    mHandler.sendMessage(msg);
                }
            }
        },null);
    }

    /**
     * Refuses to start while an earlier timer is still alive, so repeated success callbacks do not
     * run parallel countdowns. Every button change is posted with runOnUiThread because views may
     * only be touched on the main thread.
     */
    void change_valid_code_btn(){
        if (thread != null && thread.isAlive()) {
            return;
        }
        thread = new Thread(){
            @Override
            public void run() {
                if(sub_tag == true){
                    //倒计时开始前将button背景置灰
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            re_valid_code_btn.setBackgroundResource(R.drawable.bg_red_round_style_gray);
                        }
                    });
                    // Each pass decrements i before posting it, so a 120-second wait shows 119
                    // down to 0, one second apart, before the button is restored.
                    while (i > 0) {
                        i--;
                        if (RegisterActivity.this == null)
                            break;
                        //线程执行完之前使button上的文字一直在倒数
                        RegisterActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                re_valid_code_btn.setText("(" + i + ")秒之后再获取");
                                re_valid_code_btn.setClickable(false);
                            }
                        });
                        try {
                            Thread.sleep(1000); //每隔1秒倒数1次
                        } catch (InterruptedException e) {
                            // An interrupt ends the thread here and skips the reset below, so i
                            // and mcount keep their mid-countdown values.
                            return;
                        }
                    }
                    sub_tag = false;
                    mcount = mcount + 1;
                }

                // Sets the next countdown length from the multiplier that was just increased,
                // before the button is re-enabled.
                i = speed * mcount;
                sub_tag = true;

                if (RegisterActivity.this != null) {
                    //线程执行完之后button又可以点击
                    RegisterActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            re_valid_code_btn.setBackgroundResource(R.drawable.bg_accent_round_style);
                            re_valid_code_btn.setText("获取验证码");
                            re_valid_code_btn.setClickable(true);
                        }
                    });
                }
            }
        };
        thread.start();
    }

    /**
     * Stops at the first failing check and sends its text as a what 1 message. The checks run in
     * this order: agreement ticked, typed code equal to valid_code_temp, nickname and password
     * non-empty, password length 8 to 20, then StringUtils.checkPassUpp, where a true result
     * rejects the password. The code field is compared untrimmed, while nickname and password are
     * trimmed. Example: a 7-character password passes the first three checks and fails on length.
     */
    private void check_register(){

        String ui_valid_code_et_temp = re_valid_code_et.getText().toString();

        String invitation_code = re_invitation_code0.getText().toString().trim();

        String re_pwd_temp = re_pwd.getText().toString().trim();

        String re_nick_name_temp = re_nick_name.getText().toString().trim();
        if(!re_register_btn.isChecked() ){
            Message msg = mHandler.obtainMessage();
            msg.what = 1;
            msg.obj = "请在选中已同意《服务协议》及《隐私政策》之前，阅读《服务协议》和《隐私政策》。";
            mHandler.sendMessage(msg);
            return;
        }else if(valid_code_temp.isEmpty() || !valid_code_temp.equals(ui_valid_code_et_temp)){
            Message msg = mHandler.obtainMessage();
            msg.what = 1;
            msg.obj = "验证码不能为空，请输入验证码。";
            mHandler.sendMessage(msg);
            return;
        }else if(re_nick_name_temp.isEmpty() || re_pwd_temp.isEmpty()){
            Message msg = mHandler.obtainMessage();
            msg.what = 1;
            msg.obj = "请输入用户名、昵称或者密码！";
            mHandler.sendMessage(msg);
            return;
        }else if(re_pwd_temp.length()<8 || re_pwd_temp.length()>20){

            Message msg = mHandler.obtainMessage();
            msg.what = 1;
            msg.obj = "输入的密码需要8~20位，请重新输入密码！";
            mHandler.sendMessage(msg);
            return;
        }else if(StringUtils.checkPassUpp(re_pwd_temp)){

            Message msg = mHandler.obtainMessage();
            msg.what = 1;
            msg.obj = "密码必须包含有大小写字符，请重新输入密码。";
            mHandler.sendMessage(msg);
            return;
        }else{
            //可以验证通过了

            String re_email_temp = re_email.getText().toString();

            HashMap<String, String> hashData = HttpParams.getRequestNetHashMap(this);
            // loginName and mobile both take phone_temp, the number the code went to, so editing
            // the account field after requesting a code does not change the registered number.
            hashData.put("loginName",phone_temp);
            hashData.put("memberPass",re_pwd_temp);
            hashData.put("nickName",re_nick_name_temp);
            hashData.put("invitationCode0",invitation_code);

            hashData.put("mobile",phone_temp);
            hashData.put("checkMobile","1");

            hashData.put("memberGendar","保密");

            hashData.put("qqNum","");


            hashData.put("userEmail", re_email_temp);
            hashData.put("checkEmail","0");


            this.showToast("正在登录中...");

            HttpVolleyRequest<BaseDataBean> req = new HttpVolleyRequest<BaseDataBean>(this);
            String url = "https://api.learning.example//mobile/user/member/register";
            req.HttpVolleyRequestPost(url, hashData, BaseDataBean.class, new Response.Listener<BaseDataBean>() {
                @Override
                public void onResponse(BaseDataBean response) {

                    // On success, data.userinfo goes to mHandler as a what 0 message.
                    if("0".equals(response.ret)){
                        Message msg = mHandler.obtainMessage();
                        msg.what = 0;
                        msg.obj = response.data.userinfo;
                        mHandler.sendMessage(msg);
                    }else{
                        Message msg = mHandler.obtainMessage();
                        msg.what = 1;
                        msg.obj = response.msg;
                        mHandler.sendMessage(msg);
                    }
                }
            },null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.re_register:
                check_register();
                break;
            case R.id.re_valid_code_btn:
                sendValidCode();
                break;
            case R.id.re_login:
                startActivity(new Intent(RegisterActivity.this,LoginActivity.class));
                finish();
                break;
        }
    }

    /**
     * Built with the activity on the main thread, so it handles messages there whichever callback
     * sends them. Returning false lets Handler fall through to its default handleMessage, which
     * does nothing.
     */
    private Handler mHandler = new Handler (new Handler.Callback(){
        @Override
        public boolean handleMessage(Message msg) {
            switch(msg.what){
                //注册成功，直接登录
                case 0:
                    // Stores unid, apiToken and the whole UserInfo in AppContext and sets
                    // isEntryByLogin before starting MainActivity. Finishing this activity keeps
                    // back navigation from returning to it.
                    UserInfo object = (UserInfo) msg.obj;
                    AppContext.setUnid( object.unid);
                    AppContext.setApiToken(object.apiToken);
                    AppContext.setUserInfo(object);
                    AppContext.getInstance().isEntryByLogin = true;
                    startActivity(  new Intent(RegisterActivity.this,MainActivity.class) );
                    RegisterActivity.this.finish();
                    break;
                case 1:
                    showToast((String)msg.obj);
                    break;
                default:
                    break ;
            }
            return false;
        }
    });

}
