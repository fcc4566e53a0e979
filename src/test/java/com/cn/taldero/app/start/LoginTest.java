/*
 * Tests the login flow on the account test base. tapLogin opens the login screen, waits for the
 * system configuration to reach the preferences, fills phone and password and taps login. Valid
 * input then brings up a captcha popup whose code is read from the CodeUtil singleton. Only after
 * the right code is entered does the server answer, either storing token and user id and opening
 * the main screen, or showing an error toast. A separate test switches the server's member access
 * off to check the maintenance view.
 */
package com.cn.taldero.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.taldero.app.R;
import com.cn.taldero.app.account.AccountScreens;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.LoginActivity;
import com.cn.taldero.app.ui.activity.NavigationActivity;
import com.cn.taldero.app.util.CodeUtil;
import com.cn.taldero.app.util.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.StubConfig;


/** Logs in on a device with a location (AccountScreens), past the privacy popup. */
public class LoginTest extends AccountScreens {

    /**
     * Marks the privacy choice as already made before every test, the same value LaunchTest uses
     * for later launches.
     */
    @Before
    public void privacyAccepted() {
        SharedPreferenceUtils.putString(RuntimeEnvironment.getApplication(), Constant.SHOW_P, "第一次");
    }

    @Test
    public void captchaCodeLogsInStoresTokenAndOpensMainScreen() {
        LoginActivity login = tapLogin("13800000001", "abc12345");
        waitFor("captcha popup", () -> login.findViewById(R.id.popup_code_login) != null);
        EditText code = login.findViewById(R.id.popup_code_login);

        // Another code than the one drawn is refused and the popup stays.
        String drawn = CodeUtil.getInstence().getCode();
        // Keeps the first three characters and swaps the fourth for 0, or for 1 when it already is
        // 0, so the typed code always differs: a drawn a7b0 becomes a7b1, a drawn a7b5 becomes
        // a7b0.
        code.setText(drawn.substring(0, 3) + (drawn.charAt(3) == '0' ? '1' : '0'));
        login.findViewById(R.id.popup_ok).performClick();
        assertEquals("验证码验证错误", ShadowToast.getTextOfLatestToast());
        assertNotNull(login.findViewById(R.id.popup_code_login));
        // The looper is idled so that the second tap on the popup's button is taken.
        shadowOf(Looper.getMainLooper()).idle();

        code.setText(drawn);
        login.findViewById(R.id.popup_ok).performClick();
        waitFor("token", () -> !SharedPreferenceUtils.getString(login, Constant.SP_TOKEN).equals(""));
        // The first stub user logs in as id 1, and that id is stored next to the token.
        assertEquals(1, SharedPreferenceUtils.getInt(login, Constant.SP_UID));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());

        // The main screen starts on its home tab, which loads the feed from the server.
        NavigationActivity main = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
        ViewPager tabs = main.findViewById(R.id.home_vp);
        // The tab adapter and the feed's adapter both fill asynchronously, so each is awaited
        // rather than read once.
        waitFor("home tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() > 0);
        waitFor("home feed", () -> {
            RecyclerView feed = main.findViewById(R.id.recycle_view);
            return feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0;
        });
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStoresNoToken() {
        LoginActivity login = tapLogin("13800000001", "abc99999");
        waitFor("captcha popup", () -> login.findViewById(R.id.popup_code_login) != null);
        ((EditText) login.findViewById(R.id.popup_code_login)).setText(CodeUtil.getInstence().getCode());
        login.findViewById(R.id.popup_ok).performClick();
        // The toast text comes from the server's answer to a wrong password; no token may be
        // stored after it.
        waitFor("server answer", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SharedPreferenceUtils.getString(login, Constant.SP_TOKEN));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void shortPhoneShowsPhoneToastAndSendsNothing() {
        // Ten digits are one short of the phone length, so the screen stops before the captcha,
        // with a toast, no popup and no next screen.
        LoginActivity login = tapLogin("1380000000", "abc12345");
        assertEquals(Constant.T_LOGIN_NAME, ShadowToast.getTextOfLatestToast());
        assertNull(login.findViewById(R.id.popup_code_login));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void closedMemberAccessShowsTheMaintenanceViewOnTheMainScreen() {
        // Turns member access off on the server. The finally block turns it back on even when an
        // assertion fails, so other tests see it open.
        StubConfig.set(server, "member_open", "0");
        try {
            NavigationActivity main = Robolectric.buildActivity(NavigationActivity.class).setup().get();
            // Once the configuration answer has stored 0 under SP_IS_LOGIN, the maintenance view
            // shows and the navigation is gone.
            waitFor("system config", () -> SharedPreferenceUtils.getString(main, Constant.SP_IS_LOGIN).equals("0"));
            assertEquals(View.VISIBLE, main.findViewById(R.id.system_maintain).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.system_navigation).getVisibility());
        } finally {
            StubConfig.set(server, "member_open", "1");
        }
    }

    // Opens the login screen, lets the location fix arrive, types phone and password and taps 登录.
    private static LoginActivity tapLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Phone and password are typed only after the system configuration has been stored in the
        // preferences.
        waitFor("system config", () -> !SharedPreferenceUtils.getString(login, Constant.SP_SYSTEM).equals(""));
        ((EditText) login.findViewById(R.id.login_name)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pas)).setText(password);
        login.findViewById(R.id.login_ok).performClick();
        return login;
    }
}
