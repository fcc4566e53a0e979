package com.cn.taldero.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.ui.activity.SplashADActivity;
import com.cn.taldero.app.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends ServerTest {

    @Test
    public void firstLaunchShowsPrivacyPopupAndAcceptingOpensLogin() {
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        waitFor("privacy popup", () -> splash.findViewById(R.id.popup_show_ok) != null);
        splash.findViewById(R.id.popup_show_ok).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
