/*
 * Shows a wallet screen: a balance passed in the launching intent, an update time, and a list of
 * wallets fetched by signed POST requests. initData checks the stored token expiry to decide
 * whether to refresh the token first, load the list directly, or clear the token. It then wires
 * the adapter, a per-row action menu and an event-bus listener that reloads the list. Each request
 * signs its JSON body as the MD5 of Api.KEY followed by that JSON, and each reply is used only
 * when the MD5 of Api.KEY plus its data field equals its sign field.
 */
package com.cn.taldero.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.WalletRvAdapter;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.bean.CFCCWalletDataBan;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.CFCCWalletDelHttps;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.http.data.PublicListHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.ExportWalletPopup;
import com.cn.taldero.app.popup.WalletPopup;
import com.cn.taldero.app.util.DateUtil;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.qq.e.o.utils.ToastUtil;
import com.sdsmdg.tastytoast.TastyToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的钱包
 */
public class CFCCWalletActivity extends BaseActivity {


    @BindView(R.id.title_bar_back)
    RelativeLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.cfcc_number)
    TextView cfccNumber;
    @BindView(R.id.cfcc_update_time)
    TextView cfccUpdateTime;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.cfcc_my_diggings)
    TextView cfccAccount;
    @BindView(R.id.cfcc_find)
    TextView cfccFind;
    @BindView(R.id.cfcc_wallet_creation)
    TextView cfccWalletCreation;
    @BindView(R.id.cfcc_wallet_import)
    TextView cfccWalletImport;
    /**
     * Read once in initData and sent in the body of every request from this screen.
     */
    private String deviceid;
    /**
     * Current time in whole seconds as a ten-digit zero-padded string, set once in initData; the
     * token check and every later request reuse this same value, e.g. 123456 ms gives
     * "0000000123".
     */
    private String format;
    private Gson gson;
    /**
     * Adapter over dataBeanList; every change this class makes to that list is followed by
     * notifyDataSetChanged on this adapter.
     */
    private WalletRvAdapter walletRvAdapter;
    /**
     * Rows shown on screen: CFCCWalletList appends to it, the event-bus listener empties it, and a
     * successful delete or a 78 result removes one row.
     */
    List<CFCCWalletDataBan.DataBeanX.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Row index saved on item click and read in onActivityResult to remove that same row.
     */
    private int position;
    /**
     * Row index saved when a row's menu opens and read when the delete reply succeeds.
     */
    private int position1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cfcc_wallet;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("珍粮账户");
        String balance = getIntent().getStringExtra("balance2");
        // An empty "balance2" extra shows 0.0 instead of a blank label.
        if (balance.equals("")) {
            cfccNumber.setText("0.0");
        } else {
            cfccNumber.setText(balance);
        }

        deviceid = Constant.getDeviceid(this);
        long time = System.currentTimeMillis();
        // Dividing by 1000 drops the milliseconds, and %010d pads to ten digits, so 123456 ms
        // becomes "0000000123".
        format = String.format("%010d", time / 1000);

        gson = new Gson();

        // The label uses the same millisecond time that the request timestamp was built from.
        String simpleDate = DateUtil.getDateToString(time);
        cfccUpdateTime.setText("更新于：" + simpleDate);

        //判断是否登录过
        int expires = SharedPreferenceUtils.getInt(CFCCWalletActivity.this, Constant.SP_TOKEN_EXPIRES);
        // expires is an absolute time in seconds compared with now, while refresh is a window
        // length in seconds compared with the time left before expiry.
        int refresh = SharedPreferenceUtils.getInt(CFCCWalletActivity.this, Constant.SP_TOKEN_REFRESH);
        // Parses the padded string back into seconds, e.g. "0000000123" becomes 123.
        Integer now = Integer.valueOf(format);
        // Example: with expires 1000 and refresh 300, now 800 leaves 200 ≤ 300 and refreshes the
        // token, now 600 leaves 400 and loads the list directly, and now 1000 or later clears the
        // token.
        if (now < expires) {
            //小于过期时间，但是大于刷新时间，刷新token
            if (expires - now <= refresh) {
                // The list is loaded from RefreshHttps's success path, so the request uses the new
                // token.
                RefreshHttps();
            } else {
                //钱包列表
                CFCCWalletList(1);
            }

        } else {//大于過期時間，重新登陸
            //清空本地token，強制重新登陸
            SharedPreferenceUtils.putString(CFCCWalletActivity.this, Constant.SP_TOKEN, "");
        }


        // Vertical list; the same dataBeanList instance is handed to the adapter below.
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(CFCCWalletActivity.this);
        mLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(mLayoutManager2);
        walletRvAdapter = new WalletRvAdapter(dataBeanList);
        recycleView.setAdapter(walletRvAdapter);
        //设置空布局
        if (dataBeanList.size()==0){
            // Placeholder layout the adapter displays while it has no rows.
            View inflate = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
            walletRvAdapter.setEmptyView(inflate);
        }




        walletRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored on the activity because the result arrives later in onActivityResult,
                // which has no position argument.
                CFCCWalletActivity.this.position=position;
                Bundle bundle = new Bundle();
                bundle.putInt("wallet_id", dataBeanList.get(position).getId());
                bundle.putString("wallet_name", dataBeanList.get(position).getCart_name());
                bundle.putString("wallet_number", dataBeanList.get(position).getCart_number());
                bundle.putString("wallet_total", dataBeanList.get(position).getCart_total());
                // Request code 78 is matched in onActivityResult, which drops this row when the
                // child also returns 78.
                startActivityForResult(WalletRemainingSumActivity.class, bundle, 78);
            }
        });

        walletRvAdapter.setWalletMenu(new WalletRvAdapter.WalletMenu() {
            @Override
            public void menu(int position, int id) {
                // Kept for the asynchronous delete reply, which removes the row at this index.
                CFCCWalletActivity.this.position1=position;
                // Popup offering three actions for the row: export, password update and delete.
                new XPopup.Builder(CFCCWalletActivity.this)
                        .asCustom(new WalletPopup(CFCCWalletActivity.this, new WalletPopup.WalletPopupImport() {
                            @Override
                            public void imports() {
                                // The export popup receives the id and name of the row at the
                                // menu's position.
                                new XPopup.Builder(CFCCWalletActivity.this)
                                        .asCustom(new ExportWalletPopup(CFCCWalletActivity.this, dataBeanList.get(position).getId(), dataBeanList.get(position).getCart_name())).show();
                            }
                        }, new WalletPopup.WalletPopupUpdate() {
                            @Override
                            public void update() {
                                Bundle bundle1 = new Bundle();
                                // Marks the password screen with mode "3" and passes the wallet
                                // id.
                                bundle1.putString(Constant.INTENT_CFCC_WALLET, "3");
                                bundle1.putInt("id", dataBeanList.get(position).getId());
                                startActivity(UpdateCFCCWalletPasActivity.class, bundle1);
                            }
                        }, new WalletPopup.WalletPopupDelete() {
                            @Override
                            public void delete() {
                                // Uses the id supplied by the adapter callback rather than reading
                                // it from dataBeanList.
                                CFCCWalletListDelete(id);
                            }
                        }))
                        .show();

            }
        });

        //监听钱包列表刷新数据
        LiveEventBus.get().with("allOk", String.class)
                .observe(CFCCWalletActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // Both values clear the list before reloading page 1, because
                        // CFCCWalletList appends rather than replaces; any other value is ignored.
                        // The observer is tied to this activity's lifecycle.
                        switch (s) {
                            case "allOk1":
                                if (dataBeanList.size() > 0) {
                                    dataBeanList.clear();
                                }
                                CFCCWalletList(1);
                                break;
                            case "allOk2":
                                if (dataBeanList.size() > 0) {
                                    dataBeanList.clear();
                                }
                                CFCCWalletList(1);
                                break;

                        }
                    }
                });
    }




    @OnClick({R.id.cfcc_find,R.id.cfcc_wallet_creation, R.id.cfcc_wallet_import,R.id.title_bar_back})
    public void onViewClicked(View view) {
        // Dispatches the four bound click targets: back closes the screen, find only shows a
        // toast, and creation and import open their own screens.
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.cfcc_find:
                TastyToast.makeText(CFCCWalletActivity.this,"暂未开放，敬请期待", TastyToast.LENGTH_SHORT, TastyToast.INFO);
                break;
            case R.id.cfcc_wallet_creation:
                startActivity(WalletCreationActivity.class);
                break;
            case R.id.cfcc_wallet_import:
                startActivity(WalletImportActivity.class);
                break;
        }
    }

    /**
     * 删除监听
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 78. The row is removed locally at the
        // saved position, with no request from this screen.
        if (requestCode==78&&resultCode==78){
            dataBeanList.remove(position);
            walletRvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the current token. On code 0 it stores the new token, expiry and refresh window, then
     * loads page 1. On -99 it clears the stored token. A sign mismatch or any other code changes
     * nothing.
     */
    private void RefreshHttps() {
        //刷新token
        PublicBaseHttps baseHttps = new PublicBaseHttps(format,
                SharedPreferenceUtils.getString(CFCCWalletActivity.this, Constant.SP_TOKEN),
                deviceid,
                Api.DEVICE_TYPE
        );
        // Serialises the body once so that exactly the signed string is sent as "data".
        String post = new Gson().toJson(baseHttps);
        // The signature covers Api.KEY followed by the exact JSON string sent in "data".
        String md5 = MD5Utils.encode(Api.KEY + post);//拼接key值，再做md5签名
        EasyHttp.post(Api.HTTPS_REFRESH_TOKEN)
                .params("sign", md5)
                .params("data", post)
        .execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String sing = jsonObject.getString("sign");
                    String data = jsonObject.getString("data");
                    String md5 = MD5Utils.encode(Api.KEY + data);
                    // Recomputes the signature over the returned data string; on a mismatch the
                    // reply is silently dropped.
                    if (md5.equals(sing)) {
                        JSONObject jsonObject1 = new JSONObject(data);
                        int code = jsonObject1.getInt("code");
                        if (code == 0) {
                            String token = jsonObject1.getString("token");
                            // Stored as ints, which matches how initData reads them back with
                            // getInt.
                            int tokenExpires = jsonObject1.getInt("tokenExpires");
                            int tokenRefresh = jsonObject1.getInt("tokenRefresh");
                            SharedPreferenceUtils.putString(CFCCWalletActivity.this, Constant.SP_TOKEN, token);
                            SharedPreferenceUtils.putInt(CFCCWalletActivity.this, Constant.SP_TOKEN_EXPIRES, tokenExpires);
                            SharedPreferenceUtils.putInt(CFCCWalletActivity.this, Constant.SP_TOKEN_REFRESH, tokenRefresh);
                            //钱包列表
                            CFCCWalletList(1);
                        } else if (code == -99) {
                            //清空本地token，強制重新登陸
                            SharedPreferenceUtils.putString(CFCCWalletActivity.this, Constant.SP_TOKEN, "");
                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; the list is not loaded.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Transport failures show the library's error message as a toast.
                ToastUtil.show(CFCCWalletActivity.this, e.getMessage());
            }
        });
    }

    /**
     * 钱包列表
     *
     * @param i
     */
    private void CFCCWalletList(int i) {
        // Requests the list with a fixed 10 and the page-like value i as the last two body fields;
        // the only callers in this class pass 1.
        PublicListHttps publicListHttps = new PublicListHttps(format,
                SharedPreferenceUtils.getString(CFCCWalletActivity.this, Constant.SP_TOKEN),
                deviceid,
                Api.DEVICE_TYPE,
                10,
                i
        );
        // Uses the shared Gson and the timestamp captured in initData.
        String post = gson.toJson(publicListHttps);
        String md5 = MD5Utils.encode(Api.KEY + post);//拼接key值，再做md5签名
        EasyHttp.post(Api.HTTPS_CFCC_WALLET_LIST)
                .params("sign", md5)
                .params("data", post)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String sing = jsonObject.getString("sign");
                            String data = jsonObject.getString("data");
                            String md5 = MD5Utils.encode(Api.KEY + data);
                            // Only a reply whose sign matches the recomputed MD5 is parsed;
                            // otherwise nothing happens.
                            if (sing.equals(md5)) {
                                JSONObject jsonObject1 = new JSONObject(data);
                                int code = jsonObject1.getInt("code");
                                String msg = jsonObject1.getString("msg");
                                if (code == 0) {
                                    // Re-serialises the verified inner object and maps it onto
                                    // CFCCWalletDataBan, whose getData().getData() holds the rows.
                                    CFCCWalletDataBan cfccWalletDataBan = gson.fromJson(jsonObject1.toString(), CFCCWalletDataBan.class);
                                    // Appends the rows, so callers that want a fresh list must
                                    // clear dataBeanList first, as the event-bus listener does.
                                    dataBeanList.addAll(cfccWalletDataBan.getData().getData());
                                    walletRvAdapter.notifyDataSetChanged();

                                } else {
                                    // Any non-zero code shows msg; on -99 msg is shown again and
                                    // the stored token is cleared.
                                    ToastUtil.show(CFCCWalletActivity.this, msg);
                                    if (code == -99) {
                                        ToastUtil.show(CFCCWalletActivity.this, msg);
                                        //清空本地token，強制重新登陸
                                        SharedPreferenceUtils.putString(CFCCWalletActivity.this, Constant.SP_TOKEN, "");
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(CFCCWalletActivity.this, e.getMessage());
                    }
                });

    }
    //=================删除钱包============
    private void CFCCWalletListDelete(int id) {
        // Asks the server to delete wallet id, using the same signed envelope as the other
        // requests.
        CFCCWalletDelHttps https = new CFCCWalletDelHttps(format,
                SharedPreferenceUtils.getString(CFCCWalletActivity.this, Constant.SP_TOKEN),
                deviceid,
                Api.DEVICE_TYPE,
                id
        );
        String post = gson.toJson(https);
        String md5 = MD5Utils.encode(Api.KEY + post);//拼接key值，再做md5签名
        EasyHttp.post(Api.HTTPS_CFCC_WALLET_LIST_DELETE)
                .params("sign", md5)
                .params("data", post)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // A null body is ignored.
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String sing = jsonObject.getString("sign");
                                String data = jsonObject.getString("data");
                                String md5 = MD5Utils.encode(Api.KEY + data);
                                if (sing.equals(md5)) {
                                    JSONObject jsonObject1 = new JSONObject(data);
                                    int code = jsonObject1.getInt("code");
                                    String msg = jsonObject1.getString("msg");
                                    if (code == 0) {
                                        // Removes the row at position1, saved when the menu
                                        // opened, rather than finding the row by id.
                                        dataBeanList.remove(position1);
                                        walletRvAdapter.notifyDataSetChanged();
                                        ToastUtil.show(CFCCWalletActivity.this, msg);
                                    } else {
                                        // On -99 this path opens LoginActivity and leaves the
                                        // stored token unchanged.
                                        if (code == -99) {
                                            ToastUtil.show(CFCCWalletActivity.this, msg);
                                            //未登录，進入登陸
                                            startActivity(LoginActivity.class);
                                        } else {
                                            ToastUtil.show(CFCCWalletActivity.this, msg);
                                        }

                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Transport errors from the delete request show nothing to the user.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

}
