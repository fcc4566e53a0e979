// Plain stand-in for the AMap location SDK's result (a device SDK). getErrorCode() is 0 for a fix;
// the address fields are empty strings when no address was found.
package com.amap.api.location;

public class AMapLocation {
    static final int ERROR_CODE_NO_LOCATION = 1;
    static final int ERROR_CODE_NO_PERMISSION = 2;

    int errorCode;
    String errorInfo = "";
    double latitude;
    double longitude;
    String country = "";
    String province = "";
    String city = "";
    String district = "";
    String street = "";

    AMapLocation() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }
}
