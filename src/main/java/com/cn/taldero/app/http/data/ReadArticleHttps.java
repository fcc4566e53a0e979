/*
 * Holds the common timestamp, token, deviceId and deviceType values with an int articleId.
 * HomeListArticleHttps has identical fields but is a distinct type.
 */
package com.cn.taldero.app.http.data;

public class ReadArticleHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private int articleId;

    public ReadArticleHttps(String timestamp, String token, String deviceId,
                            String deviceType, int articleId) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.articleId = articleId;
    }
}
