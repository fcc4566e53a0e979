/*
 * Walks the withdrawal screens without a login. The user picks an amount, confirms in
 * WithdrawDepositPopup and reaches WithdrawDepositOkActivity, and the success screen then closes
 * from its button. After the confirm, a pause and resume must leave a popup object different from
 * the one confirmed.
 */
package com.cn.taldero.app.account.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cn.taldero.app.R;
import com.cn.taldero.app.popup.WithdrawDepositPopup;
import com.cn.taldero.app.ui.activity.WithdrawDepositActivity;
import com.cn.taldero.app.ui.activity.WithdrawDepositOkActivity;
import com.cn.taldero.app.ui.activity.WithdrawDepositSucceedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CashWithdrawalTest extends RewardTest {

    @Test
    public void choosingAnAmountAndConfirmingLeadsToTheApplicationAndSuccessScreens() {
        ActivityController<WithdrawDepositActivity> controller = Robolectric.buildActivity(WithdrawDepositActivity.class).setup();
        WithdrawDepositActivity withdraw = controller.get();
        assertEquals("提现", text(withdraw, R.id.title_bar_tv));
        click(withdraw.findViewById(R.id.withdraw_deposit_fifty));
        click(withdraw.findViewById(R.id.withdraw_deposit_ok));
        // popup, from RewardTest, returns the view shown over the screen.
        View popup = popup(withdraw);
        assertTrue(popup instanceof WithdrawDepositPopup);
        click(popup.findViewById(R.id.popup_center_yes));
        Intent toApplied = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(WithdrawDepositOkActivity.class.getName(), toApplied.getComponent().getClassName());
        // Cycles the screen through pause and resume, as when returning from the started activity.
        controller.pause().resume();
        // This compares references, so it holds whether the popup is gone or was replaced by a new
        // one.
        assertTrue(popup(withdraw) != popup);

        WithdrawDepositOkActivity applied = Robolectric.buildActivity(WithdrawDepositOkActivity.class, toApplied).setup().get();
        assertEquals("申请提现", text(applied, R.id.title_bar_tv));
        assertEquals(View.VISIBLE, applied.findViewById(R.id.title_tv_right).getVisibility());
        // The back button of the title bar closes the application screen.
        click(applied.findViewById(R.id.title_bar_back));
        assertTrue(applied.isFinishing());

        // Built without an intent, so the success screen needs no extras to show its title.
        WithdrawDepositSucceedActivity done = Robolectric.buildActivity(WithdrawDepositSucceedActivity.class).setup().get();
        assertEquals("提现成功", text(done, R.id.title_bar_tv));
        click(done.findViewById(R.id.wallet_creation_ok));
        assertTrue(done.isFinishing());
    }
}
