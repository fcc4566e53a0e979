/*
 * Adds the paging pair listRows and page to the common request values, and nothing else, for one
 * list request.
 */
package com.cn.taldero.app.http.data;

public class PublicListHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private int listRows;
    private int page;

    /**
     * listRows comes first here, but GroupListHttps takes page first, so check the order at each
     * call.
     */
    public PublicListHttps(String timestamp, String token, String deviceId,
                           String deviceType, int listRows, int page
                           ) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.listRows = listRows;
        this.page = page;
    }
}
