/*
 * Binds plain strings into item_wallet_pas_rv rows, each string becoming the text of pas_tv.
 */
package com.cn.taldero.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;

import java.util.List;

public class WalletGrilayoutRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WalletGrilayoutRvAdapter(List<String> data) {
        super(R.layout.item_wallet_pas_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.pas_tv, item);

    }
}
