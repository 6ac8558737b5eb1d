/*
 * Lets the user pick a membership card, posts a bill for it to the server, and on success opens
 * the payment screen for that bill. The checked radio button sets the vip amount and vip_title
 * pair, and sumbit_data reads that pair when the buy button is pressed. The Volley response is
 * passed to feedback_handler as a Message. What 0 carries the new bill bean, and what 1 carries
 * the server's error text, which is shown as a toast.
 */
package com.alviria.study;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.bean.UserMemberBillBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;

import java.util.HashMap;

public class BuyVipActivity extends BaseActivity implements View.OnClickListener {

    static String TAG = "BuyVipActivity";

    ImageView title_left_iv;
    TextView title_name_tv;

    Button buy_vip_btn;

    private RadioGroup radioGroup;

    /**
     * The defaults are the same pair as the buy_vip_radio_button0 case, so pressing buy before
     * changing the selection still sends a matching amount and title.
     */
    String vip = "1";
    String vip_title = "一月体验卡 1块";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_vip);
        init_view();
    }

    void init_view() {

        title_left_iv = (ImageView) this.findViewById(R.id.title_left_iv);
        title_name_tv = (TextView) this.findViewById(R.id.title_name_tv);
        title_left_iv.setOnClickListener(this);
        title_name_tv.setText(getResources().getString(R.string.pc_my_vip_fee));

        radioGroup = (RadioGroup) this.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case sets vip and vip_title together so that moneyFee and the bill title
                // always agree; for example, checking button2 sends "40" with its half-year title.
                // An unknown id leaves the previous pair in place.
                switch (checkedId) {
                    case R.id.buy_vip_radio_button0:
                        vip = "1";
                        vip_title = "一月体验卡 1块";
                        break;
                    case R.id.buy_vip_radio_button1:
                        vip = "25";
                        vip_title = "季度卡 25块";
                        break;
                    case R.id.buy_vip_radio_button2:
                        vip = "40";
                        vip_title = "半年卡 40块";
                        break;
                    case R.id.buy_vip_radio_button3:
                        vip = "60";
                        vip_title = "年卡 60块";
                        break;
                    default:
                        break;
                }
            }
        });
        buy_vip_btn = (Button) this.findViewById(R.id.buy_vip_btn);
        buy_vip_btn.setOnClickListener(this);
    }

    void sumbit_data() {
        // Starts from the shared request map built by HttpParams and adds the token and bill
        // fields to it. The current unid is sent both as unid and as the buyer's userId.
        HashMap<String, String> params = HttpParams.getRequestNetHashMap(this);
        params.put("apiToken", AppContext.getApiToken());
        params.put("unid", "" + AppContext.getUnid());
        // 购买用户Unid
        params.put("userId", "" + AppContext.getUnid());
        // 产品名称/标题
        params.put("title", vip_title);
        // 流水号说明
        params.put("message", "用户 “" + AppContext.getUserInfo().loginName + "” 购买 " + vip_title);
        // The status is sent as the literal "0" with every new bill.
        params.put("status", "0");
        // 缴费方式
        params.put("payType", "alipay");
        // 实际缴费金额
        params.put("moneyFee", vip);

        String url = "https://api.learnapp.example//mobile/user/member/bill/new";
        Log.d(TAG, url);
        HttpVolleyRequest<BaseDataBean> request = new HttpVolleyRequest<BaseDataBean>(this);
        // The request is a form POST, and the reply is parsed into BaseDataBean. Only the success
        // listener is supplied here.
        request.HttpVolleyRequestPost(url, params, BaseDataBean.class, new Response.Listener<BaseDataBean>() {

            @Override
            public void onResponse(BaseDataBean obj) {
                // The constant is on the left of equals, so a null ret counts as failure and does
                // not throw.
                if ("0".equals(obj.ret)) {

                    Message message = feedback_handler.obtainMessage();
                    message.what = 0;
                    // Only the bill bean travels to the handler; its id is all the payment screen
                    // receives.
                    message.obj = obj.data.userMemberBill;
                    feedback_handler.sendMessage(message);

                } else {

                    Message message = feedback_handler.obtainMessage();
                    message.what = 1;
                    message.obj = obj.msg;
                    feedback_handler.sendMessage(message);
                }
            }
        }, null);
    }

    /**
     * The Handler has no explicit Looper, so it binds to the thread that constructs the activity,
     * which is the main thread. That lets it start activities and show toasts.
     */
    private Handler feedback_handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    UserMemberBillBean bill_bean = (UserMemberBillBean) msg.obj;
                    Intent intent = new Intent(BuyVipActivity.this, UserAliPayActivity.class);
                    // The payment screen gets the new bill's id under the "id" extra.
                    intent.putExtra("id", bill_bean.id);
                    startActivity(intent);

                    break;
                default:
                    String message = (String) msg.obj;
                    showToast(message);
                    break;
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });

    @Override
    public void onClick(View view) {
        // Only the back arrow and the buy button are registered with this listener.
        int vid = view.getId();
        switch (vid) {
            case R.id.title_left_iv:
                this.finish();
                break;
            case R.id.buy_vip_btn:
                sumbit_data();
                break;
            default:
                break;
        }
    }
}
