/*
 * Chooses the API host at app start, stores it in Api.HTTPS, then initializes EasyHttp and sets
 * that host as its base URL, which is done only after init.
 */
package com.cn.taldero.app;

import android.app.Application;

import com.cn.taldero.app.http.Api;
import com.zhouyou.http.EasyHttp;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The system property "api.host" wins over the api_host resource.
        String host = System.getProperty("api.host");
        if (host == null) {
            host = getString(R.string.api_host);
        }
        Api.HTTPS = host;
        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl(Api.HTTPS);
    }
}
