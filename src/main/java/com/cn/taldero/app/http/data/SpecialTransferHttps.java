/*
 * Holds the common request values with targetPhone, password and price for one request. price is
 * kept as a String, not a number.
 */
package com.cn.taldero.app.http.data;

public class SpecialTransferHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private String targetPhone;
    private String password;
    /**
     * Because price is text, this class does no parsing or rounding, and whatever string the
     * caller builds is what is stored.
     */
    private String price;


    public SpecialTransferHttps(String timestamp, String token, String deviceId,
                                String deviceType, String targetPhone,
                                String password, String price
                                ) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.targetPhone = targetPhone;
        this.password = password;
        this.price = price;
    }
}
