/*
 * Binds a list of NoticeBean items to list rows, inflating the given row layout once per new view
 * and keeping its three TextViews in a ViewHolder stored as the view's tag, so recycled rows skip
 * the lookups. getView fills in the title, a read-count line, and either a fixed no-deadline label
 * or a deadline line built from dateLimit.
 */
package com.alviria.study.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alviria.study.R;
import com.alviria.study.bean.NoticeBean;
import com.alviria.study.utils.StringUtils;

import java.util.List;

public class NoticeListAdapter extends BaseAdapter {

	private Activity mcontent;
	private int resourceId;
	List<NoticeBean> list;
	NoticeBean notice;
	

	public NoticeListAdapter(Activity content, int resourceId, List<NoticeBean> list) {
		this.resourceId = resourceId;
		this.mcontent = content;
		this.list=list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public NoticeBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an id names a slot rather than a notice and shifts when
		// the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mcontent).inflate(resourceId, null);
			holder = new ViewHolder();
			holder.mfr_date_limit_tv = (TextView) convertView.findViewById(R.id.mfr_date_limit_tv);
			holder.mfr_rcount_tv = (TextView) convertView.findViewById(R.id.mfr_rcount_tv);
			holder.mfr_title_tv = (TextView) convertView.findViewById(R.id.mfr_title_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A position outside the list returns the view without rebinding it, so a recycled row
		// keeps its earlier texts.
		try{
			notice = getItem(position);
		}catch (IndexOutOfBoundsException e){
			return convertView;
		}

		// An empty dateLimit shows the fixed no-deadline text; any other value is appended after
		// the deadline prefix.
		if(StringUtils.isEmpty(notice.dateLimit)) {
		    holder.mfr_date_limit_tv.setText("无期限");
        }else {
            holder.mfr_date_limit_tv.setText("截止日期：" + notice.dateLimit);
        }
        holder.mfr_rcount_tv.setText("已读人数："+notice.rcount+"人");
        holder.mfr_title_tv.setText(notice.title);

		return convertView;
	}

	private class ViewHolder {
       TextView mfr_date_limit_tv;
       TextView mfr_rcount_tv;
       TextView mfr_title_tv;
	}
}
