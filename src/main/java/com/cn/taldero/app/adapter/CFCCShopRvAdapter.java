/*
 * Renders each CFCC shop offer as a card with its cycle, output, counts, price and fuel. The
 * card's background is picked from the offer id. Taps on the exchange button go out through the
 * ItemExchange callback with the offer's id. The callback is held in shared adapter state and must
 * be set before any button is tapped.
 */
package com.cn.taldero.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;
import com.cn.taldero.app.bean.CFCCShopListDataBean;
import com.cn.taldero.app.util.ResourcesUtils;

import java.util.List;

public class CFCCShopRvAdapter extends BaseQuickAdapter<CFCCShopListDataBean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Used only to resolve drawables for the card backgrounds.
     */
    private final Context context;
    /**
     * Stays null until setItemExchange is called, and onClick calls it without a check.
     */
    private ItemExchange itemExchange;

    public CFCCShopRvAdapter(Context context, List<CFCCShopListDataBean.DataBeanX.DataBean> data) {
        super(R.layout.item_cfcc_shop_rv, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CFCCShopListDataBean.DataBeanX.DataBean item) {
        // Numbers are turned into text by string concatenation, so setText gets a String and not
        // an int that it would read as a resource id. The cycle gets the suffix 天, and the two
        // counts are wrapped in their Chinese labels.
        helper.setText(R.id.item_cfcc_shop_period, item.getCycle() + "天")
                .setText(R.id.item_cfcc_shop_daily_output, item.getDaily_output() + "")
                .setText(R.id.item_cfcc_shop_my_count, "当前拥有" + item.getMyCount()+"个")
                .setText(R.id.item_cfcc_shop_max_num, "最多同时拥有" + item.getMax_num()+"个")
                .setText(R.id.item_cfcc_shop_hashrate, item.getComputing_power() + "")
                .setText(R.id.item_cfcc_shop_put_into, item.getConversion_price() + "")
                .setText(R.id.item_cfcc_shop_output, item.getTotal_revenue() + "")
                .setText(R.id.item_cfcc_shop_give_fuel, item.getGiveFuel() + "");

        // Each bind installs a fresh listener that captures this row's item, so a recycled view
        // reports the id of the offer it now shows.
        helper.getView(R.id.item_cfcc_shop_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemExchange.exchange(item.getId());
            }
        });
        // Set after the listener, because setting a listener makes the view clickable again.
        TextView exchange = helper.getView(R.id.item_cfcc_shop_exchange);
        // An offer whose owned count has reached the maximum gets a button that does not respond
        // to taps. For example, myCount 3 with max_num 3 disables it, while 2 with 3 enables it.
        if (item.getMyCount() == item.getMax_num()) {
            exchange.setClickable(false);
        } else {
            exchange.setClickable(true);
        }

        // Offer ids 2 to 9 map to backgrounds cfcc_shop0 to cfcc_shop7. For example, id 5 gives
        // case 3 and cfcc_shop3. Any other id sets no background.
        switch (item.getId() - 2) {
            case 0:
                helper.getView(R.id.item_cfcc_shop_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop0));
                break;
            case 1:
                helper.getView(R.id.item_cfcc_shop_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop1));
                break;
            case 2:
                helper.getView(R.id.item_cfcc_shop_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop2));
                break;
            case 3:
                helper.getView(R.id.item_cfcc_shop_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop3));
                break;
            case 4:
                helper.getView(R.id.item_cfcc_shop_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop4));
                break;
            case 5:
                helper.getView(R.id.item_cfcc_shop_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop5));
                break;
            case 6:
                helper.getView(R.id.item_cfcc_shop_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop6));
                break;
            case 7:
                helper.getView(R.id.item_cfcc_shop_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop7));
                break;
        }
    }

    /**
     * Replaces any earlier callback. Rows bound later use the new one, because each listener reads
     * the field when it is clicked.
     */
    public void setItemExchange(ItemExchange itemExchange) {
        this.itemExchange = itemExchange;
    }

    /**
     * Gets the id of the offer whose exchange button was tapped.
     */
    public interface ItemExchange {
        void exchange(int id);
    }
}
