// Stand-in for XPopupExt's TimePickerPopup: a bottom popup with an android DatePicker and a confirm button,
// built in code. Date changes go to onTimeChanged; the button passes the date to onTimeConfirm and closes it.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows a date-only platform DatePicker, starting at today, under a confirm button, with no cancel
 * button; the dates it passes on are at local midnight. XPopupExt's popup scrolls wheel columns
 * instead and can also pick hours and minutes.
 */
public class TimePickerPopup extends BottomPopupView {
    private TimePickerListener timePickerListener;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener timePickerListener) {
        this.timePickerListener = timePickerListener;
        return this;
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextSize(16);
        confirm.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        confirm.setPadding(padding, padding, padding, padding);
        layout.addView(confirm, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        final DatePicker datePicker = new DatePicker(context);
        Calendar now = Calendar.getInstance();
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        if (timePickerListener != null) {
                            timePickerListener.onTimeChanged(toDate(year, monthOfYear, dayOfMonth));
                        }
                    }
                });
        layout.addView(datePicker, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
        ((LinearLayout.LayoutParams) datePicker.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;

        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePickerListener != null) {
                    timePickerListener.onTimeConfirm(
                            toDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()), v);
                }
                dismiss();
            }
        });
        return layout;
    }

    private static Date toDate(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar.getTime();
    }
}
