/*
 * Holds the common timestamp, token, deviceId and deviceType values plus a name, password and
 * cartKeyWord. The fields are private and have no accessors, so the constructor fixes the object's
 * state.
 */
package com.cn.taldero.app.http.data;

public class AddWalletAddressHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private String name;
    private String password;
    private String cartKeyWord;

    /**
     * All seven parameters are Strings, so an argument passed in the wrong slot still compiles.
     */
    public AddWalletAddressHttps(String timestamp, String token, String deviceId,
                                 String deviceType, String name,
                                 String password,
                                 String cartKeyWord) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.name = name;
        this.password = password;
        this.cartKeyWord = cartKeyWord;
    }
}
