// Plain stand-in for the YD ad SDK's click-through helper (an ad SDK; it serves no ad): opens the
// ad's link in a browser.
package com.yd.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.yd.common.pojo.AdInfoPoJo;

public class CommJumpHelper {
    private static final CommJumpHelper INSTANCE = new CommJumpHelper();

    public static CommJumpHelper getInstance() {
        return INSTANCE;
    }

    public void jump(Context context, AdInfoPoJo adInfo, String adPosition) {
        if (context == null || adInfo == null || TextUtils.isEmpty(adInfo.click_url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adInfo.click_url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
