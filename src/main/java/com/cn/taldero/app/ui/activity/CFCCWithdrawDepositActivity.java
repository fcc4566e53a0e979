/*
 * Withdraws an amount from the user's balance to a chosen wallet address, protected by a payment
 * password and a verification code. initData shows the available balance passed in by the
 * launching intent and the default wallet name from shared preferences. It also prepares a
 * 60-second countdown for the code button and fixes the timestamp and device id used by the
 * request. onViewClicked routes the five clickable views; the confirm button requires all four
 * inputs to be non-empty before WithdrawDeposit posts a signed JSON body and checks the signed
 * reply. WalletListActivity can return a wallet name and amount through onActivityResult, and
 * onDestroy cancels the timer.
 */
package com.cn.taldero.app.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.WithdrawalToCardHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.PhoneCodePopup;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.qq.e.o.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.subsciber.IProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现到钱包、银行卡
 */
public class CFCCWithdrawDepositActivity extends BaseActivity {

    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.transfer_accounts_address)
    EditText transferAccountsAddress;//钱包地址
    @BindView(R.id.wallet_ok)
    TextView walletOk;
    @BindView(R.id.withdraw_deposit_cg)
    TextView withdrawDepositCg;
    @BindView(R.id.transfer_accounts_number)
    EditText transferAccountsNumber;//提现数量
    @BindView(R.id.transfer_accounts_number_all)
    TextView transferAccountsNumberAll;
    @BindView(R.id.transfer_accounts_remaining_sum)
    TextView transferAccountsRemainingSum;//钱包可提数量
    @BindView(R.id.transfer_accounts_code_tv)
    EditText transferAccountsCodeTv;//验证码
    @BindView(R.id.transfer_accounts_code)
    TextView transferAccountsCode;//获取验证码
    @BindView(R.id.transfer_accounts_pas)
    EditText transferAccountsPas;//支付密码
    @BindView(R.id.default_tv)
    TextView defaultTv;

    /**
     * Created in initData, then cancelled and cleared in onDestroy; the code button checks it for
     * null before starting it.
     */
    private CountDownTimer timer = null;
    private Gson gson;
    /**
     * format is the current Unix time in seconds, zero-padded to ten digits and fixed once in
     * initData, so every withdrawal sent from this screen carries the same value; toWalletBalance
     * is the text passed in under "to_wallet_balance".
     */
    private String deviceid, format, toWalletBalance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cfcc_withdraw_deposit;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("提现到珍粮账户");
        deviceid = Constant.getDeviceid(this);
        // %010d pads on the left with zeros: 123456789 seconds becomes "0123456789", while a value
        // that already has ten or more digits is kept whole.
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();

        // Shown as-is in the balance view; the "all" button later copies that view's text into the
        // amount field.
        toWalletBalance = getIntent().getStringExtra("to_wallet_balance");
        transferAccountsRemainingSum.setText(toWalletBalance);//钱包可提数量
        String walletName = SharedPreferenceUtils.getString(CFCCWithdrawDepositActivity.this, Constant.SP_DEFAULT_WALLET_NAME);//默认钱包名称
        // An empty stored name hides the default-wallet label and leaves the address blank; any
        // other name is both flagged as the default and used as the address.
        if (walletName.equals("")) {
            defaultTv.setVisibility(View.GONE);
            transferAccountsAddress.setText("");
        } else {
            defaultTv.setVisibility(View.VISIBLE);
            transferAccountsAddress.setText(walletName);
        }
        //获取验证码倒计时
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {//计时中
                // The view field becomes null once the binding is cleared, so a late tick must not
                // touch it.
                if (transferAccountsCode != null) {
                    transferAccountsCode.setClickable(false); //设置不能点击
                    transferAccountsCode.setTextColor(getResources().getColor(R.color.green1));
                    // Whole seconds left, truncated: 59 500 ms remaining shows 59.
                    transferAccountsCode.setText(millisUntilFinished / 1000 + "S后再试");//设置倒计时时间
                }
            }

            @Override
            public void onFinish() {//计时完毕
                if (transferAccountsCode != null) {
                    transferAccountsCode.setText("获取验证码");
                    transferAccountsCode.setClickable(true);//重新获得点击
                    transferAccountsCode.setTextColor(getResources().getColor(R.color.green1));
                }
            }
        };
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // The ids of the four EditText fields on this screen, handed to the base class through
        // this override.
        return new int[]{R.id.transfer_accounts_address, R.id.transfer_accounts_number,
                R.id.transfer_accounts_pas, R.id.transfer_accounts_code_tv};
    }

    @OnClick({R.id.title_bar_back, R.id.withdraw_deposit_cg, R.id.transfer_accounts_number_all, R.id.transfer_accounts_code, R.id.wallet_ok})
    public void onViewClicked(View view) {
        // The ids match the five views that the binding class gives a click listener.
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.withdraw_deposit_cg://收款钱包
                // Request code 14 pairs with the check in onActivityResult, which also requires
                // result code 15.
                startActivityForResult(new Intent(CFCCWithdrawDepositActivity.this, WalletListActivity.class), 14);
                break;
            case R.id.transfer_accounts_number_all:
                // Copies the displayed text verbatim, with no parsing, so the string that came in
                // the intent becomes the amount.
                transferAccountsNumber.setText(transferAccountsRemainingSum.getText().toString());//提现数量 全部
                break;
            case R.id.transfer_accounts_code:
                // The countdown starts before the popup opens, so the button stays locked even if
                // the popup is dismissed.
                if (timer != null) {
                    timer.start();
                }
                new XPopup.Builder(CFCCWithdrawDepositActivity.this).
                        asCustom(new PhoneCodePopup(CFCCWithdrawDepositActivity.this, new PhoneCodePopup.PopupCode() {
                            @Override
                            public void code(String code) {
                                // Only the length is checked here: an entry that is not exactly
                                // four characters long gets a prompt to complete it.
                                if (code.length() != 4) {//验证码
                                    ToastUtil.show(CFCCWithdrawDepositActivity.this, "请输入完整的验证码");
                                }
                            }
                        })).show();
                break;
            case R.id.wallet_ok:
                String address = transferAccountsAddress.getText().toString();//钱包地址
                String num = transferAccountsNumber.getText().toString();//提现数量
                String pas = transferAccountsPas.getText().toString();//支付密码
                String code = transferAccountsCodeTv.getText().toString();//验证码
                // All four inputs must be non-empty; if any is blank, the shared empty-input
                // message is shown and no request is sent.
                if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(num) &&
                        !TextUtils.isEmpty(pas) && !TextUtils.isEmpty(code)) {
                    WithdrawDeposit(num, pas, address, code);
                } else {
                    ToastUtil.show(CFCCWithdrawDepositActivity.this, Constant.T_INFO_MSG_NULL);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择收款钱包
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 14/15 pair is handled; a cancelled or any other result leaves both fields as
        // they were.
        if (requestCode == 14 && resultCode == 15) {
            transferAccountsAddress.setText(data.getStringExtra("wallet_name"));//钱包地址
            // The chosen wallet's "wallet_price" extra replaces whatever amount was typed.
            transferAccountsNumber.setText(data.getStringExtra("wallet_price"));//提现数量
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks after the screen is gone; clearing the field drops the anonymous
        // timer, which holds a reference to this activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /*提现到钱包 和 提现到银行卡*/
    private void WithdrawDeposit(String amount, String pwd, String address, String code) {
        // Constructor order is timestamp, stored token, device id, device type, amount, password,
        // address, code; Gson serialises the object to JSON.
        WithdrawalToCardHttps toWalletHttps = new WithdrawalToCardHttps(format, SharedPreferenceUtils.getString(CFCCWithdrawDepositActivity.this, Constant.SP_TOKEN),
                deviceid, Api.DEVICE_TYPE, amount, pwd, address, code);
        String json = gson.toJson(toWalletHttps);
        // The signature is the MD5 of Api.KEY followed by the exact JSON text, so json must be
        // sent unchanged as the "data" parameter.
        String sign = MD5Utils.encode(Api.KEY + json);
        // Builds a new ProgressDialog each time the callback asks for one, shown while the request
        // runs.
        IProgressDialog dialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog dialog = new ProgressDialog(CFCCWithdrawDepositActivity.this);
                dialog.setMessage("请稍等...");
                return dialog;
            }
        };
        PostRequest request = EasyHttp.post(Api.HTTPS_WITHDRAWAL_TO_CARD).params("sign", sign).params("data", json);
        request.execute(new ProgressDialogCallBack<String>(dialog, true, true) {
            @Override
            public void onSuccess(String s) {//s json字符串
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String sign = jsonObject.getString("sign");
                        String data = jsonObject.getString("data");
                        // The reply is accepted only when its sign equals the MD5 of Api.KEY plus
                        // its data text; on a mismatch nothing is shown.
                        if (sign.equals(MD5Utils.encode(Api.KEY + data))) {
                            JSONObject object = new JSONObject(data);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            // Code 0 shows the server message, opens the success screen and closes
                            // this one; every other code, -99 included, only shows the message.
                            if (code == 0) {
                                ToastUtil.show(CFCCWithdrawDepositActivity.this, msg);
                                startActivity(WithdrawDepositSucceedActivity.class);
                                finish();
                            } else if (code == -99) {
                                ToastUtil.show(CFCCWithdrawDepositActivity.this, msg);
                            } else {
                                ToastUtil.show(CFCCWithdrawDepositActivity.this, msg);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }
}
