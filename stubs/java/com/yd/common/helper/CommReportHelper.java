// Plain stand-in for the YD ad SDK's report helper (an ad SDK; it serves no ad): it makes no
// network call, so reports go nowhere.
package com.yd.common.helper;

import com.yd.common.pojo.AdInfoPoJo;

public class CommReportHelper {
    private static final CommReportHelper INSTANCE = new CommReportHelper();

    public static CommReportHelper getInstance() {
        return INSTANCE;
    }

    public void reportDisplay(AdInfoPoJo adInfo) {
    }

    public void reportClick(AdInfoPoJo adInfo) {
    }

    public void reportVideoStart(AdInfoPoJo adInfo, int duration) {
    }

    public void reportVideoEnd(AdInfoPoJo adInfo, int duration) {
    }
}
