/*
 * Packs the common timestamp, token, deviceId and deviceType values with an int categoryId for one
 * request. The constructor sets every field once.
 */
package com.cn.taldero.app.http.data;

public class HomeBannerHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private int categoryId;

    public HomeBannerHttps(String timestamp, String token, String deviceId,
                           String deviceType, int categoryId
                           ) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.categoryId = categoryId;
    }
}
