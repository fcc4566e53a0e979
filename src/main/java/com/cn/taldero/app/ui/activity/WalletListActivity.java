/*
 * Shows the user's wallets in a list fetched from the server and hands the picked wallet's name
 * and rounded total back to the caller as the activity result. initData fills the fixed request
 * values, sets up the RecyclerView around dataBeanList, then starts the page-1 request. The
 * callback appends the returned rows to that same list and refreshes the adapter, and the item
 * click reads from it by position. Requests and replies are both signed with the MD5 of Api.KEY
 * followed by the JSON data text.
 */
package com.cn.taldero.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.WalletListRvAdapter;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.bean.CFCCWalletDataBan;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.PublicListHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.DoubleUtil;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.qq.e.o.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletListActivity extends BaseActivity {

    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private Gson gson;
    private WalletListRvAdapter walletListRvAdapter;
    private String deviceid;
    /**
     * Ten-digit zero-padded Unix time in seconds, taken once in initData and reused by every
     * request this screen sends; for example 987654321 seconds becomes "0987654321".
     */
    private String format;
    /**
     * Backing rows for the adapter; item clicks index into this list by position, so it must hold
     * exactly what the adapter displays.
     */
    List<CFCCWalletDataBan.DataBeanX.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_list;
    }

    @Override
    protected void initData() {
        deviceid = Constant.getDeviceid(WalletListActivity.this);
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WalletListActivity.this);
        recycleView.setLayoutManager(linearLayoutManager);// 创建布局管理器
        walletListRvAdapter = new WalletListRvAdapter(dataBeanList);
        recycleView.setAdapter(walletListRvAdapter);// 设置Adapter

        // The request below is asynchronous and has not filled the list yet, so this branch runs
        // on every start and the empty layout is registered before any data arrives.
        if (dataBeanList.size() == 0) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
            walletListRvAdapter.setEmptyView(emptyView);
        }
        CFCCWalletList(1);

        walletListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("wallet_name", dataBeanList.get(position).getCart_name());
                intent.putExtra("wallet_price", DoubleUtil.round(Double.valueOf(dataBeanList.get(position).getCart_total())));
                // Result code 15 carries wallet_name and the DoubleUtil-rounded cart total back to
                // the activity that started this one.
                setResult(15, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.title_bar_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * 钱包列表
     */
    private void CFCCWalletList(int page) {
        // The values 10 and page go into the request body along with the timestamp, the saved
        // token and the device id; the only call here asks for page 1.
        PublicListHttps publiceHttps = new PublicListHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE, 10, page);
        String json = gson.toJson(publiceHttps);
        // The signature is the MD5 of Api.KEY concatenated with the exact JSON text sent as data,
        // so both params must come from the same string.
        String jiami = MD5Utils.encode(Api.KEY + json);

        PostRequest request = EasyHttp.post(Api.HTTPS_CFCC_WALLET_LIST)
                .params("sign", jiami)
                .params("data", json);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String sign = jsonObject.getString("sign");
                    String data = jsonObject.getString("data");
                    // Verifies the reply the same way: the MD5 of the key plus the returned data
                    // text must equal the returned sign, and on a mismatch the response is dropped
                    // with no message.
                    String decode = MD5Utils.encode(Api.KEY + data);
                    if (sign.equals(decode)) {
                        JSONObject jsonObject1 = new JSONObject(data);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        if (code == 0) {//成功
                            CFCCWalletDataBan walletDataBan = gson.fromJson(jsonObject1.toString(), CFCCWalletDataBan.class);
                            // Rows are appended rather than replacing the list, so repeated loads
                            // accumulate.
                            dataBeanList.addAll(walletDataBan.getData().getData());
                            walletListRvAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(WalletListActivity.this, msg);
                            // Code -99 also clears the stored token, so later requests go out
                            // without it.
                            if (code == -99) {//未登录
                                ToastUtil.show(WalletListActivity.this, msg);
                                SharedPreferenceUtils.putString(WalletListActivity.this, Constant.SP_TOKEN, "");
                            }
                        }

                    }
                } catch (JSONException e) {
                    // Malformed JSON, or a missing sign, data, code or msg key, ends up here and
                    // is only logged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.show(WalletListActivity.this, e.getMessage());
            }
        });
    }
}
