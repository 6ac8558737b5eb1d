/*
 * Holds one process-wide Volley RequestQueue that init builds from a disk cache under the app
 * cache directory and a HurlStack-based network, then starts. init must run before getRequestQueue
 * or either addToRequestQueue overload, because those throw IllegalStateException until the queue
 * exists.
 */
package com.alviria.study.http;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.alviria.study.utils.FileUtils;

import java.io.File;

public class RequestManager {

    public static final String TAG = "RequestManager";

    //创建request队列
    private static RequestQueue mRequestQueue;

    private RequestManager(){

    }

    /**
     * 初始化缓存队列
     */
    public static void init(Context context){
        //创建默认缓存地址
        File imageCacheDir = FileUtils.getDiskCacheDir(context,"study/cache");

        if(!imageCacheDir.exists()){
            imageCacheDir.mkdirs();
        }

        //创建缓存对象
        DiskBasedCache diskBasedCache = new DiskBasedCache(imageCacheDir,10*1024*1024);

        // 设置了系统属性 alviria.backend.url 时，请求发往该后台地址（见 HttpParams.rewriteUrl）
        BasicNetwork network = new BasicNetwork(new HurlStack(HttpParams::rewriteUrl));

        //配置request队列
        mRequestQueue = new RequestQueue(diskBasedCache,network);

        //启动volley
        mRequestQueue.start();
    }

    public static synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue != null) {
            return mRequestQueue;
        } else {
            // Reached by any caller before init, including every request method of
            // HttpVolleyRequest.
            throw new IllegalStateException("Not initialized");
        }
    }

    public static <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to TAG, so cancelPendingRequests(TAG) also cancels these;
        // requests that HttpVolleyRequest adds straight to the queue get no tag here.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public static <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public static void cancelPendingRequests(Object tag) {
        // Before init there is no queue, and the call does nothing.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }
}
