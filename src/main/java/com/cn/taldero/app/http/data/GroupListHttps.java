/*
 * Holds the common request values with page, listRows and sort for one paged list request.
 */
package com.cn.taldero.app.http.data;

public class GroupListHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private int page;
    private int listRows;
    private int sort;

    /**
     * page precedes listRows here, the reverse of PublicListHttps. All three ints are stored
     * without range checks.
     */
    public GroupListHttps(String timestamp, String token, String deviceId,
                          String deviceType, int page, int listRows,
                          int sort) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.page = page;
        this.listRows = listRows;
        this.sort = sort;
    }
}
