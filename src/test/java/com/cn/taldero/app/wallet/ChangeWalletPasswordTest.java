/*
 * Changes wallet A's password through the second item of the wallet row's popup menu, using
 * "n7654321" for both fields. It then checks on the server that exporting wallet 1's words refuses
 * the old password and accepts the new one. exportWords skips the UI: it requests a fresh SMS code
 * and calls the export endpoint with it, so each export attempt carries its own code.
 */
package com.cn.taldero.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cn.taldero.app.R;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.CFCCWalletActivity;
import com.cn.taldero.app.ui.activity.UpdateCFCCWalletPasActivity;
import com.cn.taldero.app.util.SharedPreferenceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ChangeWalletPasswordTest extends WalletScreens {

    @Test
    public void theNewPasswordWorksAndTheOldOneNoLonger() throws Exception {
        CFCCWalletActivity screen = walletList(2);
        row(screen.findViewById(R.id.recycle_view), 0).findViewById(R.id.item_wallet_menu).performClick();
        click(screen.findViewById(R.id.popup_wallet_item_two));
        UpdateCFCCWalletPasActivity change = next(screen, UpdateCFCCWalletPasActivity.class);
        type(change, R.id.wallet_creation_name, "n7654321");
        type(change, R.id.wallet_creation_pas, "n7654321");
        type(change, R.id.wallet_creation_code_tv, "123456");
        click(change.findViewById(R.id.wallet_ok));
        // The screen finishes only after the server has answered. The toast is therefore read
        // after this wait, not straight after the click.
        waitFor("the change", change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The old password is tried first. A refusal here shows the change really replaced the
        // stored password, rather than adding a second one.
        assertEquals("钱包密码错误", exportWords("w1234567").getString("msg"));
        JSONObject answer = exportWords("n7654321");
        assertEquals(0, answer.getInt("code"));
        // The words come back as one comma-separated string whose first two words match those that
        // ExportWalletTest expects on screen.
        assertTrue(answer.getJSONObject("data").getString("words").startsWith("apple,river,"));
    }

    /** Asks for wallet 1's words with a fresh SMS code, as ExportWalletPopup does. */
    private static JSONObject exportWords(String password) throws Exception {
        // The token saved at login by the @Before step authorises the export call.
        String token = SharedPreferenceUtils.getString(RuntimeEnvironment.getApplication(), Constant.SP_TOKEN);
        // Remark 1 is the SMS kind this export call expects. lastSms then reads the newest outbox
        // line, which should be the code just requested.
        call(Api.HTTPS_SMS, new JSONObject().put("phone", PHONE).put("country", "+86").put("remark", 1));
        return call(Api.HTTPS_EXPORT_MNEMONIC_WORDS, new JSONObject().put("token", token)
                .put("id", 1).put("password", password).put("smsCode", lastSms()));
    }
}
