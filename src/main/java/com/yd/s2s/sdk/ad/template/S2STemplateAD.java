/*
 * Loads a template-style ad through YDSDK on each loadAd call, using the key, uuid and listener
 * kept from the constructor. The result is built from the SDK's native ad data, not from its
 * ready-made view. That list goes to S2STemplateADManager, which builds views for the chosen
 * template type. The first built view is handed to the listener, or a failure is reported if none
 * was built, while click and failure callbacks are relayed unchanged.
 */
package com.yd.s2s.sdk.ad.template;

import android.content.Context;
import android.view.View;

import com.yd.common.listener.OnYqAdListener;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.config.exception.YdError;
import com.yd.s2s.sdk.helper.YDSDK;

import java.util.List;

public class S2STemplateAD {

    private Context context;
    private String key;
    private String uuid;
    private OnYqAdListener listener;
    private S2STemplateADManager manager;

    /**
     * The manager shares the same context and listener, so clicks on the views it builds reach
     * this listener too.
     */
    public S2STemplateAD(Context context, String key, String uuid, OnYqAdListener listener) {
        this.context = context;
        this.key = key;
        this.uuid = uuid;
        this.listener = listener;
        this.manager = new S2STemplateADManager(context, listener);
    }

    /**
     * 加载并展示模板样式广告
     *
     * @param widthDp  模板样式广告的宽度，单位dp
     * @param heightDp 模板样式广告的高度
     * @param type     模板样式类型
     *                 <br>0 左图右文
     *                 <br>1 上文下图 带跳转按钮
     *                 <br>2 纯图
     */
    public void loadAd(final int widthDp, final int heightDp, final int type) {
        new YDSDK.Builder(context)
                .setKey(key)
                .setUuid(uuid)
                .setWidth(widthDp)
                .setHeight(heightDp)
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

                    // Left empty because views are built from the native data below, so any view
                    // the SDK delivers here is not forwarded.
                    @Override
                    public void onAdViewReceived(View view) {
                    }

                    @Override
                    public void onNativeAdReceived(List<AdInfoPoJo> list) {
                        // With a null listener nothing is built, so no display report is sent
                        // either.
                        if (manager != null && listener != null) {
                            // Only the first ad is rendered, because only the first view is
                            // delivered and each rendered ad is reported as displayed. A null or
                            // empty list is reported as a failure with code 0.
                            List<View> viewList = manager.createTemplateViews(widthDp, type, list != null && list.size() > 1 ? list.subList(0, 1) : list);
                            if (viewList != null && !viewList.isEmpty()) {
                                listener.onAdViewReceived(viewList.get(0));
                            } else {
                                // Code 0 covers both a null or empty ad list and a list whose
                                // entries all yield no view.
                                listener.onAdFailed(new YdError(0, "模板视图渲染失败"));
                            }
                        }
                    }
                })
                .build()

                .requestAd(10);
    }

}
