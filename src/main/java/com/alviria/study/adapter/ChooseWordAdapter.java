/*
 * Shows CourseClassBean items in an AdapterView as one radio button per row, labelled with the
 * item's name and tagged with its id, and reuses each row's looked-up button through a holder
 * stored in the view tag.
 */
package com.alviria.study.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.alviria.study.R;
import com.alviria.study.bean.CourseClassBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseWordAdapter extends BaseAdapter {
private List<CourseClassBean> albumList = new ArrayList<>();
	private Activity mContext;
	public ChooseWordAdapter(Activity context, List<CourseClassBean> albums) {
		mContext = context;
		albumList = albums;
	}
	
	@Override
	public int getCount(){
		return albumList.size();
	}
	
	@Override
	public Object getItem(int position){
		// One position past the end returns null and any further position throws from list.get;
		// with three items, position 3 gives null and position 4 throws.
		if(position == albumList.size()){
			return null;
		}else{
			return albumList.get(position);
		}	
		
	}
	
	@Override
	public long getItemId(int position){
		return position;
	}
	
	@Override
	public View getView(int position,View convertView, ViewGroup parent){
		ViewHolder holder = null;
		if(null == convertView){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_choose_word_row,parent,false);
			holder.choose_word_row_rb = (RadioButton)convertView.findViewById(R.id.choose_word_row_rb);
			// Storing the holder in the tag lets recycled rows skip findViewById.
			convertView.setTag(holder);
		}else{
			holder =(ViewHolder)convertView.getTag();
		}
		holder.choose_word_row_rb.setText(albumList.get(position).name);
		// Each bind overwrites the tag with the current item's id, so the button always carries
		// the id of the row it shows.
		holder.choose_word_row_rb.setTag(albumList.get(position).id);
		return convertView;
	}
	
	class ViewHolder {
		RadioButton choose_word_row_rb ;
	}

}
