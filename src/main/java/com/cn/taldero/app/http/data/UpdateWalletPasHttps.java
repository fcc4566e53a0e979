/*
 * Carries the common request values with an int id, a password and an smsCode for one request, all
 * set once by the constructor.
 */
package com.cn.taldero.app.http.data;

public class UpdateWalletPasHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    /**
     * id is a primitive int, so it is never null, and zero or negative values are stored
     * unchanged.
     */
    private int id;
    private String password;
    private String smsCode;

    public UpdateWalletPasHttps(String timestamp, String token, String deviceId,
                                String deviceType, int id,
                                String password,
                                String smsCode) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.id = id;
        this.password = password;
        this.smsCode = smsCode;
    }
}
