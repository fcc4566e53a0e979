/*
 * Holds the common timestamp, token, deviceId and deviceType values plus the int walletSubId for
 * one request, fixed at construction.
 */
package com.cn.taldero.app.http.data;

public class CFCCWalletDelHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    /**
     * walletSubId is stored unchecked, so zero or negative ids pass through as given.
     */
    private int walletSubId;

    public CFCCWalletDelHttps(String timestamp, String token, String deviceId,
                              String deviceType, int walletSubId) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.walletSubId = walletSubId;
    }
}
