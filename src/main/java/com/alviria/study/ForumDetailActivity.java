/*
 * Shows one forum post and its paged list of replies. onCreate takes the post id and title from
 * the intent and builds the header and list views. If the device is online, it then requests reply
 * page 1 by POST and the post itself by GET. Both response listeners pass results to mHandler as
 * Message codes (0 reply page, 1 reply failure, 3 error text, 5 post details), and mHandler
 * updates the adapters and loading views. The isRefresh flag is shared by mHandler, the error
 * listener and the pull callbacks, and it decides whether a page replaces or extends mList.
 * rViewLoadMoreProxy holds the number of the page last requested.
 */
package com.alviria.study;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alviria.study.adapter.ForumDetailCommentListAdapter;
import com.alviria.study.adapter.ImageBigAdapter;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.ForumBean;
import com.alviria.study.bean.ForumCommentBean;
import com.alviria.study.bean.ForumImgBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.LoadingHelper;
import com.alviria.study.utils.LoadingListener;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.NetUtil;
import com.alviria.study.utils.RefreshViewLoadMoreProxy;
import com.alviria.study.utils.StringUtils;
import com.alviria.study.utils.ToastUtil;
import com.alviria.study.widget.WebImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives retry taps on the empty view through LoadingListener, and pull-down and pull-up
 * callbacks from the proxy through OnLoadDataActionListener.
 */
public class ForumDetailActivity extends BaseActivity implements LoadingListener, RefreshViewLoadMoreProxy.OnLoadDataActionListener {
    public static String TAG = "ForumDetailActivity";

    ImageView ci_bt_back;
    TextView ci_title;

    ImageView title_pub_bbs;
    String forumId = "";
    String forumName = "";

    /**
     * True means the next reply result replaces mList and ends the full-screen loading state. It
     * starts true so the first page fills an empty list.
     */
    private boolean isRefresh = true;

    private LoadingHelper loadingHelper;
    PullToRefreshListView forum_feedback_list;
    private RefreshViewLoadMoreProxy rViewLoadMoreProxy;

    private ForumDetailCommentListAdapter mAdapter = null;
    /**
     * This same list instance is given to mAdapter, and mHandler changes it in place, so the
     * adapter only needs notifyDataSetChanged.
     */
    private final List<ForumCommentBean> mList = new ArrayList<>();

    String userId = "";

