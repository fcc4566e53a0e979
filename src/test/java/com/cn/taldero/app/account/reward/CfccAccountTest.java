/*
 * Covers CFCCActivity for a member who has signed in and for one who has not paid. The first test
 * allows mission claims at any hour, lets NavigationActivity store the system config, signs in
 * through the API and stores the timestamp, then opens the screen with the "签到" extra. The screen
 * shows the figures, credits 0.60 once and refuses a second claim. After a pause and resume it
 * shows 1000.60, and it passes that balance to the wallet and withdrawal screens. The second test
 * taps the real-name entry of an unpaid member; the payment fails, and is_pay stays 0 in the app
 * and on the server.
 */
package com.cn.taldero.app.account.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.cn.taldero.app.R;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.AlipayPopup;
import com.cn.taldero.app.ui.activity.CFCCActivity;
import com.cn.taldero.app.ui.activity.CFCCShopActivity;
import com.cn.taldero.app.ui.activity.CFCCWalletActivity;
import com.cn.taldero.app.ui.activity.CFCCWithdrawDepositActivity;
import com.cn.taldero.app.ui.activity.DetailListActivity;
import com.cn.taldero.app.ui.activity.MyBunkersActivity;
import com.cn.taldero.app.ui.activity.MyDiggingsActivity;
import com.cn.taldero.app.ui.activity.NavigationActivity;
import com.cn.taldero.app.util.SharedPreferenceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.StubConfig;

public class CfccAccountTest extends RewardTest {

    @Test
    public void openedAfterSignInItCreditsTodaysIncomeOnceAndItsEntriesOpenTheirScreens() throws Exception {
        String token = login("13800000001");
        Context context = RuntimeEnvironment.getApplication();
        // a mission window that holds every hour, so the claim is in time whenever the test runs
        StubConfig.set(server, "member_mission_start", "0");
        StubConfig.set(server, "member_mission_end", "24");
        // Only its setup is needed, to fetch and store the system config; the activity itself is
        // not kept.
        Robolectric.buildActivity(NavigationActivity.class).setup();
        // A non-empty SP_END_MISSION shows that the config holding the new mission hours has been
        // stored.
        waitFor("the system config", () -> !SharedPreferenceUtils.getString(context, Constant.SP_END_MISSION).isEmpty());
        JSONObject signed = call("v1.signin/sign", new JSONObject().put("token", token));
        // Copies the server's sign-in timestamp into SP_TIME before CFCCActivity starts, so the
        // screen opens with it in place.
        SharedPreferenceUtils.putInt(context, Constant.SP_TIME, signed.getInt("timestamp"));

        ActivityController<CFCCActivity> controller = Robolectric.buildActivity(CFCCActivity.class,
                new Intent(context, CFCCActivity.class).putExtra("sign", "签到")).setup();
        CFCCActivity cfcc = controller.get();
        waitFor("the account", () -> text(cfcc, R.id.cfcc_price).equals("1000.00"));
        assertEquals("0.60", text(cfcc, R.id.cfcc_yield));
        assertEquals("包含生息账户冻结：50.00", text(cfcc, R.id.cfcc_freezing_price));
        assertEquals("已认证", text(cfcc, R.id.cfcc_is_real_name));

        click(cfcc.findViewById(R.id.cfcc_get_earnings));
        // The exact text is awaited, and its 0.60 matches the yield shown above.
        waitFor("the income", () -> "领取成功，获得0.60".equals(ShadowToast.getTextOfLatestToast()));
        click(cfcc.findViewById(R.id.cfcc_get_earnings));
        // A second claim the same day is refused with its own toast.
        waitFor("the second claim", () -> "今日已领取".equals(ShadowToast.getTextOfLatestToast()));
        controller.pause().resume();
        // Only after the pause and resume does the balance read 1000.60, that is 1000.00 plus the
        // 0.60 claimed.
        waitFor("the credited balance", () -> text(cfcc, R.id.cfcc_price).equals("1000.60"));

        click(cfcc.findViewById(R.id.cfcc_wallet));
        // next consumes the started intent, so each entry's check reads only the activity its own
        // click started.
        Intent toWallet = next(cfcc, CFCCWalletActivity.class);
        assertEquals("1000.60", toWallet.getStringExtra("balance2"));
        // The wallet screen shows the balance passed to it in "balance2".
        CFCCWalletActivity wallet = Robolectric.buildActivity(CFCCWalletActivity.class, toWallet).setup().get();
        assertEquals("1000.60", text(wallet, R.id.cfcc_number));
        click(cfcc.findViewById(R.id.cfcc_withdraw_deposit));
        assertEquals("1000.60", next(cfcc, CFCCWithdrawDepositActivity.class).getStringExtra("to_wallet_balance"));
        click(cfcc.findViewById(R.id.relativeLayout4));
        assertEquals("米粒明细", next(cfcc, DetailListActivity.class).getStringExtra(Constant.INTENT_CFCC_BUNKERS));
        click(cfcc.findViewById(R.id.cfcc_shop));
        next(cfcc, CFCCShopActivity.class);
        click(cfcc.findViewById(R.id.cfcc_my_diggings));
        next(cfcc, MyDiggingsActivity.class);
        click(cfcc.findViewById(R.id.cfcc_bunkers));
        // The bunkers entry passes 20.00 as "fuelValue2".
        assertEquals("20.00", next(cfcc, MyBunkersActivity.class).getStringExtra("fuelValue2"));
    }

    @Test
    public void realNameEntryOfAnUnpaidMemberGoesToPaymentWhichStaysUnpaid() throws Exception {
        String token = login("13800000002");
        CFCCActivity cfcc = Robolectric.buildActivity(CFCCActivity.class).setup().get();
        // The "未认证" label shows that this member's account has loaded.
        waitFor("the account", () -> text(cfcc, R.id.cfcc_is_real_name).equals("未认证"));

        click(cfcc.findViewById(R.id.cfcc_autonym));
        assertTrue(popup(cfcc) instanceof AlipayPopup);
        // Confirming in the popup sends the payment, which ends with the "支付失败" toast.
        click(popup(cfcc).findViewById(R.id.popup_alipay_ok));
        waitFor("the payment answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the payment popup is no longer on top.
        assertFalse(popup(cfcc) instanceof AlipayPopup);
        assertNull(shadowOf(cfcc).getNextStartedActivity());
        // The failed payment leaves the stored SP_IS_PAY at 0, and the server's is_pay below is 0
        // too.
        assertEquals(0, SharedPreferenceUtils.getInt(cfcc, Constant.SP_IS_PAY));
        assertEquals(0, call("v1.member/info", new JSONObject().put("token", token)).getJSONObject("data").getInt("is_pay"));
        JSONObject account = call("v1.membermine/myInfo", new JSONObject().put("token", token)).getJSONObject("data");
        // This member's balance stays 10.00 and realName stays false after the failed payment.
        assertEquals("10.00", account.getString("balance"));
        assertFalse(account.getBoolean("realName"));
    }

    /**
     * Consumes the next started intent, asserts its target class and returns it so callers can
     * read its extras.
     */
    private static Intent next(CFCCActivity cfcc, Class<?> screen) {
        Intent intent = shadowOf(cfcc).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
