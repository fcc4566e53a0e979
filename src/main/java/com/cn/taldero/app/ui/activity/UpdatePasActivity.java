/*
 * Lets the user change the login password. initData reads the "updatePas" extra, the device id and
 * a timestamp, and builds a 60-second countdown for the code button. On confirm, the old password,
 * new password and code fields must all be filled in. The click handler then turns an
 * UpdatePasHttps body into JSON with Gson, signs it as MD5 of Api.KEY plus the JSON, and posts
 * sign and data. If the reply's sign checks out, its msg is shown; code 0 also closes the screen,
 * and when updatePas is 1 it first clears the saved token.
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
import com.cn.taldero.app.http.data.UpdatePasHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.qq.e.comm.util.Md5Util;
import com.sdsmdg.tastytoast.TastyToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.subsciber.IProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改登录密码
 */
public class UpdatePasActivity extends BaseActivity {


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
    /**
     * Value of the "updatePas" extra, or 0 when the extra is missing. It is sent in the request
     * body, and a value of 1 empties the stored SP_TOKEN after a successful change.
     */
    private int updatePas;
    private String deviceid;
    /**
     * Ten-digit, zero-padded seconds timestamp, taken once in initData and reused by every request
     * from this screen.
     */
    private String format;
    private String codeTv;
    private CountDownTimer timer = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_login_pas;
    }

    @Override
    protected void initData() {
        updatePas = getIntent().getIntExtra("updatePas", 0);

        deviceid = Constant.getDeviceid(this);
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        // Ticks once a second for 60 seconds. Each tick is guarded by a null check, so ticks after
        // the views are unbound do nothing.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (walletCreationCode != null) {
                    walletCreationCode.setClickable(false);
                    walletCreationCode.setTextColor(getResources().getColor(R.color.green1));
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

    @Override
    public int[] hideSoftByEditViewIds() {
        // The ids passed to BaseActivity through this override: the walletCreationName and
        // walletCreationPas inputs and the walletCreationCode view.
        return new int[]{R.id.wallet_creation_name, R.id.wallet_creation_pas, R.id.wallet_creation_code};
    }

    @OnClick({R.id.title_bar_back, R.id.wallet_creation_code, R.id.wallet_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.wallet_creation_code:
                if (timer != null) {
                    // Only starts the countdown. Its immediate first tick makes the button
                    // unclickable.
                    timer.start();
                }
                break;
            case R.id.wallet_ok:
                // On this screen walletCreationName holds the old password and walletCreationPas
                // the new one; the two are not compared with each other.
                String oldPas = walletCreationName.getText().toString();
                String pas = walletCreationPas.getText().toString();
                codeTv = walletCreationCodeTv.getText().toString();
                // Validation stops at the first empty field, checking the old password, then the
                // new password, then the code.
                if (TextUtils.isEmpty(oldPas)) {
                    TastyToast.makeText(this, Constant.T_PASSWORD_OLD, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    return;
                }
                if (TextUtils.isEmpty(pas)) {
                    TastyToast.makeText(this, Constant.T_PASSWORD_NEW, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    return;
                }
                if (TextUtils.isEmpty(codeTv)) {
                    TastyToast.makeText(this, Constant.T_AUTH_CODE, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    return;
                }
                // Constructor arguments in order: timestamp, stored token, device id, device type,
                // old password, new password and updatePas.
                UpdatePasHttps updatePasHttps = new UpdatePasHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE, oldPas, pas, updatePas);
                Gson gson = new Gson();
                String t_json = gson.toJson(updatePasHttps);
                // The signature is the MD5 of Api.KEY followed directly by the JSON. The same
                // t_json string is posted as data, so the server can recompute the signature from
                // it.
                String encode = Md5Util.encode(Api.KEY + t_json);
                IProgressDialog iProgressDialog = new IProgressDialog() {
                    @Override
                    public Dialog getDialog() {
                        ProgressDialog dialog = new ProgressDialog(UpdatePasActivity.this);
                        dialog.setMessage("请稍等...");
                        return dialog;
                    }
                };

                PostRequest postRequest = EasyHttp.post(Api.HTTPS_UPDATE_PAS)
                        .params("sign", encode)
                        .params("data", t_json);
                postRequest.execute(new ProgressDialogCallBack<String>(iProgressDialog, true, true) {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d(Constant.LOG_TAG, s);
                        try {
                            JSONObject jsonObject1 = new JSONObject(s);
                            String data = jsonObject1.getString("data");
                            String sign = jsonObject1.getString("sign");
                            String md5 = Md5Util.encode(Api.KEY + data);
                            // Only a reply whose sign equals the MD5 of Api.KEY plus its data is
                            // acted on; otherwise nothing is shown.
                            if (sign.equals(md5)) {
                                JSONObject jsonObject = new JSONObject(data);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 0) {
                                    TastyToast.makeText(UpdatePasActivity.this, msg, TastyToast.LENGTH_SHORT, TastyToast.INFO);
                                    // When updatePas is 1, the stored token becomes an empty
                                    // string before the screen closes, so later reads of SP_TOKEN
                                    // return "".
                                    if (updatePas == 1) {
                                        SharedPreferenceUtils.putString(UpdatePasActivity.this, Constant.SP_TOKEN, "");
                                    }
                                    finish();
                                } else {
                                    // Any non-zero code, including -99, only shows msg in INFO
                                    // style and keeps the screen open.
                                    TastyToast.makeText(UpdatePasActivity.this, msg, TastyToast.LENGTH_SHORT, TastyToast.INFO);
                                }
                            }
                        } catch (JSONException e) {
                            // JSON errors are only printed, with no message to the user.
                            e.printStackTrace();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
