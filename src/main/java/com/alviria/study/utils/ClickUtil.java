/*
 * One global debounce shared by every caller: a single timestamp decides whether any click is too
 * soon after the last accepted one.
 */
package com.alviria.study.utils;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class ClickUtil {

    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final long SPACE_TIME = 500;
    /**
     * Starting at -500 lets the first call pass: elapsed time is at least 0, and 0 - (-500) = 500
     * is not below the limit.
     */
    private static long lastClickTime = -SPACE_TIME;

    /**
     * 距上次有效点击不到 500 毫秒时返回 true，调用者忽略这次点击
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (time - lastClickTime < SPACE_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
