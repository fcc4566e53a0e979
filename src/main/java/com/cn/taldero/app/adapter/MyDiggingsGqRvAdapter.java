/*
 * Binds DiggingsDataBean records into item_my_diggings rows that always show a full progress bar.
 * Each row shows the start time as the bean returns it and the end time formatted through
 * DateUtil. It then picks a background image by mine_id. It shares the row layout with
 * MyDiggingsRvAdapter but uses the images whose names end in n and a single progress drawable for
 * every id.
 */
package com.cn.taldero.app.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;
import com.cn.taldero.app.bean.DiggingsDataBean;
import com.cn.taldero.app.util.DateUtil;
import com.cn.taldero.app.util.ResourcesUtils;

import java.util.List;

public class MyDiggingsGqRvAdapter extends BaseQuickAdapter<DiggingsDataBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Needed only to resolve drawables through ResourcesUtils.
     */
    private Context context;

    public MyDiggingsGqRvAdapter(List<DiggingsDataBean.DataBeanX.DataBean> data, Context context) {
        super(R.layout.item_my_diggings, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiggingsDataBean.DataBeanX.DataBean item) {

        // mine_id decides the row's background; only the values 1 to 8 are handled below.
        int mine_id = item.getMine_id();


        // Only the end time goes through DateUtil; the start label on the next call receives
        // create_time unchanged.
        String endTimr = DateUtil.getDateToStrings(item.getEnd_time());

        helper.setText(R.id.item_my_diggings_star_time, item.getCreate_time())
                .setText(R.id.item_my_diggings_end_time, endTimr);

        // The bar is looked up once so any switch branch can set it.
        ProgressBar progressbar = helper.getView(R.id.item_my_diggings_progressbar);


        // Ids map to images with an offset. Id 1 uses cfcc_shop7n, and ids 2 to 8 use cfcc_shop0n
        // to cfcc_shop6n, so id 5 picks cfcc_shop3n. Any other id matches no case, and neither the
        // background nor the bar is set.
        switch (mine_id) {
            case 1:
                helper.getView(R.id.item_my_diggings_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop7n));

                // Every branch sets progress to 100 with the same layer_list_progress_drawable18,
                // so only the background differs between ids.
                progressbar.setProgress(100);
                progressbar.setProgressDrawable(ResourcesUtils.getDrawable(context, R.drawable.layer_list_progress_drawable18));

                break;
            case 2:
                helper.getView(R.id.item_my_diggings_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop0n));
                progressbar.setProgress(100);
                progressbar.setProgressDrawable(ResourcesUtils.getDrawable(context, R.drawable.layer_list_progress_drawable18));
                break;
            case 3:
                helper.getView(R.id.item_my_diggings_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop1n));
                progressbar.setProgress(100);
                progressbar.setProgressDrawable(ResourcesUtils.getDrawable(context, R.drawable.layer_list_progress_drawable18));
                break;
            case 4:
                helper.getView(R.id.item_my_diggings_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop2n));
                progressbar.setProgress(100);
                progressbar.setProgressDrawable(ResourcesUtils.getDrawable(context, R.drawable.layer_list_progress_drawable18));
                break;
            case 5:
                helper.getView(R.id.item_my_diggings_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop3n));
                progressbar.setProgress(100);
                progressbar.setProgressDrawable(ResourcesUtils.getDrawable(context, R.drawable.layer_list_progress_drawable18));
                break;
            case 6:
                helper.getView(R.id.item_my_diggings_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop4n));
                progressbar.setProgress(100);
                progressbar.setProgressDrawable(ResourcesUtils.getDrawable(context, R.drawable.layer_list_progress_drawable18));
                break;
            case 7:
                helper.getView(R.id.item_my_diggings_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop5n));
                progressbar.setProgress(100);
                progressbar.setProgressDrawable(ResourcesUtils.getDrawable(context, R.drawable.layer_list_progress_drawable18));
                break;
            case 8:
                helper.getView(R.id.item_my_diggings_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop6n));
                progressbar.setProgress(100);
                progressbar.setProgressDrawable(ResourcesUtils.getDrawable(context, R.drawable.layer_list_progress_drawable18));
                break;
        }
    }
}
