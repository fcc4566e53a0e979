/*
 * Shows the mnemonic words for a new wallet in a three-column grid. initData compares the stored
 * token expiry with the current time: it refreshes the token and then fetches 12 words, fetches
 * them directly, or clears the token. Each fetch appends the returned words to the list shared
 * with the adapter. The OK button passes that list, the password from the previous screen and the
 * flag "1" to WalletCreationVerifyActivity. A post of "allOk1" on the "allOk" channel closes the
 * screen.
 */
package com.cn.taldero.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.adapter.WalletGrilayoutRvAdapter;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.bean.GetMnemonicWordsDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.GetMnemonicWordsHttps;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sdsmdg.tastytoast.TastyToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletCreationPasActivity extends BaseActivity {
    private Gson gson;
    private String deviceid;
    private String format;
    /**
     * The same instance backs the grid adapter and is put in the bundle for the next screen, so it
     * holds whatever words have arrived by the time OK is tapped.
     */
    ArrayList<String>list = new ArrayList<>();
    private WalletGrilayoutRvAdapter walletGrilayoutRvAdapter;


    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.wallet_creation_pas_ok)
    TextView walletCreationPasOk;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_creation_pas;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("备份助记词");

        deviceid = Constant.getDeviceid(this);
        Long tsLong = System.currentTimeMillis() / 1000;
        // Same ten-digit seconds timestamp as elsewhere; it is reused for both requests and parsed
        // back to an int below.
        format = String.format("%010d", tsLong);
        gson = new Gson();
        // Expiry time and refresh window, in seconds, as saved by a successful token refresh.
        int expires = SharedPreferenceUtils.getInt(this, Constant.SP_TOKEN_EXPIRES);
        int refresh = SharedPreferenceUtils.getInt(this, Constant.SP_TOKEN_REFRESH);
        int now = Integer.valueOf(format);
        // Example with expires 1000 and refresh 300: now 800 leaves 200, which is 300 or less, so
        // the token is refreshed; now 500 leaves 500, so the words are fetched; now 1000 or later
        // clears the token and nothing is fetched.
        if (now < expires){
            if (expires - now <= refresh){//刷新token
                RefreshHttps();
            }else {//获取助记词
                WalletCreationPas(12);
            }
        }else {//登录重新登录一下
            SharedPreferenceUtils.putString(this, Constant.SP_TOKEN,"");
        }

        // The request handlers above call walletGrilayoutRvAdapter, which is assigned here.
        GridLayoutManager gridManager = new GridLayoutManager(this, 3);
        recycleView.setLayoutManager(gridManager);
        walletGrilayoutRvAdapter = new WalletGrilayoutRvAdapter(list);
        recycleView.setAdapter(walletGrilayoutRvAdapter);

        LiveEventBus.get()
                .with("allOk", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if (s.equals("allOk1")){
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.title_bar_back, R.id.wallet_creation_pas_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.wallet_creation_pas_ok:
                // The bundle carries the flag "1", the password read back from this screen's own
                // intent, and the word list.
                Bundle bundle = new Bundle();
                bundle.putString(Constant.INTENT_CFCC_WALLET,"1");
                bundle.putString(Constant.INTENT_WALLET_PAS,getIntent().getStringExtra(Constant.INTENT_WALLET_PAS));
                bundle.putStringArrayList(Constant.INTENT_PASSWORD_LIST,list);
                startActivity(WalletCreationVerifyActivity.class,bundle);
                break;
        }
    }

    private void RefreshHttps() {
        // The refresh body contains the timestamp, the current token, the device id and the device
        // type, and is signed the same way as every other request.
        PublicBaseHttps refreshHttps = new PublicBaseHttps(format,
                SharedPreferenceUtils.getString(this,Constant.SP_TOKEN),deviceid, Api.DEVICE_TYPE);
        String json = new Gson().toJson(refreshHttps);
        String md5 = MD5Utils.encode(Api.KEY + json);

        EasyHttp.post(Api.HTTPS_REFRESH_TOKEN)
                .params("sign",md5)
                .params("data",json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) { TastyToast.makeText(WalletCreationPasActivity.this, e.getMessage(), Toast.LENGTH_SHORT, TastyToast.ERROR); }
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String sign = jsonObject.getString("sign");
                            String data = jsonObject.getString("data");

                            if (MD5Utils.encode(Api.KEY + data).equals(sign)){
                                JSONObject jsonObject1 = new JSONObject(data);
                                int code = jsonObject1.getInt("code");
                                // Code 0 stores the new token, expiry and refresh window before
                                // fetching the words, so the fetch reads the fresh token from
                                // preferences; -99 clears the token; any other code is ignored.
                                if (code == 0){
                                    String token = jsonObject1.getString("token");
                                    int tokenExpires = jsonObject1.getInt("tokenExpires");
                                    int tokenRefresh = jsonObject1.getInt("tokenRefresh");
                                    SharedPreferenceUtils.putString(WalletCreationPasActivity.this, Constant.SP_TOKEN,token);//token
                                    SharedPreferenceUtils.putInt(WalletCreationPasActivity.this, Constant.SP_TOKEN_EXPIRES,tokenExpires);//失效时间
                                    SharedPreferenceUtils.putInt(WalletCreationPasActivity.this, Constant.SP_TOKEN_REFRESH,tokenRefresh);//刷新时间
                                    WalletCreationPas(12);
                                }else if (code == -99){//重新登吧
                                    SharedPreferenceUtils.putString(WalletCreationPasActivity.this, Constant.SP_TOKEN,"");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * count is the number of words requested; both callers pass 12.
     */
    private void WalletCreationPas(int count) {
        GetMnemonicWordsHttps mnemonicWordsHttps = new GetMnemonicWordsHttps(format,
                SharedPreferenceUtils.getString(this, Constant.SP_TOKEN),
                deviceid,
                Api.DEVICE_TYPE,
                count);
        String json = gson.toJson(mnemonicWordsHttps);
        String md5 = MD5Utils.encode(Api.KEY + json);
        EasyHttp.post(Api.HTTPS_GET_MNEMONIC_WORDS)
                .params("sign",md5)
                .params("data",json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) { TastyToast.makeText(WalletCreationPasActivity.this, e.getMessage(), Toast.LENGTH_SHORT, TastyToast.ERROR); }
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String data = jsonObject.getString("data");
                            String sign = jsonObject.getString("sign");
                            // Only a reply whose sign matches the MD5 of Api.KEY plus data is
                            // processed; -99 shows the server's msg as an error toast.
                            if (MD5Utils.encode(Api.KEY + data).equals(sign)){
                                JSONObject jsonObject1 = new JSONObject(data);
                                int code1 = jsonObject1.getInt("code");
                                String msg = jsonObject1.getString("msg");
                                if (code1 == 0){
                                    // The whole data object is mapped onto the bean; its word list
                                    // is appended rather than replacing the old one, then the grid
                                    // is redrawn.
                                    GetMnemonicWordsDataBean mDataBean = gson.fromJson(jsonObject1.toString(), GetMnemonicWordsDataBean.class);
                                    list.addAll(mDataBean.getData());
                                    walletGrilayoutRvAdapter.notifyDataSetChanged();
                                }else if (code1 == -99){
                                    TastyToast.makeText(WalletCreationPasActivity.this, msg, Toast.LENGTH_SHORT, TastyToast.ERROR);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }



}
