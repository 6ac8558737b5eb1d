/*
 * Lets the user set a tx password. submit_data checks the two fields locally and, if they pass,
 * posts both to the settingPayPass endpoint with the stored unid and apiToken. Validation failures
 * and the server reply go through mHandler, which shows failures as toasts (what 1). On what 0 it
 * shows a success toast and closes the screen.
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

public class SecuritySettingAddTxPassActivity extends BaseActivity implements View.OnClickListener {

    static String TAG = "SecuritySettingAddTxPassActivity";

    ImageView title_left_iv;

    TextView ui_submit_btn;

    TextView title_name_tv;

    EditText setting_pay_pass_pass1_tv;

    EditText setting_pay_pass_pass2_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_setting_add_tx_pass);

        init_view();
        init_data();
    }

    void init_view(){
        title_left_iv = (ImageView)findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(this);


        ui_submit_btn = (TextView)findViewById(R.id.ss_add_tx_pass_ui_submit_btn);
        ui_submit_btn.setOnClickListener(this);

        title_name_tv = (TextView)findViewById(R.id.title_name_tv);
        title_name_tv.setText("设置提现密码");

        setting_pay_pass_pass1_tv = (EditText)findViewById(R.id.ss_add_tx_pass_pass1_txt);
        setting_pay_pass_pass2_tv = (EditText)findViewById(R.id.ss_add_tx_pass_pass2_txt);

    }

    void init_data(){

    }

    /**
     * Stops at the first failing check, in this order: first field non-empty, length accepted by
     * checkPassLimit(pass1, 8, 20), checkPassUpp returning false, then both fields equal. Only
     * pass1 goes through the format checks, pass2 only has to match it exactly, and neither is
     * trimmed.
     */
    void submit_data(){
        final String pass1 =  setting_pay_pass_pass1_tv.getText().toString();
        final String pass2 =  setting_pay_pass_pass2_tv.getText().toString();

        if(StringUtils.isEmpty(pass1)){

            Message msg = mHandler.obtainMessage();
            msg.what = 1;
            msg.obj = "支付密码不能为空，请输入支付密码。";
            mHandler.sendMessage(msg);

            return ;
        }
        if(!StringUtils.checkPassLimit(pass1,8,20)){
            Message msg = mHandler.obtainMessage();
            msg.what = 1;
            msg.obj = "支付密码长度8~20位，请确认支付密码长度是否达到要求。";
            mHandler.sendMessage(msg);

            return ;
        }
        if(StringUtils.checkPassUpp(pass1)){
            Message msg = mHandler.obtainMessage();
            msg.what = 1;
            msg.obj = "支付密码必须包含有大小写字符，请确认支付密码是否达到要求。";
            mHandler.sendMessage(msg);

            return ;
        }
        if(!pass1.equals(pass2)){
            Message msg = mHandler.obtainMessage();
            msg.what = 1;
            msg.obj = "支付密码与确认密码不一致，请确认输入的是否正确。";
            mHandler.sendMessage(msg);

            return ;
        }



        HashMap<String, String> hashData = HttpParams.getRequestNetHashMap(this);

        hashData.put("pass1",pass1);
        hashData.put("pass2",pass2);

        // The same unid is sent as both id and unid, and concatenating with an empty string turns
        // it into text for the map.
        hashData.put("id",AppContext.getUnid()+"");
        hashData.put("unid",AppContext.getUnid()+"");
        hashData.put("apiToken",AppContext.getApiToken());



        HttpVolleyRequest<BaseDataBean> req = new HttpVolleyRequest<BaseDataBean>(this);
        String url = "https://api.learning.example//mobile/user/member/security/setting/settingPayPass";
        req.HttpVolleyRequestPost(url, hashData, BaseDataBean.class, new Response.Listener<BaseDataBean>() {
            @Override
            public void onResponse(BaseDataBean response) {

                // A ret of "0" is success. The empty obj is ignored by the what 0 branch.
                if("0".equals(response.ret)){

                    Message msg = mHandler.obtainMessage();
                    msg.what = 0;
                    msg.obj = "";
                    mHandler.sendMessage(msg);
                }else{
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    msg.obj = response.msg;
                    mHandler.sendMessage(msg);
                }
            }
        },errorListener());
    }

    /**
     * The listener body is empty, so a network failure shows no message and the screen stays open.
     */
    private Response.ErrorListener errorListener(){

        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.ss_add_tx_pass_ui_submit_btn:
                submit_data();
                break;
        }
    }

    /**
     * Built with the activity on the main thread, so the toasts and finish run there even when
     * posted from the network callback. Returning false passes the message on to Handler's default
     * handleMessage, which does nothing.
     */
    private Handler mHandler = new Handler (new Handler.Callback(){
        @Override
        public boolean handleMessage(Message msg) {
            switch(msg.what){
                //提现密码添加成功
                case 0:
                    ToastUtil.showMessage(SecuritySettingAddTxPassActivity.this, "提现密码添加成功。");

                    finish();
                    break;
                case 1:
                    ToastUtil.showMessage(SecuritySettingAddTxPassActivity.this, (String)msg.obj);
                    break;
                default:
                    break ;
            }
            return false;
        }
    });
}
