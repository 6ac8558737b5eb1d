/*
 * Static wrappers over android.util.Log. Each one forwards a message only while the AppContext
 * singleton reports isDebug, so nothing is logged while that flag is false. The flag is read on
 * every call, so a change takes effect at once.
 */
package com.alviria.study.utils;

import android.util.Log;

import com.alviria.study.AppContext;

/**
 * 开发调试log静态类.
 * 方便开发调试用
 */
public class Logger {


    public static void e(String TAG,String str){
        if (AppContext.getInstance().isDebug)
            Log.e(TAG,str);
    }

    public static void e(String TAG,String str,Throwable t){
        if (AppContext.getInstance().isDebug)
            Log.e(TAG, str, t);
    }

    public static void d(String TAG,String str){
        if (AppContext.getInstance().isDebug)
            Log.d(TAG,str);
    }

    public static void i(String TAG,String str){
        if (AppContext.getInstance().isDebug)
            Log.i(TAG,str);
    }

    public static void v(String TAG,String str){
        if (AppContext.getInstance().isDebug)
            Log.v(TAG,str);
    }
}
