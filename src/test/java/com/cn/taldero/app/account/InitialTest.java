/*
 * Checks InitialActivity's start-up handling of a stored token against the ServerTest backend. A
 * token with ten minutes left is replaced by one valid for more than a day, which the server
 * accepts, and the system config is stored. A token already past its expiry is emptied. The first
 * test also checks that the login button opens LoginActivity, and that the stroll button opens
 * NavigationActivity and finishes the screen.
 */
package com.cn.taldero.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.InitialActivity;
import com.cn.taldero.app.ui.activity.LoginActivity;
import com.cn.taldero.app.ui.activity.NavigationActivity;
import com.cn.taldero.app.util.SharedPreferenceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class InitialTest extends ServerTest {

    /**
     * Seconds since the epoch, cast to int to match the expiry stored with putInt.
     */
    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    @Test
    public void tokenNearExpiryIsRefreshedConfigStoredAndButtonsLeadOn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String token = login("13800000001");
        // Leaves 600 seconds, ten minutes, on the token, so the screen treats it as near expiry
        // rather than expired.
        SharedPreferenceUtils.putInt(app, Constant.SP_TOKEN_EXPIRES, now() + 600);

        InitialActivity initial = Robolectric.buildActivity(InitialActivity.class).setup().get();
        // The wait ends once the stored token string differs from the one login returned.
        waitFor("new token", () -> !SharedPreferenceUtils.getString(app, Constant.SP_TOKEN).equals(token));
        String fresh = SharedPreferenceUtils.getString(app, Constant.SP_TOKEN);
        // The new expiry must lie more than 86400 seconds, one day, after now.
        assertTrue(SharedPreferenceUtils.getInt(app, Constant.SP_TOKEN_EXPIRES) > now() + 86400);
        // Code 0 from the refresh call shows that the server accepts the stored token.
        assertEquals(0, call(Api.HTTPS_REFRESH_TOKEN, new JSONObject().put("token", fresh)).getInt("code"));
        waitFor("system config", () -> !SharedPreferenceUtils.getString(app, Constant.SP_SYSTEM).equals(""));
        JSONObject config = new JSONObject(SharedPreferenceUtils.getString(app, Constant.SP_SYSTEM));
        assertEquals("1", config.getJSONObject("data").getJSONObject("member").getString("member_open"));

        initial.findViewById(R.id.initial_login).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(initial).getNextStartedActivity().getComponent().getClassName());
        // Runs anything the first click posted before the second button is tapped.
        shadowOf(initial.getMainLooper()).idle();
        initial.findViewById(R.id.initial_stroll).performClick();
        assertEquals(NavigationActivity.class.getName(),
                shadowOf(initial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(initial.isFinishing());
    }

    @Test
    public void expiredTokenIsCleared() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        login("13800000001");
        // One second in the past, so the token counts as expired.
        SharedPreferenceUtils.putInt(app, Constant.SP_TOKEN_EXPIRES, now() - 1);
        Robolectric.buildActivity(InitialActivity.class).setup();
        // No wait comes before this check, so the token must already be emptied by the time setup
        // returns.
        assertEquals("", SharedPreferenceUtils.getString(app, Constant.SP_TOKEN));
    }
}
