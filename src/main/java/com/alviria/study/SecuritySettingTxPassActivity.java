/*
 * Lets a user change the withdrawal (payment) password. init_view sets the title text and the
 * submit and back views, and onClick routes submit to submit_data and the back icon to finish.
 * submit_data reads the old payment password and the new one twice, then applies ordered local
 * rules with the same bounds as the login-password screen. If all pass, it posts them with the
 * unid and apiToken from AppContext. The reply becomes a Message for mHandler, which on success
 * toasts and closes the screen and otherwise toasts the server's msg, while Volley errors go to a
 * listener that does nothing.
 */
package com.alviria.study;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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

public class SecuritySettingTxPassActivity  extends BaseActivity implements View.OnClickListener {

    static String TAG= SecuritySettingTxPassActivity.class.getSimpleName();
    /**
     * pass1 holds the new payment password, pass2 its confirmation and payment_pass the old one,
     * matching the request keys sent in submit_data.
     */
    EditText  setting_pay_pass_pass1_txt;
    EditText  setting_pay_pass_pass2_txt;
    EditText  setting_pay_pass_payment_pass_txt;
    ImageView title_left_iv;
    TextView  title_name_tv;
    TextView  ui_submit_btn;

    /**
     * Bound to the looper of the thread that constructs the activity. A what of 0 means the server
     * accepted the change; a what of 1 carries the server's msg String in obj.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //修改成功
                    ToastUtil.showMessage(SecuritySettingTxPassActivity.this,"提现密码修改成功。");
                    // finish ends this screen once the change succeeds; unlike the login-password
                    // change, no re-login is started.
                    SecuritySettingTxPassActivity.this.finish();
                    break;
                case 1:
                    ToastUtil.showMessage(SecuritySettingTxPassActivity.this,(String)msg.obj);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_setting_tx_pass);
        this.init_view();
    }

    void init_view(){
        title_left_iv = (ImageView)findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(this);

        // The submit control is a TextView, so it is cast as one; its id must match the case in
        // onClick.
        ui_submit_btn = (TextView)findViewById(R.id.ss_tx_pass_ui_submit_btn);
        ui_submit_btn.setOnClickListener(this);

        title_name_tv = (TextView)findViewById(R.id.title_name_tv);
        title_name_tv.setText("修改提现密码");

        setting_pay_pass_pass1_txt = (EditText)findViewById(R.id.setting_pay_pass_pass1_txt);
        setting_pay_pass_pass2_txt = (EditText)findViewById(R.id.setting_pay_pass_pass2_txt);
        setting_pay_pass_payment_pass_txt = (EditText)findViewById(R.id.setting_pay_pass_payment_pass_txt);
    }

    void submit_data(){
        // str1 is the new password, str2 its confirmation and str3 the old one; the old field is
        // validated first even though it is read last.
        String str1 = setting_pay_pass_pass1_txt.getText().toString();
        String str2 = setting_pay_pass_pass2_txt.getText().toString();
        String str3 = setting_pay_pass_payment_pass_txt.getText().toString();

        // Each check returns on failure, so only the first broken rule is shown; with all three
        // fields empty the user sees only the old-password toast.
        if(StringUtils.isEmpty(str3)){
            ToastUtil.showMessage(this,"旧支付密码不能为空，请输入旧支付密码。");
            return;
        }

        if(StringUtils.isEmpty(str1)){
            ToastUtil.showMessage(this,"新支付密码不能为空，请输入新支付密码。");
            return;
        }

        if(!StringUtils.checkPassLimit(str1,8,20)){
            ToastUtil.showMessage(this,"新支付密码长度8~20位，请确认新支付密码长度是否达到要求。");
            return;
        }

        // A true result from StringUtils.checkPassUpp rejects the new password.
        if(StringUtils.checkPassUpp(str1)){
            ToastUtil.showMessage(this,"新支付密码必须包含有大小写字符，请确认新支付密码是否达到要求。");
            return;
        }

        // str1 has already passed isEmpty, so an empty confirmation fails here with the mismatch
        // toast rather than an empty-field one.
        if(!str1.equals(str2)){
            ToastUtil.showMessage(this,"新支付密码与确认新密码不一致，请确认输入的是否正确。");
            return;
        }

        // Equality with the old password is checked last, so it only fires once the new value has
        // passed every rule and is confirmed.
        if(str1.equals(str3)){
            ToastUtil.showMessage(this,"新支付密码与旧支付密码不能相同，请确认输入的是否正确。");
            return;
        }

        HashMap<String, String> params = HttpParams.getRequestNetHashMap(this);
        // paymentPass carries the old password, and pass1 and pass2 carry the new value twice; the
        // two are equal after the checks above.
        params.put("pass1",str1);
        params.put("pass2",str2);
        params.put("paymentPass",str3);
        params.put("unid",""+AppContext.getUnid());
        params.put("apiToken",AppContext.getApiToken());

        new HttpVolleyRequest<BaseDataBean>(this).HttpVolleyRequestPost("https://api.edu-app.example/" + "/mobile/user/member/security/setting/modifyUserPayPass", params, BaseDataBean.class, new Response.Listener<BaseDataBean>() {
            @Override
            public void onResponse(BaseDataBean response) {
                // Only a ret of exactly "0" counts as success; calling equals on the literal sends
                // a null ret to the failure branch.
                if("0".equals(response.ret)){
                    //修改成功
                    Message message = mHandler.obtainMessage();
                    message.what = 0;
                    // Case 0 of mHandler never reads this empty obj.
                    message.obj  = "";
                    mHandler.sendMessage(message);
                }else{
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    message.obj  = response.msg;
                    mHandler.sendMessage(message);
                }
            }
        }, errorListener());
    }

    /**
     * Builds a listener with an empty body, so a failed request shows no toast and leaves the form
     * as it was.
     */
    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 忽略网络错误
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view match no case and are ignored.
        switch (v.getId()){
            case  R.id.title_left_iv:
                finish();
                break;
            case R.id.ss_tx_pass_ui_submit_btn:
                submit_data();
                break;
        }
    }
}
