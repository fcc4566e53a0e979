/*
 * Packs the common request values with an int mineId and a String pay_pw for one request. All
 * fields are private, and only the constructor sets them.
 */
package com.cn.taldero.app.http.data;

public class CFCCExchangeHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private int mineId;
    private String pay_pw;

    public CFCCExchangeHttps(String timestamp, String token, String deviceId,
                             String deviceType, int mineId,
                             String pay_pw) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.mineId = mineId;
        this.pay_pw = pay_pw;
    }
}
