/*
 * Shows the withdrawal screen. When the screen is created it fetches the member record and fills
 * in the payee name, account and coin balance. The submit button is shown only when both payee
 * fields are non-empty. Submitting checks the entered coin amount and payment password on the
 * device, then posts them with the user id and API token. The network callbacks in this class
 * never touch views themselves; they post a Message whose what code picks a branch in mHandler.
 * init_view must run before init_data because the handler writes into the views it looks up.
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

public class WithdrawalActivity extends BaseActivity implements View.OnClickListener {
    static String TAG = "WithdrawalActivity";

    TextView wd_pay_name_txt;
    TextView wd_pay_account_txt;
    TextView wd_pay_goin_txt;
    EditText wd_pay_goin_drawal_txt;
    EditText wd_pay_pass_txt;

    Button wd_submit_btn;

    ImageView title_left_iv;
    TextView title_name_tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        init_view();

        init_data();
    }

    /**
     * Runs after init_view in onCreate and loads the member record that fills the payee fields.
     */
    void init_data() {
        init_user_infor();
    }

    /**
     * 获取用户信息
     */
    void init_user_infor() {
        // The shared parameter map comes from HttpParams. id and unid both carry the same
        // AppContext user id, and makeURL puts all of them into the GET query.
        HashMap<String, String> keys = HttpParams.getRequestNetHashMap(WithdrawalActivity.this);
        keys.put("id", "" + AppContext.getUnid());
        keys.put("unid", "" + AppContext.getUnid());
        keys.put("apiToken", AppContext.getApiToken());
        HttpVolleyRequest<BaseDataBean>  mhttp = new HttpVolleyRequest<BaseDataBean>(this);
        // 只记录接口地址，不记录带 apiToken 的参数
        Logger.d(TAG, "https://api.learnapp.example//mobile/user/member/get");
        mhttp.HttpVolleyRequestGet(HttpParams.makeURL("https://api.learnapp.example//mobile/user/member/get", keys),
                BaseDataBean.class, new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean bean) {
                        // A ret of "0" means success. With a non-null userinfo it posts code 5 to
                        // fill the form; a null userinfo posts nothing, so the fields stay as laid
                        // out. Any other ret posts code 3, which shows a toast and opens
                        // LoginActivity.
                        if ("0".equals(bean.ret)) {
                            if(bean.data.userinfo!=null) {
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
                }, null);
    }

    /**
     * Looks up every view the handler later writes to. It registers this activity as click
     * listener for both the back arrow and the submit button, and onClick tells them apart by view
     * id.
     */
    void init_view() {
        title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(this);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        title_name_tv.setText(getResources().getString(R.string.pc_wy_withdrawal));

        wd_pay_name_txt = (TextView) findViewById(R.id.wd_pay_name_txt);
        wd_pay_account_txt = (TextView) findViewById(R.id.wd_pay_account_txt);
        wd_pay_goin_txt = (TextView) findViewById(R.id.wd_pay_goin_txt);
        wd_pay_goin_drawal_txt = (EditText) findViewById(R.id.wd_pay_goin_drawal_txt);
        wd_pay_pass_txt = (EditText) findViewById(R.id.wd_pay_pass_txt);

        wd_submit_btn = (Button) findViewById(R.id.wd_submit_btn);
        wd_submit_btn.setOnClickListener(this);
    }

    void submit_data() {
        // The checks run in order, and each failure shows its own toast and returns before any
        // request is made. So only the first problem is reported, and nothing is sent until every
        // check passes.
        String userscore = wd_pay_goin_drawal_txt.getText().toString();
        String pal_pass = wd_pay_pass_txt.getText().toString();
        if (StringUtils.isEmpty(userscore)) {
            ToastUtil.showMessage(this, "提现金币不能为空，请输入提现金币。");
            return;
        }
        if (!StringUtils.isInteger(userscore)) {
            ToastUtil.showMessage(this, "提现金币只能为整型，请输入正确的提现金币格式。");
            return;
        }
        if (!StringUtils.isHundred(userscore)) {
            ToastUtil.showMessage(this, "提现金币只能为百的倍数，请输入正确的提现金币格式。");
            return;
        }
        if (!StringUtils.isThousand(userscore)) {
            ToastUtil.showMessage(this, "提现金币至少一千，请输入正确的提现金币格式。");
            return;
        }
        // The balance comes from the cached AppContext user info, not from the value shown on
        // screen. In this class only code 4 in mHandler updates that cache. Example: entering 1500
        // with a cached userScore of 1200 shows the toast and stops.
        int temp_userscore = Integer.parseInt(AppContext.getUserInfo().userScore);
        if (Integer.parseInt(userscore) > temp_userscore) {
            ToastUtil.showMessage(this, "提现金币大于您的剩余金币，请输入正确的提现金币。");
            return;
        }
        if (StringUtils.isEmpty(pal_pass)) {
            ToastUtil.showMessage(this, "支付密码不能为空，请输入支付密码。");
            return;
        }

        // The amount, payment password, user id and token go in the POST body, built on the same
        // shared parameter map as the member fetch.
        HashMap<String, String> keys = HttpParams.getRequestNetHashMap(WithdrawalActivity.this);
        keys.put("userScore", userscore);
        keys.put("paymentPass", pal_pass);
        keys.put("unid", "" + AppContext.getUnid());
        keys.put("apiToken", AppContext.getApiToken());
        HttpVolleyRequest<BaseDataBean>  mhttp = new HttpVolleyRequest<BaseDataBean>(this);
        mhttp.HttpVolleyRequestPost("https://api.learnapp.example//mobile/user/member/security/setting/modifyWithdraw", keys,
                BaseDataBean.class, new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean bean) {
                        // Success posts code 4 with the returned userinfo, which refreshes the
                        // cache the balance check reads. Failure posts code 1 with the server
                        // message for a toast.
                        if ("0".equals(bean.ret)) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 4;
                            msg.obj = bean.data.userinfo;
                            mHandler.sendMessage(msg);
                        } else {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            msg.obj = bean.msg;
                            mHandler.sendMessage(msg);
                        }
                    }
                }, errorListener());
    }

    /**
     * Builds the listener passed as the submit request's error callback.
     */
    private Response.ErrorListener errorListener(){
        return new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        } ;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the title arrow closes the screen, and the submit button runs
        // validation and then the POST.
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.wd_submit_btn:
                submit_data();
                break;
            default:
                break;
        }
    }

    /**
     * Created while the activity is constructed, so it is bound to the activity's thread, and
     * messages sent from the request callbacks are handled there. The codes the callbacks send are
     * 1 for submit failure, 3 for member fetch failure, 4 for submit success and 5 for member
     * fetch success.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                /**
                 * 提现失败提示
                 */
                case 1:
                    Logger.e(TAG, "刷新数据开始。。。。。。。。。。。。");
                    ToastUtil.showMessage(WithdrawalActivity.this, (String) msg.obj);
                    break;
                /**
                 * 错误提示
                 */
                case 2:
                    Logger.e(TAG, "错误提示信息。。。。。。。。。。。。");
                    ToastUtil.showMessage(WithdrawalActivity.this, (String) msg.obj);
                    break;
                /**
                 * 获取个人信息失败
                 */
                case 3:
                    Logger.e(TAG, "获取个人信息时，系统出错。。。。。。。。。。。。。");
                    ToastUtil.showMessage(WithdrawalActivity.this, "获取个人信息时，系统出错.");
                    startActivity(new Intent(WithdrawalActivity.this, LoginActivity.class));
                    break;
                /**
                 * 提现提交成功
                 */
                case 4:
                    Logger.e(TAG, "成功获取用户基本信息。可以填充数据了。。。。。。。。。。。。");
                    AppContext.setUserInfo((UserInfo) msg.obj);
                    ToastUtil.showMessage(WithdrawalActivity.this, "静等我们的通知，感谢您对我们的系统的支持.");
                    break;
                /**
                 * 获取用户信息成功，填充数据
                 */
                case 5:
                    Logger.e(TAG, "成功获取用户基本信息。可以填充数据了。。。。。。。。。。。。");
                    UserInfo userInfo = (UserInfo) msg.obj;
                    // Withdrawal needs both a payment account and a payment name. If either is
                    // empty the name and account fields are cleared and the balance is still
                    // shown. The submit button is also hidden, so submit_data cannot be reached
                    // from this screen.
                    if(!StringUtils.isEmpty(userInfo.paymentAccount)&&!StringUtils.isEmpty(userInfo.paymentName)) {
                        wd_pay_name_txt.setText(userInfo.paymentName);
                        wd_pay_account_txt.setText(userInfo.paymentAccount);
                        wd_pay_goin_txt.setText(userInfo.userScore);
                        wd_submit_btn.setVisibility(View.VISIBLE);
                    }else {
                        ToastUtil.showMessage(WithdrawalActivity.this, "收款账号为空，请去提现设置界面设置之后，再来提现.");
                        wd_pay_name_txt.setText("");
                        wd_pay_account_txt.setText("");
                        wd_pay_goin_txt.setText(userInfo.userScore);
                        wd_submit_btn.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
            // Returning false means the Handler's own handleMessage also runs after this callback.
            return false;
        }
    });
}
