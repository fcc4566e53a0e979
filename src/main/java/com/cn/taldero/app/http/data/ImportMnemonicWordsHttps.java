/*
 * Bundles the common request values with an int id, a password and an smsCode for one request. The
 * constructor sets this state once.
 */
package com.cn.taldero.app.http.data;

public class ImportMnemonicWordsHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private int id;
    private String password;
    private String smsCode;

    /**
     * UpdateWalletPasHttps has the same fields, but the two are distinct types, so an instance of
     * one cannot be passed where the other is expected.
     */
    public ImportMnemonicWordsHttps(String timestamp, String token, String deviceId,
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
