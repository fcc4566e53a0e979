/*
 * Describes one paged request: the common timestamp, token, deviceId and deviceType values plus
 * listRows, page and articleId.
 */
package com.cn.taldero.app.http.data;

public class CommentListHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private int listRows;
    private int page;
    private int articleId;

    /**
     * listRows comes before page here, while DetailListHttps and GroupListHttps take page first.
     * Both are ints, so a swap compiles silently.
     */
    public CommentListHttps(String timestamp, String token, String deviceId,
                            String deviceType, int listRows, int page,
                            int articleId) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.listRows = listRows;
        this.page = page;
        this.articleId = articleId;
    }
}
