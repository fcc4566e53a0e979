/*
 * Carries the common timestamp, token, deviceId and deviceType values plus the int getAll for one
 * request. With private fields and no setters, nothing changes after construction.
 */
package com.cn.taldero.app.http.data;

public class AddressHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private int getAll;

    public AddressHttps(String timestamp, String token, String deviceId,
                        String deviceType, int getAll) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.getAll = getAll;
    }
}
