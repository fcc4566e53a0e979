/*
 * Shows a pager of share images fetched from the server, one page per image entry returned.
 * initData sends a request signed with an MD5 over a key and the JSON payload. The success
 * callback checks the reply's signature the same way before building a ShareImageFragment for each
 * item and installing them through VpAdapter. Request and parse errors appear as toasts, a reply
 * whose signature does not match is dropped with no message, and the back control closes the
 * screen.
 */
package com.cn.taldero.app.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.VpAdapter;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.bean.ShareImageDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.fragment.ShareImageFragment;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.sdsmdg.tastytoast.TastyToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请分享
 */
public class CFCCShareActivity extends BaseActivity {

    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.share_vp)
    ViewPager shareVp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cfcc_share;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("邀请分享");
        String deviceId = Constant.getDeviceid(this);
        // Seconds since the epoch, zero-padded to ten digits: 987654321999 ms becomes 987654321
        // and then "0987654321".
        String userTime = String.format("%010d", System.currentTimeMillis() / 1000);
        Gson gson = new Gson();
        // The request body carries the time, the stored token, the device id and the device type.
        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(userTime, SharedPreferenceUtils.getString(CFCCShareActivity.this, Constant.SP_TOKEN),
                deviceId, Api.DEVICE_TYPE);
        String httpJson = gson.toJson(publicBaseHttps);
        // The sign is MD5 of the key text followed directly by the exact JSON sent as data, so the
        // server can recompute it over the same text.
        String httpSign = Api.KEY + httpJson;
        httpSign = MD5Utils.encode(httpSign);
        EasyHttp.post(Api.HTTPS_SHARE_IMG)
                .params("sign", httpSign)
                .params("data", httpJson)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TastyToast.makeText(CFCCShareActivity.this, e.getMessage(), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getString throws JSONException if either sign or data is
                                // missing, which lands in the catch below.
                                String resultSign = jsonObject.getString("sign");
                                String resultData = jsonObject.getString("data");
                                // Only a reply whose sign equals MD5(key + data) is used;
                                // otherwise no adapter is set and the pager stays empty.
                                if (resultSign.equals(MD5Utils.encode(Api.KEY + resultData))) {
                                    JSONObject jsonObject2 = new JSONObject(resultData);
                                    // The data is parsed into a JSONObject and turned back into
                                    // text before Gson maps it onto ShareImageDataBean.
                                    ShareImageDataBean shareImageDataBean = gson.fromJson(jsonObject2.toString(), ShareImageDataBean.class);

                                    List<Fragment> fragmentList = new ArrayList<>();
                                    // Each entry's file becomes one fragment, in list order, so an
                                    // empty list gives a pager with no pages.
                                    for (int i = 0; i < shareImageDataBean.getData().size(); i++) {
                                        fragmentList.add(new ShareImageFragment(shareImageDataBean.getData().get(i).getFile()));
                                    }

                                    VpAdapter vpAdapter = new VpAdapter(getSupportFragmentManager(), fragmentList);
                                    shareVp.setAdapter(vpAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                TastyToast.makeText(CFCCShareActivity.this, e.getMessage(), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                            }
                        }
                    }
                });
    }

    /**
     * Bound to the title bar's back view; closes this activity.
     */
    @OnClick(R.id.title_bar_back)
    public void onViewClicked() {
        finish();
    }
}
