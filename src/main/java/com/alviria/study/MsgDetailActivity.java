/*
 * Shows one message record. It reads the id extra, requests that record with a GET, and fills the
 * title bar and body text from the reply. The network callback only posts to mHandler, which
 * either renders the record (what 0) or shows the server's error text as a toast (what 1).
 * init_view runs before init_data so the text views exist by the time the handler fills them.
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
import com.alviria.study.bean.MsgRecBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.ToastUtil;

import java.util.HashMap;

public class MsgDetailActivity extends BaseActivity implements View.OnClickListener {
    ImageView title_left_iv;
    TextView title_name_tv, msg_content_tv;
    static String TAG = MsgDetailActivity.class.getSimpleName();
    /**
     * Overwritten in onCreate with the id extra; getStringExtra returns null when the Intent has
     * no such extra.
     */
    String id = "";//消息编号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        id = getIntent().getStringExtra("id");
        Logger.d(TAG, "id====" + id);
        init_view();
        init_data();
    }

    /**
     * 设置内容
     */
    void init_data() {
        HashMap<String, String> params = HttpParams.getRequestNetHashMap(this);
        params.put("id", id + "");
        HttpVolleyRequest<BaseDataBean> netReq = new HttpVolleyRequest<BaseDataBean>(this);
        // The request URL is built from the common map plus id, once for the debug log and again
        // for the request itself.
        Logger.d(TAG, HttpParams.makeURL("https://api.study.example//mobile/msgRec/get", params));
        netReq.HttpVolleyRequestGet(HttpParams.makeURL("https://api.study.example//mobile/msgRec/get", params), BaseDataBean.class, new Response.Listener<BaseDataBean>() {
            @Override
            public void onResponse(BaseDataBean response) {
                // ret "0" with a null msgRec posts nothing, so the title and body keep their
                // layout defaults.
                if ("0".equals(response.ret)) {
                    if (response.data.msgRec != null) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 0;
                        msg.obj = response.data.msgRec;
                        mHandler.sendMessage(msg);
                    }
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
     * 返回错误监听
     */
    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };
    }

    /**
     * Bound to the Looper of the thread that creates the activity. what 1 carries a String and
     * what 0 carries a MsgRecBean.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ToastUtil.showMessage(MsgDetailActivity.this, (String) msg.obj);
                    break;
                case 0:
                    try {
                        MsgRecBean item = (MsgRecBean) msg.obj;
                        // The content is parsed as HTML in compact mode, so its tags become styled
                        // text. An IllegalStateException from either setter is only logged, and
                        // the views keep whatever was already set.
                        msg_content_tv.setText(Html.fromHtml(item.content, Html.FROM_HTML_MODE_COMPACT));
                        title_name_tv.setText(item.title);
                    } catch (IllegalStateException e) {
                        Logger.d(TAG, e.getMessage());
                    }
                    break;
            }
            return false;
        }
    });

    void init_view() {
        title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(this);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        msg_content_tv = (TextView) findViewById(R.id.msg_content_tv);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
        }
    }


}
