/*
 * Builds ledger history through server calls, then opens DetailListActivity once per ledger title
 * and checks its three tabs. It checks the total, income and expense row counts, the newest row's
 * name and amount, and the sign of every income and expense amount. It also checks that load-more
 * after a trip through the other tabs yields exactly all rows, with none doubled.
 */
package com.cn.taldero.app.account.reward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.TabVpAdapter;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.DetailListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class LedgersTest extends RewardTest {

    @Test
    public void eachLedgerListsAllIncomeAndExpenseRowsWithLoadMore() throws Exception {
        String token = login("13800000001");
        exchange(token, 3, 5);
        // One points-to-contribution exchange and one withdrawal of 5 to 主钱包A add rows to several
        // ledgers; code 0 means the server accepted each call.
        assertEquals(0, call("v1.integral/exchangeContribution", new JSONObject().put("token", token)).getInt("code"));
        assertEquals(0, call("v1.memberwallet/withdrawalToCard", new JSONObject().put("token", token).put("num", "5")
                .put("password", "pay12345").put("name", "主钱包A")).getInt("code"));

        // The counts are all, income and expense, and income plus expense equals all in each call:
        // here 3 + 9 = 12.
        ledger("米粒明细", 12, 3, 9, "提现到钱包主钱包A", "-5.00");
        ledger("贡献值明细", 12, 9, 3, "积分兑换贡献值", "+3.00");
        ledger("兑换记录", 7, 3, 4, "积分兑换贡献值", "-300.00");
        ledger("交易明细", 7, 4, 3, "主钱包A 提现转入", "+5.00");
    }

    /** Opens the ledger and checks its tabs 全部, 收入 and 支出; the first page holds 10 rows, load-more brings the rest. */
    private static void ledger(String title, int all, int income, int expense, String newest, String price) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailListActivity.class)
                .putExtra(Constant.INTENT_CFCC_BUNKERS, title);
        DetailListActivity screen = Robolectric.buildActivity(DetailListActivity.class, intent).setup().get();
        assertEquals(title, text(screen, R.id.title_bar_tv));
        ViewPager pager = screen.findViewById(R.id.cfcc_details_vp);
        // Moving to the middle tab keeps both neighbours within ViewPager's default one-page
        // offscreen range, so all three fragment views exist before they are read.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView[] tabs = new RecyclerView[3];
        for (int i = 0; i < 3; i++) {
            tabs[i] = ((TabVpAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recycle_view);
        }
        // 全部 shows only a first page of at most 10 rows, so 12 rows are expected as 10 while 7
        // stay 7; income and expense are expected in full.
        waitFor(title, () -> tabs[0].getAdapter().getItemCount() == Math.min(all, 10)
                && tabs[1].getAdapter().getItemCount() == income && tabs[2].getAdapter().getItemCount() == expense);
        assertEquals(newest, text(row(tabs[0], 0), R.id.item_cfcc_details_name));
        assertEquals(price, text(row(tabs[0], 0), R.id.item_cfcc_details_price));
        for (int i = 0; i < income; i++) {
            assertEquals('+', text(row(tabs[1], i), R.id.item_cfcc_details_price).charAt(0));
        }
        for (int i = 0; i < expense; i++) {
            assertEquals('-', text(row(tabs[2], i), R.id.item_cfcc_details_price).charAt(0));
        }

        // 收入, 支出, then 全部 again: its rows stand once, and load-more brings only the next page
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        View first = ((TabVpAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView back = first.findViewById(R.id.recycle_view);
        if (all > 10) {
            ((SmartRefreshLayout) first.findViewById(R.id.smart_refresh)).autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Using >= rather than == lets the wait end even if rows were doubled; the exact count
            // is asserted only after the quiet period.
            waitFor(title + " page 2", () -> back.getAdapter().getItemCount() >= all);
        }
        long quiet = System.currentTimeMillis() + 500; // any request has been answered by then
        waitFor(title + " quiet", () -> System.currentTimeMillis() > quiet);
        // For 12 rows this is 10 plus a second page of 2; for 7 rows there is no load-more, and
        // the count must simply stay 7.
        assertEquals(all, back.getAdapter().getItemCount());
    }
}
