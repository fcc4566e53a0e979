/*
 * Tests the CFCCShopActivity machine shop. Each row shows a machine's period, price and counts. An
 * exchange goes through the row's exchange button, PayPasPopup and its OK button, and the toasted
 * answer is compared. Balance and running-task totals are read by direct API calls before and
 * after a purchase. Other tests cover a wrong password, the five-machine limit, a button that
 * ignores taps at the limit, a password refused before any request, and failures toasted when the
 * server cannot be reached.
 */
package com.cn.taldero.app.account.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.PayPasPopup;
import com.cn.taldero.app.ui.activity.CFCCShopActivity;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.zhouyou.http.EasyHttp;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ShopTest extends RewardTest {

    @Test
    public void exchangingAMachineWithThePayPasswordPaysItsPriceAndAddsARunningTask() throws Exception {
        String token = login("13800000001");
        CFCCShopActivity shop = shop();
        // Row 1 costs 50.00 and none of it is owned yet, so one exchange must lower the balance by
        // exactly 50.
        View second = row(shop.findViewById(R.id.recycle_view), 1);
        assertEquals("30天", text(second, R.id.item_cfcc_shop_period));
        assertEquals("50.00", text(second, R.id.item_cfcc_shop_put_into));
        assertEquals("当前拥有0个", text(second, R.id.item_cfcc_shop_my_count));
        assertEquals("最多同时拥有5个", text(second, R.id.item_cfcc_shop_max_num));
        double balance = balance(token);
        // The total under status 1 is read before the purchase; afterwards it must have grown by
        // one.
        int running = call("v1.membermine/getList", new JSONObject().put("token", token).put("status", 1))
                .getJSONObject("data").getInt("total");

        assertEquals("兑换成功", exchange(shop, 1, "pay12345"));
        // A fresh shop is built so the owned count is reloaded from the server.
        assertEquals("当前拥有1个", text(row(shop().findViewById(R.id.recycle_view), 1), R.id.item_cfcc_shop_my_count));
        assertEquals(balance - 50, balance(token), 0.001);
        assertEquals(running + 1, call("v1.membermine/getList", new JSONObject().put("token", token).put("status", 1))
                .getJSONObject("data").getInt("total"));
    }

    @Test
    public void serverRefusesAWrongPayPasswordAndAMachineAtItsMaximum() throws Exception {
        String token = login("13800000001");
        CFCCShopActivity shop = shop();
        assertEquals("交易密码错误", exchange(shop, 0, "wrong1234"));
        // The \\D pattern strips every non-digit, so 当前拥有2个 parses as 2.
        int owned = Integer.parseInt(text(row(shop.findViewById(R.id.recycle_view), 0), R.id.item_cfcc_shop_my_count)
                .replaceAll("\\D", ""));
        // Buys until five are owned, the row's maximum, starting from however many are owned now.
        for (; owned < 5; owned++) {
            assertEquals("兑换成功", exchange(shop, 0, "pay12345"));
        }
        double balance = balance(token);
        // The sixth exchange is refused, and the balance check below shows it charged nothing.
        assertEquals("已达到该任务的最大持有数量", exchange(shop, 0, "pay12345"));
        assertEquals(balance, balance(token), 0.001);
    }

    @Test
    public void aMachineAtItsMaximumCannotBeTappedForExchange() throws Exception {
        String token = login("13800000001");
        JSONObject buy = new JSONObject().put("token", token).put("mineId", 2).put("pay_pw", "pay12345");
        // Repeats the purchase until the server answers with a non-zero code, so machine 2 ends at
        // its limit whatever the starting count.
        while (call("v1.cfccmine/exchange", buy).getInt("code") == 0) {
        }
        CFCCShopActivity shop = shop();
        RecyclerView list = shop.findViewById(R.id.recycle_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a frame lays the rows out
        // The row the list actually laid out is used instead of row(), because touch() delivers
        // its events to that on-screen view.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("当前拥有5个", text(first, R.id.item_cfcc_shop_my_count));
        // touch() is used instead of click(), since performClick would fire the listener even on a
        // button that is not clickable, while a touch is ignored.
        touch(first.findViewById(R.id.item_cfcc_shop_exchange));
        // No pay-password popup on top means the tap did nothing.
        assertFalse(popup(shop) instanceof PayPasPopup);
    }

    @Test
    public void payPasswordPopupKeepsADigitsOnlyPasswordBackAndStaysOpen() throws Exception {
        login("13800000001");
        CFCCShopActivity shop = shop();
        click(row(shop.findViewById(R.id.recycle_view), 0).findViewById(R.id.item_cfcc_shop_exchange));
        PayPasPopup popup = (PayPasPopup) popup(shop);
        ((EditText) popup.findViewById(R.id.pay_pas)).setText("12345678");
        // The eight-digit password is refused with the T_PASSWORD toast, and the same popup stays
        // on top.
        click(popup.findViewById(R.id.popup_ok));
        assertEquals(Constant.T_PASSWORD, ShadowToast.getTextOfLatestToast());
        assertTrue(popup(shop) == popup);
    }

    @Test
    public void aListOrTokenRefreshThatFailsIsToldOnTheScreen() throws Exception {
        login("13800000001");
        // With the closed port, the list request fails and must be toasted.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1");
        Robolectric.buildActivity(CFCCShopActivity.class).setup();
        waitFor("the list's failure", () -> ShadowToast.getTextOfLatestToast() != null);
        ShadowToast.reset();
        // The second build first sets SP_TOKEN_REFRESH to Integer.MAX_VALUE; after the reset
        // above, only a new toast ends the wait.
        SharedPreferenceUtils.putInt(RuntimeEnvironment.getApplication(), Constant.SP_TOKEN_REFRESH, Integer.MAX_VALUE);
        Robolectric.buildActivity(CFCCShopActivity.class).setup();
        waitFor("the refresh's failure", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    private static double balance(String token) throws Exception {
        return call("v1.membermine/myInfo", new JSONObject().put("token", token)).getJSONObject("data").getDouble("balance");
    }

    private static CFCCShopActivity shop() {
        CFCCShopActivity shop = Robolectric.buildActivity(CFCCShopActivity.class).setup().get();
        RecyclerView list = shop.findViewById(R.id.recycle_view);
        // The wait ends only once the list holds all 8 machines.
        waitFor("the machines", () -> list.getAdapter().getItemCount() == 8);
        return shop;
    }

    /** Taps the row's exchange button, types the pay password into PayPasPopup and returns the answer toasted. */
    private static String exchange(CFCCShopActivity shop, int position, String password) {
        // Clears the last toast so the wait below ends only on this exchange's answer.
        ShadowToast.reset();
        click(row(shop.findViewById(R.id.recycle_view), position).findViewById(R.id.item_cfcc_shop_exchange));
        View popup = popup(shop);
        assertTrue(popup instanceof PayPasPopup);
        ((EditText) popup.findViewById(R.id.pay_pas)).setText(password);
        click(popup.findViewById(R.id.popup_ok));
        // OK must dismiss the popup, so the top child changes before the answer is awaited.
        assertTrue(popup(shop) != popup);
        waitFor("the exchange answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