    RecyclerView forum_detail_album_rv;
    /**
     * Shared in the same way with mAlbumAdapter. Case 5 of mHandler refills it in place.
     */
    ArrayList<ForumImgBean> imgList = new ArrayList<>();
    ImageBigAdapter mAlbumAdapter = null;
    TextView bbs_detail_content;
    TextView bbs_detail_date;
    TextView bbs_detail_type;
    TextView bbs_detail_name;
    WebImageView bbs_detail_userface;
    ImageView bbs_detail_praise_img;
    TextView bbs_detail_praise_text;
    ImageView bbs_detail_comment_img;
    TextView bbs_detail_comment_text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_detail);
        // These extras are null when absent. The same two keys are passed on to
        // ForumItemPubActivity.
        forumName = getIntent().getStringExtra("forumTitle");
        forumId = getIntent().getStringExtra("forumId");
        Logger.e(TAG, "forumId---" + forumId);
        // Views and loadingHelper must exist before initData, because its offline branch and the
        // request callbacks use them.
        initView();
        initData();
    }

    private void initData() {
        // When offline, no request is made and the empty view is shown. A later retry tap reloads
        // only the replies, not the post header.
        if (NetUtil.isConnect(this)) {
            getList("1");
            load_init_forum();
        } else {
            loadingHelper.HideLoading(View.GONE);
            loadingHelper.ShowEmptyData();
        }
    }

    // 初始化头部信息
    void init_view_header() {
        title_pub_bbs = (ImageView) findViewById(R.id.bbs_detail_title_pubbbs);
        title_pub_bbs.setVisibility(View.VISIBLE);
        // Opening the publish screen needs a logged-in user; otherwise only a toast is shown.
        title_pub_bbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppContext.isLogined()) {
                    Intent intent = new Intent(ForumDetailActivity.this, ForumItemPubActivity.class);
                    intent.putExtra("forumId", forumId);
                    intent.putExtra("forumTitle", forumName);
                    startActivity(intent);
                } else {
                    ToastUtil.showMessage(ForumDetailActivity.this, "请登录之后，再回复信息。");
                }
            }
        });

        ci_title = (TextView) findViewById(R.id.bbs_detail_title_tv);
        if (!StringUtils.isEmpty(forumName)) {
            // A 12-character title becomes its first 10 characters plus "...". A title of exactly
            // 10 characters is shown whole.
            if (forumName.length() > 10) {
                ci_title.setText(forumName.substring(0, 10) + "...");
            }else {
                ci_title.setText(forumName);
            }
        }else {
            // A null or empty title leaves the title view blank.
            ci_title.setText("");
        }
        ci_bt_back = (ImageView) findViewById(R.id.bbs_detail_title_back);
        ci_bt_back.setOnClickListener(view -> finish());

        forum_detail_album_rv = (RecyclerView) findViewById(R.id.forum_detail_album_rv);
        forum_detail_album_rv.setLayoutManager(new GridLayoutManager(this, 3));
        forum_detail_album_rv.setHasFixedSize(true);
        mAlbumAdapter = new ImageBigAdapter(this, imgList);
        forum_detail_album_rv.setAdapter(mAlbumAdapter);

        bbs_detail_praise_img = (ImageView) findViewById(R.id.bbs_detail_praise_img);
        bbs_detail_praise_text = (TextView) findViewById(R.id.bbs_detail_praise_text);
        bbs_detail_comment_img = (ImageView) findViewById(R.id.bbs_detail_comment_img);
        bbs_detail_comment_text = (TextView) findViewById(R.id.bbs_detail_comment_text);
        bbs_detail_content = (TextView) findViewById(R.id.bbs_detail_content);
        bbs_detail_date = (TextView) findViewById(R.id.bbs_detail_date);
        bbs_detail_type = (TextView) findViewById(R.id.bbs_detail_type);
        bbs_detail_name = (TextView) findViewById(R.id.bbs_detail_name);
        bbs_detail_userface = (WebImageView) findViewById(R.id.bbs_detail_userface);
    }

    // 初始化bbs数据
    void load_init_forum() {
        HashMap<String, String> paramsTmp = HttpParams.getRequestNetHashMap(this);
        // unid and userId both carry AppContext.getUnid() as text, and apiToken goes in the query
        // string.
        paramsTmp.put("unid", "" + AppContext.getUnid());
        paramsTmp.put("apiToken", AppContext.getApiToken());
        paramsTmp.put("userId","" + AppContext.getUnid());
        paramsTmp.put("id", forumId);
        HttpVolleyRequest<BaseDataBean> httpVolleyRequest = new HttpVolleyRequest<>(ForumDetailActivity.this);
        String baseURL = "https://api.study.example//mobile/forum/get";
        String requestURL = HttpParams.makeURL(
                baseURL, paramsTmp);
        // the full URL carries the api token, so only the base URL is logged
        Logger.d(TAG, "url======" + baseURL);
        httpVolleyRequest.HttpVolleyRequestGet(requestURL, BaseDataBean.class,
                new Response.Listener<BaseDataBean>() {

                    @Override
                    public void onResponse(BaseDataBean obj) {
                        // ret "0" means success. Any other ret sends the server's msg as code 3
                        // for a toast. A success with a null forum posts nothing, so the header
                        // stays unfilled.
                        if (obj.ret.equals("0")) {
                            if (obj.data.forum != null) {
                                Message msg = mHandler.obtainMessage();
                                msg.what = 5;
                                msg.obj = obj.data.forum;
                                mHandler.sendMessage(msg);
                            }
                        } else {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 3;
                            msg.obj = obj.msg;
                            mHandler.sendMessage(msg);
                        }
                    }
                }, null);
    }

    /**
     * This no-argument overload requests page 1 without changing isRefresh or the proxy page.
     * mHandler then handles the result according to whatever isRefresh already holds.
     */
    void onRefresh() {
        getList("1");
    }

    void init_view_content() {
        // Loading is shown from the start, and this activity is registered so taps on the empty
        // view reach OnRetryClick.
        loadingHelper = new LoadingHelper(this, findViewById(R.id.loading_prompt_linear), findViewById(R.id.loading_empty_prompt_linear));
        loadingHelper.ShowLoading();
        loadingHelper.SetListener(this);

        forum_feedback_list = (PullToRefreshListView) findViewById(R.id.forum_detail_list);

        rViewLoadMoreProxy = new RefreshViewLoadMoreProxy(forum_feedback_list,
                1);
        rViewLoadMoreProxy.setOnLoadDataActionListener(this);
        // The proxy's page counter starts at PAGE (1). onRefresh, onLoadMore and the failure paths
        // later change it.
        rViewLoadMoreProxy.setmPage(PAGE);

        mAdapter = new ForumDetailCommentListAdapter(this, mList);
        forum_feedback_list.setAdapter(mAdapter);

        // At first only pull-down is allowed. Case 0 enables pull-up loading once a full page
        // arrives.
        forum_feedback_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    private void initView() {
        init_view_header();
        userId = "" + AppContext.getUnid();
        init_view_content();
        init_view_footer();
    }

    void init_view_footer() {}

    /**
     * A returned page with fewer than PAGE_SIZE replies is taken to be the last one, so pull-up is
     * turned off.
     */
    private static final int PAGE_SIZE = 20;
    private static final int PAGE = 1;

    void listDelayRefreshComplete() {
        // Closes the pull header after 200 ms. The list's refresh state is cleared only here, on
        // every success and failure path.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                forum_feedback_list.onRefreshComplete();
            }
        }, 200);
    }

    /**
     * Every view update from a request goes through this handler. Returning false lets the
     * Handler's own handleMessage run too.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Example: a refresh that returns 20 replies clears mList, adds them and sets
                    // mode BOTH. A pull-up for page 2 that returns 7 appends them (27 in all) and
                    // switches back to PULL_FROM_START.
                    List<ForumCommentBean> lists = (List<ForumCommentBean>) msg.obj;
                    if (isRefresh) {
                        mList.clear();
                    }
                    mList.addAll(lists);
                    forum_feedback_list.setMode(lists.size() < PAGE_SIZE ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    rViewLoadMoreProxy.loadDataActionComplete();
                    listDelayRefreshComplete();
                    // Only a refresh ends the loading state, and only an empty refresh page shows
                    // the empty view. Clearing isRefresh here makes later pages append.
                    if (isRefresh) {
                        isRefresh = false;
                        loadingHelper.HideLoading(View.GONE);
                        if (lists.isEmpty()) loadingHelper.ShowEmptyData();
                    }
                    break;
                case 1:
                    // If a load-more fails, the page counter is stepped back, so the next pull-up
                    // asks for the same page again. Example: page 3 fails, the counter returns to
                    // 2, and the next load-more requests 3.
                    if (isRefresh) {
                        loadingHelper.HideLoading(View.GONE);
                        loadingHelper.ShowEmptyData();
                    } else {
                        rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() - 1);
                    }
                    listDelayRefreshComplete();
                    break;
                case 2:
                    // Resets to refresh state and page 1, reloads the replies, then toasts the
                    // text carried in msg.obj.
                    initRefresh();
                    getList("1");
                    ToastUtil.showMessage(ForumDetailActivity.this, (String) msg.obj);
                    break;
                case 3:
                    ToastUtil.showMessage(ForumDetailActivity.this, (String) msg.obj);
                    break;
                case 5: {
                    ForumBean item = (ForumBean) msg.obj;
                    bbs_detail_name.setText(item.userName);
                    bbs_detail_date.setText(StringUtils.friendly_time(item.date));
                    bbs_detail_type.setText(item.typeName);
                    if (!StringUtils.isEmpty(item.colors)) {
                        // The color string is uppercased before parsing, so "#ff8800" is parsed as
                        // "#FF8800". An empty value keeps the layout's background.
                        int color = Color.parseColor(item.colors.toUpperCase());
                        bbs_detail_type.setBackgroundColor(color);
                    }

                    // The post body is HTML and is rendered in compact mode.
                    bbs_detail_content.setText(Html.fromHtml(item.content, Html.FROM_HTML_MODE_COMPACT));
                    bbs_detail_praise_text.setText(item.favCount);

                    // An empty praise value or "0" means the post is not yet praised. The post id
                    // is stored as the view tag for praiseBbs. The tap handler is attached only
                    // when getUnid() is not 0.
                    if (StringUtils.isEmpty(item.praise) || item.praise.equals("0")) {
                        bbs_detail_praise_img.setImageResource(R.mipmap.shop_praise_count);
                        bbs_detail_praise_img.setTag(item.id);
                        if (AppContext.getUnid() != 0) {
                            bbs_detail_praise_img.setOnClickListener(view -> praiseBbs(view));
                        }
                    }else {
                        // An already-praised post gets the filled icon and no click handler.
                        bbs_detail_praise_img.setImageResource(R.mipmap.shop_praise);
                    }

                    bbs_detail_comment_text.setText(item.itemCount);

                    String userFace = item.userFace;
                    bbs_detail_userface.setRoundImageUrl(userFace, R.mipmap.avatar_default);

                    // Attachments replace imgList and show the 3-column grid. With no attachments
                    // the grid is hidden.
                    if (item.annexs != null && !item.annexs.isEmpty()) {
                        imgList.clear();
                        imgList.addAll(item.annexs);
                        if (mAlbumAdapter != null) {
                            mAlbumAdapter.notifyDataSetChanged();
                        }

                        forum_detail_album_rv.setVisibility(View.VISIBLE);
                    } else {
                        forum_detail_album_rv.setVisibility(View.GONE);
                    }
                }
                break;
                default:
                    break;
            }
            return false;
        }
    });


    // 获取主数据
    private void getList(String page) {
        // Posts the page number as text along with forumId. A reply or an error is turned into
        // Message code 0 or 1, and transport errors go to errorListenerList.
        HashMap<String, String> paramsTmp = HttpParams
                .getRequestNetHashMap(this);
        paramsTmp.put("page", page);
        paramsTmp.put("forumId", forumId);
        HttpVolleyRequest<BaseListBean<ForumCommentBean>> httpVolleyRequest = new HttpVolleyRequest<>(
                ForumDetailActivity.this);
        httpVolleyRequest.HttpVolleyRequestPost(
                "https://api.study.example//mobile/forumItem/index", paramsTmp,
                BaseListBean.class, ForumCommentBean.class,
                new Response.Listener<BaseListBean<ForumCommentBean>>() {

                    @Override
                    public void onResponse(
                            BaseListBean<ForumCommentBean> obj) {
                        if (obj.ret.equals("0")) {
                            if (obj.data.list != null) {
                                Message msg = mHandler.obtainMessage();
                                msg.what = 0;
                                msg.obj = obj.data.list;
                                mHandler.sendMessage(msg);
                            } else {
                                // A success with no list is treated as an empty page, so loading
                                // still ends and a refresh shows the empty view.
                                Message msg = mHandler.obtainMessage();
                                msg.what = 0;
                                msg.obj = new ArrayList<ForumCommentBean>();
                                mHandler.sendMessage(msg);
                            }
                        } else {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            msg.obj = obj.msg;
                            mHandler.sendMessage(msg);
                        }
                    }
                }, errorListenerList());
    }

    /**
     * Returns to the first-load state: replace mode, pull-down only, loading shown, page counter
     * at 1.
     */
    private void initRefresh() {
        isRefresh = true;
        forum_feedback_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        loadingHelper.ShowLoading();
        rViewLoadMoreProxy.setmPage(PAGE);
    }

    // 点赞事件
    void praiseBbs(View view) {
        HashMap<String, String> paramsTmp = HttpParams.getRequestNetHashMap(ForumDetailActivity.this);
        // Relies on the tag set in case 5 of mHandler holding the post id as a String.
        paramsTmp.put("id", (String) view.getTag());
        paramsTmp.put("unid", "" + AppContext.getUnid());
        paramsTmp.put("userId", "" + AppContext.getUnid());
        // The device model string is sent as pcode, alongside the user id and apiToken.
        paramsTmp.put("pcode", Build.MODEL);
        paramsTmp.put("apiToken", AppContext.getApiToken());
        HttpVolleyRequest<BaseDataBean> httpVolleyRequest = new HttpVolleyRequest<>(ForumDetailActivity.this);
        String requestURL = "https://api.study.example//mobile/forum/click";
        Logger.d(TAG, requestURL);
        httpVolleyRequest.HttpVolleyRequestPost(requestURL, paramsTmp, BaseDataBean.class,
                new Response.Listener<BaseDataBean>() {
                    @Override
                    public void onResponse(BaseDataBean baseBean) {
                        // Only a failure is reported. Success changes neither the icon nor the
                        // count on screen.
                        if (!"0".equals(baseBean.ret)) {
                            ToastUtil.showMessage(ForumDetailActivity.this, baseBean.msg);
                        }
                    }
                }, null);
    }

    /**
     * Handles transport failures of getList in the same way as code 1 in mHandler.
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
                listDelayRefreshComplete();
            }
        };
    }

    @Override
    public void OnRetryClick() {
        // Resets to page 1 and reloads only the reply list, not the post header.
        isRefresh = true;
        rViewLoadMoreProxy.setmPage(PAGE);
        loadingHelper.ShowLoading();
        if (NetUtil.isConnect(this)) {
            getList("1");
        } else {
            loadingHelper.HideLoading(View.GONE);
            loadingHelper.ShowEmptyData();
        }
    }

    @Override
    public void onRefresh(int lastVisibleIndex, int pageSize) {
        // A pull-down always restarts at page 1. When offline it only closes the header and keeps
        // the list.
        isRefresh = true;
        if (NetUtil.isConnect(this)) {
            rViewLoadMoreProxy.setmPage(PAGE);
            getList(String.valueOf(rViewLoadMoreProxy.getPage()));
        } else {
            listDelayRefreshComplete();
        }
    }

    @Override
    public void onLoadMore(int lastVisibleIndex, int pageSize) {
        // The counter is raised before the request, and the failure paths lower it again. When
        // offline the counter is left unchanged.
        isRefresh = false;
        if (NetUtil.isConnect(this)) {
            rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage() + 1);
            getList(String.valueOf(rViewLoadMoreProxy.getPage()));
        } else {
            listDelayRefreshComplete();
        }
    }
}
