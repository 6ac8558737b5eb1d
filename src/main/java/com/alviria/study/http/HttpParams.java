/*
 * Assembles request parameters and URLs: a base map of session and device values, query strings
 * with UTF-8 encoding, and a host swap driven by a JVM system property. getRequestNetHashMap reads
 * AppContext on each call, so it reflects the login state at that moment. makeURL and rewriteUrl
 * are plain string functions and can be chained on the same URL.
 */
package com.alviria.study.http;

import android.app.Activity;

import com.alviria.study.AppContext;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数工具类：公共参数、拼接 GET 地址、后台地址替换
 */
public class HttpParams {

    public static final String TAG = "HttpParams";

    /**
     * 设置后台地址的系统属性，例如 http://127.0.0.1:54321 。设置后每个请求的协议、主机和端口都换成它，
     * 路径和参数不变；不设置时按代码里写的地址请求。
     */
    public static final String BACKEND_URL_PROPERTY = "alviria.backend.url";

    /**
     * 公共请求参数：登录用户的 unid、apiToken，渠道 platform，设备 imei 和 ip。
     * 未登录时 unid 为 0，apiToken 为空。调用者再放入各接口自己的参数（同名的会覆盖）。
     */
    public static HashMap<String, String> getRequestNetHashMap(Activity activity) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Concatenating with "" turns the unid into text, whatever its numeric type.
        params.put("unid", AppContext.getUnid() + "");
        params.put("apiToken", AppContext.getApiToken());
        params.put("platform", AppContext.getApplicationChannel(activity));
        params.put("imei", AppContext.getImei());
        params.put("ip", AppContext.getIp());
        return params;
    }

    /**
     * 把参数按 UTF-8 编码后拼接到地址后面。例如 ("http://a/b", {id=1}) 得到 "http://a/b?id=1"，
     * 地址里已有 ? 时用 & 接上。null 值按空串发送。
     */
    public static String makeURL(String base, Map<String, String> params) {
        // Null or empty params return base unchanged, with no trailing ?.
        if (params == null || params.isEmpty()) {
            return base;
        }
        StringBuilder url = new StringBuilder(base);
        if (base.indexOf('?') < 0) {
            url.append('?');
        } else if (!base.endsWith("?") && !base.endsWith("&")) {
            url.append('&');
        }
        boolean first = true;
        // Parameter order follows the map's iteration order, which a HashMap does not define.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!first) {
                url.append('&');
            }
            first = false;
            // URLEncoder turns a space into + and & into %26, so "a b&c" becomes "a+b%26c".
            url.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return url.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch is never reached in practice.
            return s;
        }
    }

    /**
     * 设置了 alviria.backend.url 时，把地址的协议、主机和端口换成它，保留路径和参数。
     * 例如 "http://api.host.example//mobile/x?a=1" 换成 "http://127.0.0.1:54321//mobile/x?a=1"。
     * Volley 的 HurlStack（RequestManager）、HttpPostUtil 和 HtmlActivity 的网页都经过这里。
     */
    public static String rewriteUrl(String url) {
        // The property is read on every call, so setting or clearing it affects the next request.
        String backend = System.getProperty(BACKEND_URL_PROPERTY);
        if (backend == null || backend.isEmpty() || url == null) {
            return url;
        }
        int start = url.indexOf("://");
        // URLs with no "://" are left unchanged.
        if (start < 0) {
            return url;
        }
        int end = start + 3;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        while (backend.endsWith("/")) {
            backend = backend.substring(0, backend.length() - 1);
        }
        return backend + url.substring(end);
    }
}
