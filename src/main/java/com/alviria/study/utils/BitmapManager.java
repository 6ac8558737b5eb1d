package com.alviria.study.utils;

/**
 * 图片管理（图片加载已由 Glide 完成，这里没有其他工作）
 */
public class BitmapManager {

    public BitmapManager() {
    }
}
