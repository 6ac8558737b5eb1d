/*
 * Loads an image URL into this view through Glide, with a placeholder and an error image,
 * optionally circle-cropped. Both public setters funnel into load. An empty URL shows the default
 * image directly. Nothing is loaded once the hosting activity is destroyed.
 */
package com.alviria.study.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alviria.study.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 网络图片控件：用 Glide 把 url 的图片加载到自身，加载中和失败时显示默认图。
 * url 为空时直接显示默认图。setRoundImageUrl 把图片裁成圆形（头像）。
 */
public class WebImageView extends ImageView {

    public WebImageView(Context context) {
        super(context);
    }

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加载网络图片
     *
     * @param url        图片地址
     * @param defaultRes 默认图
     */
    public void setImageUrl(String url, int defaultRes) {
        load(url, defaultRes, false);
    }

    /**
     * 加载网络图片并裁成圆形
     *
     * @param url        图片地址
     * @param defaultRes 默认图
     */
    public void setRoundImageUrl(String url, int defaultRes) {
        load(url, defaultRes, true);
    }

    private void load(String url, int defaultRes, boolean round) {
        // 页面已经销毁时 Glide 不能再加载
        Activity activity = findActivity(getContext());
        // If no activity is found behind the context, the load goes ahead.
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        if (StringUtils.isEmpty(url)) {
            // 取消这个控件上还没完成的加载，免得旧图片盖住默认图
            Glide.with(this).clear(this);
            setImageResource(defaultRes);
            return;
        }
        // The same resource serves as both placeholder and error image, so a failed load looks
        // like the loading state.
        RequestOptions options = new RequestOptions().placeholder(defaultRes).error(defaultRes);
        if (round) {
            options = options.circleCrop();
        }
        Glide.with(this).load(url).apply(options).into(this);
    }

    private static Activity findActivity(Context context) {
        // Unwraps base contexts until an Activity appears. Reaching a non-wrapper context ends the
        // walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
