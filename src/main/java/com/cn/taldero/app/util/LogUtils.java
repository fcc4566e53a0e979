package com.cn.taldero.app.util;

import android.util.Log;

import com.cn.taldero.app.other.Constant;

/**
 * Thin wrapper over android.util.Log. Messages may be of any type and are logged as text, so a
 * null message logs "null".
 */
public class LogUtils {

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(Constant.LOG_TAG, String.valueOf(msg));
    }
}
