/*
 * Exports wallet A's mnemonic words from the first item of the row's popup menu. The popup must
 * name the wallet, and an SMS code with remark 1 is obtained through the image captcha. A wrong
 * password gives a toast and opens nothing. A second try with the right password and the same code
 * opens ExportWalletActivity, which must list the twelve words in order.
 */
package com.cn.taldero.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ui.activity.CFCCWalletActivity;
import com.cn.taldero.app.ui.activity.ExportWalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class ExportWalletTest extends WalletScreens {

    @Test
    public void passwordAndSmsCodeShowTheWordsAndAWrongPasswordIsRefused() throws Exception {
        CFCCWalletActivity screen = walletList(2);
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        row(list, 0).findViewById(R.id.item_wallet_menu).performClick();
        click(screen.findViewById(R.id.popup_wallet_item_one));
        assertEquals("为了账号安全，需要校验「主钱包A」的安全密码", text(screen, R.id.popup_export_tv1));
        // smsCode asserts that the SMS went to user 1 with remark 1 and returns its code, which is
        // reused for both attempts below.
        String code = smsCode(screen, R.id.popup_export_wallet_code, 1);
        type(screen, R.id.popup_export_wallet_pas, "w7654321");
        type(screen, R.id.popup_export_wallet_code_tv, code);
        click(screen.findViewById(R.id.popup_export_wallet_ok));
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("钱包密码错误", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity consumes the intent. Null proves that the refusal started no
        // screen.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The menu and popup are opened again before retrying. The same code must still be
        // accepted, so the refused attempt must not have used it up.
        row(list, 0).findViewById(R.id.item_wallet_menu).performClick();
        click(screen.findViewById(R.id.popup_wallet_item_one));
        type(screen, R.id.popup_export_wallet_pas, "w1234567");
        type(screen, R.id.popup_export_wallet_code_tv, code);
        click(screen.findViewById(R.id.popup_export_wallet_ok));
        // peek leaves the intent in place for next() to consume and build.
        waitFor("the words", () -> shadowOf(screen).peekNextStartedActivity() != null);
        ExportWalletActivity words = next(screen, ExportWalletActivity.class);
        assertEquals(Arrays.asList("apple", "river", "stone", "cloud", "table", "garden",
                "window", "silver", "orange", "bread", "candle", "forest"),
                column(words.findViewById(R.id.recycle_view), R.id.pas_tv));
    }
}
