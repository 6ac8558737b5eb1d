/*
 * Shows CourseCategoryBean items in an AdapterView, one row per category with its name, its total
 * word count and its total class count, each count behind a fixed label. The row layout comes from
 * the constructor, and the text views are cached in a holder kept in each row's tag.
 */
package com.alviria.study.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alviria.study.R;
import com.alviria.study.bean.CourseCategoryBean;

import java.util.List;

public class CourseCategoryListAdapter extends BaseAdapter {
    int resourceId;
    Activity mcontent;
    List<CourseCategoryBean> list;
    /**
     * Holds the item last bound by getView; it is written and read within a single call, so its
     * value between calls has no meaning.
     */
    CourseCategoryBean campaign;

    public CourseCategoryListAdapter(Activity content, int resourceId, List<CourseCategoryBean> list) {
        this.resourceId = resourceId;
        this.mcontent = content;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CourseCategoryBean getItem(int position) {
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
            // No parent is passed, so the inflater applies none of the layout's root layout_
            // attributes to the row.
            convertView = LayoutInflater.from(mcontent).inflate(resourceId, null);
            holder = new ViewHolder();
            holder.course_col_name_tv = (TextView) convertView.findViewById(R.id.course_col_name_tv);
            holder.course_col_total_words_tv = (TextView) convertView.findViewById(R.id.course_col_total_words_tv);
            holder.course_col_total_cls_tv = (TextView) convertView.findViewById(R.id.course_col_total_cls_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An out-of-range position returns the row unchanged, so a recycled view keeps the text of
        // whatever it showed before.
        try {
            campaign = getItem(position);
        } catch (IndexOutOfBoundsException e) {
            return convertView;
        }

        holder.course_col_name_tv.setText(campaign.name);
        // A fixed label is placed before each count, and the two counts are joined to their labels
        // by string concatenation.
        holder.course_col_total_words_tv.setText("单词量：" + campaign.totalWords);
        holder.course_col_total_cls_tv.setText("课时量：" + campaign.totalClass);
        return convertView;
    }

    private class ViewHolder {
        TextView course_col_name_tv, course_col_total_words_tv, course_col_total_cls_tv;
    }
}
