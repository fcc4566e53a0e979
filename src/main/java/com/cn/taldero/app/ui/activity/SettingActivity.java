/*
 * Settings screen showing a saved Android version string and the current cache size. It offers
 * actions to go back, open the password screen, log out and clear the cache. initData captures a
 * device id and a ten-digit seconds timestamp, which the logout request reuses. Logout posts a
 * JSON body of timestamp, stored token, device id and device type, signed with an MD5 of Api.KEY
 * plus that JSON. It acts only on a reply whose sign matches the same hash of its data and whose
 * code is 0. Clearing the cache recomputes the size shown on screen.
 */
package com.cn.taldero.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.CacheDataUtil;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.qq.e.comm.util.Md5Util;
import com.sdsmdg.tastytoast.TastyToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.setting_che)
    Switch settingChe;
    @BindView(R.id.setting_relative1)
    RelativeLayout settingRelative1;
    @BindView(R.id.setting_relative2)
    RelativeLayout settingRelative2;
    @BindView(R.id.setting_relative3)
    RelativeLayout settingRelative3;
    @BindView(R.id.setting_relative4)
    RelativeLayout settingRelative4;
    @BindView(R.id.setting_relative5)
    RelativeLayout settingRelative5;
    @BindView(R.id.setting_relative6)
    RelativeLayout settingRelative6;
    @BindView(R.id.setting_log_out)
    TextView settingLogOut;
    @BindView(R.id.setting_cache_tv)
    TextView settingCacheTv;
    @BindView(R.id.setting_android_version)
    TextView settingAndroidVersion;
    private String deviceid;
    /**
     * Seconds since the epoch, zero-padded to ten digits and set once in initData.
     */
    private String format;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Set in initData and reused by the clear-cache toast.
     */
    private String cacheSize;

    @Override
    protected void initData() {
        titleBarTv.setText("设置");

        deviceid = Constant.getDeviceid(SettingActivity.this);//设备标识
        long time = System.currentTimeMillis() / 1000;//时间戳
        // %010d pads on the left with zeros, so 123 becomes 0000000123.
        format = String.format("%010d", time);

        String string = SharedPreferenceUtils.getString(SettingActivity.this, Constant.SP_ANDROID_VERSION);
        settingAndroidVersion.setText(string);

        // If reading the size throws, the stack trace is printed and the cache text is left
        // unchanged.
        try {
            cacheSize = CacheDataUtil.getTotalCacheSize(this);
            settingCacheTv.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.title_bar_back, R.id.setting_che, R.id.setting_relative2, R.id.setting_relative4, R.id.setting_relative5, R.id.setting_relative6, R.id.setting_relative3, R.id.setting_log_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.setting_relative2://修改密码
                startActivity(new Intent(SettingActivity.this, SettingPasActivity.class));
                break;
            case R.id.setting_log_out://退出登录
                // The token is read from shared preferences at click time, while format and
                // deviceid were fixed in initData.
                PublicBaseHttps loginOutHttps = new PublicBaseHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE);
                Gson loginOutGson = new Gson();
                String loginOutGsonString = loginOutGson.toJson(loginOutHttps);
                // The sign is the MD5 of Api.KEY followed by the exact JSON string, so data must
                // be sent unchanged for the sign to match.
                String loginOutKey = Md5Util.encode(Api.KEY + loginOutGsonString);
                PostRequest loginOutHttp = EasyHttp.post(Api.HTTPS_LOGIN_OUT);
                loginOutHttp.params("sign", loginOutKey).params("data", loginOutGsonString);
                loginOutHttp.execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject loginOutObject = new JSONObject(s);
                            // getString throws JSONException when sign or data is absent, and the
                            // catch below only prints it.
                            String sign = loginOutObject.getString("sign");
                            String data = loginOutObject.getString("data");

                            String key = Md5Util.encode(Api.KEY + data);
                            // A mismatched sign or a code other than 0 leaves the token in place
                            // and shows no message.
                            if (sign.equals(key)) {

                                JSONObject loginOutDataObject = new JSONObject(data);

                                int code = loginOutDataObject.getInt("code");
                                if (code == 0) {
                                    TastyToast.makeText(SettingActivity.this, loginOutDataObject.getString("msg"), TastyToast.LENGTH_SHORT, TastyToast.CONFUSING);
                                    // The stored token is blanked before LoginActivity opens with
                                    // the extra settingActivity set to 5. This screen then closes.
                                    SharedPreferenceUtils.putString(SettingActivity.this, Constant.SP_TOKEN, "");

                                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                    intent.putExtra("settingActivity", 5);
                                    startActivity(intent);
                                    finish();

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
                break;
            case R.id.setting_relative4://清理缓存
                // The cache is cleared first, so the size read next reflects what remains.
                CacheDataUtil.clearAllCache(this);
                try {
                    settingCacheTv.setText(CacheDataUtil.getTotalCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TastyToast.makeText(SettingActivity.this, "清理掉缓存" + cacheSize, TastyToast.LENGTH_SHORT, TastyToast.INFO);
                break;
        }
    }
}
