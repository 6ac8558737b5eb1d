/*
 * Binds UserMemberBillBean items to list rows whose four TextViews are found once and cached in a
 * ViewHolder tag for reuse. getView copies the bill date, fee and title as they are, and maps the
 * status code to one of three labels, each with its own text colour read from the Activity's
 * resources.
 */
package com.alviria.study.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alviria.study.R;
import com.alviria.study.bean.UserMemberBillBean;
import com.alviria.study.utils.StringUtils;

import java.util.List;

public class UserMemberBillListAdapter extends BaseAdapter {

	private Activity mcontent;
	private int resourceId;
	List<UserMemberBillBean> list;
	/**
	 * Holds the item bound by the latest getView call and is overwritten on every call.
	 */
	UserMemberBillBean userMemberBill;
	

	public UserMemberBillListAdapter(Activity content, int resourceId, List<UserMemberBillBean> list) {
		this.resourceId = resourceId;
		this.mcontent = content;
		this.list=list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public UserMemberBillBean getItem(int position) {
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
			holder.mfr_create_bill_date_tv = (TextView) convertView.findViewById(R.id.mfr_create_bill_date_tv);
			holder.mfr_money_fee_tv = (TextView) convertView.findViewById(R.id.mfr_money_fee_tv);
			holder.mfr_status_tv = (TextView) convertView.findViewById(R.id.mfr_status_tv);
			holder.mfr_title_tv = (TextView) convertView.findViewById(R.id.mfr_title_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// If the position falls outside the list, the view is returned untouched and keeps
		// whatever a recycled row showed before.
		try{
        		userMemberBill = getItem(position);
		}catch (IndexOutOfBoundsException e){
			return convertView;
		}

        holder.mfr_create_bill_date_tv.setText(userMemberBill.createBillDate);
        holder.mfr_money_fee_tv.setText(userMemberBill.moneyFee);
		// An empty status or "0" reads as awaiting payment, "1" as paid, and every other value,
		// say "2", as failed. Each branch sets the colour as well as the text, so a recycled row
		// never keeps the previous row's colour.
		if(StringUtils.isEmpty(userMemberBill.status) || "0".equals(userMemberBill.status)) {
			holder.mfr_status_tv.setText("待支付");
			holder.mfr_status_tv.setTextColor(mcontent.getResources().getColor(R.color.textG2));
		}else if("1".equals(userMemberBill.status)){
			holder.mfr_status_tv.setText("支付成功");
			holder.mfr_status_tv.setTextColor(mcontent.getResources().getColor(R.color.textGreen));
		}else{
			holder.mfr_status_tv.setText("支付失败");
			holder.mfr_status_tv.setTextColor(mcontent.getResources().getColor(R.color.textExit));
		}
        holder.mfr_title_tv.setText(userMemberBill.title);

		return convertView;
	}

	private class ViewHolder {
       TextView mfr_create_bill_date_tv;
       TextView mfr_money_fee_tv;
       TextView mfr_status_tv;
       TextView mfr_title_tv;
	}
}
