/*
 * Imports a wallet by name, wallet password and a remark-7 SMS code. A code that surely differs
 * from the real one is refused by a toast and opens nothing. With the real code, the server's
 * twelve words arrive in the intent for WalletCreationVerifyActivity, and the password must not be
 * stored in app_config. The words are tapped back in order, AllOkActivity reports the import, and
 * the list reloads with the imported wallet first.
 */
package com.cn.taldero.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.AllOkActivity;
import com.cn.taldero.app.ui.activity.CFCCWalletActivity;
import com.cn.taldero.app.ui.activity.WalletCreationVerifyActivity;
import com.cn.taldero.app.ui.activity.WalletImportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WalletImportTest extends WalletScreens {

    @Test
    public void theWalletsWordsImportItWithoutStoringItsPasswordAndAWrongSmsCodeIsRefused() throws Exception {
        CFCCWalletActivity screen = walletList(2);
        click(screen.findViewById(R.id.cfcc_wallet_import));
        WalletImportActivity importing = next(screen, WalletImportActivity.class);
        type(importing, R.id.wallet_creation_name, "旧钱包C");
        type(importing, R.id.wallet_creation_pas, "w1234567");
        String code = smsCode(importing, R.id.wallet_creation_code, 7);

        // Types "111111" only when the real code is "000000", and "000000" otherwise. The typed
        // code therefore never matches the one the server sent.
        type(importing, R.id.wallet_creation_code_tv, code.equals("000000") ? "111111" : "000000");
        click(importing.findViewById(R.id.wallet_ok));
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity consumes the intent. Null shows that the refusal opened no
        // screen.
        assertNull(shadowOf(importing).getNextStartedActivity());

        type(importing, R.id.wallet_creation_code_tv, code);
        click(importing.findViewById(R.id.wallet_ok));
        waitFor("the words", () -> shadowOf(importing).peekNextStartedActivity() != null);
        // The intent is taken by hand instead of through next(), because the words have to be read
        // from its extra before the verify screen is built with it.
        Intent toVerify = shadowOf(importing).getNextStartedActivity();
        List<String> words = new ArrayList<>(toVerify.getStringArrayListExtra(Constant.INTENT_PASSWORD_LIST2));
        assertEquals(12, words.size());
        assertFalse(importing.getSharedPreferences("app_config", 0).getAll().containsValue("w1234567"));
        WalletCreationVerifyActivity verify = Robolectric.buildActivity(WalletCreationVerifyActivity.class, toVerify).setup().get();
        RecyclerView choices = verify.findViewById(R.id.recycle_view2);
        // Tapping every word in its original order is what the verify screen checks before it
        // allows the import.
        for (String word : words) {
            clickRow(choices, column(choices, R.id.pas_tv).indexOf(word));
        }
        click(verify.findViewById(R.id.wallet_creation_pas_ok));
        waitFor("the server's answer", () -> shadowOf(verify).peekNextStartedActivity() != null);

        AllOkActivity done = next(verify, AllOkActivity.class);
        assertEquals("导入完成", text(done, R.id.title_bar_tv));
        assertEquals("「旧钱包C」", text(done, R.id.textView6));
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        waitFor("the list to reload", () -> names(list).size() == 3);
        // Unlike creation, where the new wallet is listed last, the imported wallet comes before A
        // and B.
        assertEquals(Arrays.asList("旧钱包C", "主钱包A", "备用钱包B"), names(list));
    }
}
