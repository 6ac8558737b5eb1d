/*
 * Lists fan entries for the user's profile, each row showing recommendName, recommendLogin and a
 * round avatar from recommendImage. Rows come from the layout id given to the constructor and are
 * reused through a ViewHolder tag. The field msgReadUserBean holds whichever entry was bound last.
 */
package com.alviria.study.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alviria.study.R;
import com.alviria.study.bean.UserRecommendBean;
import com.alviria.study.widget.WebImageView;

import java.util.List;

/**
 * Desc: 我的-粉丝管理
 */
public class MineFansListAdapter extends BaseAdapter {
    /**
     * Must name a layout holding mfr_recommend_name_tv, mfr_recommend_login_tv and
     * mfr_recommend_image_iv, since getView looks up all three.
     */
    private int resourceId;
    private Activity mcontent;
    List<UserRecommendBean> list;
    UserRecommendBean msgReadUserBean;

    public MineFansListAdapter(Activity context, int textViewResourceId, List<UserRecommendBean> objects) {
        this.resourceId = textViewResourceId;
        this.mcontent = context;
        this.list = objects;
    }


    public int getCount() {
        // Row count follows the list size, so an empty list shows no rows.
        return this.list.size();
    }

    public UserRecommendBean getItem(int position) {
        return (UserRecommendBean) this.list.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mcontent).inflate(resourceId, null); //取得布局
            holder = new ViewHolder(); //创建辅助类，用于存储转换之后的控件
            holder.mfr_recommend_name_tv = (TextView) convertView.findViewById(R.id.mfr_recommend_name_tv); //将其存入到辅助类中
            holder.mfr_recommend_login_tv = (TextView) convertView.findViewById(R.id.mfr_recommend_login_tv); //将其存入到辅助类中
            holder.mfr_recommend_image_iv = (WebImageView) convertView.findViewById(R.id.mfr_recommend_image_iv); //将其存入到辅助类中
            convertView.setTag(holder); //将其存入到convertView中
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // list.get throws IndexOutOfBoundsException for a position outside the list; the row is
        // then returned without being rebound.
        try {
            msgReadUserBean = getItem(position);
        } catch (IndexOutOfBoundsException e) {
            return convertView;
        }
        holder.mfr_recommend_name_tv.setText(msgReadUserBean.recommendName);
        holder.mfr_recommend_login_tv.setText(msgReadUserBean.recommendLogin);
        // avatar_default is passed to the round loader together with the image URL.
        holder.mfr_recommend_image_iv.setRoundImageUrl(msgReadUserBean.recommendImage, R.mipmap.avatar_default);
        // 返回含有布局的convertView
        return convertView;
    }
    private class ViewHolder {
        TextView mfr_recommend_name_tv;
        TextView mfr_recommend_login_tv;
        WebImageView mfr_recommend_image_iv;
    }
}
