/*
 * Checks that AdConfig2.init keeps its first ids. It sets static fields and writes them, with an
 * install time, to the ibkad_config preferences. A second init with other ids must leave the
 * fields, the preferences and the install time unchanged.
 */
package com.cn.taldero.app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenneLin.ads.AdConfig2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdConfig2Test {

    @Test
    public void initStoresIdsOnceAndASecondInitChangesNothing() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("ibkad_config", Context.MODE_PRIVATE);

        AdConfig2.init(context, "app-1", "reward-1", false);
        assertEquals("app-1", AdConfig2.appId);
        assertEquals("reward-1", AdConfig2.rewardAppId);
        assertEquals("app-1", prefs.getString("last_appid", null));
        assertEquals("reward-1", prefs.getString("last_reward_appid", null));
        // Zero is the default when nothing is stored, so a positive value shows that init wrote a
        // time.
        long installTime = prefs.getLong("app_install_time", 0);
        assertTrue(installTime > 0);
        assertEquals("2.0", AdConfig2.appVersion);

        // Same context with different ids: nothing may change, including the install time read
        // above.
        AdConfig2.init(context, "app-2", "reward-2", false);
        assertEquals("app-1", AdConfig2.appId);
        assertEquals("reward-1", AdConfig2.rewardAppId);
        assertEquals("app-1", prefs.getString("last_appid", null));
        assertEquals("reward-1", prefs.getString("last_reward_appid", null));
        assertEquals(installTime, prefs.getLong("app_install_time", 0));
    }
}
