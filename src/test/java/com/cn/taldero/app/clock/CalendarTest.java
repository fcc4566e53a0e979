/*
 * Checks CalendarActivity against the test server: the month's count label and the set of day
 * cells drawn as selected. Each test prepares sign-ins through the server, either with an API call
 * or with StubRecords, then opens the activity. It polls until the count leaves its zero value,
 * then compares the count and the selected day numbers with the values it expects. The default
 * time zone is pinned for each test and restored afterwards.
 */
package com.cn.taldero.app.clock;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.ui.activity.CalendarActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import backend.StubRecords;

public class CalendarTest extends ServerTest {
    /**
     * Holds the default zone from before each test so restoreZone can put it back; without the
     * restore, later tests in the same JVM would run in the pinned zone.
     */
    private TimeZone zone;

    // The phone keeps the server's time zone, so both agree on today and on the month shown.
    @Before
    public void phoneInServerZone() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void signedDaysOfThisMonthAreMarkedAndCounted() throws Exception {
        // user 2 signed in two days ago; today's sign-in is added here
        call("v1.signin/sign", new JSONObject().put("token", login("13800000002")));
        // Read after the sign-in call, so today is the day just signed.
        LocalDate today = LocalDate.now();
        Set<String> expected = new HashSet<>();
        expected.add(String.valueOf(today.getDayOfMonth()));
        // The sign-in from two days back counts only if it falls in this month. For example, on
        // the 2nd, two days back is the last day of the previous month, so only today is expected
        // and the count is 1.
        if (today.minusDays(2).getMonth() == today.getMonth()) {
            expected.add(String.valueOf(today.minusDays(2).getDayOfMonth()));
        }

        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        TextView count = calendar.findViewById(R.id.calendar_clock_day);
        // The records load asynchronously, so the test polls for the label to move off its
        // zero-day text before asserting the exact count.
        waitFor("the sign-in records", () -> !count.getText().toString().equals("本月累计打卡：0天"));
        assertEquals("本月累计打卡：" + expected.size() + "天", count.getText().toString());
        Set<String> marked = new HashSet<>();
        // Cells are compared by their visible day number, so layout order does not matter; the set
        // holds day-of-month strings.
        collectMarked(calendar.findViewById(R.id.sc_main), marked);
        assertEquals(expected, marked);
    }

    @Test
    public void moreThanTenSignedDaysAreAllMarkedAndCounted() throws Exception {
        login("13800000003"); // no sign-ins yet
        // Eleven consecutive days starting on the 1st always fit in one month, since every month
        // has at least 28 days.
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        for (int d = 0; d < 11; d++) {
            StubRecords.signIn(server, 3, first.plusDays(d));
        }

        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        TextView count = calendar.findViewById(R.id.calendar_clock_day);
        waitFor("the sign-in records", () -> !count.getText().toString().equals("本月累计打卡：0天"));
        assertEquals("本月累计打卡：11天", count.getText().toString());
        Set<String> marked = new HashSet<>();
        collectMarked(calendar.findViewById(R.id.sc_main), marked);
        // Checks that all eleven days show as selected, not only the first ten.
        assertEquals(11, marked.size());
    }

    /**
     * Walks the view tree depth first and collects only TextViews in the selected state; equal
     * texts collapse in the set, so two selected cells with the same number count once.
     */
    private static void collectMarked(View view, Set<String> marked) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectMarked(((ViewGroup) view).getChildAt(i), marked);
            }
        } else if (view instanceof TextView && view.isSelected()) {
            marked.add(((TextView) view).getText().toString());
        }
    }
}
