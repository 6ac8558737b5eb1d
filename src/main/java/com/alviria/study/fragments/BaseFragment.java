/*
 * Gives each tab fragment two hooks that log the concrete subclass name when its tab is shown or
 * hidden. These methods log under BaseFragment's own TAG even when a subclass declares its own.
 */
package com.alviria.study.fragments;

import androidx.fragment.app.Fragment;

import com.alviria.study.utils.Logger;

/**
 * 主页各标签页的基类。MainActivity 切换标签时调用 onResumeFragment / onPauseFragment，
 * 子类覆盖时先调用 super。
 */
public class BaseFragment extends Fragment {
    static String TAG = "BaseFragment";

    /**
     * 标签页显示
     */
    public void onResumeFragment() {
        Logger.d(TAG, getClass().getSimpleName() + " onResumeFragment");
    }

    /**
     * 标签页隐藏
     */
    public void onPauseFragment() {
        Logger.d(TAG, getClass().getSimpleName() + " onPauseFragment");
    }
}
