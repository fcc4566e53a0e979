/*
 * Centered dialog for an image captcha: it shows a bitmap from CodeUtil, lets the user request a
 * new one, and on OK compares the typed text with CodeUtil's current code. Only a match is passed
 * to popupCode.code and closes the dialog; a mismatch shows a toast and leaves it open.
 */
package com.cn.taldero.app.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.taldero.app.R;
import com.cn.taldero.app.util.CodeUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.yilan.sdk.common.util.ToastUtil;

public class PhoneCodePopup extends CenterPopupView {

    @BindView(R.id.popup_ok)
    TextView popupOk;
    @BindView(R.id.popup_update)
    ImageView popupUpdate;
    @BindView(R.id.popup_code_login)
    MNPasswordEditText popupCodeLogin;
    @BindView(R.id.popup_image)
    ImageView popupImage;
    private final Context context;
    public PhoneCodePopup.PopupCode popupCode;
    private Unbinder bind;

    public PhoneCodePopup(Context context, PopupCode popupCode) {
        super(context);
        this.context = context;
        this.popupCode = popupCode;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bind = ButterKnife.bind(this);
        // The first image is drawn here, after binding, because popupImage is null until
        // ButterKnife.bind returns.
        popupImage.setImageBitmap(CodeUtil.getInstence().createBitmap());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    //验证码回调
    public interface PopupCode {
        void code(String key);
    }

    @OnClick({R.id.popup_update, R.id.popup_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.popup_update:
                // Refreshes only the image; the text already typed in popupCodeLogin is left as
                // is.
                popupImage.setImageBitmap(CodeUtil.getInstence().createBitmap());
                break;
            case R.id.popup_ok:
                // String.equals is exact and case-sensitive, so "ab12" typed against a code of
                // "AB12" is rejected.
                if (popupCodeLogin.getText().toString().equals(CodeUtil.getInstence().getCode())) {
                    popupCode.code(popupCodeLogin.getText().toString());
                    dismiss();
                } else {
                    // The toast text says the verification code check failed.
                    ToastUtil.show(context, "验证码验证错误");
                }


                break;
            default:
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_phone_code;
    }


    public PopupCode getPopupCode() {
        return popupCode;
    }


    public void setPopupCode(PopupCode popupCode) {
        this.popupCode = popupCode;
    }
}
