/*
 * Binds wallet cards the same way as WalletListRvAdapter and adds a menu button on each row.
 * Clicks on it are forwarded to a WalletMenu callback with the row position and the card id. The
 * callback is set after construction through setWalletMenu and is read only when a tap happens.
 */
package com.cn.taldero.app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;
import com.cn.taldero.app.bean.CFCCWalletDataBan;
import com.cn.taldero.app.util.DoubleUtil;

import java.util.List;

/**
 * Cfcc钱包.
 * <p>
 * 卡片列表适配器
 */
public class WalletRvAdapter extends BaseQuickAdapter<CFCCWalletDataBan.DataBeanX.DataBean, BaseViewHolder> {


    public WalletRvAdapter(List<CFCCWalletDataBan.DataBeanX.DataBean> data) {
        super(R.layout.item_wallet_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CFCCWalletDataBan.DataBeanX.DataBean item) {
        String cartNumber = item.getCart_number();
        int length = cartNumber.length();
        // The masked number keeps only the last four characters, so the card number needs at least
        // four.
        String cartNumbers = cartNumber.substring(length - 4, length);
        String cartTotal = DoubleUtil.round(Double.valueOf(item.getCart_total()));

        helper.setText(R.id.item_cfcc_card_name, item.getCart_name())
                .setText(R.id.item_cfcc_card_total, "" + cartTotal)
                .setText(R.id.item_cfcc_card_number, "****        ****        ****        " + cartNumbers);
        // walletMenu is read inside the listener, so setWalletMenu only has to run before the
        // first menu tap, not before binding.
        helper.getView(R.id.item_wallet_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it reflects where the row sits when clicked
                // rather than when it was bound.
                walletMenu.menu(helper.getPosition(),item.getId());
            }
        });

    }

    /**
     * One callback serves all rows; replacing it also affects rows already bound, because their
     * listeners read this field on each click.
     */
    private WalletMenu walletMenu;

    public void setWalletMenu(WalletMenu walletMenu) {
        this.walletMenu = walletMenu;
    }

    /**
     * 卡片菜单点击回调
     */
    public interface WalletMenu {
        /**
         * @param position 点击位置
         * @param id       id
         */
        void menu(int position, int id);
    }

}
