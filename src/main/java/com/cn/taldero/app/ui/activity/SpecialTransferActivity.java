/*
 * Sends a balance transfer to an 11-character recipient. initData fills in the balance passed in
 * the intent and prepares a device id, a timestamp string and a Gson instance. The confirm click
 * validates the address, amount and password and only then calls SpecialTransfer. SpecialTransfer
 * serializes the request to JSON, signs it with MD5 over Api.KEY plus that JSON, and posts both;
 * the reply is checked the same way before its code and msg are used. The balance TextView is both
 * the display and the source for the limit check and for the "all" button.
 */
package com.cn.taldero.app.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.SpecialTransferHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.qq.e.o.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特转
 */
public class SpecialTransferActivity extends BaseActivity {
    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;

    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;

    @BindView(R.id.transfer_accounts_address)
    EditText transferAccountsAddress;

    @BindView(R.id.transfer_accounts_scan)
    ImageView transferAccountsScan;

    @BindView(R.id.transfer_accounts_number)
    EditText transferAccountsNumber;

    @BindView(R.id.transfer_accounts_number_all)
    TextView transferAccountsNumberAll;

    @BindView(R.id.transfer_accounts_remaining_sum)
    TextView transferAccountsRemainingSum;

    @BindView(R.id.transfer_accounts_pas)
    EditText transferAccountsPas;

    @BindView(R.id.wallet_ok)
    TextView walletOk;

    /**
     * Timestamp string, set once in initData and reused by every request made while this activity
     * lives.
     */
    private String format;
    private String deviceid;
    private Gson gson ;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_transfer;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("特转");
        transferAccountsRemainingSum.setText(getIntent().getStringExtra("balance"));

        deviceid = Constant.getDeviceid(this);
        // Seconds since the epoch, zero-padded to at least ten digits. For example, 12345 seconds
        // would give "0000012345", while a value that already has ten digits stays unchanged.
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Ids of the three input fields, returned to the base class for its soft-keyboard
        // handling.
        return new int[]{R.id.transfer_accounts_address,R.id.transfer_accounts_number,R.id.transfer_accounts_pas};
    }

    @OnClick({R.id.transfer_accounts_number_all, R.id.wallet_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.transfer_accounts_number_all:
                // Copies the balance text exactly as shown, so whatever format the intent's
                // balance string had becomes the amount.
                transferAccountsNumber.setText(transferAccountsRemainingSum.getText().toString());
                break;
            case R.id.wallet_ok:
                String address = transferAccountsAddress.getText().toString();
                String number = transferAccountsNumber.getText().toString();
                String password = transferAccountsPas.getText().toString();
                // The checks run in order: both fields non-empty, address exactly 11 characters,
                // the password rule, then the balance. The first check that fails picks the toast.
                // An empty password is caught by the length test, not here.
                if (!TextUtils.isEmpty(address)&&!TextUtils.isEmpty(number)){
                    if (address.length()==11){
                        // [0-9]* matches the whole string only when every character is a digit, so
                        // "12345678" is rejected and "abc12345" passes. Anything under 8
                        // characters fails before the digit test matters.
                        Matcher isNum = Pattern.compile("[0-9]*").matcher(password);
                        if (!(password.length()<8||isNum.matches())){
                            Double aDouble = Double.valueOf(number);
                            // The limit is parsed from the displayed balance text. With number "5"
                            // and balance "10.5", 5.0 <= 10.5 and the request is sent, while "11"
                            // shows the insufficient-balance toast. An amount equal to the balance
                            // is allowed.
                            Double aDouble1 = Double.valueOf(transferAccountsRemainingSum.getText().toString());
                            if (aDouble<=aDouble1){
                                SpecialTransfer(address,password,number);
                            }else {
                                ToastUtil.show(this,"余额不足");
                            }
                        }else {
                            ToastUtil.show(this,Constant.T_PASSWORD);
                        }
                    }else {
                        ToastUtil.show(this,Constant.T_PHONE_ERROR);
                    }
                }else {
                    ToastUtil.show(this,Constant.SEARCH_CONTENT_ERROR);
                }
                break;
        }
    }
    private void SpecialTransfer(String address,String password,String number) {
        // The address is sent with "+86" prepended, and the token is read from shared preferences
        // at call time.
        SpecialTransferHttps specialTransferHttps = new SpecialTransferHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN),
                deviceid, Api.DEVICE_TYPE, "+86" +address , password, number);
        String json = gson.toJson(specialTransferHttps);
        // The sign is the MD5 of Api.KEY followed by the exact JSON string, so data must be posted
        // unchanged for the two to match.
        String encode = MD5Utils.encode(Api.KEY + json);
        PostRequest postRequest = EasyHttp.post(Api.HTTPS_SPECIAL_TRANSFER)
                .params("sign",encode)
                .params("data",json);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                JSONObject jsonObject;
                if (s==null){
                 return;
                }
                try {
                    jsonObject = new JSONObject(s);
                    String sign = jsonObject.getString("sign");
                    String data = jsonObject.getString("data");
                    // A reply is parsed further only when its sign matches MD5 over Api.KEY plus
                    // its data string. Any other reply is dropped without a message.
                    if (sign.equals(MD5Utils.encode(Api.KEY + data))){
                        JSONObject jsonObject1 = new JSONObject(data);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        // Code 0 closes the screen, but msg is shown for every code, so failures
                        // surface through the server's own text.
                        if (code==0){
                            finish();
                        }
                        ToastUtil.show(SpecialTransferActivity.this,msg);
                    }
                } catch (JSONException e) {
                    // Missing sign, data, code or msg keys land here and are only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }
}
