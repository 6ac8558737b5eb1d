/*
 * Lists forum comments, each row showing an avatar, a name, the content, a relative date and a
 * three-column grid of attached images. The grid is a nested RecyclerView created once per
 * inflated row. On every getView call a new image list and a new ImageBigAdapter are attached to
 * that grid, the list is filled from the comment's annexs and the adapter is notified. The grid is
 * hidden when there are no attachments.
 */
package com.alviria.study.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alviria.study.R;
import com.alviria.study.bean.ForumCommentBean;
import com.alviria.study.bean.ForumImgBean;
import com.alviria.study.utils.StringUtils;
import com.alviria.study.widget.WebImageView;

import java.util.ArrayList;
import java.util.List;

public class ForumDetailCommentListAdapter extends BaseAdapter {
    LayoutInflater mInflater;
    List<ForumCommentBean> listItems;
    Context context;

    public ForumDetailCommentListAdapter(Context context,List<ForumCommentBean> list) {
        mInflater = LayoutInflater.from(context);
        this.listItems = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemView holder;
        // A fresh list on each call; it goes to the new ImageBigAdapter in either branch and is
        // filled further down before notifyDataSetChanged.
        ArrayList<ForumImgBean> list = new ArrayList<>();
        ImageBigAdapter adapter;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_forum_detail_list_item, null);
            holder = new ListItemView();
            holder.userPhoto = (WebImageView) convertView.findViewById(R.id.bbs_comment_cover_user_photo);
            holder.username = (TextView) convertView.findViewById(R.id.bbs_comment_name);
            holder.content = (TextView) convertView.findViewById(R.id.bbs_comment_content);
            holder.date = (TextView) convertView.findViewById(R.id.bbs_comment_date);
            holder.bbs_comment_album_rv = (RecyclerView)convertView.findViewById(R.id.bbs_comment_album_rv);
            // The three-column layout manager and fixed size are set only when a row is first
            // inflated, and recycled rows keep them.
            holder.bbs_comment_album_rv.setLayoutManager(new GridLayoutManager(context, 3));
            holder.bbs_comment_album_rv.setHasFixedSize(true);
            adapter = new ImageBigAdapter((Activity)context,list);
            holder.bbs_comment_album_rv.setAdapter(adapter);
            convertView.setTag(holder);
        } else {
            holder = (ListItemView) convertView.getTag();
            // A recycled row gets a new adapter over the fresh list, so the grid is rebound to
            // this comment's images rather than left on the previous row's adapter.
            adapter = new ImageBigAdapter((Activity)context,list);
            holder.bbs_comment_album_rv.setAdapter(adapter);
        }
        ForumCommentBean entity = listItems.get(position);
        // An empty or missing user name shows a fixed placeholder instead.
        if(StringUtils.isEmpty(entity.userName)){
            holder.username.setText("匿名");
        }else {
            holder.username.setText(entity.userName);
        }
        holder.content.setText(entity.content);
        // friendly_time turns the raw date into relative text for display.
        holder.date.setText(StringUtils.friendly_time(entity.date));
        String face = entity.userFace;
        // Falls back to avatar_default as the placeholder image for the round avatar.
        holder.userPhoto.setRoundImageUrl(face,R.mipmap.avatar_default);
        // A null or empty attachment list hides the grid, so a recycled row never shows another
        // comment's images.
        if(entity.annexs!= null && !entity.annexs.isEmpty()){
            list.clear();
            list.addAll(entity.annexs);
            adapter.notifyDataSetChanged();
            holder.bbs_comment_album_rv.setVisibility(View.VISIBLE);
        }else{
            holder.bbs_comment_album_rv.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches a comment row's views in its tag so recycled rows skip the findViewById lookups.
     */
    static class ListItemView {
        public WebImageView userPhoto;
        public TextView username;
        public TextView content;
        public TextView date;
        public RecyclerView bbs_comment_album_rv;
    }
}
