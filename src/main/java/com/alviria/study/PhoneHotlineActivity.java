/*
 * Shows hotline entries in a paged pull-to-refresh list backed by mList. The first load, a retry
 * and a pull-down each request page 1 and replace the list. A pull-up asks for the next page and
 * appends it. Every request is a POST for 20 rows. Results reach mHandler as what 0 (a list, never
 * null) or what 1 (an error text). The shared isRefresh flag tells both the handler and the error
 * listener which case they are finishing. When a load-more request fails, the page counter is
 * stepped back so that the same page is requested again.
 */
package com.alviria.study;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alviria.study.adapter.HotlineListAdapter;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.HotlineBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.LoadingHelper;
import com.alviria.study.utils.LoadingListener;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.NetUtil;
import com.alviria.study.utils.RefreshViewLoadMoreProxy;
import com.alviria.study.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @file 热线电话
 */
public class PhoneHotlineActivity extends BaseActivity implements LoadingListener, RefreshViewLoadMoreProxy.OnLoadDataActionListener{
    static String TAG = "HotlineActivity";

    ImageView title_left_iv;
    TextView title_name_tv;
    HotlineListAdapter mAdapter;

    // 列表,第一次加载数据
    private LoadingHelper loadingHelper;
    // 刷新按钮控制控制器
    private RefreshViewLoadMoreProxy rViewLoadMoreProxy;
    /**
     * true when the pending request should replace mList (first load, retry, pull-down), false
     * when it should append (load-more). After a successful refresh the handler sets it to false.
     */
    boolean isRefresh = true;

    /**
     * 列表控件
     */
    PullToRefreshListView hotline_list;


