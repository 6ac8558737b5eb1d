/*
 * Shows one adapter item at a time as the only child. showCurrent clamps mCurrent and asks the
 * adapter for that view, offering the current child for reuse. It swaps the child in when a
 * different one comes back and updates the indicator. Swipes and the auto-play runnable both
 * change pages through setSelection. A data-set observer reruns showCurrent on adapter changes.
 * The auto-play callback lives on a main-looper handler that touch, attach and detach pause or
 * resume.
 */
package com.alviria.study.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.alviria.study.R;

/**
 * 横向翻页的广告条：一次只显示适配器的一项。
 * 左右滑动翻页，轻点触发 OnItemClickListener；startAutoFlowTimer() 之后每 timeSpan 毫秒自动翻到下一页。
 * 适配器可以很大（循环），mSideBuffer 是实际图片张数，指示器按 position % mSideBuffer 显示。
 */
public class ViewFlow extends AdapterView<Adapter> {
    static String TAG = "ViewFlow";

    private Adapter mAdapter;
    private DataSetObserver mDataSetObserver;
    private View mCurrentView;
    private int mCurrent = 0;

    private CircleFlowIndicator mIndicator;
    private String[] mTitles;
    /**
     * This is the number of distinct pages. When positive, positions are reduced modulo it for
     * titles and the indicator.
     */
    private int mSideBuffer;

    private long timeSpan = 3000;
    private boolean autoFlow = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable flowRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mAdapter.getCount() > 0) {
                // Auto-play wraps from the last position to 0. The runnable re-posts itself, so it
                // runs until it is removed from the handler.
                int next = mCurrent + 1 < mAdapter.getCount() ? mCurrent + 1 : 0;
                setSelection(next);
            }
            handler.postDelayed(this, timeSpan);
        }
    };

    private float mDownX;
    private final int mTouchSlop;

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewFlow);
        mSideBuffer = a.getInt(R.styleable.ViewFlow_sidebuffer, 0);
        a.recycle();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        // The old child came from the old adapter, so it must not be offered to the new adapter
        // for reuse.
        removeAllViewsInLayout();
        mCurrentView = null;
        mCurrent = 0;
        if (mAdapter != null) {
            mDataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    showCurrent();
                }

                @Override
                public void onInvalidated() {
                    showCurrent();
                }
            };
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        showCurrent();
    }

    @Override
    public View getSelectedView() {
        return mCurrentView;
    }

    @Override
    public void setSelection(int position) {
        mCurrent = position;
        showCurrent();
    }

    public void setFlowIndicator(CircleFlowIndicator flowIndicator) {
        mIndicator = flowIndicator;
        updateIndicator();
    }

    /**
     * 每页的标题，作为页面的说明文字；可以为 null
     */
    public void setTitles(String[] titles) {
        mTitles = titles;
        showCurrent();
    }

    /**
     * 实际图片张数
     */
    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = sideBuffer;
        updateIndicator();
    }

    /**
     * 自动翻页间隔（毫秒）
     */
    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    /**
     * 启动自动播放
     */
    public void startAutoFlowTimer() {
        autoFlow = true;
        handler.removeCallbacks(flowRunnable);
        handler.postDelayed(flowRunnable, timeSpan);
    }

    /**
     * 取适配器的第 mCurrent 项显示出来
     */
    private void showCurrent() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (count == 0) {
            removeAllViewsInLayout();
            mCurrentView = null;
            requestLayout();
            updateIndicator();
            return;
        }
        // Positions are clamped, not wrapped. Swiping right on page 0 stays on 0, and swiping left
        // on the last page stays there.
        if (mCurrent < 0) {
            mCurrent = 0;
        } else if (mCurrent >= count) {
            mCurrent = count - 1;
        }
        // The adapter may return the same view, rebound. Only a different view replaces the child.
        View child = mAdapter.getView(mCurrent, mCurrentView, this);
        if (child != mCurrentView) {
            removeAllViewsInLayout();
            LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, lp, true);
            mCurrentView = child;
        }
        if (mTitles != null && mTitles.length > 0) {
            // Titles cycle with the real position. For example, 3 titles with side buffer 5 at
            // position 12 give 12 % 5 = 2, so title 2.
            child.setContentDescription(mTitles[realPosition() % mTitles.length]);
        }
        requestLayout();
        invalidate();
        updateIndicator();
    }

    private int realPosition() {
        return mSideBuffer > 0 ? mCurrent % mSideBuffer : mCurrent;
    }

    private void updateIndicator() {
        if (mIndicator == null) {
            return;
        }
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        // The indicator shows at most mSideBuffer dots. For example, a 1000-item adapter with side
        // buffer 4 at position 9 shows dot 1 of 4.
        if (count > 0 && mSideBuffer > 0) {
            count = Math.min(count, mSideBuffer);
        }
        mIndicator.onSwitched(count == 0 ? 0 : realPosition() % count, count);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerW = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        // When the height isn't fixed, the child is measured at the padded width with unlimited
        // height. The view then takes that height plus padding, capped by any AT_MOST limit.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // 高度不固定时按当前页的高度
            int childH = 0;
            if (mCurrentView != null) {
                mCurrentView.measure(MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                childH = mCurrentView.getMeasuredHeight();
            }
            int wanted = childH + getPaddingTop() + getPaddingBottom();
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
        // The child is measured again with exact sizes so it fills the final padded area.
        if (mCurrentView != null) {
            int innerH = Math.max(0, height - getPaddingTop() - getPaddingBottom());
            mCurrentView.measure(MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerH, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mCurrentView != null) {
            mCurrentView.layout(getPaddingLeft(), getPaddingTop(),
                    right - left - getPaddingRight(), bottom - top - getPaddingBottom());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With nothing to show, touches get the default handling and auto-play isn't paused.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                // 手指按住时暂停自动播放
                handler.removeCallbacks(flowRunnable);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = event.getX() - mDownX;
                // The threshold is the larger of twice the touch slop and a sixth of the width.
                // For example, width 1080 with slop 24 gives max(48, 180) = 180 px. A shorter move
                // counts as a tap on ACTION_UP, but not on cancel.
                int threshold = Math.max(mTouchSlop * 2, getWidth() / 6);
                if (dx < -threshold) {
                    setSelection(mCurrent + 1);
                } else if (dx > threshold) {
                    setSelection(mCurrent - 1);
                } else if (event.getAction() == MotionEvent.ACTION_UP && mCurrentView != null) {
                    performItemClick(mCurrentView, mCurrent, mAdapter.getItemId(mCurrent));
                }
                // Auto-play resumes a full interval after the finger lifts, so a swipe isn't
                // followed at once by an automatic flip.
                if (autoFlow) {
                    handler.postDelayed(flowRunnable, timeSpan);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the callback, so reattaching re-posts it. Removing first avoids a
        // double post.
        if (autoFlow) {
            handler.removeCallbacks(flowRunnable);
            handler.postDelayed(flowRunnable, timeSpan);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(flowRunnable);
        super.onDetachedFromWindow();
    }
}
