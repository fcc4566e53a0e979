// Plain stand-in for the AMap location SDK's listener (a device SDK).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
