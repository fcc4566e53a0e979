/*
 * Checks the two tabs of MyDiggingsActivity: the first lists running machines and the second
 * expired ones. Each row's progress bar and end date are read by binding the row through its
 * adapter. A second test points the client at a closed port and refreshes each tab. It expects
 * each list to be replaced by a single 暂无数据 view rather than keep its earlier rows.
 */
package com.cn.taldero.app.account.reward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.TabVpAdapter;
import com.cn.taldero.app.ui.activity.MyDiggingsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;

public class MyTasksTest extends RewardTest {

    @Test
    public void runningAndExpiredTabsListTheMachinesWithTheirProgress() throws Exception {
        String token = login("13800000001");
        // Buying machine 4 makes the third running task. The test expects it as row 0, just
        // started: progress 0 and an end date 45 days from today.
        assertEquals(0, call("v1.cfccmine/exchange", new JSONObject().put("token", token).put("mineId", 4)
                .put("pay_pw", "pay12345")).getInt("code"));

        MyDiggingsActivity tasks = Robolectric.buildActivity(MyDiggingsActivity.class).setup().get();
        ViewPager pager = tasks.findViewById(R.id.my_diggings_vp);
        RecyclerView running = list(pager, 0);
        RecyclerView expired = list(pager, 1);
        waitFor("both tabs", () -> running.getAdapter().getItemCount() == 3 && expired.getAdapter().getItemCount() == 1);
        assertEquals(0, progress(running, 0));
        assertEquals(LocalDate.now().plusDays(45).toString(), text(row(running, 0), R.id.item_my_diggings_end_time));
        assertEquals(28, progress(running, 1));
        assertEquals(33, progress(running, 2));
        assertEquals(100, progress(expired, 0));
    }

    @Test
    public void aRefreshThatFailsLeavesEachTabShowingItsEmptiedListNotItsOldRows() throws Exception {
        login("13800000001");
        MyDiggingsActivity tasks = Robolectric.buildActivity(MyDiggingsActivity.class).setup().get();
        ViewPager pager = tasks.findViewById(R.id.my_diggings_vp);
        // Rows only need to be present on both tabs, so that an emptied list proves the refresh
        // cleared them; list() is re-read on each poll.
        waitFor("both tabs", () -> list(pager, 0).getAdapter().getItemCount() >= 2
                && list(pager, 1).getAdapter().getItemCount() == 1);
        // Port 1 on localhost refuses connections, so every later request fails.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1");
        for (int tab = 0; tab < 2; tab++) {
            View page = ((TabVpAdapter) pager.getAdapter()).getItem(tab).getView();
            RecyclerView list = page.findViewById(R.id.recycle_view);
            ((SmartRefreshLayout) page.findViewById(R.id.smart_refresh)).autoRefresh();
            // Two seconds of looper time let the pull animation run; waitFor then covers the
            // failing request's answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            waitFor("tab " + tab + " emptied", () -> {
                ArrayList<View> empty = new ArrayList<>();
                list.findViewsWithText(empty, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
                // One child whose text contains 暂无数据 means the old rows are gone and only the
                // empty view remains.
                return list.getChildCount() == 1 && empty.size() == 1;
            });
        }
    }

    /**
     * The tab's fragment must already have a view, or getView() returns null and findViewById
     * throws a NullPointerException.
     */
    private static RecyclerView list(ViewPager pager, int tab) {
        return ((TabVpAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycle_view);
    }

    private static int progress(RecyclerView list, int position) {
        return ((ProgressBar) row(list, position).findViewById(R.id.item_my_diggings_progressbar)).getProgress();
    }
}
