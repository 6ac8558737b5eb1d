/*
 * Lists hotline entries, each showing its name and a call icon. Tapping the icon asks for
 * confirmation in an AlviriaDialogCenter, and on confirmation opens the dialer with the entry's
 * number. The number is the telepnone value when non-empty, else mobile, else an empty string.
 * Each getView inflates a fresh row through createOtherView with a new ViewHolder. The fields
 * hotline and id hold the entry bound last, but the click handlers use the captured entry p, so
 * each row dials its own number.
 */
package com.alviria.study.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alviria.study.R;
import com.alviria.study.bean.HotlineBean;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.StringUtils;
import com.alviria.study.widget.AlviriaDialogCenter;

import java.util.List;

public class HotlineListAdapter extends BaseAdapter {
    /**
     * Request code passed to requestPermissions; the host Activity's permission result callback
     * receives it.
     */
    static int REQUEST_CALL_PHONE = 1;
    HotlineBean hotline;
    String id = null;
    List<HotlineBean> list;
    private LayoutInflater inflater;
    private int resourceId;
    private Activity mcontent;

    public HotlineListAdapter(Activity context, int textViewResourceId, List<HotlineBean> objects) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.resourceId = textViewResourceId;
        this.mcontent = context;
        this.list = objects;
    }

    public int getCount() {
        return this.list.size();
    }

    public HotlineBean getItem(int position) {
        return (HotlineBean) this.list.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        HotlineBean p = getItem(position);
        hotline = p;
        final String uni_web = p.name;
        this.id = p.id;
        ViewHolder holder = new ViewHolder();
        convertView = createOtherView(holder, convertView);
        convertView.setTag(holder);
        holder.mfr_mobile_tv.setText(uni_web);
        // The name view shows no text, only the ico_p_a drawable on its left, so it works as the
        // call button.
        holder.mfr_name_tv.setText("");
        holder.mfr_name_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ico_p_a, 0, 0, 0);

        holder.mfr_name_tv.setOnClickListener(v -> {
                AlviriaDialogCenter mCustomDialog = new AlviriaDialogCenter(mcontent, new AlviriaDialogCenter.DialogCenterOnclickListenter() {
                    @Override
                    public void onClick(int i) {
                        // Only callback value 1 leads to dialing; any other value does nothing in
                        // this handler.
                        if (i == 1) {
                            // Example: an empty telepnone with mobile "5550100" gives
                            // "tel:5550100"; if both are empty the URI is just "tel:".
                            String phone = StringUtils.isEmpty(p.telepnone) ? (StringUtils.isEmpty(p.mobile) ? "" : p.mobile) : p.telepnone;
                            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            // Without the permission it is requested, and the dialer still opens.
                            if (ContextCompat.checkSelfPermission(mcontent, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                //申请CALL_PHONE权限
                                ActivityCompat.requestPermissions(mcontent, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
                                Logger.d("HotlineListAdapter", "权限被手动禁止.");
                                Toast.makeText(mcontent, "权限被禁止,请手动打开拨打电话权限", Toast.LENGTH_SHORT).show();
                            }
                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still places the call.
                            mcontent.startActivity(phoneIntent);
                        }
                    }

                });
                // Same choice of number as the confirm handler, so the prompt shows the number
                // that will be dialed.
                String phone = StringUtils.isEmpty(p.telepnone) ? (StringUtils.isEmpty(p.mobile) ? "" : p.mobile) : p.telepnone;
                mCustomDialog.setTitle("系统提示");
                mCustomDialog.setMessage("是否拨打:" + phone + "?");
                mCustomDialog.show();
        });
        return convertView;
    }

    private View createOtherView(ViewHolder holder, View convertView) {
        // The incoming convertView is replaced by a new row inflated with no parent.
        convertView = this.inflater.inflate(this.resourceId, null);
        holder.mfr_mobile_tv = (TextView) convertView.findViewById(R.id.mfr_mobile_tv);
        holder.mfr_name_tv = (TextView) convertView.findViewById(R.id.mfr_name_tv);
        return convertView;
    }

    private class ViewHolder {
        TextView mfr_mobile_tv;
        TextView mfr_name_tv;

        private ViewHolder() {
        }
    }
}
