/*
 * Requests a splash ad through a YDSDK builder when it is constructed, and relays each listener
 * callback to the caller's listener when one is given. A received ad view is first wrapped in a
 * RelativeLayout that overlays a corner image fetched over HTTP. The wrapped view is then passed
 * to the listener and placed into the container, replacing whatever the container held. No state
 * is kept between calls, and each constructor call starts its own request.
 */
package com.yd.s2s.sdk.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yd.common.listener.OnYqAdListener;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.common.rest.AdHttpUtils;
import com.yd.config.exception.YdError;
import com.yd.config.http.HttpCallbackBytesListener;
import com.yd.s2s.sdk.helper.YDSDK;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

/**
 * 开屏广告
 */
public class SplashAd {

    /**
     * All work happens in the constructor. The instance keeps no fields, so holding a reference to
     * it gives no later control over the request.
     */
    public SplashAd(final Context context, String key, String uuid, final ViewGroup container, final OnYqAdListener listener) {

        new YDSDK.Builder(context)
                .setKey(key)
                .setUuid(uuid)
                .setWidth(0)
                .setHeight(0)
                .setOnAdListener(new OnYqAdListener() {
                    @Override
                    public void onAdClick(String clickUrl) {
                        if (listener != null) {
                            listener.onAdClick(clickUrl);
                        }
                    }

                    @Override
                    public void onAdFailed(YdError ydError) {
                        if (listener != null) {
                            listener.onAdFailed(ydError);
                        }
                    }

                    @Override
                    public void onAdViewReceived(View view) {
                        // The wrapper replaces the local reference, so the listener and the
                        // container both get the RelativeLayout rather than the SDK's own view.
                        view = wrapWithCornerImage(context, view);
                        if (listener != null) {
                            listener.onAdViewReceived(view);
                        }
                        if (container != null) {
                            // Old children are removed first, so a repeated delivery leaves one ad
                            // in the container instead of stacking them.
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }

                    @Override
                    public void onNativeAdReceived(List<AdInfoPoJo> list) {
                        if (listener != null) {
                            listener.onNativeAdReceived(list);
                        }
                    }
                })
                .build()

                .requestAd(7);
    }

    /**
     * 右下角添加图标
     */
    private View wrapWithCornerImage(final Context context, View sourceView) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.addView(sourceView);

        final ImageView cornerImage = new ImageView(context);
        RelativeLayout.LayoutParams cornerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both rules pin the icon to the bottom-right corner. It is added after the source view,
        // so it draws on top of it.
        cornerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cornerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cornerImage.setLayoutParams(cornerLayoutParams);

        String url = "http://static.cdn.example/ad.png";
        // The download is asynchronous, so the wrapper is returned at once with an empty icon, and
        // the bitmap appears only when onSuccess runs. On error the icon stays empty.
        AdHttpUtils.getInstance().doGet(url, new HttpCallbackBytesListener() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onSuccess(byte[] bytes) {
                InputStream inputStream = new ByteArrayInputStream(bytes);
                // decodeStream returns null for bytes it cannot decode, which leaves the icon
                // blank.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                cornerImage.setImageBitmap(bitmap);
            }
        });

        relativeLayout.addView(cornerImage);
        return relativeLayout;
    }

}
