/*
 * Draws a tick mark as one anti-aliased stroke. The paint is set up once in the constructor. Each
 * onDraw rebuilds the path inside the largest centred square that fits the padded area, so the
 * mark keeps its shape at any aspect ratio.
 */
package com.alviria.study.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 成功提示里的对勾：在控件中间画一个绿色的 √。
 */
public class SuccessTickView extends View {
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SuccessTickView(Context context) {
        this(context, null);
    }

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        tickPaint.setColor(0xFFA5DC86);
        tickPaint.setStyle(Paint.Style.STROKE);
        // The stroke width scales with screen density, so it is 4 dp. Round caps and joins soften
        // both ends and the corner.
        tickPaint.setStrokeWidth(4 * density);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The square's side is the smaller padded dimension. For example, a 100 × 60 padded area
        // gives size 60 and an extra left offset of (100 − 60) / 2 = 20.
        float size = Math.min(w, h);
        float left = getPaddingLeft() + (w - size) / 2f;
        float top = getPaddingTop() + (h - size) / 2f;
        path.reset();
        // The points are fractions of the square. With size 60 they become (12, 33), (25.2, 45)
        // and (48, 18) relative to the square's corner.
        path.moveTo(left + size * 0.2f, top + size * 0.55f);
        path.lineTo(left + size * 0.42f, top + size * 0.75f);
        path.lineTo(left + size * 0.8f, top + size * 0.3f);
        canvas.drawPath(path, tickPaint);
    }
}
