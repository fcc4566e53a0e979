/*
 * Checks the Mine tab and MineAccountActivity against the backend's account data. The first test
 * opens the account from the tab, waits until both figures replace their "0" text, checks the
 * shown values, and then checks where each entry leads and which extras it passes. The second test
 * shows that an expired token sends the screen to LoginActivity, and that the account loads once a
 * result returns after a new login. click, text and popup come from RewardTest.
 */
package com.cn.taldero.app.account.reward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cn.taldero.app.R;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.CFCCActivity;
import com.cn.taldero.app.ui.activity.LoginActivity;
import com.cn.taldero.app.ui.activity.MineAccountActivity;
import com.cn.taldero.app.ui.activity.NavigationActivity;
import com.cn.taldero.app.ui.activity.SpecialTransferActivity;
import com.cn.taldero.app.ui.activity.WithdrawDepositDetailActivity;
import com.cn.taldero.app.util.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AccountOverviewTest extends RewardTest {

    @Test
    public void mineTabOpensTheAccountWithPointsAndCfccFiguresAndItsEntries() throws Exception {
        login("13800000001");
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        click(home.findViewById(R.id.navigation_mine));
        // The prefix appears only after the tab has loaded the member info, so the account entry
        // is tapped on a filled tab.
        waitFor("the member info", () -> text(home, R.id.mine_integral).startsWith("明日打卡可得"));
        click(home.findViewById(R.id.mine_account));
        Intent toAccount = shadowOf(home).getNextStartedActivity();
        assertEquals(MineAccountActivity.class.getName(), toAccount.getComponent().getClassName());

        MineAccountActivity account = Robolectric.buildActivity(MineAccountActivity.class, toAccount).setup().get();
        // Waits until neither field shows "0", so both figures are written before the asserts
        // below.
        waitFor("both figures", () -> !text(account, R.id.mine_account_balance).equals("0")
                && !text(account, R.id.mine_account_now_price).equals("0"));
        assertEquals("1000.00", text(account, R.id.mine_account_balance));
        assertEquals("0.60", text(account, R.id.mine_account_earnings));
        assertEquals("300", text(account, R.id.mine_account_now_price));
        assertEquals("3.00", text(account, R.id.mine_account_price));
        assertEquals(View.VISIBLE, account.findViewById(R.id.title_tv_right).getVisibility());
        assertEquals("特转", text(account, R.id.title_tv_right));

        click(account.findViewById(R.id.mine_account_details1));
        Intent toDetail = shadowOf(account).getNextStartedActivity();
        assertEquals(WithdrawDepositDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // The detail screen receives the same points and convertible amount that the account
        // screen shows.
        assertEquals("3.00", toDetail.getStringExtra("convertibleMoney"));
        assertEquals(300, toDetail.getIntExtra("integral", 0));
        click(account.findViewById(R.id.mine_account_details2));
        Intent toCfcc = shadowOf(account).getNextStartedActivity();
        assertEquals(CFCCActivity.class.getName(), toCfcc.getComponent().getClassName());
        assertEquals("1000.00", toCfcc.getStringExtra("balance"));
        // The frozen amount is checked only through this extra.
        assertEquals("50.00", toCfcc.getStringExtra("freeze"));
        click(account.findViewById(R.id.title_tv_right));
        assertEquals(SpecialTransferActivity.class.getName(),
                shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredTokenLeadsToLoginAndTheAccountLoadsAfterIt() throws Exception {
        login("13800000001");
        Context context = RuntimeEnvironment.getApplication();
        // One second before now, so the token counts as expired when the screen starts.
        SharedPreferenceUtils.putInt(context, Constant.SP_TOKEN_EXPIRES, (int) (System.currentTimeMillis() / 1000) - 1);
        MineAccountActivity account = Robolectric.buildActivity(MineAccountActivity.class).setup().get();
        // No wait is needed, because the screen starts LoginActivity during setup.
        Intent toLogin = shadowOf(account).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        login("13800000001");
        // Delivers a result for the login intent with request code 22 and no data; after it the
        // screen loads the balance.
        shadowOf(account).receiveResult(toLogin, 22, null);
        waitFor("the balance", () -> text(account, R.id.mine_account_balance).equals("1000.00"));
    }
}
