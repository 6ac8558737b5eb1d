/*
 * Shows two line charts of recent study activity, one for word counts and one for study seconds,
 * each filled from its own POST request. onCreate binds the views first and only then starts both
 * requests, because the responses end up drawing into the chart fields. The response callbacks
 * never touch the charts themselves. Instead they post a Message to mHandler, where what 0 carries
 * the word-count list, what 2 the time list and what 1 an error text to toast. The handler turns a
 * list into parallel label and value arrays and passes them to init_setup_chart, which configures
 * one chart and gives it a single filled data set.
 */
package com.alviria.study;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.alviria.study.bean.BaseListBean;
import com.alviria.study.bean.StudyReportBean;
import com.alviria.study.http.HttpParams;
import com.alviria.study.http.HttpVolleyRequest;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudyReportActivity extends BaseActivity {
    /**
     * Tag for the debug-only Logger calls in both response callbacks.
     */
    static String TAG = StudyReportActivity.class.getSimpleName();

    ImageView title_left_iv;
    TextView title_name_tv;

    /**
     * lineChart receives the word-count series (message 0) and lineChart2 the study-time series
     * (message 2).
     */
    LineChart lineChart, lineChart2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_report);

        // Views must be bound before init_data starts the requests, because the handler that
        // processes their responses draws into lineChart and lineChart2.
        init_view();
        init_data();
    }

    void init_view() {
        lineChart = findViewById(R.id.sr_line_chart);
        lineChart2 = findViewById(R.id.sr_line_chart2);

        title_left_iv = findViewById(R.id.title_left_iv);
        title_left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_name_tv = findViewById(R.id.title_name_tv);
        title_name_tv.setText(getResources().getString(R.string.ss_study_report_txt));
    }

    /**
     * Configures chart and replaces its data with one filled line. lable becomes the description
     * text and title the legend label. Each int_values[i] is plotted at x = i with names[i] as the
     * x-axis text at that index, so names and int_values are expected to have the same length. For
     * example, names {Mon, Tue, Wed} and values {4, 0, 9} give the points (0,4), (1,0), (2,9),
     * labelled Mon, Tue, Wed.
     */
    void init_setup_chart(LineChart chart, String lable, String title, String[] names, int[] int_values, int color) {
        Description description = new Description();
        description.setText(lable);
        description.setTextSize(12f);
        chart.setDescription(description);
        // background color
        chart.setDrawGridBackground(false);

        // touch gestures
        chart.setTouchEnabled(true);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);

        //可以高亮显示图像数据
        chart.setHighlightPerTapEnabled(true);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);      //对齐
        xAxis.setDrawGridLines(false);  //关闭垂直网格线
        // Passing true forces exactly seven evenly spaced x labels, however many points the data
        // set holds.
        xAxis.setLabelCount(7, true);
        xAxis.setTextColor(Color.GRAY);

        // Maps the integer x position i back to names[i], matching how the entries are indexed
        // below.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(names));

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);    //显示水平网格线
        // Forces six evenly spaced y labels, so the visible value range is split into five
        // intervals.
        leftAxis.setLabelCount(6, true);
        leftAxis.setTextColor(Color.GRAY);

        chart.getAxisRight().setEnabled(false);     //右侧是否显示y轴
        Legend mlegend = chart.getLegend();
        mlegend.setForm(Legend.LegendForm.LINE);
        mlegend.setTextSize(12f);
        mlegend.setTextColor(Color.GRAY);


        List<Entry> values1 = new ArrayList<Entry>();
        for (int i = 0; i < int_values.length; i++) {
            values1.add(new Entry(i, int_values[i]));
        }

        LineDataSet set1 = new LineDataSet(values1, title);

        set1.setColor(color);
        set1.setLineWidth(3f);
        // 图标的样式线是否可见,每一个点点的颜色可以单独设置
        set1.setCircleColor(color);
        set1.setCircleRadius(6f);
        // The hole radius is half the circle radius, which leaves a ring of the line color around
        // each point.
        set1.setCircleHoleRadius(3f);
        // 设置高亮颜色
        set1.setHighLightColor(Color.rgb(255, 152, 0));

        // 设置折线是否显示填充  填充颜色/填充透明度/
        set1.setDrawFilled(true);
        set1.setFillColor(color);
        // Alpha is on a 0–255 scale, so 128 draws the area under the line at about half opacity in
        // the line's own color.
        set1.setFillAlpha(128);

        // 设置折线的值要显示的颜色
        set1.setValueTextColor(Color.BLACK);
        set1.setValueTextSize(10f);

        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);

        LineData data = new LineData(dataSets);

        // setData replaces any earlier data on this chart, and invalidate makes it redraw with the
        // settings above.
        chart.setData(data);
        chart.invalidate();
    }


    /**
     * Both requests start together and complete independently, so either chart may be drawn first.
     */
    void init_data() {
        init_words_number();
        init_words_time();
    }

    /**
     * Requests the word-count series. The common request map from HttpParams is extended with the
     * user's unid and apiToken, and with the channel as platform. A success with a non-empty list
     * sends the list to the handler as message 0. A success with a null or empty list sends
     * nothing, and the chart keeps no data. Any other ret sends the server's msg as message 1.
     */
    void init_words_number() {
        HashMap<String, String> hashMap = HttpParams.getRequestNetHashMap(this);
        // Appending "" turns unid into a String for the map, whatever its numeric type.
        hashMap.put("unid", AppContext.getUnid() + "");
        hashMap.put("apiToken", AppContext.getApiToken());
        hashMap.put("platform", AppContext.getApplicationChannel(this));

        HttpVolleyRequest<BaseListBean<StudyReportBean>> httpVolleyRequest = new HttpVolleyRequest<>(this);
        httpVolleyRequest.HttpVolleyRequestPost("https://api.learning.example//mobile/course/word/report/ajax_study_report_total_words", hashMap, BaseListBean.class, StudyReportBean.class,
                new Response.Listener<BaseListBean<StudyReportBean>>() {
                    @Override
                    public void onResponse(BaseListBean<StudyReportBean> info) {
                        if (info.ret.equals(SysErrorCodeConstants.JSON_SUCCESS)) {
                            if (AppContext.isDebug)
                                Logger.e(TAG, "-获得数据长度--------" + (info.data.list == null ? 0 : info.data.list.size()));
                            if (info.data.list != null && !info.data.list.isEmpty()) {
                                Message message = mHandler.obtainMessage();
                                message.what = 0;
                                message.obj = info.data.list;
                                mHandler.sendMessage(message);
                            }
                        } else {//返回错误
                            if (AppContext.isDebug)
                                Logger.e(TAG, "刷新数据时，系统抛出异常--------" + info.msg);
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            message.obj = info.msg;
                            mHandler.sendMessage(message);
                        }
                    }
                }, null);
    }

    /**
     * Same flow as init_words_number, against the total-times endpoint. It differs only in posting
     * the list as message 2, so the handler draws it into lineChart2 with the study-seconds label.
     * Both methods report errors as message 1, so if both fail, two toasts appear.
     */
    void init_words_time() {
        HashMap<String, String> hashMap = HttpParams.getRequestNetHashMap(this);
        hashMap.put("unid", AppContext.getUnid() + "");
        hashMap.put("apiToken", AppContext.getApiToken());
        hashMap.put("platform", AppContext.getApplicationChannel(this));

        HttpVolleyRequest<BaseListBean<StudyReportBean>> httpVolleyRequest = new HttpVolleyRequest<>(this);
        httpVolleyRequest.HttpVolleyRequestPost("https://api.learning.example//mobile/course/word/report/ajax_study_report_total_times", hashMap, BaseListBean.class, StudyReportBean.class,
                new Response.Listener<BaseListBean<StudyReportBean>>() {
                    @Override
                    public void onResponse(BaseListBean<StudyReportBean> info) {
                        if (info.ret.equals(SysErrorCodeConstants.JSON_SUCCESS)) {
                            if (AppContext.isDebug)
                                Logger.e(TAG, "-获得数据长度--------" + (info.data.list == null ? 0 : info.data.list.size()));
                            if (info.data.list != null && !info.data.list.isEmpty()) {
                                Message message = mHandler.obtainMessage();
                                message.what = 2;
                                message.obj = info.data.list;
                                mHandler.sendMessage(message);
                            }
                        } else {//返回错误
                            if (AppContext.isDebug)
                                Logger.e(TAG, "刷新数据时，系统抛出异常--------" + info.msg);
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            message.obj = info.msg;
                            mHandler.sendMessage(message);
                        }
                    }
                }, null);
    }

    /**
     * Built with only a callback, so it uses the Looper of the thread that constructs the
     * activity, and the chart drawing and toasts run on that thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            List<StudyReportBean> list;
            String[] names;
            int[] nums;
            switch (msg.what) {
                case 0:
                    // Copies each bean's key into names and its value into nums at the same index.
                    // For example, beans (Mon, 12) and (Tue, 30) give names {Mon, Tue} and nums
                    // {12, 30}.
                    list = (List<StudyReportBean>) msg.obj;
                    names = new String[list.size()];
                    nums = new int[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        StudyReportBean bean = list.get(i);
                        names[i] = bean.key;
                        nums[i] = bean.value;
                    }
                    init_setup_chart(lineChart, "最近一周内单词学习单词数量图表", "单词数量", names, nums, Color.rgb(216, 27, 60));
                    break;
                case 2:
                    // Same conversion as message 0; only the target chart, label, legend and color
                    // differ.
                    list = (List<StudyReportBean>) msg.obj;
                    names = new String[list.size()];
                    nums = new int[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        StudyReportBean bean = list.get(i);
                        names[i] = bean.key;
                        nums[i] = bean.value;
                    }
                    init_setup_chart(lineChart2, "最近一周内学习时间图表", "学习秒数", names, nums, Color.rgb(169, 92, 226));
                    break;
                case 1:
                    // Message 1 comes from the failure branch of either request and carries the
                    // server's msg text.
                    ToastUtil.showMessage(StudyReportActivity.this, (String) msg.obj);
                    break;
            }

            // Returning false lets the Handler's own handleMessage run afterwards, and that method
            // is not overridden here.
            return false;
        }
    });
}
