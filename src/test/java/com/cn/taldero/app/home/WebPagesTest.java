/*
 * Checks that agreement and policy links open the right server pages. The two links on the login
 * screen work without a session. The two links on the mine tab are checked after logging in. The
 * shared helper taps a link and replays the started intent into a WebActivity. It then compares
 * URL, title bar and the served page's heading.
 */
package com.cn.taldero.app.home;

import static com.cn.taldero.app.home.HomeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.ui.activity.LoginActivity;
import com.cn.taldero.app.ui.activity.NavigationActivity;
import com.cn.taldero.app.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebPagesTest extends ServerTest {

    @Test
    public void agreementAndPolicyLinksOpenTheirPages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // These links are tapped before any login, so they must work without a session.
        opens(login, R.id.login_agreement, "6.html", "全民光盘服务协议");
        opens(login, R.id.login_policy, "7.html", "隐私政策");

        login("13800000001");
        // Both permissions are granted on the shadow application before the navigation screen is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        tap(nav.findViewById(R.id.navigation_mine));
        opens(nav, R.id.mine_agreement, "1.html", "用户协议");
        opens(nav, R.id.mine_cooperation, "5.html", "商务合作");
    }

    /**
     * Each call consumes the next started activity of from, so the calls must follow the same
     * order as the taps. page is the file name appended to the page path, and title must match
     * both the title bar and the page's h2 heading.
     */
    private static void opens(Activity from, int link, String page, String title) throws Exception {
        tap(from.findViewById(link));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        String url = "http://127.0.0.1:" + server.port() + "/h5/v1.h5home/index/id/" + page;
        assertEquals(url, HomeScreens.loadedUrl(web));
        assertEquals(title, ((TextView) web.findViewById(R.id.title_bar_tv)).getText().toString());
        assertTrue(HomeScreens.fetch(url).contains("<h2>" + title + "</h2>"));
    }
}
