// Plain stand-in for the YD ad SDK's native ad listener (an ad SDK; it serves no ad).
package com.yd.base.interfaces;

import com.yd.common.pojo.YdNativePojo;
import com.yd.config.exception.YdError;

import java.util.List;

public interface AdViewNativeListener {
    void onAdDisplay(List<YdNativePojo> ads);

    void onAdFailed(YdError error);

    void onAdClick(int action, String message);
}
