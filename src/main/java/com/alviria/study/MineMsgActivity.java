/*
 * Shows a paged, pull-to-refresh list of message records fetched from the server, and opens a
 * detail screen when a row is tapped. The first load, pull-down and retry all request page 1 and
 * replace the list, while pull-up advances the paging proxy's page and appends to it. getList
 * never touches views itself; it posts each reply to mHandler with what 0 (a list) or what 1
 * (error text), and mHandler updates mList, the adapter, the list mode and the loading prompts.
 * isRefresh is set before each request and tells mHandler and the error listener whether to
 * replace or append, and whether to roll the page back on failure.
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
import com.alviria.study.adapter.MineMsgListAdapter;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.MsgRecBean;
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

public class MineMsgActivity extends BaseActivity implements LoadingListener, RefreshViewLoadMoreProxy.OnLoadDataActionListener {
    static String TAG = MineMsgActivity.class.getSimpleName();

    ImageView title_left_iv;
    TextView title_name_tv;
    PullToRefreshListView msg_rec_list;
    MineMsgListAdapter mAdapter;
    boolean isRefresh = true;      //判断是否是下拉刷新 true 刷新 false 加载
    private LoadingHelper loadingHelper;
    /**
     * Holds the current page number: set to 1 for refresh and retry, and raised by one before each
     * load-more request.
     */
    private RefreshViewLoadMoreProxy rViewLoadMoreProxy;

    /**
     * This same list object is handed to the adapter, so it is only cleared or appended in place
     * and then announced with notifyDataSetChanged.
     */
    private List<MsgRecBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_msg);
        // init_view must run first, because the reply handlers use loadingHelper,
        // rViewLoadMoreProxy and msg_rec_list, which are created there.
        init_view();
        init_data();
    }

    void init_view() {
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        title_name_tv.setText(getResources().getString(R.string.pc_my_msg));
        title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //加载数据时的相关展示控制
        loadingHelper = new LoadingHelper(this, findViewById(R.id.loading_prompt_linear), findViewById(R.id.loading_empty_prompt_linear));
        // The full-screen loading prompt stays up until mHandler handles the first page or a
        // refresh fails.
        loadingHelper.ShowLoading();
        loadingHelper.SetListener(this);

        //消息列表
        msg_rec_list = (PullToRefreshListView) findViewById(R.id.ptrlv_mine_msg_list);
        rViewLoadMoreProxy = new RefreshViewLoadMoreProxy(msg_rec_list, 1);
        // This activity is registered as the proxy's load listener.
        rViewLoadMoreProxy.setOnLoadDataActionListener(this);
        rViewLoadMoreProxy.setmPage(1);
        mAdapter = new MineMsgListAdapter(this, R.layout.activity_mine_msg_row, mList);
        msg_rec_list.setAdapter(mAdapter);
        // Only pull-down is enabled at first; pull-up is switched on only after a page of 20 or
        // more items arrives.
        msg_rec_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        msg_rec_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions run one ahead of mList indexes, so position 1 opens mList.get(0);
                // the size check keeps position - 1 inside the list.
                if (mList != null && position <= mList.size()) {
                    Intent intent = new Intent(MineMsgActivity.this, MsgDetailActivity.class);
                    intent.putExtra("id", mList.get(position - 1).id);          //每条对象的id
                    intent.putExtra("noteId", mList.get(position - 1).noteId);          //每条对象的站内信id
                    startActivity(intent);
                }
            }
        });

    }


    void init_data() {
        // The first request uses page 1 while isRefresh still holds its initial true, so the reply
        // replaces the list and clears the loading prompt.
        getList("1");
    }

    /**
     * 点击刷新事件
     */
    @Override
    public void onRefresh(int first, int last) {
        isRefresh = true;
        // When offline, no request is sent and the page number stays as it was; only the pull
        // indicator is reset.
        if (NetUtil.isConnect(this)) {
            rViewLoadMoreProxy.setmPage(1);
            getList(rViewLoadMoreProxy.getPage() + "");
        } else {
            listDelayRefreshComplete();
        }
    }

    /**
     * Calls onRefreshComplete 200 ms later on a Handler bound to the calling thread's Looper;
     * every success, error and offline path of refresh and load-more ends here, so the pull
     * indicator is reset.
     */
    void listDelayRefreshComplete() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                msg_rec_list.onRefreshComplete();
            }
        }, 200);
    }

    @Override
    public void onLoadMore(int first, int last) {
        isRefresh = false;
        if (NetUtil.isConnect(this)) {
            // The page is raised before the request. If the request fails, mHandler case 1 or the
            // error listener lowers it again, e.g. page 2 becomes 3 and then returns to 2, so the
            // next pull-up asks for the same page.
            rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() + 1);
            getList(rViewLoadMoreProxy.getPage() + "");
        } else {
            listDelayRefreshComplete();
        }
    }


    /**
     * 加载失败时，重试点击事件
     */
    @Override
    public void OnRetryClick() {
        // Retry starts over from page 1 as a refresh; when offline it goes straight back to the
        // empty prompt and sends no request.
        isRefresh = true;
        rViewLoadMoreProxy.setmPage(1);
        loadingHelper.ShowLoading();
        if (NetUtil.isConnect(this)) {
            getList("1");
        } else {
            loadingHelper.HideLoading(View.GONE);
            loadingHelper.ShowEmptyData();
        }
    }

    /**
     * The Handler is built in a field initializer without a Looper, so it runs on the thread that
     * creates the activity; returning false lets the Handler's own handleMessage run as well.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:     //请求出错
                    if (AppContext.isDebug) {
                        Logger.e(TAG, "刷新数据开始。。。。。。。。。。。。");
                    }
                    // A failed refresh keeps mList as it was and shows the empty prompt; a failed
                    // load-more only undoes the page increment made in onLoadMore.
                    if (isRefresh) {
                        loadingHelper.HideLoading(View.GONE);
                        loadingHelper.ShowEmptyData();
                    } else {
                        rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() - 1);
                    }
                    listDelayRefreshComplete();
                    ToastUtil.showMessage(MineMsgActivity.this, (String) msg.obj);
                    break;
                // what 0 always carries a List, which may be empty. For example, 12 items are
                // fewer than 20, so the mode set below allows only pull-down, while 20 items
                // switch to BOTH.
                case 0:
                    if (isRefresh) {
                        if (AppContext.isDebug) {
                            Logger.e(TAG, "刷新数据为空222");
                        }
                        // A refresh replaces every row with the new page.
                        mList.clear();
                        mList.addAll((List<MsgRecBean>) msg.obj);
                    } else {
                        if (AppContext.isDebug) {
                            Logger.e(TAG, "刷新数据为空33");
                        }
                        mList.addAll((List<MsgRecBean>) msg.obj); //上拉加载，直接在原有数据集合进行追加更新
                    }
                    //如果总数没有填满一页，则不能再上拉加载了
                    msg_rec_list.setMode(((List<MsgRecBean>) msg.obj).size() < 20 ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    rViewLoadMoreProxy.loadDataActionComplete();
                    listDelayRefreshComplete();
                    // Only a refresh result hides the full-screen prompt and clears the flag; if
                    // page 1 came back empty, the empty prompt is shown instead of a blank list.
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
     * 获取消息列表
     */
    void getList(String page) {
        // Starts from the common request map and adds the page, user id, token and channel; no
        // page-size parameter is sent from here.
        HashMap<String, String> params = HttpParams.getRequestNetHashMap(this);
        params.put("page", page);
        params.put("unid", AppContext.getUnid() + "");
        params.put("apiToken", AppContext.getApiToken());
        params.put("platform", AppContext.getApplicationChannel(this));

        HttpVolleyRequest<BaseListBean<MsgRecBean>> netReq = new HttpVolleyRequest<BaseListBean<MsgRecBean>>(this);
        // The reply is parsed as a BaseListBean of MsgRecBean, and each outcome is passed to
        // mHandler as a Message.
        netReq.HttpVolleyRequestPost("https://api.study.example//mobile/msgRec/index", params, BaseListBean.class, MsgRecBean.class, new Response.Listener<BaseListBean<MsgRecBean>>() {
            @Override
            public void onResponse(BaseListBean<MsgRecBean> response) {
                // ret "0" means success. A null list is sent as an empty ArrayList, so case 0 of
                // the handler always receives a List.
                if (response.ret.equals("0")) {
                    if (AppContext.isDebug) {
                        Logger.e(TAG, "-获得数据长度--------" + (response.data.list == null ? 0 : response.data.list.size()));
                    }

                    if (response.data.list != null) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 0;
                        msg.obj = response.data.list;
                        mHandler.sendMessage(msg);
                    } else {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 0;
                        msg.obj = new ArrayList<MsgRecBean>();
                        mHandler.sendMessage(msg);
                    }
                } else {
                    if (AppContext.isDebug) {
                        Logger.e(TAG, "刷新数据时，系统抛出异常--------" + response.msg);
                    }
                    // Any other ret forwards the server's msg text, which mHandler shows as a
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
        // Handles Volley errors the same way as mHandler case 1, including the page rollback on
        // load-more, but without a toast.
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
