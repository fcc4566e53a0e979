/*
 * Binds hot-search entries as a ranked list. Each row shows its holder position as the rank, the
 * title and a click count, and colors the rank by position. Tapping a row opens HomeWebActivity
 * with the entry's id instead of a URL.
 */
package com.cn.taldero.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;
import com.cn.taldero.app.bean.HotSearchDataBean;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.HomeWebActivity;
import com.cn.taldero.app.util.ResourcesUtils;

import java.util.List;

public class SearchRvAdapter extends BaseQuickAdapter<HotSearchDataBean, BaseViewHolder> {

    /**
     * Used for color lookups and to start HomeWebActivity.
     */
    private Context context;

    public SearchRvAdapter(List<HotSearchDataBean> data, Context context) {
        super(R.layout.item_search_rv, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchDataBean item) {


        // The rank is the holder's position in the list, not a field of the entry.
        int position = helper.getPosition();

        helper.setText(R.id.item_search_indexes, "" + position)
                .setText(R.id.item_search_title, item.getTitle())
                .setText(R.id.item_search_popularity_values, "人气值   " + item.getClick_num())
        ;


        // Positions 1, 2 and 3 get hot1, hot2 and hot3, and anything above 3 gets hot4. Position 0
        // matches no branch, so its color is not set here.
        TextView views = helper.getView(R.id.item_search_indexes);
        if (position == 1) {
            views.setTextColor(ResourcesUtils.getColor(context, R.color.hot1));
        } else if (position == 2) {
            views.setTextColor(ResourcesUtils.getColor(context, R.color.hot2));
        } else if (position == 3) {
            views.setTextColor(ResourcesUtils.getColor(context, R.color.hot3));
        } else if (position > 3) {
            views.setTextColor(ResourcesUtils.getColor(context, R.color.hot4));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent webIntent = new Intent(context, HomeWebActivity.class);
                // Only the id travels under INTENT_HOME_WEB; no URL or title is sent.
                webIntent.putExtra(Constant.INTENT_HOME_WEB, item.getId());
                context.startActivity(webIntent);
            }
        });


    }


}
