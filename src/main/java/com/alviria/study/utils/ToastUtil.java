/*
 * Shows a short toast from any thread. A call made on the main thread shows it at once. Any other
 * thread posts the same work through the shared main-looper handler.
 */
package com.alviria.study.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alviria.study.AppContext;

/**
 * 提示信息工具类。可在子线程调用，提示会转到主线程显示。
 */
public class ToastUtil {

    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * context 为 null（例如 Fragment 已脱离页面）时用 Application 显示
     */
    public static void showMessage(Context context, final String msg) {
        // The fallback context is chosen before posting, so the runnable uses the same context the
        // caller resolved.
        final Context c = context != null ? context : AppContext.getInstance();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
