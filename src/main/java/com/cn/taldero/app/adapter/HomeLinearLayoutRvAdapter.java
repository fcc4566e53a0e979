/*
 * Binds home feed rows of two kinds for a RecyclerView: type 1 article rows, whose image count
 * picks between a single-image container and a multi-image strip, and type 2 ad rows driven by a
 * YdNativePojo held in the item's list. BaseMultiItemQuickAdapter calls convert for each bind with
 * a possibly recycled holder, so every article branch resets the visibility of both image
 * containers. Images load through Glide with the Context passed to the constructor, and that same
 * Context starts HomeWebActivity with the tapped article's id.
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.taldero.app.R;
import com.cn.taldero.app.bean.HomeAdDataBean;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.HomeWebActivity;
import com.cn.taldero.app.util.GetImgSrcUtil;
import com.yd.common.pojo.YdNativePojo;

import java.util.ArrayList;
import java.util.List;

public class HomeLinearLayoutRvAdapter extends BaseMultiItemQuickAdapter<HomeAdDataBean, BaseViewHolder> {
    /**
     * Kept for Glide requests and for starting activities from row clicks; the adapter holds it as
     * long as the adapter itself lives.
     */
    private Context context;

    public HomeLinearLayoutRvAdapter(List<HomeAdDataBean> data, Context context) {
        super(data);
        this.context = context;
        // Each item's type value selects a layout: 1 inflates item_home_rv2 for articles and 2
        // inflates item_list_ad for ads, while convert binds nothing for any other value.
        addItemType(1, R.layout.item_home_rv2);
        addItemType(2, R.layout.item_list_ad);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAdDataBean item) {
        // The holder's view type is the type registered in the constructor, so these cases must
        // match the values passed to addItemType.
        switch (helper.getItemViewType()) {
            case 1:
                // Both title views are filled on every bind, before the image count decides which
                // container is shown.
                helper.setText(R.id.item2_home_content1, item.getTitle())
                        .setText(R.id.item2_home_content2, item.getTitle());

                // The returned entries are used as image URLs, and the list's size picks the
                // branch: 0 shows text only, 1 the single image, and 2 or more the strip.
                List<String> imgSrc = GetImgSrcUtil.getImgSrc(item.getContent());
                if (imgSrc.size() != 0) {
                    if (imgSrc.size() == 1) {
                        // A recycled holder may still show the other container from an earlier
                        // item, so both are set in every branch.
                        RelativeLayout re1 = helper.getView(R.id.item_relative1);
                        RelativeLayout re2 = helper.getView(R.id.item_relative2);
                        re1.setVisibility(View.VISIBLE);
                        re2.setVisibility(View.GONE);
                        // The no-image branch sets this view to GONE, so a recycled row must turn
                        // it back on before loading into it.
                        helper.getView(R.id.item2_home_img1).setVisibility(View.VISIBLE);

                        RoundedCorners roundedCorners = new RoundedCorners(16);
                        // Corners get a 16-pixel radius, and with the disk strategy NONE and the
                        // memory cache skipped, each bind fetches the image again instead of
                        // reusing a cached copy.
                        RequestOptions options = new RequestOptions()
                                .transforms(roundedCorners)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true);
                        // The error image also serves as placeholder, so a slow load and a failed
                        // one look the same, and dontAnimate drops Glide's transition.
                        Glide.with(context).load(imgSrc.get(0))
                                .dontAnimate()
                                .placeholder(R.mipmap.ic_img_error)
                                .error(R.mipmap.ic_img_error)
                                .apply(options)
                                .into((ImageView) helper.getView(R.id.item2_home_img1));

                    } else if (imgSrc.size() > 1) {
                        // Example: with three URLs, entries 0, 1 and 2 fill img2, img3 and img4,
                        // and a fourth or later URL is never displayed.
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
                                        .dontAnimate()
                                        .placeholder(R.mipmap.ic_img_error)
                                        .error(R.mipmap.ic_img_error)
                                        .apply(options)
                                        .into((ImageView) helper.getView(R.id.item2_home_img2));

                                Glide.with(context).load(imgSrc.get(1))
                                        .dontAnimate()
                                        .placeholder(R.mipmap.ic_img_error)
                                        .error(R.mipmap.ic_img_error)
                                        .apply(options)
                                        .into((ImageView) helper.getView(R.id.item2_home_img3));

                                Glide.with(context).load(imgSrc.get(2))
                                        .dontAnimate()
                                        .placeholder(R.mipmap.ic_img_error)
                                        .error(R.mipmap.ic_img_error)
                                        .apply(options)
                                        .into((ImageView) helper.getView(R.id.item2_home_img4));
                            } else if (imgSrc.size() < 3) {
                                Glide.with(context).load(imgSrc.get(0))
                                        .dontAnimate()
                                        .placeholder(R.mipmap.ic_img_error)
                                        .error(R.mipmap.ic_img_error)
                                        .apply(options)
                                        .into((ImageView) helper.getView(R.id.item2_home_img2));

                                Glide.with(context).load(imgSrc.get(1))
                                        .dontAnimate()
                                        .placeholder(R.mipmap.ic_img_error)
                                        .error(R.mipmap.ic_img_error)
                                        .apply(options)
                                        .into((ImageView) helper.getView(R.id.item2_home_img3));
                            }
                        }
                    }
                } else {
                    // With no image, the single container stays visible for its title and its
                    // image view is removed from layout so it takes no space.
                    RelativeLayout re1 = helper.getView(R.id.item_relative1);
                    RelativeLayout re2 = helper.getView(R.id.item_relative2);
                    re1.setVisibility(View.VISIBLE);
                    re2.setVisibility(View.GONE);

                    ImageView imageView = helper.getView(R.id.item2_home_img1);
                    imageView.setVisibility(View.GONE);
                }

                // The listener is replaced on every bind so a recycled row opens the item it shows
                // now, not the one it was first bound to.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, HomeWebActivity.class);
                        // Only the item's id travels in the intent, under the INTENT_HOME_WEB key.
                        intent.putExtra(Constant.INTENT_HOME_WEB, item.getId());
                        context.startActivity(intent);
                    }
                });
                break;
            case 2:
                // A type 2 row expects the ad object as the first element of the item's list. An
                // empty list throws, and any other element type throws a ClassCastException.
                YdNativePojo pojo = item.getList().get(0);
                // The calls run in this order: bind the container, bind the click views, render,
                // and only then copy the pojo's title, description, button text and image URLs
                // into the row.
                pojo.bindViewGroup(helper.getView(R.id.rl_container));

                List<View> clickViews = new ArrayList<>();
                // Only the action button is handed to bindClickViews; no other view in the row is
                // registered.
                View clickView = helper.getView(R.id.btn_text);
                clickViews.add(clickView);
                pojo.bindClickViews(clickViews);

                pojo.render();

                helper.setText(R.id.text_name, pojo.title)
                        .setText(R.id.text_desc, pojo.desc)
                        .setText(R.id.btn_text, pojo.btnText);
                // These two loads use Glide's defaults, unlike the article images, so they have no
                // placeholder, error image, corner transform or cache override.
                Glide.with(context).load(pojo.iconUrl)
                        .into((ImageView) helper.getView(R.id.img_logo));
                Glide.with(context).load(pojo.imgUrl)
                        .into((ImageView) helper.getView(R.id.img_poster));
                break;
            default:
                break;
        }
    }
}
