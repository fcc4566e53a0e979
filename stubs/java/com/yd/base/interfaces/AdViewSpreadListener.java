// Plain stand-in for the YD ad SDK's splash ad listener (an ad SDK; it serves no ad).
package com.yd.base.interfaces;

import com.yd.config.exception.YdError;

public interface AdViewSpreadListener {
    void onAdClick(String clickUrl);

    void onAdClose();

    void onAdDisplay();

    void onAdFailed(YdError error);
}
