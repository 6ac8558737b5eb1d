/*
 * Binds UserScoreLogBean entries to list rows with four TextViews, which are found once per
 * inflated view and cached in a ViewHolder tag. getView shows the log's date and score as given.
 * It turns scoreType into a labelled, coloured category and statusFlag into a pending or returned
 * state, and it logs the type and date of each bound row through Logger.
 */
package com.alviria.study.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alviria.study.R;
import com.alviria.study.bean.UserScoreLogBean;
import com.alviria.study.utils.Logger;

import java.util.List;

public class UserScoreLogListAdapter extends BaseAdapter {

	private Activity mcontent;
	private int resourceId;
	private List<UserScoreLogBean> list;
	/**
	 * The last item bound by getView, replaced on each call.
	 */
	private UserScoreLogBean userScoreLog;
	

	public UserScoreLogListAdapter(Activity content, int resourceId, List<UserScoreLogBean> list) {
		this.resourceId = resourceId;
		this.mcontent = content;
		this.list=list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public UserScoreLogBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// Inflating only when convertView is null, and otherwise reading its tag, relies on every
		// view handed back having been created here with a ViewHolder tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mcontent).inflate(resourceId, null);
			holder = new ViewHolder();
			holder.mfr_login_date_tv = (TextView) convertView.findViewById(R.id.mfr_login_date_tv);
			holder.mfr_user_score_tv = (TextView) convertView.findViewById(R.id.mfr_user_score_tv);
			holder.mfr_status_flag_tv = (TextView) convertView.findViewById(R.id.mfr_status_flag_tv);
			holder.mfr_score_type_tv = (TextView) convertView.findViewById(R.id.mfr_score_type_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Out-of-range positions return the view without rebinding it.
		try{
			userScoreLog = getItem(position);
		}catch (IndexOutOfBoundsException e){
			return convertView;
		}
		
        holder.mfr_login_date_tv.setText(userScoreLog.loginDate);
        // This runs for every bound row, so scrolling logs each scoreType and loginDate pair.
        Logger.d("UserScoreLogListAdapter", "==="+userScoreLog.scoreType+":::"+userScoreLog.loginDate);
        // The codes "0" to "3" map to register, invite, rebate and withdrawal. Any other value,
        // including null, falls through to the sign-in label with textG2.
        if("0".equals(userScoreLog.scoreType)) {
        	holder.mfr_score_type_tv.setText("注册");
        	holder.mfr_score_type_tv.setTextColor(mcontent.getResources().getColor(R.color.textExit));
        }else if("1".equals(userScoreLog.scoreType)){
        	holder.mfr_score_type_tv.setText("邀请");
        	holder.mfr_score_type_tv.setTextColor(mcontent.getResources().getColor(R.color.textGreen));
        }else if("2".equals(userScoreLog.scoreType)){
        	holder.mfr_score_type_tv.setText("返利");
        	holder.mfr_score_type_tv.setTextColor(mcontent.getResources().getColor(R.color.textG1));
        }else if("3".equals(userScoreLog.scoreType)){
        	holder.mfr_score_type_tv.setText("提现");
        	holder.mfr_score_type_tv.setTextColor(mcontent.getResources().getColor(R.color.colorBlue));
        }else {
        	holder.mfr_score_type_tv.setText("签到");
        	holder.mfr_score_type_tv.setTextColor(mcontent.getResources().getColor(R.color.textG2));
        }
        
		// Only the exact string "0" counts as pending. Null, "1" or any other value shows the
		// returned label in green.
		if("0".equals(userScoreLog.statusFlag)) {
			holder.mfr_status_flag_tv.setText("待返");
			holder.mfr_status_flag_tv.setTextColor(mcontent.getResources().getColor(R.color.textExit));
		}else {
			holder.mfr_status_flag_tv.setText("已返");
			holder.mfr_status_flag_tv.setTextColor(mcontent.getResources().getColor(R.color.textGreen));
		}
        holder.mfr_user_score_tv.setText(userScoreLog.userScore);
		return convertView;
	}

	private class ViewHolder {
       TextView mfr_login_date_tv;
       TextView mfr_user_score_tv;
       TextView mfr_status_flag_tv;
       TextView mfr_score_type_tv;
	}
}
