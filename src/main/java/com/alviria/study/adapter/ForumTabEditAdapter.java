/*
 * Shows forum type entries as text tabs, one row per ForumTypeBean, inflated from the layout id
 * given to the constructor. getView reuses a row through its ViewHolder tag and sets the name. It
 * then picks the text colour and background from the entry's selected flag and its optional colors
 * string. The field info holds whichever entry was bound last.
 */
package com.alviria.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alviria.study.R;
import com.alviria.study.bean.ForumTypeBean;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.StringUtils;

import java.util.List;

public class ForumTabEditAdapter extends ArrayAdapter<ForumTypeBean> {
    public static String TAG="ForumTabEditAdapter";
    /**
     * Layout id inflated for each new row; it must contain item_edit_tv_title.
     */
    private int resourceId;
    private ForumTypeBean info;

    public ForumTabEditAdapter(Context context, int textViewResourceId, List<ForumTypeBean> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
        Logger.d(TAG,"resourceId :::: " +textViewResourceId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resourceId, null); //取得布局
            holder = new ViewHolder(); //创建辅助类，用于存储转换之后的控件
            holder.tvTitle = (TextView) convertView.findViewById(R.id.item_edit_tv_title); //将其存入到辅助类中
            convertView.setTag(holder); //将其存入到convertView中
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // ArrayAdapter.getItem reads the backing list, so a position outside it throws; the row is
        // then returned with no text or colours changed.
        try {
            info = getItem(position);
        } catch (Exception e){
            Logger.d(TAG,e.getMessage());
            return convertView;
        }


        if (info != null) {
            holder.tvTitle.setText(info.name);
        }
        //用来标记item的颜色和背景
        if (info  != null) {
            // Only the exact string "true" marks a tab selected; null or any other value takes the
            // unselected branch. Both branches set colour and background, so a recycled row never
            // keeps the previous tab's look.
            if ("true".equals(info.selected)) {
                if(StringUtils.isEmpty(info.colors)){
                    holder.tvTitle.setTextColor(getContext().getResources().getColor(R.color.textRed));
                }else{
                    // A non-empty colors value overrides the default in either state; "#ff0000" is
                    // uppercased to "#FF0000", which parseColor reads as the same opaque red.
                    int con= Color.parseColor((info.colors).toUpperCase());
                    holder.tvTitle.setTextColor(con);
                }

                holder.tvTitle.setBackground(getContext().getResources()
                        .getDrawable(R.drawable.bg_blank_square_red,null));
            } else {
                if(StringUtils.isEmpty(info.colors)){
                    holder.tvTitle.setTextColor(getContext().getResources().getColor(R.color.black_alpha_240));
                }else{
                    int con= Color.parseColor((info.colors).toUpperCase());
                    holder.tvTitle.setTextColor(con);
                }

                holder.tvTitle.setBackground(getContext().getResources()
                        .getDrawable(R.drawable.bg_blank_square_graw,null));
            }
        }
        // 返回含有布局的convertView
        return convertView;
    }

    /**
     * 视图的缓存类。
     */
    public class ViewHolder {
        public TextView tvTitle;
    }
}
