/*
 * Builds a tabbed pager of course types, where each tab's fragment gets the categories that belong
 * to its type. Loading happens in two chained requests. init_data calls init_list, and its what-2
 * message stores the categories in listcc and only then calls init_type. The what-0 message from
 * init_type stores the types in alist and calls refreshAdapter. That call adds one
 * ChooseTestFragment per type, filtered through getlist. Any non-zero ret is shown as a toast
 * through what 1. finish empties the lists and the adapter and nulls viewPagerUp, so a reply that
 * arrives late is ignored by refreshAdapter.
 */
package com.alviria.study;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Response;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.alviria.study.adapter.ChooseTestPagerAdapter;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.CourseCategoryBean;
import com.alviria.study.bean.CourseTypeBean;
import com.alviria.study.fragments.ChooseTestFragment;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseTestActivity extends BaseActivity {

    static String TAG="ChooseTestActivity";
    TabLayout tabLayoutUp;
    ChooseTestPagerAdapter adapter;
    ViewPager2 viewPagerUp;
    TabLayoutMediator mediator;
    ImageView title_left_iv;
    TextView title_name_tv;
    /**
     * Filled by what-0 messages; refreshAdapter iterates it to build one page per type.
     */
    List<CourseTypeBean> alist;
    /**
     * Filled by what-2 messages before init_type is even called, so getlist always has the
     * categories by the time types arrive.
     */
    List<CourseCategoryBean> listcc;
    List<RadioButton> radioButtons = new ArrayList<>();
    String clickId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_test);

        init_view();
        // On a newly created activity alist has not been assigned yet, so this check lets the load
        // start.
        if(alist==null || alist.isEmpty()) {
            init_data();
        }
    }

    void init_view() {
        title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        title_name_tv.setText("吧台选词");

        tabLayoutUp = (TabLayout) findViewById(R.id.tab_layout);
        tabLayoutUp.setTabMode(TabLayout.MODE_SCROLLABLE);

        viewPagerUp = (ViewPager2) findViewById(R.id.view_pager);
        adapter = new ChooseTestPagerAdapter(this);
        viewPagerUp.setAdapter(adapter);
        // ViewPager2 keeps up to four pages on each side of the current one alive, so switching
        // between nearby tabs does not rebuild their fragments.
        viewPagerUp.setOffscreenPageLimit(4);

        // With autoRefresh true, the mediator rebuilds the tabs when the adapter reports changes,
        // taking each title from getPageTitle. It must be attached after the pager has its
        // adapter.
        mediator=new TabLayoutMediator(tabLayoutUp, viewPagerUp, true, (tab, position) -> tab.setText(adapter.getPageTitle(position)));
        mediator.attach();
        viewPagerUp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        tabLayoutUp.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Detaches the mediator so it stops listening to the pager and adapter; it was attached in
     * init_view.
     */
    protected void onDestroy() {
        mediator.detach();
        super.onDestroy();
    }

    /**
     * First request in the chain. It loads every course category, and its success message (what 2)
     * is what triggers init_type. A reply with a null data.list sends nothing, so the chain stops
     * there.
     */
    void init_list() {
        HashMap params = HttpParams.getRequestNetHashMap(this);
        params.put("unid", AppContext.getUnid() + "");
        params.put("apiToken", AppContext.getApiToken() + "");
        HttpVolleyRequest<BaseListBean<CourseCategoryBean>> httpr = new HttpVolleyRequest<>(this);
        String base = "https://api.lessons.example//mobile/course/category/choose_category_class";
        String url = HttpParams.makeURL(base, params);
        // 只记录不带参数的地址，避免把 apiToken 写进日志
        Logger.e(TAG, base);
        // 通过准备好的请求地址、返回数据类型以及回调函数来初始化
        httpr.HttpVolleyRequestGet(url, BaseListBean.class, CourseCategoryBean.class,
                new Response.Listener<BaseListBean<CourseCategoryBean>>() {
                    @Override
                    public void onResponse(BaseListBean<CourseCategoryBean> response) {
                        if ("0".equals(response.ret)) {
                            if (response.data.list != null) {
                                Message msg = mHandler.obtainMessage();
                                msg.what = 2;
                                msg.obj = response.data.list;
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
     * Second request in the chain, started only from the what-2 branch. Its success message (what
     * 0) builds the pages.
     */
    void init_type() {
        HashMap params = HttpParams.getRequestNetHashMap(this);
        params.put("unid", AppContext.getUnid() + "");
        params.put("apiToken", AppContext.getApiToken() + "");
        HttpVolleyRequest<BaseListBean<CourseTypeBean>> httpr = new HttpVolleyRequest<>(this);
        String base = "https://api.lessons.example//mobile/course/type/list";
        String url = HttpParams.makeURL(base, params);
        // 只记录不带参数的地址，避免把 apiToken 写进日志
        Logger.e(TAG, base);
        // 通过准备好的请求地址、返回数据类型以及回调函数来初始化
        httpr.HttpVolleyRequestGet(url, BaseListBean.class, CourseTypeBean.class,
                new Response.Listener<BaseListBean<CourseTypeBean>>() {
                    @Override
                    public void onResponse(BaseListBean<CourseTypeBean> response) {
                        if ("0".equals(response.ret)) {
                            if (response.data.list != null) {
                                Message msg = mHandler.obtainMessage();
                                msg.what = 0;
                                msg.obj = response.data.list;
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

    void init_data() {
        init_list();
    }

    /**
     * Messages are handled on the looper of the thread that created the activity. The numbers are:
     * 0 for the type list, 1 for a server message shown as a toast, and 2 for the category list.
     * Order matters because case 2 is what issues the type request.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    alist = (List<CourseTypeBean>) msg.obj;
                    refreshAdapter(true);
                    break;
                case 1:
                    ToastUtil.showMessage(ChooseTestActivity.this, (String) msg.obj);
                    break;
                case 2:
                    listcc = (List<CourseCategoryBean>) msg.obj;
                    init_type();
                    break;
            }
            return false;
        }
    });

    /**
     * Clears the shared lists and the adapter before closing. Setting viewPagerUp to null makes
     * any later refreshAdapter call return at once.
     */
    public void finish() {
        if (alist != null) {
            alist.clear();
        }
        if (listcc != null) {
            listcc.clear();
        }
        adapter.clear();
        viewPagerUp = null;
        super.finish();
    }

    /**
     * Returns a new list of the categories whose typeId equals key, keeping listcc's order. For
     * example, key 5 with categories of typeId 3, 5, 5 gives the last two. It returns an empty
     * list when none match, and listcc must already be set.
     */
    List<CourseCategoryBean> getlist(int key){
        List<CourseCategoryBean> alist=new ArrayList<CourseCategoryBean>();
        for (CourseCategoryBean item : listcc) {
            if(item.typeId==key) alist.add(item);
        }
        return alist;
    }

    /**
     * For each type, item.id is parsed as an int and used to pick its categories. The fragment is
     * then added under item.name. Types with ids "3" and "5" give two pages, each with its own
     * filtered categories. A non-numeric id makes parseInt throw NumberFormatException.
     */
    private void refreshAdapter(boolean isRefresh) {
        if(viewPagerUp==null) return;
        if (isRefresh) {
            int position = 0;
            for (CourseTypeBean item : alist) {
                int cid = Integer.parseInt(item.id);
                ChooseTestFragment fragment = ChooseTestFragment.newInstance(item, getlist(cid));
                adapter.addFragment(fragment, item.name);
                // Types marked "true" also get an insertion notice at their position.
                // notifyDataSetChanged then refreshes the whole adapter either way.
                if ("true".equals(item.check)) {
                    adapter.notifyItemRangeInserted(position, 1);
                }
                position++;
            }
            adapter.notifyDataSetChanged();
        } else {
            adapter.clear();
        }
    }

    private Response.ErrorListener errorListener() {
        return null;
    }
}
