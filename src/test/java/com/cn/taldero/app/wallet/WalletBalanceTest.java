/*
 * Opens wallet A from the list and checks the wallet screen: its name, 100.00 balance and masked
 * card number. The record button must open DetailListActivity, whose pages show a ledger entry and
 * +20.00. The code button must show a popup whose QR bitmap, decoded with ZXing, holds the wallet
 * name.
 */
package com.cn.taldero.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ui.activity.CFCCWalletActivity;
import com.cn.taldero.app.ui.activity.DetailListActivity;
import com.cn.taldero.app.ui.activity.WalletRemainingSumActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

import java.util.ArrayList;

public class WalletBalanceTest extends WalletScreens {

    @Test
    public void showsTheBalanceTheLedgerAndTheWalletsQrCode() throws Exception {
        CFCCWalletActivity screen = walletList(2);
        clickRow(screen.findViewById(R.id.recycle_view), 0);
        WalletRemainingSumActivity wallet = next(screen, WalletRemainingSumActivity.class);
        assertEquals("主钱包A", text(wallet, R.id.tv31));
        assertEquals("100.00", text(wallet, R.id.wallet_remaining_price));
        // The masked number is three groups of four asterisks, eight spaces apart, then four
        // digits. It ends in 0001 for this wallet and in 0002 for row 1 in WalletListTest.
        assertEquals("****        ****        ****        0001", text(wallet, R.id.wallet_remaining_number));

        click(wallet.findViewById(R.id.wallet_remaining_transaction_record));
        DetailListActivity ledger = next(wallet, DetailListActivity.class);
        assertEquals("交易明细", text(ledger, R.id.title_bar_tv));
        // texts() gathers every TextView under the ViewPager recursively into a new list on each
        // poll. Entries loaded from the server later are therefore picked up.
        waitFor("the ledger", () -> texts(ledger.findViewById(R.id.cfcc_details_vp), new ArrayList<>())
                .contains("主钱包A 提现转入"));
        assertTrue(texts(ledger.findViewById(R.id.cfcc_details_vp), new ArrayList<>()).contains("+20.00"));

        click(wallet.findViewById(R.id.wallet_remaining_code));
        Bitmap qr = ((BitmapDrawable) ((ImageView) wallet.findViewById(R.id.popup_iv_qr)).getDrawable()).getBitmap();
        // getPixels copies the bitmap row by row into ARGB ints. RGBLuminanceSource turns these
        // into brightness, and HybridBinarizer thresholds that to black and white for
        // QRCodeReader.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // decode throws when no QR code is found, which fails the test rather than returning null.
        assertEquals("主钱包A", new QRCodeReader().decode(image).getText());
    }
}
