/*
 * Loads one campaign with a GET using the "id" extra, fills in its date, address, HTML content and
 * short title, and lets a logged-in user sign up with a POST. Both requests report to mHandler.
 * What 0 renders the campaign and sets the sign-up button state, what 1 shows the server message
 * as a toast, and what 2 marks the button as signed up. The button state depends on whether the
 * user is logged in (a nonzero unid), then on the campaign's check flag, then on its click flag.
 */
package com.alviria.study;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.bean.CampaignBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.StringUtils;
import com.alviria.study.utils.ToastUtil;

import java.util.HashMap;

public class CampaignDetailActivity extends BaseActivity implements View.OnClickListener {

    static String TAG = "CampaignDetailActivity";

    ImageView title_left_iv;
    TextView title_name_tv;

    TextView campaign_active_date_tv;
    TextView campaign_address_tv;
    TextView campaign_content_tv;
    TextView campaign_sign_tv;

    /**
     * Overwritten in onCreate with the "id" extra, which is null if the extra is absent.
     */
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_campaign_detail);

        id = this.getIntent().getStringExtra("id");
        Logger.d(TAG, "id====" + id);
        init_view();
        init_data();

    }

    void init_data() {

        HashMap<String, String> params = HttpParams.getRequestNetHashMap(this);
        params.put("id", id);

        HttpVolleyRequest<BaseDataBean> reqdata = new HttpVolleyRequest<BaseDataBean>(CampaignDetailActivity.this);

        String url = "https://api.learnapp.example//mobile/campaign/get";
        // For the GET the parameters are folded into the URL by HttpParams.makeURL rather than
        // sent as a body.
        url = HttpParams.makeURL(url, params);
        Logger.d(TAG, url);
        reqdata.HttpVolleyRequestGet(url, BaseDataBean.class, new Response.Listener<BaseDataBean>() {

            @Override
            public void onResponse(BaseDataBean dataSet) {
                if ("0".equals(dataSet.ret)) {

                    // A successful reply with no campaign sends nothing, so the views keep their
                    // layout defaults.
                    if (dataSet.data.campaign != null) {
                        Message message = mHandler.obtainMessage();
                        message.what = 0;
                        message.obj = dataSet.data.campaign;
                        mHandler.sendMessage(message);
                    }

                } else {
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    message.obj = dataSet.msg;
                    mHandler.sendMessage(message);
                    Logger.d(TAG, dataSet.msg);
                }
            }
        }, errorListener());
    }

    void submit_data() {
        // A unid of 0 means no user is logged in. In that case a toast is shown and no request is
        // sent.
        if (AppContext.getUnid() != 0) {

        } else {
            ToastUtil.showMessage(this, "请登录之后，再参加活动。");
            return;
        }

        HashMap<String, String> params = HttpParams.getRequestNetHashMap(this);
        // 活动id
        params.put("activeId", id);
        // 加密Token
        params.put("apiToken", AppContext.getApiToken());
        // 用户UNID
        params.put("unid", "" + AppContext.getUnid());
        // 实到人数
        params.put("actualAttend", "0");
        // 参加人数
        params.put("attend", "0");
        // The sign-up date comes from StringUtils.getDate at the moment of submission.
        params.put("markDate", StringUtils.getDate());
        params.put("status", "0");
        // 报名时,填入的电话，冗余
        params.put("telephone", AppContext.getUserInfo().mobile);
        // The same unid is sent as both unid and userId, as in the bill request.
        params.put("userId", "" + AppContext.getUnid());
        // 报名时，填入的用户名
        params.put("userName", AppContext.getUserInfo().loginName);

        String url = "https://api.learnapp.example//mobile/campaign/mark/new";

        HttpVolleyRequest<BaseDataBean> reqdata = new HttpVolleyRequest<BaseDataBean>(this);
        reqdata.HttpVolleyRequestPost(url, params, BaseDataBean.class, new Response.Listener<BaseDataBean>() {

            @Override
            public void onResponse(BaseDataBean dataSet) {
                if ("0".equals(dataSet.ret)) {

                    Message message = mHandler.obtainMessage();
                    message.what = 2;
                    // Case 2 ignores obj, so an empty string is enough here.
                    message.obj = "";
                    mHandler.sendMessage(message);

                } else {
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    message.obj = dataSet.msg;
                    mHandler.sendMessage(message);
                }
            }
        }, errorListener());
    }

    /**
     * Failures are ignored: no message reaches mHandler, so the screen keeps its current state.
     */
    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {}
        };
    }

    void init_view() {
        title_left_iv = (ImageView) this.findViewById(R.id.title_left_iv);
        title_name_tv = (TextView) this.findViewById(R.id.title_name_tv);
        title_left_iv.setOnClickListener(this);
        title_name_tv.setText("活动详情");

        campaign_active_date_tv = (TextView) this.findViewById(R.id.campaign_active_date_tv);
        campaign_address_tv = (TextView) this.findViewById(R.id.campaign_address_tv);
        campaign_content_tv = (TextView) this.findViewById(R.id.campaign_content_tv);
        campaign_sign_tv = (TextView) this.findViewById(R.id.campaign_sign_tv);

        // A tap submits only when logged in. Once the button is set to not clickable, taps stop
        // reaching this listener.
        campaign_sign_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (AppContext.getUnid() != 0) {
                    submit_data();
                }
            }
        });
    }

    private final Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            case 0:

                CampaignBean bean = null;
                try {
                    bean = (CampaignBean) msg.obj;
                    campaign_active_date_tv.setText(bean.activeDate);
                    campaign_address_tv.setText(bean.address);

                    if (bean.content != null) {
                        // FROM_HTML_MODE_COMPACT needs API level 24 or higher. Null content leaves
                        // the text view unchanged.
                        campaign_content_tv.setText(Html.fromHtml(bean.content, Html.FROM_HTML_MODE_COMPACT));
                    }

                    // Titles of up to 10 characters replace the header. A 12-character title keeps
                    // the header text set in init_view.
                    if (bean.title != null && bean.title.length() <= 10) {
                        title_name_tv.setText(bean.title);
                    }
                    // The checks run in order: logged out disables the button, then a check flag
                    // of "0" disables it, then a click flag of "0" offers sign-up, and anything
                    // else shows the signed-up state.
                    if (AppContext.getUnid() == 0) {

                        campaign_sign_tv.setBackgroundResource(R.mipmap.complain_no);
                        // setClickable(false) stops taps from reaching the OnClickListener that
                        // was set in init_view.
                        campaign_sign_tv.setClickable(false);
                    } else
                    // 报名时间是否结束
                    if ("0".equals(bean.check)) {
                        // 不可报名
                        campaign_sign_tv.setBackgroundResource(R.mipmap.complain_no);
                        campaign_sign_tv.setClickable(false);
                        // 是否报名
                    } else if ("0".equals(bean.click)) {
                        // 未报名
                        campaign_sign_tv.setText("我要报名");
                    } else {
                        // 已经报名
                        campaign_sign_tv.setBackgroundResource(R.mipmap.complain_no);
                        campaign_sign_tv.setText("已经报名");
                        campaign_sign_tv.setClickable(false);
                    }
                } catch (IllegalStateException e) {
                    Logger.e(TAG, e.getMessage());
                }

                break;
            case 1:
                ToastUtil.showMessage(CampaignDetailActivity.this, (String) msg.obj);
                break;
            case 2:
                // This repeats the signed-up branch of case 0, so after a successful sign-up the
                // button cannot submit a second time.
                campaign_sign_tv.setBackgroundResource(R.mipmap.complain_no);
                campaign_sign_tv.setText("已经报名");
                campaign_sign_tv.setClickable(false);
                ToastUtil.showMessage(CampaignDetailActivity.this, "报名成功。");
                break;

            default:
                break;
            }
            return false;
        }
    });

    @Override
    public void onClick(View view) {
        // Only the back arrow uses this listener; the sign-up button has its own listener.
        int vid = view.getId();
        switch (vid) {
        case R.id.title_left_iv:
            this.finish();
            break;
        default:
            break;
        }
    }
}
