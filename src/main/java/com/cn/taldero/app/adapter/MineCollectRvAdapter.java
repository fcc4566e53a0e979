/*
 * Binds the user's collected articles into item_mine_collect rows with the same image rules as the
 * home article rows: no image shows text only, one image fills a single view, and two or more fill
 * a strip of up to three. Each branch resets both containers' visibility because holders are
 * recycled. Tapping a row starts HomeWebActivity with the entry's article id.
 */
package com.cn.taldero.app.adapter;

import android.annotation.SuppressLint;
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
import com.cn.taldero.app.bean.CollectionListDataBean;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.HomeWebActivity;
import com.cn.taldero.app.util.GetImgSrcUtil;

import java.util.List;

public class MineCollectRvAdapter extends BaseQuickAdapter<CollectionListDataBean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Used for Glide requests and for starting HomeWebActivity on a tap.
     */
    private Context context;

    public MineCollectRvAdapter(List<CollectionListDataBean.DataBeanX.DataBean> data, Context context) {
        super(R.layout.item_mine_collect, data);
        this.context = context;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, CollectionListDataBean.DataBeanX.DataBean item) {
        // Both title views are set before the image count chooses which container is visible.
        helper.setText(R.id.item2_home_content1, item.getTitle())
                .setText(R.id.item2_home_content2, item.getTitle());

        // Entries are treated as image URLs, and a size of 0, 1, or more selects the branch below.
        List<String> imgSrc = GetImgSrcUtil.getImgSrc(item.getContent());
        if (imgSrc.size() != 0) {
            if (imgSrc.size() == 1) {
                // A recycled holder may still show the other container, so both visibilities are
                // set here.
                RelativeLayout re1 = helper.getView(R.id.item_relative1);
                RelativeLayout re2 = helper.getView(R.id.item_relative2);
                re1.setVisibility(View.VISIBLE);
                re2.setVisibility(View.GONE);
                // This undoes the GONE that the no-image branch may have left on this recycled
                // view.
                helper.getView(R.id.item2_home_img1).setVisibility(View.VISIBLE);

                RoundedCorners roundedCorners = new RoundedCorners(16);
                // Corners get a 16-pixel radius, and with disk and memory caching off, each bind
                // fetches the image again.
                RequestOptions options = new RequestOptions()
                        .transforms(roundedCorners)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true);
                // The error image doubles as placeholder, so a pending load and a failed one show
                // the same picture.
                Glide.with(context).load(imgSrc.get(0))
                        .placeholder(R.mipmap.ic_img_error)
                        .error(R.mipmap.ic_img_error)
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.item2_home_img1));

            } else if (imgSrc.size() > 1) {
                // Example: two URLs load entries 0 and 1 into img2 and img3 and leave img4
                // invisible but still holding its space, while with five URLs entries 3 and 4 are
                // not shown.
                RelativeLayout re1 = helper.getView(R.id.item_relative1);
                RelativeLayout re2 = helper.getView(R.id.item_relative2);
                re1.setVisibility(View.GONE);
                re2.setVisibility(View.VISIBLE);
                // img4 shows only with three or more URLs; with two it stays an empty slot.
                helper.getView(R.id.item2_home_img4).setVisibility(imgSrc.size() >= 3 ? View.VISIBLE : View.INVISIBLE);

                RoundedCorners roundedCorners = new RoundedCorners(16);
                RequestOptions options = new RequestOptions()
                        .transforms(roundedCorners)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true);

                for (int i = 0; i < imgSrc.size(); i++) {
                    if (imgSrc.size() >= 3) {
                        Glide.with(context).load(imgSrc.get(0))
                                .placeholder(R.mipmap.ic_img_error)
                                .error(R.mipmap.ic_img_error)
                                .apply(options)
                                .into((ImageView) helper.getView(R.id.item2_home_img2));

                        Glide.with(context).load(imgSrc.get(1))
                                .placeholder(R.mipmap.ic_img_error)
                                .error(R.mipmap.ic_img_error)
                                .apply(options)
                                .into((ImageView) helper.getView(R.id.item2_home_img3));

                        Glide.with(context).load(imgSrc.get(2))
                                .placeholder(R.mipmap.ic_img_error)
                                .error(R.mipmap.ic_img_error)
                                .apply(options)
                                .into((ImageView) helper.getView(R.id.item2_home_img4));
                    } else if (imgSrc.size() < 3) {
                        Glide.with(context).load(imgSrc.get(0))
                                .placeholder(R.mipmap.ic_img_error)
                                .error(R.mipmap.ic_img_error)
                                .apply(options)
                                .into((ImageView) helper.getView(R.id.item2_home_img2));

                        Glide.with(context).load(imgSrc.get(1))
                                .placeholder(R.mipmap.ic_img_error)
                                .error(R.mipmap.ic_img_error)
                                .apply(options)
                                .into((ImageView) helper.getView(R.id.item2_home_img3));
                    }
                }
            }
        } else {
            // With no image, the single container stays for the title and its image view is
            // removed from layout.
            RelativeLayout re1 = helper.getView(R.id.item_relative1);
            RelativeLayout re2 = helper.getView(R.id.item_relative2);
            re1.setVisibility(View.VISIBLE);
            re2.setVisibility(View.GONE);

            ImageView imageView = helper.getView(R.id.item2_home_img1);
            imageView.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind so a recycled row opens the entry it currently
        // shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeWebActivity.class);
                // getArticle_id is sent rather than getId, under the same key the home lists use
                // for their ids.
                intent.putExtra(Constant.INTENT_HOME_WEB, item.getArticle_id());
                context.startActivity(intent);
            }
        });
    }
}
