/*
 * Routes the pull-down and pull-up gestures of a PullToRefreshListView to one listener, as refresh
 * and load-more calls carrying the first page and the stored page. The proxy itself never changes
 * the stored page.
 */
package com.alviria.study.utils;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 列表刷新代理：把 PullToRefreshListView 的下拉/上拉转成 刷新/加载更多 回调，并记录当前页码。
 * 页码由调用方维护：刷新前 setmPage(第一页)，加载更多前 setmPage(getPage() + 1)。
 */
public class RefreshViewLoadMoreProxy {

    static String TAG = "RefreshViewLoadMoreProxy";

    /**
     * 两个参数都是页码：first 为第一页，last 为当前已加载到的页（回调时页码还未改动）。
     */
    public interface OnLoadDataActionListener {
        void onRefresh(int first, int last);

        void onLoadMore(int first, int last);
    }

    private final PullToRefreshListView mListView;
    private final int mFirstPage;
    private int mPage;
    private OnLoadDataActionListener mListener;

    public RefreshViewLoadMoreProxy(PullToRefreshListView listView, int firstPage) {
        mListView = listView;
        mFirstPage = firstPage;
        mPage = firstPage;
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.d(TAG, "下拉刷新, 当前页:" + mPage);
                // Without a listener the refresh indicator is closed at once, so the list never
                // stays in its loading state.
                if (mListener == null) {
                    mListView.onRefreshComplete();
                    return;
                }
                mListener.onRefresh(mFirstPage, mPage);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.d(TAG, "上拉加载更多, 当前页:" + mPage);
                if (mListener == null) {
                    mListView.onRefreshComplete();
                    return;
                }
                // Example: with first page 1 and pages up to 3 loaded, this calls onLoadMore(1,
                // 3); the listener loads page 4, calls setmPage(4), then calls
                // loadDataActionComplete.
                mListener.onLoadMore(mFirstPage, mPage);
            }
        });
    }

    public void setOnLoadDataActionListener(OnLoadDataActionListener listener) {
        mListener = listener;
    }

    public void setmPage(int page) {
        mPage = page;
    }

    public int getPage() {
        return mPage;
    }

    /**
     * 数据加载完毕，结束列表的刷新状态
     */
    public void loadDataActionComplete() {
        // Call this after each onRefresh or onLoadMore is handled; otherwise the header or footer
        // keeps spinning.
        mListView.onRefreshComplete();
    }
}
