// Plain stand-in for the YD ad SDK's device helper (an ad SDK; it serves no ad).
package com.yd.config.utils;

import android.content.res.Resources;

import java.util.Locale;

public class DeviceUtil {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Language and country, e.g. "zh-CN".
     */
    public static String getSysLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
