/*
 * Shows a paged, pull-to-refresh list of campaigns fetched from the server 20 at a time, and opens
 * a detail screen for a tapped row. A pull-down refresh, a load-more and a retry all call getList.
 * The isRefresh flag records whether the next result replaces the list or is appended, and
 * RefreshViewLoadMoreProxy holds the current page number. Server replies become Messages for
 * mHandler: what 0 delivers a page of items and what 1 delivers an error text. Network failures go
 * to errorListenerList. LoadingHelper shows the loading view and the empty-data view around the
 * first load and around retries.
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
import com.alviria.study.adapter.CampaignListAdapter;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.CampaignBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.LoadingHelper;
import com.alviria.study.utils.LoadingListener;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.NetUtil;
import com.alviria.study.utils.RefreshViewLoadMoreProxy;
import com.alviria.study.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class CampaignActivity extends BaseActivity implements LoadingListener,
        RefreshViewLoadMoreProxy.OnLoadDataActionListener {

    static String TAG = "CampaignActivity";

    ImageView title_left_iv;
    TextView title_name_tv;

    PullToRefreshListView campaign_list;
    CampaignListAdapter mAdapter;

    /**
     * When true, the next page received replaces mList; when false, it is appended. It starts true
     * so that the first load from init_data behaves as a refresh.
     */
    boolean isRefresh = true;

    // 存放数据的对象
    private List<CampaignBean> mList = new ArrayList<CampaignBean>();
    // 刷新对象
    private RefreshViewLoadMoreProxy rViewLoadMoreProxy;
    /**
     * Controls the full-screen loading prompt and the empty-data prompt. Its retry callback
     * arrives as OnRetryClick.
     */
    private LoadingHelper loadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_campaign);

        init_view();
        init_data();

    }

    void init_data() {

        // isRefresh is still true at this point, so mHandler clears the list and hides the loading
        // view when page 1 arrives.
        getList(1);

    }

    void init_view() {
        title_left_iv = (ImageView) this.findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        title_name_tv = (TextView) this.findViewById(R.id.title_name_tv);
        title_name_tv.setText("激情热活");

        // 初始化加载控件
        loadingHelper = new LoadingHelper(this, findViewById(R.id.loading_prompt_linear),
                findViewById(R.id.loading_empty_prompt_linear));
        // The loading prompt stays visible until mHandler or errorListenerList hides it.
        loadingHelper.ShowLoading();
        loadingHelper.SetListener(this);

        campaign_list = (PullToRefreshListView) this.findViewById(R.id.ptrlv_campaign_list);

        rViewLoadMoreProxy = new RefreshViewLoadMoreProxy(campaign_list, 1);
        rViewLoadMoreProxy.setOnLoadDataActionListener(this);
        // The page counter starts at 1 so that onLoadMore's first increment requests page 2.
        rViewLoadMoreProxy.setmPage(1);

        // After this line mList is only cleared and appended, never reassigned.
        // notifyDataSetChanged in mHandler is what redraws the rows.
        mAdapter = new CampaignListAdapter(this, R.layout.activity_campaign_row, mList);
        campaign_list.setAdapter(mAdapter);
        // Only pull-down is enabled at first; mHandler switches to BOTH once a full page arrives.
        campaign_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        campaign_list.setOnItemClickListener(new onItemClickListener());
    }

    // 重试按钮点击
    @Override
    public void OnRetryClick() {
        // A retry always restarts from page 1 as a refresh. When offline it shows the empty view
        // without sending a request.
        isRefresh = true;
        rViewLoadMoreProxy.setmPage(1);
        loadingHelper.ShowLoading();
        if (NetUtil.isConnect(this)) {
            getList(1);
        } else {
            loadingHelper.HideLoading(View.GONE);
            loadingHelper.ShowEmptyData();
        }
    }

    class onItemClickListener implements android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows are read at position - 1, so a tap at position 1 opens mList index 0; the click
            // positions run one ahead of the list data.
            if (mList == null || position > mList.size()) {
                return;
            }
            Intent intent = new Intent(CampaignActivity.this, CampaignDetailActivity.class);
            // The detail screen takes the campaign id and title as string extras.
            intent.putExtra("id", mList.get(position - 1).id).putExtra("title", mList.get(position - 1).title);
            CampaignActivity.this.startActivity(intent);

        }
    }

    @Override
    public void onRefresh(int first, int last) {
        isRefresh = true;

        if (NetUtil.isConnect(this)) {

            // A pull-down always restarts at page 1, and the result replaces whatever pages were
            // loaded before.
            rViewLoadMoreProxy.setmPage(1);
            int page = rViewLoadMoreProxy.getPage();
            getList(page);
        } else {
            // 延时取消刷新状态
            listDelayRefreshComplete();
        }
    }

    // 延时刷新
    void listDelayRefreshComplete() {

        // The Handler is bound to the calling thread. After 200 ms it ends the pull indicator, and
        // this runs on the offline, success and error paths alike.
        Handler handler = new Handler();
        // 延时200毫秒
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                campaign_list.onRefreshComplete();
            }
        }, 200);
    }

    @Override
    public void onLoadMore(int first, int last) {

        isRefresh = false;
        if (NetUtil.isConnect(this)) {

            // The page is raised before the request is sent. A server error (what 1) or a network
            // failure lowers it again, so a failed request for page 3 leaves the counter at 2.
            rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() + 1);
            int page = rViewLoadMoreProxy.getPage();
            getList(page);
        } else {
            listDelayRefreshComplete();
        }
    }

    void getList(int page) {

        HashMap<String, String> params = HttpParams.getRequestNetHashMap(this);
        params.put("page", String.valueOf(page));
        // The page size of 20 must match the threshold in mHandler that decides whether more pages
        // remain.
        params.put("pagesize", String.valueOf(20));
        params.put("unid", "" + AppContext.getUnid());
        // 加密Token
        params.put("apiToken", AppContext.getApiToken());
        params.put("platform", AppContext.getApplicationChannel(CampaignActivity.this));

        String url = "https://api.learnapp.example//mobile/campaign/index";

        HttpVolleyRequest<BaseListBean<CampaignBean>> reqdata = new HttpVolleyRequest<BaseListBean<CampaignBean>>(this);
        reqdata.HttpVolleyRequestPost(url, params, BaseListBean.class, CampaignBean.class,
                new Response.Listener<BaseListBean<CampaignBean>>() {

                    @Override
                    public void onResponse(BaseListBean<CampaignBean> dataSet) {
                        if (dataSet.ret.equals("0")) {

                            if (AppContext.isDebug && dataSet.data.list != null) {
                                Logger.e(TAG, "-获得数据长度--------" + dataSet.data.list.size());
                            }

                            // A missing list is sent as an empty list, so mHandler always receives
                            // a collection and the size check below cannot hit null.
                            if (dataSet.data.list != null) {
                                Message message = mHandler.obtainMessage();
                                message.what = 0;
                                message.obj = dataSet.data.list;
                                mHandler.sendMessage(message);
                            } else {
                                Message message = mHandler.obtainMessage();
                                message.what = 0;
                                message.obj = new ArrayList<CampaignBean>();
                                mHandler.sendMessage(message);
                            }
                        } else {
                            if (AppContext.isDebug) {
                                Logger.e(TAG, "刷新数据时，系统抛出异常--------" + dataSet.msg);
                            }
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            message.obj = dataSet.msg;
                            mHandler.sendMessage(message);
                        }
                    }
                }, errorListenerList());
    }

    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                {
                    // A refresh clears the old rows before adding the new page; a load-more adds
                    // to them.
                    if (isRefresh) {
                        if (AppContext.isDebug) {
                            Logger.e(TAG, "刷新数据为空222");
                        }
                        mList.clear();
                        mList.addAll((Collection<? extends CampaignBean>) msg.obj);

                    } else {
                        if (AppContext.isDebug) {
                            Logger.e(TAG, "刷新数据为空33");
                        }
                        mList.addAll((Collection<? extends CampaignBean>) msg.obj);
                    }

                    // BOTH enables pulling from the end to load more. A page with fewer than 20
                    // items is treated as the last one. For example, 20 items keeps BOTH, while 7
                    // items leaves only pull-down. After a page of exactly 20 items, the next pull
                    // returns 0 items and then switches load-more off.
                    PullToRefreshBase.Mode mode = PullToRefreshBase.Mode.BOTH;
                    if (((Collection<? extends CampaignBean>) msg.obj).size() < 20) {
                        mode = PullToRefreshBase.Mode.PULL_FROM_START;
                    }

                    campaign_list.setMode(mode);

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // Tells the proxy that the load has finished before the list's pull indicator
                    // is reset.
                    rViewLoadMoreProxy.loadDataActionComplete();
                    listDelayRefreshComplete();

                    // The refresh flag is cleared only after a refresh result is handled. The
                    // full-screen loader is hidden then, and the empty prompt appears if no
                    // campaigns came back.
                    if (isRefresh) {
                        isRefresh = false;
                        loadingHelper.HideLoading(View.GONE);
                        if (mList.isEmpty()) loadingHelper.ShowEmptyData();
                    }
                }
                break;
            case 1:
                {
                    if (AppContext.isDebug) {
                        Logger.e(TAG, "刷新数据开始。。。。。。。。。。。。");
                    }

                    // On a failed refresh the empty view replaces the loader. On a failed
                    // load-more the page increment from onLoadMore is undone.
                    if (isRefresh) {
                        loadingHelper.HideLoading(View.GONE);
                        loadingHelper.ShowEmptyData();
                    } else {
                        rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() - 1);
                    }
                    // 延时取消刷新状态
                    listDelayRefreshComplete();
                    String msg_str = (String) msg.obj;
                    ToastUtil.showMessage(CampaignActivity.this, msg_str);
                }

                break;
            default:
                break;
            }
            return false;
        }
    });

    /**
     * Handles network failures the same way as case 1 of mHandler, except that no toast is shown
     * because there is no server message.
     */
    private Response.ErrorListener errorListenerList() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (isRefresh) {
                    loadingHelper.HideLoading(View.GONE);
                    loadingHelper.ShowEmptyData();
                } else {
                    rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() - 1);
                }
                // 延时取消刷新状态
                listDelayRefreshComplete();
            }
        };
    }

}
