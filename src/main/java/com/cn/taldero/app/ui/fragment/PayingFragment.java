/*
 * Shows the task-wall list. initData sets up the list and adapter and makes a single signed
 * request. The callback turns the reply into a PayingDataBean and appends its items to
 * itemsBeanList, which the adapter displays. There is no refresh or paging, so the list is filled
 * once per initData.
 */
package com.cn.taldero.app.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.PayingRvAdapter;
import com.cn.taldero.app.base.BaseFragment;
import com.cn.taldero.app.bean.PayingDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.MD5Utils;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 付费：任务墙列表
 * 任务墙接口直接返回 {"items":[...]}，不带 sign/data 外壳
 */
public class PayingFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private String deviceid;
    private String format;
    private Gson gson;
    private PayingRvAdapter payingRvAdapter;
    /**
     * Shared with the adapter; items are appended here and the adapter is then notified.
     */
    List<PayingDataBean.ItemsBean> itemsBeanList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_paying;
    }

    @Override
    protected void initData() {
        deviceid = Constant.getDeviceid(getContext());
        // Epoch seconds zero-padded to ten digits, e.g. 987 becomes "0000000987".
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        payingRvAdapter = new PayingRvAdapter(getContext(), itemsBeanList);
        recycleView.setAdapter(payingRvAdapter);
        // No items exist before the request, so the empty placeholder is installed now.
        if (itemsBeanList.size() == 0) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
            payingRvAdapter.setEmptyView(emptyView);
        }

        PayingList();
    }

    private void PayingList() {
        // Built from the timestamp, an empty string, the device id and the device type; no page or
        // row count is sent.
        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(format, "", deviceid, Api.DEVICE_TYPE);
        String json = gson.toJson(publicBaseHttps);
        // Signed like the other requests, over Api.KEY followed by the JSON sent as data.
        String sign = MD5Utils.encode(Api.KEY + json);
        EasyHttp.post(Api.HTTPS_WO_WAN)
                .params("sign", sign)
                .params("data", json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors are only logged, and the list keeps whatever it holds.
                        LogUtils.d(Constant.LOG_TAG, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // The reply is parsed straight into PayingDataBean from its top
                                // level with no sign check, since this endpoint answers with a
                                // bare items object.
                                PayingDataBean payingDataBean = gson.fromJson(jsonObject.toString(), PayingDataBean.class);
                                itemsBeanList.addAll(payingDataBean.getItems());
                                payingRvAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
