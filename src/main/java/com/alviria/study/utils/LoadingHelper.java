/*
 * Shows a loading, empty-data or error prompt over two views supplied by the caller. One view
 * holds a layout with a spinner; the other holds an empty-data layout with an image and a text.
 * Each Show or Hide call records a state in cuState and changes visibility. The click handlers
 * read cuState to decide whether a tap is passed to the LoadingListener as a retry. The
 * constructor looks up the child views and starts hidden; SetListener must be called before taps
 * can trigger retries.
 */
package com.alviria.study.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alviria.study.R;

public class LoadingHelper {
	public void SetListener(LoadingListener listener)
	{
		mlistener=listener;
	}
	enum State {
		Loading, EMPTY, Error, Hide
	}

	/**
	 * Set to Hide by the constructor's final HideLoading call, so the click handlers always see a
	 * non-null state.
	 */
	State cuState;
	LoadingListener mlistener;

	public LoadingHelper(Context c, View progressView, View errorView) {
		promptLayout = (LinearLayout) progressView.findViewById(R.id.loading_prompt_linear);
		promptProgress = (ProgressBar) progressView.findViewById(R.id.loading_prompt_progress);
		emptryIv = (ImageView) errorView.findViewById(R.id.loading_empty_refresh);
		emptryTv = (TextView) errorView.findViewById(R.id.empty_refresh_tv);
		try {
			// An OutOfMemoryError while decoding the image is swallowed, so the helper is still
			// built, just without the picture.
			emptryIv.setImageResource(R.mipmap.nodata);
		} catch (OutOfMemoryError e) {
		}
		emptyLayout = (LinearLayout) errorView.findViewById(R.id.loading_empty_prompt_linear);
		emptyLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // The empty layout retries only in the EMPTY state; in Loading, Error or Hide a
                // tap does nothing.
                if(cuState==State.EMPTY && mlistener!=null)
                {
                    mlistener.OnRetryClick();
                }
			}
		});
		promptLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The prompt layout retries in both EMPTY and Error, and ignores taps in Loading
				// and Hide.
				if(cuState==State.EMPTY && mlistener!=null)
				{
					mlistener.OnRetryClick();
					return;
				}
				if(cuState!=State.Error)
				{
					return;
				}
				if(mlistener!=null)
				{
					mlistener.OnRetryClick();
				}
			}
		});
		HideLoading(View.INVISIBLE);
	}

	LinearLayout promptLayout;
	ProgressBar promptProgress;
	LinearLayout emptyLayout;
	private ImageView emptryIv;
	private TextView emptryTv;

	public void ShowLoading() {
		cuState = State.Loading;
		emptyLayout.setVisibility(View.GONE);
		promptLayout.setVisibility(View.VISIBLE);
		promptProgress.setVisibility(View.VISIBLE);
	}

	public void hideEmpty() {
		if (emptyLayout.getVisibility() == View.VISIBLE) {
			emptyLayout.setVisibility(View.GONE);
		}
	}

	public void ShowError(String error) {
		cuState = State.Error;
		// The spinner is hidden but the layout stays visible, so it acts as the tap target for a
		// retry.
		promptLayout.setVisibility(View.VISIBLE);
		promptProgress.setVisibility(View.INVISIBLE);
	}

	public void ShowEmptyData() {
		// Only the empty layout is shown; the prompt layout keeps whatever visibility it had.
		cuState = State.EMPTY;
		emptyLayout.setVisibility(View.VISIBLE);
	}

	public void HideLoading(int visibility) {
		cuState = State.Hide;
		// The value goes straight to setVisibility, so callers choose View.GONE or View.INVISIBLE.
		promptLayout.setVisibility(visibility);
	}

    public void setPromptRefreshImg(int resId){
		try{
			emptryIv.setImageResource(resId);
		}catch (OutOfMemoryError e){
		}
    }

	/**
	 * 隐藏点击刷新
	 */
    public void hideEmptyRefreshTv(){
        if (emptryTv != null) {
            emptryTv.setVisibility(View.GONE);
        }
    }

	public void setPromptRefreshText(String text, int drawableId) {
		emptryTv.setText(text);
		try {
			emptryTv.setBackgroundResource(drawableId);
		} catch (OutOfMemoryError e) {
		}
	}

	public void setPromptRefreshText(String text) {
		emptryTv.setText(text);
	}
}
