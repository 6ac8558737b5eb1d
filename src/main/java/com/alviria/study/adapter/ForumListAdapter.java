/*
 * Lists forum posts, each showing title, author, the content cut down to its first sentence, a
 * relative date, comment and praise counts, and a praise button. The constructor starts an
 * asynchronous GET for forum type labels that fills labels, which getColor then searches by name.
 * For a post not yet praised, while the user id is nonzero, the button posts the post id (kept in
 * its tag) to the click endpoint. Two static maps, keyed by each row's praise ImageView, record
 * the count view and the post bound to it most recently, and each new adapter replaces both maps.
 */
package com.alviria.study.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.alviria.study.AppContext;
import com.alviria.study.R;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.ForumBean;
import com.alviria.study.bean.ForumTypeBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.BitmapManager;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.StringUtils;
import com.alviria.study.utils.ToastUtil;
import com.alviria.study.widget.WebImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ForumBean> listItems;
    private Context context;
    private int itemViewResource;
    private BitmapManager bmpManager;
    /**
     * These maps are static but are reassigned through this in the constructor, so a second
     * adapter swaps them out for every instance. Because the keys are reused praise views, each
     * bind overwrites its entry, and the map size stays equal to the number of inflated rows.
     */
    private static HashMap<ImageView, TextView> mapView;
    private static HashMap<ImageView, ForumBean> mapEntity;
    static String TAG = ForumListAdapter.class.getSimpleName();
    /**
     * Stays null until the label request returns ret "0" with a non-empty list.
     */
    List<ForumTypeBean> labels;

    public ForumListAdapter(Context context, List<ForumBean> data, int resource) {
        this.mInflater = LayoutInflater.from(context);
        this.itemViewResource = resource;
        this.listItems = data;
        this.context = context;
        this.bmpManager = new BitmapManager();
        this.mapView = new HashMap<>();
        this.mapEntity = new HashMap<>();
        // The label request is asynchronous, so labels may still be null while the first rows are
        // drawn.
        loadData();
    }

    /**
     * Scans the labels linearly for a name equal to type and falls back to the first label's color
     * when none matches. Requires labels to be loaded and non-empty and type to be non-null, and
     * Color.parseColor throws on a value it cannot parse. With labels A:#FF0000 and B:#00FF00,
     * type "C" returns the red of the first label.
     */
    public int getColor(String type){
        for (int i = 0; i < labels.size(); i++) {
            if(type.equals(labels.get(i).name)){
                return Color.parseColor(labels.get(i).colors);
            }
        }
        return Color.parseColor(labels.get(0).colors);
    }

    void loadData(){
        // Requires the context given to the constructor to be an Activity.
        HashMap requestNetHashMap = HttpParams.getRequestNetHashMap((Activity) context);
        requestNetHashMap.put("userId", "" + AppContext.getUnid());
        requestNetHashMap.put("unid", "" + AppContext.getUnid());
        requestNetHashMap.put("apiToken", AppContext.getApiToken());
        String url = HttpParams.makeURL("https://api.lessons.example//mobile/forumType/sindex", requestNetHashMap);
        HttpVolleyRequest<BaseListBean<ForumTypeBean>> request = new HttpVolleyRequest(context);
        Logger.d(TAG, "url======" + url);
        request.HttpVolleyRequestGet(url, BaseListBean.class,ForumTypeBean.class, new Response.Listener<BaseListBean<ForumTypeBean>>() {
            @Override
            public void onResponse(BaseListBean<ForumTypeBean> bean) {
                // "0" marks success; any other ret shows msg, and the string concatenation turns a
                // null msg into the text "null".
                if ("0".equals(bean.ret)) {
                    // An empty or null list leaves labels as it was.
                    if(bean.data.list != null && bean.data.list.size() > 0){
                        labels = new ArrayList<>();
                        labels.addAll(bean.data.list);
                    }
                } else {
                    ToastUtil.showMessage(context, bean.msg + "");
                }
            }
        }, null);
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
        List<String> strings = new ArrayList<>();
        if (convertView == null) {
            convertView = mInflater.inflate(itemViewResource, null);
            holder = new ListItemView();
            holder.userface = (WebImageView) convertView.findViewById(R.id.bbs_list_userface);
            holder.username = (TextView) convertView.findViewById(R.id.bbs_list_name);
            holder.content = (TextView) convertView.findViewById(R.id.bbs_list_content);
            holder.date = (TextView) convertView.findViewById(R.id.bbs_list_date);
            holder.commentCount = (TextView) convertView.findViewById(R.id.bbs_list_comment_text);
            holder.comment = (ImageView) convertView.findViewById(R.id.bbs_list_comment_img);
            holder.praiseCount = (TextView) convertView.findViewById(R.id.bbs_list_praise_text);
            holder.title = (TextView) convertView.findViewById(R.id.bbs_list_title);
            holder.praise = (ImageView) convertView.findViewById(R.id.bbs_list_praise_img);
            convertView.setTag(holder);
        } else {
            holder = (ListItemView) convertView.getTag();
        }
        ForumBean entity = listItems.get(position);

        // Re-recorded on every bind, so each praise view maps to its row's current count view and
        // post.
        mapView.put(holder.praise, holder.praiseCount);
        mapEntity.put(holder.praise, entity);
        // Html.fromHtml with FROM_HTML_MODE_COMPACT needs API level 24 or higher.
        holder.username.setText(Html.fromHtml(entity.userName, Html.FROM_HTML_MODE_COMPACT));
        if(StringUtils.isEmpty(entity.content)){
            holder.content.setText("");
        }else {
            // Shows content up to and including the first full-width full stop: for "abc。def" the
            // index is 3, so substring(0, 4) gives "abc。". If the stop is absent or at index 0,
            // the whole content is shown.
            if(entity.content.indexOf("。") > 0){
                holder.content.setText(Html.fromHtml(entity.content.substring(0,entity.content.indexOf("。") + 1), Html.FROM_HTML_MODE_COMPACT));
            }else{
                holder.content.setText(Html.fromHtml(entity.content, Html.FROM_HTML_MODE_COMPACT));
            }
        }
        holder.date.setText(StringUtils.friendly_time(entity.date));
        holder.commentCount.setText(entity.itemCount);
        holder.praiseCount.setText(entity.favCount);
        holder.title.setText(entity.title);
        // A non-empty praise value other than "0" means the post is already praised: it gets the
        // filled icon and its click listener is cleared.
        if(!StringUtils.isEmpty(entity.praise) && ! entity.praise.equals("0")){
            holder.praise.setImageResource(R.mipmap.shop_praise);
            holder.praise.setOnClickListener(null);
        }else {
            holder.praise.setImageResource(R.mipmap.shop_praise_count);
            // The post id goes in the tag so praiseBbs can read it from the clicked view.
            holder.praise.setTag(entity.id);
            // A user id of 0 gets no listener installed here.
            if(AppContext.getUnid()!=0) {
                holder.praise.setOnClickListener(v -> praiseBbs(v));
            }
        }
        String face = entity.userFace;
        holder.userface.setRoundImageUrl(face, R.mipmap.avatar_default);

        return convertView;
    }

    /**
     * Posts the tagged post id with the user fields to the click endpoint. On a ret other than "0"
     * it shows msg, and on success it leaves the row's icon and count untouched. The error
     * listener is null.
     */
    private void praiseBbs(View v){
        HashMap requestNetHashMap = HttpParams.getRequestNetHashMap((Activity) context);
        requestNetHashMap.put("id", (String) v.getTag());
        requestNetHashMap.put("unid", "" + AppContext.getUnid());
        requestNetHashMap.put("userId", "" + AppContext.getUnid());
        requestNetHashMap.put("pcode", Build.MODEL);
        requestNetHashMap.put("apiToken", AppContext.getApiToken());
        HttpVolleyRequest<BaseDataBean> request = new HttpVolleyRequest(context);
        Logger.d(TAG, HttpParams.makeURL("https://api.lessons.example//mobile/forum/click", requestNetHashMap));
        request.HttpVolleyRequestPost("https://api.lessons.example//mobile/forum/click", requestNetHashMap, BaseDataBean.class,
                new Response.Listener<BaseDataBean>() {
                    public void onResponse(BaseDataBean bean) {
                        if (!"0".equals(bean.ret)) {
                            ToastUtil.showMessage(context, bean.msg);
                        }
                    }
                }, null);
    }

    static class ListItemView {
        public WebImageView userface;
        public TextView username;
        public TextView title;
        public TextView content;
        public ImageView comment;
        public ImageView praise;
        public TextView commentCount;
        public TextView praiseCount;
        public TextView date;
    }
}
