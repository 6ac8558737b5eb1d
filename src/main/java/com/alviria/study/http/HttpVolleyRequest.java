/*
 * Sends GET and POST requests through Volley and passes every parsed response through one shared
 * check before the caller sees it. Each request method stores the caller's listeners, then
 * SuccessListener() and ErrorListener() build handlers around them. A GsonRequest carrying those
 * handlers goes on the queue from RequestManager, so RequestManager.init must already have run or
 * getRequestQueue throws. Failures are shown as a toast with text from VolleyErrorHelper and are
 * then forwarded to the caller.
 */
package com.alviria.study.http;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alviria.study.AppContext;
import com.alviria.study.BaseActivity;
import com.alviria.study.bean.BaseBean;
import com.alviria.study.utils.ToastUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class HttpVolleyRequest<T> {
	/**
	 * Stays null when the no-arg constructor is used; the error handler then skips its toast and
	 * only forwards the error.
	 */
	private Context mAct;
	private Response.ErrorListener errorListener;
	private Response.Listener<T> successListener;
	private OnResposeListener mOnResposeListener;
	
	
	public interface OnResposeListener{
		void OnFailData(String erromsg);
		void OnEmptyData();
	}
	
	public void setOnResposeListener(OnResposeListener mOnResposeListener) {
		this.mOnResposeListener = mOnResposeListener;
	}


	public HttpVolleyRequest(){
		
	}
	
	public HttpVolleyRequest(Context act){
		this.mAct = act;
	}
	
	@SuppressWarnings("unchecked")
	public void HttpVolleyRequestGet(String href,Class<?> c,Class<?> c_sub,Response.Listener<T> successListener, Response.ErrorListener errorListener){
		// The handlers copy these fields when they are built, so each request keeps its own
		// listeners even if a later call on the same instance replaces the fields.
		this.errorListener = errorListener;
		this.successListener = successListener;
		// The casts to Class<T> are unchecked, so nothing verifies c against T here; the success
		// handler later casts the parsed object to BaseBean.
		GsonRequest<T> request = new GsonRequest<T>(Request.Method.GET, href, (Class<T>)c, (Class<T>)c_sub,SuccessListener(), ErrorListener());
		RequestManager.getRequestQueue().add(request);
	}
	
	@SuppressWarnings("unchecked")
	public void HttpVolleyRequestGet(String href, Class<?> c,Response.Listener<T> successListener, Response.ErrorListener errorListener){
		this.errorListener = errorListener;
		this.successListener = successListener;
		GsonRequest<T> request = new GsonRequest<T>(Request.Method.GET, href, (Class<T>)c,SuccessListener(), ErrorListener());
		RequestManager.getRequestQueue().add(request);
	}
	
	
	@SuppressWarnings("unchecked")
	public void HttpVolleyRequestPost(String href,Map<String, String> params,Class<?> c,Class<?> c_sub,Response.Listener<T> successListener,Response.ErrorListener errorListener){
		this.errorListener = errorListener;
		this.successListener = successListener;
		GsonRequest<T> request = new GsonRequest<T>(Request.Method.POST, href,params, (Class<T>)c,(Class<T>)c_sub, SuccessListener(), ErrorListener());
		RequestManager.getRequestQueue().add(request);
	}
	
	@SuppressWarnings("unchecked")
	public void HttpVolleyRequestPost(String href,Map<String, String> params,Class<?> c,Response.Listener<T> successListener,Response.ErrorListener errorListener){
		this.errorListener = errorListener;
		this.successListener = successListener;
		GsonRequest<T> request = new GsonRequest<T>(Request.Method.POST, href, params, (Class<T>)c, SuccessListener(), ErrorListener());
		RequestManager.getRequestQueue().add(request);
	}
	
	private Response.Listener<T> SuccessListener(){
		final Response.Listener<T> successListener = this.successListener;
		return new Response.Listener<T>(){
			@Override
			public void onResponse(T response) {
				if(response == null){
					ToastUtil.showMessage(mAct, "下载数据失败！");;
				}else{
					// Every response type must extend BaseBean or this cast throws
					// ClassCastException inside Volley's delivery.
					BaseBean  base = (BaseBean)response;
					if(base.ret != null && "8006".equals(base.ret)){
						BaseActivity topAtivity = BaseActivity.GetTopActivity();
						if(topAtivity!=null){
							AppContext.reLogin(topAtivity,true);
						}
					}else{
						// A caller listener receives every response except ret 8006, including a
						// non-"0" ret, so it must check ret itself; the server message is toasted
						// only when no listener was given. With ret 8006 and no top activity, the
						// response is dropped.
						if(successListener!=null){
							successListener.onResponse(response);
						}else{
							if(!"0".equals(base.ret))
								ToastUtil.showMessage(mAct, base.msg);
						}
					}
				}
			}
		};
	}
	
	private Response.ErrorListener ErrorListener(){
		final Response.ErrorListener errorListener = this.errorListener;
		return new Response.ErrorListener(){
			@Override
			public void onErrorResponse(VolleyError error) {
				if(mAct != null){
					// Any exception from building or showing the message is swallowed, so the
					// caller's error listener below still runs.
					try{
						String errorMsg = VolleyErrorHelper.getMessage(error, mAct);
						ToastUtil.showMessage(mAct, errorMsg);
					}catch(Exception e){}
				}
				if(errorListener!=null){
					errorListener.onErrorResponse(error);
				}
			}
		};
	}
	
	/**
	 * 拼接请求参数
	 * @return
	 */
	public String getParams(HashMap<String, String> map){
		// Joins each entry as key_value and separates entries with commas, e.g. {a=1, b=2} gives
		// "a_1,b_2", in HashMap iteration order. An empty map returns "" before the substring
		// call, which would otherwise cut from index -1; a null map throws.
		String params = "";
		if(map.isEmpty()){
			return params = "";
		}
		Set<String> set = map.keySet();
		Iterator<String> iter = set.iterator();
		while(iter.hasNext()){
			String key = iter.next();
			params = params + key + "_" + map.get(key) + ",";
		}
		params = params.substring(0, params.length()-1);
		return params;
	}
	
	
}
