/*
 * Fills a grid with course type cells, each showing the entry's selectedIconPath image and its
 * name. Rows are reused through a ViewHolder tag. Tapping a cell's image opens WordShowClsActivity
 * with that entry's id and name as the "id" and "name" extras.
 */
package com.alviria.study.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alviria.study.R;
import com.alviria.study.WordShowClsActivity;
import com.alviria.study.bean.CourseTypeBean;
import com.alviria.study.widget.WebImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeLowImageAdapter extends BaseAdapter {
    private Activity mContext;
    private List<CourseTypeBean> albumList = new ArrayList<CourseTypeBean>();
    public HomeLowImageAdapter(Activity context, List<CourseTypeBean> albumList) {
        this.mContext = context;
        this.albumList = albumList;
    }
    @Override
    public int getCount() {
        // One cell per entry, so an empty list gives an empty grid.
        return albumList.size();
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

            // Passing the parent with attachToRoot false gives the cell layout params from the
            // grid without adding it to the grid.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_home_gv_low_item, parent, false);
            holder.imageView = (WebImageView) convertView.findViewById(R.id.home_gv_low_item_iv);
            holder.textView = (TextView) convertView.findViewById(R.id.home_gv_low_item_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position == albumList.size()) {
            holder.imageView.setImageResource(R.mipmap.pulish_dyn_upload);
        } else {
            // The icon URL is handed to WebImageView together with R.mipmap.em_empty_photo.
            holder.imageView.setImageUrl(albumList.get(position).selectedIconPath,R.mipmap.em_empty_photo);
        }
        holder.textView.setText(albumList.get(position).name);
        // The listener is replaced on every bind and captures this call's position, so a recycled
        // cell opens the entry it currently shows.
        holder.imageView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WordShowClsActivity.class);
                intent.putExtra("id", albumList.get(position).id);
                intent.putExtra("name", albumList.get(position).name);
                mContext.startActivity(intent);
        });
        return convertView;

    }

    class ViewHolder {
        WebImageView imageView;
        TextView textView;

    }
}
