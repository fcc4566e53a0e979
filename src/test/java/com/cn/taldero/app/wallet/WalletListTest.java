/*
 * Checks user 1's wallet list: the names, totals and row 1's masked number, plus the CFCC total,
 * which comes from the balance2 extra. It then deletes row 1 through the third popup item and
 * requires both the open list and a newly opened one to show only wallet A.
 */
package com.cn.taldero.app.wallet;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ui.activity.CFCCWalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class WalletListTest extends WalletScreens {

    @Test
    public void listShowsTheMembersWalletsAndTheMenuDeletesOne() {
        CFCCWalletActivity screen = walletList(2);
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        assertEquals(Arrays.asList("主钱包A", "备用钱包B"), names(list));
        assertEquals(Arrays.asList("100.00", "0.00"), totals(list));
        assertEquals("****        ****        ****        0002",
                ((TextView) row(list, 1).findViewById(R.id.item_cfcc_card_number)).getText().toString());
        // walletList passes "1000.00" as balance2, so this total is the extra as shown, not a
        // server sum of the two wallets.
        assertEquals("1000.00", text(screen, R.id.cfcc_number));

        row(list, 1).findViewById(R.id.item_wallet_menu).performClick();
        click(screen.findViewById(R.id.popup_wallet_item_three));
        // The open list shrinks only after the server answers, so the test waits for one name
        // before checking the toast.
        waitFor("the deletion", () -> names(list).size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("主钱包A"), names(list));

        // A freshly built screen reloads from the server, proving that the deletion was stored and
        // not only removed from the open list.
        assertEquals(Collections.singletonList("主钱包A"), names(walletList(1).findViewById(R.id.recycle_view)));
    }
}
