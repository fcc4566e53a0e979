/*
 * Screen for sending an amount from the wallet named in the starting intent to an address that is
 * typed or filled from a QR scan. initData reads the balance and wallet name, fixes a ten-digit
 * seconds timestamp and prepares a 60-second timer that blocks the code button while it counts.
 * Tapping the code button starts that timer and opens PhoneCodePopup; a four-character entry there
 * makes SmsEnd post a verification request with the stored phone number. The confirm button passes
 * address, amount, password and typed code to TransferAccounts, which posts them signed with MD5
 * of Api.KEY plus the JSON body and, on a verified reply, closes the screen for code 0 or
 * otherwise shows the server message.
 */
package com.cn.taldero.app.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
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
import com.cn.taldero.app.http.data.SmsSendHttps;
import com.cn.taldero.app.http.data.WalletToWalletHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.PhoneCodePopup;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.king.zxing.CaptureActivity;
import com.lxj.xpopup.XPopup;
import com.qq.e.comm.util.Md5Util;
import com.qq.e.o.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.subsciber.IProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferAccountsActivity extends BaseActivity {

    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.transfer_accounts_address)
    EditText transferAccountsAddress;
    @BindView(R.id.transfer_accounts_number)
    EditText transferAccountsNumber;
    @BindView(R.id.transfer_accounts_number_all)
    TextView transferAccountsNumberAll;
    @BindView(R.id.transfer_accounts_remaining_sum)
    TextView transferAccountsRemainingSum;
    @BindView(R.id.transfer_accounts_code_tv)
    EditText transferAccountsCodeTv;
    @BindView(R.id.transfer_accounts_code)
    TextView transferAccountsCode;
    @BindView(R.id.wallet_ok)
    TextView walletOk;
    @BindView(R.id.transfer_accounts_pas)
    EditText transferAccountsPas;
    @BindView(R.id.transfer_accounts_scan)
    ImageView transferAccountsScan;
    /**
     * Both come from the starting intent: walletPrice is shown as the balance and walletName is
     * sent with each transfer.
     */
    private String walletPrice, walletName;
    /**
     * Created in initData, cancelled and nulled in onDestroy; the click handler checks for null
     * before starting it.
     */
    private CountDownTimer timer = null;
    private Gson gson;
    /**
     * format is fixed once in initData, so every request from this screen carries the same
     * timestamp however long it stays open.
     */
    private String deviceid, format;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_accounts;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("米粒转账");
        Intent intent = getIntent();
        walletPrice = intent.getStringExtra("walletPrice");
        walletName = intent.getStringExtra("walletName");
        deviceid = Constant.getDeviceid(this);
        // Whole Unix seconds zero-padded to ten characters, as used in every request body here.
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();
        transferAccountsRemainingSum.setText(walletPrice);
        // 60000 ms in 1000 ms ticks; each tick shows the whole seconds left, for example 45999 ms
        // remaining is shown as 45, and onFinish restores the button.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Guards against the field having been nulled by the binding's unbind while ticks
                // are still pending.
                if (transferAccountsCode != null) {
                    transferAccountsCode.setClickable(false);
                    transferAccountsCode.setTextColor(getResources().getColor(R.color.green1));
                    transferAccountsCode.setText((l / 1000) + "S后再试");
                }
            }

            @Override
            public void onFinish() {
                if (transferAccountsCode != null) {
                    transferAccountsCode.setText("获取验证码");
                    transferAccountsCode.setClickable(true);
                    // The colour is the same as during the countdown; only the text and
                    // clickability change back.
                    transferAccountsCode.setTextColor(getResources().getColor(R.color.green1));
                }
            }
        };
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[] { R.id.transfer_accounts_address, R.id.transfer_accounts_number, R.id.transfer_accounts_code_tv, R.id.transfer_accounts_pas };
    }

    @OnClick({ R.id.title_bar_back, R.id.transfer_accounts_number_all, R.id.transfer_accounts_code, R.id.wallet_ok, R.id.transfer_accounts_scan })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;

            case R.id.transfer_accounts_number_all:
                // Copies the displayed balance text into the amount field as is, without parsing
                // it.
                transferAccountsNumber.setText(transferAccountsRemainingSum.getText().toString());
                break;
            case R.id.transfer_accounts_code:
                // The countdown starts as soon as the popup opens, before any request has been
                // sent.
                if (timer != null) {
                    timer.start();
                }
                XPopup.Builder builder = new XPopup.Builder(this);
                PhoneCodePopup codePopup = new PhoneCodePopup(this, new PhoneCodePopup.PopupCode() {
                    @Override
                    public void code(String code) {
                        // Only a four-character entry sends the request; any other length is
                        // ignored without feedback.
                        if (code.length() == 4) {
                            // Uses the phone number saved in preferences, not one typed on this
                            // screen.
                            String s = SharedPreferenceUtils.getString(TransferAccountsActivity.this, Constant.SP_PHONE);
                            SmsEnd(s, code);
                        }
                    }
                });

                builder.asCustom(codePopup).show();
                break;
            case R.id.wallet_ok:
                String address = transferAccountsAddress.getText().toString(); //地址
                String number = transferAccountsNumber.getText().toString(); //个数
                String passwords = transferAccountsPas.getText().toString(); //密码
                String code = transferAccountsCodeTv.getText().toString(); //验证码
                // Fields go in as typed, in the parameter order amount, address, password, code.
                TransferAccounts(number, address, passwords, code);
                break;
            case R.id.transfer_accounts_scan:
                Intent intent = new Intent(this, CaptureActivity.class);
                // Request code 1 is what onActivityResult checks to recognise the scan result.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is used; the SCAN_RESULT extra is written
        // into the address field unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String sc = data.getStringExtra("SCAN_RESULT");
            transferAccountsAddress.setText(sc);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep arriving after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Sends one transfer: timestamp, stored token, device id, amount, wallet name, target address,
     * password and code go into a WalletToWalletHttps body that is signed as MD5 of Api.KEY plus
     * its JSON. The request runs behind a progress dialog supplied by iProgressDialog.
     */
    private void TransferAccounts(String num, String adds, String pas, String code) {
        WalletToWalletHttps https = new WalletToWalletHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE, num, walletName, adds, pas, code);
        String json = gson.toJson(https);
        String s = MD5Utils.encode(Api.KEY + json);

        IProgressDialog iProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog progressDialog = new ProgressDialog(TransferAccountsActivity.this);
                progressDialog.setMessage("请稍等...");
                return progressDialog;
            }
        };

        PostRequest request = EasyHttp.post(Api.HTTPS_WALLET_TO_WALLET);
        request.params("sign", s);
        request.params("data", json);
        // The two true flags show the dialog while the request runs and let the user cancel it.
        request.execute(new ProgressDialogCallBack<String>(iProgressDialog, true, true) {
            @Override
            public void onSuccess(String t) {
                if (t != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(t);
                        String sign = jsonObject.getString("sign");
                        String data = jsonObject.getString("data");
                        String s1 = MD5Utils.encode(Api.KEY + data);
                        // Replies whose sign does not match are dropped without any message.
                        if (sign.equals(s1)) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            int code = jsonObject1.getInt("code");
                            String msg = jsonObject1.getString("msg");
                            // Code 0 closes the screen and then shows msg; every other code, -99
                            // included, only shows msg and keeps the form filled in.
                            if (code == 0) {
                                TransferAccountsActivity.this.finish();
                                ToastUtil.show(TransferAccountsActivity.this, msg);
                            } else if (code == -99) {
                                ToastUtil.show(TransferAccountsActivity.this, msg);
                            } else {
                                ToastUtil.show(TransferAccountsActivity.this, msg);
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
     * Posts the verification request with the stored phone, a fixed "+86" prefix, the popup's code
     * and the constant 6. The sign is Md5Util.encode of Api.KEY plus the JSON, while the reply is
     * checked with MD5Utils.encode in the same form.
     */
    private void SmsEnd(String phone, final String code) {
        SmsSendHttps https = new SmsSendHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE, phone, "+86", code, 6);
        String json = gson.toJson(https);
        String s = Md5Util.encode(Api.KEY + json);

        PostRequest request = EasyHttp.post(Api.HTTPS_SMS);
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
                        // A verified reply's code and msg are read but nothing is done with them;
                        // only a parse failure has an effect, printing its stack trace.
                        if (sign.equals(s1)) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            jsonObject1.getInt("code");
                            jsonObject1.getString("msg");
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
}
