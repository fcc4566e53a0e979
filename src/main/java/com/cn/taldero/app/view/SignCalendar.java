package com.cn.taldero.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Calendar of the current month: a row of weekday names (Sunday first) and one row per week with
 * the day numbers. Days passed to addMarks are shown as signed: selected, white on a green circle.
 */
public class SignCalendar extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int year;
    //0为一月
    private final int month;
    //每一天的格子，下标0为1号
    private final TextView[] dayViews;

    public SignCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // cells left empty before the 1st, 0 when the month starts on a Sunday
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;

        LinearLayout weekRow = newRow();
        for (String week : WEEK) {
            TextView textView = newCell(weekRow);
            textView.setText(week);
            textView.setTextColor(Color.rgb(153, 153, 153));
        }

        dayViews = new TextView[days];
        LinearLayout row = null;
        int cells = (offset + days + 6) / 7 * 7;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = newRow();
            }
            TextView textView = newCell(row);
            int day = i - offset + 1;
            if (day >= 1 && day <= days) {
                textView.setText(String.valueOf(day));
                textView.setTextColor(Color.rgb(51, 51, 51));
                dayViews[day - 1] = textView;
            }
        }
    }

    /**
     * Marks the given days ("yyyy-MM-dd") as signed. Days outside the shown month are skipped.
     * The second argument picks the mark style; 0, the only style, is the green circle.
     */
    public void addMarks(List<String> list, int flag) {
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM-");
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        String prefix = monthFormat.format(calendar.getTime());
        for (String date : list) {
            if (date.startsWith(prefix) && date.length() == prefix.length() + 2) {
                int day = Integer.parseInt(date.substring(prefix.length()));
                if (day >= 1 && day <= dayViews.length) {
                    mark(dayViews[day - 1]);
                }
            }
        }
    }

    private void mark(TextView textView) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.rgb(76, 175, 80));
        textView.setBackground(circle);
        textView.setTextColor(Color.WHITE);
        textView.setSelected(true);
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Adds an equally wide cell to the row and returns its 36dp square text, centred in the cell,
     * so a mark is a round circle.
     */
    private TextView newCell(LinearLayout row) {
        FrameLayout cell = new FrameLayout(getContext());
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        row.addView(cell, new LayoutParams(0, height, 1));
        TextView textView = new TextView(getContext());
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        textView.setGravity(Gravity.CENTER);
        cell.addView(textView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return textView;
    }
}
