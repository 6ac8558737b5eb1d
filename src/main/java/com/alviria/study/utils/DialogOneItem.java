/*
 * Builds a full-width dialog from dialog_one_item, anchored at the bottom of the screen, with one
 * action row and one cancel row. It is attached to the activity that BaseActivity reports as
 * topmost.
 */
package com.alviria.study.utils;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alviria.study.BaseActivity;
import com.alviria.study.R;

/**
 * 底部单选项对话框：一个选项和一个取消。显示在当前最上层的页面上。
 */
public class DialogOneItem {

    /**
     * 点选项时关闭对话框并回调 onClick，点取消只关闭。没有页面时不显示。
     */
    public static void show(String text, final OnClickInterface onClick) {
        BaseActivity activity = BaseActivity.GetTopActivity();
        // A finishing activity can't host a new window, so in that case the dialog is skipped and
        // the callback never runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.DialogStyle);
        dialog.setContentView(R.layout.dialog_one_item);
        TextView item1_tv = dialog.findViewById(R.id.item1_tv);
        TextView cancel_tv = dialog.findViewById(R.id.cancel_tv);
        item1_tv.setText(text);
        item1_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback can open
                // another dialog while this one is no longer on screen.
                dialog.dismiss();
                if (onClick != null) {
                    onClick.onClick();
                }
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Touching outside the dialog closes it the same way cancel does, without invoking the
        // callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
