/*
 * Binds wallet transaction records into item_cfcc_details rows showing the remark, the creation
 * time and a signed, colored amount. The sign and color come from the record type.
 * WithdrawDetailListAdapter uses the same layout and the same rules.
 */
package com.cn.taldero.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;
import com.cn.taldero.app.bean.WalletDetailListDataBean;
import com.cn.taldero.app.util.DoubleUtil;
import com.cn.taldero.app.util.ResourcesUtils;

import java.util.List;

public class WalletDetailListAdapter extends BaseQuickAdapter<WalletDetailListDataBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Needed for color lookups.
     */
    private Context context;

    public WalletDetailListAdapter(List<WalletDetailListDataBean.DataBeanX.DataBean> data, Context context) {
        super(R.layout.item_cfcc_details, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailListDataBean.DataBeanX.DataBean item) {
        helper.setText(R.id.item_cfcc_details_name, item.getRemark())
                .setText(R.id.item_cfcc_details_time, item.getCreate_time());
        TextView priceView = helper.getView(R.id.item_cfcc_details_price);
        // The value is parsed to a Double and passed through DoubleUtil.round; the sign is added
        // afterwards as text.
        String price = DoubleUtil.round(Double.valueOf(item.getValue()));
        // Type 1 shows "+" in green1 and type 0 shows "-" in red. Any other type sets neither, so
        // the price view keeps the text and color it already had.
        if (item.getType() == 1) {
            helper.setText(R.id.item_cfcc_details_price, "+" + price);
            priceView.setTextColor(ResourcesUtils.getColor(context, R.color.green1));
        } else if (item.getType() == 0) {
            helper.setText(R.id.item_cfcc_details_price, "-" + price);
            priceView.setTextColor(ResourcesUtils.getColor(context, R.color.red));
        }
    }
}
