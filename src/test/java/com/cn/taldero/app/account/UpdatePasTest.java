/*
 * Changes the login password on UpdatePasActivity, opened with updatePas 1. With the right old
 * password, the screen finishes, the stored token is emptied, the server refuses the old token and
 * accepts the new password. An empty old password gets a local toast; a wrong one gets the
 * server's refusal, and the screen stays open.
 */
package com.cn.taldero.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.cn.taldero.app.R;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.UpdatePasActivity;
import com.cn.taldero.app.util.SharedPreferenceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UpdatePasTest extends AccountScreens {

    // Opens the screen for the login password (type 1), types the three fields and taps 确定.
    private static UpdatePasActivity change(String oldPassword, String newPassword) {
        // The extra is an int here, unlike the string titles LostPasswordActivity receives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdatePasActivity.class).putExtra("updatePas", 1);
        UpdatePasActivity screen = Robolectric.buildActivity(UpdatePasActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.wallet_creation_name)).setText(oldPassword);
        ((EditText) screen.findViewById(R.id.wallet_creation_pas)).setText(newPassword);
        ((EditText) screen.findViewById(R.id.wallet_creation_code_tv)).setText("1234");
        // Reset just before the tap, so the waits that follow see only the toast this click
        // causes.
        ShadowToast.reset();
        screen.findViewById(R.id.wallet_ok).performClick();
        return screen;
    }

    @Test
    public void oldPasswordChangesTheLoginPasswordAndEndsTheSession() throws Exception {
        String token = login("13800000002");
        UpdatePasActivity screen = change("abc12345", "update789");
        // The screen finishing marks the change as accepted.
        waitFor("password changed", screen::isFinishing);
        assertEquals("", SharedPreferenceUtils.getString(screen, Constant.SP_TOKEN));
        assertEquals(-99, call(Api.HTTPS_REFRESH_TOKEN, new JSONObject().put("token", token)).getInt("code"));
        JSONObject logIn = new JSONObject().put("phone", "13800000002").put("password", "update789");
        assertEquals(0, call(Api.HTTPS_LOGIN, logIn).getInt("code"));
    }

    @Test
    public void emptyOldPasswordGetsItsToastAndAWrongOneTheServersRefusal() throws Exception {
        login("13800000003");
        change("", "update789");
        // Read with no wait, so the empty field is refused inside the click before any request.
        assertEquals(Constant.T_PASSWORD_OLD, ShadowToast.getTextOfLatestToast());

        // A new screen is built for the second attempt; the first one is left as it is.
        UpdatePasActivity wrong = change("abc99999", "update789");
        waitFor("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());
    }
}
