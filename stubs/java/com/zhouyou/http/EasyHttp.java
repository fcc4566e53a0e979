// Stand-in for RxEasyHttp's EasyHttp (com.zhouyou.http), written from the app's callers: it keeps the
// base URL and hands out POST requests that run on OkHttp.
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;

import com.zhouyou.http.request.PostRequest;

import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();
    private static Context context;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private String baseUrl;

    private EasyHttp() {
    }

    public static void init(Application app) {
        context = app;
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public static PostRequest post(String path) {
        return new PostRequest(INSTANCE.toUrl(path));
    }

    /** Application context given to init, or null before init; the response cache uses its cache dir. */
    public static Context getContext() {
        return context;
    }

    public static OkHttpClient getOkHttpClient() {
        return INSTANCE.okHttpClient;
    }

    // An absolute http(s) path is used as is; otherwise base and path are joined with one '/'.
    private String toUrl(String path) {
        if (path.startsWith("http://") || path.startsWith("https://") || baseUrl == null) {
            return path;
        }
        String base = baseUrl;
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String rel = path;
        while (rel.startsWith("/")) {
            rel = rel.substring(1);
        }
        return base + "/" + rel;
    }
}
