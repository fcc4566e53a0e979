/*
 * Screen for resetting the login password or changing the trade password, using a phone number and
 * an SMS code. initData reads the mode label from the intent, fixes the request timestamp and
 * device id, and builds a 60-second countdown. onViewClicked drives two flows. The code button
 * starts the countdown and opens PhoneCodePopup, whose callback sends the SMS request. The submit
 * button validates the inputs and sends the password request chosen by the mode label. Every
 * request posts a JSON body plus a hash of Api.KEY followed by that body, and each reply is acted
 * on only when its own sign matches the same hash over its data.
 */
package com.cn.taldero.app.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.LostPasHttps;
import com.cn.taldero.app.http.data.SmsSendHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.PhoneCodePopup;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.qq.e.comm.util.Md5Util;
import com.qq.e.o.utils.ToastUtil;
import com.sdsmdg.tastytoast.TastyToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 修改密码
 */
public class LostPasswordActivity extends BaseActivity {
    @BindView(R.id.title_bar_back)
    RelativeLayout titleBarBack;
    @BindView(R.id.lost_paw_ed_phone)
    EditText lostPawEdPhone;
    @BindView(R.id.lost_paw_ed_auth_code)
    EditText lostPawEdAuthCode;
    @BindView(R.id.lost_paw_auth_code)
    TextView lostPawAuthCode;
    @BindView(R.id.lost_paw_ed_password)
    EditText lostPawEdPassword;
    @BindView(R.id.lost_paw_ed_password_ok)
    EditText lostPawEdPasswordOk;
    @BindView(R.id.lost_paw_ok)
    Button lostPawOk;
    @BindView(R.id.login_tv)
    TextView loginTv;
    /**
     * The device id and the 10-digit timestamp are both filled once in initData and reused
     * unchanged by every request this screen sends.
     */
    private String deviceid;
    private String format;
    private Gson gson;
    /**
     * Mode label from the intent: it is shown as the heading text and compared by exact text on
     * submit to choose between LostPas and LostPas2.
     */
    private String updatePas;
    //倒计时
    private CountDownTimer timer = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lost_password;
    }

    @Override
    protected void initData() {
        updatePas = getIntent().getStringExtra("updatePas");
        loginTv.setText(updatePas);

        deviceid = Constant.getDeviceid(this);
        // Seconds since the epoch, zero-padded to ten digits; for example 123456789 s becomes
        // "0123456789". It is computed once here, so later requests from the same screen carry
        // this same value.
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();
        // Counts down 60 s in 1 s ticks, keeping the code button unclickable while ticks run;
        // onFinish re-enables it, and the SMS callbacks also call onFinish directly to end the
        // wait early.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This guard skips the label update once the field has been cleared, which the
                // binding's unbind does by setting it to null while ticks may still arrive.
                if (lostPawAuthCode != null) {
                    lostPawAuthCode.setClickable(false);
                    lostPawAuthCode.setTextColor(getResources().getColor(R.color.green1));
                    // Shows remaining whole seconds; for example, 42999 ms left gives 42999 / 1000
                    // = 42, shown as 42S后再试.
                    lostPawAuthCode.setText(millisUntilFinished / 1000 + "S后再试");
                }
            }

            @Override
            public void onFinish() {
                lostPawAuthCode.setText("获取验证码");
                lostPawAuthCode.setClickable(true);
                lostPawAuthCode.setTextColor(getResources().getColor(R.color.green1));
            }
        };

    }

    /**
     * All three clickable views share this handler, and the view id picks the branch; the binding
     * class wires each one through a debouncing listener.
     */
    @OnClick({R.id.title_bar_back, R.id.lost_paw_auth_code, R.id.lost_paw_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.lost_paw_auth_code:
                final String phone = lostPawEdPhone.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    // Only the length is checked, so any 11-character text passes, including
                    // non-digits.
                    if (phone.length() == 11) {
                        // The countdown starts before the popup opens, so the button is locked
                        // even if the popup closes without a code; the SMS callbacks undo this on
                        // error or on a non-zero reply code.
                        if (timer != null) {
                            timer.start();
                        }
                        new XPopup.Builder(LostPasswordActivity.this)
                                .asCustom(new PhoneCodePopup(LostPasswordActivity.this, new PhoneCodePopup.PopupCode() {
                                    @Override
                                    public void code(String code) {
                                        // The phone captured at click time is sent with the code
                                        // handed back by the popup, not with the text of the code
                                        // field.
                                        SmsEnd(phone, code);
                                    }

                                })).show();
                    } else {
                        TastyToast.makeText(LostPasswordActivity.this, Constant.T_PHONE_ERROR, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    }
                } else {
                    TastyToast.makeText(LostPasswordActivity.this, Constant.T_PHONE, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                }
                break;
            case R.id.lost_paw_ok:
                String phone1 = lostPawEdPhone.getText().toString();
                String authCode2 = lostPawEdAuthCode.getText().toString();
                String password = lostPawEdPassword.getText().toString();
                String passwordOk2 = lostPawEdPasswordOk.getText().toString();
                // Checks run in the order phone, code, password rule, then confirmation; the first
                // failure shows its toast and stops. The phone is not length-checked on this path.
                if (!TextUtils.isEmpty(phone1)) {
                    if (!TextUtils.isEmpty(authCode2)) {
                        // matches() requires the whole text to be digits, so together with the
                        // length check a password needs at least 8 characters and at least one
                        // non-digit: "12345678" is refused, "abc12345" passes.
                        Pattern pattern = Pattern.compile("[0-9]*");
                        boolean matches = pattern.matcher(password).matches();
                        if (password.length() >= 8 && !matches) {
                            if (password.equals(passwordOk2)) {
                                // Any other label sends nothing and shows no message.
                                if (updatePas.equals("忘记密码") || updatePas.equals("修改登录密码")) {
                                    LostPas(phone1, authCode2, password);
                                } else if (updatePas.equals("修改交易密码")) {
                                    LostPas2(phone1, authCode2, password);
                                }
                            } else {
                                TastyToast.makeText(LostPasswordActivity.this, Constant.T_PASSWORD_COMPARE, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                                // Both password fields are cleared so the pair has to be typed
                                // again.
                                lostPawEdPassword.setText("");
                                lostPawEdPasswordOk.setText("");
                            }
                        } else {
                            TastyToast.makeText(LostPasswordActivity.this, Constant.T_PASSWORD, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        }
                    } else {
                        TastyToast.makeText(LostPasswordActivity.this, Constant.T_AUTH_CODE, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    }
                } else {
                    TastyToast.makeText(LostPasswordActivity.this, Constant.T_PHONE, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                }
                break;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Lists the four input fields of this screen; the back, code and submit views are left
        // out.
        int[] ids = new int[]{
                R.id.lost_paw_ed_phone, //输入手机号
                R.id.lost_paw_ed_auth_code, //输入验证码
                R.id.lost_paw_ed_password, //输入密码
                R.id.lost_paw_ed_password_ok, //再次输入密码
        };
        return ids;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks against a destroyed screen. Nulling the timer makes the timer
        // checks in the SMS callbacks skip the reset if a reply arrives later.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /*
     * 发送验证码
     *
     * **/
    private void SmsEnd(String phone, String authCode) {
        // Uses a fixed +86 country prefix and an empty token slot, unlike the password requests,
        // which send the stored token.
        SmsSendHttps smsSendHttps = new SmsSendHttps(format, "", deviceid, Api.DEVICE_TYPE, phone, "+86", authCode, 4);
        String data = gson.toJson(smsSendHttps);
        // The request sign is the hash of Api.KEY immediately followed by the JSON text, so data
        // must be sent exactly as serialized here.
        String sign = Md5Util.encode(Api.KEY + data);
        EasyHttp.post(Api.HTTPS_SMS)
                .params("sign", sign)
                .params("data", data)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(LostPasswordActivity.this, e.getMessage());
                        // On an error the countdown is cancelled and onFinish is called by hand,
                        // so the code button is usable again at once.
                        if (timer != null) {
                            timer.cancel();
                            timer.onFinish();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String sign = jsonObject.getString("sign");
                                String data = jsonObject.getString("data");
                                // Replies whose sign does not match the hash of Api.KEY plus their
                                // data are dropped with no message, and the countdown keeps
                                // running.
                                if (sign.equals(MD5Utils.encode(Api.KEY + data))) {
                                    JSONObject data1Object = new JSONObject(data);
                                    int code = data1Object.getInt("code");
                                    ToastUtil.show(LostPasswordActivity.this, data1Object.getString("msg"));
                                    // The server's msg is shown for every verified reply; only a
                                    // non-zero code ends the countdown early, while code 0 leaves
                                    // it running for the full wait.
                                    if (code != 0 && timer != null) {
                                        timer.cancel();
                                        timer.onFinish();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /*****
     * 手机号忘记密码
     **/
    private void LostPas(String phone, String authCode, String password) {
        // Reads the session token stored in shared preferences and sends it inside the signed
        // body.
        String token = SharedPreferenceUtils.getString(LostPasswordActivity.this, Constant.SP_TOKEN);
        LostPasHttps lostPasHttps = new LostPasHttps(format, token, deviceid, Api.DEVICE_TYPE, authCode, password, "+86", phone);
        String data = gson.toJson(lostPasHttps);
        String sign = MD5Utils.encode(Api.KEY + data);
        EasyHttp.post(Api.HTTPS_LOST_PAS)
                .params("sign", sign)
                .params("data", data)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(LostPasswordActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String sign = jsonObject.getString("sign");
                                String data = jsonObject.getString("data");
                                // Verification uses the same Api.KEY-plus-data hash; an unmatched
                                // sign leaves the screen silent.
                                if (sign.equals(Md5Util.encode(Api.KEY + data))) {
                                    JSONObject data1Object = new JSONObject(data);
                                    int code = data1Object.getInt("code");
                                    String msg = data1Object.getString("msg");
                                    // Code 0 shows the message and closes the screen; any other
                                    // code shows the message and keeps the form as typed.
                                    if (code == 0) {
                                        ToastUtil.show(LostPasswordActivity.this, msg);
                                        finish();
                                    } else {
                                        ToastUtil.show(LostPasswordActivity.this, msg);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /*****
     * 修改交易密码
     **/
    private void LostPas2(String phone, String authCode, String password) {
        String token = SharedPreferenceUtils.getString(LostPasswordActivity.this, Constant.SP_TOKEN);
        // Uses the same endpoint, signing and reply handling as LostPas; the only difference is
        // the extra trailing argument 1 passed to LostPasHttps.
        LostPasHttps lostPasHttps = new LostPasHttps(format, token, deviceid, Api.DEVICE_TYPE, authCode, password, "+86", phone, 1);
        String data = gson.toJson(lostPasHttps);
        String sign = MD5Utils.encode(Api.KEY + data);
        EasyHttp.post(Api.HTTPS_LOST_PAS)
                .params("sign", sign)
                .params("data", data)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(LostPasswordActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String sign = jsonObject.getString("sign");
                                String data = jsonObject.getString("data");
                                if (sign.equals(Md5Util.encode(Api.KEY + data))) {
                                    JSONObject data1Object = new JSONObject(data);
                                    int code = data1Object.getInt("code");
                                    String msg = data1Object.getString("msg");
                                    // Same outcome as LostPas: close on code 0, otherwise show msg
                                    // and stay.
                                    if (code == 0) {
                                        ToastUtil.show(LostPasswordActivity.this, msg);
                                        finish();
                                    } else {
                                        ToastUtil.show(LostPasswordActivity.this, msg);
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
