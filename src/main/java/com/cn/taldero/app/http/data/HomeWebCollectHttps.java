/*
 * Packs the common request values with an int articleId and an int collection for one request.
 */
package com.cn.taldero.app.http.data;

public class HomeWebCollectHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private int articleId;
    private int collection;


    /**
     * Both trailing ints are stored as given, and this class does not limit collection to any
     * range.
     */
    public HomeWebCollectHttps(String timestamp, String token, String deviceId,
                               String deviceType, int articleId, int collection) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.articleId = articleId;
        this.collection = collection;
    }
}
