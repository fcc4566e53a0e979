// Plain stand-in for the YD ad SDK's log helper (an ad SDK; it serves no ad).
package com.yd.config.utils;

import android.util.Log;

public class LogcatUtil {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
