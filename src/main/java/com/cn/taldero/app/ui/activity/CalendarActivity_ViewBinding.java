/*
 * Connects the check-in screen's six view fields to its layout and sends taps on the title-bar
 * back area to onViewClicked, which takes no argument. The constructor finds and type-checks each
 * view under a root view, keeping only the back view in a private field for later cleanup. unbind
 * clears the six fields, removes that one listener, and throws if it is called a second time.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.taldero.app.R;
import com.cn.taldero.app.view.SignCalendar;

//打卡记录
public class CalendarActivity_ViewBinding implements Unbinder {
    private CalendarActivity target;

    public CalendarActivity_ViewBinding(CalendarActivity target) {
        // The decor view is the root, so the ids are searched across the activity's whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'titleBarBack' and method 'onViewClicked'");
        target.titleBarBack = Utils.castView(view, R.id.title_bar_back, "field 'titleBarBack'", LinearLayout.class);
        titleBarBackView = view;
        // The clicked view is not passed on, because the handler only finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
        target.tvSignYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_sign_year_month, "field 'tvSignYearMonth'", TextView.class);
        target.scMain = Utils.findRequiredViewAsType(source, R.id.sc_main, "field 'scMain'", SignCalendar.class);
        target.calendarClockTv = Utils.findRequiredViewAsType(source, R.id.calendar_clock_tv, "field 'calendarClockTv'", TextView.class);
        target.calendarClockDay = Utils.findRequiredViewAsType(source, R.id.calendar_clock_day, "field 'calendarClockDay'", TextView.class);//打卡天数
    }

    @Override
    public void unbind() {
        CalendarActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBack = null;
        target.titleBarTv = null;
        target.tvSignYearMonth = null;
        target.scMain = null;
        target.calendarClockTv = null;
        target.calendarClockDay = null;//打卡天数

        View view;
        view = titleBarBackView;
        if (view != null) {
            titleBarBackView = null;
            view.setOnClickListener(null);
        }
    }

    /**
     * Only the back view needs its listener removed in unbind; the other five bound views have no
     * listener.
     */
    private View titleBarBackView;
}
