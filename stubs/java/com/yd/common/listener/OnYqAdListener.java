// Plain stand-in for the YD ad SDK's ad listener (an ad SDK; it serves no ad).
package com.yd.common.listener;

import android.view.View;

import com.yd.common.pojo.AdInfoPoJo;
import com.yd.config.exception.YdError;

import java.util.List;

public interface OnYqAdListener {
    void onNativeAdReceived(List<AdInfoPoJo> adInfoPoJos);

    void onAdClick(String clickUrl);

    void onAdViewReceived(View adView);

    void onAdFailed(YdError error);
}
