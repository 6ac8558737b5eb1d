/*
 * Shows a titleless dialog holding a DatePicker that starts at the date from the arguments or at
 * today, and hands the chosen date to a listener set from outside. The listener lives only in a
 * field and not in the arguments, so a fragment instance rebuilt by the system has none until it
 * is set again.
 */
package com.alviria.study.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alviria.study.R;

import java.util.Calendar;

/**
 * 自定义日期选择框。参数：
 * "date_picker_current_date" 初始日期，"date_picker_end_date" 可选的最晚日期（均为 Calendar）。
 * 点“确定”把选中的年、月（从 0 开始）、日交给 OnSelectedDateListener 并关闭；点“返回”只关闭。
 */
public class CustomDatePickerDialogFragment extends DialogFragment implements View.OnClickListener {
    static String TAG = "CustomDatePickerDialogFragment";

    public static final String CURRENT_DATE = "date_picker_current_date";
    public static final String END_DATE = "date_picker_end_date";

    private DatePicker datePickerView;
    private OnSelectedDateListener onSelectedDateListener;

    public interface OnSelectedDateListener {
        void onSelectedDate(int year, int month, int dayOfMonth);
    }

    public void setOnSelectedDateListener(OnSelectedDateListener l) {
        this.onSelectedDateListener = l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 leaves the theme at the default chosen for this style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_date_picker_layout, container, false);
        TextView back = (TextView) view.findViewById(R.id.back);
        TextView ensure = (TextView) view.findViewById(R.id.ensure);
        back.setOnClickListener(this);
        ensure.setOnClickListener(this);
        datePickerView = (DatePicker) view.findViewById(R.id.datePickerView);

        Calendar current = null;
        Calendar end = null;
        Bundle args = getArguments();
        if (args != null) {
            // Calendar is Serializable, so callers pass it with putSerializable; a missing key
            // yields null.
            current = (Calendar) args.getSerializable(CURRENT_DATE);
            end = (Calendar) args.getSerializable(END_DATE);
        }
        if (current == null) {
            current = Calendar.getInstance();
        }
        if (end != null) {
            // Only an upper bound is set; without END_DATE any later date can be chosen.
            datePickerView.setMaxDate(end.getTimeInMillis());
        }
        // Calendar.MONTH and DatePicker months are both zero-based, so the value passes through
        // unchanged.
        datePickerView.updateDate(current.get(Calendar.YEAR), current.get(Calendar.MONTH),
                current.get(Calendar.DAY_OF_MONTH));
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ensure:
                // Clearing focus makes the picker take in text still being typed into one of its
                // fields before the values are read.
                datePickerView.clearFocus();
                if (onSelectedDateListener != null) {
                    onSelectedDateListener.onSelectedDate(datePickerView.getYear(),
                            datePickerView.getMonth(), datePickerView.getDayOfMonth());
                }
                // Dismisses whether or not a listener was set.
                dismiss();
                break;
            case R.id.back:
                dismiss();
                break;
            default:
                break;
        }
    }
}
