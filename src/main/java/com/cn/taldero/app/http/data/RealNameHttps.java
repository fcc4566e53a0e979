/*
 * Bundles the common request values with name, idNum, cardNo, mobile and pay_pw for one request,
 * fixed once constructed.
 */
package com.cn.taldero.app.http.data;

public class RealNameHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private String name;
    private String idNum;
    private String cardNo;
    private String mobile;
    private String pay_pw;

    /**
     * The five trailing Strings come in the fixed order name, idNum, cardNo, mobile, pay_pw. A
     * transposed pair still compiles, so match this order exactly.
     */
    public RealNameHttps(String timestamp, String token, String deviceId,
                         String deviceType, String name,
                         String idNum, String cardNo,
                         String mobile, String pay_pw
                         ) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.name = name;
        this.idNum = idNum;
        this.cardNo = cardNo;
        this.mobile = mobile;
        this.pay_pw = pay_pw;
    }
}
