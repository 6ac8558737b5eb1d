/*
 * Lets the user pick a lesson ("挑选课时") from radio buttons laid out two per row. init_data requests
 * the class list. Its reply goes to mHandler as one of three messages: what 0 carries the list for
 * add_view, what 1 a message for a toast, and what 2 opens ChooseTestActivity when ret is "9000".
 * add_view builds the rows and wires every button. A tap checks only that button, stores its tag
 * in clickId, and sends it to the server through ajax_data.
 */
package com.alviria.study;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.CourseClassBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.StringUtils;
import com.alviria.study.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseWordActivity extends BaseActivity {

    static String TAG="ChooseWordActivity";

    ImageView title_left_iv;
    TextView title_name_tv;
    RadioGroup choose_word_rg;
    /**
     * Assigned from a what-0 message just before add_view reads it.
     */
    List<CourseClassBean> alist;
    /**
     * Holds the tag of the last tapped button. Preselected buttons do not set it; only a tap does.
     * While it is empty, ajax_data sends nothing.
     */
    String clickId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_word);
        init_view();
        init_data();
    }

    private void init_data(){
        HashMap params= HttpParams.getRequestNetHashMap(this);
        params.put("unid", AppContext.getUnid()+"");
        params.put("apiToken",AppContext.getApiToken()+"");
        HttpVolleyRequest<BaseListBean<CourseClassBean>> httpr=new HttpVolleyRequest<>(this);
        String base = "https://api.lessons.example//mobile/course/cls/choose_class_word";
        String url= HttpParams.makeURL(base, params);
        // 只记录不带参数的地址，避免把 apiToken 写进日志
        Logger.e(TAG,base);
        // 通过准备好的请求地址、返回数据类型以及回调函数来初始化
        httpr.HttpVolleyRequestGet(url,BaseListBean.class,CourseClassBean.class,
                new Response.Listener<BaseListBean<CourseClassBean>>() {
                    @Override
                    public void onResponse(BaseListBean<CourseClassBean> response) {
                        // ret "0" is success. A null data.list sends no message, so nothing is
                        // drawn.
                        if("0".equals(response.ret)){
                            if(response.data.list!=null){
                                Message msg=mHandler.obtainMessage();
                                msg.what=0;
                                msg.obj=response.data.list;
                                mHandler.sendMessage(msg);
                            }
                        }else{
                            // ret "9000" is handled apart from other failures: instead of a toast
                            // it leads to ChooseTestActivity.
                            if("9000".equals(response.ret)){
                                Message msg=mHandler.obtainMessage();
                                msg.what=2;
                                msg.obj=response.msg;
                                mHandler.sendMessage(msg);
                            }else {
                                Message msg = mHandler.obtainMessage();
                                msg.what = 1;
                                msg.obj = response.msg;
                                mHandler.sendMessage(msg);
                            }
                        }
                    }
                }, errorListener());
    }


    /**
     * Created with only a callback, so it runs on the looper of the thread that builds the
     * activity. The views are therefore changed in add_view on that thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    alist = (List<CourseClassBean>) msg.obj;
                    add_view();
                    break;
                case 1:
                    ToastUtil.showMessage(ChooseWordActivity.this,(String)msg.obj);
                    break;
                case 2:
                    Intent main = new Intent(ChooseWordActivity.this, ChooseTestActivity.class);
                    startActivity(main);
                    break;
            }
            return false;
        }
    });

    /**
     * Groups buttons into horizontal rows of two. An even index starts a new row, and the row
     * before it is added first, unless this is the first row. Five classes give rows of 2, 2 and
     * 1. The last row is added after the loop. Each cell is a bordered vertical layout holding the
     * button and a word-count label.
     */
    public void add_view(){
        List<RadioButton> radioButtons=new ArrayList<RadioButton>();
        int i=0;
        LinearLayout item = null;
        for (CourseClassBean cc: alist) {
            // Relies on the first pass (i 0) creating item, so the item.addView below never runs
            // on null.
            if (i%2  ==  0) {
                Logger.d(TAG,"index ====== "+i);
                if(i!=0) {
                    choose_word_rg.addView(item);

                }
                item = new LinearLayout(ChooseWordActivity.this);
                LinearLayout.LayoutParams itemLLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                itemLLP.bottomMargin=5;
                itemLLP.topMargin=5;
                item.setLayoutParams(itemLLP);
                // Row ids follow the index that starts them: 0, 2, 4 and so on.
                item.setId(i);
                item.setGravity(Gravity.CENTER_HORIZONTAL);
                item.setOrientation(LinearLayout.HORIZONTAL);
            }
            LinearLayout ll=new LinearLayout(ChooseWordActivity.this);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Weight 1 makes the two cells in a row share its width equally. A single cell in the
            // last row takes the full width.
            llp.weight=1;
            ll.setBackground(getResources().getDrawable(R.drawable.edit_background, null));
            ll.setPadding(1,0,6,0);
            llp.bottomMargin=10;
            llp.rightMargin=5;
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setLayoutParams(llp);

            TextView tv=new TextView(ChooseWordActivity.this);
            // The word-count label has a fixed height of 100 pixels below its radio button.
            LinearLayout.LayoutParams tvlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100);
            tv.setText(cc.totalWords+" 个单词");
            tv.setLayoutParams(tvlp);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(12);

            LinearLayout.LayoutParams xllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout llx=new LinearLayout(ChooseWordActivity.this);
            llx.setOrientation(LinearLayout.VERTICAL);
            llx.setLayoutParams(xllp);
            RadioButton radioButton=new RadioButton(ChooseWordActivity.this);
            setRaidBtnAttribute(radioButton,cc);
            // Only an exact "true" in cc.check marks the button as checked at build time.
            if(!StringUtils.isEmpty(cc.check)){
                if("true".equals(cc.check)){
                    radioButton.setChecked(true);
                }
            }
            llx.addView(radioButton);
            ll.addView(llx);
            ll.addView(tv);
            item.addView(ll);
            radioButtons.add(radioButton);
            i++;
        }
        if (item != null) {
            choose_word_rg.addView(item);
        }
        // The buttons sit inside nested layouts, not directly in the RadioGroup, so the group does
        // not keep them exclusive. Each listener unchecks all buttons and then checks its own.
        for (int j = 0; j < radioButtons.size(); j++) {
            int finalJ = j;
            radioButtons.get(j).setOnClickListener(v -> {
                radioButtons.forEach(radioButton -> radioButton.setChecked(false));
                radioButtons.get(finalJ).setChecked(true);
                // Reads back the class id stored by setRaidBtnAttribute. The cast needs cc.id to
                // be a String.
                clickId= (String) radioButtons.get(finalJ).getTag();
                ajax_data();
            });
        }

    }

    /**
     * Sends the chosen class id as classId together with unid and apiToken. It returns without a
     * request when nothing has been tapped. The reply is received but not used.
     */
    public void ajax_data(){
        if(StringUtils.isEmpty(clickId)){
            return;
        }
        HashMap params= HttpParams.getRequestNetHashMap(this);
        params.put("unid", AppContext.getUnid()+"");
        params.put("apiToken",AppContext.getApiToken()+"");
        params.put("classId",clickId);
        HttpVolleyRequest<BaseDataBean> httpr=new HttpVolleyRequest<>(this);
        String base = "https://api.lessons.example//mobile/course/cls/ajax_class_word";
        String url= HttpParams.makeURL(base, params);
        // 只记录不带参数的地址，避免把 apiToken 写进日志
        Logger.e(TAG,base);
        // 通过准备好的请求地址、返回数据类型以及回调函数来初始化
        httpr.HttpVolleyRequestGet(url,BaseDataBean.class,
                new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean response) {

                    }
                }, errorListener());
    }


    /**
     * Styles a button from the selector drawables and shows cc.name. It stores cc.id as the tag
     * that the click listener reads.
     */
    private void setRaidBtnAttribute(RadioButton rb, CourseClassBean cc) {
        if (rb == null) {
            return;
        }
        rb.setBackgroundResource(R.drawable.radio_group_selector);
        rb.setTextColor(getResources().getColorStateList(R.drawable.color_radiobutton, null));
        // A fully transparent drawable hides the standard radio circle, so only the selector
        // background and text colour show the checked state.
        rb.setButtonDrawable(new ColorDrawable(0x00000000));
        // A generated id is unique among views, so buttons made at runtime do not clash with ids
        // from the layout.
        rb.setId(View.generateViewId());
        rb.setTextSize(16);
        rb.setTag(cc.id);
        rb.setText(cc.name);
        rb.setPadding(4, 0, 4, 0);
        rb.setGravity(Gravity.CENTER);
        rb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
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
        title_name_tv.setText("挑选课时");
        choose_word_rg=(RadioGroup)findViewById(R.id.choose_word_rg);
    }

    private Response.ErrorListener errorListener() {
        return null;
    }

}
