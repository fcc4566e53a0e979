/*
 * Holds the common timestamp, token, deviceId and deviceType values with listRows, page and
 * categoryId for one paged request.
 */
package com.cn.taldero.app.http.data;

public class HomeNoticeHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private int listRows;
    private int page;
    private int categoryId;

    /**
     * The parameters match CommentListHttps except that the last int is categoryId instead of
     * articleId. The order is listRows, then page.
     */
    public HomeNoticeHttps(String timestamp, String token, String deviceId,
                           String deviceType, int listRows, int page,
                           int categoryId) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.listRows = listRows;
        this.page = page;
        this.categoryId = categoryId;
    }
}
