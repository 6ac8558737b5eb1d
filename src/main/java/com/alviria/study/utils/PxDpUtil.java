/*
 * Converts dp to px, adding 0.5 before truncating to round: 3 dp at density 1.5 gives 4.5 + 0.5 =
 * 5 px.
 */
package com.alviria.study.utils;

import android.content.Context;

/**
 * dp 与 px 转换
 */
public class PxDpUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
