/*
 * Lists the integral detail records, one row each, with a formatted time, the remarks and the
 * integral.
 */
package com.cn.taldero.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;
import com.cn.taldero.app.bean.WithdrawDepositDetailDataBean;
import com.cn.taldero.app.util.DateUtil;

import java.util.List;

public class DetailIntegralRvAdapter extends BaseQuickAdapter<WithdrawDepositDetailDataBean, BaseViewHolder> {
    public DetailIntegralRvAdapter(List<WithdrawDepositDetailDataBean> data) {
        super(R.layout.item_withdraw_deposit_deil_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawDepositDetailDataBean item) {
        // The parsed create_time is divided by 1000 before it is formatted. The integral always
        // gets a "+" prefix, whatever its value.
        helper.setText(R.id.item_withdraw_time, DateUtil.getDateToStrings(DateUtil.getStringToDate(item.getCreate_time()) / 1000))
                .setText(R.id.item_withdraw_name, item.getRemarks())
                .setText(R.id.item_withdraw_sign, "+"+item.getIntegral() );
    }
}
