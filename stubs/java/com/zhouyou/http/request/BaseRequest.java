// Stand-in for RxEasyHttp's BaseRequest: the form parameters, headers and cache settings of a request.
// Self-typed, so chained calls keep the concrete request type.
package com.zhouyou.http.request;

import com.zhouyou.http.cache.converter.IDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected String cacheKey;
    /** Seconds a cached answer stays usable; -1: no limit. */
    protected long cacheTime = -1;
    protected CacheMode cacheMode;
    protected IDiskConverter diskConverter;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected final R self() {
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return self();
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return self();
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return self();
    }

    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    public R cacheDiskConverter(IDiskConverter diskConverter) {
        this.diskConverter = diskConverter;
        return self();
    }
}
