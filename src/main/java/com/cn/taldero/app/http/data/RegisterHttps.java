/*
 * Gathers one registration request: the common request values, invite_code, phone and password, a
 * longitude and latitude, a place from country down to street, and sms_code. All fields are
 * private, and only the constructor sets them.
 */
package com.cn.taldero.app.http.data;

public class RegisterHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private String invite_code;
    private String phone;
    private String password;
    private double longitude;
    private double latitude;
    private String country;
    private String province;
    private String city;
    private String town;
    private String street;
    private String sms_code;


    /**
     * The order is invite_code, phone, password, then the two doubles, then country through
     * street, with sms_code last. LoginHttps places the coordinates after street, so the two
     * signatures differ and a call cannot be copied between them unchanged.
     */
    public RegisterHttps(String timestamp, String token,
                         String deviceId, String deviceType,
                         String invite_code,
                         String phone,
                         String password,
                         double longitude,
                         double latitude,
                         String country,
                         String province,
                         String city,
                         String town,
                         String street,
                         String sms_code) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.invite_code = invite_code;
        this.phone = phone;
        this.password = password;
        this.longitude = longitude;
        this.latitude = latitude;
        this.country = country;
        this.province = province;
        this.city = city;
        this.town = town;
        this.street = street;
        this.sms_code = sms_code;
    }
}
