/*
 * Builds the home screen from three parts. A fixed three-cell grid opens the notice, campaign and
 * hotline screens. An auto-scrolling banner shows bundled bitmaps. A second grid is filled with
 * course types fetched over HTTP. The response is posted to a Handler, which installs a new
 * adapter on the feature grid or shows a toast with the server message. initView runs before
 * initData because the handler writes to the grid that initView looks up.
 */
package com.alviria.study.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.android.volley.Response;
import com.alviria.study.AppContext;
import com.alviria.study.CampaignActivity;
import com.alviria.study.NoticeActivity;
import com.alviria.study.PhoneHotlineActivity;
import com.alviria.study.R;
import com.alviria.study.adapter.AdImageAdapter;
import com.alviria.study.adapter.HomeLowImageAdapter;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.CourseTypeBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.ToastUtil;
import com.alviria.study.widget.CircleFlowIndicator;
import com.alviria.study.widget.ViewFlow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    public static String TAG = "HomeFragment";


    private View view;


    GridView main_home_gv;

    private SimpleAdapter simperAdapter;
    //声明数据源
    private ArrayList<HashMap<String, Object>> data;

    //声明图片及图片名称做为数据源
    private final String[] name = new String[]{"通知公告", "激情热活", "热线电话"};
    /**
     * name and image are parallel arrays: index i of each forms one grid cell. They must keep the
     * same length and order, which also fixes the click positions 0 to 2 handled in initView.
     */
    private final int[] image = new int[]{R.drawable.bottom_icon_gg_selector,
            R.drawable.bottom_icon_dh_selector, R.drawable.bottom_icon_phone_selector};

    ViewFlow main_home_vf;

    GridView main_home_feature_gv;
    /**
     * what 0 carries the fetched List<CourseTypeBean> and replaces the feature grid's adapter on
     * each delivery; what 1 carries an error message shown as a toast.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    List<CourseTypeBean> features = (List<CourseTypeBean>) msg.obj;
                    HomeLowImageAdapter featureAdapter = new HomeLowImageAdapter(getActivity(), features);
                    main_home_feature_gv.setAdapter(featureAdapter);
                    break;

                case 1:
                    ToastUtil.showMessage(getActivity(), (String) msg.obj);
                    break;
            }
            return false;
        }
    });

    /**
     * flow相关参数
     */
    private Bitmap[] bitmaps;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_home, container, false);
        initView();
        initData();
        return view;
    }


    /**
     * 加载数据
     */
    private void initData() {
        HashMap<String, String> params = HttpParams
                .getRequestNetHashMap(getActivity());
        // Appending "" converts each value to a String before it goes into the parameter map.
        params.put("unid", AppContext.getUnid() + "");
        params.put("apiToken", AppContext.getApiToken() + "");
        HttpVolleyRequest<BaseListBean<CourseTypeBean>> httpVolleyRequest = new HttpVolleyRequest<BaseListBean<CourseTypeBean>>(
                getActivity());

        String url = HttpParams.makeURL("https://api.learnhub.example//mobile/course/type/list", params);
        Logger.e(TAG, url);

        httpVolleyRequest.HttpVolleyRequestGet(url, BaseListBean.class,
                CourseTypeBean.class,
                new Response.Listener<BaseListBean<CourseTypeBean>>() {

                    @Override
                    public void onResponse(BaseListBean<CourseTypeBean> response) {
                        // "0".equals tolerates a null ret, which then falls to the error branch. A
                        // success whose list is null posts nothing, and the feature grid keeps
                        // whatever it showed before.
                        if ("0".equals(response.ret)) {
                            if (response.data.list != null) {
                                Message msg = mHandler.obtainMessage();
                                msg.obj = response.data.list;
                                msg.what = 0;
                                mHandler.sendMessage(msg);
                            }
                        } else {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            msg.obj = response.msg;
                            mHandler.sendMessage(msg);
                        }
                    }
                }, errorListener());
    }


    private void initView() {

        main_home_gv = (GridView) view.findViewById(R.id.main_home_gv);

        main_home_vf = (ViewFlow) view.findViewById(R.id.main_home_vf);

        main_home_feature_gv = (GridView) view.findViewById(R.id.main_home_feature_gv);

        //实例化数据源的集合类
        data = new ArrayList<HashMap<String, Object>>();

        // Each map becomes one cell of the grid.
        for (int i = 0; i < name.length; i++) {
            // 实例化一个Map数据的结合类
            HashMap<String, Object> map = new HashMap<String, Object>();
            // 加入gridview需要的图片的文字
            map.put("itemText", name[i]);
            // 加入gridview需要的图片
            map.put("itemImage", image[i]);
            // 载入所有数据
            data.add(map);
        }


        // SimpleAdapter pairs the from and to arrays by index, binding itemImage to the cell's
        // image view and itemText to its text view.
        simperAdapter = new SimpleAdapter(getContext(), data,
                R.layout.activity_home_gv_item, new String[]{"itemImage",
                "itemText"}, new int[]{R.id.main_home_gridview_item_iv,
                R.id.main_home_gridview_item_tv});
        main_home_gv.setAdapter(simperAdapter);
        main_home_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Logger.i(TAG, position + "");
                // Positions follow the order of name: 0, 1 and 2 each open their own activity, and
                // any other position does nothing.
                if (position == 0) {
                    Intent addIntent = new Intent(getContext(), NoticeActivity.class);
                    getContext().startActivity(addIntent);
                } else if (position == 1) {
                    Intent exchangeIntent = new Intent(getContext(), CampaignActivity.class);
                    getContext().startActivity(exchangeIntent);
                } else if (position == 2) {
                    getContext().startActivity(new Intent(getContext(), PhoneHotlineActivity.class));
                }
            }
        });

        // Five bitmaps are decoded up front, and the last one decodes the same resource as the
        // first.
        bitmaps = new Bitmap[5];
        bitmaps[0] = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.tu1);
        bitmaps[1] = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.tu2);
        bitmaps[2] = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.tu3);
        bitmaps[3] = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.tu4);
        bitmaps[4] = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.tu1);
        // Passes null for titles, so the banner receives no titles.
        setCircleFlow(bitmaps, null);

    }

    /**
     * 设置广告条
     */
    private void setCircleFlow(Bitmap[] srcs, String[] titles) {
        CircleFlowIndicator indic = (CircleFlowIndicator) view.findViewById(R.id.main_home_vfi);
        main_home_vf.setFlowIndicator(indic);
        main_home_vf.setAdapter(new AdImageAdapter(getActivity(), srcs));
        main_home_vf.setTitles(titles);
        // Taken from srcs.length, so the value follows however many bitmaps are passed; five here.
        main_home_vf.setmSideBuffer(srcs.length); // 实际图片张数

        main_home_vf.setTimeSpan(10000L);
        main_home_vf.setSelection(3000); // 设置初始位置
        main_home_vf.startAutoFlowTimer(); // 启动自动播放
    }


    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        Logger.d(TAG, "onResumeFragment");

    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        Logger.d(TAG, "onPauseFragment");
    }

    @Override
    public void onClick(View v) {

        Logger.d(TAG, "onClick");

    }

    private Response.ErrorListener errorListener() {

        return null;
    }

}
