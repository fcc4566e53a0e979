/*
 * Packs the common timestamp, token, deviceId and deviceType values with an int type for one
 * request.
 */
package com.cn.taldero.app.http.data;

public class AlipayHttps {
    private String orderNo;
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    /**
     * type is a plain int, and the constructor applies no range check, so any value is stored as
     * given.
     */
    private int    type;

    public AlipayHttps(String timestamp, String token, String deviceId,
                       String deviceType, int type) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.type = type;
    }
}
