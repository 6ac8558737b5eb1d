/*
 * Shows a paged list of the user's score log entries, loaded by POST, with pull-to-refresh and
 * load-more. Page requests come from onCreate, the retry button and the list proxy's callbacks,
 * and each goes through getList. The response listener turns each reply into a Handler message: 0
 * carries the entry list and 1 carries the server's error text. The Handler then merges the
 * entries into mList and updates the list mode and loading views. The shared isRefresh flag
 * decides whether results replace or extend mList and how failures are undone. The proxy's page
 * counter is moved before each request and stepped back when a load-more fails.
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
import com.alviria.study.adapter.UserScoreLogListAdapter;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.UserScoreLogBean;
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
 * Implements LoadingListener for the retry button on the loading or empty view, and the proxy
 * listener for pull-down refresh and pull-up load-more.
 */
public class GoldCoinDetailsActivity extends BaseActivity implements LoadingListener, RefreshViewLoadMoreProxy.OnLoadDataActionListener {
    public static String TAG = GoldCoinDetailsActivity.class.getSimpleName();
    UserScoreLogListAdapter mAdapter;
    ImageView title_left_iv;
    PullToRefreshListView user_score_log_list;
    TextView title_name_tv;
    /**
     * Starts true so the first load from onCreate replaces the list and clears the loading
     * overlay; onLoadMore sets it false and onRefresh and OnRetryClick set it back to true.
     */
    boolean isRefresh = true;
    private RefreshViewLoadMoreProxy rViewLoadMoreProxy;
    /**
     * Backing list passed to the adapter, so it is changed in place rather than replaced.
     */
    private List<UserScoreLogBean> mList = new ArrayList<>();
    private LoadingHelper loadingHelper;
    /**
     * Created with the callback only, so messages are handled on the looper of the thread that
     * builds the activity.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A refresh replaces the whole list with page 1; a load-more appends the new
                    // page after the entries already shown.
                    if (isRefresh) {
                        if (AppContext.isDebug) {
                            Logger.e(TAG, "22");
                        }
                        mList.clear();
                        mList.addAll((List<UserScoreLogBean>) msg.obj);
                    } else {
                        if (AppContext.isDebug) {
                            Logger.e(TAG, "33");
                        }
                        mList.addAll((List<UserScoreLogBean>) msg.obj);
                    }

                    // A short page turns off pull-up loading. For example, 15 entries give
                    // PULL_FROM_START only, while 20 give BOTH. A last page of exactly 20
                    // therefore still allows one more load-more; its empty reply then switches the
                    // mode off.
                    user_score_log_list.setMode(((List<UserScoreLogBean>) msg.obj).size() < 20 ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                    // Tells the proxy the load is finished, presumably so it can accept the next
                    // load-more.
                    rViewLoadMoreProxy.loadDataActionComplete();
                    listDelayRefreshComplete();
                    // Only the first successful load after a refresh hides the loading overlay and
                    // checks for an empty result. Clearing the flag here means later pull-up pages
                    // take the append branch.
                    if (isRefresh) {
                        isRefresh = false;
                        loadingHelper.HideLoading(View.GONE);
                        if (mList.isEmpty()) loadingHelper.ShowEmptyData();
                    }
                    break;
                // Server error reply: the text in msg.obj is shown as a toast after the state is
                // rolled back.
                case 1:
                    if (AppContext.isDebug) {
                        Logger.e(TAG, "33333333333333");
                    }
                    if (isRefresh) {
                        loadingHelper.HideLoading(View.GONE);
                        loadingHelper.ShowEmptyData();
                    } else {
                        // onLoadMore raised the page before the request, so a failed page is
                        // stepped back. For example, a failed page 3 returns the counter to 2, and
                        // the next pull-up asks for 3 again.
                        rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() - 1);
                    }
                    listDelayRefreshComplete();
                    ToastUtil.showMessage(GoldCoinDetailsActivity.this, (String) msg.obj);
                    break;
            }
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_coin_details);

        init_view();
        init_data();
    }

    void init_data() {
        // Asks for page 1, which matches the counter set to 1 in init_view.
        getList("1");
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
        title_name_tv.setText(getResources().getString(R.string.pc_return_fee_list));


        loadingHelper = new LoadingHelper(this, findViewById(R.id.loading_prompt_linear), findViewById(R.id.loading_empty_prompt_linear));
        // The loading overlay is shown until the first reply or failure hides it.
        loadingHelper.ShowLoading();
        loadingHelper.SetListener(this);

        user_score_log_list = (PullToRefreshListView) findViewById(R.id.ptrlv_user_score_log_list);
        rViewLoadMoreProxy = new RefreshViewLoadMoreProxy(user_score_log_list, 1);
        rViewLoadMoreProxy.setOnLoadDataActionListener(this);
        // The counter starts at 1, so the first onLoadMore raises it to 2.
        rViewLoadMoreProxy.setmPage(1);
        mAdapter = new UserScoreLogListAdapter(this, R.layout.activity_gold_coin_details_row, mList);
        user_score_log_list.setAdapter(mAdapter);
        user_score_log_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

    }

    @Override
    public void OnRetryClick() {
        isRefresh = true;
        rViewLoadMoreProxy.setmPage(1);
        loadingHelper.ShowLoading();
        if (NetUtil.isConnect(GoldCoinDetailsActivity.this)) {
            getList("1");
        } else {
            loadingHelper.HideLoading(View.GONE);
            loadingHelper.ShowEmptyData();
        }
    }

    @Override
    public void onRefresh(int page, int pageSize) {
        isRefresh = true;
        if (NetUtil.isConnect(GoldCoinDetailsActivity.this)) {
            rViewLoadMoreProxy.setmPage(1);
            getList(rViewLoadMoreProxy.getPage() + "");
        } else {
            // When offline, no request is made and only the pull header is released; the page
            // counter is left unchanged.
            listDelayRefreshComplete();
        }
    }

    /**
     * Releases the pull header 200 ms later, through a new Handler on the calling thread's looper.
     * Every completion path calls it: success, server error, transport error, and offline refresh
     * or load-more.
     */
    void listDelayRefreshComplete() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                user_score_log_list.onRefreshComplete();
            }
        }, 200);
    }

    @Override
    public void onLoadMore(int page, int pageSize) {
        isRefresh = false;
        if (NetUtil.isConnect(GoldCoinDetailsActivity.this)) {
            rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() + 1);
            getList(rViewLoadMoreProxy.getPage() + "");
        } else {
            listDelayRefreshComplete();
        }
    }

    /**
     * Sends the page number with the common request fields, the user id, the API token and the
     * platform channel. The reply is parsed as a BaseListBean of UserScoreLogBean entries and
     * passed to mHandler.
     */
    void getList(String p) {
        HashMap<String, String> pamams = HttpParams.getRequestNetHashMap(this);
        pamams.put("page", p);
        pamams.put("unid", AppContext.getUnid() + "");
        pamams.put("apiToken", AppContext.getApiToken());
        pamams.put("platform", AppContext.getApplicationChannel(this));
        HttpVolleyRequest httpVolleyRequest = new HttpVolleyRequest<BaseListBean<UserScoreLogBean>>(this);
        Logger.d(TAG, "https://api.courseapp.example//mobile/userScoreLog/index");
        httpVolleyRequest.HttpVolleyRequestPost("https://api.courseapp.example//mobile/userScoreLog/index", pamams, BaseListBean.class, UserScoreLogBean.class,
                new com.android.volley.Response.Listener<BaseListBean<UserScoreLogBean>>() {
                    @Override
                    public void onResponse(BaseListBean<UserScoreLogBean> beanBaseListBean) {
                        // A ret of "0" means success. A null list is sent as an empty list, so the
                        // Handler's cast and size() call still work and the mode falls back to
                        // pull-from-start.
                        if (beanBaseListBean.ret.equals("0")) {
                            if (AppContext.isDebug && beanBaseListBean.data.list != null)
                                Logger.e(TAG, "---------" + beanBaseListBean.data.list.size());
                            //请求成功
                            if (beanBaseListBean.data.list != null) {
                                Message message = mHandler.obtainMessage();
                                message.what = 0;
                                message.obj = beanBaseListBean.data.list;
                                mHandler.sendMessage(message);
                            } else {
                                Message message = mHandler.obtainMessage();
                                message.what = 0;
                                message.obj = new ArrayList<UserScoreLogBean>();
                                mHandler.sendMessage(message);
                            }

                        } else {
                            //请求失败得那个错误
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            // The server's msg text is what the user sees in the toast.
                            message.obj = beanBaseListBean.msg;
                            mHandler.sendMessage(message);
                        }

                    }
                }, errorListenerList());
    }

    /**
     * Handles transport failures the same way as a server error reply: it resets the empty view or
     * steps back the page, then releases the header. No toast is shown here.
     */
    private Response.ErrorListener errorListenerList() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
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
