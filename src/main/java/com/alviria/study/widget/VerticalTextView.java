/*
 * Draws its own string down the view, one character per row, in black monospace. It draws on top
 * of whatever AppCompatTextView draws from its own text.
 */
package com.alviria.study.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
    private Paint paint;
    private String text = "Vertical Text";

    public VerticalTextView(Context context) {
        super(context);
        init();
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.MONOSPACE);
    }

    /**
     * Takes a String and only updates the text that onDraw paints, then asks for a redraw.
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each row advances by the paint's text size, plus a fixed offset of 10. With a size of
        // 12, the baselines are at 22, 34 and 46. Each character starts at the view's horizontal
        // midpoint.
        float y = paint.getTextSize();
        float x = getWidth() / 2.0f;
        for (int i = 0; i < text.length(); i++) {
            canvas.drawText(String.valueOf(text.charAt(i)), x, y * (i + 1) + 5 * 2, paint);
        }
    }
}
