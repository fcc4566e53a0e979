/*
 * Final step of phone registration. The activity takes the invite code, phone, password and
 * location from the starting intent, shows the number the code was sent to, and starts a 60-second
 * resend countdown. Once every cell of the code input is filled, it builds a RegisterHttps payload
 * and signs it as the MD5 of Api.KEY followed by the JSON. It posts the sign and the JSON, and
 * accepts the reply only if the reply's sign matches the same hash of its data; a server code of 0
 * opens LoginActivity and closes this screen. The resend link opens a popup, sends a new SMS
 * request with the key the popup returns, and restarts the countdown when that request succeeds.
 */
package com.cn.taldero.app.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.RegisterHttps;
import com.cn.taldero.app.http.data.SmsSendHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.PhoneCodePopup;
import com.cn.taldero.app.util.MD5Utils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.sdsmdg.tastytoast.TastyToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPhoneCodeActivity extends BaseActivity {

    @BindView(R.id.title_bar_back)
    RelativeLayout titleBarBack;

    @BindView(R.id.login_code_phone)
    TextView loginCodePhone;
    @BindView(R.id.login_code_code)
    MNPasswordEditText loginCodeCode;
    @BindView(R.id.login_code_code_tv)
    TextView loginCodeCodeTv;
    // 定时器
    private CountDownTimer timer = null;
    /**
     * Registration inputs, copied once from the intent in initData. Any string extra the intent
     * does not carry stays null.
     */
    private String invite_code = null;
    private String password = null;
    private String phone = null;
    private String country,//国家名称
            province,//省份名称
            city,//城市名称
            town,//区/镇/
            street;//街道
    /**
     * Both coordinates default to 0 when the intent carries no value for them.
     */
    private Double latitude,//纬度
            longitude;//经度
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone_code;
    }
    @Override
    protected void initData() {
        Intent intent = getIntent();
        invite_code = intent.getStringExtra(Constant.INTENT_REGISTER_INVITE_CODE);
        phone = intent.getStringExtra(Constant.INTENT_REGISTER_PHONE);
        password = intent.getStringExtra(Constant.INTENT_REGISTER_PAS);

        longitude = intent.getDoubleExtra(Constant.INTENT_REGISTER_LONGITUDE, 0);
        latitude = intent.getDoubleExtra(Constant.INTENT_REGISTER_LATITUDE, 0);
        country = intent.getStringExtra(Constant.INTENT_REGISTER_COUNTRY);
        province = intent.getStringExtra(Constant.INTENT_REGISTER_PROVINCE);
        city = intent.getStringExtra(Constant.INTENT_REGISTER_CITY);
        town = intent.getStringExtra(Constant.INTENT_REGISTER_DISTRICT);
        street = intent.getStringExtra(Constant.INTENT_REGISTER_STREET);

        // The number is shown with a fixed +86 prefix, the same prefix the registration request
        // puts in front of the phone.
        loginCodePhone.setText("验证码已发送至   +86-" + phone);

        // Runs 60000 ms and ticks every 1000 ms. Integer division truncates, so a tick with 59999
        // ms left shows 59. The link is unclickable while the countdown runs and becomes clickable
        // again in onFinish.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check skips updates when the view field has been cleared, which is what
                // the binding's unbind does.
                if (loginCodeCodeTv != null) {
                    loginCodeCodeTv.setClickable(false);
                    loginCodeCodeTv.setTextColor(getResources().getColor(R.color.green1));
                    loginCodeCodeTv.setText(millisUntilFinished / 1000 + "S后重新获取验证码");
                }
            }

            @Override
            public void onFinish() {
                if (loginCodeCodeTv != null) {
                    loginCodeCodeTv.setText("重新获取验证码");
                    loginCodeCodeTv.setClickable(true);
                    loginCodeCodeTv.setTextColor(getResources().getColor(R.color.green1));
                }
            }
        };
        // The countdown starts as soon as the screen is set up, without any send request from this
        // activity, so the resend link stays locked for the first minute.
        if (timer != null) {
            timer.start();
        }

        loginCodeCode.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isComplete) {
                // Partial input does nothing. Each time the input becomes complete, a new
                // registration request goes out.
                if (isComplete){
                    String device_id = Constant.getDeviceid(LoginPhoneCodeActivity.this);
                    String device_type = Api.DEVICE_TYPE;
                    // Seconds since the epoch, zero-padded to at least ten digits; for example,
                    // 123 becomes "0000000123".
                    String timestamp = String.format("%010d", System.currentTimeMillis() / 1000);
                    String code = loginCodeCode.getText().toString();

                    // The registration is sent with an empty token.
                    String token = "";
                    RegisterHttps data = new RegisterHttps(timestamp, token, device_id, device_type, invite_code, "+86-" + phone, password, longitude, latitude, country, province, city, town, street,code);
                    String httpJson = new Gson().toJson(data);
                    // The sign is taken over the exact JSON text that is posted as data.
                    // Re-serializing the payload between these two steps would make the server's
                    // hash differ.
                    String apiSign = MD5Utils.encode(Api.KEY + httpJson);
                    // Supplies the "registering" progress dialog that the callback shows while the
                    // request is running.
                    IProgressDialog progressDialog = new IProgressDialog() {
                        @Override
                        public Dialog getDialog() {
                            ProgressDialog progressDialog = new ProgressDialog(LoginPhoneCodeActivity.this);
                            progressDialog.setMessage("注册中...");
                            return progressDialog;
                        }
                    };
                    EasyHttp.post(Api.HTTPS_REGISTER)
                            .params("sign", apiSign)
                            .params("data", httpJson)
                            .execute(new ProgressDialogCallBack<String>(progressDialog, true, true) {
                                @Override
                                public void onSuccess(String s) {
                                    try {
                                        JSONObject jsonObj = new JSONObject(s);
                                        // The reply is accepted only when its sign equals
                                        // MD5(Api.KEY + data). On a mismatch nothing is shown and
                                        // the user stays on this screen.
                                        String sing_s = jsonObj.getString("sign");
                                        String data = jsonObj.getString("data");
                                        String sign_x = MD5Utils.encode(Api.KEY + data);
                                        //验证sign
                                        if (sing_s.equals(sign_x)) {
                                            JSONObject jsonObject = new JSONObject(data);
                                            String data1 = jsonObject.toString();
                                            JSONObject jsonObject1 = new JSONObject(data1);
                                            String msg = jsonObject1.getString("msg");
                                            // Code 0 is success. Any other code only shows the
                                            // server's msg, leaving the input so the user can
                                            // correct the code.
                                            int code = jsonObject1.getInt("code");
                                            if (code == 0) {

                                                TastyToast.makeText(LoginPhoneCodeActivity.this, msg, Toast.LENGTH_SHORT, TastyToast.CONFUSING);
                                                startActivity(LoginActivity.class);
                                                finish();
                                            } else {

                                                TastyToast.makeText(LoginPhoneCodeActivity.this, msg, Toast.LENGTH_SHORT, TastyToast.CONFUSING);
                                            }
                                        }

                                    } catch (JSONException e) {
                                        // A reply missing sign, data, msg or code ends here, with
                                        // only a stack trace.
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        });

    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Gives the base class the id of the code input, so the soft-keyboard handling there
        // applies to it.
        return new int[]{R.id.login_code_code};
    }

    /**
     * One handler for both clicks; the binding class routes the back button and the resend link
     * here.
     */
    @OnClick({R.id.title_bar_back, R.id.login_code_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.login_code_code_tv:
                //重新获取验证码：先过图片验证码，发送成功后再开始倒计时
                new XPopup.Builder(this).asCustom(new PhoneCodePopup(this, new PhoneCodePopup.PopupCode() {
                    @Override
                    public void code(String key) {
                        // Runs after the popup returns its key. The request reuses the stored
                        // phone, passes the +86 country code as a separate value and uses type 1.
                        String timestamp = String.format("%010d", System.currentTimeMillis() / 1000);
                        String json = new Gson().toJson(new SmsSendHttps(timestamp, "", Constant.getDeviceid(LoginPhoneCodeActivity.this), Api.DEVICE_TYPE, phone, "+86", key, 1));
                        EasyHttp.post(Api.HTTPS_SMS)
                                .params("sign", MD5Utils.encode(Api.KEY + json))
                                .params("data", json)
                                .execute(new SimpleCallBack<String>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        TastyToast.makeText(LoginPhoneCodeActivity.this, e.getMessage(), Toast.LENGTH_SHORT, TastyToast.CONFUSING);
                                    }

                                    @Override
                                    public void onSuccess(String s) {
                                        try {
                                            JSONObject jsonObj = new JSONObject(s);
                                            String data = jsonObj.getString("data");
                                            // Uses the same signature check as registration; a
                                            // reply that fails it is ignored.
                                            if (jsonObj.getString("sign").equals(MD5Utils.encode(Api.KEY + data))) {
                                                JSONObject jsonObject = new JSONObject(data);
                                                TastyToast.makeText(LoginPhoneCodeActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT, TastyToast.CONFUSING);
                                                // The server's msg is shown whatever the code is.
                                                // Only code 0 restarts the countdown, so after a
                                                // failed send the link stays clickable for another
                                                // try.
                                                if (jsonObject.getInt("code") == 0 && timer != null) {
                                                    timer.start();
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }
                })).show();
                break;
            default:
                break;
        }
    }

    /**
     * destroy的时候，释放定时器引用。
     */
    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching views after the screen is gone. Nulling the
        // field makes the resend callback's null check skip the restart if a reply arrives late.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
