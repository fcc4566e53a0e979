// Plain stand-in for the YD ad SDK's layout helper (an ad SDK; it serves no ad): shows the first
// ad's image, loads images with Glide and turns a click into a click report and a jump.
package com.yd.common.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yd.common.listener.OnYqAdListener;
import com.yd.common.pojo.AdInfoPoJo;

import java.lang.ref.WeakReference;
import java.util.List;

public class CommLayoutHelper {
    private WeakReference<Context> contextRef;
    private String key;
    private AdInfoPoJo adInfo;

    public void viewManager(WeakReference<Context> contextRef, String key, List<AdInfoPoJo> adInfos, int adType, int width, int height, final OnYqAdListener listener) {
        this.contextRef = contextRef;
        this.key = key;
        this.adInfo = adInfos.get(0);
        Context context = contextRef.get();
        if (context == null) return;
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loadBitmap(imageView, adInfo.img_url);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnClick(listener);
            }
        });
        CommReportHelper.getInstance().reportDisplay(adInfo);
        if (listener != null) {
            listener.onAdViewReceived(imageView);
        }
    }

    public void loadBitmap(ImageView imageView, String url) {
        if (imageView == null) return;
        Glide.with(imageView).load(url).into(imageView);
    }

    public void doOnClick(OnYqAdListener listener) {
        if (adInfo == null) return;
        if (listener != null) {
            listener.onAdClick(adInfo.click_url);
        }
        CommReportHelper.getInstance().reportClick(adInfo);
        CommJumpHelper.getInstance().jump(contextRef == null ? null : contextRef.get(), adInfo, key);
    }
}
