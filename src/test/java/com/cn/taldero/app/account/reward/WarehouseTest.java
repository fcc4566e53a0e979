/*
 * Walks from the account screen to the warehouse and its ledger. MineAccountActivity's second
 * details link starts CFCCActivity, whose bunkers button starts MyBunkersActivity. Its detail
 * button then starts DetailListActivity with 贡献值明细. Each hop builds the next activity from the
 * Intent the previous one started, so its extras arrive as the app sent them.
 */
package com.cn.taldero.app.account.reward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cn.taldero.app.R;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.CFCCActivity;
import com.cn.taldero.app.ui.activity.DetailListActivity;
import com.cn.taldero.app.ui.activity.MineAccountActivity;
import com.cn.taldero.app.ui.activity.MyBunkersActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WarehouseTest extends RewardTest {

    @Test
    public void warehouseShowsTheFuelValueFromTheAccountAndOpensItsLedger() throws Exception {
        String token = login("13800000001");
        assertEquals(0, call("v1.cfccmine/exchange", new JSONObject().put("token", token).put("mineId", 2)
                .put("pay_pw", "pay12345")).getInt("code"));
        MineAccountActivity account = Robolectric.buildActivity(MineAccountActivity.class).setup().get();
        // The link is clicked only after the balance has loaded, so the started Intent carries
        // loaded values.
        waitFor("the account", () -> !text(account, R.id.mine_account_balance).equals("0"));
        click(account.findViewById(R.id.mine_account_details2));
        CFCCActivity cfcc = Robolectric.buildActivity(CFCCActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();

        click(cfcc.findViewById(R.id.cfcc_bunkers));
        Intent toWarehouse = shadowOf(cfcc).getNextStartedActivity();
        // The target class is checked before building, so a wrong hop fails at a clear assertion.
        assertEquals(MyBunkersActivity.class.getName(), toWarehouse.getComponent().getClassName());
        MyBunkersActivity warehouse = Robolectric.buildActivity(MyBunkersActivity.class, toWarehouse).setup().get();
        assertEquals("21.00", text(warehouse, R.id.my_bunkers_value));
        click(warehouse.findViewById(R.id.my_bunkers_detail));
        Intent toLedger = shadowOf(warehouse).getNextStartedActivity();
        assertEquals(DetailListActivity.class.getName(), toLedger.getComponent().getClassName());
        assertEquals("贡献值明细", toLedger.getStringExtra(Constant.INTENT_CFCC_BUNKERS));
    }
}
