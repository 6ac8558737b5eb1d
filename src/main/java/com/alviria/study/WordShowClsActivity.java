/*
 * Shows a paged list of course categories for the category id and title passed in the launching
 * intent, fetched 20 per page with a POST request. onCreate sets up the title bar, the loading and
 * empty views, the pull-to-refresh list and the paging proxy, then requests page 1. Request
 * callbacks do not touch the list directly: they post a message to mHandler, with what 0 carrying
 * a list and what 1 carrying the server message, and the handler replaces or appends rows. The
 * isRefresh flag and the proxy's page number are shared state. Refresh and retry reset the page to
 * 1, load-more increments it, and a failed load-more rolls it back.
 */
package com.alviria.study;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alviria.study.adapter.CourseCategoryListAdapter;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.CourseCategoryBean;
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

public class WordShowClsActivity extends BaseActivity  implements LoadingListener, RefreshViewLoadMoreProxy.OnLoadDataActionListener {


    /**
     * True while the pending request reloads page 1. It decides whether results replace mList or
     * are appended, and whether a failure shows the empty view or rolls the page back; it starts
     * true so the first load replaces the list.
     */
    boolean isRefresh=true;

    private LoadingHelper loadingHelper;
    private RefreshViewLoadMoreProxy rViewLoadMoreProxy;
    PullToRefreshListView hotline_list;
    /**
     * The handler updates this list in place with clear and addAll, then calls
     * notifyDataSetChanged on the adapter built over it.
     */
    List<CourseCategoryBean> mList = new ArrayList<>();
    CourseCategoryListAdapter mAdapter;

    String id = "";// 分类ID
    String name = "";

