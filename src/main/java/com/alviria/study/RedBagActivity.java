/*
 * Lets the user claim a red packet worth the amount passed in the "redFloat" extra. If the user
 * info's redBag flag is "1", a toast is shown and view setup is skipped. Otherwise a tap on the
 * image starts a POST on a background thread. The reply's JSON "ret" decides the outcome: mHandler
 * either opens RedBagStepActivity with the same amount and finishes, or toasts an error text.
 */
package com.alviria.study;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alviria.study.http.HttpPostUtil;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.ToastUtil;

import org.json.JSONObject;

/**
 * @file 红包
 */
public class RedBagActivity extends BaseActivity implements View.OnClickListener {
    public static String TAG = "RedBagActivity";

    TextView title_name_tv;
    ImageView title_left_iv;

    ImageView red_bag_image_view;

    String redFloat = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_bag);
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        redFloat = this.getIntent().getStringExtra("redFloat");

        Logger.d(TAG,"redFloat====" + redFloat);

        // When the flag is "1", init_view is not called, so no click listeners are attached.
        if("1".equals(AppContext.getUserInfo().redBag)) {
            ToastUtil.showMessage(RedBagActivity.this,"您已经领过红包");
        }else{
            init_view();
        }
    }

    void init_view() {
        title_left_iv = (ImageView)this.findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(this);

        red_bag_image_view = (ImageView)this.findViewById(R.id.red_bag_image_view);
        red_bag_image_view.setOnClickListener(this);

        title_name_tv = (TextView)this.findViewById(R.id.title_name_tv);
        title_name_tv.setText(getResources().getString(R.string.pc_my_red_bag));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_iv :
                this.finish();
                break;
            case R.id.red_bag_image_view :
                // Checked again on each tap against the current user info before a request is
                // sent.
                if("1".equals(AppContext.getUserInfo().redBag)) {
                    ToastUtil.showMessage(RedBagActivity.this,"您已经领过红包");
                }else{
                    loadRedBag();
                }
                break;
        }

    }

    private void loadRedBag(){
        // The request runs on a new thread because Android does not allow network calls on the
        // main thread. Results go back through mHandler, which is bound to the main looper.
        new Thread(){
            @Override
            public void run() {
                try{
                    Logger.d(TAG,"https://api.host.example//mobile/redBag/submitRedBag");
                    HttpPostUtil httpPost = new HttpPostUtil("https://api.host.example//mobile/redBag/submitRedBag");
                    // 请求参数
                    httpPost.addTextParameter("platform", "com_alviria_study_platform");
                    httpPost.addTextParameter("resolution", "0");
                    // The amount string from the intent is sent as it is.
                    httpPost.addTextParameter("redBagNumber", redFloat);

                    byte[] result = httpPost.send();
                    // The reply bytes are decoded as UTF-8 before JSON parsing.
                    String resultStr = new String(result, "UTF-8");
                    Logger.e(TAG,"devuser result = " + resultStr);

                    JSONObject obj = new JSONObject(resultStr);

                    // getString throws a JSONException when "ret" or "msg" is missing. The catch
                    // below handles that.
                    if(obj.getString("ret").equals("0")){
                        Message message = mHandler.obtainMessage();
                        message.what = 5;
                        message.obj = "提交成功";
                        mHandler.sendMessage(message);
                    }else{
                        Message message = mHandler.obtainMessage();
                        message.what = 1;
                        message.obj = obj.getString("msg");
                        mHandler.sendMessage(message);
                    }
                }catch (Exception e){
                    // Any failure in sending, decoding or parsing ends as what 1 with a fixed
                    // retry message.
                    e.printStackTrace();
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    message.obj = "提交失败，请稍后重试";
                    mHandler.sendMessage(message);
                }
            }
        }.start();
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case 5:
                    // Passes the same redFloat on so the next screen can show the amount. finish()
                    // takes this claim screen off the back stack.
                    Intent intent = new Intent(RedBagActivity.this,RedBagStepActivity.class);
                    intent.putExtra("redFloat",redFloat);
                    startActivity(intent);
                    RedBagActivity.this.finish();
                    break;
                case 1 :
                    ToastUtil.showMessage(RedBagActivity.this,(String)msg.obj);
                    break;

            }
            return false;
        }
    });
}
