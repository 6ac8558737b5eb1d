/*
 * Shows the list of course types in a grid on a screen titled "吧台选词", with a back arrow that
 * finishes the activity. onCreate binds the views first and then starts one GET request for the
 * type list. The response listener does not touch the UI: it posts either the list (what 0) or the
 * server's message (what 1) to mHandler. The handler then stores the list in alist and hands it to
 * a new ChooseClassAdapter on the grid, or shows the message as a toast.
 */
package com.alviria.study;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.alviria.study.adapter.ChooseClassAdapter;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.CourseTypeBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class ChooseClassActivity extends BaseActivity {

    static String TAG="ChooseClassActivity";

    GridView choose_class_gv_tab;
    ImageView title_left_iv;
    TextView title_name_tv;
    /**
     * Stays null until the handler receives a what-0 message; add_tab reads it only after that
     * assignment.
     */
    List<CourseTypeBean> alist=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_class);

        // The views must be bound before the request starts, because the handler later calls
        // add_tab, which uses choose_class_gv_tab.
        init_view();
        init_data();


    }

    void init_view(){
        title_left_iv=(ImageView)findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_name_tv=(TextView)findViewById(R.id.title_name_tv);
        title_name_tv.setText("吧台选词");
        choose_class_gv_tab=(GridView)findViewById(R.id.choose_class_gv_tab);
    }

    /**
     * Builds the shared request parameters plus unid and apiToken, then requests the course type
     * list. Success and failure both end up in mHandler rather than in the listener.
     */
    void init_data(){
        HashMap params = HttpParams.getRequestNetHashMap(this);
        // Appending "" turns the value into a String; a null value becomes the text "null" instead
        // of failing.
        params.put("unid",AppContext.getUnid()+"");
        params.put("apiToken",AppContext.getApiToken()+"");
        HttpVolleyRequest<BaseListBean<CourseTypeBean>> httpr = new HttpVolleyRequest<>(this);
        String base = "https://api.lessons.example//mobile/course/type/list";
        String url= HttpParams.makeURL(base, params);
        // 只记录不带参数的地址，避免把 apiToken 写进日志
        Logger.e(TAG,base);
        // 通过准备好的请求地址、返回数据类型以及回调函数来初始化
        httpr.HttpVolleyRequestGet(url,BaseListBean.class,CourseTypeBean.class,
                new Response.Listener<BaseListBean<CourseTypeBean>>() {
                    @Override
                    public void onResponse(BaseListBean<CourseTypeBean> response) {
                        // ret "0" is success. A successful reply whose data.list is null sends no
                        // message, so the grid stays empty with no toast.
                        if("0".equals(response.ret)){
                            if(response.data.list!=null){
                                Message msg=mHandler.obtainMessage();
                                msg.what=0;
                                msg.obj=response.data.list;
                                mHandler.sendMessage(msg);
                            }
                        }else{
                            Message msg=mHandler.obtainMessage();
                            msg.what=1;
                            msg.obj=response.msg;
                            mHandler.sendMessage(msg);
                        }
                    }
                }, errorListener());
    }

    /**
     * Created with only a callback, so it uses the looper of the thread that builds the activity.
     * Its messages are therefore handled on that thread. Returning false lets
     * Handler.handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    alist = (List<CourseTypeBean>) msg.obj;
                    add_tab();
                    break;
                case 1:
                    ToastUtil.showMessage(ChooseClassActivity.this,(String)msg.obj);
                    break;
            }
            return false;
        }
    });

    /**
     * Makes a new adapter each time it is called, so the previous one is replaced rather than
     * updated.
     */
    void  add_tab(){
        ChooseClassAdapter ca= new ChooseClassAdapter(this,alist);
        choose_class_gv_tab.setAdapter(ca);
    }

    private Response.ErrorListener errorListener() {
        return null;
    }

}