    ImageView title_left_iv ;
    TextView title_name_tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_word_show_cls);

        // name becomes the title text and id is sent as typeId with every page request.
        name =  getIntent().getStringExtra("name");
        id =  getIntent().getStringExtra("id");

        initView();
        initData();

    }

    private void initData() {

        // isRefresh is still true here, so this first result replaces the list and hides the
        // loading view.
        getList("1");

    }

    private void initView() {

        title_left_iv = findViewById(R.id.title_left_iv);

        title_left_iv.setOnClickListener(view->{

            finish();
        });
        title_name_tv = findViewById(R.id.title_name_tv);

        title_name_tv.setText(name);

        loadingHelper = new LoadingHelper(this,
                findViewById(R.id.loading_prompt_linear), findViewById(R.id.loading_empty_prompt_linear));
        // The loading view stays up until the first response arrives; registering this activity
        // routes the retry button to OnRetryClick.
        loadingHelper.ShowLoading();
        loadingHelper.SetListener(this);

        hotline_list = (PullToRefreshListView) findViewById(R.id.word_show_cls_list);


        // The proxy's page counter is the only record of which page was last requested; getList is
        // always called with its current value.
        rViewLoadMoreProxy = new RefreshViewLoadMoreProxy(hotline_list, 1);
        rViewLoadMoreProxy.setOnLoadDataActionListener(this);
        rViewLoadMoreProxy.setmPage(1);

        mAdapter = new CourseCategoryListAdapter(this,R.layout.activity_course_category_col, mList);

        hotline_list.setAdapter(mAdapter);

        // The list starts as pull-down only; the handler enables pull-up once a full page of 20
        // arrives.
        hotline_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

    }




    @Override
    public void OnRetryClick() {
        // 点击重试按钮
        isRefresh = true;
        // When offline, retry skips the request and goes straight to the empty view.
        rViewLoadMoreProxy.setmPage(1);
        loadingHelper.ShowLoading();
        if (NetUtil.isConnect(WordShowClsActivity.this))
            getList("1");
        else {
            loadingHelper.HideLoading(View.GONE);
            loadingHelper.ShowEmptyData();
        }
    }

    /**
     * 获取课程
     *
     * @param page
     */
    void getList(String page) {
        HashMap<String, String> params = HttpParams.getRequestNetHashMap(this);
        params.put("page", page);

        params.put("typeId", id);
        // Must stay equal to the 20 checked in the handler, which treats a shorter page as the
        // last one.
        params.put("pagesize", String.valueOf(20));

        params.put("unid", AppContext.getUnid() + "");
        params.put("apiToken", AppContext.getApiToken());
        params.put("platform", AppContext.getApplicationChannel(this));

        HttpVolleyRequest<BaseListBean<CourseCategoryBean>> requestPosts = new HttpVolleyRequest<BaseListBean<CourseCategoryBean>>(this);
        requestPosts.HttpVolleyRequestPost("https://api.app.example//mobile/course/category/list",
                params, BaseListBean.class, CourseCategoryBean.class, response -> {
                    // ret "0" is success. An empty list goes to the handler too, which ends the
                    // loading view and the pull indicator.
                    if (response.ret.equals("0")) {

                        // 接口数据正常
                        if (AppContext.isDebug)
                            Logger.e(TAG, "-获得数据长度--------" + (response.data.list == null ? 0 : response.data.list.size()));

                        if (null != response.data.list) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 0;
                            msg.obj = response.data.list;
                            mHandler.sendMessage(msg);
                        } else {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 0;
                            // A null list is replaced by an empty one so the handler can call
                            // addAll and size without a null check.
                            msg.obj = new ArrayList<CourseCategoryBean>();
                            mHandler.sendMessage(msg);
                        }

                    } else {
                        // 接口数据异常

                        if (AppContext.isDebug)
                            Logger.e(TAG, "刷新数据时，系统抛出异常--------" + response.msg);
                        Message msg = mHandler.obtainMessage();
                        msg.what = 1;
                        msg.obj = response.msg;
                        mHandler.sendMessage(msg);

                    }
                }, errorListenerList());

    }

    private Response.ErrorListener errorListenerList() {
        return error -> {
            // On a refresh failure the empty view is shown. On a load-more failure the page
            // increment is undone: if page 3 fails the counter returns to 2, so the next load-more
            // asks for page 3 again.
            if (isRefresh) {
                loadingHelper.HideLoading(View.GONE);
                loadingHelper.ShowEmptyData();
            } else {
                rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() - 1);
            }
            listDelayRefreshComplete();

        };
    }

    @Override
    public void onRefresh(int start, int end) {
        isRefresh = true;
        if (NetUtil.isConnect(WordShowClsActivity.this)) {
            rViewLoadMoreProxy.setmPage(1);
            getList(String.valueOf(rViewLoadMoreProxy.getPage()));
        } else {
            listDelayRefreshComplete();
        }

    }

    void listDelayRefreshComplete() {
        // The Handler binds to the calling thread's looper and ends the pull indicator 200 ms
        // later.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                hotline_list.onRefreshComplete();
            }
        }, 200);
    }

    @Override
    public void onLoadMore(int start, int end) {

        isRefresh = false;
        if (NetUtil.isConnect(WordShowClsActivity.this)) {
            // The page is advanced before the request; the error listener and the what-1 branch
            // both step it back on failure.
            rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() + 1);
            getList(String.valueOf(rViewLoadMoreProxy.getPage()));
        } else {
            listDelayRefreshComplete();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Receives the messages posted by getList's success listener. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    private Handler mHandler = new Handler(msg -> {
        switch (msg.what) {
            case 0:

                @SuppressWarnings("unchecked")
                List<CourseCategoryBean> infoList = (List<CourseCategoryBean>) msg.obj;
                // 0 服务器获取数据 -- 刷新
                if (isRefresh) {
                    if (AppContext.isDebug)
                        Logger.e(TAG, "刷新数据为空222");
                    // Only a refresh clears the list, so page 1 replaces everything while later
                    // pages are appended.
                    mList.clear();
                } else {
                    if (AppContext.isDebug)
                        Logger.e(TAG, "刷新数据为空33");
                }

                mList.addAll(infoList);
                // A page shorter than the page size means no more data. For example, 20 rows
                // switch to BOTH so the user can pull up for more, while 7 rows go back to
                // pull-down only.
                if (infoList.size() < 20) {
                    hotline_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    hotline_list.setMode(PullToRefreshBase.Mode.BOTH);// 可以下拉和上拉
                }

                if (mAdapter != null) {

                    mAdapter.notifyDataSetChanged();

                }

                rViewLoadMoreProxy.loadDataActionComplete();
                listDelayRefreshComplete();

                // After a successful refresh the flag is cleared, the loading view is hidden, and
                // the empty view is shown only if no rows were returned.
                if (isRefresh) {
                    isRefresh = false;
                    loadingHelper.HideLoading(View.GONE);
                    if (mList.isEmpty()) loadingHelper.ShowEmptyData();
                }

                break;
            case 1:
                // 刷新数据时，系统抛出异常或接口数据异常 -- 显示空页面
                if (AppContext.isDebug)
                    Logger.e(TAG, "刷新数据开始。。。。。。。。。。。。");
                // Same recovery as the network error listener, followed by a toast with the
                // server's message.
                if (isRefresh) {
                    loadingHelper.HideLoading(View.GONE);
                    loadingHelper.ShowEmptyData();
                } else {
                    rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() - 1);
                }
                listDelayRefreshComplete();
                ToastUtil.showMessage(WordShowClsActivity.this, (String) msg.obj);

                break;

            default:
                break;
        }
        return false;
    });



}
