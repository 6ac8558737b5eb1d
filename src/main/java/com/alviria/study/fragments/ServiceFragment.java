/*
 * Builds the study tab's grid of menu cells and sends each click to one activity through a switch
 * on the view id, plus a tag check for the one cell that has no id. Every cell uses this fragment
 * as its click listener. Adding a cell therefore needs both a listener in initView and a matching
 * case or tag check in onClick; a view that matches neither opens nothing.
 */
package com.alviria.study.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alviria.study.ChooseTestActivity;
import com.alviria.study.ChooseWordActivity;
import com.alviria.study.R;
import com.alviria.study.StudyReportActivity;
import com.alviria.study.WordFanActivity;
import com.alviria.study.WordLinkActivity;
import com.alviria.study.WordListenActivity;
import com.alviria.study.WordNoteActivity;
import com.alviria.study.WordReadActivity;
import com.alviria.study.WordRememberActivity;
import com.alviria.study.utils.Logger;

/**
 * 学习标签页：九个菜单格子，每格打开一个学习页面。
 * 登录检查在 MainActivity.onTabClicked 里完成，这里不再检查。
 */
public class ServiceFragment extends BaseFragment implements View.OnClickListener {
    public static String TAG = "ServiceFragment";

    private View view;

    // 菜单格子，顺序与布局 activity_service 的 item0..item7 一致
    private final int[] items = new int[]{R.id.item0, R.id.item1, R.id.item2, R.id.item3,
            R.id.item4, R.id.item5, R.id.item6, R.id.item7};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_service, container, false);
        initView();
        return view;
    }

    private void initView() {
        for (int id : items) {
            LinearLayout item = (LinearLayout) view.findViewById(id);
            // The cast needs each id to be a LinearLayout in the layout; a missing id gives null
            // here.
            item.setOnClickListener(this);
        }
        // 第九格“探中识英”（图标 menu_read_word）没有 id，按 tag 查找
        view.findViewWithTag("read_word").setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Class<?> target = null;
        // Each case only picks the target class, so the logging and the start below are shared by
        // every cell.
        switch (v.getId()) {
            case R.id.item0:
                // 吧台选词：选择词库
                target = ChooseTestActivity.class;
                break;
            case R.id.item1:
                // 挑选课时：选择单元
                target = ChooseWordActivity.class;
                break;
            case R.id.item2:
                // 记单词
                target = WordRememberActivity.class;
                break;
            case R.id.item3:
                // 听音辩词
                target = WordListenActivity.class;
                break;
            case R.id.item4:
                // 连连看
                target = WordLinkActivity.class;
                break;
            case R.id.item5:
                // 翻翻乐（消消乐）
                target = WordFanActivity.class;
                break;
            case R.id.item6:
                // 生词本
                target = WordNoteActivity.class;
                break;
            case R.id.item7:
                // 学习报告
                target = StudyReportActivity.class;
                break;
            default:
                // The tag cell has no id, so its getId is View.NO_ID and it lands here.
                if ("read_word".equals(v.getTag())) {
                    // 探中识英
                    target = WordReadActivity.class;
                }
                break;
        }
        if (target == null) {
            return;
        }
        Logger.i(TAG, "open " + target.getSimpleName());
        // A plain Intent with no extras.
        startActivity(new Intent(getActivity(), target));
    }

    @Override
    public void onResumeFragment() {
        // super logs under BaseFragment's TAG and the next line under this class's TAG, so each
        // call logs twice.
        super.onResumeFragment();
        Logger.d(TAG, "onResumeFragment");
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        Logger.d(TAG, "onPauseFragment");
    }
}
