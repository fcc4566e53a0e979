/*
 * Loads rows of create time, remarks and an integral value into a vertical list. initData compares
 * the stored token times with the current time in seconds. A token close to expiry is refreshed
 * before the list is requested, a still-valid token goes straight to the list request, and an
 * expired token is cleared. Each request sends a PublicBaseHttps JSON body with an MD5 sign of
 * Api.KEY followed by that body. Each reply is used only when its sign equals the same MD5 over
 * its data field.
 */
package com.cn.taldero.app.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.DetailIntegralRvAdapter;
import com.cn.taldero.app.base.BaseFragment;
import com.cn.taldero.app.bean.WithdrawDepositDetailDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailIntegralFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    List<WithdrawDepositDetailDataBean> dataBeanList = new ArrayList<>();
    private DetailIntegralRvAdapter detailIntegralRvAdapter;
    /**
     * Request timestamp in seconds as a ten-digit zero-padded string, so 12345 becomes
     * "0000012345". It is set once in initData and reused by both requests, including a list
     * request made after a refresh.
     */
    private String format;
    private String deviceid;
    private Gson gson;

    @Override
    protected void initData() {
        deviceid = Constant.getDeviceid(getContext());
        format = String.format("%010d", System.currentTimeMillis() / 1000L);
        gson = new Gson();
        // Both values are compared with the current time in seconds: expirestime acts as an
        // absolute expiry time and referestime as a window in seconds before it.
        int expirestime = SharedPreferenceUtils.getInt(getContext(), Constant.SP_TOKEN_EXPIRES);
        int referestime = SharedPreferenceUtils.getInt(getContext(), Constant.SP_TOKEN_REFRESH);
        int time = Integer.valueOf(format);
        // Example with time 1000, expiry 1500 and window 600: 500 seconds remain, which is within
        // the window, so the token is refreshed. With a window of 300 the list is loaded directly.
        // At time 1500 or later the token is cleared and no request is made.
        if (time < expirestime) {
            if (expirestime - time <= referestime) {
                RefreshHttps();
            } else {
                SignReadList();
            }
        } else {
            SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, "");
        }
    }

    @Override
    protected void initView() {
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(getContext());
        rvLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(rvLayoutManager);
        detailIntegralRvAdapter = new DetailIntegralRvAdapter(dataBeanList);
        recycleView.setAdapter(detailIntegralRvAdapter);
    }

    /**
     * Sends the current token to the refresh endpoint. On a verified code 0 reply it stores the
     * new token and its two times, then loads the list.
     */
    private void RefreshHttps() {
        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(format, SharedPreferenceUtils.getString(getContext(), Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE);
        String post = new Gson().toJson(publicBaseHttps);
        // The sign is the MD5 of Api.KEY joined with the exact JSON string sent as data, so the
        // body must not be reserialised after signing.
        String sign = MD5Utils.encode(Api.KEY + post);
        EasyHttp.post(Api.HTTPS_REFRESH_TOKEN)
                .params("sign", sign)
                .params("data", post)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(s);
                                String sign = jsonObject.getString("sign");
                                String data = jsonObject.getString("data");
                                String md5 = MD5Utils.encode(Api.KEY + data);
                                // Replies whose sign does not match are ignored, and the stored
                                // token stays unchanged.
                                if (md5.equals(sign)) {
                                    jsonObject = new JSONObject(data);
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {
                                        String token = jsonObject.getString("token");
                                        int tokenExpires = jsonObject.getInt("tokenExpires");
                                        int tokenRefresh = jsonObject.getInt("tokenRefresh");
                                        SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, token);
                                        SharedPreferenceUtils.putInt(getContext(), Constant.SP_TOKEN_EXPIRES, tokenExpires);
                                        SharedPreferenceUtils.putInt(getContext(), Constant.SP_TOKEN_REFRESH, tokenRefresh);
                                        // Called only after the new token is stored, because
                                        // SignReadList reads the token from preferences.
                                        SignReadList();
                                    } else if (code == -99) {
                                        SharedPreferenceUtils.putString(getContext(), Constant.SP_TOKEN, "");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    /**
     * Requests the list with the stored token. On a verified code 0 reply, each element of the
     * data array becomes a WithdrawDepositDetailDataBean.
     */
    private void SignReadList() {
        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(format, SharedPreferenceUtils.getString(getContext(), Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE);
        String post = gson.toJson(publicBaseHttps);
        String sign = MD5Utils.encode(Api.KEY + post);
        EasyHttp.post(Api.HTTPS_SIGN_READ_LIST)
                .params("sign", sign)
                .params("data", post)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(s);
                                String sign = jsonObject.getString("sign");
                                String data = jsonObject.getString("data");
                                String md5 = MD5Utils.encode(Api.KEY + data);
                                if (sign.equals(md5)) {
                                    jsonObject = new JSONObject(data);
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {
                                        // The ext object's value is not used, but a reply without
                                        // it throws here and no rows are added.
                                        jsonObject.getJSONObject("ext");
                                        JSONArray dataArray = jsonObject.getJSONArray("data");
                                        // Rows are appended without clearing the list first, so
                                        // each successful call adds to what earlier calls loaded.
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            WithdrawDepositDetailDataBean beanData = new WithdrawDepositDetailDataBean();
                                            String create_time = dataArray.getJSONObject(i).getString("create_time");
                                            String remarks = dataArray.getJSONObject(i).getString("remarks");
                                            // A missing create_time, remarks or integral key in
                                            // any row throws and stops the loop. Rows read before
                                            // it stay in dataBeanList, but the adapter is not
                                            // notified.
                                            int integral = dataArray.getJSONObject(i).getInt("integral");
                                            beanData.setCreate_time(create_time);
                                            beanData.setRemarks(remarks);
                                            beanData.setIntegral(integral);
                                            dataBeanList.add(beanData);
                                        }
                                        // A single notify after the loop redraws all rows; it uses
                                        // the adapter created in initView.
                                        detailIntegralRvAdapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_detail_integral;
    }
}
