/*
 * Binds CampaignBean items to rows inflated from the layout id the caller supplies. The row's text
 * views are looked up once when a row is inflated and kept in a ViewHolder stored as the view's
 * tag, so recycled rows skip the lookups. Each row shows Chinese labels built from the bean's
 * fields, and the check and ilimit codes map to fixed phrases.
 */
package com.alviria.study.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alviria.study.R;
import com.alviria.study.bean.CampaignBean;

import java.util.List;

public class CampaignListAdapter extends BaseAdapter {

	List<CampaignBean> list;
	private int resourceId;
	private Activity mcontent;

	/**
	 * Holds the item for the row currently being bound; it is overwritten on every getView call.
	 */
	CampaignBean campaign;

	/**
	 * The list is kept by reference, so getCount follows any later changes the caller makes to it.
	 */
	public CampaignListAdapter(Activity context, int textViewResourceId,
							   List<CampaignBean> list) {
		this.resourceId = textViewResourceId;
		this.mcontent = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public CampaignBean getItem(int position) {

		return list.get(position);
	}

	private class ViewHolder {

		TextView mfr_title_tv;
		TextView mfr_active_date_tv;
		TextView mfr_check_tv;
		TextView mfr_address_tv;
		TextView mfr_ilimit_tv;
		TextView mfr_icount_tv;

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mcontent)
					.inflate(resourceId, null);
			holder = new ViewHolder();

			holder.mfr_active_date_tv = (TextView) convertView
					.findViewById(R.id.mfr_active_date_tv);
			holder.mfr_address_tv = (TextView) convertView
					.findViewById(R.id.mfr_address_tv);
            holder.mfr_check_tv = (TextView) convertView
                    .findViewById(R.id.mfr_check_tv);
            holder.mfr_icount_tv = (TextView) convertView
                    .findViewById(R.id.mfr_icount_tv);
            holder.mfr_ilimit_tv = (TextView) convertView
                    .findViewById(R.id.mfr_ilimit_tv);
            holder.mfr_title_tv = (TextView) convertView
                    .findViewById(R.id.mfr_title_tv);

			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();

		}

		// If the position is past the end of the list, the row is returned without new data: a
		// recycled row keeps its old text, and a new row shows the layout defaults.
		try {
			campaign = getItem(position);
		} catch (IndexOutOfBoundsException e) {

			return convertView;
		}


		holder.mfr_active_date_tv.setText("报名时间："+campaign.activeDate);
		holder.mfr_address_tv.setText("地址："+campaign.address);
        // A check value of "0" reads as not started; any other value, including null, reads as in
        // progress. Calling equals on the literal keeps a null value from throwing.
        if("0".equals(campaign.check)) {

            holder.mfr_check_tv.setText("活动未开始");

        }else{

            holder.mfr_check_tv.setText("活动火热进行中");
        }

        holder.mfr_icount_tv.setText("已报名人数："+campaign.icount+" 人");
        // An ilimit of "0" means no cap on sign-ups; any other value is printed as the limit.
        if("0".equals(campaign.ilimit)) {

            holder.mfr_ilimit_tv.setText("不限制人数");

        }else{

            holder.mfr_ilimit_tv.setText("限制人数："+campaign.ilimit);
        }

        holder.mfr_title_tv.setText(campaign.title);


		return convertView;
	}

}
