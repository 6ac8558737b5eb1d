/*
 * Shows the user's word-note list in a pull-to-refresh list that loads nine entries per page from
 * the server. getList posts the request for one page, and its listener passes the returned list or
 * error message to mHandler. On the main thread, mHandler replaces mList on a refresh or appends
 * to it on a load-more, updates the adapter and ends the pull indicator. The shared isRefresh flag
 * tells every path which kind of load is in flight, and rViewLoadMoreProxy holds the current page
 * number, which a failed load-more rolls back. loadingHelper covers the first load with a spinner
 * and then either hides it or shows the empty view, and OnRetryClick restarts from page one.
 */
package com.alviria.study;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alviria.study.adapter.WordNoteListAdapter;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.CourseWordNoteBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.LoadingHelper;
import com.alviria.study.utils.LoadingListener;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.NetUtil;
import com.alviria.study.utils.RefreshViewLoadMoreProxy;
import com.alviria.study.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements LoadingListener for the retry callback, and the proxy's listener for onRefresh and
 * onLoadMore.
 */
public class WordNoteActivity extends BaseActivity implements LoadingListener,RefreshViewLoadMoreProxy.OnLoadDataActionListener{
	static String TAG = "WordNoteActivity";
	
	ImageView title_left_iv;
	TextView title_name_tv;
	PullToRefreshListView course_word_note_list;//单词本列表
	private LoadingHelper loadingHelper;
	private RefreshViewLoadMoreProxy rViewLoadMoreProxy ;
	
