/*
 * Bundles the common request values with num, sourceName, targetName, password and smsCode for one
 * request. num is a String, so this class does no numeric parsing.
 */
package com.cn.taldero.app.http.data;

public class WalletToWalletHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private String num;
    private String sourceName;
    private String targetName;
    private String password;
    private String smsCode;

    /**
     * sourceName comes before targetName, and all five trailing arguments are Strings, so
     * reversing source and target still compiles. Call sites must keep this order.
     */
    public WalletToWalletHttps(String timestamp, String token, String deviceId,
                               String deviceType, String num,
                               String sourceName,
                               String targetName,
                               String password,
                               String smsCode) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.num = num;
        this.sourceName = sourceName;
        this.targetName = targetName;
        this.password = password;
        this.smsCode = smsCode;
    }
}
