// Plain stand-in for the AMap location SDK's client (a device SDK): reports the device's last known
// location from Android's LocationManager, with the address from android.location.Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Each startLocation queues one locate() run on the main thread, and the Geocoder lookup runs
 * there too. The AMap client keeps producing fresh fixes from its own positioning until it is
 * stopped, unless it is set to locate once; this client never asks for a new fix and reports at
 * most once per start. stopLocation only drops a run that has not started yet.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            AMapLocation result = locate();
            if (listener != null) {
                listener.onLocationChanged(result);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Reports one fix, posted to the main thread, so a listener set right after this call gets it.
     */
    public void startLocation() {
        mainHandler.removeCallbacks(locateTask);
        mainHandler.post(locateTask);
    }

    public void stopLocation() {
        mainHandler.removeCallbacks(locateTask);
    }

    public void onDestroy() {
        mainHandler.removeCallbacks(locateTask);
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation result = new AMapLocation();
        Location last = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                // The newest fix of any provider wins.
                for (String provider : manager.getAllProviders()) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (last == null || location.getTime() > last.getTime())) {
                        last = location;
                    }
                }
            }
        } catch (SecurityException e) {
            result.errorCode = AMapLocation.ERROR_CODE_NO_PERMISSION;
            result.errorInfo = "没有定位权限";
            return result;
        }
        if (last == null) {
            result.errorCode = AMapLocation.ERROR_CODE_NO_LOCATION;
            result.errorInfo = "没有可用的定位信息";
            return result;
        }
        result.latitude = last.getLatitude();
        result.longitude = last.getLongitude();
        if (option.isNeedAddress() && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(result.latitude, result.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result.country = orEmpty(address.getCountryName());
                    result.province = orEmpty(address.getAdminArea());
                    result.city = orEmpty(address.getLocality());
                    result.district = orEmpty(address.getSubLocality());
                    result.street = orEmpty(address.getThoroughfare());
                }
            } catch (Exception e) {
                // No address: the fields stay empty strings.
            }
        }
        return result;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
