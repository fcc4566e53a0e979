// Plain stand-in for the YD S2S ad SDK's request (an ad SDK): it makes no network call; every
// request ends with onAdFailed("no ad"), posted to the main thread.
package com.yd.s2s.sdk.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yd.common.listener.OnYqAdListener;
import com.yd.config.exception.YdError;

public class YDSDK {
    private final OnYqAdListener listener;

    private YDSDK(OnYqAdListener listener) {
        this.listener = listener;
    }

    public void requestAd(int adType) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(new YdError("no ad"));
            }
        });
    }

    public static class Builder {
        private OnYqAdListener listener;

        public Builder(Context context) {
        }

        public Builder setKey(String key) {
            return this;
        }

        public Builder setUuid(String uuid) {
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder setOnAdListener(OnYqAdListener listener) {
            this.listener = listener;
            return this;
        }

        public YDSDK build() {
            return new YDSDK(listener);
        }
    }
}
