/*
 * Follows points from earning to exchange: a sign-in and an article read are posted to the server,
 * then the screens are driven through their views. These are MineAccountActivity and
 * WithdrawDepositDetailActivity, with the detail's rule popup and record link. Finally the
 * detail's exchange button turns the points into contribution. A freshly built account screen and
 * the fuelValue extra must both reflect this.
 */
package com.cn.taldero.app.account.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.WithdrawRulePopup;
import com.cn.taldero.app.ui.activity.MineAccountActivity;
import com.cn.taldero.app.ui.activity.WithdrawDepositDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PointsDetailTest extends RewardTest {

    @Test
    public void pointsTabListsSignInAndReadingAndExchangeTurnsAllPointsIntoContribution() throws Exception {
        String token = login("13800000001");
        assertEquals(0, call("v1.signin/sign", new JSONObject().put("token", token)).getInt("code"));
        assertEquals(0, call("v1.integral/readarticle", new JSONObject().put("token", token).put("articleId", 3)).getInt("code"));

        MineAccountActivity account = account();
        // The 340 points on the account show as 3.40 on the detail screen below.
        assertEquals("340", text(account, R.id.mine_account_now_price));
        click(account.findViewById(R.id.mine_account_details1));
        Intent toDetail = shadowOf(account).getNextStartedActivity();
        WithdrawDepositDetailActivity detail = Robolectric.buildActivity(WithdrawDepositDetailActivity.class, toDetail).setup().get();
        assertEquals("3.40", text(detail, R.id.detail_price));
        RecyclerView points = detail.findViewById(R.id.recycle_view);
        // Nine history rows in all: the article read comes first as the newest, then the sign-in.
        waitFor("the points history", () -> points.getAdapter().getItemCount() == 9);
        assertEquals("阅读奖励", text(row(points, 0), R.id.item_withdraw_name));
        assertEquals("+5", text(row(points, 0), R.id.item_withdraw_sign));
        assertEquals("签到奖励", text(row(points, 1), R.id.item_withdraw_name));
        assertEquals("+35", text(row(points, 1), R.id.item_withdraw_sign));

        // Remembers the top child of the content frame, so the test can check that closing the
        // rule popup restores it.
        View content = popup(detail);
        click(detail.findViewById(R.id.detail_regulation));
        assertTrue(popup(detail) instanceof WithdrawRulePopup);
        click(popup(detail).findViewById(R.id.popup_ok));
        assertSame(content, popup(detail));

        click(detail.findViewById(R.id.detail_record));
        // The record button opens the ledger whose title extra is 兑换记录.
        assertEquals("兑换记录", shadowOf(detail).getNextStartedActivity().getStringExtra(Constant.INTENT_CFCC_BUNKERS));

        click(detail.findViewById(R.id.detail_ok));
        waitFor("the exchange answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("兑换成功，获得3.40贡献值", ShadowToast.getTextOfLatestToast());
        // Building a new account screen reloads its figures after the exchange.
        MineAccountActivity after = account();
        assertEquals("0", text(after, R.id.mine_account_now_price));
        assertEquals("0.00", text(after, R.id.mine_account_price));
        click(after.findViewById(R.id.mine_account_details2));
        // The 23.40 includes the 3.40 just gained.
        assertEquals("23.40", shadowOf(after).getNextStartedActivity().getStringExtra("fuelValue"));
    }

    private static MineAccountActivity account() {
        MineAccountActivity account = Robolectric.buildActivity(MineAccountActivity.class).setup().get();
        // Waits until both figures differ from the text "0". After the exchange the price reads
        // "0.00", which still differs, so the wait ends.
        waitFor("the account figures", () -> !text(account, R.id.mine_account_price).equals("0")
                && !text(account, R.id.mine_account_balance).equals("0"));
        return account;
    }
}
