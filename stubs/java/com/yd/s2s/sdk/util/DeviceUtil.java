// Plain stand-in for the YD S2S ad SDK's device helper (an ad SDK; it serves no ad).
package com.yd.s2s.sdk.util;

import android.content.Context;

public class DeviceUtil {

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
