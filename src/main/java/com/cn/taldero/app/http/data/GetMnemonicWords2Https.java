/*
 * Bundles the common timestamp, token, deviceId and deviceType values with a name, password and
 * smsCode for one request, fixed at construction.
 */
package com.cn.taldero.app.http.data;

public class GetMnemonicWords2Https {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private String name;
    private String password;
    private String smsCode;

    /**
     * GetMnemonicWordsHttps takes an int count, while this form takes three more Strings, so the
     * type system does not check their order.
     */
    public GetMnemonicWords2Https(String timestamp, String token, String deviceId,
                                  String deviceType, String name,
                                  String password,
                                  String smsCode) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.name = name;
        this.password = password;
        this.smsCode = smsCode;
    }
}
