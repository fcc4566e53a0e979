/*
 * Withdraws CFCC balance into a chosen wallet. CFCCWithdrawDepositActivity, opened with
 * to_wallet_balance, shows 1000.00, and its chooser opens WalletListActivity. Tapping row 1 there
 * sets a result, which the test hands back with receiveResult because the two activities are built
 * separately. An amount of 25 with the pay password then opens WithdrawDepositSucceedActivity, and
 * B's total becomes 25.00 while A keeps 100.00.
 */
package com.cn.taldero.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ui.activity.CFCCWithdrawDepositActivity;
import com.cn.taldero.app.ui.activity.WalletListActivity;
import com.cn.taldero.app.ui.activity.WithdrawDepositSucceedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

public class WithdrawToWalletTest extends WalletScreens {

    @Test
    public void thePickedWalletReceivesTheAmount() throws Exception {
        CFCCWithdrawDepositActivity withdraw = Robolectric.buildActivity(CFCCWithdrawDepositActivity.class,
                new Intent().putExtra("to_wallet_balance", "1000.00")).setup().get();
        assertEquals("1000.00", text(withdraw, R.id.transfer_accounts_remaining_sum));
        click(withdraw.findViewById(R.id.withdraw_deposit_cg));
        // peek leaves the intent for next() to consume. The same intent object is passed to
        // receiveResult below, which matches it to the pending request.
        Intent toPicker = shadowOf(withdraw).peekNextStartedActivity();
        WalletListActivity picker = next(withdraw, WalletListActivity.class);
        RecyclerView wallets = picker.findViewById(R.id.recycle_view);
        waitFor("the wallets", () -> names(wallets).size() == 2);
        assertEquals(Arrays.asList("主钱包A", "备用钱包B"), names(wallets));
        clickRow(wallets, 1);
        ShadowActivity picked = shadowOf(picker);
        // Delivers the picker's result code and data to the withdraw screen as if the picker had
        // finished. This must happen before the address field can show the picked wallet.
        shadowOf(withdraw).receiveResult(toPicker, picked.getResultCode(), picked.getResultIntent());
        assertEquals("备用钱包B", text(withdraw, R.id.transfer_accounts_address));

        type(withdraw, R.id.transfer_accounts_number, "25");
        type(withdraw, R.id.transfer_accounts_pas, "pay12345");
        type(withdraw, R.id.transfer_accounts_code_tv, "1234");
        click(withdraw.findViewById(R.id.wallet_ok));
        waitFor("the withdrawal", withdraw::isFinishing);
        next(withdraw, WithdrawDepositSucceedActivity.class);
        // Reloading the wallet list shows that the 25 went to B (0.00 + 25.00), and that A's
        // 100.00 is untouched.
        assertEquals(Arrays.asList("100.00", "25.00"), totals(walletList(2).findViewById(R.id.recycle_view)));
    }
}
