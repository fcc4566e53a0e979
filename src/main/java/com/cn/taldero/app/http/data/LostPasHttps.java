/*
 * Holds one request with the common request values plus smsCode, password, telephone_codes, phone
 * and an int way. The two constructors differ only in whether way is supplied.
 */
package com.cn.taldero.app.http.data;

public class LostPasHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private String smsCode;
    private String password;
    private String telephone_codes;
    private String phone;
    /**
     * Only the nine-argument constructor sets way. After the eight-argument one, way keeps Java's
     * default of 0.
     */
    private int way;

    public LostPasHttps(String timestamp, String token, String deviceId,
                        String deviceType, String smsCode,
                        String password,
                        String telephone_codes,
                        String phone) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.smsCode = smsCode;
        this.password = password;
        this.telephone_codes = telephone_codes;
        this.phone = phone;
    }

    /**
     * Each constructor assigns every field itself, so any field added later has to be set in both
     * bodies.
     */
    public LostPasHttps(String timestamp, String token, String deviceId,
                        String deviceType, String smsCode,
                        String password,
                        String telephone_codes,
                        String phone,
                        int way) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.smsCode = smsCode;
        this.password = password;
        this.telephone_codes = telephone_codes;
        this.phone = phone;
        this.way = way;
    }

}
