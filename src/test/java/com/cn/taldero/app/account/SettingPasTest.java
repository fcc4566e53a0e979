/*
 * Changes first the login password and then the trade password of one user, going through
 * Settings, 修改密码 and LostPasswordActivity with the SMS steps of AccountScreens. openChange walks
 * from SettingActivity to the LostPasswordActivity of the chosen row. The login checks call the
 * server API directly. The trade password is confirmed by an update call that names it as the old
 * password.
 */
package com.cn.taldero.app.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cn.taldero.app.R;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.ui.activity.LostPasswordActivity;
import com.cn.taldero.app.ui.activity.SettingActivity;
import com.cn.taldero.app.ui.activity.SettingPasActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingPasTest extends AccountScreens {

    // Opens 修改密码 from Settings and taps one of its two rows.
    private static LostPasswordActivity openChange(int row) {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_relative2).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingPasActivity.class.getName(), next.getComponent().getClassName());
        SettingPasActivity pas = Robolectric.buildActivity(SettingPasActivity.class, next).setup().get();
        pas.findViewById(row).performClick();
        // The screen is built from the intent the row started, so it carries the extras that row
        // set.
        return Robolectric.buildActivity(LostPasswordActivity.class, shadowOf(pas).getNextStartedActivity()).setup().get();
    }

    private static JSONObject logInCall(String password) throws Exception {
        return call(Api.HTTPS_LOGIN, new JSONObject().put("phone", "13800000003").put("password", password));
    }

    @Test
    public void eachRowChangesItsOwnPassword() throws Exception {
        setPasswordWithSms(openChange(R.id.setting_login_pas), "13800000003", "login5678");
        // Code 0 accepts the new login password; the old one then gets code 1.
        assertEquals(0, logInCall("login5678").getInt("code"));
        assertEquals(1, logInCall("abc12345").getInt("code"));

        // setPasswordWithSms counts remark-4 codes again, so this second change uses the newest
        // SMS rather than the one from the first change.
        setPasswordWithSms(openChange(R.id.setting_apy_pas), "13800000003", "trade5678");
        String token = logInCall("login5678").getString("token");
        // The new trade password is the one the server now checks as the old one.
        JSONObject check = new JSONObject().put("token", token).put("type", 0)
                .put("oldPassword", "trade5678").put("newPassword", "trade5678");
        // Old and new passwords are the same, so a code of 0 only shows that the old one matched.
        // Here type is 0, while UpdatePasTest uses 1 for the login password.
        assertEquals(0, call(Api.HTTPS_UPDATE_PAS, check).getInt("code"));
    }
}
