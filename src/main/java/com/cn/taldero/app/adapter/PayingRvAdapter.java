/*
 * Binds paid task offers into item_paying_rv rows. Each row shows the name, intro and play-money
 * text, plus a header image loaded by Glide with rounded corners. A click opens WebActivity on the
 * item's own click link. The URL comes straight from the bean with no base prefix, unlike the
 * notice list.
 */
package com.cn.taldero.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;
import com.cn.taldero.app.bean.PayingDataBean;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.WebActivity;

import java.util.List;

/**
 * 付费
 */
public class PayingRvAdapter extends BaseQuickAdapter<PayingDataBean.ItemsBean, BaseViewHolder> {

    /**
     * Shared by Glide and the click handler; Glide.with ties the image load to this context's
     * lifecycle when it is an Activity.
     */
    private final Context context;

    public PayingRvAdapter(Context context, List<PayingDataBean.ItemsBean> list) {
        super(R.layout.item_paying_rv, list);

        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, PayingDataBean.ItemsBean item) {

        helper.setText(R.id.item_paying_name, item.getAdname())
                .setText(R.id.item_paying_content, item.getIntro())
                .setText(R.id.item_paying_eggsmsg, item.getPlaymoney());

        // RoundedCorners takes its radius in pixels, so 5 is not scaled by screen density; a new
        // options object is built on every bind.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(5));

        Glide.with(context)
                .load(item.getImg())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.item_paying_header));


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent webIntent = new Intent(context, WebActivity.class);
                // The bean's click link is passed on unchanged as the page to load.
                webIntent.putExtra(Constant.INTENT_WEB, item.getClicklink());
                webIntent.putExtra(Constant.INTENT_WEB_TITLE, "任务");
                context.startActivity(webIntent);
            }
        });

    }
}
