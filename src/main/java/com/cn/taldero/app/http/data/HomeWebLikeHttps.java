/*
 * Carries the common request values with article_id and an int like for one request. Note that
 * this field is named article_id in snake case, where sibling classes use articleId.
 */
package com.cn.taldero.app.http.data;

public class HomeWebLikeHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private int article_id;
    private int like;

    public HomeWebLikeHttps(String timestamp, String token, String deviceId,
                            String deviceType, int article_id, int like) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.article_id = article_id;
        this.like = like;
    }
}
