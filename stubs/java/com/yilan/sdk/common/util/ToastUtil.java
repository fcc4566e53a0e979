// Plain stand-in for a short-video content SDK's toast helper: shows a short Toast.
package com.yilan.sdk.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
