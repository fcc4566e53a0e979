/*
 * Shows one wallet's details taken from intent extras and lets the user mask the number, open a
 * ScanPopup built with the wallet name, go to the transfer or history screens, or delete the
 * wallet on the server. initData reads the extras and sets walletId, walletName and cartTotalD2,
 * which the click handler uses later, so clicks depend on it having run. Deletion posts a request
 * signed with the MD5 of Api.KEY plus the JSON body and checks the reply's signature the same way.
 * On success it returns result code 78 and closes.
 */
package com.cn.taldero.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.CFCCWalletDelHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.ScanPopup;
import com.cn.taldero.app.util.DoubleUtil;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.qq.e.o.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletRemainingSumActivity extends BaseActivity {
    @BindView(R.id.title_bar_back)
    RelativeLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.wallet_remaining_hide)
    CheckBox walletRemainingHide;
    @BindView(R.id.wallet_remaining_number)
    TextView walletRemainingNumber;
    @BindView(R.id.wallet_remaining_delete)
    ImageView walletRemainingDelete;
    @BindView(R.id.wallet_remaining_code)
    ImageView walletRemainingCode;
    @BindView(R.id.wallet_remaining_transfer_accounts)
    TextView walletRemainingTransferAccounts;
    @BindView(R.id.wallet_remaining_transaction_record)
    TextView walletRemainingTransactionRecord;
    @BindView(R.id.wallet_remaining_price)
    TextView walletRemainingPrice;
    @BindView(R.id.tv31)
    TextView tv31;
    private String walletName;
    private String deviceid;
    private Gson gson;
    private String format;
    /**
     * Defaults to 0 when the launching intent has no wallet_id extra, and that value is what a
     * delete request sends.
     */
    private int walletId;
    /**
     * Rounded total string that is shown on screen and forwarded as walletPrice to the transfer
     * screen.
     */
    private String cartTotalD2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_remaining_sum;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("账户详情");
        deviceid = Constant.getDeviceid(WalletRemainingSumActivity.this);
        // Ten-digit zero-padded Unix seconds, fixed when the screen opens; the delete request
        // sends this value even if it is made much later.
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();

        Intent intent = getIntent();
        walletId = intent.getIntExtra("wallet_id", 0);
        walletName = intent.getStringExtra("wallet_name");
        // wallet_number and wallet_total must be present: the number is cut with substring and the
        // total is parsed with Double.valueOf, so a null value throws here.
        String walletNumber = intent.getStringExtra("wallet_number");
        String walletTotal = intent.getStringExtra("wallet_total");

        tv31.setText(walletName);
        // Keeps the last four characters, so the number needs at least four or substring throws;
        // for 1234567890123456 this gives "3456", shown after three star groups.
        String substring = walletNumber.substring(walletNumber.length() - 4, walletNumber.length());
        walletRemainingNumber.setText("****        ****        ****        " + substring);
        cartTotalD2 = DoubleUtil.round(Double.valueOf(walletTotal));
        walletRemainingPrice.setText(cartTotalD2);
        // The screen starts masked; checking the box masks the number again and unchecking shows
        // the full wallet_number, both values captured from initData.
        walletRemainingHide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    walletRemainingNumber.setText("****        ****        ****        " + substring);
                } else {
                    walletRemainingNumber.setText(walletNumber);
                }
            }
        });
    }

    /**
     * wallet_remaining_hide is bound here as well but has no case, so its clicks fall to default
     * and only the checked-change listener reacts.
     */
    @OnClick({R.id.title_bar_back, R.id.wallet_remaining_hide, R.id.wallet_remaining_delete, R.id.wallet_remaining_code, R.id.wallet_remaining_transfer_accounts, R.id.wallet_remaining_transaction_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.wallet_remaining_delete:
                CFCCWalletListDelete(walletId);
                break;
            case R.id.wallet_remaining_code:
                // The popup is built with the wallet name only.
                ScanPopup sharePopup = new ScanPopup(this, walletName);
                new XPopup.Builder(this)
                        .asCustom(sharePopup)
                        .show();
                break;
            case R.id.wallet_remaining_transfer_accounts:
                // The transfer screen receives the rounded total, not the raw wallet_total string.
                Bundle bundle = new Bundle();
                bundle.putString("walletPrice", cartTotalD2);
                bundle.putString("walletName", walletName);
                startActivity(TransferAccountsActivity.class, bundle);
                break;
            case R.id.wallet_remaining_transaction_record:
                Bundle bundle2 = new Bundle();
                // The detail list is opened with a title under Constant.INTENT_CFCC_BUNKERS; no
                // wallet id is passed.
                bundle2.putString(Constant.INTENT_CFCC_BUNKERS, "交易明细");
                startActivity(DetailListActivity.class, bundle2);
                break;
            default:
                break;
        }
    }

    /**
     * 删除钱包
     */
    private void CFCCWalletListDelete(int walletId) {
        CFCCWalletDelHttps publiceHttps = new CFCCWalletDelHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE, walletId);
        String json = gson.toJson(publiceHttps);
        // Signs the MD5 of Api.KEY followed by the exact JSON sent as data.
        String jiami = MD5Utils.encode(Api.KEY + json);

        PostRequest request = EasyHttp.post(Api.HTTPS_CFCC_WALLET_LIST_DELETE)
                .params("sign", jiami)
                .params("data", json);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String sign = jsonObject.getString("sign");
                        String data = jsonObject.getString("data");
                        String decode = MD5Utils.encode(Api.KEY + data);
                        // A reply whose sign does not match the MD5 of key plus data is ignored
                        // with no toast.
                        if (sign.equals(decode)) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            int code = jsonObject1.getInt("code");
                            String msg = jsonObject1.getString("msg");
                            if (code == 0) {//成功
                                // Result 78 is set before finish so the caller receives it when
                                // this screen closes.
                                setResult(78);
                                ToastUtil.show(WalletRemainingSumActivity.this, msg);
                                finish();
                            } else if (code == -99) {//未登录
                                ToastUtil.show(WalletRemainingSumActivity.this, msg);
                                startActivity(LoginActivity.class);
                            } else {
                                ToastUtil.show(WalletRemainingSumActivity.this, msg);
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or missing keys end up here and are only logged.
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
