/*
 * Entry screen that checks the stored token's expiry against the current time in seconds,
 * refreshes or blanks the token, and then fetches the system configuration. Every request follows
 * one pattern: a body object is serialized with Gson, signed as MD5 of Api.KEY followed by that
 * JSON, and posted as "sign" and "data" form fields. A reply counts only when its "sign" equals
 * MD5 of Api.KEY plus its "data"; the verified data is then cached in shared preferences. One
 * button opens login, and the other opens navigation and closes this screen.
 */
package com.cn.taldero.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.AddressHttps;
import com.cn.taldero.app.http.data.PhoneHttps;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.cn.taldero.app.util.StatusBarUtil;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class InitialActivity extends BaseActivity {
    @BindView(R.id.initial_login)
    Button loginLogin;
    @BindView(R.id.initial_stroll)
    TextView loginStroll;

    /**
     * deviceid and format are set in initData and reused by every request builder, so the builders
     * must run only after initData has filled them.
     */
    private String deviceid;
    private String format;
    private Gson gson;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_initial;
    }

    @Override
    protected void initData() {
        deviceid = Constant.getDeviceid(this);
        // Seconds since the epoch, zero-padded to ten digits so the signed JSON carries a
        // fixed-width timestamp, then parsed back below for comparison with the stored expiry.
        final long timeStamp = System.currentTimeMillis() / 1000;
        format = String.format("%010d", timeStamp);//时间戳，10位

        // SystemConfig, AddressList and PhoneList use this shared instance, so it must exist
        // before SystemConfig is called at the end of this method.
        gson = new Gson();

        int token_expires = SharedPreferenceUtils.getInt(InitialActivity.this, Constant.SP_TOKEN_EXPIRES);
        int token_refresh = SharedPreferenceUtils.getInt(InitialActivity.this, Constant.SP_TOKEN_REFRESH);
        int timest = Integer.valueOf(format);

        // While the token is still valid, a refresh is sent only when the remaining lifetime is
        // within the refresh window: with expiry 1000, now 900 and window 200, 100 <= 200 sends a
        // refresh, while with now 700 the remaining 300 exceeds 200 and nothing is sent.
        if (timest < token_expires) {
            if ((token_expires - timest) <= token_refresh) {
                RefreshHttps();
            }
        } else {
            // Now at or past expiry: the stored token is blanked, so later requests go out without
            // it.
            SharedPreferenceUtils.putString(InitialActivity.this,
                    Constant.SP_TOKEN, "");
        }

        // Runs whichever branch was taken; RefreshHttps completes asynchronously, so this request
        // is built from the token stored at this moment, not from a refreshed one.
        SystemConfig();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(InitialActivity.this, false);
        StatusBarUtil.setTranslucentStatus(InitialActivity.this);
    }

    @OnClick({R.id.initial_login, R.id.initial_stroll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.initial_login:
                // Login is started without finish(), so this screen stays in the back stack behind
                // it.
                startActivity(LoginActivity.class);
                break;
            case R.id.initial_stroll:
                startActivity(NavigationActivity.class);
                // Browsing without login closes this screen, so Back does not return to it.
                finish();
                break;
        }
    }

    /**
     * 刷新Token
     */
    private void RefreshHttps() {
        // The body carries the timestamp, the stored token, the device id and the device type; the
        // signature covers exactly this JSON string, so "data" must be sent unchanged.
        PublicBaseHttps https = new PublicBaseHttps(format, SharedPreferenceUtils.getString(InitialActivity.this,
                Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE);
        String json = new Gson().toJson(https);
        String sign = MD5Utils.encode(Api.KEY + json);
        PostRequest resfresh = EasyHttp.post(Api.HTTPS_REFRESH_TOKEN);
        resfresh.params("sign", sign);
        resfresh.params("data", json);
        resfresh.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    String sign = object.getString("sign");
                    String data = object.getString("data");
                    // A reply whose signature does not match is dropped, and no stored value
                    // changes.
                    if (MD5Utils.encode(Api.KEY + data).equals(sign)) {
                        JSONObject obj = new JSONObject(data);
                        int code = obj.getInt("code");
                        // Code 0 stores the new token with its expiry and refresh window, which
                        // initData compares on a later launch; code -99 blanks the token; any
                        // other code leaves stored values as they are.
                        if (code == 0) {
                            String token = obj.getString("token");
                            int token_expires = obj.getInt("tokenExpires");
                            int token_refresh = obj.getInt("tokenRefresh");

                            SharedPreferenceUtils.putString(InitialActivity.this, Constant.SP_TOKEN, token);
                            SharedPreferenceUtils.putInt(InitialActivity.this, Constant.SP_TOKEN_EXPIRES, token_expires);
                            SharedPreferenceUtils.putInt(InitialActivity.this, Constant.SP_TOKEN_REFRESH, token_refresh);
                        } else if (code == -99) {
                            SharedPreferenceUtils.putString(InitialActivity.this, Constant.SP_TOKEN, "");
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON or missing fields are only printed, and the stored token
                    // state stays as initData left it.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 系统配置
     */
    private void SystemConfig() {
        PublicBaseHttps https = new PublicBaseHttps(format, SharedPreferenceUtils.getString(InitialActivity.this,
                Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE);
        String json = gson.toJson(https);
        String sign = MD5Utils.encode(Api.KEY + json);
        PostRequest systems = EasyHttp.post(Api.HTTPS_SYSTEM_CONFIG);
        systems.params("sign", sign);
        systems.params("data", json);
        systems.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.d(Constant.LOG_TAG, s);
                if (s != null) {
                    try {
                        JSONObject object = new JSONObject(s);
                        String sign = object.getString("sign");
                        String data = object.getString("data");
                        // The verified data object is re-serialized and cached whole under
                        // SP_SYSTEM.
                        if (sign.equals(MD5Utils.encode(Api.KEY + data))) {
                            JSONObject json = new JSONObject(data);

                            SharedPreferenceUtils.putString(InitialActivity.this, Constant.SP_SYSTEM, json.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 获取区域列表
     */
    private void AddressList() {
        // Unlike the token-bearing requests, this body sends an empty token and a final argument
        // of 1, and the verified reply is cached under SP_ADDRESS_JSON.
        AddressHttps https = new AddressHttps(format, "", deviceid, Api.DEVICE_TYPE, 1);
        String json = gson.toJson(https);
        String sign = MD5Utils.encode(Api.KEY + json);
        PostRequest address = EasyHttp.post(Api.HTTPS_ADDRESS);
        address.params("sign", sign);
        address.params("data", json);
        address.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    try {
                        JSONObject object = new JSONObject(s);
                        String sign = object.getString("sign");
                        String data = object.getString("data");
                        if (sign.equals(MD5Utils.encode(Api.KEY + data))) {
                            JSONObject json = new JSONObject(data);

                            SharedPreferenceUtils.putString(InitialActivity.this, Constant.SP_ADDRESS_JSON, json.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 获取手机列表
     */
    private void PhoneList() {
        // Same flow as AddressList, with the verified reply cached under SP_PHONE_JSON.
        PhoneHttps https = new PhoneHttps(format, "", deviceid, Api.DEVICE_TYPE, 1);
        String json = gson.toJson(https);
        String sign = MD5Utils.encode(Api.KEY + json);
        PostRequest phone = EasyHttp.post(Api.HTTPS_PHONE);
        phone.params("sign", sign);
        phone.params("data", json);
        phone.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    try {
                        JSONObject object = new JSONObject(s);
                        String sign = object.getString("sign");
                        String data = object.getString("data");
                        if (sign.equals(MD5Utils.encode(Api.KEY + data))) {
                            JSONObject json = new JSONObject(data);

                            SharedPreferenceUtils.putString(InitialActivity.this, Constant.SP_PHONE_JSON, json.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
