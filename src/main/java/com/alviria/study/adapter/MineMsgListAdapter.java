/*
 * Lists the user's messages, each row showing sendTime, title and a read-status icon. Rows come
 * from the constructor's layout id and are reused through a ViewHolder tag. The field notice keeps
 * the entry bound last.
 */
package com.alviria.study.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alviria.study.R;
import com.alviria.study.bean.MsgRecBean;

import java.util.List;

/**
 * Desc:我的首页-我的消息
 */
public class MineMsgListAdapter extends BaseAdapter {
    List<MsgRecBean> list;
    MsgRecBean notice;
    /**
     * Layout id inflated for each new row; it must contain the three views looked up in getView.
     */
    private int resourceId;
    private Activity mcontent;

    public MineMsgListAdapter(Activity context, int textViewResourceId, List<MsgRecBean> objects) {
        this.resourceId = textViewResourceId;
        this.mcontent = context;
        this.list = objects;
    }


    public int getCount() {
        return this.list.size();
    }

    public MsgRecBean getItem(int position) {
        return (MsgRecBean) this.list.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mcontent).inflate(resourceId, null); //取得布局
            holder = new ViewHolder(); //创建辅助类，用于存储转换之后的控件
            holder.mine_msg_send_date_tv = (TextView) convertView.findViewById(R.id.mine_msg_send_date_tv); //将其存入到辅助类中
            holder.msg_item_read_status = (ImageView) convertView.findViewById(R.id.msg_item_read_status); //将其存入到辅助类中
            holder.mine_msg_title_tv = (TextView) convertView.findViewById(R.id.mine_msg_title_tv); //将其存入到辅助类中
            convertView.setTag(holder); //将其存入到convertView中
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A position outside the list throws from list.get; the row is then returned showing
        // whatever it showed before.
        try {
            notice = getItem(position);
        } catch (IndexOutOfBoundsException e) {
            return convertView;
        }
        holder.mine_msg_send_date_tv.setText(notice.sendTime);
        holder.mine_msg_title_tv.setText(notice.title);
        // Only the string "1" counts as read and shows yidu; null or any other value shows weidu.
        // The icon is set in both branches, so a recycled row never keeps the previous message's
        // state.
        if("1".equals(notice.read)){
            // The bitmap is decoded from resources on every bind; nothing is cached between rows.
            holder.msg_item_read_status.setImageBitmap(BitmapFactory.decodeResource(mcontent.getResources(), R.mipmap.yidu));
        } else{
            holder.msg_item_read_status.setImageBitmap(BitmapFactory.decodeResource(mcontent.getResources(),R.mipmap.weidu));
        }

        // 返回含有布局的convertView
        return convertView;
    }
    private class ViewHolder {
        TextView mine_msg_send_date_tv;
        TextView mine_msg_title_tv;
        ImageView msg_item_read_status;
    }

}
