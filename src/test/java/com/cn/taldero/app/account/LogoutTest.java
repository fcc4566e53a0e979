/*
 * Checks that the log-out row in SettingActivity opens LoginActivity, empties the stored token and
 * makes the server refuse the old one.
 */
package com.cn.taldero.app.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.LoginActivity;
import com.cn.taldero.app.ui.activity.SettingActivity;
import com.cn.taldero.app.util.SharedPreferenceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LogoutTest extends ServerTest {

    @Test
    public void logOutDropsTheTokenAndOpensLogin() throws Exception {
        String token = login("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_log_out).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below can still read it.
        waitFor("login screen", () -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SharedPreferenceUtils.getString(settings, Constant.SP_TOKEN));
        // The refresh call with the logged-out token answers -99, where a live token gets 0 in
        // InitialTest.
        assertEquals(-99, call(Api.HTTPS_REFRESH_TOKEN, new JSONObject().put("token", token)).getInt("code"));
    }
}
