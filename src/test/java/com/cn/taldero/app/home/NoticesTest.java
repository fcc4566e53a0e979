/*
 * Drives the home tab's notice views against the local test server. It clicks the scrolling notice
 * line and the "more" link from the first pager page, then picks a row in the notice list. Each
 * click's started intent is replayed into a fresh WebActivity. Checks compare the loaded URL and
 * title with the expected notice id, and the served page with the notice text.
 */
package com.cn.taldero.app.home;

import static com.cn.taldero.app.home.HomeScreens.row;
import static com.cn.taldero.app.home.HomeScreens.text;
import static com.cn.taldero.app.home.HomeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.MoreNoticeActivity;
import com.cn.taldero.app.ui.activity.NavigationActivity;
import com.cn.taldero.app.ui.activity.WebActivity;
import com.cn.taldero.app.util.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NoticesTest extends ServerTest {

    @Test
    public void marqueeAndMoreListOpenTheNoticePages() throws Exception {
        // Written before NavigationActivity is built, so the stored value is already in place when
        // setup runs.
        SharedPreferenceUtils.putString(RuntimeEnvironment.getApplication(), Constant.SHOW_P, "第一次");
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // The pager's adapter is cast and used on the next lines, so the test waits until it is
        // set.
        waitFor("home tabs", () -> ((ViewPager) nav.findViewById(R.id.home_vp)).getAdapter() != null);
        ViewPager pager = nav.findViewById(R.id.home_vp);
        // Takes the first pager page's list; the header views (marquee and "more") are looked up
        // inside this list, not in the activity.
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycle_view);
        waitFor("home header", () -> list.findViewById(R.id.more) != null);
        TextView marquee = list.findViewById(R.id.marquee_view);
        // The marquee is tapped only once it has text, that is, once the notices have loaded into
        // it.
        waitFor("notice marquee", () -> marquee.getText().length() > 0);
        tap(marquee);
        // The intent started by the tap is replayed into a real WebActivity so the URL it loads
        // can be checked.
        WebActivity first = Robolectric.buildActivity(WebActivity.class, shadowOf(nav).getNextStartedActivity()).setup().get();
        // Notice pages differ only by id: the marquee opens id 100 and the second row of the more
        // list opens 101.
        String base = "http://127.0.0.1:" + server.port() + "/h5/v1.h5home/index/id/";
        assertEquals(base + "100", HomeScreens.loadedUrl(first));

        tap(list.findViewById(R.id.more));
        Intent more = shadowOf(nav).getNextStartedActivity();
        assertEquals(MoreNoticeActivity.class.getName(), more.getComponent().getClassName());

        MoreNoticeActivity notices = Robolectric.buildActivity(MoreNoticeActivity.class, more).setup().get();
        RecyclerView rows = notices.findViewById(R.id.recycle_view);
        // The more list is read only after all three notices are in its adapter.
        waitFor("notices", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals("签到奖励规则调整", text(rows, 1, R.id.more_notice_title));
        tap(row(rows, 1));
        Intent open = shadowOf(notices).getNextStartedActivity();

        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        String url = base + "101";
        assertEquals(url, HomeScreens.loadedUrl(web));
        assertEquals("用户公告", ((TextView) web.findViewById(R.id.title_bar_tv)).getText().toString());
        // Fetches the page straight from the server to confirm that id 101 serves this notice's
        // body.
        assertTrue(HomeScreens.fetch(url).contains("签到奖励规则调整，详情请关注平台公告"));
    }
}
