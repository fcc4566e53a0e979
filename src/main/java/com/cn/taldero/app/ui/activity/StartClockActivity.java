/*
 * Shows a pager of entries fetched from the server, after first checking the stored login token.
 * initData fixes a ten-digit seconds timestamp in format and compares it with the stored token
 * expiry. An expired token is blanked and the login screen opened. A token inside its refresh
 * window is renewed by RefreshHttps, which saves the new token and then calls ClockList; otherwise
 * ClockList runs directly. Both requests post the Gson JSON of PublicBaseHttps as data with an MD5
 * sign of Api.KEY plus that JSON, and act on a reply only when its sign equals the MD5 of Api.KEY
 * plus its data string.
 */
package com.cn.taldero.app.ui.activity;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.VpAdapter;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.bean.ClockDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.fragment.StartClockFragment;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.cn.taldero.app.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StartClockActivity extends BaseActivity {

    @BindView(R.id.start_clock_back)
    ImageView startClockBack;
    private Gson gson;
    /**
     * Request timestamp, set once in initData and reused by every request this activity sends, so
     * a ClockList call after a refresh still carries the original time.
     */
    private String format;
    private String deviceid;
    /**
     * Appended to on each verified success reply of ClockList and never cleared here.
     */
    List<ClockDataBean.DataBean> dataBeanList = new ArrayList<>();
    @BindView(R.id.clock_vp)
    NoScrollViewPager clockVp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_clock;
    }

    @Override
    protected void initData() {
        deviceid = Constant.getDeviceid(this);
        // Whole Unix seconds zero-padded to ten characters; for example 123456789012 ms becomes
        // 123456789 and is formatted as "0123456789".
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();
        SharedPreferenceUtils.putInt(this, "no", 1);
        // Expires is compared with now as an absolute seconds value, while Refresh is used as a
        // window length before that expiry.
        int Expires = SharedPreferenceUtils.getInt(this, Constant.SP_TOKEN_EXPIRES);
        int Refresh = SharedPreferenceUtils.getInt(this, Constant.SP_TOKEN_REFRESH);
        int now = Integer.valueOf(format);
        // Example with Expires 1000 and Refresh 300: now 800 leaves 200, which is at most 300, so
        // the token is renewed first; now 600 leaves 400, so the list loads with the current
        // token; now 1000 or later falls to the expired branch.
        if (now < Expires) {
            if ((Expires - now) <= Refresh) {
                RefreshHttps();
            } else {
                ClockList();
            }
        } else {
            // Expired: the stored token is blanked before the login screen is opened.
            SharedPreferenceUtils.putString(this, Constant.SP_TOKEN, "");
            startActivity(LoginActivity.class);
        }
    }

    @OnClick(R.id.start_clock_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Renews the token using the current one. On a verified reply with code 0 it overwrites token,
     * expiry and refresh window in preferences and then loads the list; code -99 blanks the token
     * and opens login. Other codes, sign mismatches and errors end here without loading the list.
     */
    private void RefreshHttps() {
        PublicBaseHttps https = new PublicBaseHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE);
        String json = new Gson().toJson(https);
        // The sign covers the exact JSON string sent as data, so the body must not be serialised
        // again between signing and sending.
        String s = MD5Utils.encode(Api.KEY + json);

        PostRequest request = EasyHttp.post(Api.HTTPS_REFRESH_TOKEN);
        request.params("sign", s);
        request.params("data", json);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                if (t != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(t);
                        String sign = jsonObject.getString("sign");
                        String data = jsonObject.getString("data");
                        String s1 = MD5Utils.encode(Api.KEY + data);
                        // The reply is checked the same way: MD5 of Api.KEY plus the returned data
                        // string must equal the returned sign, otherwise it is ignored.
                        if (s1.equals(sign)) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            int errorCode = jsonObject1.getInt("code");
                            if (errorCode == 0) {
                                String token = jsonObject1.getString("token");
                                int Expires = jsonObject1.getInt("tokenExpires");
                                int Refresh = jsonObject1.getInt("tokenRefresh");
                                SharedPreferenceUtils.putString(StartClockActivity.this, Constant.SP_TOKEN, token);
                                SharedPreferenceUtils.putInt(StartClockActivity.this, Constant.SP_TOKEN_EXPIRES, Expires);
                                SharedPreferenceUtils.putInt(StartClockActivity.this, Constant.SP_TOKEN_REFRESH, Refresh);
                                // Runs only after the new token is saved, because ClockList reads
                                // SP_TOKEN from preferences when it builds its body.
                                ClockList();
                            } else if (errorCode == -99) {
                                SharedPreferenceUtils.putString(StartClockActivity.this, Constant.SP_TOKEN, "");
                                startActivity(LoginActivity.class);
                            }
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
     * 打卡列表
     */
    private void ClockList() {
        // Same signed body as the refresh call, carrying whatever token is stored now, which after
        // a refresh is the new one.
        PublicBaseHttps https = new PublicBaseHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE);
        String json = gson.toJson(https);
        String s = MD5Utils.encode(Api.KEY + json);

        PostRequest request = EasyHttp.post(Api.HTTPS_CLOCK_LIST);
        request.params("sign", s);
        request.params("data", json);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    String sign = jsonObject.getString("sign");
                    String data = jsonObject.getString("data");
                    String s1 = MD5Utils.encode(Api.KEY + data);
                    if (sign.equals(s1)) {
                        JSONObject jsonObject1 = new JSONObject(data);
                        String s2 = jsonObject1.toString();
                        // The whole data object is mapped to ClockDataBean, while code is still
                        // read from the raw JSON to choose the branch.
                        ClockDataBean clockDataBean = gson.fromJson(s2, ClockDataBean.class);
                        int code = jsonObject1.getInt("code");
                        if (code == 0) {
                            dataBeanList.addAll(clockDataBean.getData());
                            List<Fragment> list = new ArrayList<>();
                            // One StartClockFragment per entry, each given its position, the full
                            // entry list and the pager; an empty list produces an adapter with no
                            // pages.
                            for (int i = 0; i < clockDataBean.getData().size(); i++) {
                                StartClockFragment fragment = new StartClockFragment(i, clockDataBean.getData(), clockVp);
                                list.add(fragment);
                            }
                            // The adapter is set only here, so the pager shows nothing until a
                            // verified reply with code 0 arrives.
                            clockVp.setAdapter(new VpAdapter(getSupportFragmentManager(), list));
                        } else {
                            // Non-zero codes only log the server message and leave the pager
                            // empty.
                            String msg = jsonObject1.getString("msg");
                            LogUtils.d(Constant.LOG_TAG, msg);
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
    }
}
