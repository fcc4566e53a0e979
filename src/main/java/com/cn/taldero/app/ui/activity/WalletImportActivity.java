/*
 * Collects an account name, password and SMS code, asks the server for a mnemonic word list, and
 * on success hands the words to WalletCreationVerifyActivity in import mode "2". The code button
 * starts a 60-second countdown and opens a popup, and a 4-character code entered there triggers
 * the SMS request. initData must run first, since it sets the device id, timestamp, Gson and token
 * that the requests read. The screen closes when "allOk2" is posted on the "allOk" event channel.
 */
package com.cn.taldero.app.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.bean.GetMnemonicWordsDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.GetMnemonicWords2Https;
import com.cn.taldero.app.http.data.SmsSendHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.PhoneCodePopup;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qq.e.comm.util.Md5Util;
import com.sdsmdg.tastytoast.TastyToast;
import com.yilan.sdk.common.util.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletImportActivity extends BaseActivity {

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
     * Ten-digit seconds timestamp fixed in initData and reused by every request from this screen.
     */
    private String format;
    private Gson gson;
    /**
     * Token read once in initData; a later change in preferences, such as the clear on code -99,
     * does not update this field.
     */
    private String tokin;
    /**
     * Read from the inputs on each confirm click; code holds the countdown button's label text,
     * while codeTv holds the entered SMS code.
     */
    private String name,pas,code,codeTv;
    private CountDownTimer timer = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_import;
    }


    @Override
    protected void initData() {
        titleBarTv.setText("导入珍粮账户地址");
        deviceid = Constant.getDeviceid(this);
        //时间戳
        long time_total = System.currentTimeMillis() / 1000;
        format = String.format("%010d", time_total);
        gson = new Gson();
        tokin = SharedPreferenceUtils.getString(this, Constant.SP_TOKEN);
        // Each tick shows the remaining whole seconds, truncated: 59,400 ms left displays 59.
        timer = new CountDownTimer(60000, 1000) {//60s倒计时间隔1秒
            @Override
            public void onTick(long l) {
                // The timer can still tick after the views are gone, so each callback checks the
                // field before touching it.
                if (walletCreationCode != null) {
                    walletCreationCode.setClickable(false);//无法点击
                    walletCreationCode.setTextColor(getResources().getColor(R.color.green1));
                    walletCreationCode.setText(l / 1000L + "S后再试");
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
        // Only "allOk2" closes this screen; other values on the channel are ignored.
        LiveEventBus.get().with("allOk",String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if (s.equals("allOk2")){
                            finish();
                        }
                    }
                });
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Reports the ids of the three input fields through the base-class override.
        return new int[]{R.id.wallet_creation_name,R.id.wallet_creation_pas,R.id.wallet_creation_code_tv};
    }

    @OnClick({R.id.title_bar_back, R.id.wallet_creation_code, R.id.wallet_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.wallet_creation_code:
                // The countdown starts before the popup opens and whether or not a code is sent;
                // the first tick makes the button unclickable until onFinish.
                if (timer!=null){
                    timer.start();
                }
                XPopup.Builder builder = new XPopup.Builder(this);
                BasePopupView bv = builder.asCustom(new PhoneCodePopup(this, new PhoneCodePopup.PopupCode() {
                    @Override
                    public void code(String code) {
                        // Only a 4-character code is sent, e.g. "123" shows the incomplete-code
                        // toast instead.
                        if (code.length()==4) {
                            // The phone number is read from preferences at the moment of sending.
                            SmsEnd(SharedPreferenceUtils.getString(WalletImportActivity.this, Constant.SP_PHONE), code);
                        }else{
                            ToastUtil.show(WalletImportActivity.this, "请输入完整的验证码");
                        }
                    }
                }));
                bv.show();
                break;
            case R.id.wallet_ok:
                name = walletCreationName.getText().toString();
                pas = walletCreationPas.getText().toString();
                // This reads the countdown button's label, not the code the user typed; the typed
                // code is codeTv.
                code = walletCreationCode.getText().toString();
                codeTv = walletCreationCodeTv.getText().toString();
                //为空判断
                if (!TextUtils.isEmpty(name)){
                    if (!TextUtils.isEmpty(pas)){
                        if (!TextUtils.isEmpty(codeTv)){
                            GetMnemonicWords(name,pas,codeTv);
                        }else{
                            TastyToast.makeText(this, Constant.T_AUTH_CODE, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        }
                    }else{
                        TastyToast.makeText(this, Constant.T_PASSWORD, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    }
                }else{
                    TastyToast.makeText(this, Constant.T_NAME, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                }
                break;
        }
    }

    /**
     * 获取助记词
     */
    private void GetMnemonicWords(String name,String pas,String codeTv){
        // Argument order is timestamp, cached token, device id, device type, name, password,
        // entered code.
        GetMnemonicWords2Https getMnemonicWords2Https =
                new GetMnemonicWords2Https(format, tokin, deviceid, Api.DEVICE_TYPE,
                name,pas,codeTv);
        String json = gson.toJson(getMnemonicWords2Https);
        // Same signing rule as the other requests: MD5 of the API key followed by the exact JSON
        // sent.
        String sign = MD5Utils.encode(Api.KEY + json);
        EasyHttp.post(Api.HTTPS_GET_MNEMONIC_WORDS_IN)
                .params("sign", sign)
                .params("data", json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String data) {
                        if (data!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String sign = jsonObject.getString("sign");
                                String data1=jsonObject.getString("data");
                                String s= MD5Utils.encode(Api.KEY+data1);
                                // A reply whose sign does not equal MD5(key + data) is dropped
                                // without any message.
                                if (sign.equals(s)){
                                    JSONObject jsonObject1 = new JSONObject(data1);
                                    // The verified data object is converted back to text so Gson
                                    // can map it onto the bean.
                                    GetMnemonicWordsDataBean getMnemonicWordsDataBean = gson.fromJson(jsonObject1.toString(), GetMnemonicWordsDataBean.class);
                                    int code = getMnemonicWordsDataBean.getCode();
                                    String msg = getMnemonicWordsDataBean.getMsg();
                                    if (code==0) {
                                        //导入地址
                                        Bundle bundle=new Bundle();
                                        // These keys match what WalletCreationVerifyActivity reads
                                        // for mode "2": the name goes to preferences, while the
                                        // password and word list go in the bundle.
                                        bundle.putString(Constant.INTENT_CFCC_WALLET,"2");
                                        SharedPreferenceUtils.putString(WalletImportActivity.this,Constant.SP_WALLET_IMPORT_NAME,WalletImportActivity.this.name);
                                        bundle.putString(Constant.INTENT_WALLET_PAS,WalletImportActivity.this.pas);
                                        bundle.putStringArrayList(Constant.INTENT_PASSWORD_LIST2, (ArrayList<String>) getMnemonicWordsDataBean.getData());
                                        startActivity(WalletCreationVerifyActivity.class,bundle);
                                    }else if (code==-99){
                                        // Code -99 clears the stored token in preferences; the
                                        // tokin field keeps its old value for the rest of this
                                        // screen.
                                        SharedPreferenceUtils.putString(WalletImportActivity.this, Constant.SP_TOKEN,"");
                                    }else{
                                        ToastUtil.show(WalletImportActivity.this, msg);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //请求验证码
    private void SmsEnd(String phone, String code) {
        // The token is read fresh from preferences here, and the code typed in the popup is sent
        // together with the phone number.
        SmsSendHttps smsSendHttps = new SmsSendHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE, phone, "+86", code, 7);
        String json = gson.toJson(smsSendHttps);
        // Signs with the API key followed by the JSON, like the other requests on this screen.
        String sign = Md5Util.encode(Api.KEY + json);
        EasyHttp.post(Api.HTTPS_SMS)
                .params("sign", sign)
                .params("data", json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String data) {
                        if (data != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String sign = jsonObject.getString("sign");
                                String data1 = jsonObject.getString("data");
                                String encode = MD5Utils.encode(Api.KEY + data1);
                                // A reply is parsed only after its signature matches MD5(key +
                                // data).
                                if (sign.equals(encode)) {
                                    JSONObject jsonObject1 = new JSONObject(data1);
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
        super.onDestroy();
        // Cancelling stops further ticks once the activity is gone, and clearing the field keeps
        // the click handler from starting it again.
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
    }

}
