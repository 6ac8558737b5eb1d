// Stand-in for Android-PullToRefresh (not served here): a LinearLayout that holds one scrolling view and turns a pull at its start or end into a refresh callback.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pulls start a refresh. */
    public static enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Called when a pull from the start (down) or from the end (up) is released far enough. */
    public static interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected static final int STATE_RESET = 0;
    protected static final int STATE_PULLING = 1;
    protected static final int STATE_RELEASE_TO_REFRESH = 2;
    protected static final int STATE_REFRESHING = 3;

    /** How far (dp) a pull must go before letting go starts a refresh. */
    static final int PULL_THRESHOLD_DP = 60;

    private final T mRefreshableView;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener;

    private final int mTouchSlop;
    private final int mPullThreshold;
    private float mInitialY;
    private boolean mBeingDragged;
    private boolean mPullFromStart;
    private boolean mRefreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullThreshold = Math.round(PULL_THRESHOLD_DP * context.getResources().getDisplayMetrics().density);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The scrolling view this layout wraps. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the wrapped view shows its very first row, so a downward pull may begin. */
    protected abstract boolean isReadyForPullStart();

    /** True when the wrapped view shows its very last row, so an upward pull may begin. */
    protected abstract boolean isReadyForPullEnd();

    /** Shows what a pull at the start or end is doing; state is one of the STATE_ values. */
    protected abstract void onPullStateChanged(boolean fromStart, int state);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        if (mode == null) {
            mode = Mode.PULL_FROM_START;
        }
        mMode = mode;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    /** Ends the refresh in progress and hides its indicator, so the next pull can start one. */
    public final void onRefreshComplete() {
        if (mRefreshing) {
            mRefreshing = false;
            onPullStateChanged(mPullFromStart, STATE_RESET);
        }
    }

    /** Starts a pull-down refresh from code, as if the user had pulled down and let go. */
    public final void setRefreshing() {
        if (mRefreshing || mMode == Mode.DISABLED || mMode == Mode.PULL_FROM_END) {
            return;
        }
        startRefreshing(true);
    }

    private void startRefreshing(boolean fromStart) {
        mRefreshing = true;
        mPullFromStart = fromStart;
        onPullStateChanged(fromStart, STATE_REFRESHING);
        if (mOnRefreshListener != null) {
            if (fromStart) {
                mOnRefreshListener.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    private boolean isPullEnabled() {
        return !mRefreshing && (mMode.permitsPullFromStart() || mMode.permitsPullFromEnd());
    }

    /** Begins a drag once the finger has moved past the slop in a direction the mode and the list allow. */
    private boolean checkStartDrag(float y) {
        float dy = y - mInitialY;
        if (Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        if (dy > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
            mPullFromStart = true;
        } else if (dy < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
            mPullFromStart = false;
        } else {
            return false;
        }
        mBeingDragged = true;
        onPullStateChanged(mPullFromStart, STATE_PULLING);
        return true;
    }

    private int pullDistance(float y) {
        float dy = y - mInitialY;
        return Math.round(mPullFromStart ? dy : -dy);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isPullEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    checkStartDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isPullEnabled() && !mBeingDragged) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when the wrapped view did not take the touch (e.g. it is empty).
                mInitialY = ev.getY();
                mBeingDragged = false;
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    checkStartDrag(ev.getY());
                    return true;
                }
                onPullStateChanged(mPullFromStart,
                        pullDistance(ev.getY()) >= mPullThreshold ? STATE_RELEASE_TO_REFRESH : STATE_PULLING);
                return true;
            case MotionEvent.ACTION_UP:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    if (pullDistance(ev.getY()) >= mPullThreshold) {
                        startRefreshing(mPullFromStart);
                    } else {
                        onPullStateChanged(mPullFromStart, STATE_RESET);
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    onPullStateChanged(mPullFromStart, STATE_RESET);
                    return true;
                }
                return false;
            default:
                return mBeingDragged;
        }
    }
}
