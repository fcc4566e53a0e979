/*
 * Collects the details for a new wallet: a name, a password typed twice, the logged-in phone
 * number read from preferences, and an SMS code. The code button starts a 60-second countdown and
 * opens a popup. A 4-character code from that popup is sent, signed, to the SMS endpoint. The Next
 * button checks the form, saves the name to preferences and passes the password as an intent extra
 * to WalletCreationPasActivity. initData builds the timer, onDestroy cancels it, and a post of
 * "allOk1" on the "allOk" bus channel closes the screen.
 */
package com.cn.taldero.app.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.SmsSendHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.PhoneCodePopup;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.qq.e.comm.util.Md5Util;
import com.sdsmdg.tastytoast.TastyToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletCreationActivity extends BaseActivity {

    /**
     * Created in initData and used by SmsEnd to turn the request object into the JSON that is
     * signed and sent.
     */
    private Gson gson;

    /**
     * Both values are computed once in initData, so every SMS request from this screen carries the
     * time the screen opened, not the time of sending.
     */
    private String deviceid;
    private String format;

    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.wallet_creation_name)
    EditText walletCreationName;
    @BindView(R.id.wallet_creation_pas)
    EditText walletCreationPas;
    @BindView(R.id.wallet_creation_pas_pk)
    EditText walletCreationPasPk;
    @BindView(R.id.wallet_creation_phone)
    TextView walletCreationPhone;
    @BindView(R.id.wallet_creation_code)
    TextView walletCreationCode;
    @BindView(R.id.wallet_ok)
    TextView walletOk;
    @BindView(R.id.wallet_creation_code_tv)
    EditText walletCreationCodeTv;

    /**
     * Form values cached on each click. The popup callback reads the phone field when the code
     * arrives, not when the popup opened.
     */
    private String name,pas,pasPk,phone,codeTv;

    /**
     * Set to null in onDestroy, which is why every use checks for null.
     */
    private CountDownTimer timer = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_creation;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("创建珍粮账户地址");
        walletCreationPhone.setText(SharedPreferenceUtils.getString(this, Constant.SP_LOGIN_PHONE));
        deviceid = Constant.getDeviceid(this);
        Long tsLong = System.currentTimeMillis() / 1000;
        // Seconds since the epoch, zero-padded to ten digits; for example 999999999 becomes
        // "0999999999", while a ten-digit value is unchanged.
        format = String.format("%010d", tsLong);
        gson = new Gson();
        // Runs 60000 ms with a tick every 1000 ms, so the label counts down from about 59 seconds;
        // the button stays unclickable until onFinish restores it.
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // unbind in the view binding sets this field to null, so ticks or the finish that
                // arrive after that do nothing.
                if (walletCreationCode!=null){
                    walletCreationCode.setClickable(false);
                    walletCreationCode.setTextColor(getResources().getColor(R.color.green1));
                    walletCreationCode.setText((millisUntilFinished / 1000) + "S后再试");
                }
            }
            @Override
            public void onFinish() {
                if (walletCreationCode!=null){
                    walletCreationCode.setText("获取验证码");
                    walletCreationCode.setClickable(true);
                    walletCreationCode.setTextColor(getResources().getColor(R.color.green1));
                }
            }
        };

        // Observing with this activity as lifecycle owner ties the subscription to the screen's
        // lifetime; any value other than "allOk1" is ignored.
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

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = new int[]{R.id.wallet_creation_name,R.id.wallet_creation_pas,
                R.id.wallet_creation_pas_pk,R.id.wallet_creation_code_tv};
        return ids;
    }

    @OnClick({R.id.title_bar_back, R.id.wallet_creation_code, R.id.wallet_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.wallet_creation_code://验证码
                // The assignment stores the displayed phone in the field so that the popup
                // callback can send it later.
                if (!TextUtils.isEmpty(phone = walletCreationPhone.getText().toString())){
                    // Only the length is checked, so any 11 characters pass.
                    if (phone.length()==11){
                        // The countdown starts before the popup appears, so it keeps running even
                        // if the popup is closed without a code.
                        if (timer!=null){
                            timer.start();
                        }
                        new XPopup.Builder(this).asCustom(new PhoneCodePopup(this, new PhoneCodePopup.PopupCode() {
                            @Override
                            public void code(String code) {
                                // Codes of any other length are dropped without a message.
                                if (code.length()==4){//短信验证
                                    SmsEnd(phone,code);
                                }
                            }
                        })).show();
                    }else {
                        TastyToast.makeText(this, Constant.T_PHONE_ERROR, Toast.LENGTH_SHORT, TastyToast.ERROR);
                    }
                }else {
                    TastyToast.makeText(this, Constant.T_PHONE, Toast.LENGTH_SHORT, TastyToast.ERROR);
                }

                break;
            case R.id.wallet_ok://下一步
                name = walletCreationName.getText().toString();
                pas = walletCreationPas.getText().toString();
                pasPk = walletCreationPasPk.getText().toString();
                phone = walletCreationPhone.getText().toString();
                codeTv = walletCreationCodeTv.getText().toString();

                // Checks run in this order and stop at the first failure, each showing one
                // warning: any empty field, then a phone length other than 11, then a name of 3
                // characters or fewer (for example "abc" gets T_NAME_SIZE), then passwords that
                // differ.
                if (!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(pas)&&!TextUtils.isEmpty(pasPk)&&!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(codeTv)){
                    if (phone.length()==11){
                        if (name.length()>3){
                            if (pas.equals(pasPk)){
                                // The name goes to preferences and the password travels as the
                                // INTENT_WALLET_PAS extra, which the next screen reads and
                                // forwards again.
                                SharedPreferenceUtils.putString(this,Constant.SP_WALLET_CREATION_NAME,name);
                                startActivity(new Intent(this,WalletCreationPasActivity.class).putExtra(Constant.INTENT_WALLET_PAS,pas));
                            }else {
                                TastyToast.makeText(this, Constant.T_PASSWORD_COMPARE, Toast.LENGTH_SHORT, TastyToast.WARNING);
                            }
                        }else {
                            TastyToast.makeText(this, Constant.T_NAME_SIZE, Toast.LENGTH_SHORT, TastyToast.WARNING);
                        }
                    }else {
                        TastyToast.makeText(this, Constant.T_PHONE_ERROR, Toast.LENGTH_SHORT, TastyToast.WARNING);
                    }
                }else {
                    TastyToast.makeText(this, Constant.T_INFO_MSG_NULL, Toast.LENGTH_SHORT, TastyToast.WARNING);
                }

                break;
        }
    }

    /**短信验证*/
    private void SmsEnd(String phone,String code){
        // Arguments in order: the screen-open timestamp, the stored token, the device id, the
        // device type, the phone, the "+86" prefix, the code and the literal 6.
        SmsSendHttps smsSendHttps = new SmsSendHttps(
                format,
                SharedPreferenceUtils.getString(this, Constant.SP_TOKEN),
                deviceid,
                Api.DEVICE_TYPE,
                phone,
                "+86",
                code,
                6);
        String json = gson.toJson(smsSendHttps);
        // The signature is the MD5 of Api.KEY followed by the exact JSON text; both go as form
        // fields "sign" and "data".
        String md5 = Md5Util.encode(Api.KEY + json);

        EasyHttp.post(Api.HTTPS_SMS)
                .params("sign",md5)
                .params("data",json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) { }
                    @Override
                    public void onSuccess(String s) {
                        if (s!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String sign = jsonObject.getString("sign");
                                String data = jsonObject.getString("data");

                                // The reply's "data" is parsed only if its "sign" equals the MD5
                                // of Api.KEY plus that data; a JSONException is only printed.
                                if (sign.equals(MD5Utils.encode(Api.KEY + data))){
                                    JSONObject jsonObject1 = new JSONObject(data);
                                    jsonObject1.getInt("code");
                                    jsonObject1.getString("msg");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                });
    }



    @Override
    protected void onDestroy() {
        // Cancelling stops any pending ticks from reaching the activity after it is destroyed.
        super.onDestroy();
        if (timer!=null){
            timer.cancel();
            timer = null;
        }
    }
}
