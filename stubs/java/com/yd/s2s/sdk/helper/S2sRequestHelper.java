// Plain stand-in for the YD S2S ad SDK's request state (an ad SDK; it serves no ad, so no layout
// helper is ever set).
package com.yd.s2s.sdk.helper;

import com.yd.common.helper.CommLayoutHelper;

public class S2sRequestHelper {
    private static final S2sRequestHelper INSTANCE = new S2sRequestHelper();

    public CommLayoutHelper commLayoutHelper;

    public static S2sRequestHelper getInstance() {
        return INSTANCE;
    }
}
