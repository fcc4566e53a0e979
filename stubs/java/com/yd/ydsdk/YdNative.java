// Plain stand-in for the YD ad SDK's native ad request (an ad SDK): every request ends with
// onAdFailed("no ad"), posted to the main thread.
package com.yd.ydsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yd.base.interfaces.AdViewNativeListener;
import com.yd.config.exception.YdError;

public class YdNative {
    private final AdViewNativeListener listener;

    private YdNative(AdViewNativeListener listener) {
        this.listener = listener;
    }

    public void requestNative() {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(new YdError("no ad"));
            }
        });
    }

    public static class Builder {
        private AdViewNativeListener listener;

        public Builder(Context context) {
        }

        public Builder setKey(String key) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setNativeListener(AdViewNativeListener listener) {
            this.listener = listener;
            return this;
        }

        public YdNative build() {
            return new YdNative(listener);
        }
    }
}
