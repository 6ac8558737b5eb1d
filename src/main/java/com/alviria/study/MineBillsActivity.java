/*
 * Shows the user's bills page by page in a pull-to-refresh list. Each load posts page, unid,
 * apiToken and platform through HttpVolleyRequest; the response listener wraps the list or the
 * server message in a Message for mHandler, which updates mList, the adapter and the loading
 * views. isRefresh is shared by every path: the first load, retry and pull-down set it and replace
 * the list from page 1, while load-more clears it and appends. The page number lives in
 * RefreshViewLoadMoreProxy, and the handler and error listener both roll it back after a failed
 * load-more.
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
import com.alviria.study.adapter.UserMemberBillListAdapter;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.UserMemberBillBean;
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

public class MineBillsActivity extends BaseActivity implements LoadingListener,RefreshViewLoadMoreProxy.OnLoadDataActionListener {
	ImageView title_left_iv;
	TextView title_name_tv;
	PullToRefreshListView user_member_bill_list;
	UserMemberBillListAdapter mAdapter;
	/**
	 * Starts true so the first load from init_data counts as a refresh; the handler clears it
	 * after a successful refresh.
	 */
	boolean isRefresh = true;
	static String TAG ="MineBillsActivity";
	private LoadingHelper loadingHelper;
	private RefreshViewLoadMoreProxy rViewLoadMoreProxy;
	/**
	 * The adapter gets this same list, which is changed in place and followed by
	 * notifyDataSetChanged.
	 */
	private List<UserMemberBillBean> mList = new ArrayList<UserMemberBillBean>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_bills);
		init_view();
		// init_view must run first, because getList's callbacks use loadingHelper,
		// rViewLoadMoreProxy and the list view.
		init_data();
	}

	void init_data() {
		getList("1");
	}

	void init_view() {
		title_left_iv = findViewById(R.id.title_left_iv);
		title_left_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		title_name_tv =findViewById(R.id.title_name_tv);
		title_name_tv.setText(getResources().getString(R.string.pc_enroll));

		// 加载信息提示
		loadingHelper = new LoadingHelper(this, findViewById(R.id.loading_prompt_linear),
				findViewById(R.id.loading_empty_prompt_linear));
		loadingHelper.ShowLoading();
		loadingHelper.SetListener(this);

		user_member_bill_list = findViewById(R.id.ptrlv_user_member_bill_list);
		rViewLoadMoreProxy = new RefreshViewLoadMoreProxy(user_member_bill_list, 1);
		rViewLoadMoreProxy.setOnLoadDataActionListener(this);
		rViewLoadMoreProxy.setmPage(1);

		mAdapter = new UserMemberBillListAdapter(this, R.layout.activity_mine_bills_row, mList);
		user_member_bill_list.setAdapter(mAdapter);
		// Only pull-down is allowed at first; pull-up load-more is turned on by the handler once a
		// full page arrives.
		user_member_bill_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

	}
	/**重新连接执行的方法**/
	@Override
	public void OnRetryClick() {
		// Retry restarts at page 1 with the loading view; when offline it goes straight back to
		// the empty view without a request.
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
		// When offline only the pull indicator is closed, and the page and the list stay
		// unchanged.
		if(NetUtil.isConnect(this)){
			rViewLoadMoreProxy.setmPage(1);
			getList(String.valueOf(rViewLoadMoreProxy.getPage()));
		}
		else{
			listDelayRefreshComplete();
		}
	}

	void listDelayRefreshComplete() {
		// new Handler() binds to the calling thread's looper, and the indicator is closed 200 ms
		// later.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				user_member_bill_list.onRefreshComplete();
			}
		}, 200);
	}

	@Override
	public void onLoadMore(int headerOrFooter, int orientation) {
		isRefresh = false;
		if(NetUtil.isConnect(this)){
			// The page is advanced before the request is sent; a failed request moves it back.
			rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage()+1);
			getList(String.valueOf(rViewLoadMoreProxy.getPage()));
		}else{
			listDelayRefreshComplete();
		}
	}



	/*获取账单列表*/
	void getList(final String page){
		// The base parameters come from HttpParams, and the page travels as a string.
		HashMap<String, String> map = HttpParams.getRequestNetHashMap(MineBillsActivity.this);
		map.put("page",page);
		map.put("unid",""+AppContext.getUnid());
		map.put("apiToken",AppContext.getApiToken());
		map.put("platform",AppContext.getApplicationChannel(this));
		HttpVolleyRequest<BaseListBean<UserMemberBillBean>> request =new HttpVolleyRequest(MineBillsActivity.this);
		request.HttpVolleyRequestPost("https://api.study.example//mobile/user/member/bill/index", map,BaseListBean.class,UserMemberBillBean.class,new Response.Listener<BaseListBean<UserMemberBillBean>>() {
			@Override
			public void onResponse(BaseListBean<UserMemberBillBean> response) {
				// A ret of "0" is success. A successful reply with a null list is treated as an empty
				// one, which ends the load and shows the empty view.
				if(response.ret.equals("0")){
					Logger.e(TAG,"-获得数据长度--------"+(response.data.list==null?0:response.data.list.size()));
					if(response.data.list!=null){
						Message message = mHandler.obtainMessage();
						message.what = 0 ;
						message.obj =  response.data.list;
						mHandler.sendMessage(message);
					}else{
						Message message = mHandler.obtainMessage();
						message.what = 0 ;
						message.obj =  new ArrayList<UserMemberBillBean>();
						mHandler.sendMessage(message);
					}
				}else{
					Logger.e(TAG,"刷新数据时，系统抛出异常--------"+response.msg);
					Message message = mHandler.obtainMessage();
					message.what = 1 ;
					message.obj =  response.msg;
					mHandler.sendMessage(message);
				}
			}
		},errorListenerList());
	}

	/**
	 * what 0 carries a list (possibly empty) and what 1 carries the server's message; returning
	 * false lets the Handler continue its normal dispatch.
	 */
	private Handler mHandler= new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {
			switch (message.what){
				case 0:
					if(isRefresh){
						if(AppContext.isDebug){
							Logger.e(TAG,"刷新数据为空222");
						}
						mList.clear();
						mList.addAll((List<UserMemberBillBean>)message.obj);
					}else{
						if(AppContext.isDebug){
							Logger.e(TAG,"刷新数据为空33");
						}
						mList.addAll((List<UserMemberBillBean>)message.obj);

					}
					// Example: a page of 20 items sets BOTH so pull-up can fetch the next page; 7
					// items sets PULL_FROM_START and takes that page as the last one.
					if(((List<UserMemberBillBean>)message.obj).size()<20){
						user_member_bill_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}else{
						user_member_bill_list.setMode(PullToRefreshBase.Mode.BOTH);
					}
					if(mAdapter!=null){
						mAdapter.notifyDataSetChanged();
					}
					rViewLoadMoreProxy.loadDataActionComplete();
					listDelayRefreshComplete();
					// After a refresh the loading view is hidden, and an empty result shows the
					// empty prompt.
					if(isRefresh){
						isRefresh = false;
						loadingHelper.HideLoading(View.GONE);
						if (mList.isEmpty()) loadingHelper.ShowEmptyData();
					}
					break;
				case 1:
					Logger.e(TAG,"刷新数据开始。。。。。。。。。。。。");
					// Only a failed refresh swaps the screen for the empty view. A failed
					// load-more keeps the list, shows the toast and steps the page back.
					if(isRefresh){
						loadingHelper.HideLoading(View.GONE);
						loadingHelper.ShowEmptyData();
					}else{
						rViewLoadMoreProxy.setmPage(rViewLoadMoreProxy.getPage()-1);
					}
					listDelayRefreshComplete();
					ToastUtil.showMessage(MineBillsActivity.this,((String)message.obj));
					break;
			}
			return false;
		}
	});


	/**
	 * Mirrors what 1 without a toast. Example: if load-more for page 3 fails the page goes back to
	 * 2, so the next pull-up asks for page 3 again.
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
