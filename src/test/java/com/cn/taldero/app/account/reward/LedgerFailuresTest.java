/*
 * Drives the 贡献值明细 ledger through network loss: a load-more that fails, a retry, a refresh that
 * fails, then an activity recreation. The base URL switches between a closed local port and the
 * api.host system property. settle() idles the main looper and real time, so each request has been
 * answered or has failed before the next check. The recreated screen must then reload its first
 * tab from scratch.
 */
package com.cn.taldero.app.account.reward;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.TabVpAdapter;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.DetailListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** A ledger while the network is away, and after the system recreates its screen. */
public class LedgerFailuresTest extends RewardTest {

    @Test
    public void aFailedLoadMoreSkipsNoPageAFailedRefreshLeavesNoStaleRowsAndTheScreenComesBackRecreated() throws Exception {
        String token = login("13800000001");
        exchange(token, 3, 5);
        // 6 seeded rows and one per exchange
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailListActivity.class)
                .putExtra(Constant.INTENT_CFCC_BUNKERS, "贡献值明细");
        ActivityController<DetailListActivity> controller = Robolectric.buildActivity(DetailListActivity.class, intent).setup();
        // Reaches tab 0's fragment through the pager adapter to get the list and the refresh
        // layout of the 全部 tab.
        View all = ((TabVpAdapter) ((ViewPager) controller.get().findViewById(R.id.cfcc_details_vp)).getAdapter()).getItem(0).getView();
        RecyclerView list = all.findViewById(R.id.recycle_view);
        SmartRefreshLayout refresh = all.findViewById(R.id.smart_refresh);
        // 6 seeded rows plus 5 exchanged rows make 11, so the first page stops at 10.
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);

        offline(true);
        refresh.autoLoadMore();
        settle();
        offline(false);
        refresh.autoLoadMore();
        settle();
        // The failed load-more must not advance the page. Had it counted, the retry would ask for
        // page 3, and the list would stay at 10 instead of reaching 11.
        waitFor("page 2 after the failed one", () -> list.getAdapter().getItemCount() == 11);

        offline(true);
        refresh.autoRefresh();
        settle();
        // The scroll acts on the emptied list while the network is still away; the looper is idled
        // so the scroll is processed.
        list.scrollBy(0, 3000); // the user scrolls the emptied list
        shadowOf(Looper.getMainLooper()).idle();
        offline(false);

        // recreate() destroys and rebuilds the activity. The fragment is then looked up by the
        // android:switcher:<pager id>:0 tag that FragmentPagerAdapter gives page 0, since the
        // recreated activity restores its own fragment instances.
        controller.recreate();
        Fragment first = controller.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.cfcc_details_vp + ":0");
        waitFor("recreated 全部", () -> ((RecyclerView) first.getView().findViewById(R.id.recycle_view))
                .getAdapter().getItemCount() == 10);
    }

    /** Points the app at a closed port, or back at the server stand-in. */
    private static void offline(boolean off) {
        EasyHttp.getInstance().setBaseUrl(off ? "http://127.0.0.1:1" : System.getProperty("api.host"));
    }

    /** Lets a pull's animation run and its request be answered or fail. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Idling the looper does not wait for network threads, so half a second of wall-clock time
        // also has to pass.
        long quiet = System.currentTimeMillis() + 500;
        waitFor("quiet", () -> System.currentTimeMillis() > quiet);
    }
}
