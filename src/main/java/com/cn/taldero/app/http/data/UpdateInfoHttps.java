/*
 * Packs the common request values with avatar, an int sex, nick_name and birthday for one request,
 * each set once by the constructor.
 */
package com.cn.taldero.app.http.data;

public class UpdateInfoHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private String avatar;
    private int    sex;
    private String nick_name;
    /**
     * birthday is a plain String, and no date format is checked here, so the caller decides its
     * layout.
     */
    private String birthday;

    public UpdateInfoHttps(String timestamp, String token, String deviceId,
                           String deviceType, String avatar, int sex,
                           String nick_name, String birthday
                           ) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.avatar = avatar;
        this.sex = sex;
        this.nick_name = nick_name;
        this.birthday = birthday;
    }
}
