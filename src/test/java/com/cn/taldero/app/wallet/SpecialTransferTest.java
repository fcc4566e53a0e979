/*
 * Covers the VIP transfer of CFCC balance to another member's phone. MineAccountActivity, opened
 * with special_vip 1, waits for the 1000.00 balance, and its title-bar right button opens
 * SpecialTransferActivity. 1000.5 is refused straight away, 12.5 succeeds, and user 2's balance is
 * read by logging in as that user. A second screen built with balance 20.00 then sends the whole
 * amount through the "all" button.
 */
package com.cn.taldero.app.wallet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cn.taldero.app.R;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.ui.activity.MineAccountActivity;
import com.cn.taldero.app.ui.activity.SpecialTransferActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SpecialTransferTest extends WalletScreens {

    @Test
    public void theAmountMovesToThatPhoneAsCanTheWholeBalanceAndMoreIsRefusedOnThePhone() throws Exception {
        MineAccountActivity account = Robolectric.buildActivity(MineAccountActivity.class,
                new Intent().putExtra("special_vip", 1)).setup().get();
        // The balance arrives from the server after setup, so the test waits for it before opening
        // the transfer screen.
        waitFor("the CFCC balance", () -> text(account, R.id.mine_account_balance).equals("1000.00"));
        click(account.findViewById(R.id.title_tv_right));
        SpecialTransferActivity transfer = next(account, SpecialTransferActivity.class);
        assertEquals("1000.00", text(transfer, R.id.transfer_accounts_remaining_sum));
        type(transfer, R.id.transfer_accounts_address, "13800000002");
        type(transfer, R.id.transfer_accounts_pas, "pay12345");

        type(transfer, R.id.transfer_accounts_number, "1000.5");
        click(transfer.findViewById(R.id.wallet_ok));
        // The toast is asserted immediately, with no wait. The refusal therefore has to come from
        // a check on the phone: 1000.5 is more than the shown 1000.00.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        type(transfer, R.id.transfer_accounts_number, "12.5");
        click(transfer.findViewById(R.id.wallet_ok));
        waitFor("the transfer", transfer::isFinishing);
        assertEquals("转账成功", ShadowToast.getTextOfLatestToast());
        // Logs in as the recipient to read their balance directly. The token sits at the top level
        // of the login answer.
        String token = call(Api.HTTPS_LOGIN, new JSONObject().put("phone", "13800000002").put("password", "abc12345"))
                .getString("token");
        // 22.50 after receiving 12.50 means the recipient started at 10.00.
        assertEquals("22.50", call(Api.HTTPS_CFCC_ACCOUNT, new JSONObject().put("token", token))
                .getJSONObject("data").getString("balance"));

        // The screen is built with a balance extra of "20.00". The "all" button is expected to
        // fill the amount from that extra, so 22.50 + 20.00 = 42.50.
        SpecialTransferActivity all = Robolectric.buildActivity(SpecialTransferActivity.class,
                new Intent().putExtra("balance", "20.00")).setup().get();
        type(all, R.id.transfer_accounts_address, "13800000002");
        type(all, R.id.transfer_accounts_pas, "pay12345");
        click(all.findViewById(R.id.transfer_accounts_number_all));
        click(all.findViewById(R.id.wallet_ok));
        waitFor("the whole balance's transfer", all::isFinishing);
        assertEquals("42.50", call(Api.HTTPS_CFCC_ACCOUNT, new JSONObject().put("token", token))
                .getJSONObject("data").getString("balance"));
    }
}
