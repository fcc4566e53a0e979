/*
 * Covers the splash screen's launch paths. The preference under Constant.SHOW_P decides whether
 * the privacy popup appears. Accepting opens LoginActivity and is remembered, so later launches
 * skip the popup; declining finishes without starting anything and leaves the preference empty.
 * With the preference set, the splash moves on by itself, to LoginActivity when no token is stored
 * and to NavigationActivity after login.
 */
package com.cn.taldero.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.NavigationActivity;
import com.cn.taldero.app.ui.activity.SplashADActivity;
import com.cn.taldero.app.ui.activity.LoginActivity;
import com.cn.taldero.app.util.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends ServerTest {

    @Test
    public void firstLaunchShowsPrivacyPopupAndAcceptingOpensLogin() {
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        // The popup's buttons are found through the splash activity itself, so their appearance is
        // awaited there.
        waitFor("privacy popup", () -> splash.findViewById(R.id.popup_show_ok) != null);
        splash.findViewById(R.id.popup_show_ok).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The choice is remembered: the next launch asks no more and goes on without the popup.
        SplashADActivity again = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        // Peeking leaves the started intent in place; the wait only needs to know that one exists.
        waitFor("next screen", () -> shadowOf(again).peekNextStartedActivity() != null);
        assertNull(again.findViewById(R.id.popup_show_ok));
    }

    @Test
    public void firstLaunchDecliningClosesTheApp() {
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        waitFor("privacy popup", () -> splash.findViewById(R.id.popup_show_dismiss) != null);
        splash.findViewById(R.id.popup_show_dismiss).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("", SharedPreferenceUtils.getString(splash, Constant.SHOW_P));
    }

    @Test
    public void laterLaunchWithoutAdOpensLoginOrMainByToken() throws Exception {
        // Storing this value beforehand counts as an earlier acceptance, so no popup is shown.
        SharedPreferenceUtils.putString(RuntimeEnvironment.getApplication(), Constant.SHOW_P, "第一次");
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());

        login("13800000001");
        // Logging in stores a token, which turns the same launch into one that opens
        // NavigationActivity.
        assertEquals(NavigationActivity.class.getName(), launch().getComponent().getClassName());
    }

    // A later launch: no popup; the ad stand-in answers "no ad" and the splash moves on by itself.
    private Intent launch() {
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        // Peeking does not consume the started intent, so getNextStartedActivity below still
        // returns it.
        waitFor("next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertNull(splash.findViewById(R.id.popup_show_ok));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }
}
