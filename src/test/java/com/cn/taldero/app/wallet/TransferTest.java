/*
 * Transfers between user 1's two wallets. Row 0 (A, 100.00) opens WalletRemainingSumActivity,
 * whose transfer button opens TransferAccountsActivity. The recipient is given by wallet name,
 * along with wallet A's password and an SMS code of remark 6. 100.01 is refused and the screen
 * stays open; 30.5 succeeds, and a freshly loaded list must show both totals moved.
 */
package com.cn.taldero.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ui.activity.CFCCWalletActivity;
import com.cn.taldero.app.ui.activity.TransferAccountsActivity;
import com.cn.taldero.app.ui.activity.WalletRemainingSumActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class TransferTest extends WalletScreens {

    @Test
    public void theAmountMovesToTheOtherWalletAndMoreThanTheBalanceIsRefused() throws Exception {
        CFCCWalletActivity screen = walletList(2);
        clickRow(screen.findViewById(R.id.recycle_view), 0);
        WalletRemainingSumActivity wallet = next(screen, WalletRemainingSumActivity.class);
        click(wallet.findViewById(R.id.wallet_remaining_transfer_accounts));
        TransferAccountsActivity transfer = next(wallet, TransferAccountsActivity.class);
        assertEquals("100.00", text(transfer, R.id.transfer_accounts_remaining_sum));
        type(transfer, R.id.transfer_accounts_address, "备用钱包B");
        type(transfer, R.id.transfer_accounts_pas, "w1234567");
        // One SMS code of remark 6 is fetched once and reused for both attempts below.
        type(transfer, R.id.transfer_accounts_code_tv, smsCode(transfer, R.id.transfer_accounts_code, 6));

        type(transfer, R.id.transfer_accounts_number, "100.01");
        click(transfer.findViewById(R.id.wallet_ok));
        // The refusal toast is waited for rather than read straight after the click. This differs
        // from the phone-side check in SpecialTransferTest.
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("钱包余额不足", ShadowToast.getTextOfLatestToast());
        // The screen must stay open after the refusal so the amount can be corrected on the same
        // form.
        assertFalse(transfer.isFinishing());

        type(transfer, R.id.transfer_accounts_number, "30.5");
        click(transfer.findViewById(R.id.wallet_ok));
        waitFor("the transfer", transfer::isFinishing);
        assertEquals("转账成功", ShadowToast.getTextOfLatestToast());
        // A new list screen reloads from the server: 100.00 − 30.50 = 69.50 and 0.00 + 30.50 =
        // 30.50.
        RecyclerView list = walletList(2).findViewById(R.id.recycle_view);
        assertEquals(Arrays.asList("69.50", "30.50"), totals(list));
    }
}
