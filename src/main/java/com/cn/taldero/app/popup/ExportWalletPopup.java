/*
 * Bottom popup that asks for a password and an SMS code before requesting the mnemonic words of
 * the wallet whose id and name it is given. Tapping the code view starts a 60-second countdown
 * that disables it and opens a PhoneCodePopup; the code entered there is sent with the stored
 * phone number to the SMS endpoint. Tapping OK posts the password and the entered code and closes
 * the popup without waiting; a verified code-0 reply opens ExportWalletActivity with the words.
 * Every request is a signed JSON body built from the timestamp, device id and gson set in
 * onCreate, and onDestroy cancels the timer and unbinds the views.
 */
package com.cn.taldero.app.popup;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.taldero.app.R;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.ImportMnemonicWordsHttps;
import com.cn.taldero.app.http.data.SmsSendHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.ExportWalletActivity;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.qq.e.comm.util.Md5Util;
import com.qq.e.o.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ExportWalletPopup extends BottomPopupView {

    @BindView(R.id.popup_export_wallet_pas)
    EditText popupExportWalletPas;
    @BindView(R.id.popup_export_wallet_code_tv)
    EditText popupExportWalletCodeTv;
    @BindView(R.id.popup_export_wallet_code)
    TextView popupExportWalletCode;
    @BindView(R.id.popup_export_wallet_ok)
    TextView popupExportWalletOk;
    @BindView(R.id.popup_export_wallet_dismiss)
    ImageView popupExportWalletDismiss;
    @BindView(R.id.popup_export_tv1)
    TextView popupExportTv1;
    @BindView(R.id.popup_export_tv2)
    TextView popupExportTv2;

    private Unbinder bind;
    private Gson gson;
    private Context context;
    private String deviceid;
    /**
     * Ten-digit seconds timestamp taken once in onCreate and shared by the SMS and export
     * requests, however long the popup stays open.
     */
    private String format;
    private int id;

    /**
     * Countdown for the resend view. It is created in onCreate, cancelled and set to null in
     * onDestroy, and null-checked before each use.
     */
    private CountDownTimer timer = null;
    /**
     * Wallet name inserted into both prompt texts in onCreate.
     */
    private String cart_name;

    public ExportWalletPopup(Context context, int id, String cart_name) {
        super(context);
        this.context = context;
        this.id = id;
        this.cart_name = cart_name;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bind = ButterKnife.bind(this);
        deviceid = Constant.getDeviceid(context);
        format = String.format("%010d", System.currentTimeMillis() / 1000l);
        gson = new Gson();
        popupExportTv1.setText("为了账号安全，需要校验「"+cart_name+"」的安全密码");
        popupExportTv2.setText("为了账号安全，需要校验「"+cart_name+"」的验证码");
        // Runs for 60000 ms with a tick every 1000 ms. onTick keeps the code view unclickable, and
        // onFinish restores its label and makes it clickable again.
        timer = new CountDownTimer(60000l, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The view may already have been unbound and set to null when a tick arrives,
                // which is why it is checked first.
                if (popupExportWalletCode != null) {
                    popupExportWalletCode.setClickable(false);
                    popupExportWalletCode.setTextColor(getResources().getColor(R.color.green1));
                    // Shows the whole seconds left: 42500 ms gives 42 and the text "42S后再试".
                    popupExportWalletCode.setText(millisUntilFinished / 1000l + "S后再试");
                }
            }

            @Override
            public void onFinish() {
                if (popupExportWalletCode != null) {
                    popupExportWalletCode.setText("获取验证码");
                    popupExportWalletCode.setClickable(true);
                    popupExportWalletCode.setTextColor(getResources().getColor(R.color.green1));
                }
            }
        };
    }

    @OnClick({R.id.popup_export_wallet_code, R.id.popup_export_wallet_ok, R.id.popup_export_wallet_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.popup_export_wallet_code:
                // The timer starts as soon as the view is tapped, before any code is sent, so the
                // view stays disabled for 60 s even if the SMS request fails.
                if (timer != null) {
                    timer.start();
                }
                //验证码
                new XPopup.Builder(context).asCustom(new PhoneCodePopup(context, new PhoneCodePopup.PopupCode() {
                    @Override
                    public void code(String smsCode) {
                        // The phone number comes from SharedPreferences, not from this popup, and
                        // is sent together with the code typed into PhoneCodePopup.
                        SmsEnd(SharedPreferenceUtils.getString(context, Constant.SP_PHONE), smsCode);
                    }
                })).show();
                break;
            case R.id.popup_export_wallet_ok:
                // The request is started and the popup dismissed straight away; the reply is
                // handled later through context and does not touch this popup's views.
                ExportWallet(popupExportWalletPas.getText().toString(), popupExportWalletCodeTv.getText().toString());
                dismiss();
                break;
            case R.id.popup_export_wallet_dismiss:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Cancelled here so that no further ticks run once the popup is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 导出钱包，获取助词
     *
     * @param password
     * @param code
     */
    private void ExportWallet(String password, String code) {
        // The body carries the token, device id and type, wallet id, password and code. Its
        // signature is the MD5 of Api.KEY plus this exact JSON string.
        ImportMnemonicWordsHttps data = new ImportMnemonicWordsHttps(format,
                SharedPreferenceUtils.getString(context, Constant.SP_TOKEN), deviceid,
                Api.DEVICE_TYPE, id, password, code);
        String gsonString = gson.toJson(data);
        String encode = MD5Utils.encode(Api.KEY + gsonString);
        PostRequest post = EasyHttp.post(Api.HTTPS_EXPORT_MNEMONIC_WORDS
                ).params("sign", encode)
                .params("data", gsonString);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String sign = jsonObject.getString("sign");
                        String data = jsonObject.getString("data");
                        // A null body or a reply whose sign does not match is ignored without any
                        // message.
                        if (sign.equals(MD5Utils.encode(Api.KEY + data))) {
                            //成功
                            JSONObject jsonObject1 = new JSONObject(data);
                            int code = jsonObject1.getInt("code");
                            String msg = jsonObject1.getString("msg");
                            if (code == 0) {
                                //获取成功
                                String words = jsonObject1.getJSONObject("data").getString("words");
                                Intent intent = new Intent(context, ExportWalletActivity.class);
                                intent.putExtra("importData", words);
                                context.startActivity(intent);
                            } else if (code == -99) {
                                //token失效
                                ToastUtil.show(context, msg);
                            } else {
                                //获取失败
                                ToastUtil.show(context, msg);
                            }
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

    /**
     * 获取验证码
     */
    private void SmsEnd(String phone, String code) {
        // Sends an empty token and the fixed values "+86" and 1, together with the phone number
        // and code.
        SmsSendHttps data = new SmsSendHttps(format, "", deviceid, Api.DEVICE_TYPE,
                phone, "+86", code, 1);
        String gsonString = gson.toJson(data);
        // The request sign comes from Md5Util, while the reply below is checked with MD5Utils;
        // both hash Api.KEY followed by the JSON string.
        String encode = Md5Util.encode(Api.KEY + gsonString);
        PostRequest post = EasyHttp.post(Api.HTTPS_SMS).params("sign", encode)
                .params("data", gsonString);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String sign = jsonObject.getString("sign");
                        String data = jsonObject.getString("data");
                        if (sign.equals(MD5Utils.encode(Api.KEY + data))) {
                            //成功
                            JSONObject jsonObject1 = new JSONObject(data);
                            int code = jsonObject1.getInt("code");
                            String msg = jsonObject1.getString("msg");
                            // Code 0 is accepted silently; any other code shows the server's
                            // message.
                            if (code == 0) {
                                //发送成功
                            } else {
                                //发送失败
                                ToastUtil.show(context, msg);
                            }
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

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_export_wallet;
    }
}
