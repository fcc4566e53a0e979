/*
 * Renders home list articles with a layout chosen by the caller. The image URLs are pulled out of
 * each article's HTML content, and their count decides the layout. With no images, the text block
 * is shown without a picture. With one, the text block shows that picture. With two or more, the
 * second block shows up to three pictures. Tapping a row opens HomeWebActivity with the article
 * id.
 */
package com.cn.taldero.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class HomeLinearLayoutRv2Adapter extends BaseQuickAdapter<HomeListDataBean.DataBeanX.DataBean, BaseViewHolder> {
    private Context context;

    /**
     * The given layout must hold every view id used in convert: both relative blocks, img1 to img4
     * and the two content text views.
     */
    public HomeLinearLayoutRv2Adapter(int layoutResId, List<HomeListDataBean.DataBeanX.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListDataBean.DataBeanX.DataBean item) {
        // Both text views get the title, so each layout variant shows it whichever block is
        // visible.
        helper.setText(R.id.item2_home_content1, item.getTitle()).
                setText(R.id.item2_home_content2, item.getTitle());

        // Every branch below reads the size of this list, so it must not be null.
        List<String> imgSrc = GetImgSrcUtil.getImgSrc(item.getContent());
        if (imgSrc.size() != 0) {
            if (imgSrc.size() == 1) {
                RelativeLayout relative1 = helper.getView(R.id.item_relative1);
                RelativeLayout relative2 = helper.getView(R.id.item_relative2);
                relative1.setVisibility(View.VISIBLE);
                relative2.setVisibility(View.GONE);
                // img1 is made visible again here because the no-image branch hides it, and a
                // recycled row may come from that branch.
                helper.getView(R.id.item2_home_img1).setVisibility(View.VISIBLE);
                // Corners are rounded with a radius of 16 pixels. Disk and memory caching are both
                // turned off, so each bind loads the image again from its URL.
                int radius = 16;
                RoundedCorners mRoundedCorners = new RoundedCorners(radius);
                RequestOptions options = new RequestOptions()
                        .transforms(mRoundedCorners)//设置圆角
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//设置不进行硬盘缓存
                        .skipMemoryCache(true);//设置不进行内存缓存
                Glide.with(context)
                        .load(imgSrc.get(0))
                        .placeholder(R.mipmap.ic_img_error)
                        .error(R.mipmap.ic_img_error)
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.item2_home_img1));
            } else if (imgSrc.size() > 1) {
                // With two or more images, the multi-image block replaces the single-image block.
                RelativeLayout relative1 = helper.getView(R.id.item_relative1);
                RelativeLayout relative2 = helper.getView(R.id.item_relative2);
                relative1.setVisibility(View.GONE);
                relative2.setVisibility(View.VISIBLE);
                // img4 shows only with three or more URLs; with two it stays an empty slot.
                helper.getView(R.id.item2_home_img4).setVisibility(imgSrc.size() >= 3 ? View.VISIBLE : View.INVISIBLE);

                int radius = 16;
                RoundedCorners mRoundedCorners = new RoundedCorners(radius);
                RequestOptions options = new RequestOptions()
                        .transforms(mRoundedCorners)//设置圆角
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//设置不进行硬盘缓存
                        .skipMemoryCache(true);//设置不进行内存缓存
                for (int i = 0; i < imgSrc.size(); i++) {
                    // With three or more URLs, only the first three are shown in img2 to img4.
                    // With exactly two, img2 and img3 are loaded and img4 is hidden above.
                    if (imgSrc.size() >= 3) {
                        Glide.with(context)
                                .load(imgSrc.get(0))
                                .placeholder(R.mipmap.ic_img_error)
                                .error(R.mipmap.ic_img_error)
                                .apply(options)
                                .into((ImageView) helper.getView(R.id.item2_home_img2));
                        Glide.with(context)
                                .load(imgSrc.get(1))
                                .placeholder(R.mipmap.ic_img_error)
                                .error(R.mipmap.ic_img_error)
                                .apply(options)
                                .into((ImageView) helper.getView(R.id.item2_home_img3));
                        Glide.with(context)
                                .load(imgSrc.get(2))
                                .placeholder(R.mipmap.ic_img_error)
                                .error(R.mipmap.ic_img_error)
                                .apply(options)
                                .into((ImageView) helper.getView(R.id.item2_home_img4));

                    } else if (imgSrc.size() < 3) {
                        Glide.with(context)
                                .load(imgSrc.get(0))
                                .placeholder(R.mipmap.ic_img_error)
                                .error(R.mipmap.ic_img_error)
                                .apply(options)
                                .into((ImageView) helper.getView(R.id.item2_home_img2));
                        Glide.with(context)
                                .load(imgSrc.get(1))
                                .placeholder(R.mipmap.ic_img_error)
                                .error(R.mipmap.ic_img_error)
                                .apply(options)
                                .into((ImageView) helper.getView(R.id.item2_home_img3));
                    }
                }
            }
        } else {
            // With no images, the single-image block is kept for the text, but its picture is
            // removed from the layout.
            RelativeLayout relative1 = helper.getView(R.id.item_relative1);
            RelativeLayout relative2 = helper.getView(R.id.item_relative2);
            relative1.setVisibility(View.VISIBLE);
            relative2.setVisibility(View.GONE);
            helper.getView(R.id.item2_home_img1).setVisibility(View.GONE);
        }
        // The listener is set on the whole row and captures this bind's item, so the id sent
        // matches the article now shown.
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
