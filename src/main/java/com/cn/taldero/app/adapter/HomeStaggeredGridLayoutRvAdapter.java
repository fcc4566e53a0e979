/*
 * Binds one article card per item for a staggered grid: the first image URL found in the item's
 * content goes into item1_home_img, the title goes into item1_home_content, and a tap opens
 * HomeWebActivity with the item's id. The caller passes the row layout through the constructor.
 */
package com.cn.taldero.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;
import com.cn.taldero.app.bean.HomeListDataBean;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.HomeWebActivity;
import com.cn.taldero.app.util.GetImgSrcUtil;

import java.util.List;

public class HomeStaggeredGridLayoutRvAdapter extends BaseQuickAdapter<HomeListDataBean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Used for Glide requests and to start HomeWebActivity when a card is tapped.
     */
    private Context context;

    public HomeStaggeredGridLayoutRvAdapter(int layoutResId, List<HomeListDataBean.DataBeanX.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, HomeListDataBean.DataBeanX.DataBean item) {
        List<String> imgSrc = GetImgSrcUtil.getImgSrc(item.getContent());
        RoundedCorners roundedCorners = new RoundedCorners(16);
        // Options are built on each bind: 16-pixel rounded corners, with both disk and memory
        // caching off, so each bind reloads the image.
        RequestOptions options = new RequestOptions()
                .transforms(roundedCorners)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        // Only the first URL is used. Content without an image loads null, which shows the error
        // image.
        Glide.with(context).load(imgSrc.isEmpty() ? null : imgSrc.get(0))
                .placeholder(R.mipmap.ic_img_error)
                .error(R.mipmap.ic_img_error)
                .apply(options)
                .into((ImageView) helper.getView(R.id.item1_home_img));

        helper.setText(R.id.item1_home_content, item.getTitle());

        // The listener is set on every bind so a recycled card opens the item it now displays.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeWebActivity.class);
                intent.putExtra(Constant.INTENT_HOME_WEB, item.getId());
                context.startActivity(intent);
            }
        });
    }
}
