// Plain stand-in for the YD ad SDK's error (an ad SDK; it serves no ad).
package com.yd.config.exception;

public class YdError {
    private final int code;
    private final String msg;

    public YdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public YdError(String msg) {
        this(0, msg);
    }
}
