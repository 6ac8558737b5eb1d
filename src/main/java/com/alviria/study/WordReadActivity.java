/*
 * Runs a timed spelling quiz: it fetches a word list, shows one word at a time as position/total,
 * and checks what the user types against that word's name. A single button moves through its label
 * text. "提交" checks the answer, reveals the spelling, phonetics and meaning, and reports a wrong
 * word to the server; "下一题" moves to the next word; after the last word the button only shows an
 * end message. Server responses reach mHandler as messages, which either fill in the first word or
 * open another activity for ret 9000 or 9002. A Timer counts elapsed seconds from view setup, and
 * a MediaPlayer plays the current word's English audio; finish tears both down.
 */
package com.alviria.study;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.CourseWordBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.StringUtils;
import com.alviria.study.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WordReadActivity extends BaseActivity{
	
	static String TAG = "WordReadActivity";
	
	ImageView title_left_iv;
	TextView title_name_tv;
	TextView read_word_count_tv;
	TextView read_word_second_tv;
	ImageView read_word_voice_path_eng_iv;
	// 输入框
	EditText read_word_input_word_tv;
	TextView read_word_prev_btn;
	
	// 显示框
	LinearLayout read_word_show_mean_ll;
	TextView read_word_name_tv;
	TextView read_word_symbol_eng_tv;
	TextView read_word_paraphrase_tv;
	ImageView read_word_success_tv;
	ImageView read_word_err_tv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_word_read);
		
		init_view();
		init_data();
	}
	void init_view(){
		title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
		title_left_iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		title_name_tv = (TextView) findViewById(R.id.title_name_tv);
		title_name_tv.setText("探中识英");

		read_word_count_tv = (TextView)findViewById(R.id.read_word_count_tv);
		read_word_second_tv = (TextView)findViewById(R.id.read_word_second_tv);

		read_word_voice_path_eng_iv = (ImageView)findViewById(R.id.read_word_voice_path_eng_iv);
		read_word_voice_path_eng_iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // Does nothing until a word is shown or when the word has no audio path.
				 if(tcwbean == null)
					 return;
				 
				 if(StringUtils.isEmpty(tcwbean.voicePathEng))
					 return;
				 
				 playAudio(tcwbean.voicePathEng);
			}
		});
		
		
		read_word_input_word_tv = (EditText) findViewById(R.id.read_word_input_word_tv);
		
		read_word_prev_btn = (TextView)findViewById(R.id.read_word_prev_btn);
		read_word_prev_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The button's current label is the quiz state, so the label strings here must
				// match the ones set below.
				String read_word_prev_btn_txt = read_word_prev_btn.getText().toString();
				if("提交".equals(read_word_prev_btn_txt)){
					String read_word_input_word = read_word_input_word_tv.getText().toString();
					if(StringUtils.isEmpty(read_word_input_word)){
						ToastUtil.showMessage(WordReadActivity.this, "请输入单词再提交验证。");
						return;
					}
					
					// 单词列表尚未加载
					if(tcwbean == null)
						return;
					
					// The check trims spaces and ignores case, so " Apple " matches "apple".
					if(read_word_input_word.trim().toLowerCase().equals(tcwbean.name.trim().toLowerCase())){
						
						read_word_success_tv.setVisibility(View.VISIBLE);
						read_word_err_tv.setVisibility(View.GONE);
						
					}else{
						read_word_success_tv.setVisibility(View.GONE);
						read_word_err_tv.setVisibility(View.VISIBLE);
						// Only a wrong answer is reported, using the current word's id.
						ajax_data_err();// 提交单词到服务器
					}
					
					read_word_show_mean_ll.setVisibility(View.VISIBLE);
					
					// With total 3, submitting word 3 leaves position equal to total, so the label
					// becomes "课程结束" and later clicks only show the end toast.
					if(position!=total){
						read_word_prev_btn.setText("下一题");
					}else{
						read_word_prev_btn.setText("课程结束");
					}
				}else if("下一题".equals(read_word_prev_btn_txt)){
					// position is 1-based, so going to 2 makes fill_view read alist index 1.
					position++;
					// 填充单词信息
					fill_view();	
					read_word_prev_btn.setText("提交");
				}else{
					ToastUtil.showMessage(WordReadActivity.this, "恭喜您的本次测试结束。");
				}
			}
		});
		
		read_word_show_mean_ll = (LinearLayout)findViewById(R.id.read_word_show_mean_ll);
		read_word_name_tv = (TextView)findViewById(R.id.read_word_name_tv);
		read_word_symbol_eng_tv = (TextView)findViewById(R.id.read_word_symbol_eng_tv);
		read_word_paraphrase_tv = (TextView)findViewById(R.id.read_word_paraphrase_tv);
		read_word_success_tv = (ImageView)findViewById(R.id.read_word_success_tv);
		read_word_err_tv = (ImageView)findViewById(R.id.read_word_err_tv);
		
		// The clock starts at view setup, before the word list has arrived.
		startTimer();
	}
	/**
	 * Both counters are 1-based; total is replaced with the list size once the data loads.
	 */
	int total=1;
	int position=1;
	List<CourseWordBean> alist;
	void fill_view(){
		read_word_count_tv.setText(position+"/"+total);
		// Replaces the current word that the submit, audio and error-report paths read.
		tcwbean = alist.get(position-1);
		
		read_word_name_tv.setText(tcwbean.name);
		read_word_symbol_eng_tv.setText(tcwbean.symbolEng);
		read_word_paraphrase_tv.setText(tcwbean.paraphrase);
		
		// Resets the result marks, the meaning panel and the input, so each word starts hidden and
		// empty.
		read_word_success_tv.setVisibility(View.GONE);
		read_word_err_tv.setVisibility(View.GONE);

		read_word_show_mean_ll.setVisibility(View.GONE);
		
		read_word_input_word_tv.setText("");
	}
	
	void init_data(){
		String url = "https://api.lexicon.example//mobile/word/read/read_word_list";
		HashMap<String, String> hmap = HttpParams.getRequestNetHashMap(this);
		hmap.put("unid", AppContext.getUnid()+"");
		hmap.put("apiToken", AppContext.getApiToken()+"");

		HttpVolleyRequest<BaseListBean<CourseWordBean>> httpVolleyRequest = new HttpVolleyRequest<BaseListBean<CourseWordBean>>(this);
		// The parameters travel only in the URL built here, because the GET call below takes no
		// parameter map.
		url = HttpParams.makeURL(url, hmap);
		Logger.e(TAG, url);
		httpVolleyRequest.HttpVolleyRequestGet(
				url
				, BaseListBean.class, CourseWordBean.class
				, new Response.Listener<BaseListBean<CourseWordBean>>() {
					@Override
					public void onResponse(BaseListBean<CourseWordBean> b) {
						if("0".equals(b.ret)){//返回成功时
							// A null list returns without a message, so no word is shown and
							// tcwbean stays null.
							if(b.data.list == null){
								return;
							}
							
							Message msg = mHandler.obtainMessage();
							msg.what = 0;
							msg.obj = b.data.list;
							mHandler.sendMessage(msg);
						}else if("9000".equals(b.ret)){
							
							Message msg = mHandler.obtainMessage();
							msg.what = 2;
							msg.obj = b.msg;
							mHandler.sendMessage(msg);
						}else if("9002".equals(b.ret)){
							
							Message msg = mHandler.obtainMessage();
							msg.what = 3;
							msg.obj = b.msg;
							mHandler.sendMessage(msg);
						}else{
							Message msg = mHandler.obtainMessage();
							msg.what = 1;
							msg.obj = b.msg;
							mHandler.sendMessage(msg);
						}
					}
				}, errorListener());
	}
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0://请求成功
				// An empty list leaves the quiz unfilled; total is set before fill_view, so the
				// counter reads "1/N".
				alist = (List<CourseWordBean>)msg.obj;
				if(alist.isEmpty())
					break;

				total = alist.size();;
				// 填充单词信息
				fill_view();	
				break;
			case 1:		//请求失败
				ToastUtil.showMessage(WordReadActivity.this, (String) msg.obj);
				break;
			case 2:
				// ret 9000 from the list request opens ChooseWordActivity, and ret 9002 opens
				// ChooseTestActivity.
				Intent removeintent2 = new Intent(WordReadActivity.this, ChooseWordActivity.class);
				startActivity(removeintent2);
				break;
			case 3:
				Intent removeintent3 = new Intent(WordReadActivity.this, ChooseTestActivity.class);
				startActivity(removeintent3);
				break;
			}
			return false;
		}
	});
	
	
	// 定义Timer对象
	Timer timer;
	// 记录时间
	int sendCount = 0;
	
	public void startTimer(){
		// Each start creates a new Timer that stopTimer cancels and clears.
		timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// The TimerTask runs on the Timer's own thread, so the text update is posted to
				// the UI thread.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// With a zero start delay, the first tick shows "时间: 1秒" at once and adds
						// one every second.
						sendCount++;
						read_word_second_tv.setText("时间: " + sendCount + "秒");
					}
				});
			}
		};
		// 立即开始，每隔1秒执行1次task
		timer.schedule(task, 0, 1000);
	}
	@Override
	public void finish() {
		super.finish();
		
		// Frees the audio player and stops the clock as soon as the screen is closed.
		releasePlayer();
		
		stopTimer();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// stopTimer clears the field after cancelling, so this second call after finish does
		// nothing.
		stopTimer();
	}
	// 停止Timer
	public void stopTimer(){
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
	
	/**
	 * 有错误就记录
	 */
	void ajax_data_err() {
		String url = "https://api.lexicon.example//mobile/word/remember/ajax_remember_error";
		HttpVolleyRequest<BaseDataBean> httpVolleyRequest = new HttpVolleyRequest<BaseDataBean>(
				this);
		HashMap<String, String> hmap = HttpParams.getRequestNetHashMap(this);
		hmap.put("unid", AppContext.getUnid() + "");
		hmap.put("apiToken", AppContext.getApiToken() + "");
		// Needs tcwbean to be set; the submit path returns early while it is null.
		hmap.put("wordId", tcwbean.id);
		
		Logger.e(TAG, HttpParams.makeURL(url, hmap));
		httpVolleyRequest.HttpVolleyRequestPost(url, hmap,
				BaseDataBean.class,
				new Response.Listener<BaseDataBean>() {
					// The server's reply is not used.
					@Override
					public void onResponse(BaseDataBean b) {
					}
				}, errorListener());
	}
	/**
	 * The word on screen; it is null until the first fill_view.
	 */
	CourseWordBean tcwbean=null;
	
	void playAudio(String url) {
		// Releases any earlier player before creating a new one, so at most one MediaPlayer exists
		// at a time.
		stopPlayer();
		initPlayer(url);
		startPlayer();
	}
	
	// 媒体播放
	MediaPlayer mPlayer = null;
	
	/**
	 * 初始化播放器
	 */
	void initPlayer(String urlPath) {
		mPlayer = new MediaPlayer();

		// 设置数据源
		try {
			// A bad source releases the player and leaves mPlayer null, so startPlayer then does
			// nothing.
			mPlayer.setDataSource(urlPath);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.d(TAG, e.getMessage());
			releasePlayer();
			return;
		}

		mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				releasePlayer();
				// Returning true marks the error as handled after the player is released.
				return true;
			}
		});
	}

	void startPlayer() {
		if (mPlayer != null) {
			mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
			// Prepares the stream asynchronously and starts playback in onPrepared, keeping
			// preparation off the UI thread.
			mPlayer.prepareAsync();
		}
	}

	void stopPlayer() {
		if (mPlayer != null) {
			try {
				// stop() can throw IllegalStateException, for example before preparation has
				// finished; the player is released either way.
				mPlayer.stop();
			} catch (IllegalStateException e) {
				Logger.d(TAG, e.getMessage());
			}
			releasePlayer();
		}
	}

	private void releasePlayer() {
		if (mPlayer != null) {
			// 资源释放
			mPlayer.release();
			// Clearing the field makes later release, stop and start calls skip this player.
			mPlayer = null;
		}
	}
	
	
	private Response.ErrorListener errorListener() {
		return null;
	}
}
