// Plain stand-in for the YD ad SDK's template ad listener (an ad SDK; it serves no ad).
package com.yd.base.interfaces;

import android.view.View;

import com.yd.config.exception.YdError;

import java.util.List;

public interface AdViewTemplateListener {
    void onAdClick(int position, String clickUrl);

    void onReceived(List<View> adViews);

    void onAdFailed(YdError error);
}
