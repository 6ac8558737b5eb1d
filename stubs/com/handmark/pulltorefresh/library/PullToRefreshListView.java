// Stand-in for Android-PullToRefresh (not served here): a ListView filling the layout, with a text row at its top for pull-down refresh and one at its bottom for pull-up load-more.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The indicator rows are the ListView's header and footer, so the list's positions count the
 * header: the adapter's item i is at position i + 1 in item clicks. Both rows are not selectable
 * and stay zero-high while no pull is going on.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private TextView mHeaderText;
    private TextView mFooterText;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        mHeaderText = newIndicator(context);
        mFooterText = newIndicator(context);
        listView.addHeaderView(wrap(context, mHeaderText), null, false);
        listView.addFooterView(wrap(context, mFooterText), null, false);
        return listView;
    }

    private static TextView newIndicator(Context context) {
        TextView tv = new TextView(context);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        tv.setVisibility(View.GONE);
        return tv;
    }

    /** A wrapper keeps the row's place in the list while the text inside it is gone. */
    private static View wrap(Context context, TextView tv) {
        FrameLayout frame = new FrameLayout(context);
        frame.addView(tv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return frame;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        if (list.getAdapter() == null || list.getAdapter().isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        // The first item row (the zero-high header may be scrolled off) must be fully in view.
        int firstItem = list.getHeaderViewsCount();
        if (list.getFirstVisiblePosition() > firstItem) {
            return false;
        }
        View first = list.getChildAt(firstItem - list.getFirstVisiblePosition());
        return first == null || first.getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        if (list.getAdapter() == null || list.getAdapter().isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        // The last item row (the zero-high footer may not be laid out) must be fully in view.
        int lastItem = list.getCount() - 1 - list.getFooterViewsCount();
        if (list.getLastVisiblePosition() < lastItem) {
            return false;
        }
        View last = list.getChildAt(lastItem - list.getFirstVisiblePosition());
        return last == null || last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }

    @Override
    protected void onPullStateChanged(boolean fromStart, int state) {
        TextView tv = fromStart ? mHeaderText : mFooterText;
        switch (state) {
            case STATE_PULLING:
                tv.setText(fromStart ? "下拉刷新" : "上拉加载更多");
                break;
            case STATE_RELEASE_TO_REFRESH:
                tv.setText(fromStart ? "松开刷新" : "松开加载更多");
                break;
            case STATE_REFRESHING:
                tv.setText(fromStart ? "正在刷新..." : "正在加载...");
                break;
            default:
                tv.setVisibility(View.GONE);
                return;
        }
        tv.setVisibility(View.VISIBLE);
        if (!fromStart && state == STATE_REFRESHING) {
            // The list is at its end: scroll the loading row just shown into view.
            final ListView list = getRefreshableView();
            list.post(new Runnable() {
                @Override
                public void run() {
                    list.scrollListBy(mFooterText.getHeight());
                }
            });
        }
    }
}
