/*
 * Feeds a fixed bitmap array to an endless carousel. Every position wraps with modulo onto one of
 * the bitmaps, and each view is a recycled ImageView stretched to fill its parent.
 */
package com.alviria.study.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * 首页广告条的图片适配器。条目数很大，ViewFlow 可以从中间位置（如 3000）开始循环，
 * 第 position 项显示 bitmaps[position % bitmaps.length]。
 */
public class AdImageAdapter extends BaseAdapter {
    private Context mContext;
    private Bitmap[] bitmaps;

    public AdImageAdapter(Context context, Bitmap[] bitmaps) {
        this.mContext = context;
        this.bitmaps = bitmaps;
    }

    @Override
    public int getCount() {
        // 没有图片时不循环
        if (bitmaps == null || bitmaps.length == 0) {
            return 0;
        }
        // Integer.MAX_VALUE makes the list effectively endless; with 3 bitmaps, position 3000
        // shows bitmaps[0] because 3000 % 3 is 0.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return bitmaps[position % bitmaps.length];
    }

    @Override
    public long getItemId(int position) {
        // Ids are raw positions, so wrapped repeats of one bitmap still get distinct ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // A recycled view is one this method made, so it keeps the scale type and layout
            // params set at creation.
            imageView = (ImageView) convertView;
        }
        imageView.setImageBitmap(bitmaps[position % bitmaps.length]);
        return imageView;
    }
}