	WordNoteListAdapter mAdapter;
	private List<CourseWordNoteBean> mList = new ArrayList<CourseWordNoteBean>();
	/**
	 * True while a first load, retry or pull-down refresh is pending, and false for load-more; the
	 * handlers read it to choose between replacing and appending, and to decide whether to touch
	 * the loading view.
	 */
	boolean isRefresh = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sheng_ci_ben);
		
		init_view();
		init_data();
	}
	
	/**
	 * 初始化可见控件
	 */
	void init_view(){
		title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
		title_left_iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		title_name_tv = (TextView) findViewById(R.id.title_name_tv);
		
		title_name_tv.setText(getResources().getString(
				R.string.ss_sheng_ci_ben_txt));

		loadingHelper = new LoadingHelper(this, findViewById(R.id.loading_prompt_linear),
										  findViewById(R.id.loading_empty_prompt_linear));
		loadingHelper.ShowLoading();
		loadingHelper.SetListener(this);
		
		course_word_note_list = (PullToRefreshListView) findViewById(R.id.ptrlv_course_word_note_list);
		
		// Page numbers start at 1: onRefresh and OnRetryClick reset to 1, and onLoadMore advances
		// by one.
		rViewLoadMoreProxy = new RefreshViewLoadMoreProxy(course_word_note_list, 1); 
		rViewLoadMoreProxy.setOnLoadDataActionListener(this);
		rViewLoadMoreProxy.setmPage(1);
		
		
		
		// The adapter is built over mList itself, so mHandler edits mList in place and then
		// notifies the adapter instead of swapping in a new list.
		mAdapter = new WordNoteListAdapter(this, R.layout.activity_word_note_row, mList);
		course_word_note_list.setAdapter(mAdapter);
		
		// Load-more stays off until a full page arrives, and then mHandler switches the mode to
		// BOTH.
		course_word_note_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}
	
	/**
	 * 初始化数据
	 */
	void init_data(){
		getList(1);
	}
	@Override
    public void OnRetryClick() {
		// Starts a fresh first-page load; when offline it sends no request and goes straight to
		// the empty view.
		isRefresh=true;
		rViewLoadMoreProxy.setmPage(1);
		loadingHelper.ShowLoading();
		if (NetUtil.isConnect(this)) {
			getList(1);
		}else{
			loadingHelper.HideLoading(View.GONE);;
			loadingHelper.ShowEmptyData();
		}
    }

	@Override
	public void onRefresh(int autherVersion, int personVersion) {
		isRefresh=true;
		if (NetUtil.isConnect(this)) {
			rViewLoadMoreProxy.setmPage(1);
			getList(rViewLoadMoreProxy.getPage());
		} else {
			// When offline no request is made, and only the pull indicator is closed.
			listDelayRefreshComplete();
		}
	}
	void listDelayRefreshComplete(){
		// Every completion path ends the pull indicator through this method, which posts
		// onRefreshComplete 200 ms later on the calling thread.
		new Handler().postDelayed(new Runnable(){

			@Override
			public void run() {
				course_word_note_list.onRefreshComplete();
		    }}, 200);  
	}

	@Override
	public void onLoadMore(int autherVersion, int personVersion) {
		isRefresh=false;
		if (NetUtil.isConnect(this)) {
			// The page is advanced before the request, so from page 2 this asks for page 3; a
			// failure rolls it back to 2.
			rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage()+1);
			getList(rViewLoadMoreProxy.getPage());
		} else {
			listDelayRefreshComplete();
		}
	}
	
	
	void getList(int page){
		String url = "https://api.lexicon.example//mobile/course/word/note/index";
		// 请求返回这个实体类列表
		HashMap<String, String> paramList = HttpParams
				.getRequestNetHashMap(this);
		paramList.put("page", String.valueOf(page));
		// Must match the 9 in mHandler's mode check, which treats any shorter page as the last
		// one.
		paramList.put("pagesize", "9");
		paramList.put("unid", AppContext.getUnid() + "");
		paramList.put("apiToken", AppContext.getApiToken());
		paramList.put("platform", AppContext.getApplicationChannel(this));
		HttpVolleyRequest<BaseListBean<CourseWordNoteBean>> httpVolleyRequest = new HttpVolleyRequest<BaseListBean<CourseWordNoteBean>>(
				this);
		httpVolleyRequest.HttpVolleyRequestPost(url, paramList,
				BaseListBean.class, CourseWordNoteBean.class,
				new Response.Listener<BaseListBean<CourseWordNoteBean>>() {
					@Override
					public void onResponse(BaseListBean<CourseWordNoteBean> b) {
						// Only ret "0" counts as success; any other value sends its msg to
						// mHandler to be shown as a toast.
						if (b.ret.equals("0")) {
							if(AppContext.isDebug){
								Logger.e(TAG, "-获得数据长度--------" + (b.data.list == null ? 0 : b.data.list.size()));
							}
							
							// A null list ends here without touching mList; on a refresh it also
							// shows the empty view.
							if (b.data.list == null) {
								if(isRefresh){
									loadingHelper.HideLoading(View.GONE);
									loadingHelper.ShowEmptyData();
								}
								listDelayRefreshComplete();
								return;
							}
							
							// Hands the list to mHandler, so list and view changes run on the
							// handler's thread.
							Message msg = mHandler.obtainMessage();
							msg.what = 0;
							msg.obj = b.data.list;
							mHandler.sendMessage(msg);
						} else {
							
							if(AppContext.isDebug){
								Logger.e(TAG, "刷新数据时，系统抛出异常--------" + b.msg);
							}
							
							Message msg = mHandler.obtainMessage();
							msg.what = 1;
							msg.obj = b.msg;
							mHandler.sendMessage(msg);
						}
					}
				}, errorListenerList());
	}
	
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0://请求成功
				
				// A refresh replaces the whole list with page 1, and a load-more appends the new
				// page after the existing rows.
				if(isRefresh){
					if(AppContext.isDebug){
						Logger.e(TAG, "刷新数据为空222");
					}
					mList.clear();
					mList.addAll((List<CourseWordNoteBean>)msg.obj);
				}else{
					if(AppContext.isDebug){
						Logger.e(TAG, "刷新数据为空33");
					}
					
					mList.addAll((List<CourseWordNoteBean>)msg.obj);
				}
				// A short page means no more data: 5 rows leaves only pull-down, while exactly 9
				// rows also enables pull-up to load more.
				course_word_note_list.setMode(((List<CourseWordNoteBean>)msg.obj).size()<9?PullToRefreshBase.Mode.PULL_FROM_START:PullToRefreshBase.Mode.BOTH);
				
				if(mAdapter!=null){
					mAdapter.notifyDataSetChanged();
				}
				rViewLoadMoreProxy.loadDataActionComplete();// 加载更多数据完毕
				listDelayRefreshComplete();
				// After the first successful refresh the flag drops to false and the spinner is
				// hidden; an empty result then shows the empty view.
				if(isRefresh){
					isRefresh = false;
					loadingHelper.HideLoading(View.GONE);
					if (mList.isEmpty()) loadingHelper.ShowEmptyData();
				}
				
				break;
			case 1:		//请求失败
				
				if(AppContext.isDebug){
					Logger.e(TAG, "刷新数据开始。。。。。。。。。。。。");
				}
				
				if(isRefresh){
					loadingHelper.HideLoading(View.GONE);
					loadingHelper.ShowEmptyData();
				}
				// Undoes the increment from onLoadMore, so the next pull-up asks for the same page
				// again.
				if(!isRefresh) rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage()-1);
				listDelayRefreshComplete();
				ToastUtil.showMessage(WordNoteActivity.this, (String) msg.obj);
				break;
	
			}
			// Returning false lets the Handler's own handleMessage run as well.
			return false;
		}
	});
	
	/**
	 * Handles network failures like case 1 in mHandler, but without a toast.
	 */
	private Response.ErrorListener errorListenerList() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if(isRefresh){
					loadingHelper.HideLoading(View.GONE);
					loadingHelper.ShowEmptyData();
				}
				if(!isRefresh) rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage()-1);
				listDelayRefreshComplete();
			}
		};
	}
	
	/**
	 * Only delegates to the superclass.
	 */
	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
		super.onPointerCaptureChanged(hasCapture);
	}
}
