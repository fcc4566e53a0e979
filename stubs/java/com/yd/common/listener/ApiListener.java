// Plain stand-in for the YD ad SDK's configuration listener (an ad SDK; it serves no ad).
package com.yd.common.listener;

import com.yd.common.pojo.AdRation;

public interface ApiListener {
    void onSuccess(AdRation response);

    void onFailed(String error);
}