    /**
     * 列表数据集合
     */
    private List<HotlineBean> mList = new ArrayList<HotlineBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_hotline);

        init_view();
        init_data();
    }

    void init_data() {
        // The first load asks for page "1", which matches the page counter that init_view sets on
        // the proxy.
        getList("1");
    }

    void init_view() {
        title_left_iv = (ImageView)this.findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(v -> finish());
        title_name_tv = (TextView)this.findViewById(R.id.title_name_tv);
        title_name_tv.setText("热线电话");

        // 列表初始化
        loadingHelper = new LoadingHelper(this, findViewById(R.id.loading_prompt_linear),
                findViewById(R.id.loading_empty_prompt_linear));
        // The loading prompt stays visible until the first response arrives. SetListener sends
        // retry taps to OnRetryClick.
        loadingHelper.ShowLoading();
        loadingHelper.SetListener(this);

        // 列表控件
        hotline_list = (PullToRefreshListView) this.findViewById(R.id.ptrlv_hotline_list);
        rViewLoadMoreProxy = new RefreshViewLoadMoreProxy(hotline_list, 1);
        rViewLoadMoreProxy.setOnLoadDataActionListener(this);
        // The page counter starts at 1. onLoadMore raises it and the failure paths lower it again.
        rViewLoadMoreProxy.setmPage(1);
        // 列表适配器
        mAdapter = new HotlineListAdapter(this,R.layout.activity_phone_hotline_row,
                mList);
        // The adapter shares mList, so each change to mList followed by notifyDataSetChanged
        // redraws the rows.
        hotline_list.setAdapter(mAdapter);
        // At first only pull-down is allowed. Pull-up is turned on once a full page of 20 arrives.
        hotline_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * 重试按钮点击事件
     */
    @Override
    public void OnRetryClick() {

        isRefresh = true;
        rViewLoadMoreProxy.setmPage(1);
        loadingHelper.ShowLoading();
        // When offline, no request is sent: the spinner is hidden and the empty prompt is shown,
        // so the user can retry again.
        if (NetUtil.isConnect(PhoneHotlineActivity.this)) {
            getList("1");
        } else {
            loadingHelper.HideLoading(View.GONE);
            loadingHelper.ShowEmptyData();
        }
    }

    /**
     * 刷新按钮点击事件
     * @param refreshView
     * @param isDown
     */
    @Override
    public void onRefresh(int refreshView, int isDown) {
        isRefresh = true;
        if (NetUtil.isConnect(PhoneHotlineActivity.this)) {
            // Resets to page 1 before the request, because a refresh replaces the whole list.
            rViewLoadMoreProxy.setmPage(1);
            getList(String.valueOf(rViewLoadMoreProxy.getPage()));
        } else {
            // When offline, the only step needed is to end the pull indicator.
            listDelayRefreshComplete();
        }
    }

    /**
     * 列表加载完成后事件处理
     */
    void listDelayRefreshComplete(){
        // new Handler() binds to the calling thread's looper, and onRefreshComplete runs 200 ms
        // later on that looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hotline_list.onRefreshComplete();
            }
        }, 200);
    }

    /**
     * 列表加载到底部后继续加载事件
     * @param refreshView
     * @param isDown
     */
    @Override
    public void onLoadMore(int refreshView, int isDown) {
        isRefresh = false;
        if (NetUtil.isConnect(PhoneHotlineActivity.this)) {
            // The counter advances before the request, for example from 2 to 3. A failure rolls it
            // back to 2, so the next pull-up asks for page 3 again.
            rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() + 1);
            getList(String.valueOf(rViewLoadMoreProxy.getPage()));
        } else {
            listDelayRefreshComplete();
        }
    }


    /**
     * 请求服务器读取数据
     * @param page
     */
    void getList(String page) {
        HashMap<String, String> hashMap = HttpParams.getRequestNetHashMap(PhoneHotlineActivity.this);
        hashMap.put("page", page);
        // The page size 20 must match the 20 used by the handler's mode check.
        hashMap.put("pagesize", String.valueOf(20));
        hashMap.put("unid",AppContext.getUnid()+"");
        hashMap.put("apiToken",AppContext.getApiToken());

        String channel = AppContext.getApplicationChannel(this);
        // The platform parameter is the application channel returned by AppContext.
        hashMap.put("platform",channel);
        HttpVolleyRequest<BaseListBean<HotlineBean>> request = new HttpVolleyRequest<BaseListBean<HotlineBean>>(PhoneHotlineActivity.this);
        request.HttpVolleyRequestPost("https://api.host.example//mobile/hotline/index", hashMap, BaseListBean.class,HotlineBean.class,
                new Response.Listener<BaseListBean<HotlineBean>>() {
                    @Override
                    public void onResponse(BaseListBean<HotlineBean> response) {
                        if (response.ret.equals("0")) {
                            if (AppContext.isDebug) {
                                Logger.e(TAG, "-获得数据长度--------"
                                        + (response.data.list != null ? response.data.list.size() : 0));
                            }
                            // A null list is replaced by an empty ArrayList, so the handler can
                            // always cast msg.obj to a List.
                            if (response.data.list != null) {

                                //写入数据到队列并展现
                                Message message = mHandler.obtainMessage();
                                message.what = 0;
                                message.obj = response.data.list;
                                mHandler.sendMessage(message);

                            } else {
                                Message message = mHandler.obtainMessage();
                                message.what = 0;
                                message.obj = new ArrayList<HotlineBean>();
                                mHandler.sendMessage(message);
                            }
                        } else {
                            if (AppContext.isDebug) {
                                Logger.e(TAG, "刷新数据时，系统抛出异常--------" + response.msg);
                            }
                            // Any ret other than "0" goes to the handler as what 1, carrying the
                            // server message.
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            message.obj = response.msg;
                            mHandler.sendMessage(message);

                        }
                    }
                }, errorListenerList());
    }

    private Response.ErrorListener errorListenerList() {
        // For a refresh, a network failure shows the empty prompt. For a load-more, it undoes the
        // page increment from onLoadMore. Either way the pull indicator is then ended.
        return (VolleyError error) -> {
            if (isRefresh) {
                loadingHelper.HideLoading(View.GONE);
                loadingHelper.ShowEmptyData();
            } else {
                rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() - 1);
            }
            listDelayRefreshComplete();
        };
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0 :

                    // A refresh replaces mList and a load-more appends to it. The next statement
                    // sets the pull mode from this batch's size, not from mList's size: a batch of
                    // 20 allows both directions, while a batch of 13 allows only pull-down,
                    // because no further page is expected.
                    if(isRefresh) {
                        if (AppContext.isDebug) {
                            Logger.e(TAG, "刷新数据为空222");
                        }
                        mList.clear();
                        mList.addAll((List<HotlineBean>) msg.obj);
                    }else {
                        if (AppContext.isDebug) {
                            Logger.e(TAG, "刷新数据为空33");
                        }
                        mList.addAll((List<HotlineBean>) msg.obj);

                    }
                    //3.加载更多时,如果不足PageSize条,那么将Mode设置为 PULL_FROM_START
                    hotline_list.setMode(((List<HotlineBean>) msg.obj).size() < 20 ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                    if(mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // Tells the proxy that the load has finished.
                    rViewLoadMoreProxy.loadDataActionComplete();

                    listDelayRefreshComplete();
                    // Only after the first successful refresh is the loading prompt hidden. If the
                    // list is still empty, the empty prompt is shown in its place.
                    if(isRefresh) {
                        isRefresh = false;
                        loadingHelper.HideLoading(View.GONE);
                        if (mList.isEmpty()) loadingHelper.ShowEmptyData();
                    }
                    break;
                case 1 :
                    if (AppContext.isDebug) {
                        Logger.e(TAG, "刷新数据开始。。。。。。。。。。。。");
                    }
                    // A rejected refresh shows the empty prompt. A rejected load-more rolls the
                    // page back, as the network error listener does.
                    if(isRefresh) {
                        loadingHelper.HideLoading(View.GONE);
                        loadingHelper.ShowEmptyData();

                    } else {
                        rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() - 1);
                    }
                    listDelayRefreshComplete();
                    String  msgstr = (String)msg.obj;
                    ToastUtil.showMessage(PhoneHotlineActivity.this,msgstr);
                    break;

            }

            return false;
        }
    });
}
