/*
 * Carries the common request values with phone, country, captcha and an int remark for one
 * request. Nothing can change after construction.
 */
package com.cn.taldero.app.http.data;

public class SmsSendHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private String phone;
    private String country;
    private String captcha;
    /**
     * remark is an int stored as given, and this class enforces no set of allowed values.
     */
    private int remark;

    public SmsSendHttps(String timestamp, String token, String deviceId,
                        String deviceType, String phone, String country,
                        String captcha, int remark) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.phone = phone;
        this.country = country;
        this.captcha = captcha;
        this.remark = remark;
    }
}
