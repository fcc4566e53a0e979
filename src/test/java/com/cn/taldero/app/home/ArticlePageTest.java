/*
 * Tests the article screen, HomeWebActivity, against the test server. It covers opening article 3
 * from the home list, liking, collecting, the timed reading reward and its single credit, and the
 * embedded WebView pausing and resuming with the activity. Points are read back through the member
 * integral endpoint, so the test checks the server's totals rather than the screen.
 */
package com.cn.taldero.app.home;

import static com.cn.taldero.app.home.HomeScreens.row;
import static com.cn.taldero.app.home.HomeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.HomeWebActivity;
import com.cn.taldero.app.ui.activity.NavigationActivity;
import com.cn.taldero.app.util.SharedPreferenceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ArticlePageTest extends ServerTest {

    @Test
    public void articleFromTheListTogglesLikeAndCollectAndCreditsReadingOnce() throws Exception {
        String token = login("13800000001");
        int integral = integral(token);
        SharedPreferenceUtils.putString(RuntimeEnvironment.getApplication(), Constant.SHOW_P, "第一次");
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        waitFor("home tabs", () -> ((ViewPager) nav.findViewById(R.id.home_vp)).getAdapter() != null);
        ViewPager pager = nav.findViewById(R.id.home_vp);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycle_view);
        // Eleven rows: the header plus the first page of 10 articles.
        waitFor("articles", () -> list.getAdapter().getItemCount() == 11);
        // rows after the header, newest first: articles 1, 2, 3, ...
        tap(row(list, 3));
        // With the header at row 0, row 3 is article 3; the tap only records the intent that opens
        // the article page.
        Intent open = shadowOf(nav).getNextStartedActivity();

        HomeWebActivity page = Robolectric.buildActivity(HomeWebActivity.class, open).setup().get();
        // The expected address is the server's h5 article path, built from its port and the
        // article id.
        String url = "http://127.0.0.1:" + server.port() + "/h5/v1.h5home/article/id/3";
        assertEquals(url, HomeScreens.loadedUrl(page));
        // Fetching that address over HTTP checks that the server really serves the article's text
        // there.
        assertTrue(HomeScreens.fetch(url).contains("餐桌上的节约智慧"));
        CheckBox like = page.findViewById(R.id.home_web_zan);
        CheckBox collect = page.findViewById(R.id.home_web_collect);
        View countdown = page.findViewById(R.id.cdv);
        waitFor("reading countdown", () -> countdown.getVisibility() == View.VISIBLE);
        assertEquals("0", like.getText().toString());

        tap(like);
        waitFor("liked", () -> like.getText().toString().equals("1"));
        tap(collect);
        waitFor("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // Advances the main looper's clock by 11 seconds so the reading countdown can end without
        // a real wait; the reward is then sent through a server call, hence the poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Reading earns 5 points; for example, a balance of 120 must become 125.
        waitFor("reading reward", () -> integral(token) == integral + 5);
        assertEquals(View.GONE, countdown.getVisibility());

        // Reopening with the same intent, like and collect come back checked from the server and
        // the countdown stays hidden; another 11 seconds then add no points, so the reward is
        // credited only once.
        HomeWebActivity again = Robolectric.buildActivity(HomeWebActivity.class, open).setup().get();
        CheckBox like2 = again.findViewById(R.id.home_web_zan);
        waitFor("like kept on the server", () -> like2.isChecked() && like2.getText().toString().equals("1"));
        assertTrue(((CheckBox) again.findViewById(R.id.home_web_collect)).isChecked());
        assertEquals(View.GONE, again.findViewById(R.id.cdv).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(integral + 5, integral(token));

        // Tapping an already-liked box removes the like, and the count drops back to 0.
        tap(like2);
        waitFor("unliked", () -> like2.getText().toString().equals("0"));
        assertEquals("已取消点赞", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void articlePageResumesItsWebViewWhenTheUserComesBack() {
        // No login is done; only the activity's lifecycle matters here.
        ActivityController<HomeWebActivity> page = Robolectric.buildActivity(HomeWebActivity.class,
                new Intent().putExtra(Constant.INTENT_HOME_WEB, 3)).setup();
        // The WebView is the first child of the web container.
        WebView web = (WebView) ((LinearLayout) page.get().findViewById(R.id.web)).getChildAt(0);
        // Pause and stop must reach the WebView's onPause, and restart, start and resume must then
        // reach its onResume.
        page.pause().stop();
        assertTrue(shadowOf(web).wasOnPauseCalled());
        page.restart().start().resume();
        assertTrue(shadowOf(web).wasOnResumeCalled());
    }

    /**
     * Wraps the checked exceptions in a RuntimeException so that the method can be called inside
     * waitFor lambdas.
     */
    private static int integral(String token) {
        try {
            return call("v1.member/integralInfo", new JSONObject().put("token", token)).getJSONObject("data").getInt("integral");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
