/*
 * Reports whether an active network is available, using the top activity when no context is given,
 * and shows a toast whenever the answer is false.
 */
package com.alviria.study.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alviria.study.BaseActivity;

public class NetUtil {

    public static boolean isConnect(Context context){
        if (context==null){
            context = BaseActivity.GetTopActivity();
        }
        // With neither a context nor a top activity, the method returns false without showing a
        // toast.
        if (context==null)
            return false;
        ConnectivityManager mCmg = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean bool = false;
        // A null active network leaves the result false, and so does an exception from
        // isAvailable.
        if (mCmg.getActiveNetworkInfo()!=null) {
            try {
                bool = mCmg.getActiveNetworkInfo().isAvailable();
            } catch (Exception e) {
            }
        }
        if (!bool){
            // The toast is shown for any context when no active network is available.
            ToastUtil.showMessage(context, "当前没有网络连接，请检查网络设置");
        }
        return bool;
    }
}
