/*
 * Lists the user's fans page by page in a pull-to-refresh list. getList posts page, unid, apiToken
 * and platform through HttpVolleyRequest; the listener turns a ret of "0" into a what-0 message
 * with the list and any other ret into a what-1 message with the server text. mHandler then
 * replaces or appends to mList according to isRefresh and sets pull modes and loading views.
 * Refresh, retry and the first load start at page 1; load-more raises the page held by
 * RefreshViewLoadMoreProxy, and both failure paths lower it again.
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
import com.alviria.study.adapter.MineFansListAdapter;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.UserRecommendBean;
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

public class MineFansActivity extends BaseActivity implements LoadingListener, RefreshViewLoadMoreProxy.OnLoadDataActionListener {
	ImageView title_left_iv;
	TextView title_name_tv;
	PullToRefreshListView mine_msg_list;
	MineFansListAdapter mAdapter;
	/**
	 * True for the first load, retry and pull-down, false for load-more; the handler clears it
	 * after a successful refresh.
	 */
	boolean isRefresh=true;
	private LoadingHelper loadingHelper;
	private RefreshViewLoadMoreProxy rViewLoadMoreProxy;
	/**
	 * Shared with MineFansListAdapter and changed only in place, so notifyDataSetChanged is enough
	 * to redraw.
	 */
	private List<UserRecommendBean> mList = new ArrayList<UserRecommendBean>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_fans);

		
		// The views and the proxy must exist before init_data sends the first request whose
		// callbacks use them.
		init_view();
		init_data();
	}

	void init_data(){
		getList("1");
	}
	void init_view(){
		title_left_iv =  findViewById(R.id.title_left_iv);
		title_left_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		title_name_tv = findViewById(R.id.title_name_tv);
		title_name_tv.setText(getResources().getString(R.string.pc_my_fans));

		// 加载信息提示
		loadingHelper = new LoadingHelper(this, findViewById(R.id.loading_prompt_linear),
				findViewById(R.id.loading_empty_prompt_linear));
		loadingHelper.ShowLoading();
		loadingHelper.SetListener(this);
        mine_msg_list = findViewById(R.id.mine_fans_list);
		rViewLoadMoreProxy = new RefreshViewLoadMoreProxy(mine_msg_list, 1);
		rViewLoadMoreProxy.setOnLoadDataActionListener(this);
		rViewLoadMoreProxy.setmPage(1);

		mAdapter = new MineFansListAdapter(this, R.layout.activity_mine_fans_row, mList);
		mine_msg_list.setAdapter(mAdapter);
		// Load-more stays off until a full page has arrived.
		mine_msg_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

	}
	/**重新连接执行的方法**/
	@Override
	public void OnRetryClick() {
		// Retry resets to page 1 and the loading view; when offline it shows the empty prompt
		// again without sending a request.
		isRefresh = true;
		rViewLoadMoreProxy.setmPage(1);
		loadingHelper.ShowLoading();
		if(NetUtil.isConnect(this)){
			getList("1");
		}else{
			loadingHelper.HideLoading(View.GONE);
			loadingHelper.ShowEmptyData();
		}
	}

	@Override
	public void onRefresh(int headerOrFooter, int orientation) {
		isRefresh = true;
		// When offline the refresh only closes the indicator, leaving the page and the list
		// unchanged.
		if(NetUtil.isConnect(this)){
			rViewLoadMoreProxy.setmPage(1);
			getList(String.valueOf(rViewLoadMoreProxy.getPage()));
		}
		else{
			listDelayRefreshComplete();
		}
	}

	void listDelayRefreshComplete(){
		// The indicator is closed on this thread's looper after a 200 ms delay.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				mine_msg_list.onRefreshComplete();
			}
		}, 200);
	}

	@Override
	public void onLoadMore(int headerOrFooter, int orientation) {
		isRefresh = false;
		if(NetUtil.isConnect(this)){
			// The page number grows before the request and goes back if the request fails.
			rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage()+1);
			getList(String.valueOf(rViewLoadMoreProxy.getPage()));
		}else{
			listDelayRefreshComplete();
		}
	}



	/*获取粉丝列表*/
	void getList(final String page){
		// The page string joins the common parameters from HttpParams.
		HashMap<String, String> map = HttpParams.getRequestNetHashMap(MineFansActivity.this);
		map.put("page",page);
		map.put("unid",""+AppContext.getUnid());
		map.put("apiToken",AppContext.getApiToken());
		map.put("platform",AppContext.getApplicationChannel(this));
		HttpVolleyRequest<BaseListBean<UserRecommendBean>> request =new HttpVolleyRequest(MineFansActivity.this);
		request.HttpVolleyRequestPost("https://api.study.example//mobile/userRecommend/index", map,BaseListBean.class,UserRecommendBean.class,new Response.Listener<BaseListBean<UserRecommendBean>>() {
			@Override
			public void onResponse(BaseListBean<UserRecommendBean> response) {
				// A ret of "0" means success. A null list is handled as an empty one, which ends
				// the load and shows the empty view.
				if(response.ret.equals("0")){
					Logger.e("response","---------"+(response.data.list==null?0:response.data.list.size()));
					if(response.data.list!=null){
						Message message = mHandler.obtainMessage();
						message.what = 0 ;
						message.obj =  response.data.list;
						mHandler.sendMessage(message);
					}else{
						Message message = mHandler.obtainMessage();
						message.what = 0 ;
						message.obj =  new ArrayList<UserRecommendBean>();
						mHandler.sendMessage(message);
					}
				}else{
					Message message = mHandler.obtainMessage();
					message.what = 1 ;
					message.obj =  response.msg;
					mHandler.sendMessage(message);
				}
			}
		},errorListenerList());
	}


	/**
	 * Runs on the looper of the thread that built the activity; what 0 updates the list and what 1
	 * reports a server failure.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {
			switch (message.what){
				case 0:
					if(isRefresh){
						Logger.e("handler","22");
						mList.clear();
						mList.addAll((List<UserRecommendBean>)message.obj);
					}else{
						Logger.e("handler","33");
						mList.addAll((List<UserRecommendBean>)message.obj);

					}
					
					// Example: 20 fans in a page set BOTH so pull-up can fetch more; 12 set
					// PULL_FROM_START, taken as the last page.
					if(((List<UserRecommendBean>)message.obj).size()<20){
						mine_msg_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}else{
						mine_msg_list.setMode(PullToRefreshBase.Mode.BOTH);
					}
					if(mAdapter!=null){
						mAdapter.notifyDataSetChanged();
					}
					rViewLoadMoreProxy.loadDataActionComplete();
					listDelayRefreshComplete();
					// After a refresh the loading view is hidden, and an empty list shows the
					// empty prompt.
					if(isRefresh){
						isRefresh = false;
						loadingHelper.HideLoading(View.GONE);
						if (mList.isEmpty()) loadingHelper.ShowEmptyData();
					}
					break;
				case 1:
					Logger.e("handler","33333333333333");
					// A failed refresh swaps in the empty view, while a failed load-more keeps the
					// list and steps the page back, for example from 4 to 3.
					if(isRefresh){
						loadingHelper.HideLoading(View.GONE);
						loadingHelper.ShowEmptyData();
					}else{
						rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage()-1);
					}
					listDelayRefreshComplete();
					ToastUtil.showMessage(MineFansActivity.this,((String)message.obj));
					break;
			}
			return false;
		}
	});

	/**
	 * Handles network-level failure like what 1 but shows no toast.
	 */
	private Response.ErrorListener errorListenerList(){
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if(isRefresh){
					loadingHelper.HideLoading(View.GONE);
					loadingHelper.ShowEmptyData();
				}else{
					rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage()-1);
				}
				listDelayRefreshComplete();
			}
		};
	}
}
