/*
 * Carries the common request values with page, listRows and an int status for one paged request.
 */
package com.cn.taldero.app.http.data;

public class MyDiggingsJHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private int page;
    private int listRows;
    private int status;

    /**
     * page, listRows and status are three ints in a row, so the compiler cannot tell them apart,
     * and none of them is range-checked.
     */
    public MyDiggingsJHttps(String timestamp, String token, String deviceId,
                            String deviceType, int page, int listRows, int status) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.page = page;
        this.listRows = listRows;
        this.status = status;
    }
}
