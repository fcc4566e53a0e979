// Stand-in for RxEasyHttp's ApiException: the failure handed to CallBack.onError (IO error or non-2xx answer).
package com.zhouyou.http.exception;

public class ApiException extends Exception {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
