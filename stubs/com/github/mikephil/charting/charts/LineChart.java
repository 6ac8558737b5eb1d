// Stand-in for MPAndroidChart (not served here): a View that holds a LineData with its axes, legend and description, and draws the lines; taps highlight a point, drag and pinch pan and zoom along x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Locale;

/**
 * Extends View directly, whereas MPAndroidChart's LineChart descends from BarLineChartBase and
 * Chart, which extend ViewGroup.
 */
public class LineChart extends View {

    /**
     * The text shown when there is no data is fixed here, while MPAndroidChart shows "No chart
     * data available." by default and lets setNoDataText change it.
     */
    private static final String NO_DATA_TEXT = "暂无图表数据";
    private static final float MAX_ZOOM = 10f;

    private LineData mData;
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    private boolean mDrawGridBackground;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mHighlightPerTapEnabled = true;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mDensity;

    /** Where the data is drawn and the value range it spans, as of the last onDraw. */
    private final RectF mContent = new RectF();
    private float mXMin, mXMax, mYMin, mYMax;
    /** Zoom along x (1 = all points in view) and how far the zoomed content is panned, in px. */
    private float mZoom = 1f;
    private float mPan;
    /** The highlighted point: data set index and entry index, or -1. */
    private int mHighlightSet = -1;
    private int mHighlightEntry = -1;

    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mHighlightPerTapEnabled) {
                    highlightNearest(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mDragEnabled && mZoom > 1f) {
                    mPan = clampPan(mPan + distanceX);
                    invalidate();
                }
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinch zoom here acts only along x and stops at tenfold, while MPAndroidChart by
                // default scales both x and y and sets no upper zoom limit unless one is
                // configured.
                float newZoom = Math.max(1f, Math.min(MAX_ZOOM, mZoom * detector.getScaleFactor()));
                float focus = detector.getFocusX() - mContent.left;
                // Keep the point under the fingers in place.
                mPan = clampPan((focus + mPan) * (newZoom / mZoom) - focus);
                mZoom = newZoom;
                mPan = clampPan(mPan);
                invalidate();
                return true;
            }
        });
    }

    public void setData(LineData data) {
        mData = data;
        mHighlightSet = -1;
        mHighlightEntry = -1;
        mZoom = 1f;
        mPan = 0f;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public void setDescription(Description description) {
        mDescription = description == null ? new Description() : description;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        if (mScaleEnabled) {
            mScaleDetector.onTouchEvent(event);
        }
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null && (mDragEnabled || mScaleEnabled)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private float clampPan(float pan) {
        float max = mContent.width() * (mZoom - 1f);
        return Math.max(0f, Math.min(max, pan));
    }

    private void highlightNearest(float x, float y) {
        if (mContent.isEmpty()) {
            return;
        }
        int bestSet = -1;
        int bestEntry = -1;
        float best = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = toPixelX(e.getX()) - x;
                float dy = toPixelY(e.getY()) - y;
                float d = dx * dx + dy * dy;
                if (d < best) {
                    best = d;
                    bestSet = s;
                    bestEntry = i;
                }
            }
        }
        if (bestSet == mHighlightSet && bestEntry == mHighlightEntry) {
            mHighlightSet = -1;
            mHighlightEntry = -1;
        } else {
            mHighlightSet = bestSet;
            mHighlightEntry = bestEntry;
        }
        invalidate();
    }

    // ---------------------------------------------------------------- drawing

    private float dp(float v) {
        return v * mDensity;
    }

    private float toPixelX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width() * mZoom - mPan;
    }

    private float toPixelY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    private static String formatNumber(float v) {
        if (v == Math.rint(v)) {
            return String.valueOf((long) v);
        }
        return String.format(Locale.US, "%.1f", v);
    }

    private float textHeight(float sizeDp) {
        mPaint.setTextSize(dp(sizeDp));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private String xLabel(float x) {
        IndexAxisValueFormatter f = mXAxis.getValueFormatter();
        return f != null ? f.getFormattedValue(x) : formatNumber(x);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mContent.setEmpty();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        computeRange();
        layoutContent();

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxes(canvas);
        drawXAxis(canvas);

        canvas.save();
        float maxRadius = dp(maxCircleRadius());
        canvas.clipRect(mContent.left - maxRadius, 0, mContent.right + maxRadius, getHeight());
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            drawDataSet(canvas, mData.getDataSetByIndex(s));
        }
        drawHighlight(canvas);
        canvas.restore();

        drawLegend(canvas);
        drawDescription(canvas);
    }

    private float maxCircleRadius() {
        float r = 0f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            r = Math.max(r, mData.getDataSetByIndex(s).getCircleRadius());
        }
        return r;
    }

    /** The value range: all x values, and y from 0 (or below) up to a top the y labels split evenly. */
    private void computeRange() {
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
        if (mXMax == mXMin) {
            mXMin -= 1f;
            mXMax += 1f;
        }
        // Here the y range always takes in 0 and its top is rounded so that exactly the axis label
        // count splits it into whole numbers, whereas MPAndroidChart by default leaves 10% space
        // beyond the data's minimum and maximum and picks rounded label intervals, treating the
        // label count only as a hint unless it is forced.
        mYMin = Math.min(0f, mData.getYMin());
        float top = mData.getYMax();
        int steps = mAxisLeft.getLabelCount() - 1;
        if (top <= mYMin) {
            top = mYMin + steps;
        }
        // Round the top up so that every y label is a whole number.
        float span = (float) Math.ceil((top - mYMin) / steps) * steps;
        mYMax = mYMin + Math.max(span, steps);
    }

    private boolean xLabelsAtTop() {
        XAxis.XAxisPosition p = mXAxis.getPosition();
        return p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED;
    }

    private boolean xLabelsAtBottom() {
        XAxis.XAxisPosition p = mXAxis.getPosition();
        return p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED;
    }

    private float yLabelWidth(YAxis axis) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        mPaint.setTextSize(dp(axis.getTextSize()));
        float w = 0f;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            w = Math.max(w, mPaint.measureText(formatNumber(yLabelValue(axis, i))));
        }
        return w + dp(6f);
    }

    private float yLabelValue(YAxis axis, int i) {
        return mYMin + (mYMax - mYMin) * i / (axis.getLabelCount() - 1);
    }

    private void layoutContent() {
        float radius = dp(maxCircleRadius());
        float valueText = 0f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            valueText = Math.max(valueText, textHeight(mData.getDataSetByIndex(s).getValueTextSize()));
        }
        float xText = mXAxis.isEnabled() ? textHeight(mXAxis.getTextSize()) + dp(4f) : 0f;
        float footer = 0f;
        if (mLegend.isEnabled()) {
            footer = Math.max(footer, textHeight(mLegend.getTextSize()));
        }
        if (mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            footer = Math.max(footer, textHeight(mDescription.getTextSize()));
        }
        float left = getPaddingLeft() + Math.max(yLabelWidth(mAxisLeft), radius) + dp(4f);
        float right = getWidth() - getPaddingRight() - Math.max(yLabelWidth(mAxisRight), radius) - dp(4f);
        float top = getPaddingTop() + dp(4f) + radius + valueText + (xLabelsAtTop() ? xText : 0f);
        float bottom = getHeight() - getPaddingBottom() - dp(4f) - (footer > 0 ? footer + dp(4f) : 0f)
                - (xLabelsAtBottom() ? xText : 0f);
        mContent.set(left, top, Math.max(left + 1f, right), Math.max(top + 1f, bottom));
        mPan = clampPan(mPan);
    }

    private void drawYAxes(Canvas canvas) {
        YAxis gridAxis = mAxisLeft.isEnabled() ? mAxisLeft : mAxisRight;
        mPaint.setStrokeWidth(1f);
        if (gridAxis.isEnabled() && gridAxis.isDrawGridLinesEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.rgb(220, 220, 220));
            for (int i = 0; i < gridAxis.getLabelCount(); i++) {
                float y = toPixelY(yLabelValue(gridAxis, i));
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float lineX = left ? mContent.left : mContent.right;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float half = textHeight(axis.getTextSize()) / 3f;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float v = yLabelValue(axis, i);
            canvas.drawText(formatNumber(v), left ? lineX - dp(4f) : lineX + dp(4f), toPixelY(v) + half, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        int count = mXAxis.getLabelCount();
        float step;
        if (mXAxis.isForceLabelsEnabled()) {
            step = (mXMax - mXMin) / (count - 1);
        } else {
            step = Math.max(1f, (float) Math.ceil((mXMax - mXMin) / (count - 1)));
        }
        float textH = textHeight(mXAxis.getTextSize());
        mPaint.setStrokeWidth(1f);
        for (float x = mXMin; x <= mXMax + step / 1000f; x += step) {
            float px = toPixelX(x);
            if (px < mContent.left - 1f || px > mContent.right + 1f) {
                continue;
            }
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.rgb(220, 220, 220));
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            String label = xLabel(x);
            XAxis.XAxisPosition p = mXAxis.getPosition();
            if (xLabelsAtBottom()) {
                canvas.drawText(label, px, mContent.bottom + dp(2f) + textH * 0.8f, mPaint);
            } else if (p == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                canvas.drawText(label, px, mContent.bottom - dp(2f), mPaint);
            }
            if (xLabelsAtTop()) {
                canvas.drawText(label, px, mContent.top - dp(2f), mPaint);
            } else if (p == XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawText(label, px, mContent.top + textH, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GRAY);
        float axisY = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE ? mContent.top : mContent.bottom;
        canvas.drawLine(mContent.left, axisY, mContent.right, axisY, mPaint);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        if (set.isDrawFilledEnabled()) {
            mPath.reset();
            mPath.moveTo(toPixelX(set.getEntryForIndex(0).getX()), mContent.bottom);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                mPath.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
            }
            mPath.lineTo(toPixelX(set.getEntryForIndex(n - 1).getX()), mContent.bottom);
            mPath.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(Math.max(0, Math.min(255, set.getFillAlpha())));
            canvas.drawPath(mPath, mPaint);
            mPaint.setAlpha(255);
        }

        mPath.reset();
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                mPath.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
            } else {
                mPath.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        canvas.drawPath(mPath, mPaint);
        mPaint.setStrokeWidth(1f);

        float radius = dp(set.getCircleRadius());
        float hole = dp(set.getCircleHoleRadius());
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            mPaint.setStyle(Paint.Style.FILL);
            if (radius > 0f) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, radius, mPaint);
                if (hole > 0f && hole < radius) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, hole, mPaint);
                }
            }
            // Every point's value is drawn here, while MPAndroidChart draws values only when the
            // data set has value drawing enabled and fewer entries than the chart's maximum
            // visible count (100 by default) are in view.
            mPaint.setColor(set.getValueTextColor());
            canvas.drawText(formatNumber(e.getY()), px, py - radius - dp(3f), mPaint);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlightSet < 0 || mHighlightSet >= mData.getDataSetCount()) {
            return;
        }
        ILineDataSet set = mData.getDataSetByIndex(mHighlightSet);
        if (mHighlightEntry < 0 || mHighlightEntry >= set.getEntryCount()) {
            return;
        }
        Entry e = set.getEntryForIndex(mHighlightEntry);
        float px = toPixelX(e.getX());
        float py = toPixelY(e.getY());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(set.getHighLightColor());
        canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
        canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
        mPaint.setStrokeWidth(1f);
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float textH = textHeight(mLegend.getTextSize());
        float baseline = getHeight() - getPaddingBottom() - dp(4f) - textH * 0.25f;
        float mid = baseline - textH * 0.3f;
        float formSize = dp(8f);
        float x = getPaddingLeft() + dp(4f);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            Legend.LegendForm form = mLegend.getForm();
            mPaint.setColor(set.getColor());
            switch (form) {
                case NONE:
                    break;
                case EMPTY:
                    x += formSize + dp(4f);
                    break;
                case LINE:
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(dp(Math.max(1f, set.getLineWidth())));
                    canvas.drawLine(x, mid, x + formSize * 2f, mid, mPaint);
                    mPaint.setStrokeWidth(1f);
                    x += formSize * 2f + dp(4f);
                    break;
                case CIRCLE:
                    mPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x + formSize / 2f, mid, formSize / 2f, mPaint);
                    x += formSize + dp(4f);
                    break;
                default:
                    mPaint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(x, mid - formSize / 2f, x + formSize, mid + formSize / 2f, mPaint);
                    x += formSize + dp(4f);
                    break;
            }
            String label = set.getLabel() == null ? "" : set.getLabel();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mLegend.getTextColor());
            mPaint.setTextSize(dp(mLegend.getTextSize()));
            mPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, x, baseline, mPaint);
            x += mPaint.measureText(label) + dp(12f);
        }
    }

    private void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || mDescription.getText().isEmpty()) {
            return;
        }
        float textH = textHeight(mDescription.getTextSize());
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mDescription.getTextColor());
        mPaint.setTextSize(dp(mDescription.getTextSize()));
        mPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(4f),
                getHeight() - getPaddingBottom() - dp(4f) - textH * 0.25f, mPaint);
    }
}
