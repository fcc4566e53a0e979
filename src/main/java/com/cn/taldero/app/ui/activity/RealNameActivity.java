/*
 * Collects real-name details (name, ID number, bank card, Alipay account and payment password),
 * checks them locally and submits them in one signed request. initData sets the title, the device
 * id and a request timestamp once. The submit click runs the checks in a fixed order and shows a
 * toast for the first one that fails; only when all pass does it call RealName. RealName posts the
 * signed JSON. On a verified reply with code 0 it opens RealNameResultActivity and closes this
 * screen; any other code shows the server's message.
 */
package com.cn.taldero.app.ui.activity;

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
import com.cn.taldero.app.http.data.RealNameHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.IDCard;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.sdsmdg.tastytoast.TastyToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameActivity extends BaseActivity {

    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;

    @BindView(R.id.real_name_name)
    EditText realNameName;
    @BindView(R.id.real_name_identity_card)
    EditText realNameIdentityCard;
    @BindView(R.id.real_name_bank_card)
    EditText realNameBankCard;
    @BindView(R.id.real_name_alipay_account)
    EditText realNameAlipayAccount;
    @BindView(R.id.real_name_pas)
    EditText realNamePas;
    @BindView(R.id.real_name_submit)
    TextView realNameSubmit;

    /**
     * Ten-digit, zero-padded seconds taken once in initData, so every submit from this screen
     * sends the same timestamp.
     */
    private String format;
    private String deviceid;
    private Gson gson;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("实名认证");

        deviceid = Constant.getDeviceid(this);
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // The password field real_name_pas is not among the ids handed to the base class here.
        return new int[]{R.id.real_name_name, R.id.real_name_alipay_account
                , R.id.real_name_bank_card, R.id.real_name_identity_card};
    }


    @OnClick({R.id.title_bar_back, R.id.real_name_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;

            case R.id.real_name_submit:
                //提交

                String realName_realName = realNameName.getText().toString();
                String realName_iDCard = realNameIdentityCard.getText().toString();
                String realName_bankCard = realNameBankCard.getText().toString();
                String realName_alipayAccount = realNameAlipayAccount.getText().toString();
                String realName_payPassword = realNamePas.getText().toString();

                //正则表达式 验证是否为纯数字
                Pattern p = Pattern.compile("[0-9]*");
                // "[0-9]*" with matches() is true only when the whole password is digits, or when
                // it is empty.
                Matcher m = p.matcher(realName_payPassword);

                // The password is left out of this emptiness check; an empty password is caught by
                // the length test further down.
                if (TextUtils.isEmpty(realName_realName) || TextUtils.isEmpty(realName_iDCard)
                        || TextUtils.isEmpty(realName_bankCard) || TextUtils.isEmpty(realName_alipayAccount)) {
                    TastyToast.makeText(RealNameActivity.this, "请补全信息", TastyToast.LENGTH_SHORT, TastyToast.INFO);
                } else if (!IDCard.IDCardValidate(realName_iDCard)) {
                    // The ID test and the bank card test after it run only once all four fields
                    // are non-empty. The card test looks at length alone, so 16 characters pass
                    // while 14 or 21 fail.
                    TastyToast.makeText(RealNameActivity.this, "请输入正确的身份证号码", TastyToast.LENGTH_SHORT, TastyToast.INFO);
                } else if (14 >= realName_bankCard.length() || realName_bankCard.length() >= 21) {
                    // 银行卡号长度不在 15~20 位时不提交
                    TastyToast.makeText(RealNameActivity.this, "请输入正确的银行卡号", TastyToast.LENGTH_SHORT, TastyToast.INFO);
                } else if (realName_payPassword.length() < 8 || m.matches()) {
                    // Reached when the password is shorter than 8 characters or made only of
                    // digits: "12345678" fails while "abc12345" passes. m.matches() is evaluated
                    // only when the length test passes.
                    TastyToast.makeText(RealNameActivity.this, Constant.T_PASSWORD, TastyToast.LENGTH_SHORT, TastyToast.CONFUSING);
                } else {
                    RealName(realName_realName, realName_iDCard, realName_bankCard,
                            realName_alipayAccount, realName_payPassword);
                }
                break;
        }
    }

    private void RealName(String realName_realName, String realName_iDCard, String realName_bankCard, String realName_alipayAccount, String realName_payPassword) {
        // The request JSON holds the timestamp, stored token, device id, device type and the five
        // inputs. Its MD5 with Api.KEY in front is sent as sign.
        RealNameHttps realNameHttps = new RealNameHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN),
                deviceid, Api.DEVICE_TYPE, realName_realName, realName_iDCard,
                realName_bankCard, realName_alipayAccount, realName_payPassword);
        String json = gson.toJson(realNameHttps);
        String md5 = MD5Utils.encode(Api.KEY + json);

        EasyHttp.post(Api.HTTPS_REAL_NAME_AUTHENTICATION)
                .params("sign", md5)
                .params("data", json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {

                        // A reply whose sign does not equal the MD5 of Api.KEY plus its data
                        // string is ignored, just as network errors are.
                        if(s!=null){
                            JSONObject object = null;
                            try {
                                object = new JSONObject(s);
                                String sign = object.getString("sign");
                                String info = object.getString("data");
                                if(sign.equals(MD5Utils.encode(Api.KEY+info))){
                                    JSONObject obj = new JSONObject(info);
                                    int code = obj.getInt("code");
                                    String msg = obj.getString("msg");
                                    if(code == 0){
                                        TastyToast.makeText(RealNameActivity.this, msg, TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                                        startActivity(RealNameResultActivity.class);
                                        finish();
                                    }else {
                                        // For code -99, two toasts show the same message, the
                                        // second styled as an error; unlike the profile screen,
                                        // the stored token is not cleared here.
                                        TastyToast.makeText(RealNameActivity.this, msg, TastyToast.LENGTH_SHORT, TastyToast.DEFAULT);
                                        if (code == -99) {
                                            TastyToast.makeText(RealNameActivity.this, msg, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                                        }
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
