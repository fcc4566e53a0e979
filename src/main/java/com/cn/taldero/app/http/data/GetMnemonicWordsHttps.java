/*
 * Carries the common request values plus an int count for one request. The constructor stores
 * count unchecked, so zero or negative values pass through.
 */
package com.cn.taldero.app.http.data;

public class GetMnemonicWordsHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private int count;

    public GetMnemonicWordsHttps(String timestamp, String token, String deviceId,
                                  String deviceType, int count
                                 ) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.count = count;
    }
}
