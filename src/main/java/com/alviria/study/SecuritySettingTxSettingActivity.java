/*
 * Lets a signed-in user edit their withdrawal settings (payment type, account and account holder
 * name), gated by a verification code. On create it fetches the payment-type list and fills the
 * spinner. Only then does it fetch the user's record, so the saved type id can be matched to a
 * spinner entry. Most network results are posted as Messages to mHandler, whose what codes drive
 * the UI: 0 list, 5 user, 1 toast, 2 saved, 3 login. Sending a code starts a countdown thread that
 * disables the code button, and submitting checks the typed code against the last generated one
 * before posting the form.
 */
package com.alviria.study;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.CategoryBean;
import com.alviria.study.bean.UserInfo;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.StringUtils;
import com.alviria.study.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SecuritySettingTxSettingActivity extends BaseActivity implements View.OnClickListener{
    ImageView title_left_iv;
    TextView title_name_tv;

    Button ss_tx_setting_valid_code_btn;
    Button security_setting_tx_setting_ui_edit_submit_btn;

    EditText security_setting_tx_setting_emailcode_txt;
    Spinner security_setting_tx_setting_payment_type_txt;
    EditText security_setting_tx_setting_payment_account_txt;
    EditText security_setting_tx_setting_payment_name_txt;

    /**
     * Holds the selected spinner item's display name, not its id; getType maps it back to an id
     * through list.
     */
    String g_payment_type;

    /**
     * Countdown thread; change_valid_code_btn checks it to avoid starting a second countdown, and
     * onDestroy interrupts it.
     */
    Thread thread;
    static String TAG = "SecuritySettingTxSettingActivity";
    /**
     * Payment categories from the server, in the same order as the spinner items built in case 0,
     * so spinner position i matches list index i.
     */
    List<CategoryBean> list = new ArrayList<>();
    /**
     * Created during activity construction, so it is bound to the main thread's Looper; every case
     * touches views or starts activities and must run there.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        // 回调接口 用于初始化界面
        @Override
        public boolean handleMessage(Message message) {
           switch (message.what){
               // User record arrived: fill account and name, then select the spinner entry whose
               // category id equals paymentType. If the type is blank or unmatched, the spinner
               // keeps its current selection.
               case 5:
                    Logger.e(TAG,"成功获取用户基本信息。可以填充数据了。。。。。。。。。。。。");
                    UserInfo t = (UserInfo) message.obj;
                    security_setting_tx_setting_payment_account_txt.setText(t.paymentAccount);
                    security_setting_tx_setting_payment_name_txt.setText(t.paymentName);
                    if(!StringUtils.isBlank(t.paymentType)){

                        CategoryBean currentData = null;

                         // Matching is by id, but the adapter holds names, so the matched
                         // category's name is what gets looked up. For example, paymentType "2"
                         // finds the category with id "2", and its name gives the position.
                         for (CategoryBean cat : list) {
                             if (t.paymentType.equals(cat.id)) {
                                 currentData = cat;
                                 break;
                             }
                         }
                         if(currentData != null){
                             ArrayAdapter<String> adapter = (ArrayAdapter<String>) security_setting_tx_setting_payment_type_txt.getAdapter();
                             // getPosition returns the first index whose text equals the name, so
                             // if two categories share a name, the first one is selected.
                             final int position = adapter.getPosition(currentData.name);
                              // 设置为当前选中项
                             security_setting_tx_setting_payment_type_txt.setSelection(position);
                         }
                    }

                   break;
               // Category list arrived: the list is cleared before adding, so a repeated response
               // replaces entries instead of duplicating them.
               case 0:
                   Logger.e(TAG,"成功获取支付类型数据。。。。。。。。。。。。");
                   list.clear();
                   List<CategoryBean> data = (List<CategoryBean>)message.obj;
                   list.addAll(data);
                   String[] items = new String[list.size()];
                   for (int i = 0; i < list.size(); i++) {
                       items[i] = list.get(i).name;
                   }
                   // 创建适配器并将其绑定到 Spinner
                   ArrayAdapter<String> adapter = new ArrayAdapter<String>( SecuritySettingTxSettingActivity.this, android.R.layout.simple_spinner_item, items);
                   adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                   security_setting_tx_setting_payment_type_txt.setAdapter(adapter);
                   // 用户的提现方式要在支付类型列表里查找，所以列表到了再取用户信息
                   init_user_infor();
                   break;

               // Shows a server failure message; used by the list fetch, code sending and submit.
               case 1:
                   Logger.e(TAG,"刷新数据开始。。。。。。。。。。。。");
                   ToastUtil.showMessage(SecuritySettingTxSettingActivity.this,(String)message.obj);
                   break;
               // Save succeeded: confirm, then finish back to the previous screen.
               case 2:
                   Logger.e(TAG,"提现设置成功保存数据。。。。。。。。。。。。");
                   ToastUtil.showMessage(SecuritySettingTxSettingActivity.this,"提现数据保存成功。");
                   finish();
                   break;
               // Reached when the user fetch returns a non-zero ret; opens login without finishing
               // this screen.
               case 3:
                   startActivity(new Intent(SecuritySettingTxSettingActivity.this, LoginActivity.class));
                   break;
           }
            return false;
        }
    });



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_setting_tx_setting);
        // Views must be bound before init_data, because its callbacks end up in handler cases that
        // write to these fields.
        init_view();
        init_data();
    }

    @Override
    protected void onDestroy() {
        // Interrupting makes the thread's sleep throw, and its run method then returns without
        // resetting the button.
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * POSTs unid, apiToken and platform for the withdrawal categories. On ret "0" with a non-empty
     * list it posts what 0, which also triggers the user fetch. An empty list leaves the spinner
     * empty and the user record unfetched. Any other ret posts the message as what 1.
     */
    void init_pay_type(){

        HashMap<String, String> params = HttpParams.getRequestNetHashMap(this);
        params.put("unid",AppContext.getUnid() +"");
        params.put("apiToken",AppContext.getApiToken());
        params.put("platform",  AppContext.getApplicationChannel(this));
        HttpVolleyRequest<BaseListBean<CategoryBean>> request = new HttpVolleyRequest<>(this);
        StringBuilder sb_url = new StringBuilder("");
        sb_url.append("https://api.learnhub.example//mobile/user/member/security/setting/selectTixianCategoryList");
        request.HttpVolleyRequestPost(sb_url.toString(), params, BaseListBean.class,CategoryBean.class,new Response.Listener<BaseListBean<CategoryBean>>() {
                    @Override
                    public void onResponse(BaseListBean<CategoryBean> response) {
                        if (response.ret.equals("0")) {
                            Logger.e(TAG, "-获得数据长度--------" + (response.data.list == null ? 0 : response.data.list.size()));
                            if (response.data.list != null && response.data.list.size() > 0) {
                                Message msg = mHandler.obtainMessage();
                                msg.what = 0;
                                msg.obj = response.data.list;
                                mHandler.sendMessage(msg);
                            }
                        } else {
                            Logger.e(TAG, "刷新数据时，系统抛出异常--------" + response.msg);
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            msg.obj = response.msg;
                            mHandler.sendMessage(msg);
                        }
                    }
                }, errorListenerList());
    }

    /**
     * Starts only the category fetch; the user fetch is chained from handler case 0.
     */
    void init_data(){
        init_pay_type();
    }


    /**
     * Sends a GET with params appended to the URL by makeURL, using the unid as both id and unid.
     * On ret "0" with userinfo present it posts what 5; a missing userinfo posts nothing. A
     * non-zero ret posts what 3, sending the user to login.
     */
    void init_user_infor() {
        HashMap<String, String> params = HttpParams.getRequestNetHashMap(this);
        params.put("id", AppContext.getUnid() + "");
        params.put("unid",AppContext.getUnid()+"");
        params.put("apiToken",AppContext.getApiToken());
        HttpVolleyRequest<BaseDataBean> request = new HttpVolleyRequest<BaseDataBean>(this);
        StringBuilder sb_url = new StringBuilder("");
        sb_url.append("https://api.learnhub.example//mobile/user/member/get");
        Logger.d(TAG, sb_url.toString());
        request.HttpVolleyRequestGet(HttpParams.makeURL(sb_url.toString(), params), BaseDataBean.class, new Response.Listener<BaseDataBean>() {
            @Override
            public void onResponse(BaseDataBean bean) {
                if ("0".equals(bean.ret)) {
                    if (bean.data.userinfo != null) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 5;
                        msg.obj = bean.data.userinfo;
                        mHandler.sendMessage(msg);
                    }
                } else {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 3;
                    msg.obj = bean.msg;
                    mHandler.sendMessage(msg);
                }
            }
        }, errorListener());
        HttpParams.makeURL(sb_url.toString(), params);
    }

    private Response.ErrorListener errorListenerList() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        };
    }

    /**
     * Binds views, registers this activity as the click listener for the back, submit and code
     * buttons, and tracks spinner choices.
     */
    void init_view(){
        title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(this);

        security_setting_tx_setting_ui_edit_submit_btn = (Button) findViewById(R.id.security_setting_tx_setting_ui_edit_submit_btn);
        security_setting_tx_setting_ui_edit_submit_btn.setOnClickListener(this);

        ss_tx_setting_valid_code_btn = (Button) findViewById(R.id.ss_tx_setting_valid_code_btn);
        ss_tx_setting_valid_code_btn.setOnClickListener(this);

        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        title_name_tv.setText(getResources().getString(R.string.security_setting_tx_setting_txt));

        security_setting_tx_setting_emailcode_txt = (EditText) findViewById(R.id.security_setting_tx_setting_emailcode_txt);
        security_setting_tx_setting_payment_account_txt = (EditText) findViewById(R.id.security_setting_tx_setting_payment_account_txt);
        security_setting_tx_setting_payment_name_txt = (EditText) findViewById(R.id.security_setting_tx_setting_payment_name_txt);
        security_setting_tx_setting_payment_type_txt = (Spinner) findViewById(R.id.security_setting_tx_setting_payment_type_txt);
        security_setting_tx_setting_payment_type_txt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selectedItemPosition, long selectedId) {
                // The spinner reports the first item once the adapter is laid out, and again after
                // setSelection in case 5. This keeps g_payment_type in step with both the default
                // and the restored choice.
                g_payment_type = parent.getItemAtPosition(selectedItemPosition).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Routes the three registered buttons: back closes, submit validates and saves, and the
        // code button requests a code.
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.security_setting_tx_setting_ui_edit_submit_btn:
                  // 提交数据
                  submit_data();
                 break;
            case R.id.ss_tx_setting_valid_code_btn:
                send_valid_code();
                break;
        }
    }

    /**
     * Each press generates a new code of length 6 and overwrites email_code, so only the latest
     * code passes submit_data. It POSTs the code as emailcode with id and apiToken. On ret "0" it
     * toasts and starts the countdown; otherwise it shows the server message through what 1.
     */
    void send_valid_code() {

        email_code = StringUtils.getRandomStringNumber(6);

        HashMap<String, String> params = HttpParams.getRequestNetHashMap(this);
        params.put("id", AppContext.getUnid() + "");
        params.put("apiToken", AppContext.getApiToken()+"");
        params.put("emailcode",email_code);
        showToast("正在发送验证码中...");
        HttpVolleyRequest<BaseDataBean> request = new HttpVolleyRequest<>(this);
        StringBuilder sb_url = new StringBuilder("");
        sb_url.append("https://api.learnhub.example//mobile/user/member/security/setting/SendMobileValidCode");
        request.HttpVolleyRequestPost(sb_url.toString(), params, BaseDataBean.class,
                new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean response) {
                        if ("0".equals(response.ret)) {
                            ToastUtil.showMessage(SecuritySettingTxSettingActivity.this,"验证码发送，请打开你的手机查看短信。");
                            change_valid_code_btn();
                        } else {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            msg.obj =  response.msg;
                            mHandler.sendMessage(msg);
                        }
                    }
                }, null);
    }

    /**
     * Gates the countdown block in the thread; it is set false after a finished countdown and true
     * again right after.
     */
    private boolean sub_tag = true;
    /**
     * Shared between the background thread, which decrements it, and the UI runnables, which read
     * it for the label.
     */
    int countdown = 120; // 设置倒计时时间
    int countdownStart = 120; // 设置倒计时时间
    /**
     * Incremented after each completed countdown, so waits grow: 120 s at first, then 120*2 = 240,
     * then 360.
     */
    int cycleCount = 1; // 记录执行次数
    void change_valid_code_btn() {
        // A press while a countdown runs does nothing; the button is also made unclickable during
        // it.
        if (thread != null && thread.isAlive()) {
            return;
        }

        thread = new Thread() {
            @Override
            public void run() {
                 if(sub_tag){
                     runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                             ss_tx_setting_valid_code_btn.setBackgroundResource(R.drawable.bg_accent_round_style_gray);
                         }
                     });
                     // Each pass decrements, posts the label and sleeps one second. Starting at
                     // 120, the label runs from 119 to 0 over about two minutes.
                     while(countdown > 0 ){
                         countdown--;
                         if(SecuritySettingTxSettingActivity.this != null){
                             SecuritySettingTxSettingActivity.this.runOnUiThread(new Runnable() {
                                 @Override
                                 public void run() {
                                     ss_tx_setting_valid_code_btn.setText("("+countdown+")" + "秒之后再获取");
                                     ss_tx_setting_valid_code_btn.setClickable(false);
                                 }
                             });
                         }else{
                             break;
                         }
                         try {
                             Thread.sleep(1000);
                         } catch (InterruptedException e) {
                             // An interrupt from onDestroy ends the thread here, skipping the
                             // counter update and the button reset.
                             return;
                         }
                     }
                     sub_tag = false;
                     cycleCount ++;
                 }
                // Sets the next, longer duration before re-enabling the button.
                countdown = countdownStart*cycleCount;
                sub_tag = true;
                if(SecuritySettingTxSettingActivity.this != null){
                    // Restores the button's normal background, label and clickability on the UI
                    // thread.
                    SecuritySettingTxSettingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ss_tx_setting_valid_code_btn.setBackgroundResource(R.drawable.bg_accent_round_style);
                            ss_tx_setting_valid_code_btn.setText("获取验证码");
                            ss_tx_setting_valid_code_btn.setClickable(true);
                        }
                    });
                }
            }
        };
        thread.start();
    }
    /**
     * Code from the latest send_valid_code call; submit_data requires the typed code to equal it
     * exactly.
     */
    String email_code = "";

    /**
     * Linear search by display name; the first category whose name equals the selection wins. It
     * returns "" when nothing matches, and submit_data sends that value without checking it.
     */
    String getType(){

        for (CategoryBean cat : list) {
            if (cat.name.equals(g_payment_type)) {
                return cat.id;
            }
        }
        return "";
    }

    /**
     * Checks run in order (code present, code matches, account present, name present), and the
     * first failure toasts and stops. Payment type is not validated. On ret "0" the save posts
     * what 2, which closes the screen; otherwise what 1 shows the server message.
     */
    void submit_data() {
        String yzm = security_setting_tx_setting_emailcode_txt.getText().toString();
        String payment_account = security_setting_tx_setting_payment_account_txt.getText().toString();
        String payment_name = security_setting_tx_setting_payment_name_txt.getText().toString();
        String payment_type = getType();

        if (StringUtils.isEmpty(yzm)) {
            ToastUtil.showMessage(SecuritySettingTxSettingActivity.this,"验证码不能为空，请输入验证码。");
            return;
        }
        if (!email_code.equals(yzm)) {
            ToastUtil.showMessage(SecuritySettingTxSettingActivity.this,"验证码输入错误，请确认输入的验证码。");
            return;
        }
        if (StringUtils.isEmpty(payment_account)) {
            ToastUtil.showMessage(SecuritySettingTxSettingActivity.this,"提现账户不能为空，请输入提现账户。");
            return;
        }
        if (StringUtils.isEmpty(payment_name)) {
            ToastUtil.showMessage(SecuritySettingTxSettingActivity.this,"账号姓名不能为空，请输入账号姓名。");
            return;
        }

        // Starts from HttpParams' common request map, then adds the form fields and the
        // unid/apiToken auth pair.
        HashMap<String, String> params = HttpParams.getRequestNetHashMap(this);
        params.put("paymentAccount",payment_account);
        params.put("paymentName",payment_name);

        params.put("paymentType", payment_type);
        params.put("unid",AppContext.getUnid()+"");
        params.put("apiToken", AppContext.getApiToken());

        HttpVolleyRequest<BaseDataBean> request = new HttpVolleyRequest<>(this);
        StringBuilder sb_url = new StringBuilder("");
        sb_url.append("https://api.learnhub.example//mobile/user/member/security/setting/modifyUserTixian");
        request.HttpVolleyRequestPost(sb_url.toString(), params, BaseDataBean.class, new Response.Listener<BaseDataBean>() {
            @Override
            public void onResponse(BaseDataBean response) {
                if ("0".equals(response.ret)) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 2;
                    msg.obj = "";
                    mHandler.sendMessage(msg);
                } else {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    msg.obj = response.msg;
                    mHandler.sendMessage(msg);
                }

            }
        }, errorListener());
    }

    /**
     * Error listener shared by the user fetch and submit; the category fetch uses
     * errorListenerList instead.
     */
    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        };
    }
}
