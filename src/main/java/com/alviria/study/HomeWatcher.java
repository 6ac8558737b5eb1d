/*
 * Turns the system-dialogs-closing broadcast into listener calls: one for the homekey reason and
 * one for recentapps, with any other reason ignored. The receiver reads mListener when each
 * broadcast arrives, so the listener can be swapped or cleared while watching.
 */
package com.alviria.study;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Home 键监听：系统关闭对话框的广播里 reason 为 homekey 是按了 Home 键，recentapps 是长按 Home（最近任务）。
 * startWatch 注册广播，stopWatch 注销，两者成对调用。
 */
public class HomeWatcher {

    static final String TAG = "HomeWatcher";
    static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    private final Context mContext;
    private final IntentFilter mFilter;
    private OnHomePressedListener mListener;
    private final BroadcastReceiver mRecevier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            if (reason == null || mListener == null) {
                return;
            }
            if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                mListener.onHomePressed();
            } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                mListener.onHomeLongPressed();
            }
        }
    };

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    public HomeWatcher(Context context) {
        mContext = context;
        mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    /**
     * null 表示不再回调
     */
    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
    }

    public void startWatch() {
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED; earlier releases use
        // the two-argument overload, which has no flag.
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(mRecevier, mFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mRecevier, mFilter);
        }
    }

    public void stopWatch() {
        // Must follow a startWatch call, because Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered.
        mContext.unregisterReceiver(mRecevier);
    }
}
