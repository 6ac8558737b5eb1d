/*
 * Binds CourseCategoryBean items to rows that each hold two slots, each slot with a radio button
 * and a subtitle. The left slot shows the item at the row's position and the right slot the next
 * item; at the last position the right slot is hidden. With three items, position 0 shows items 0
 * and 1, position 1 shows 1 and 2, and position 2 shows item 2 alone. Each radio button carries
 * its item's id as its tag, and the subtitle shows the class and word totals.
 */
package com.alviria.study.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alviria.study.R;
import com.alviria.study.bean.CourseCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseCourseCategoryAdapter extends BaseAdapter {
    private Activity mContext;
    private List<CourseCategoryBean> albumList = new ArrayList<>();

    public ChooseCourseCategoryAdapter(Activity context, List<CourseCategoryBean> albums) {
        mContext = context;
        albumList = albums;
    }
    @Override
    public int getCount() {
        return albumList.size();
    }

    @Override
    public Object getItem(int i) {

        // An index equal to the size returns null; other out-of-range indexes throw from list.get.
        if(i==albumList.size()){
            return null;
        }else{
            return albumList.get(i);
        }

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressWarnings("static-access")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view = convertView;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_choose_test_row_sub, parent, false);

            viewHolder.ct_row_sub_ll0 = (LinearLayout)view.findViewById(R.id.ct_row_sub_ll0);
            viewHolder.ct_row_sub_rb0 = (RadioButton) view.findViewById(R.id.ct_row_sub_rb0);
            // The transparent drawable replaces the radio circle, so only the button's text is
            // drawn.
            viewHolder.ct_row_sub_rb0.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));// 关键
            viewHolder.ct_row_sub_tv0 = (TextView) view.findViewById(R.id.ct_row_sub_tv0);
            viewHolder.ct_row_sub_ll1 = (LinearLayout)view.findViewById(R.id.ct_row_sub_ll1);
            viewHolder.ct_row_sub_rb1 = (RadioButton) view.findViewById(R.id.ct_row_sub_rb1);
            viewHolder.ct_row_sub_rb1.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));// 关键
            viewHolder.ct_row_sub_tv1 = (TextView) view.findViewById(R.id.ct_row_sub_tv1);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The last position has no following item, so only the left slot is filled. An empty list
        // gives a count of 0, so getView is not called at all.
        if(position==albumList.size()-1){
            CourseCategoryBean msgInfo = albumList.get(position);

            viewHolder.ct_row_sub_rb0.setText(msgInfo.name);
            // The id is kept on the radio button so it can be read back from the view later.
            viewHolder.ct_row_sub_rb0.setTag(msgInfo.id);
            viewHolder.ct_row_sub_tv0.setText(msgInfo.totalClass+"课,"+msgInfo.totalWords+" 个单词");

            // The second slot is hidden here and made visible again in the other branch, because a
            // recycled row may arrive in either state.
            viewHolder.ct_row_sub_ll1.setVisibility(View.GONE);
        }else{

            CourseCategoryBean msgInfo = albumList.get(position);
            // position + 1 is always in range here, because the last position is handled by the
            // branch above.
            CourseCategoryBean msgInfo1 = albumList.get(position+1);

            viewHolder.ct_row_sub_rb0.setText(msgInfo.name);
            viewHolder.ct_row_sub_rb0.setTag(msgInfo.id);
            viewHolder.ct_row_sub_tv0.setText(msgInfo.totalClass+" 课,"+msgInfo.totalWords+" 个单词");
            viewHolder.ct_row_sub_ll1.setVisibility(View.VISIBLE);
            viewHolder.ct_row_sub_rb1.setText(msgInfo1.name);
            viewHolder.ct_row_sub_rb1.setTag(msgInfo1.id);
            viewHolder.ct_row_sub_tv1.setText(msgInfo1.totalClass+" 课,"+msgInfo1.totalWords+" 个单词");

        }


        return view;
    }

    class ViewHolder {

        LinearLayout ct_row_sub_ll0;
        RadioButton ct_row_sub_rb0;
        TextView ct_row_sub_tv0;

        LinearLayout ct_row_sub_ll1;
        RadioButton ct_row_sub_rb1;
        TextView ct_row_sub_tv1;

    }
}
