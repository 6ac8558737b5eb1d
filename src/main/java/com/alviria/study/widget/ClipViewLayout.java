/*
 * Lets the user frame an image in a centred square and export that region. setImageSrc decodes a
 * downsampled bitmap into a child ImageView drawn through mMatrix. An overlay child darkens
 * everything outside the frame. resetMatrix fits the image to cover the frame, and pan and pinch
 * gestures edit the same matrix. keepInFrame then shifts the image so the frame stays covered.
 * clip redraws the bitmap through that matrix into a frame-sized canvas and rescales the result.
 */
package com.alviria.study.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alviria.study.R;
import com.alviria.study.utils.Logger;

import java.io.InputStream;

/**
 * 头像裁剪控件：显示 setImageSrc 给的图片，上面盖一个居中的正方形裁剪框
 * （clipType 1 圆形框，2 方形框），框外变暗。单指拖动、双指缩放图片。
 * clip(w, h) 取出框内的图片并缩放成 w × h，失败返回 null。
 * 属性：clipBorderWidth 框线宽，mHorizontalPadding 框到左右边的距离。
 */
public class ClipViewLayout extends RelativeLayout {
    static String TAG = "ClipViewLayout";

    public static final int CLIP_CIRCLE = 1;
    public static final int CLIP_RECTANGLE = 2;

    private ImageView imageView;
    private ClipView clipView;
    private int clipType;
    private float clipBorderWidth;
    private float mHorizontalPadding;

