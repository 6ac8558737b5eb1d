/*
 * A Volley request that decodes the response body as text in the charset from its headers and
 * parses it with Gson into T, using a Type fixed at construction. Every constructor leads to the
 * last one. Parsing happens in parseNetworkResponse, and the result reaches the listener through
 * deliverResponse. Cache headers from the response are kept, so Volley's cache rules apply.
 */
package com.alviria.study.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 用 Gson 解析返回 JSON 的 Volley 请求。给出 subClazz 时按 clazz&lt;subClazz&gt; 解析
 * （例如 BaseListBean&lt;CourseTypeBean&gt;），否则按 clazz 解析。POST 时发送 params 表单。
 */
public class GsonRequest<T> extends Request<T> {

    private final Gson mGson = new Gson();
    private final Type mType;
    private final Map<String, String> mParams;
    private final Response.Listener<T> mListener;

    public GsonRequest(int method, String url, Class<T> clazz, Class<T> subClazz,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(method, url, null, clazz, subClazz, listener, errorListener);
    }

    public GsonRequest(int method, String url, Class<T> clazz,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(method, url, null, clazz, null, listener, errorListener);
    }

    public GsonRequest(int method, String url, Map<String, String> params, Class<T> clazz,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(method, url, params, clazz, null, listener, errorListener);
    }

    /**
     * params and listener may be null: null params send no form body, and a null listener drops
     * the result.
     */
    public GsonRequest(int method, String url, Map<String, String> params, Class<T> clazz, Class<T> subClazz,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mParams = params;
        this.mListener = listener;
        // 列表数据：泛型参数在运行时被擦除，需要拼出 clazz<subClazz> 的 ParameterizedType
        this.mType = subClazz == null ? clazz : TypeToken.getParameterized(clazz, subClazz).getType();
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley form-encodes these into the body only for methods that carry one, such as POST.
        return mParams;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Falls back to UTF-8 when Content-Type names no charset; "text/html; charset=GBK"
            // decodes as GBK.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // mType is either the plain class or the clazz<subClazz> ParameterizedType; Gson
            // returns null for an empty body, and that null is delivered.
            T result = mGson.fromJson(json, mType);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            // Only these two exception types become ParseError; other exceptions propagate out of
            // this method.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
