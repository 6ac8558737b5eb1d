/*
 * Shows a paged forum list in a pull-to-refresh list view. Pages are fetched over HTTP, and the
 * results go to a Handler that merges them into the lists field backing the adapter. The first
 * load, pull-down refresh and retry all request page 1 with isRefresh set, so the handler replaces
 * the list; load-more advances the proxy's page counter and appends instead. Failure paths either
 * show the empty view or roll the page counter back. Tapping a row opens its detail screen, and
 * the title-bar icon opens the posting screen for logged-in users.
 */
package com.alviria.study.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alviria.study.AppContext;
import com.alviria.study.ForumDetailActivity;
import com.alviria.study.ForumPubActivity;
import com.alviria.study.R;
import com.alviria.study.adapter.ForumListAdapter;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.ForumBean;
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

public class ForumFragment extends BaseFragment implements LoadingListener, RefreshViewLoadMoreProxy.OnLoadDataActionListener {
    public static final String TAG = "ForumFragment";
    private View view;
    ImageView title_left_iv, title_pubbbs;
    TextView title_name_tv;
    PullToRefreshListView forum_listview;
    ForumListAdapter adapter;
    RefreshViewLoadMoreProxy rViewLoadMoreProxy;
    private LoadingHelper loadingHelper;
    /**
     * The adapter holds this same list object, and the handler mutates it in place before calling
     * notifyDataSetChanged, so reassigning the field would detach it from the adapter.
     */
    private List<ForumBean> lists = new ArrayList<ForumBean>();
    /**
     * True while the pending request is a first load, pull-down refresh or retry, and false during
     * load-more. The handler and error listener read it to choose between replacing and appending,
     * and between showing the empty view and rolling the page back.
     */
    boolean isRefresh = true;

    /**
     * Network callbacks only post messages here, and list and view changes happen on this
     * Handler's looper. what 0 carries a page as List<ForumBean>; what 1 carries the server's
     * error message as a String.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (isRefresh) {
                        lists.clear();
                        lists.addAll((List<ForumBean>) msg.obj);
                    } else {
                        lists.addAll((List<ForumBean>) msg.obj);
                    }
                    // A page with fewer than 20 items is treated as the last one, so only
                    // pull-down stays enabled. With 20 or more, pull-up load-more is enabled too;
                    // e.g. 20 items gives BOTH, and 7 items gives PULL_FROM_START.
                    forum_listview.setMode(((List<ForumBean>) msg.obj).size() < 20 ? PullToRefreshBase.Mode.PULL_FROM_START
                            : PullToRefreshBase.Mode.BOTH);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    rViewLoadMoreProxy.loadDataActionComplete();
                    forum_listview.onRefreshComplete();
                    // Only a refresh response hides the loading view and may show the empty view.
                    // isRefresh is cleared here, so later responses append unless a refresh or
                    // retry sets it again.
                    if (isRefresh) {
                        isRefresh = false;
                        loadingHelper.HideLoading(View.GONE);
                        if (lists.isEmpty()) loadingHelper.ShowEmptyData();
                    }
                    break;
                case 1:
                    if (isRefresh) {
                        loadingHelper.HideLoading(View.GONE);
                        loadingHelper.ShowEmptyData();
                    } else {
                        // A failed load-more undoes the increment made in onLoadMore, so the next
                        // pull-up asks for the same page again; e.g. a failure on page 3 sets the
                        // proxy back to 2.
                        rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() - 1);
                    }

                    forum_listview.onRefreshComplete();
                    String err = (String) msg.obj;
                    ToastUtil.showMessage(getActivity(), err);
                    break;
            }
            // Returning false also lets Handler.handleMessage run, and the base Handler does
            // nothing with the message.
            return false;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_forum_layout, container, false);
        // initView has to run first: initData uses loadingHelper, and the handler uses
        // forum_listview, rViewLoadMoreProxy and adapter, all created there.
        initView();
        initData();
        return view;
    }

    private void initData() {

        // Without a connection no request is sent and the empty view replaces the loading view;
        // isRefresh stays true, so a retry behaves like a first load.
        if (NetUtil.isConnect(getActivity())) {
            loadListData(1);
        } else {
            loadingHelper.HideLoading(View.GONE);
            loadingHelper.ShowEmptyData();
        }

    }

    /**
     * 加载数据
     */
    private void loadListData(int pageNumber) {
        // Starts from the shared request parameters and adds the user id, the token and the page
        // number, which starts at 1.
        HashMap<String, String> params = HttpParams.getRequestNetHashMap(getActivity());

        params.put("unid", "" + AppContext.getUnid());
        params.put("apiToken", AppContext.getApiToken());
        params.put("page", String.valueOf(pageNumber));

        HttpVolleyRequest<BaseListBean<ForumBean>> httpVolleyRequest = new HttpVolleyRequest<BaseListBean<ForumBean>>(getActivity());

        String url = HttpParams.makeURL("https://api.learnhub.example//mobile/forum/index", params);
        Logger.d(TAG, "url======" + url);
        httpVolleyRequest.HttpVolleyRequestGet(url,
                BaseListBean.class,
                ForumBean.class,
                new Response.Listener<BaseListBean<ForumBean>>() {
                    @Override
                    public void onResponse(BaseListBean<ForumBean> response) {
                        // A ret of "0" means success. A missing list is posted as an empty list,
                        // so the handler still stops the pull indicator and can show the empty
                        // view. Any other ret posts the server's msg as what 1.
                        if (response.ret.equals("0")) {
                            List<ForumBean> list = response.data.list != null ? response.data.list : new ArrayList<ForumBean>();
                            Logger.d(TAG, "loadCommentListData ---------" + list.size());
                            Message msg = mHandler.obtainMessage();
                            msg.obj = list;
                            msg.what = 0;
                            mHandler.sendMessage(msg);
                        } else {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            msg.obj = response.msg;
                            mHandler.sendMessage(msg);
                        }
                    }
                }, errorListener());


    }

