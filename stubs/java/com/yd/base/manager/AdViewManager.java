// Plain stand-in for the YD ad SDK's base ad manager (an ad SDK): it makes no network call; every
// advertiser, S2S and template request ends with onAdFailed("no ad"), posted to the main thread.
package com.yd.base.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yd.base.interfaces.AdViewSpreadListener;
import com.yd.base.interfaces.AdViewTemplateListener;
import com.yd.common.helper.CommLayoutHelper;
import com.yd.common.pojo.Ration;
import com.yd.config.exception.YdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdViewManager {
    protected Handler mainHandler;
    protected Runnable mainScreenRunnable;
    protected boolean isResultReturn;
    protected TimeoutListener timeoutListener;
    protected CommLayoutHelper commLayoutHelper;
    protected String key;
    protected String uuid;
    protected WeakReference<Context> contextRef;
    protected long maxTimeoutMs = 5000;

    /**
     * Listeners by key plus suffix ("_spread", "_template").
     */
    private final Map<String, Object> adListeners = new HashMap<>();
    /**
     * Advertisers not tried yet, in order.
     */
    private final List<Ration> rollovers = new ArrayList<>();

    public interface TimeoutListener {
        void requestTimeout();
    }

    public void setAdListener(String key, String suffix, Object listener) {
        adListeners.put(key + suffix, listener);
    }

    /**
     * Queues the advertisers and returns the first; getRollover gives the rest one by one.
     */
    public Ration buildAdvertiserRation(List<Ration> advertiser) {
        rollovers.clear();
        rollovers.addAll(advertiser);
        return getRollover();
    }

    public Ration getRollover() {
        return rollovers.isEmpty() ? null : rollovers.remove(0);
    }

    public void requestAd(Ration ration, String suffix) {
        failLater(adListeners.get(key + suffix));
    }

    public void doS2sMode(String suffix) {
        failLater(adListeners.get(key + suffix));
    }

    public void requestTemplateAd(Ration ration, AdViewTemplateListener listener) {
        failLater(listener);
    }

    public void requestMoreTemplates(AdViewTemplateListener listener) {
        failLater(listener);
    }

    public void destroy() {
        adListeners.clear();
        rollovers.clear();
        commLayoutHelper = null;
        contextRef = null;
    }

    private void failLater(final Object listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener instanceof AdViewSpreadListener) {
                    ((AdViewSpreadListener) listener).onAdFailed(new YdError("no ad"));
                } else if (listener instanceof AdViewTemplateListener) {
                    ((AdViewTemplateListener) listener).onAdFailed(new YdError("no ad"));
                }
            }
        });
    }
}
