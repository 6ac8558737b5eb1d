/*
 * Indeterminate spinner view. onMeasure asks for room for the circle, onSizeChanged fits a square
 * arc rectangle into the padded area, and onDraw paints the full rim and a 270-degree bar whose
 * start angle advances with elapsed time. The animation drives itself: each frame schedules the
 * next while the view is shown, and becoming visible resets the clock.
 */
package com.alviria.study.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.alviria.study.R;

/**
 * 转圈的加载进度：底圈（rimColor）上一段圆弧（barColor）不停旋转。
 * 属性：matProg_barColor、matProg_barWidth、matProg_rimColor、matProg_rimWidth、
 * matProg_circleRadius、matProg_fillRadius（铺满控件）、matProg_spinSpeed（每秒转的圈数）。
 */
public class ProgressWheel extends View {
    private static final float ARC_LENGTH = 270f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    private float circleRadius;
    private boolean fillRadius;
    private float spinSpeed;
    private float barWidth;
    private long lastTime = 0;
    private float angle = 0f;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
        barPaint.setColor(a.getColor(R.styleable.ProgressWheel_matProg_barColor, 0xAA000000));
        // Defaults are in dp scaled by display density, so 4 becomes 8 px at density 2.
        barWidth = a.getDimension(R.styleable.ProgressWheel_matProg_barWidth, 4 * density);
        rimPaint.setColor(a.getColor(R.styleable.ProgressWheel_matProg_rimColor, 0x00FFFFFF));
        rimPaint.setStrokeWidth(a.getDimension(R.styleable.ProgressWheel_matProg_rimWidth, 4 * density));
        circleRadius = a.getDimension(R.styleable.ProgressWheel_matProg_circleRadius, 28 * density);
        fillRadius = a.getBoolean(R.styleable.ProgressWheel_matProg_fillRadius, false);
        spinSpeed = a.getFloat(R.styleable.ProgressWheel_matProg_spinSpeed, 0.75f);
        a.recycle();

        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        rimPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The requested side is the diameter plus one bar width, leaving half a stroke beyond the
        // circle on each side, plus the horizontal padding.
        int size = (int) (2 * circleRadius + barWidth) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inner = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        // Example: a 100x100 view with no padding at density 2 has barWidth 8 and circleRadius 56,
        // so radius = min(56, (100 - 8) / 2) = 46 and the stroke fits. With fillRadius, 46 is used
        // whatever circleRadius is.
        float radius = fillRadius ? (inner - barWidth) / 2f : Math.min(circleRadius, (inner - barWidth) / 2f);
        float cx = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        circleBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(circleBounds, 0, 360, false, rimPaint);
        long now = SystemClock.uptimeMillis();
        if (lastTime != 0) {
            // The angle grows with elapsed time, not frame count: 16 ms at spinSpeed 0.75 adds 16
            // × 0.75 × 360 / 1000 = 4.32 degrees, and the modulo keeps the angle in [0, 360). The
            // first frame only records the time.
            angle = (angle + (now - lastTime) * spinSpeed * 360f / 1000f) % 360f;
        }
        lastTime = now;
        // drawArc measures angles from three o'clock, so subtracting 90 puts the arc's start at
        // twelve when angle is 0.
        canvas.drawArc(circleBounds, angle - 90, ARC_LENGTH, false, barPaint);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // Restarting the clock here keeps the time spent hidden from turning into one large
            // jump.
            lastTime = SystemClock.uptimeMillis();
        }
    }
}
