/*
 * Wraps the common timestamp, token, deviceId and deviceType values with one String value for a
 * request. Nothing changes after construction.
 */
package com.cn.taldero.app.http.data;

public class GetQrCodeHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private String value;

    public GetQrCodeHttps(String timestamp, String token, String deviceId,
                          String deviceType, String value) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.value = value;
    }
}
