/*
 * Holds the common request values with num, password, name and smsCode for one request. Every
 * field is a String set once by the constructor.
 */
package com.cn.taldero.app.http.data;

public class WithdrawalToCardHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private String num;
    private String password;
    private String name;
    private String smsCode;

    /**
     * The parameter order is num, password, name, smsCode, which differs from
     * AddWalletAddressHttps, where name precedes password.
     */
    public WithdrawalToCardHttps(String timestamp, String token, String deviceId,
                                 String deviceType, String num,
                                 String password,
                                 String name,
                                 String smsCode) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.num = num;
        this.password = password;
        this.name = name;
        this.smsCode = smsCode;
    }
}
