/*
 * Shows a paged list of notices with pull-down refresh and pull-up load-more, and opens the notice
 * detail screen when a row is tapped. The first load, refresh and retry request page 1 and replace
 * mList; load-more raises the proxy's page and appends. getList asks for 20 items per page and
 * posts each reply to mHandler as what 0 (a list) or what 1 (an error message), and mHandler
 * updates the list, the pull mode and the loading prompts. isRefresh is set just before each
 * request and decides between replace and append, and whether a failure rolls the page back.
 */
package com.alviria.study;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alviria.study.adapter.NoticeListAdapter;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.NoticeBean;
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

public class NoticeActivity extends BaseActivity implements LoadingListener, RefreshViewLoadMoreProxy.OnLoadDataActionListener {
    static String TAG = NoticeActivity.class.getSimpleName();

    ImageView title_left_iv;
    TextView title_name_tv;

    PullToRefreshListView notice_list;
    NoticeListAdapter mAdapter;
    boolean isRefresh = true;      //判断是否是下拉刷新 true 刷新 false 加载
    private LoadingHelper loadingHelper;
    /**
     * Keeps the page number: 1 after refresh or retry, one higher before each load-more.
     */
    private RefreshViewLoadMoreProxy rViewLoadMoreProxy;

    /**
     * Given to NoticeListAdapter at creation and never reassigned here, so updates are made in
     * place and followed by notifyDataSetChanged.
     */
    private List<NoticeBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        init_view();
        // Views and helpers must exist before the first request, because mHandler and the error
        // listener use them.
        init_data();
    }

    void init_data() {
        // The first request is page 1 with isRefresh still true, so its result fills the list and
        // removes the loading prompt.
        getList(1);
    }

    void init_view() {
        title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        title_name_tv.setText("通知公告");

        //加载数据时的相关展示控制
        loadingHelper = new LoadingHelper(this, findViewById(R.id.loading_prompt_linear), findViewById(R.id.loading_empty_prompt_linear));
        // The prompt stays until page 1 is handled or fails.
        loadingHelper.ShowLoading();
        loadingHelper.SetListener(this);

        //通知列表
        notice_list = (PullToRefreshListView) findViewById(R.id.ptrlv_notice_list);
        rViewLoadMoreProxy = new RefreshViewLoadMoreProxy(notice_list, 1);
        rViewLoadMoreProxy.setOnLoadDataActionListener(this);
        rViewLoadMoreProxy.setmPage(1);
        mAdapter = new NoticeListAdapter(this, R.layout.activity_notice_row, mList);
        notice_list.setAdapter(mAdapter);
        // Pull-up is disabled until a full page of 20 arrives.
        notice_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        notice_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are one ahead of mList, e.g. position 3 opens mList.get(2); the size
                // check keeps position - 1 within the list.
                if (mList != null && position <= mList.size()) {
                    startActivity(new Intent(NoticeActivity.this, NoticeDetailActivity.class)
                            .putExtra("id", mList.get(position - 1).id));
                }
            }
        });
    }

    /**
     * 加载失败时，重试点击事件
     */
    @Override
    public void OnRetryClick() {
        isRefresh = true;
        // Retry resets to page 1 as a refresh; when offline it shows the empty prompt without
        // sending a request.
        rViewLoadMoreProxy.setmPage(1);
        loadingHelper.ShowLoading();
        if (NetUtil.isConnect(this)) {
            getList(1);
        } else {
            loadingHelper.HideLoading(View.GONE);
            loadingHelper.ShowEmptyData();
        }
    }

    /**
     * 点击刷新事件
     */
    @Override
    public void onRefresh(int first, int last) {
        isRefresh = true;
        // When offline, nothing is sent and the page is unchanged; only the indicator is reset.
        if (NetUtil.isConnect(this)) {
            rViewLoadMoreProxy.setmPage(1);
            getList(rViewLoadMoreProxy.getPage());
        } else {
            listDelayRefreshComplete();
        }
    }

    /**
     * Resets the pull indicator after 200 ms through a Handler on the calling thread; each
     * success, failure and offline branch of refresh and load-more calls it.
     */
    void listDelayRefreshComplete() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notice_list.onRefreshComplete();
            }
        }, 200);
    }

    @Override
    public void onLoadMore(int first, int last) {
        isRefresh = false;
        if (NetUtil.isConnect(this)) {
            // Raised before the request and lowered again on failure, e.g. 4 becomes 5, and a
            // failed request puts it back to 4.
            rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() + 1);
            getList(rViewLoadMoreProxy.getPage());
        } else {
            listDelayRefreshComplete();
        }
    }

    /**
     * Created in a field initializer, so it runs on the activity's creating thread; returning
     * false also lets the Handler's default handleMessage run.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (AppContext.isDebug) {
                        Logger.e(TAG, "刷新数据开始。。。。。。。。。。。。");
                    }
                    // A failed refresh shows the empty prompt over the old rows; a failed
                    // load-more only undoes the page increment.
                    if (isRefresh) {
                        loadingHelper.HideLoading(View.GONE);
                        loadingHelper.ShowEmptyData();
                    } else {
                        rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() - 1);
                    }
                    listDelayRefreshComplete();
                    ToastUtil.showMessage(NoticeActivity.this, (String) msg.obj);
                    break;
                // what 0 carries a List, possibly empty. With pagesize 20, 7 notices mean the last
                // page, so the mode below drops pull-up, while 20 notices enable BOTH.
                case 0:
                    if (isRefresh) {
                        if (AppContext.isDebug) {
                            Logger.e(TAG, "刷新数据为空222");
                        }
                        mList.clear();
                        mList.addAll((List<NoticeBean>) msg.obj);
                    } else {
                        if (AppContext.isDebug) {
                            Logger.e(TAG, "刷新数据为空33");
                        }
                        mList.addAll((List<NoticeBean>) msg.obj); //上拉加载，直接在原有数据集合进行追加更新
                    }
                    //如果总数没有填满一页，则不能再上拉加载了
                    notice_list.setMode(((List<NoticeBean>) msg.obj).size() < 20 ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                    rViewLoadMoreProxy.loadDataActionComplete();
                    listDelayRefreshComplete();

                    // Only a refresh result hides the full-screen prompt and clears isRefresh; an
                    // empty first page shows the empty prompt.
                    if (isRefresh) {
                        isRefresh = false;
                        loadingHelper.HideLoading(View.GONE);
                        if (mList.isEmpty()) loadingHelper.ShowEmptyData();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * 获取通知列表
     */
    void getList(int page) {
        // pagesize 20 matches the full-page check in mHandler; levelName is always sent as "1".
        HashMap<String, String> params = HttpParams.getRequestNetHashMap(this);
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(20));
        params.put("unid", AppContext.getUnid() + "");
        params.put("levelName", "1");
        params.put("apiToken", AppContext.getApiToken());   //token验证字符串
        params.put("platform", AppContext.getApplicationChannel(this));//渠道来源

        HttpVolleyRequest<BaseListBean<NoticeBean>> netReq = new HttpVolleyRequest<BaseListBean<NoticeBean>>(this);
        netReq.HttpVolleyRequestPost("https://api.study.example//mobile/notice/index", params, BaseListBean.class, NoticeBean.class, new Response.Listener<BaseListBean<NoticeBean>>() {
            @Override
            public void onResponse(BaseListBean<NoticeBean> response) {
                // On success a null list is replaced by an empty ArrayList, so mHandler's cast to
                // List never sees null.
                if (response.ret.equals("0")) {
                    if (AppContext.isDebug && response.data.list != null) {
                        Logger.e(TAG, "-获得数据长度--------" + response.data.list.size());
                    }

                    if (response.data.list != null) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 0;
                        msg.obj = response.data.list;
                        mHandler.sendMessage(msg);
                    } else {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 0;
                        msg.obj = new ArrayList<NoticeBean>();
                        mHandler.sendMessage(msg);
                    }
                } else {
                    if (AppContext.isDebug) {
                        Logger.e(TAG, "刷新数据时，系统抛出异常--------" + response.msg);
                    }
                    // A non-zero ret sends the server's msg to mHandler, which shows it as a
                    // toast.
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    msg.obj = response.msg;
                    mHandler.sendMessage(msg);
                }
            }

        }, errorListenerList());
    }

    /**
     * 返回错误监听
     */
    private Response.ErrorListener errorListenerList() {
        // Applies the same refresh or load-more handling as mHandler case 1 to Volley errors,
        // without a toast.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isRefresh) {
                    loadingHelper.HideLoading(View.GONE);
                    loadingHelper.ShowEmptyData();
                } else {
                    rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() - 1);
                }
                listDelayRefreshComplete();
            }
        };
    }

}
