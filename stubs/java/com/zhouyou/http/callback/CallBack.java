// Stand-in for RxEasyHttp's CallBack: the common base of SimpleCallBack and ProgressDialogCallBack. Every
// method is called on the main thread: onStart before the call, then onSuccess (once per answer) or onError,
// then onCompleted.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class CallBack<T> {

    public void onStart() {
    }

    public void onCompleted() {
    }

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
