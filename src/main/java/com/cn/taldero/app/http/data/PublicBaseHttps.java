/*
 * Holds only the four values that also open each sibling request class: timestamp, token, deviceId
 * and deviceType, each fixed at construction.
 */
package com.cn.taldero.app.http.data;

public class PublicBaseHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;

    public PublicBaseHttps(String timestamp, String token, String deviceId,
                           String deviceType
                           ) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
    }
}
