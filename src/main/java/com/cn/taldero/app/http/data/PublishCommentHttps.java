/*
 * Carries the common request values with an int article_id and a String content for one request.
 * Neither is validated, so null or empty content is stored as given.
 */
package com.cn.taldero.app.http.data;

public class PublishCommentHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private int article_id;
    private String content;


    public PublishCommentHttps(String timestamp, String token, String deviceId,
                               String deviceType, int article_id, String content) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.article_id = article_id;
        this.content = content;
    }
}
