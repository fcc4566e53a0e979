/*
 * Binds wallet card records into item_wallet_rv rows with the card name, a rounded total and a
 * masked card number. It draws the same row as WalletRvAdapter but attaches no menu click.
 */
package com.cn.taldero.app.adapter;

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
public class WalletListRvAdapter extends BaseQuickAdapter<CFCCWalletDataBan.DataBeanX.DataBean, BaseViewHolder> {


    public WalletListRvAdapter(List<CFCCWalletDataBan.DataBeanX.DataBean> data) {
        super(R.layout.item_wallet_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CFCCWalletDataBan.DataBeanX.DataBean item) {
        String cartNumber = item.getCart_number();
        int length = cartNumber.length();
        // Keeps only the last four characters, so the card number needs at least four.
        // "1234567890" becomes "7890", shown after three groups of asterisks.
        String cartNumbers = cartNumber.substring(length - 4, length);
        // cart_total is converted to Double before DoubleUtil.round produces the displayed text.
        String cartTotal = DoubleUtil.round(Double.valueOf(item.getCart_total()));

        helper.setText(R.id.item_cfcc_card_name, item.getCart_name())
                .setText(R.id.item_cfcc_card_total, "" + cartTotal)
                .setText(R.id.item_cfcc_card_number, "****        ****        ****        " + cartNumbers);

    }
}
