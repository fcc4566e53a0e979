/*
 * Lets the user change the password of the wallet whose id arrives in the intent. initData sets
 * the title and reads the wallet id, the device id and a timestamp, then builds a 60-second
 * countdown that the code button starts. The confirm button checks the three inputs and hands off
 * to UpdateWalletPas. That method turns an UpdateWalletPasHttps body into JSON with Gson, signs it
 * as MD5 of Api.KEY plus the JSON, and posts both. If the reply's sign checks out, the screen
 * closes with an "allOk" event, opens LoginActivity on code -99, or shows the server message.
 * onDestroy cancels the timer.
 */
package com.cn.taldero.app.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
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
import com.cn.taldero.app.http.data.UpdateWalletPasHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qq.e.o.utils.ToastUtil;
import com.sdsmdg.tastytoast.TastyToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.subsciber.IProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCFCCWalletPasActivity extends BaseActivity {
    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.wallet_creation_name)
    EditText walletCreationName;
    @BindView(R.id.wallet_creation_pas)
    EditText walletCreationPas;
    @BindView(R.id.wallet_creation_code_tv)
    EditText walletCreationCodeTv;
    @BindView(R.id.wallet_creation_code)
    TextView walletCreationCode;
    @BindView(R.id.wallet_ok)
    TextView walletOk;
    private String deviceid;
    /**
     * Seconds since the epoch, zero-padded to ten digits. It is taken once in initData, so every
     * request from one opening of this screen carries the same value.
     */
    private String format;
    /**
     * Wallet id from the "id" intent extra, or 0 when the extra is missing; it is sent unchanged
     * in every request.
     */
    private int id;
    private String name;
    private String pas;
    private String codeTv;
    /**
     * Created in initData, started by the code button, and cancelled and set to null in onDestroy;
     * the null checks in onViewClicked and onDestroy depend on that.
     */
    private CountDownTimer timer = null;
    private Gson gson;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_cfcc_wallet_pas;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("修改密码");
        id = getIntent().getIntExtra("id", 0);

        deviceid = Constant.getDeviceid(this);
        // %010d pads with leading zeros to width ten: 42 seconds becomes "0000000042".
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();
        // Ticks once a second for 60 seconds. onTick keeps the code button unclickable and shows
        // the seconds left; onFinish restores the label and makes the button clickable again.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The view binding's unbind sets walletCreationCode to null, so a tick that
                // arrives after that is skipped instead of throwing.
                if (walletCreationCode != null) {
                    walletCreationCode.setClickable(false);
                    walletCreationCode.setTextColor(getResources().getColor(R.color.green1));
                    // Integer division drops the fraction: 59999 ms left shows 59.
                    walletCreationCode.setText((millisUntilFinished / 1000) + "S后再试");
                }
            }

            @Override
            public void onFinish() {
                if (walletCreationCode != null) {
                    walletCreationCode.setText("获取验证码");
                    walletCreationCode.setClickable(true);
                    walletCreationCode.setTextColor(getResources().getColor(R.color.green1));
                }
            }
        };
    }

    @OnClick({R.id.title_bar_back, R.id.wallet_creation_code, R.id.wallet_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.wallet_creation_code:
                if (timer != null) {
                    // The only action taken is starting the countdown. Its first onTick runs at
                    // once, which makes the button unclickable right away.
                    timer.start();
                }
                break;
            case R.id.wallet_ok:
                name = walletCreationName.getText().toString();
                pas = walletCreationPas.getText().toString();
                codeTv = walletCreationCodeTv.getText().toString();
                // The checks run in field order and stop at the first empty field, so each click
                // shows at most one error toast.
                if (TextUtils.isEmpty(name)) {
                    TastyToast.makeText(this, Constant.T_NAME, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    return;
                }
                if (TextUtils.isEmpty(pas)) {
                    TastyToast.makeText(this, Constant.T_PASSWORD, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    return;
                }
                if (TextUtils.isEmpty(codeTv)) {
                    TastyToast.makeText(this, Constant.T_AUTH_CODE, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    return;
                }
                // The walletCreationName and walletCreationPas texts must be identical before the
                // request is sent, and the walletCreationPas text is the password passed on.
                if (name.equals(pas)) {
                    UpdateWalletPas(pas, codeTv);
                } else {
                    TastyToast.makeText(this, Constant.T_PASSWORD_COMPARE, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 修改钱包密码
     */
    private void UpdateWalletPas(String pas, String code) {
        UpdateWalletPasHttps updateWalletPasHttps = new UpdateWalletPasHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE, id, pas, code);
        String t_json = gson.toJson(updateWalletPasHttps);
        // The signature is the MD5 of Api.KEY followed directly by the JSON text. The same t_json
        // string is posted as data, so it must not be rebuilt between signing and posting.
        String encode = MD5Utils.encode(Api.KEY + t_json);
        IProgressDialog iProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog dialog = new ProgressDialog(UpdateCFCCWalletPasActivity.this);
                dialog.setMessage("请稍等...");
                return dialog;
            }
        };

        PostRequest postRequest = EasyHttp.post(Api.HTTPS_UPDATE_WALLET_PAS)
                .params("sign", encode)
                .params("data", t_json);
        postRequest.execute(new ProgressDialogCallBack<String>(iProgressDialog, true, true) {
            @Override
            public void onSuccess(String s) {
                // A null reply body does nothing.
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String sign = jsonObject.getString("sign");
                        String data = jsonObject.getString("data");
                        String encode = MD5Utils.encode(Api.KEY + data);
                        // The reply is acted on only when its sign equals the MD5 of Api.KEY plus
                        // its data; on a mismatch the user sees nothing.
                        if (sign.equals(encode)) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            int code = jsonObject1.getInt("code");
                            String msg = jsonObject1.getString("msg");
                            if (code == 0) {
                                ToastUtil.show(UpdateCFCCWalletPasActivity.this, msg);
                                // Code 0 posts "allOk" on the "allOk" LiveEventBus channel for any
                                // listener, then closes this screen.
                                LiveEventBus.get().with("allOk").post("allOk");
                                finish();
                            } else if (code == -99) {
                                ToastUtil.show(UpdateCFCCWalletPasActivity.this, msg);
                                startActivity(LoginActivity.class);
                            } else {
                                ToastUtil.show(UpdateCFCCWalletPasActivity.this, msg);
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing key only prints the stack trace; the user
                        // gets no feedback.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
