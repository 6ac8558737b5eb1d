/*
 * Lists CourseTypeBean names, one per row, inflated from a fixed layout and cached through a
 * ViewHolder stored as the view's tag. Each row's layout carries the item id as its tag. Clicking
 * a row turns its name to the accent color and logs that id, and every bind first restores the
 * layout's default color so recycled rows start plain.
 */
package com.alviria.study.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alviria.study.R;
import com.alviria.study.bean.CourseTypeBean;
import com.alviria.study.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class ChooseClassAdapter extends BaseAdapter {
    private Activity mContext;
    private List<CourseTypeBean> albumList = new ArrayList<>();

    /**
     * Log tag used by the click listener.
     */
    static String TAG = "ChooseClassAdapter";

    public ChooseClassAdapter(Activity context, List<CourseTypeBean> albums) {
        mContext = context;
        albumList = albums;
    }
    @Override
    public int getCount() {
        return albumList.size();
    }

    @Override
    public Object getItem(int i) {

        // An index equal to the size returns null rather than throwing; any other out-of-range
        // index still throws from list.get.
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
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_choose_class_row, parent, false);

            viewHolder.choose_class_row_ll = (LinearLayout)view.findViewById(R.id.choose_class_row_ll);
            viewHolder.choose_class_row_tv0 = (TextView) view.findViewById(R.id.choose_class_row_tv0);
            // Captured once, when the row is inflated, from the color the layout gives the name;
            // every later bind restores this value.
            viewHolder.defaultTextColor = viewHolder.choose_class_row_tv0.getCurrentTextColor();

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

            CourseTypeBean msgInfo = albumList.get(position);

        // The id is stored on the row layout itself, which is the view the click listener receives
        // as v.
        viewHolder.choose_class_row_ll.setTag(msgInfo.id);

        // A new listener is set on every bind. The text color is reset here to the layout default,
        // so a recycled row does not keep the accent color set on click.
        viewHolder.choose_class_row_tv0.setTextColor(viewHolder.defaultTextColor);
        viewHolder.choose_class_row_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the row layout, so this finds the name TextView inside the clicked row.
                TextView tvName = v.findViewById(R.id.choose_class_row_tv0);
                tvName.setTextColor(v.getResources().getColor(R.color.textAccent,null));

                Logger.d(TAG,"tag::::"+v.getTag());
            }
        });

            viewHolder.choose_class_row_tv0.setText(msgInfo.name);

        return view;
    }

    class ViewHolder {

        LinearLayout choose_class_row_ll;

        TextView choose_class_row_tv0;

        int defaultTextColor;

    }
}
