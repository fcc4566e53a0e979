/*
 * Fills the same item_cfcc_details row layout as the bunkers detail list, for CFCC detail records.
 * It shows the remark and creation time, then the value passed through Double.valueOf and
 * DoubleUtil.round. Type 1 is shown as "+value" in green and type 0 as "-value" in red.
 */
package com.cn.taldero.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;
import com.cn.taldero.app.bean.CFCCDetailListDataBean;
import com.cn.taldero.app.util.DoubleUtil;
import com.cn.taldero.app.util.ResourcesUtils;

import java.util.List;

public class CFCCDetailListAdapter extends BaseQuickAdapter<CFCCDetailListDataBean.DataBeanX.DataBean, BaseViewHolder> {
    private Context context;

    public CFCCDetailListAdapter(List<CFCCDetailListDataBean.DataBeanX.DataBean> data, Context context) {
        super(R.layout.item_cfcc_details, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CFCCDetailListDataBean.DataBeanX.DataBean item) {
        helper.setText(R.id.item_cfcc_details_name, item.getRemark())
                .setText(R.id.item_cfcc_details_time, item.getCreate_time());

        TextView tvPrice = helper.getView(R.id.item_cfcc_details_price);
        String value = DoubleUtil.round(Double.valueOf(item.getValue()));
        // No other type is matched, so such a row keeps the price text and colour it had when it
        // was last bound.
        if (item.getType()==1) {
            helper.setText(R.id.item_cfcc_details_price, "+" + value);
            tvPrice.setTextColor(ResourcesUtils.getColor(context, R.color.green1));
        } else if (item.getType()==0) {
            helper.setText(R.id.item_cfcc_details_price, "-" + value);
            tvPrice.setTextColor(ResourcesUtils.getColor(context, R.color.red));
        }

    }
}
