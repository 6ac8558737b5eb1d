/*
 * Shows CourseWordNoteBean entries as flip cards: each row has a front card with the word and a
 * back card with its paraphrase, and tapping either card rotates it away and reveals the other.
 * Both cards have a speaker icon that plays the note's voicePathEng through one MediaPlayer held
 * by the adapter. playAudio stops and releases any earlier player, builds a new one for the path,
 * and then prepares it asynchronously and starts it once prepared, so at most one clip plays at a
 * time. Completion or an error releases the player and clears mPlayer.
 */
package com.alviria.study.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alviria.study.R;
import com.alviria.study.bean.CourseWordNoteBean;
import com.alviria.study.utils.Logger;

import java.util.List;

public class WordNoteListAdapter extends BaseAdapter {

	List<CourseWordNoteBean> list;
	CourseWordNoteBean courseWordNote;
	private Activity mcontent;
	private int resourceId;
	/**
	 * Null whenever no clip is loaded; every release path sets it back to null, so the null checks
	 * in startPlayer and stopPlayer hold.
	 */
	MediaPlayer mPlayer = null;
	/**
	 * Milliseconds used by both rotations of a flip, which run together.
	 */
	private static final int ANIMATION_DURATION = 500;
	public WordNoteListAdapter(Activity content, int resourceId, List<CourseWordNoteBean> list) {
		this.resourceId = resourceId;
		this.mcontent = content;
		this.list=list;
	}
	/**
	 * startPlayer prepares the source asynchronously. If setDataSource throws, the error is logged
	 * and the player is released, leaving mPlayer null.
	 */
	void initPlayer(String path){
		mPlayer = new MediaPlayer();
		try {
			mPlayer.setDataSource(path);
		} catch (Exception e) {
			Logger.d("WordNoteListAdapter", e.getMessage());
			releasePlayer();
			return;
		}

		mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// Returning true marks the error as handled, so MediaPlayer does not also call the
				// completion listener.
				releasePlayer();
				return true;
			}
		});
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				releasePlayer();
			}
		});
	}

	void playAudio(String path){
		// Stopping first frees the previous clip's player before mPlayer is replaced, so no
		// earlier player is left unreleased.
		stopPlayer();
		initPlayer(path);
		startPlayer(); //开始播放
	}
	void startPlayer(){
		if(mPlayer!=null) {
			mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
			mPlayer.prepareAsync();
		}
	}
	void stopPlayer(){
		if(mPlayer!=null) {
			// stop throws IllegalStateException in states where stopping is not allowed; the
			// exception is only logged, so the release below still runs.
			try {
				mPlayer.stop(); //停止播放
			} catch (IllegalStateException e) {
				Logger.d("WordNoteListAdapter", e.getMessage());
			}
			releasePlayer();
		}
	}

	private void releasePlayer(){
		// The null check makes a second release harmless, for example when completion has already
		// released the player and a later stopPlayer finds null.
		if(mPlayer!=null) {
			mPlayer.release();
			mPlayer = null;
		}
	}



	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public CourseWordNoteBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mcontent).inflate(resourceId, null);
			holder = new ViewHolder();
			holder.word_note_row_front_ll = (CardView) convertView.findViewById(R.id.word_note_row_front_ll);
			holder.word_note_row_name_tv = (TextView) convertView.findViewById(R.id.word_note_row_name_tv);
			holder.word_note_row_front_fa_yin = (ImageView) convertView.findViewById(R.id.word_note_row_front_fa_yin);
			holder.word_note_row_back_ll = (CardView)convertView.findViewById(R.id.word_note_row_back_ll);
			holder.word_note_row_paraphrase_tv = (TextView) convertView.findViewById(R.id.word_note_row_paraphrase_tv);
			holder.word_note_row_back_fa_yin = (ImageView)convertView.findViewById(R.id.word_note_row_back_fa_yin);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// A position outside the list returns the view without rebinding it or resetting its
		// cards.
		try{
			courseWordNote = getItem(position);
		}catch (IndexOutOfBoundsException e){
			return convertView;
		}
		holder.word_note_row_paraphrase_tv.setText(courseWordNote.paraphrase);
        holder.word_note_row_name_tv.setText(courseWordNote.wordName);

		// A recycled row may have been left flipped, so the front is shown at 0 degrees and the
		// back is hidden before the new listeners are attached.
		holder.word_note_row_front_ll.setVisibility(View.VISIBLE);
		holder.word_note_row_front_ll.setRotationY(0f);
		// holder is assigned in two branches and so cannot be captured by the lambdas; rowHolder
		// is an effectively final copy that can.
		ViewHolder rowHolder = holder;
		// the item bound to this row, so the listeners play this row's word
		CourseWordNoteBean rowNote = courseWordNote;
		holder.word_note_row_front_ll.setOnClickListener(v -> {
            flipCard(rowHolder.word_note_row_front_ll, rowHolder.word_note_row_back_ll);

		});
		holder.word_note_row_front_fa_yin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playAudio(rowNote.voicePathEng);
			}
		});
		holder.word_note_row_back_fa_yin.setOnClickListener(v -> {
            playAudio(rowNote.voicePathEng);
        });
		holder.word_note_row_back_ll.setVisibility(View.GONE);
		holder.word_note_row_back_ll.setOnClickListener(v -> {
            flipCard(rowHolder.word_note_row_back_ll, rowHolder.word_note_row_front_ll);
		});
		return convertView;
	}
	
	void flipCard(final CardView cardFront, final CardView cardBack){
		// The front turns from 0 to 180 degrees while the back turns from 180 to 360 over the same
		// 500 ms. Visibility is swapped only when the front's rotation ends, so the back stays
		// hidden throughout and appears at 360, which looks the same as 0.
		ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardFront, "rotationY", 0f, 180f);
		oa1.setDuration(ANIMATION_DURATION);
		oa1.setInterpolator(new AccelerateDecelerateInterpolator());
		
		ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardBack, "rotationY", 180f, 360f);
		oa2.setDuration(ANIMATION_DURATION);
		oa2.setInterpolator(new AccelerateDecelerateInterpolator());

		oa1.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}
			@Override
			public void onAnimationEnd(Animator animation) {
				cardFront.setVisibility(View.GONE);
				cardBack.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAnimationCancel(Animator animation) {

			}
			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(oa1, oa2);
		animatorSet.start();
	}

	private class ViewHolder {
		CardView word_note_row_front_ll;
       TextView word_note_row_name_tv;
       ImageView word_note_row_front_fa_yin;
       CardView word_note_row_back_ll;
       TextView word_note_row_paraphrase_tv;
       ImageView word_note_row_back_fa_yin;
	}
}
