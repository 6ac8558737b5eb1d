/*
 * Shows the categories of one course type as a vertical list in which each row carries two
 * categories. newInstance stores the course type's name and id in the arguments Bundle and assigns
 * the category list straight to a field; onCreate reads the two strings back. onCreateView
 * inflates the layout and calls init_view, which sets up the RecyclerView with a vertical layout
 * manager and a new adapter. It then calls init_data, whose add_view0 groups the categories in
 * pairs as JSON objects and hands them to the adapter. add_view builds the same two-per-row grid
 * out of plain views instead.
 */
package com.alviria.study.fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alviria.study.R;
import com.alviria.study.adapter.ChooseCourseCategoryRecyclerViewAdapter;
import com.alviria.study.bean.CourseCategoryBean;
import com.alviria.study.bean.CourseTypeBean;
import com.alviria.study.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChooseTestFragment extends BaseFragment {
    static String TAG = "ChooseTestFragment";

    private static final String KEY_ID = "id";

    private static final String KEY_TITLE = "title";

    String title;

    String id;

    View view;

    RecyclerView choose_test_row_ll;

    ChooseCourseCategoryRecyclerViewAdapter adapter;

    /**
     * Set by newInstance; it is not read from the arguments Bundle.
     */
    private List<CourseCategoryBean> listcc = new ArrayList<>();

    /**
     * Shared by every radio button set up in setRaidBtnAttribute: full width, with a height that
     * wraps the text.
     */
    LinearLayout.LayoutParams codeRlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    public static ChooseTestFragment newInstance(CourseTypeBean ct, List<CourseCategoryBean> listcc) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, ct.name);
        args.putString(KEY_ID, ct.id);
        ChooseTestFragment fragment = new ChooseTestFragment();
        fragment.listcc = listcc;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(KEY_TITLE);
            id = getArguments().getString(KEY_ID);
        }
        Logger.d(TAG, "onCreate start init data ");
    }

    void init_data() {
        add_view0();
    }

    // Builds the rows directly as views, two categories per row
    public void add_view() {
        LinearLayout.LayoutParams linearParams0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams0.bottomMargin = 5;
        linearParams0.topMargin = 5;

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.weight = 1;
        linearParams.bottomMargin = 10;
        linearParams.rightMargin = 5;

        LinearLayout.LayoutParams rlpFun = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100);

        LinearLayout.LayoutParams rrlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // i counts categories. An even i first adds the finished previous row and then starts a
        // new one, and the last row is added after the loop. With three categories, rows are added
        // at i equals 2 and after the loop, the second row holding one cell.
        int i = 0;
        LinearLayout rl = null;
        for (CourseCategoryBean c : listcc) {
            if (i % 2 == 0) {
                Logger.d(TAG, "index ====== " + i);
                if (i != 0) {
                    choose_test_row_ll.addView(rl);
                }
                rl = new LinearLayout(getContext());
                rl.setLayoutParams(linearParams0);
                // A row's ID is the index of its first category: 0, 2, 4 and so on.
                rl.setId(i);
                rl.setGravity(Gravity.CENTER_HORIZONTAL);
                rl.setOrientation(LinearLayout.HORIZONTAL);
            }

            LinearLayout ll = new LinearLayout(getContext());
            ll.setBackground(getResources().getDrawable(R.drawable.edit_background, null));
            ll.setPadding(1, 0, 6, 0);
            ll.setOrientation(LinearLayout.VERTICAL);
            // Each cell has weight 1 with a full-width base, so the two cells of a row split its
            // width equally, while a lone last cell fills the whole row.
            ll.setLayoutParams(linearParams);

            TextView tv = new TextView(getContext());
            tv.setText(c.totalClass + "课," + c.totalWords + " 个单词");
            tv.setLayoutParams(rlpFun);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(10);

            LinearLayout rrl = new LinearLayout(getContext());
            rrl.setOrientation(LinearLayout.VERTICAL);
            rrl.setLayoutParams(rrlParams);

            RadioButton rb = new RadioButton(getContext());
            setRaidBtnAttribute(rb, c);
            rrl.addView(rb);

            ll.addView(rrl);
            ll.addView(tv);
            rl.addView(ll);
            i++;
        }
        choose_test_row_ll.addView(rl);
    }

    @SuppressLint("ResourceType")
    private void setRaidBtnAttribute(RadioButton rb, CourseCategoryBean c) {
        if (null == rb) return;

        rb.setBackgroundResource(R.drawable.radio_group_selector);
        rb.setTextColor(getResources().getColorStateList(R.drawable.color_radiobutton, null));
        rb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        rb.setId(View.generateViewId());
        rb.setTextSize(12);
        // The tag carries the category id, and the generated view ID gives each button built here
        // its own ID.
        rb.setTag(c.id);
        rb.setText(c.name);
        rb.setPadding(4, 0, 4, 0);
        rb.setGravity(Gravity.CENTER);
        rb.setLayoutParams(codeRlp);
    }

    public void add_view0() {
        try {
            List<JSONObject> jArray = new ArrayList<>();
            JSONObject jItem = null;
            int i = 0;
            int index = 0;
            for (CourseCategoryBean c : listcc) {
                // At every even i, the filled pair object is added and a new one is started, and
                // index restarts at 0. Keys therefore end in 0 for a pair's first category and 1
                // for its second. With three categories, the list gets an object with id0, id1 and
                // two=true, then one with id0 and two=false.
                if (i % 2 == 0) {
                    if (i != 0) {
                        jArray.add(jItem);
                        jItem = new JSONObject();
                    } else {
                        jItem = new JSONObject();
                    }
                    index = 0;
                } // 将两条信息放到一个对象中
                // two is set to true for every category and changed to false after the loop only
                // for an odd total, so only a final half-filled object carries false.
                jItem.put("two", "true");
                jItem.put("id" + index, "" + c.id);
                jItem.put("check" + index, "" + c.check);
                jItem.put("name" + index, "" + c.name);
                // Every value is stored as a string; the subtitle joins the class count and word
                // count into one text.
                jItem.put("subName" + index, c.totalClass + "课," + c.totalWords + " 个单词");
                index++;
                i++;
            }
            Logger.e(TAG, "after icount===========" + index);
            if (i % 2 != 0) {
                jItem.put("two", "false");
            }
            // With an empty list, jItem is still null. The NullPointerException from these logging
            // calls is caught here, nothing is added below, and the adapter receives an empty
            // list.
            try {
                Logger.e(TAG, "index =========== " + i);
                Logger.e(TAG, "name1 =========== " + jItem.optString("name1"));
                Logger.e(TAG, "id1 =========== " + jItem.optString("id1"));
            } catch (Exception e) {
                Logger.e(TAG, "error ::: " + e.getMessage());
            }
            if (jItem != null) {
                jArray.add(jItem);
            }
            adapter.setData(jArray);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(TAG, "onCreateView   init data ");
        view = inflater.inflate(R.layout.activity_choose_test_row, container, false);
        // init_view must run before init_data, because add_view0 hands its result to the adapter
        // created there.
        init_view();
        init_data();
        return view;
    }

    void init_view() {
        choose_test_row_ll = view.findViewById(R.id.choose_test_row_ll);

        LinearLayoutManager linearManager = new LinearLayoutManager(choose_test_row_ll.getContext());
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);

        adapter = new ChooseCourseCategoryRecyclerViewAdapter();

        choose_test_row_ll.setLayoutManager(linearManager);
        choose_test_row_ll.setAdapter(adapter);
    }
}
