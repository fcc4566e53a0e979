/*
 * Holds the common request values with oldPassword, newPassword and an int type for one request.
 */
package com.cn.taldero.app.http.data;

public class UpdatePasHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private String oldPassword;
    private String newPassword;
    private int type;


    /**
     * oldPassword precedes newPassword, and both are Strings, so swapping them compiles. type is
     * stored without a range check.
     */
    public UpdatePasHttps(String timestamp, String token, String deviceId,
                          String deviceType, String oldPassword,
                          String newPassword,
                          int type) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.type = type;
    }
}
