/*
 * Shows the server's item list for the signed-in user and lets them exchange one item by entering
 * a payment password. initData compares the stored token expiry with the current second count. It
 * then either refreshes the token through RefreshHttps, which goes on to ShopHttps, or loads the
 * first page at once with ShopHttps, or clears the token and opens the login screen. Every request
 * turns a body object into JSON, signs it as MD5 of Api.KEY followed by that JSON, and checks each
 * reply the same way over its data string before reading it. The timestamp in format and the
 * deviceid value are set once in initData and used by all three requests.
 */
package com.cn.taldero.app.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.CFCCShopRvAdapter;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.bean.CFCCShopListDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.CFCCExchangeHttps;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.http.data.PublicListHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.PayPasPopup;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.sdsmdg.tastytoast.TastyToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CFCCShopActivity extends BaseActivity {

    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Used by ShopHttps and ItemExchange to build request bodies and to parse the list reply;
     * RefreshHttps creates its own Gson instance.
     */
    private Gson gson;
    private boolean rename;
    /**
     * Current time in whole seconds, zero-padded to ten digits. It is computed once in initData
     * and sent as the timestamp in every request body this activity builds, however much later the
     * request is made.
     */
    private String format;
    private String deviceid;
    private CFCCShopRvAdapter cfccShopRvAdapter;
    /**
     * Backing list handed to cfccShopRvAdapter. ShopHttps appends to this same instance and then
     * notifies the adapter, so the field must keep pointing at the list the adapter holds.
     */
    List<CFCCShopListDataBean.DataBeanX.DataBean> dataBeanList=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cfcc_shop;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("珍粮任务");
        Intent intent = getIntent();
        rename = intent.getBooleanExtra("rename", true);
        deviceid = Constant.getDeviceid(CFCCShopActivity.this);
        // Example: 1700000123456 ms divides down to 1700000123 s, already ten digits so no padding
        // is added; the same string is parsed back to an int below for the expiry check.
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();
        // Expiry is read as an absolute second count and refresh as a window length in seconds,
        // which is how the subtraction below uses them.
        int spExpires = SharedPreferenceUtils.getInt(this, Constant.SP_TOKEN_EXPIRES);
        int spRefresh = SharedPreferenceUtils.getInt(this, Constant.SP_TOKEN_REFRESH);
        int now = Integer.valueOf(format);
        // token still valid: refresh it when close to expiry, otherwise load the list directly
        if (now < spExpires) {
            int i = spExpires - now;
            // Example: with expiry 5000 and now 4800, 200 seconds are left; a refresh window of
            // 300 renews the token first, while a window of 100 loads the list at once.
            if (i <= spRefresh) {
                RefreshHttps();
            } else {
                ShopHttps(1);
            }
        } else {
            // An expired token is blanked before the login screen opens; initData then carries on
            // and still sets up the empty list below.
            SharedPreferenceUtils.putString(CFCCShopActivity.this, Constant.SP_TOKEN, "");
            startActivity(LoginActivity.class);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        // ShopHttps's success handler calls notifyDataSetChanged on this adapter, so the adapter
        // has to be assigned before any list reply is handled.
        cfccShopRvAdapter=new CFCCShopRvAdapter(this,dataBeanList);
        recycleView.setAdapter(cfccShopRvAdapter);
        cfccShopRvAdapter.setItemExchange(new CFCCShopRvAdapter.ItemExchange() {
            @Override
            public void exchange(int id) {
                // Each exchange tap opens a password popup that tapping outside cannot dismiss;
                // the entered password goes to ItemExchange together with the tapped item's id.
                new XPopup.Builder(CFCCShopActivity.this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new PayPasPopup(CFCCShopActivity.this, new PayPasPopup.PayPasPopups() {
                            @Override
                            public void payPas(String pas) {
                                ItemExchange(id,pas);
                            }
                        }))
                        .show();
            }
        });
    }

    private void showSoft(final EditText et) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 0);
            }
        }, 0);
    }

    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.title_bar_back)
    public void onViewClicked() {
        finish();
    }

    private void RefreshHttps() {
        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(format, SharedPreferenceUtils.getString(CFCCShopActivity.this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE);

        final String json = new Gson().toJson(publicBaseHttps);
        // The signature covers the key followed by the exact JSON string, so the data param must
        // carry this same string unchanged.
        String md5 = MD5Utils.encode(Api.KEY + json);

        EasyHttp.post(Api.HTTPS_REFRESH_TOKEN)
                .params("sign", md5)
                .params("data", json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TastyToast.makeText(CFCCShopActivity.this, e.getMessage(), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            String sign = null;
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                sign = jsonObject.getString("sign");
                                String data = jsonObject.getString("data");
                                String md5sign = MD5Utils.encode(Api.KEY + data);
                                // A reply whose signature does not match is dropped without any
                                // message to the user.
                                if (md5sign.equals(sign)) {
                                    JSONObject object = new JSONObject(data);
                                    int code = object.getInt("code");
                                    String msg = object.getString("msg");
                                    // On code 0 the new token, expiry and refresh window replace
                                    // the stored ones before ShopHttps runs, so the list request
                                    // reads the fresh token.
                                    if (code == 0) {
                                        String token = object.getString("token");
                                        int tokenExpires = object.getInt("tokenExpires");
                                        int tokenRefresh = object.getInt("tokenRefresh");
                                        SharedPreferenceUtils.putString(CFCCShopActivity.this, Constant.SP_TOKEN, token);
                                        SharedPreferenceUtils.putInt(CFCCShopActivity.this, Constant.SP_TOKEN_EXPIRES, tokenExpires);
                                        SharedPreferenceUtils.putInt(CFCCShopActivity.this, Constant.SP_TOKEN_REFRESH, tokenRefresh);
                                        ShopHttps(1);
                                    } else if (code == -99) {
                                        SharedPreferenceUtils.putString(CFCCShopActivity.this, Constant.SP_TOKEN, "");
                                        TastyToast.makeText(CFCCShopActivity.this, msg, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                                    }
                                }
                            } catch (JSONException e) {
                                // Malformed JSON or a missing field is only logged; the user sees
                                // nothing.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void ShopHttps(int page){
        // Asks for page number page with ten rows per page; this class only ever requests page 1.
        PublicListHttps https = new PublicListHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE,10,page);
        final String json = gson.toJson(https);
        String sign = MD5Utils.encode(Api.KEY + json);

        EasyHttp.post(Api.HTTPS_CFCC_SHOP_LIST)
                .params("sign", sign)
                .params("data", json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TastyToast.makeText(CFCCShopActivity.this, e.getMessage(), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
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
                                    JSONObject object = new JSONObject(data);
                                    // The verified data object is serialized again and mapped onto
                                    // CFCCShopListDataBean with Gson.
                                    CFCCShopListDataBean dataBean = gson.fromJson(object.toString(), CFCCShopListDataBean.class);
                                    int code = dataBean.getCode();
                                    LogUtils.d(Constant.LOG_TAG, code);
                                    if (code == 0) {
                                        // Rows are appended, so each successful reply adds to
                                        // whatever is already listed instead of replacing it.
                                        dataBeanList.addAll(dataBean.getData().getData());
                                        cfccShopRvAdapter.notifyDataSetChanged();
                                    } else if (code == -99) {
                                        TastyToast.makeText(CFCCShopActivity.this, dataBean.getMsg(), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    private void ItemExchange(int id,String payPas) {

        CFCCExchangeHttps exchangeHttps = new CFCCExchangeHttps(format, SharedPreferenceUtils.getString(
                CFCCShopActivity.this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE,id,payPas);

        final String json = gson.toJson(exchangeHttps);
        String sign = MD5Utils.encode(Api.KEY + json);

        // Builds the progress dialog with the "exchanging" message; ProgressDialogCallBack calls
        // getDialog and shows this dialog while the request runs.
        IProgressDialog iProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog prdialog = new ProgressDialog(CFCCShopActivity.this);
                prdialog.setMessage("正在兑换...");
                return prdialog;
            }
        };

        EasyHttp.post(Api.HTTPS_CFCC_SHOP_EXCHANGE)
                .params("sign", sign)
                .params("data", json)
                .execute(new ProgressDialogCallBack<String>(iProgressDialog,true,true) {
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
                                    JSONObject object = new JSONObject(data);
                                    int code = object.getInt("code");
                                    String msg = object.getString("msg");
                                    // Code 0 shows the server's message as a success toast; any
                                    // other code shows it in the confusing style.
                                    if (code==0) {
                                        TastyToast.makeText(CFCCShopActivity.this,msg,TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                                    } else {
                                        TastyToast.makeText(CFCCShopActivity.this,msg,TastyToast.LENGTH_SHORT, TastyToast.CONFUSING);
                                        if (code == -99){
                                            TastyToast.makeText(CFCCShopActivity.this,msg,TastyToast.LENGTH_SHORT, TastyToast.CONFUSING);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // Parse errors are only logged and no toast appears.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

}
