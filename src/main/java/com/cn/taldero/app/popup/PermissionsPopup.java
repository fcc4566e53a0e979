/*
 * Centered dialog with a dismiss button and a setting button; each tap first runs the caller's
 * PopupDismiss or PopupSetting callback and then closes the dialog. Callbacks come from the
 * constructor or the setters. Views are bound in onCreate against popup_permissions and released
 * in onDestroy.
 */
package com.cn.taldero.app.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.taldero.app.R;
import com.lxj.xpopup.core.CenterPopupView;

public class PermissionsPopup extends CenterPopupView {


    @BindView(R.id.dismiss)
    TextView dismiss;
    @BindView(R.id.setting)
    TextView setting;

    private PermissionsPopup.PopupDismiss popupDismiss;
    private PermissionsPopup.PopupSetting popupSetting;
    private Unbinder bind;

    public PermissionsPopup(Context context, PermissionsPopup.PopupDismiss popupDismiss, PermissionsPopup.PopupSetting popupSetting) {
        super(context);
        this.popupDismiss = popupDismiss;
        this.popupSetting = popupSetting;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bind = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_permissions;
    }


    @OnClick({R.id.dismiss, R.id.setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dismiss:
                popupDismiss.dismiss();
                // This dismiss() is the popup's own close method; the dismiss() on the line above
                // is a different method, declared on the PopupDismiss interface.
                dismiss();
                break;
            case R.id.setting:
                popupSetting.setting();
                dismiss();
                break;
            default:
                break;
        }
    }


    //dismiss回调
    public interface PopupDismiss {
        /**
         * Shares its name with the popup's dismiss(), but implementing it does not close the
         * popup; onViewClicked does that separately.
         */
        void dismiss();
    }

    public interface PopupSetting {
        void setting();
    }

    public void setPopupDismiss(PermissionsPopup.PopupDismiss popupDismiss) {
        this.popupDismiss = popupDismiss;
    }

    public void setPopupSetting(PermissionsPopup.PopupSetting popupSetting) {
        this.popupSetting = popupSetting;
    }
}