    private Bitmap mBitmap;
    private final Matrix mMatrix = new Matrix();
    private boolean mNeedReset = false;
    private ScaleGestureDetector mScaleDetector;
    private float mLastX, mLastY;
    /**
     * This is the scale that just covers the frame. resetMatrix sets it, and pinch zoom never goes
     * below it.
     */
    private float mMinScale = 1f;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClipViewLayout);
        clipType = a.getInt(R.styleable.ClipViewLayout_clipType, CLIP_CIRCLE);
        clipBorderWidth = a.getDimension(R.styleable.ClipViewLayout_clipBorderWidth, 1 * density);
        mHorizontalPadding = a.getDimension(R.styleable.ClipViewLayout_mHorizontalPadding, 30 * density);
        a.recycle();

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        clipView = new ClipView(context);
        addView(clipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = detector.getScaleFactor();
                float current = currentScale();
                // The factor is clamped so the total scale stays at or above the minimum. For
                // example, at scale 1.2 with a minimum of 1.0, a factor of 0.5 becomes 1.0 / 1.2 ≈
                // 0.83.
                if (current * scale < mMinScale) {
                    scale = mMinScale / current;
                }
                mMatrix.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());
                // Scaling about the fingers' focus can expose an edge, so the image is shifted
                // back and the matrix is pushed to the ImageView.
                keepInFrame();
                return true;
            }
        });
    }

    /**
     * 设置要裁剪的图片
     */
    public void setImageSrc(Uri uri) {
        mBitmap = decode(uri);
        imageView.setImageBitmap(mBitmap);
        mNeedReset = true;
        // Before the first layout the width is 0 and the frame can't be computed, so mNeedReset
        // defers the fit to onLayout.
        if (getWidth() > 0) {
            resetMatrix();
        } else {
            requestLayout();
        }
    }

    /**
     * 取出裁剪框里的图片，缩放成 width × height
     */
    public Bitmap clip(int width, int height) {
        if (mBitmap == null || getWidth() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        try {
            // The output is the frame's size in view pixels. The canvas is shifted so the frame's
            // corner is the origin, and mMatrix then places the bitmap exactly as on screen. White
            // shows wherever the image leaves a gap.
            RectF frame = frameRect();
            int size = Math.max(1, Math.round(frame.width()));
            Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            canvas.drawColor(Color.WHITE);
            canvas.translate(-frame.left, -frame.top);
            canvas.concat(mMatrix);
            canvas.drawBitmap(mBitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            if (size == width && size == height) {
                return out;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(out, width, height, true);
            // createScaledBitmap may return its input, so the intermediate is recycled only when a
            // new bitmap came back.
            if (scaled != out) {
                out.recycle();
            }
            return scaled;
        } catch (Exception | OutOfMemoryError e) {
            Logger.e(TAG, "clip failed", e);
            return null;
        }
    }

    /**
     * 按屏幕大小缩小采样读入图片
     */
    private Bitmap decode(Uri uri) {
        if (uri == null) {
            return null;
        }
        InputStream in = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first pass reads only the dimensions and consumes the stream. The stream is
            // therefore reopened for the real decode.
            opts.inJustDecodeBounds = true;
            in = getContext().getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, opts);
            in.close();
            int max = Math.max(getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels);
            int sample = 1;
            // The sample doubles while halving again would still leave a side at least as long as
            // the longer screen side. For example, with a 4000 px side and 1920 px screen, 4000/2
            // ≥ 1920 gives sample 2, and 4000/4 < 1920 stops, so the image decodes at 2000 px.
            while (opts.outWidth / (sample * 2) >= max || opts.outHeight / (sample * 2) >= max) {
                sample *= 2;
            }
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            in = getContext().getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in, null, opts);
        } catch (Exception e) {
            Logger.e(TAG, "decode failed: " + uri, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Any layout change refits the image and drops the user's pan and zoom, because the frame
        // geometry depends on the view size.
        if (mNeedReset || changed) {
            resetMatrix();
        }
    }

    /**
     * 居中的正方形裁剪框
     */
    private RectF frameRect() {
        float w = getWidth();
        float h = getHeight();
        // The side is the padded width or the full height, whichever is smaller, and never below
        // 1. For example, a 1080 × 1500 view with 90 px padding gives 900, placed at (90, 300).
        float size = Math.max(1, Math.min(w - 2 * mHorizontalPadding, h));
        float left = (w - size) / 2f;
        float top = (h - size) / 2f;
        return new RectF(left, top, left + size, top + size);
    }

    /**
     * 图片铺满裁剪框并居中
     */
    private void resetMatrix() {
        if (mBitmap == null || getWidth() == 0) {
            return;
        }
        mNeedReset = false;
        RectF frame = frameRect();
        // The larger ratio makes the image cover the frame on both axes. For example, a 2000 ×
        // 1000 bitmap with a 900 frame gives max(0.45, 0.9) = 0.9, so the image becomes 1800 ×
        // 900, centred in the view.
        float scale = Math.max(frame.width() / mBitmap.getWidth(), frame.height() / mBitmap.getHeight());
        mMinScale = scale;
        mMatrix.reset();
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate((getWidth() - mBitmap.getWidth() * scale) / 2f,
                (getHeight() - mBitmap.getHeight() * scale) / 2f);
        imageView.setImageMatrix(mMatrix);
    }

    /**
     * Only uniform scales and translations are applied to the matrix, so the x scale alone gives
     * the zoom.
     */
    private float currentScale() {
        float[] v = new float[9];
        mMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    /**
     * 不让裁剪框露出图片以外的地方
     */
    private void keepInFrame() {
        if (mBitmap == null) {
            return;
        }
        // The bitmap bounds are mapped to view coordinates and compared with the frame on each
        // axis. The scale never drops below the cover scale, so the image is at least frame-sized
        // and one shift per axis is enough.
        RectF img = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(img);
        RectF frame = frameRect();
        float dx = 0, dy = 0;
        if (img.left > frame.left) {
            dx = frame.left - img.left;
        } else if (img.right < frame.right) {
            dx = frame.right - img.right;
        }
        if (img.top > frame.top) {
            dy = frame.top - img.top;
        } else if (img.bottom < frame.bottom) {
            dy = frame.bottom - img.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        imageView.setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return super.onTouchEvent(event);
        }
        // The scale detector sees every event first to track pointers. Panning is skipped during a
        // pinch or with more than one finger down.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    keepInFrame();
                }
                // The anchor is updated even when no pan happened, so the next single-finger move
                // doesn't jump.
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 抬起一根手指后，以剩下的手指为起点继续拖动
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(keep);
                mLastY = event.getY(keep);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 裁剪框：框外半透明黑色，框线白色
     */
    class ClipView extends View {
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ClipView(Context context) {
            super(context);
            maskPaint.setColor(0xAA000000);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            // clipBorderWidth comes from the outer instance, so this view must be built after the
            // attributes are read.
            borderPaint.setStrokeWidth(clipBorderWidth);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            RectF frame = frameRect();
            path.reset();
            // With even-odd fill, the area inside both the full rectangle and the frame shape
            // stays unpainted, so only the outside is dimmed.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (clipType == CLIP_RECTANGLE) {
                path.addRect(frame, Path.Direction.CW);
                canvas.drawPath(path, maskPaint);
                canvas.drawRect(frame, borderPaint);
            } else {
                path.addCircle(frame.centerX(), frame.centerY(), frame.width() / 2f, Path.Direction.CW);
                canvas.drawPath(path, maskPaint);
                canvas.drawCircle(frame.centerX(), frame.centerY(), frame.width() / 2f, borderPaint);
            }
        }
    }
}
