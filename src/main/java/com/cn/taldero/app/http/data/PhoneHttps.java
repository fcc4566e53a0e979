/*
 * Packs the common timestamp, token, deviceId and deviceType values with an int field named array,
 * which holds a single number rather than an array.
 */
package com.cn.taldero.app.http.data;

public class PhoneHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private int array;

    public PhoneHttps(String timestamp, String token, String deviceId,
                      String deviceType, int array) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.array = array;
    }
}
