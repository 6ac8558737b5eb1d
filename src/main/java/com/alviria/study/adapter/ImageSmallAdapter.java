/*
 * Backs a photo grid with one square cell per ForumImgBean and, while there is room, a trailing
 * add cell, with at most MAX_PIC_NUM cells in total. Cells are sized once when inflated and then
 * reused through a ViewHolder tag. Filled cells load each bean's smallImg through Glide, while the
 * add cell and null entries show the upload icon.
 */
package com.alviria.study.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.alviria.study.AppContext;
import com.alviria.study.R;
import com.alviria.study.bean.ForumImgBean;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.PxDpUtil;
import com.alviria.study.widget.WebImageView;

import java.util.ArrayList;

public class ImageSmallAdapter extends BaseAdapter {
    private Activity mContext;
    private ArrayList<ForumImgBean> albumList = new ArrayList<ForumImgBean>();
    static int MAX_PIC_NUM = 6;
    private static String TAG = "ImageSmallAdapter";
    public  ImageSmallAdapter(Activity context, ArrayList<ForumImgBean> albumList) {
        this.mContext = context;
        this.albumList = albumList;
    }


    @Override
    public int getCount() {
        // With MAX_PIC_NUM at 6: 0 images give 1 cell (only the add cell), 4 give 5, and 6 or more
        // give 6, with the add cell dropped because position stops before size.
        if (albumList.size() + 1 > MAX_PIC_NUM) {
            return MAX_PIC_NUM;
        } else {
            return albumList.size() + 1;
        }
    }
    @Override
    public Object getItem(int position) {
        // 将加号按钮作为一个有用的数据
        return position == albumList.size() ? null : albumList.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 创建带有ImageView组件的布局
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_personal_album, parent, false);
            holder.imageView = (WebImageView) convertView.findViewById(R.id.pic_iv);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.imageView.getLayoutParams();
            // The window width minus 43 dp, split three ways: on a 720 px window at density 2,
            // (720 - 86) / 3 = 211 px. The height takes the same value so the cell is square.
            params.width = (AppContext.getWindowWidth(mContext) - PxDpUtil.dip2px(mContext, 43)) / 3;
            params.height = params.width;
            holder.imageView.setLayoutParams(params);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Position == size is the add cell. It always shows the upload icon, whatever the recycled
        // view showed before.
        if (position != albumList.size()) {
            ForumImgBean img1 = albumList.get(position);
            Logger.d("ImageAdapter","position=========" + position + "<<<<<<<<<albumList>>>>>>>>>>>"+img1);
            // A null bean inside the list is shown like the add cell.
            if(img1 ==null){
                holder.imageView.setImageResource(R.mipmap.pulish_dyn_upload);
            } else {
                // Glide.with(mContext) ties the load to the Activity's lifecycle.
                Glide.with(mContext)
                        .load(albumList.get(position).smallImg)
                        .into(holder.imageView);
            }
        } else {
            holder.imageView.setImageResource(R.mipmap.pulish_dyn_upload);
        }
        return convertView;

    }

    class ViewHolder {
        WebImageView imageView;
    }
}
