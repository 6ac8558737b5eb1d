/*
 * Shows the body of a single notice, identified by the "id" extra of the launching intent.
 * onCreate sets up the title bar and content view first, then sends one GET request carrying the
 * id and the session values. The response listener does not touch views itself. It posts to
 * mHandler: what 0 carries the NoticeBean, whose HTML content is rendered into notice_content_tv,
 * and what 1 carries the server message, shown as a toast.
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
import com.alviria.study.bean.NoticeBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.ToastUtil;

import java.util.HashMap;

/**
 * @file 通知公告详情
 */
public class NoticeDetailActivity extends BaseActivity implements View.OnClickListener{
    static String TAG = "NoticeDetailActivity";

    TextView title_name_tv;
    ImageView title_left_iv;

    TextView notice_content_tv;

    String id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);

        // getStringExtra returns null when the intent has no "id" extra, which replaces the empty
        // default.
        id = this.getIntent().getStringExtra("id");
        Logger.d(TAG,"id====" + id);
        // init_view runs first so that notice_content_tv is assigned before any response can reach
        // the handler.
        init_view();
        init_data();
    }

    /**
     * 初始化展示数据
     */
    void init_data() {
        // Starts from the shared request parameters, then adds the notice id and the session
        // identifiers.
        HashMap<String, String> hashMap = HttpParams.getRequestNetHashMap(NoticeDetailActivity.this);
        hashMap.put("id",id);
        // Concatenating with "" turns the unid value into its string form for the parameter map.
        hashMap.put("unid",AppContext.getUnid()+"");
        hashMap.put("apiToken",AppContext.getApiToken());
        HttpVolleyRequest<BaseDataBean> request = new HttpVolleyRequest<BaseDataBean>(NoticeDetailActivity.this);
        String url = HttpParams.makeURL("https://api.host.example//mobile/notice/get", hashMap);
        Logger.d(TAG, url);
        request.HttpVolleyRequestGet(url, BaseDataBean.class,
                new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean response) {
                        // A ret of "0" means success. Putting the literal first keeps a null ret
                        // on the else branch instead of throwing.
                        if ("0".equals(response.ret)) {
                            // A successful response without a notice sends no message, so the
                            // content view stays as laid out.
                            if(response.data.notice != null) {
                                Message message = mHandler.obtainMessage();
                                message.what = 0;
                                message.obj = response.data.notice;
                                mHandler.sendMessage(message);
                            }
                        } else {
                            // Any other ret goes to the handler as what 1, carrying the server's
                            // msg text for a toast.
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            message.obj = response.msg;
                            mHandler.sendMessage(message);
                            Logger.d(TAG, response.msg);
                        }
                    }
                }, errorListener());

    }

    /**
     * This listener is handed to the request as its failure callback and does nothing, so after a
     * failed request the screen keeps its initial state.
     */
    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
    }

    void init_view() {
        title_left_iv = (ImageView)this.findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(this);
        title_name_tv = (TextView)this.findViewById(R.id.title_name_tv);
        title_name_tv.setText("通知公告详情");

        notice_content_tv = (TextView)this.findViewById(R.id.notice_content_tv);
    }

    @Override
    public void onClick(View v) {
            switch (v.getId()){
                case R.id.title_left_iv :
                    this.finish();
                    break;

            }
    }

    /**
     * Bound to the main looper, because the field is initialized while the activity is constructed
     * on the main thread. Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case 0 :
                    try{
                        NoticeBean bean = (NoticeBean)msg.obj;
                        // Parses the notice's HTML markup into styled text. FROM_HTML_MODE_COMPACT
                        // needs API 24 or later and separates block elements with single line
                        // breaks.
                        notice_content_tv.setText(Html.fromHtml(bean.content, Html.FROM_HTML_MODE_COMPACT));
                    }catch (IllegalStateException e) {
                        Logger.e(TAG,e.getMessage());
                    }
                    break;
                case 1 :
                    ToastUtil.showMessage(NoticeDetailActivity.this,(String)msg.obj);
                    break;
            }
            return false;
        }
    });
}
