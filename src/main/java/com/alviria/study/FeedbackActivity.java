/*
 * Collects a feedback title and description from a form and posts them together with the user's
 * token and id. The header's add icon triggers submit_btn_login, which checks both fields and then
 * sends the request. Validation errors and server replies all come back as messages to
 * feedback_handler. The handler either toasts an error text or thanks the user and closes the
 * screen.
 */
package com.alviria.study;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.StringUtils;

import java.util.HashMap;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    static String TAG = "FeedbackActivity";
    ImageView title_add;

    ImageView title_left_iv;
    TextView title_name_tv;

    TextView fb_title_txt;
    TextView fb_content_txt;

    /**
     * Message codes: what 1 toasts msg.obj as a String, and every other code shows the thank-you
     * toast and finishes, ignoring msg.obj. The handler is built in a field initializer, so it
     * binds to the looper of the thread that creates the activity, which is the main thread.
     */
    private Handler feedback_handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showToast((String) msg.obj);
                    break;
                default:
                    showToast("感谢您的反馈问题，我们接到您的反馈会尽快解决问题。");
                    finish();
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        init_view();

    }

    void init_view() {
        title_left_iv = findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(this);
        title_name_tv = findViewById(R.id.title_name_tv);
        title_name_tv.setText(getResources().getString(R.string.ss_feedback_txt));

        fb_title_txt = findViewById(R.id.fb_title_txt);
        fb_content_txt = findViewById(R.id.fb_content_txt);

        // The header's add icon is made visible and reused as the submit button; its taps reach
        // onClick.
        title_add = findViewById(R.id.title_add);
        title_add.setVisibility(View.VISIBLE);
        title_add.setOnClickListener(this);
    }

    /**
     * Checks the title first and then the content, each after trimming, so input made only of
     * whitespace counts as blank. The first blank field posts what 1 with its prompt and returns
     * before any network call.
     */
    void submit_btn_login() {
        String sfb_title_txt = fb_title_txt.getText().toString().trim();
        String sfb_content_txt = fb_content_txt.getText().toString().trim();

        if (StringUtils.isBlank(sfb_title_txt)) {
            Message message = feedback_handler.obtainMessage();
            message.what = 1;
            message.obj = "请输入反馈标题";
            feedback_handler.sendMessage(message);
            return;
        }

        if (StringUtils.isBlank(sfb_content_txt)) {
            Message message = feedback_handler.obtainMessage();
            message.what = 1;
            message.obj = "请输入反馈问题描述";
            feedback_handler.sendMessage(message);
            return;
        }


        // Starts from the common request map and adds the form fields plus auth values. The unid
        // is appended to "", so whatever getUnid returns is sent as its string form.
        HashMap<String, String> url_params = HttpParams.getRequestNetHashMap(this);
        url_params.put("title", sfb_title_txt);
        url_params.put("content", sfb_content_txt);
        url_params.put("apiToken", AppContext.getApiToken());
        url_params.put("unid", AppContext.getUnid() + "");
        showToast("正在反馈中...");
        String url_str = "https://api.app.example//mobile/advise/new";
        Log.d(TAG, url_str);
        HttpVolleyRequest httpVolleyRequest = new HttpVolleyRequest(FeedbackActivity.this);
        httpVolleyRequest.HttpVolleyRequestPost(url_str, url_params, BaseDataBean.class, new Response.Listener<BaseDataBean>() {
            @Override
            public void onResponse(BaseDataBean bean) {
                // A ret of "0" means success and maps to what 0, which closes the screen. Any
                // other ret forwards the server's msg text to be toasted and leaves the form open
                // for another try.
                if ("0".equals(bean.ret)) {
                    Message message = feedback_handler.obtainMessage();
                    message.what = 0;
                    message.obj = bean.data.advise;
                    feedback_handler.sendMessage(message);
                } else {
                    Message message = feedback_handler.obtainMessage();
                    message.what = 1;
                    message.obj = bean.msg;
                    feedback_handler.sendMessage(message);
                }
            }
        }, null);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.title_add: {
                submit_btn_login();
            }
            break;
        }
    }
}
