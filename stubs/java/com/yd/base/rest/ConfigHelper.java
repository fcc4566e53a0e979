// Plain stand-in for the YD ad SDK's ad configuration request (an ad SDK): it makes no network
// call; every request ends with onFailed("no ad"), posted to the main thread.
package com.yd.base.rest;

import android.os.Handler;
import android.os.Looper;

import com.yd.common.listener.ApiListener;

public class ConfigHelper {
    private static final ConfigHelper INSTANCE = new ConfigHelper();

    public static ConfigHelper getInstance() {
        return INSTANCE;
    }

    public void requestConfig(String key, int width, int height, int adCount, final ApiListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed("no ad");
            }
        });
    }
}
