/*
 * Centered dialog that shows walletName as a QR code, built once in onCreate after the ImageView
 * is bound.
 */
package com.cn.taldero.app.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.taldero.app.R;
import com.king.zxing.util.CodeUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class ScanPopup extends CenterPopupView {


    @BindView(R.id.popup_iv_qr)
    ImageView popupIvQr;

    private String walletName;
    private Unbinder bind;

    public ScanPopup(Context context, String walletName) {
        super(context);
        this.walletName = walletName;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bind = ButterKnife.bind(this);

        // Draws a 600-pixel QR image from walletName; the null argument passes no logo bitmap.
        Bitmap bitmap = CodeUtils.createQRCode(walletName, 600, null);
        popupIvQr.setImageBitmap(bitmap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases popupIvQr; unbind throws if it is called a second time.
        bind.unbind();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_scan;
    }



}
