/*
 * Three tests around wallet creation. The first walks the whole flow: the form with name, matching
 * passwords and a remark-6 SMS code; a backup screen showing twelve server-made words; a verify
 * screen where the words are tapped back in order; and AllOkActivity naming the wallet. The list
 * that opened the flow must then reload to three names. The second expects a toast when the backup
 * screen cannot reach the server. The third shows that mismatched passwords are refused on the
 * phone and open no screen.
 */
package com.cn.taldero.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.AllOkActivity;
import com.cn.taldero.app.ui.activity.CFCCWalletActivity;
import com.cn.taldero.app.ui.activity.WalletCreationActivity;
import com.cn.taldero.app.ui.activity.WalletCreationPasActivity;
import com.cn.taldero.app.ui.activity.WalletCreationVerifyActivity;

import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class WalletCreationTest extends WalletScreens {

    @Test
    public void chosenWordsCreateTheWalletAndTheListShowsIt() throws Exception {
        CFCCWalletActivity screen = walletList(2);
        click(screen.findViewById(R.id.cfcc_wallet_creation));
        WalletCreationActivity creation = next(screen, WalletCreationActivity.class);
        // The form shows the logged-in user's phone, the same PHONE that smsCode later checks the
        // SMS against.
        assertEquals(PHONE, text(creation, R.id.wallet_creation_phone));
        type(creation, R.id.wallet_creation_name, "旅行钱包D");
        type(creation, R.id.wallet_creation_pas, "n1234567");
        type(creation, R.id.wallet_creation_pas_pk, "n1234567");
        type(creation, R.id.wallet_creation_code_tv, smsCode(creation, R.id.wallet_creation_code, 6));
        click(creation.findViewById(R.id.wallet_ok));

        WalletCreationPasActivity backup = next(creation, WalletCreationPasActivity.class);
        // After submitting, the new password must not appear among any values stored in the
        // app_config preferences.
        assertFalse(creation.getSharedPreferences("app_config", 0).getAll().containsValue("n1234567"));
        RecyclerView shown = backup.findViewById(R.id.recycle_view);
        // The words load asynchronously, so the test waits until all twelve rows exist before
        // reading them.
        waitFor("the mnemonic words", () -> shown.getAdapter().getItemCount() == 12);
        List<String> words = column(shown, R.id.pas_tv);
        click(backup.findViewById(R.id.wallet_creation_pas_ok));

        WalletCreationVerifyActivity verify = next(backup, WalletCreationVerifyActivity.class);
        RecyclerView choices = verify.findViewById(R.id.recycle_view2);
        for (String word : words) {
            // The choices are re-read before each tap because they can change after every pick. A
            // word that is missing gives index −1, and row() then fails the test.
            clickRow(choices, column(choices, R.id.pas_tv).indexOf(word));
        }
        // The upper list collects the picks in tap order and must equal the words as first shown.
        assertEquals(words, column(verify.findViewById(R.id.recycle_view), R.id.pas_tv));
        click(verify.findViewById(R.id.wallet_creation_pas_ok));
        waitFor("the server's answer", () -> shadowOf(verify).peekNextStartedActivity() != null);

        AllOkActivity done = next(verify, AllOkActivity.class);
        assertEquals("创建完成", text(done, R.id.title_bar_tv));
        assertEquals("「旅行钱包D」", text(done, R.id.textView6));
        // All three creation screens must finish, so that going back does not return into the
        // flow.
        assertTrue(creation.isFinishing() && backup.isFinishing() && verify.isFinishing());
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        // The list screen from the start reloads on its own once creation ends. The new wallet
        // comes last, after A and B.
        waitFor("the list to reload", () -> names(list).size() == 3);
        assertEquals(Arrays.asList("主钱包A", "备用钱包B", "旅行钱包D"), names(list));
    }

    @Test
    public void wordsThatCannotBeFetchedAreToldOnTheScreen() {
        // Points EasyHttp at a loopback address where the request is expected to fail, so fetching
        // the words fails.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1");
        Robolectric.buildActivity(WalletCreationPasActivity.class).setup();
        // Only checks that some toast appears; its text is not compared.
        waitFor("the failure's toast", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void differentPasswordsAreRefusedOnThePhone() {
        WalletCreationActivity creation = Robolectric.buildActivity(WalletCreationActivity.class).setup().get();
        type(creation, R.id.wallet_creation_name, "旅行钱包E");
        type(creation, R.id.wallet_creation_pas, "n1234567");
        type(creation, R.id.wallet_creation_pas_pk, "n7654321");
        type(creation, R.id.wallet_creation_code_tv, "123456");
        click(creation.findViewById(R.id.wallet_ok));
        // Read without waiting, so the mismatch must be caught on the phone before any request is
        // sent.
        assertEquals(Constant.T_PASSWORD_COMPARE, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(creation).getNextStartedActivity());
    }
}
