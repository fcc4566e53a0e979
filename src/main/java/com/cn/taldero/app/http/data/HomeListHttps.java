/*
 * Describes a paged, filtered list request: the common request values plus listRows, page,
 * categoryId and searchTitle.
 */
package com.cn.taldero.app.http.data;

public class HomeListHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private int listRows;
    private int page;
    private int categoryId;
    private String searchTitle;

    /**
     * These are the HomeNoticeHttps parameters with searchTitle appended. The three ints listRows,
     * page and categoryId share a type, so swapping them is not caught.
     */
    public HomeListHttps(String timestamp, String token, String deviceId,
                         String deviceType, int listRows, int page,
                         int categoryId, String searchTitle) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.listRows = listRows;
        this.page = page;
        this.categoryId = categoryId;
        this.searchTitle = searchTitle;
    }
}
