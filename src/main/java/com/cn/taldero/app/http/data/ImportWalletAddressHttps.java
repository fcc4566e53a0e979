/*
 * Holds the common timestamp, token, deviceId and deviceType values with cartKeyWord, cartName and
 * cartKey for one request.
 */
package com.cn.taldero.app.http.data;

public class ImportWalletAddressHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private String cartKeyWord;
    private String cartName;
    private String cartKey;

    /**
     * cartKeyWord, cartName and cartKey are all Strings taken in that order. Passing them in
     * another order still compiles, so call sites must match it.
     */
    public ImportWalletAddressHttps(String timestamp, String token, String deviceId,
                                    String deviceType, String cartKeyWord,
                                    String cartName,
                                    String cartKey
    ) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.cartKeyWord = cartKeyWord;
        this.cartName = cartName;
        this.cartKey = cartKey;
    }
}
