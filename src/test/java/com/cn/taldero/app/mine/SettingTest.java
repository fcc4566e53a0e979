/*
 * Walks from the main screen's mine tab into the settings and on to the password entries, with the
 * test server supplying the system configuration. A 2 MiB file is placed in the cache directory
 * before any screen exists, so the settings screen reports a known size and then clears it.
 * Settings are opened only once the configuration has stored the Android version in the
 * preferences. The password screen is then checked to open LostPasswordActivity with its own title
 * for each entry.
 */
package com.cn.taldero.app.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.LostPasswordActivity;
import com.cn.taldero.app.ui.activity.NavigationActivity;
import com.cn.taldero.app.ui.activity.SettingActivity;
import com.cn.taldero.app.ui.activity.SettingPasActivity;
import com.cn.taldero.app.util.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

public class SettingTest extends ServerTest {

    @Test
    public void settingsShowServerVersionAndCacheClearTheCacheAndOfferBothPasswords() throws Exception {
        login("13800000001");
        // Both permissions are granted before the navigation activity is built, so it finds them
        // already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        try (RandomAccessFile cached = new RandomAccessFile(
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin"), "rw")) {
            // 2 * 1024 * 1024 bytes is exactly 2 MiB, which the screen shows as 2.00MB and repeats
            // in the clearing toast.
            cached.setLength(2 * 1024 * 1024);
        }
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        nav.findViewById(R.id.navigation_mine).performClick();
        // The settings screen is opened only after a non-empty version has reached the
        // preferences; it then shows 1.0.0.
        waitFor("system config", () -> !SharedPreferenceUtils.getString(nav, Constant.SP_ANDROID_VERSION).isEmpty());
        nav.findViewById(R.id.mine_setting).performClick();
        Intent open = shadowOf(nav).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        assertEquals("1.0.0", text(setting, R.id.setting_android_version));
        assertEquals("2.00MB", text(setting, R.id.setting_cache_tv));
        setting.findViewById(R.id.setting_relative4).performClick();
        assertEquals("0K", text(setting, R.id.setting_cache_tv));
        assertEquals("清理掉缓存2.00MB", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per looper turn
        setting.findViewById(R.id.setting_relative2).performClick();
        SettingPasActivity pas = Robolectric.buildActivity(SettingPasActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        // Titles and entries are paired by index: the first entry must lead to the login-password
        // title and the second to the trade-password title. The loop bound of 2 must match both
        // arrays.
        String[] titles = {"修改登录密码", "修改交易密码"};
        int[] entries = {R.id.setting_login_pas, R.id.setting_apy_pas};
        for (int i = 0; i < 2; i++) {
            // Idled on every pass so that each entry's click is taken.
            shadowOf(Looper.getMainLooper()).idle();
            pas.findViewById(entries[i]).performClick();
            Intent next = shadowOf(pas).getNextStartedActivity();
            assertEquals(LostPasswordActivity.class.getName(), next.getComponent().getClassName());
            LostPasswordActivity lost = Robolectric.buildActivity(LostPasswordActivity.class, next).setup().get();
            // Both entries open the same activity; the intent each entry starts must make it show
            // its own title.
            assertEquals(titles[i], text(lost, R.id.login_tv));
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
