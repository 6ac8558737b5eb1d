/*
 * Draws page dots for a pager. The constructor reads colours, fill or stroke styles, radii,
 * spacing, centring and fade delay from attributes. The pager then calls onSwitched with the page
 * and the page count. onSwitched stores both, re-measures only when the count changed, redraws,
 * and can restart a fade-out. onDraw paints the inactive dots first and the active dot last.
 */
package com.alviria.study.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alviria.study.R;

/**
 * ViewFlow 的圆点指示器：每页一个圆点，当前页用 activeColor 画。
 * ViewFlow 每次换页调用 onSwitched(当前页, 总页数)。
 * activeType / inactiveType：0 空心，1 实心。fadeOut（毫秒）大于 0 时，换页后过这么久淡出。
 */
public class CircleFlowIndicator extends View {
    public static final int STYLE_STROKE = 0;
    public static final int STYLE_FILL = 1;

    private final Paint mPaintActive = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintInactive = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private float activeRadius;
    private float circleSeparation;
    private boolean centered;
    private int fadeOut;

    private int mCount = 0;
    private int mCurrent = 0;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicator);
        int activeColor = a.getColor(R.styleable.CircleFlowIndicator_activeColor, 0xFFFFFFFF);
        int inactiveColor = a.getColor(R.styleable.CircleFlowIndicator_inactiveColor, 0x88FFFFFF);
        int activeType = a.getInt(R.styleable.CircleFlowIndicator_activeType, STYLE_FILL);
        int inactiveType = a.getInt(R.styleable.CircleFlowIndicator_inactiveType, STYLE_STROKE);
        radius = a.getDimension(R.styleable.CircleFlowIndicator_radius, 4 * density);
        // The active radius defaults to the inactive one. The default spacing is the larger
        // diameter plus 6 dp. For example, 8 px radii at density 2 give 16 + 12 = 28 px between
        // centres.
        activeRadius = a.getDimension(R.styleable.CircleFlowIndicator_activeRadius, radius);
        circleSeparation = a.getDimension(R.styleable.CircleFlowIndicator_circleSeparation,
                2 * Math.max(radius, activeRadius) + 6 * density);
        centered = a.getBoolean(R.styleable.CircleFlowIndicator_centered, true);
        fadeOut = a.getInt(R.styleable.CircleFlowIndicator_fadeOut, 0);
        a.recycle();

        mPaintActive.setColor(activeColor);
        // Any value other than 0 fills the active dot. The inactive dot is filled only for exactly
        // 1. The 1 dp stroke width only shows on stroked dots.
        mPaintActive.setStyle(activeType == STYLE_STROKE ? Paint.Style.STROKE : Paint.Style.FILL);
        mPaintInactive.setColor(inactiveColor);
        mPaintInactive.setStyle(inactiveType == STYLE_FILL ? Paint.Style.FILL : Paint.Style.STROKE);
        mPaintInactive.setStrokeWidth(density);
        mPaintActive.setStrokeWidth(density);
    }

    /**
     * 换页时由 ViewFlow 调用
     *
     * @param current 当前页（0 开始）
     * @param count   总页数
     */
    public void onSwitched(int current, int count) {
        boolean countChanged = count != mCount;
        mCount = count;
        mCurrent = current;
        // The measured width depends on the count, so a new count needs layout. A new page only
        // needs a redraw.
        if (countChanged) {
            requestLayout();
        }
        invalidate();
        if (fadeOut > 0) {
            // Cancelling the fade and restoring full opacity shows the dots again on every page
            // change before the delayed 300 ms fade restarts.
            animate().cancel();
            setAlpha(1f);
            animate().alpha(0f).setStartDelay(fadeOut).setDuration(300).start();
        }
    }

    private float maxRadius() {
        return Math.max(radius, activeRadius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spans from the first centre to the last, plus one largest diameter and 2 px of
        // slack. For example, 5 dots at 28 px spacing with an 8 px radius give ceil(112 + 16 + 2)
        // = 130 plus padding. With no pages the span term clamps to 0.
        int w = getPaddingLeft() + getPaddingRight()
                + (int) Math.ceil(Math.max(0, mCount - 1) * circleSeparation + 2 * maxRadius() + 2);
        int h = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(2 * maxRadius() + 2);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 0) {
            return;
        }
        // left is the x of the first centre. When centred, the whole span is centred in the padded
        // width. Otherwise the first centre sits one largest radius plus 1 px inside the left
        // padding.
        float span = (mCount - 1) * circleSeparation;
        float left;
        if (centered) {
            left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - span) / 2f;
        } else {
            left = getPaddingLeft() + maxRadius() + 1;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mCount; i++) {
            if (i != mCurrent) {
                canvas.drawCircle(left + i * circleSeparation, cy, radius, mPaintInactive);
            }
        }
        // The loop skipped the current slot, so only the active dot appears there, at its own
        // radius.
        canvas.drawCircle(left + mCurrent * circleSeparation, cy, activeRadius, mPaintActive);
    }
}
