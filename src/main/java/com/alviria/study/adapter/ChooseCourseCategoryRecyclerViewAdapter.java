/*
 * Binds a list of JSON objects to a RecyclerView in which each row holds one or two borderless
 * radio buttons, each with a caption underneath. Every bound button is registered under its id
 * with the shared RadioSelectionManager, and both pre-selection and clicks report that id to it
 * through selectItem. A row whose "two" field is "true" shows the second slot; any other row hides
 * it. A click also posts the button's tag, as categoryId, together with the user fields to the
 * category-class endpoint, and the response is ignored. setData swaps in a new list and redraws
 * every row.
 */
package com.alviria.study.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.alviria.study.AppContext;
import com.alviria.study.R;
import com.alviria.study.bean.BaseDataBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.RadioSelectionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ChooseCourseCategoryRecyclerViewAdapter extends RecyclerView.Adapter<ChooseCourseCategoryRecyclerViewAdapter.ViewHolder> {
    /**
     * Starts empty, but setData may replace it with null, and getItemCount counts that as zero
     * rows.
     */
    private List<JSONObject> mData = new ArrayList<>();
    static String TAG = ChooseCourseCategoryRecyclerViewAdapter.class.getSimpleName();
    /**
     * One manager reference per adapter; every registration, pre-selection and click in
     * onBindViewHolder goes through it.
     */
    RadioSelectionManager manager = RadioSelectionManager.instance();

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list appear
     * only after another notify call.
     */
    public void setData(List<JSONObject> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_choose_test_row_sub, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final JSONObject json = mData.get(position);
        // optString returns an empty string for a missing key, so a row without "two" (or with any
        // value other than exactly "true") takes the single-option branch.
        if ("true".equals(json.optString("two"))) {
            holder.ct_row_sub_rb0.setText(json.optString("name0"));
            // A transparent drawable replaces the radio circle, leaving only the text as the
            // visible button.
            holder.ct_row_sub_rb0.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The tag carries the id; praiseChooseClass reads it back as categoryId when the
            // button is clicked.
            holder.ct_row_sub_rb0.setTag(json.optString("id0"));
            holder.ct_row_sub_tv0.setText(json.optString("subName0"));
            manager.registerRadionButton(json.optString("id0"), holder.ct_row_sub_rb0);
            // This runs on every bind, so a row flagged check0 re-selects its id in the manager
            // each time it scrolls back into view.
            if ("true".equals(json.optString("check0"))) {
                holder.ct_row_sub_rb0.setChecked(true);
                manager.selectItem(json.optString("id0"));
            }
            // Each bind installs a new listener that captures this row's json, replacing the one
            // left by the holder's previous row.
            holder.ct_row_sub_rb0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manager.selectItem(json.optString("id0"));
                    praiseChooseClass(v);
                }
            });

            // The second slot must be made visible explicitly, because a recycled holder may come
            // from a single-option row where it was set GONE.
            holder.ct_row_sub_ll1.setVisibility(View.VISIBLE);
            holder.ct_row_sub_tv1.setVisibility(View.VISIBLE);
            holder.ct_row_sub_rb1.setVisibility(View.VISIBLE);
            holder.ct_row_sub_rb1.setText(json.optString("name1"));
            holder.ct_row_sub_rb1.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            holder.ct_row_sub_rb1.setTag(json.optString("id1"));
            holder.ct_row_sub_tv1.setText(json.optString("subName1"));
            manager.registerRadionButton(json.optString("id1"),holder.ct_row_sub_rb1);
            if ("true".equals(json.optString("check1"))) {
                holder.ct_row_sub_rb1.setChecked(true);
                manager.selectItem(json.optString("id1"));
            }
            holder.ct_row_sub_rb1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manager.selectItem(json.optString("id1"));
                    praiseChooseClass(v);
                }
            });

        } else {
            holder.ct_row_sub_rb0.setText(json.optString("name0"));
            holder.ct_row_sub_rb0.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            holder.ct_row_sub_rb0.setTag(json.optString("id0"));
            holder.ct_row_sub_tv0.setText(json.optString("subName0"));
            manager.registerRadionButton(json.optString("id0"),holder.ct_row_sub_rb0);
            if ("true".equals(json.optString("check0"))) {
                holder.ct_row_sub_rb0.setChecked(true);
                manager.selectItem(json.optString("id0"));
            }
            holder.ct_row_sub_rb0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manager.selectItem(json.optString("id0"));
                    praiseChooseClass(v);
                }
            });

            // Single-option rows hide the whole second slot (layout, caption and button).
            holder.ct_row_sub_ll1.setVisibility(View.GONE);
            holder.ct_row_sub_tv1.setVisibility(View.GONE);
            holder.ct_row_sub_rb1.setVisibility(View.GONE);
        }
    }

    /**
     * Needs the clicked view's context to be an Activity, since it is cast for the base request
     * parameters; categoryId comes from the button tag set in onBindViewHolder, and unid and
     * userId both carry the same AppContext value.
     */
    private void praiseChooseClass(View v){
        HashMap requestNetHashMap = HttpParams.getRequestNetHashMap((Activity) v.getContext());
        requestNetHashMap.put("categoryId", (String) v.getTag());
        requestNetHashMap.put("unid", "" + AppContext.getUnid());
        requestNetHashMap.put("userId", "" + AppContext.getUnid());
        requestNetHashMap.put("pcode", Build.MODEL);
        requestNetHashMap.put("apiToken", AppContext.getApiToken());
        HttpVolleyRequest<BaseDataBean> request = new HttpVolleyRequest(v.getContext());
        // Logs the full URL built from the same parameter map that is posted below.
        Logger.d(TAG, HttpParams.makeURL("https://api.lessons.example//mobile/course/category/ajax_category_class", requestNetHashMap));
        // The success listener is empty and the error listener is null, so the result of the post
        // has no effect on the list.
        request.HttpVolleyRequestPost("https://api.lessons.example//mobile/course/category/ajax_category_class", requestNetHashMap, BaseDataBean.class,
                new Response.Listener<BaseDataBean>() {
                    public void onResponse(BaseDataBean bean) {
                    }
                }, null);
    }

    @Override
    public int getItemCount() {
        // The null check covers setData(null).
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up both slots' views once per inflated row so that binding never repeats the
     * findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ct_row_sub_ll0,ct_row_sub_ll1;
        RadioButton ct_row_sub_rb0, ct_row_sub_rb1;
        TextView ct_row_sub_tv0, ct_row_sub_tv1;

        ViewHolder(View itemView) {
            super(itemView);
            ct_row_sub_ll0 = (LinearLayout) itemView.findViewById(R.id.ct_row_sub_ll0);
            ct_row_sub_rb0 = (RadioButton) itemView.findViewById(R.id.ct_row_sub_rb0);
            ct_row_sub_tv0 = (TextView) itemView.findViewById(R.id.ct_row_sub_tv0);

            ct_row_sub_ll1 = (LinearLayout) itemView.findViewById(R.id.ct_row_sub_ll1);
            ct_row_sub_rb1 = (RadioButton) itemView.findViewById(R.id.ct_row_sub_rb1);
            ct_row_sub_tv1 = (TextView) itemView.findViewById(R.id.ct_row_sub_tv1);
        }
    }

}
