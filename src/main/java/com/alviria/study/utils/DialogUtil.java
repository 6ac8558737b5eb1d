/*
 * Keeps at most one ProgressDialog in a static field and routes every show and close through the
 * main thread. That field is therefore only read or written there and needs no locking.
 */
package com.alviria.study.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 进度对话框。可在子线程调用，显示和关闭都转到主线程执行。
 */
public class DialogUtil {

    public static final String TAG = "DialogUtil";

    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    private static ProgressDialog mProgressDialog;

    /**
     * 显示进度对话框，已有的先关闭
     */
    public static void showProgressDialog(final Context context, final String msg) {
        // A show posted from a background thread runs later; a close posted afterwards from the
        // same thread runs after it, because the main looper handles posts in order.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dismiss();
                mProgressDialog = new ProgressDialog(context);
                mProgressDialog.setMessage(msg);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
            }
        });
    }

    /**
     * 关闭进度对话框（常在子线程的 finally 里调用）
     */
    public static void cancleProgressDialog() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    private static void dismiss() {
        if (mProgressDialog != null) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                // 页面已关闭时对话框已不在窗口上
                Logger.e(TAG, "dismiss " + e.getMessage());
            }
            // Cleared even when dismiss threw, so the next call does not try to close the same
            // dialog again.
            mProgressDialog = null;
        }
    }

    private static void runOnMain(Runnable r) {
        // On the main thread the runnable runs at once, ahead of anything still queued in
        // mHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mHandler.post(r);
        }
    }
}
