/*
 * Carries the common request values plus an int articleId, the same fields as ReadArticleHttps.
 * The fields are private, and only the constructor sets them.
 */
package com.cn.taldero.app.http.data;

public class HomeListArticleHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private int articleId;

    public HomeListArticleHttps(String timestamp, String token, String deviceId,
                                String deviceType, int articleId) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.articleId = articleId;
    }
}
