/*
 * A ScrollView that passes each scroll change to an optional listener, and reports an idle event
 * when the finger is lifted after the view has scrolled. The flag mScrollChangedSinceLastIdle
 * links the two methods: onScrollChanged sets it and onTouchEvent clears it. Fading edges are
 * turned off.
 */
package com.alviria.study.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

// 可以检测滚动状态的ScrollView
public class NotifyingScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        /* 滚动时调用 */
        void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);

        /* 当手指松开时，即滚动停止时调用 */
        void onScrollIdle();
    }

    private OnScrollChangedListener mOnScrollChangedListener;
    /**
     * Starts true, and nothing in this class changes it, so both fading edges are drawn with zero
     * strength.
     */
    private boolean mDisableEdgeEffects = true;
    private boolean mScrollChangedSinceLastIdle;

    public NotifyingScrollView(final Context context) {
        super(context);
    }

    public NotifyingScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public NotifyingScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The flag is set even when no listener is attached, so a listener added later still gets
        // the next idle event.
        mScrollChangedSinceLastIdle = true;
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangedListener(final OnScrollChangedListener listener) {
        this.mOnScrollChangedListener = listener;
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return mDisableEdgeEffects ? 0.0f : super.getTopFadingEdgeStrength();
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return mDisableEdgeEffects ? 0.0f : super.getBottomFadingEdgeStrength();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        boolean ret = super.onTouchEvent(ev);
        // The idle event fires when the finger lifts, not when a fling comes to rest. It is sent
        // at most once per run of scroll changes, and the flag is only cleared when a listener is
        // present.
        if (ev.getAction() == MotionEvent.ACTION_UP
                && mOnScrollChangedListener != null
                && mScrollChangedSinceLastIdle) {
            mScrollChangedSinceLastIdle = false;
            mOnScrollChangedListener.onScrollIdle();
        }
        return ret;
    }
}
