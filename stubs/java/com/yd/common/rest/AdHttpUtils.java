// Plain stand-in for the YD ad SDK's HTTP helper (an ad SDK): it makes no network call; every
// download ends with onError, posted to the main thread.
package com.yd.common.rest;

import android.os.Handler;
import android.os.Looper;

import com.yd.config.http.HttpCallbackBytesListener;

import java.io.IOException;

public class AdHttpUtils {
    private static final AdHttpUtils INSTANCE = new AdHttpUtils();

    public static AdHttpUtils getInstance() {
        return INSTANCE;
    }

    public void doGet(final String url, final HttpCallbackBytesListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new IOException("no network: " + url));
            }
        });
    }
}
