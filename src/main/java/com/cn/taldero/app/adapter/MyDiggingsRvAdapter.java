/*
 * Binds active mining records into item_my_diggings rows whose progress bar shows how much of each
 * record's validity span has already passed. convert reads valid_time and end_time in seconds and
 * compares them with the device clock. It formats both times for the start and end labels. It then
 * uses mine_id to choose a background image, a progress drawable and an end-time text color.
 * MyDiggingsGqRvAdapter uses the same layout but always draws a full bar.
 */
package com.cn.taldero.app.adapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;
import com.cn.taldero.app.bean.DiggingsDataBean;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.DateUtil;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.ResourcesUtils;

import java.util.List;

/**
 * 我的采蛋
 */
public class MyDiggingsRvAdapter extends BaseQuickAdapter<DiggingsDataBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Needed to resolve drawables and colors through ResourcesUtils.
     */
    private Context context;

    public MyDiggingsRvAdapter(List<DiggingsDataBean.DataBeanX.DataBean> data, Context context) {
        super(R.layout.item_my_diggings, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiggingsDataBean.DataBeanX.DataBean item) {

        // The bar and end-time label are looked up once and reused by whichever switch branch
        // runs.
        ProgressBar progressbar = helper.getView(R.id.item_my_diggings_progressbar);
        TextView end_time = helper.getView(R.id.item_my_diggings_end_time);

        // Dividing by 1000 puts the clock in seconds, the unit the subtractions below assume for
        // valid_time and end_time.
        long currentTimeSec = System.currentTimeMillis() / 1000;
        long valid_time = item.getValid_time();
        long end_time1 = item.getEnd_time();

        // elapsed and total validity span, in seconds
        long timeQChang = currentTimeSec - valid_time;
        // Total length of the validity span; the elapsed part is measured against it.
        long timeZChang = end_time1 - valid_time;

        // This is the percent of the span already elapsed, computed in float and truncated to int
        // when handed to the bar. For example, valid_time 1000, end_time 2000 and a clock of 1250
        // give 250 / 1000 * 100 = 25.0, so progress is 25. Before valid_time the value is negative
        // and after end_time it passes 100; ProgressBar clamps setProgress to its range.
        float percent = (float) timeQChang / (float) timeZChang * 100;


        // The end time is formatted once. The start label formats valid_time, not create_time as
        // the full-bar adapter shows.
        String endTimr = DateUtil.getDateToStrings(end_time1);

        helper.setText(R.id.item_my_diggings_star_time, DateUtil.getDateToStrings(item.getValid_time()))
                .setText(R.id.item_my_diggings_end_time, endTimr);



        // Each mine_id from 1 to 8 sets its own background, progress drawable and end-time color.
        // Id 1 uses cfcc_shop7, and ids 2 to 8 use cfcc_shop0 to cfcc_shop6, with colors color1 to
        // color8 in id order. Ids outside 1 to 8 change none of these.
        switch (item.getMine_id()) {
            case 1:
                helper.getView(R.id.item_my_diggings_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop7));
                progressbar.setProgress((int) percent);
                // Logs the same truncated percent the bar receives.
                LogUtils.d(Constant.LOG_TAG, (int) percent);

                progressbar.setProgressDrawable(ResourcesUtils.getDrawable(context, R.drawable.layer_list_progress_drawable17));
                end_time.setTextColor(ResourcesUtils.getColor(context, R.color.color1));
                break;
            case 2:
                helper.getView(R.id.item_my_diggings_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop0));
                progressbar.setProgress((int) percent);
                LogUtils.d(Constant.LOG_TAG, (int) percent);

                progressbar.setProgressDrawable(ResourcesUtils.getDrawable(context, R.drawable.layer_list_progress_drawable11));
                end_time.setTextColor(ResourcesUtils.getColor(context, R.color.color2));
                break;
            case 3:
                helper.getView(R.id.item_my_diggings_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop1));
                progressbar.setProgress((int) percent);
                LogUtils.d(Constant.LOG_TAG, (int) percent);

                progressbar.setProgressDrawable(ResourcesUtils.getDrawable(context, R.drawable.layer_list_progress_drawable12));
                end_time.setTextColor(ResourcesUtils.getColor(context, R.color.color3));
                break;
            case 4:
                helper.getView(R.id.item_my_diggings_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop2));
                progressbar.setProgress((int) percent);
                LogUtils.d(Constant.LOG_TAG, (int) percent);

                progressbar.setProgressDrawable(ResourcesUtils.getDrawable(context, R.drawable.layer_list_progress_drawable13));
                end_time.setTextColor(ResourcesUtils.getColor(context, R.color.color4));

                break;
            case 5:
                helper.getView(R.id.item_my_diggings_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop3));
                progressbar.setProgress((int) percent);
                LogUtils.d(Constant.LOG_TAG, (int) percent);

                progressbar.setProgressDrawable(ResourcesUtils.getDrawable(context, R.drawable.layer_list_progress_drawable14));
                end_time.setTextColor(ResourcesUtils.getColor(context, R.color.color5));

                break;
            case 6:
                helper.getView(R.id.item_my_diggings_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop4));
                progressbar.setProgress((int) percent);
                LogUtils.d(Constant.LOG_TAG, (int) percent);

                progressbar.setProgressDrawable(ResourcesUtils.getDrawable(context, R.drawable.layer_list_progress_drawable15));
                end_time.setTextColor(ResourcesUtils.getColor(context, R.color.color6));

                break;
            case 7:
                helper.getView(R.id.item_my_diggings_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop5));

                progressbar.setProgress((int) percent);
                LogUtils.d(Constant.LOG_TAG, (int) percent);

                progressbar.setProgressDrawable(ResourcesUtils.getDrawable(context, R.drawable.layer_list_progress_drawable16));
                end_time.setTextColor(ResourcesUtils.getColor(context, R.color.color7));

                break;
            case 8:
                helper.getView(R.id.item_my_diggings_box).setBackground(ResourcesUtils.getDrawable(context, R.mipmap.cfcc_shop6));
                progressbar.setProgress((int) percent);
                LogUtils.d(Constant.LOG_TAG, (int) percent);
                // Id 8 pairs with layer_list_progress_drawable10, while id 1 uses drawable17 and
                // ids 2 to 7 use drawable11 to drawable16.
                progressbar.setProgressDrawable(ResourcesUtils.getDrawable(context, R.drawable.layer_list_progress_drawable10));
                end_time.setTextColor(ResourcesUtils.getColor(context, R.color.color8));
                break;
        }
    }
}
