// Plain stand-in for the Pangle/CSJ ad SDK's ad loader (an ad SDK): every request ends with
// onError(code, "no ad"), posted to the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    private static final int NO_AD = -1;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    TTAdNative() {
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD, "no ad");
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD, "no ad");
            }
        });
    }
}
