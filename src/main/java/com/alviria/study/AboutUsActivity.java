/*
 * Shows the "about" page: it sets up the title bar, then sends a GET request with the user's id
 * and token, and puts the returned HTML text into a text view. The Volley response listener does
 * not touch views directly. It posts a Message to mHandler: what 1 carries the ContentBean to
 * display, and what 0 carries the server's error text to show as a toast. The title's back arrow
 * closes the page.
 */
package com.alviria.study;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.bean.ContentBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.ToastUtil;

import java.util.HashMap;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener
{

	static String TAG = "AboutUsActivity";
	TextView title_name_tv, about_us_content;
	ImageView title_left_iv;
	/**
	 * Built with no Looper argument, so it uses the Looper of the thread that creates the
	 * activity, which is the main thread, and view updates happen there. Branch 0 expects msg.obj
	 * to be a String message. Branch 1 expects a ContentBean whose content is parsed as compact
	 * HTML. Returning false lets the Handler's own default handleMessage run as well.
	 */
	private Handler mHandler = new Handler(new Handler.Callback()
		{
			@Override
			public boolean handleMessage(Message msg)
			{
				switch (msg.what)
				{
					case 0:
						Logger.e(TAG, "获取数据抛出异常开始。。。。。。。。。。。。");
						ToastUtil.showMessage(AboutUsActivity.this, (String)msg.obj);
						break;
					case 1:
						ContentBean contentBean = (ContentBean)msg.obj;
						Logger.e(TAG, contentBean.content);
						about_us_content.setText(Html.fromHtml(contentBean.content, Html.FROM_HTML_MODE_COMPACT));
						break;

				}
				return false;
			}
		});

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		init_view();
		init_data();
	}

	void init_view()
	{
		title_left_iv = (ImageView)findViewById(R.id.title_left_iv);
		title_left_iv.setOnClickListener(this);
		title_name_tv = (TextView)findViewById(R.id.title_name_tv);
		title_name_tv.setText(getResources().getString(R.string.ss_about_txt));
		about_us_content = (TextView)findViewById(R.id.about_us_content);
	}

	void init_data()
	{
		// Starts from the common request parameters and adds the login id and token. The id is
		// turned into text by concatenation, so a logged-out user sends "0".
		HashMap<String, String> paramap = HttpParams.getRequestNetHashMap(AboutUsActivity.this);
		paramap.put("unid", "" + AppContext.getUnid());
		paramap.put("apiToken", AppContext.getApiToken());
		HttpVolleyRequest<BaseDataBean> requestNearbyServer = new HttpVolleyRequest<>(this);

		String mRecommendPrefix = HttpParams.makeURL("https://api.app.example//mobile/about/index", paramap);
		Logger.d(TAG, mRecommendPrefix);
		requestNearbyServer.HttpVolleyRequestGet(mRecommendPrefix, BaseDataBean.class,
			new Response.Listener<BaseDataBean>()
			{
				@Override
				public void onResponse(BaseDataBean response)
				{

					// A ret of "0" means success. If data.content is null, no message is posted
					// and the text view keeps its layout default.
					if ("0".equals(response.ret))
					{
						if (response.data.content != null)
						{
							// obtainMessage takes a Message from the shared pool, and what 1
							// selects the display branch of mHandler.
							Message msg = mHandler.obtainMessage();
							msg.what = 1;
							msg.obj = response.data.content;
							mHandler.sendMessage(msg);
						}
					}
					else
					{
						Message msg = mHandler.obtainMessage();
						msg.what = 0;
						msg.obj = response.msg;
						mHandler.sendMessage(msg);
					}

				}

			}, null);
	}

	@Override
	public void onClick(View v)
	{
		// Only the title back arrow is handled, and it closes this page with the slide-out
		// animation from BaseActivity.finish.
		switch (v.getId())
		{
			case R.id.title_left_iv:
				finish();
				break;

		}
	}
}
