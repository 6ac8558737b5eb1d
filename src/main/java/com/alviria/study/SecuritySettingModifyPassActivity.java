/*
 * Lets a signed-in user change their login password. onCreate inflates the form and wires the
 * submit button and the back icon to onClick, which runs modify_pass on submit. modify_pass checks
 * the three fields locally, stopping at the first failed rule with a toast. Only then does it post
 * the old, new and confirmation passwords with the unid and apiToken from AppContext. The server's
 * reply becomes a Message for mHandler, which either confirms success and starts
 * AppContext.reLogin or shows the server's msg text.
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
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.StringUtils;
import com.alviria.study.utils.ToastUtil;

import java.util.HashMap;

public class SecuritySettingModifyPassActivity extends BaseActivity implements View.OnClickListener {

    Button            ss_modify_pass_btn;
    ImageView         title_left_iv;
    TextView          title_name_tv;
    EditText          ss_old_pass_et;
    EditText          ss_new_pass_ok_et;
    EditText          ss_new_pass_et;

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that builds the
     * activity. A what of 0 means the server accepted the change; a what of 1 carries the server's
     * message in obj. Returning false lets Handler's own handleMessage run afterwards.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showToast("修改成功，请重新登陆。");
                    AppContext.getInstance();
                    // After the success toast, control passes to AppContext.reLogin with this
                    // activity and false, which matches the toast's request to log in again.
                    AppContext.reLogin(SecuritySettingModifyPassActivity.this,false);
                    break;
                case 1:
                    // obj is the response.msg String that the failure branch in modify_pass put
                    // there.
                    showToast((String)msg.obj);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_setting_modify_pass);
        this.init_view();
    }

    /**
     * Must run after setContentView, because every findViewById here searches the inflated layout.
     * Both clickable views share this activity as their listener.
     */
    void init_view(){
        ss_modify_pass_btn  = (Button)findViewById(R.id.ss_modify_pass_btn);
        ss_modify_pass_btn.setOnClickListener(this);

        title_left_iv	= (ImageView)findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(this);

        ss_old_pass_et	 = (EditText)findViewById(R.id.ss_old_pass_et);
        ss_new_pass_ok_et	 = (EditText)findViewById(R.id.ss_new_pass_ok_et);
        ss_new_pass_et	 = (EditText)findViewById(R.id.ss_new_pass_et);

        title_name_tv = (TextView)findViewById(R.id.title_name_tv);
        title_name_tv.setText(getResources().getString(R.string.security_setting_modify_pass_txt));
    }

    void modify_pass(){
        String  old_pass      = ss_old_pass_et.getText().toString();
        String  new_pass_ok   = ss_new_pass_ok_et.getText().toString();
        String  new_pass      = ss_new_pass_et.getText().toString();

        // Checks run in a fixed order and each returns on failure, so only the first broken rule
        // is reported. For example, an empty new password with a filled confirmation gives the
        // empty-field toast, never the mismatch one.
        if(StringUtils.isEmpty(old_pass)){
            ToastUtil.showMessage(this,"旧密码不能为空，请输入旧密码");
            return;
        }

        if(StringUtils.isEmpty(new_pass)){
            ToastUtil.showMessage(this,"新密码不能为空，请输入新密码。");
            return;
        }

        if(!StringUtils.checkPassLimit(new_pass,8,20)){
            ToastUtil.showMessage(this,"新密码长度8~20位，请确认新密码长度是否达到要求。");
            return;
        }

        // The new password is rejected when StringUtils.checkPassUpp returns true.
        if(StringUtils.checkPassUpp(new_pass)){
            ToastUtil.showMessage(this,"新密码必须包含有大小写字符，请确认新密码是否达到要求。");
            return;
        }

        if(!new_pass_ok.equals(new_pass)){
            ToastUtil.showMessage(this,"新密码与确认密码不一致，请确认输入的是否正确。");
            return;
        }

        // Runs after the confirmation check, so a new password equal to the old one is only caught
        // once both new fields match.
        if(new_pass.equals(old_pass)){
            ToastUtil.showMessage(this,"新密码与旧密码不能相同，请确认输入的是否正确。");
            return;
        }

        /**
         * 发送数据请求
         */
        HashMap<String,String> params = HttpParams.getRequestNetHashMap(this);
        // The keys differ from the field names: memberPass carries the old password, pass1 the new
        // one and pass2 the confirmation, which equals pass1 by this point.
        params.put("memberPass",old_pass);
        params.put("pass2",new_pass_ok);
        params.put("pass1",new_pass);
        // Concatenating with an empty string turns whatever getUnid returns into its String form
        // for the map.
        params.put("unid",""+AppContext.getUnid());
        params.put("apiToken",AppContext.getApiToken());
        showToast("正在修改密码中...");
        new HttpVolleyRequest<BaseDataBean>(this).HttpVolleyRequestPost("https://api.edu-app.example/" + "/mobile/user/member/security/setting/modifyUserPass", params, BaseDataBean.class, new Response.Listener<BaseDataBean>() {
            @Override
            public void onResponse(BaseDataBean response) {
                // Only a ret of exactly "0" means success. Calling equals on the literal sends a
                // null ret to the failure branch instead of throwing.
                if("0".equals(response.ret)){
                    Message message = mHandler.obtainMessage();
                    message.what = 0;
                    mHandler.sendMessage(message);
                }else{
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    message.obj  = response.msg;
                    mHandler.sendMessage(message);
                }
            }
        },null);
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view falls through the switch with no effect.
        switch (v.getId()){
            case R.id.ss_modify_pass_btn:
                this.modify_pass();
                break;
            case R.id.title_left_iv:
                finish();
                break;
        }
    }
}