    private void initView() {
        title_left_iv = (ImageView) view.findViewById(R.id.title_left_iv);
        title_left_iv.setVisibility(View.GONE);
        title_name_tv = (TextView) view.findViewById(R.id.title_name_tv);
        title_name_tv.setText("论坛信息");
        title_pubbbs = (ImageView) view.findViewById(R.id.title_pubbbs);
        title_pubbbs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (AppContext.isLogined()) {
                    Intent intent = new Intent(getActivity(), ForumPubActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showMessage(getActivity(), "请登录之后，再发表信息。");
                }
            }
        });

        // Visibility is set once when the view is created. The click handler checks login again,
        // so its toast shows only if the login state changed after the icon was shown.
        if (AppContext.isLogined()) {
            title_pubbbs.setVisibility(View.VISIBLE);
        } else {
            title_pubbbs.setVisibility(View.GONE);
        }

        loadingHelper = new LoadingHelper(getActivity(), view.findViewById(R.id.loading_prompt_linear), view.findViewById(R.id.loading_empty_prompt_linear));
        loadingHelper.ShowLoading();
        loadingHelper.SetListener(this);

        forum_listview = (PullToRefreshListView) view.findViewById(R.id.forum_listview);
        // The fragment registers as this proxy's listener for onRefresh and onLoadMore, and the
        // proxy's page counter starts at 1.
        rViewLoadMoreProxy = new RefreshViewLoadMoreProxy(forum_listview, 1);
        rViewLoadMoreProxy.setOnLoadDataActionListener(this);
        rViewLoadMoreProxy.setmPage(1);
        adapter = new ForumListAdapter(getActivity(), lists, R.layout.activity_forum_list_item_content);
        forum_listview.setAdapter(adapter);
        // Load-more stays off until a response with at least 20 items switches the mode to BOTH.
        forum_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        forum_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // List view positions are one higher than indices into lists, so position p opens
                // lists.get(p - 1); e.g. position 1 opens the first forum item.
                if (lists == null || position > lists.size()) {
                    return;
                }
                getActivity().startActivity(
                        new Intent(getActivity(), ForumDetailActivity.class)
                                .putExtra("forumId", lists.get(position - 1).id)
                                .putExtra("forumTitle", lists.get(position - 1).title));
            }
        });
    }

    /**
     * Network failures take the same path as a non-zero ret, but without a toast. A refresh shows
     * the empty view, a load-more rolls the page back by one, and the pull indicator is stopped in
     * both cases.
     */
    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (isRefresh) {
                    loadingHelper.HideLoading(View.GONE);
                    loadingHelper.ShowEmptyData();
                } else {
                    rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() - 1);
                }
                forum_listview.onRefreshComplete();
            }
        };
    }

    @Override
    public void OnRetryClick() {
        isRefresh = true;
        rViewLoadMoreProxy.setmPage(1);
        loadingHelper.ShowLoading();
        if (NetUtil.isConnect(getActivity())) {
            loadListData(1);
        } else {
            loadingHelper.HideLoading(View.GONE);
            loadingHelper.ShowEmptyData();
        }
    }

    @Override
    public void onRefresh(int startLine, int endLine) {
        isRefresh = true;
        if (NetUtil.isConnect(getActivity())) {
            // A refresh always restarts at page 1, so a later load-more continues from page 2.
            rViewLoadMoreProxy.setmPage(1);
            loadListData(rViewLoadMoreProxy.getPage());
        } else {
            // Offline, nothing is fetched and the pull indicator is stopped 200 ms later, with the
            // page counter left unchanged.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    forum_listview.onRefreshComplete();
                }
            }, 200);
        }
    }

    @Override
    public void onLoadMore(int startLine, int endLine) {
        isRefresh = false;
        if (NetUtil.isConnect(getActivity())) {
            // The page is advanced before the request is sent. If the request fails, the handler's
            // what 1 branch or errorListener steps it back.
            rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() + 1);
            loadListData(rViewLoadMoreProxy.getPage());
        } else {
            // Offline, the page is not advanced, so the next pull-up asks for the same page.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    forum_listview.onRefreshComplete();
                }
            }, 200);
        }
    }

}
