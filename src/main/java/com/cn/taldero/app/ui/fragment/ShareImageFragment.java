/*
 * Shows a single share picture, which Glide loads from the address given to the constructor into
 * the bound image view.
 */
package com.cn.taldero.app.ui.fragment;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseFragment;

/**
 * 邀请分享：一张分享图
 */
public class ShareImageFragment extends BaseFragment {

    @BindView(R.id.share_img)
    ImageView shareImg;

    private String url;

    /**
     * The address is only stored here; initData loads it.
     */
    public ShareImageFragment(String url) {
        this.url = url;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_share_image;
    }

    @Override
    protected void initData() {
        // The same error image stands in while the picture loads and stays if the load fails.
        Glide.with(this)
                .load(url)
                .placeholder(R.mipmap.ic_img_error)
                .error(R.mipmap.ic_img_error)
                .into(shareImg);
    }
}
