// Plain stand-in for a mini-game SDK's holder of the Pangle/CSJ ad manager (an ad SDK; it serves no
// ad).
package com.lz.aiwan.littlegame.utils;

import com.bytedance.sdk.openadsdk.TTAdManager;

public class TTAdManagerHolder {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager get() {
        return MANAGER;
    }
}
