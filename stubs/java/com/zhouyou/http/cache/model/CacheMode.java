// Stand-in for RxEasyHttp's CacheMode. CACHEANDREMOTE: the cached answer (if any) first, then the server's.
package com.zhouyou.http.cache.model;

public enum CacheMode {
    CACHEANDREMOTE
}
