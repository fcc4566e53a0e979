// Stand-in for RxEasyHttp's SimpleCallBack: a CallBack with nothing added.
package com.zhouyou.http.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {
}
