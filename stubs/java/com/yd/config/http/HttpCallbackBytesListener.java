// Plain stand-in for the YD ad SDK's byte download callback (an ad SDK; it serves no ad).
package com.yd.config.http;

public interface HttpCallbackBytesListener {
    void onError(Exception e);

    void onSuccess(byte[] response);
}
