/*
 * Holds the common request values with an int type and the paging pair page and listRows for one
 * list request.
 */
package com.cn.taldero.app.http.data;

public class DetailListHttps {
    private String timestamp;
    private String token;
    private String deviceId;
    private String deviceType;
    private int type;
    private int page;
    private int listRows;

    /**
     * Parameters arrive as type, page, listRows, but the body assigns them in another order. This
     * has no effect, because each field is set exactly once.
     */
    public DetailListHttps(String timestamp, String token, String deviceId,
                           String deviceType, int type, int page, int listRows) {
        this.timestamp = timestamp;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.page = page;
        this.listRows = listRows;
        this.type = type;
    }
}
