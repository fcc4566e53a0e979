/*
 * Binds each record of the bunkers detail list to an item_cfcc_details row, showing the remark,
 * the creation time and the value rounded by DoubleUtil. The record's type chooses the sign and
 * colour of the value. Type 1 gets "+" in green and type 0 gets "-" in red. Any other type sets no
 * price text or colour in this bind.
 */
package com.cn.taldero.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;
import com.cn.taldero.app.bean.BunkersDetailListDataBean;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.DoubleUtil;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.ResourcesUtils;

import java.util.List;

public class BunkersDetailListAdapter extends BaseQuickAdapter<BunkersDetailListDataBean.DataBeanX.DataBean, BaseViewHolder> {
    private Context context;

    public BunkersDetailListAdapter(List<BunkersDetailListDataBean.DataBeanX.DataBean> data, Context context) {
        super(R.layout.item_cfcc_details, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BunkersDetailListDataBean.DataBeanX.DataBean item) {
        helper.setText(R.id.item_cfcc_details_name, item.getRemark())
                .setText(R.id.item_cfcc_details_time, item.getCreate_time());

        TextView tvPrice = helper.getView(R.id.item_cfcc_details_price);
        String value = DoubleUtil.round(item.getValue());
        // Logs the numeric type of every bound row under the app's shared log tag.
        LogUtils.d(Constant.LOG_TAG,item.getType());
        // The price text and its colour are set together in each branch, so a recycled row never
        // shows one record's sign in another record's colour.
        if (item.getType()==1) {
            helper.setText(R.id.item_cfcc_details_price, "+" + value);
            tvPrice.setTextColor(ResourcesUtils.getColor(context, R.color.green1));
        } else if (item.getType()==0) {
            helper.setText(R.id.item_cfcc_details_price, "-" + value);
            tvPrice.setTextColor(ResourcesUtils.getColor(context, R.color.red));
        }
    }
}
