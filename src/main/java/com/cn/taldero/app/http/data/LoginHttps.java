/*
 * Gathers everything one login request carries: the common request values, phone, password,
 * countries and verifyCode, a place from country down to street, and a longitude and latitude. The
 * fields are private with no accessors, so values enter only through the constructor.
 */
package com.cn.taldero.app.http.data;

public class LoginHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private String phone;
    private String password;
    private String countries;
    private String verifyCode;
    private String country;
    private String province;
    private String city;
    private String town;
    private String street;
    /**
     * The coordinates are primitive doubles, so they can never be null, and an absent position can
     * only be expressed as a number such as 0.0.
     */
    private double longitude;
    private double latitude;


    /**
     * Thirteen Strings precede the two doubles. RegisterHttps puts longitude and latitude before
     * country, so call sites for the two classes are not interchangeable.
     */
    public LoginHttps(String timestamp,
                      String token,
                      String deviceId,
                      String deviceType,
                      String phone,
                      String password,
                      String countries,
                      String verifyCode,
                      String country,
                      String province,
                      String city,
                      String town,
                      String street,
                      double longitude,
                      double latitude) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.phone = phone;
        this.password = password;
        this.countries = countries;
        this.verifyCode = verifyCode;
        this.country = country;
        this.province = province;
        this.city = city;
        this.town = town;
        this.street = street;
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
