// Plain stand-in for the Pangle/CSJ ad SDK's manager (an ad SDK; it serves no ad).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdManager requestPermissionIfNecessary(Context context) {
        return this;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
