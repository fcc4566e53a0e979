// Plain stand-in for the YD S2S ad SDK's error (an ad SDK; it serves no ad).
package com.yd.s2s.sdk.comm;

public class S2SADError {
    private final int code;
    private final String msg;

    public S2SADError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
