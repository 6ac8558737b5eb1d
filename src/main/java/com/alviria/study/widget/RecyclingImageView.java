/*
 * An ImageView that drops its drawable when detached, so it no longer keeps that image reachable.
 * Whoever binds it must set the image again.
 */
package com.alviria.study.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 网格里复用的图片控件：离开窗口时放掉图片，让位图可以尽早回收。
 * 重新显示时由适配器的 getView 再设置图片。
 */
public class RecyclingImageView extends ImageView {

    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        setImageDrawable(null);
        super.onDetachedFromWindow();
    }
}
