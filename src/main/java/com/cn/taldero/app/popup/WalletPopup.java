/*
 * Bottom sheet with three buttons, each of which runs one caller-supplied action and then closes
 * the sheet: item one calls WalletPopupImport.imports, item two calls WalletPopupUpdate.update,
 * and item three calls WalletPopupDelete.delete. The three callbacks arrive through the
 * constructor, the setters or the public fields. Views are bound in onCreate and released in
 * onDestroy.
 */
package com.cn.taldero.app.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.taldero.app.R;
import com.lxj.xpopup.core.BottomPopupView;

public class WalletPopup extends BottomPopupView {

    @BindView(R.id.popup_wallet_item_one)
    Button popupWalletItemOne;
    @BindView(R.id.popup_wallet_item_two)
    Button popupWalletItemTwo;
    @BindView(R.id.popup_wallet_item_three)
    Button popupWalletItemThree;
    private Unbinder bind;
    /**
     * Public and also settable, so any holder of the popup can replace it; whatever value is here
     * at tap time is called without a null check.
     */
    public WalletPopup.WalletPopupImport walletPopupImport;
    public WalletPopup.WalletPopupUpdate walletPopupUpdate;
    public WalletPopup.WalletPopupDelete walletPopupDelete;

    public WalletPopup(Context context, WalletPopup.WalletPopupImport walletPopupImport, WalletPopup.WalletPopupUpdate walletPopupUpdate, WalletPopup.WalletPopupDelete walletPopupDelete) {
        super(context);
        this.walletPopupImport = walletPopupImport;
        this.walletPopupUpdate = walletPopupUpdate;
        this.walletPopupDelete = walletPopupDelete;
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

    /**
     * The order of ids in this list has no effect; the switch below picks the action by the
     * clicked view's id.
     */
    @OnClick({R.id.popup_wallet_item_one, R.id.popup_wallet_item_three, R.id.popup_wallet_item_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.popup_wallet_item_one:
                walletPopupImport.imports();
                dismiss();
                break;
            case R.id.popup_wallet_item_three:
                walletPopupDelete.delete();
                dismiss();
                break;
                // Item two maps to update, although it comes after item three in the switch.
                case R.id.popup_wallet_item_two:
                    walletPopupUpdate.update();
                    dismiss();
                break;
            default:
                break;
        }
    }


    public interface WalletPopupImport {
        void imports();
    }

    public interface WalletPopupUpdate {
        void update();
    }

    public interface WalletPopupDelete {
        void delete();
    }


    public void setWalletPopupImport(WalletPopup.WalletPopupImport walletPopupImport) {
        this.walletPopupImport = walletPopupImport;
    }

    public void setWalletPopupUpdate(WalletPopup.WalletPopupUpdate walletPopupUpdate) {
        this.walletPopupUpdate = walletPopupUpdate;
    }

    public void setWalletPopupDelete(WalletPopup.WalletPopupDelete walletPopupDelete) {
        this.walletPopupDelete = walletPopupDelete;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain Buttons with the three popup_wallet_item ids, or binding in
        // onCreate fails.
        return R.layout.popup_wallet_item;
    }
}
