/*
 * Shows the user's account figures (balance, daily earnings, points and a converted fuel value),
 * loaded through two signed POST requests. initData uses stored flags and the launching intent to
 * choose which rows and title action to show. It then compares the stored token's expiry with the
 * current second: a token close to expiry is refreshed first, an expired one sends the user to
 * LoginActivity with request code 11, and otherwise CFCCAccount and CFCCIntegral run at once. Each
 * request body is a JSON-serialized PublicBaseHttps signed with MD5 over Api.KEY plus that JSON.
 * Each reply is used only when its sign equals the same digest of its data. Parsed, rounded values
 * are kept in fields so the click handler can pass them on to the detail screens.
 */
package com.cn.taldero.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.util.DoubleUtil;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sdsmdg.tastytoast.TastyToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class MineAccountActivity extends BaseActivity {

    @BindView(R.id.mine_account_balance)
    TextView mineAccountBalance; //余额
    @BindView(R.id.mine_account_earnings)
    TextView mineAccountEarnings; //收益
    @BindView(R.id.mine_account_now_price)
    TextView mineAccountNowPrice; //积分
    @BindView(R.id.mine_account_conversion)
    TextView mineAccountConversion; //转换
    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.mine_account_details1)
    TextView mineAccountDetails1;
    @BindView(R.id.mine_account_price)
    TextView mineAccountPrice;


    /**
     * deviceid and format are set once in initData and reused by every request, so later requests
     * still carry the timestamp from when the screen was created.
     */
    private String deviceid;
    private String format;
    private Gson gson;
    @BindView(R.id.mine_account_details2)
    TextView mineAccountDetails2;
    /**
     * Rounded strings from the last accepted account reply; they stay null until that reply
     * arrives, and they are forwarded as extras to CFCCActivity.
     */
    private String balanceD2;
    private String dailyOutputD2;
    private String freezeD2;
    private String fuelValueD2;
    /**
     * Filled by CFCCIntegral and passed to WithdrawDepositDetailActivity; before the reply they
     * hold 0 and null.
     */
    private int integral;
    private String fuelStr;
    @BindView(R.id.mine_account_relative1)
    RelativeLayout mineAccountRelative1;
    /**
     * Both flags are read from shared preferences in initData; the text "0" hides the related row
     * and any other value shows it.
     */
    private String withdrawal_status;
    private String member_mission_open;
    @BindView(R.id.mine_account_relative2)
    RelativeLayout mineAccountRelative2;
    private String cfcc;
    /**
     * Taken from the account reply's realName field and forwarded unchanged to CFCCActivity.
     */
    private boolean realName;
    @BindView(R.id.title_tv_right)
    TextView titleTvRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_account;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("账户");

        withdrawal_status = SharedPreferenceUtils.getString(this, Constant.SP_WITHDRAWAL_STATUS);
        member_mission_open = SharedPreferenceUtils.getString(this, Constant.SP_MEMBER_MISSION_OPEN);

        if (withdrawal_status.equals("0")){
            mineAccountRelative1.setVisibility(View.GONE);
        }else {
            mineAccountRelative1.setVisibility(View.VISIBLE);
        }
        if (member_mission_open.equals("0")){
            mineAccountRelative2.setVisibility(View.GONE);
        }else {
            mineAccountRelative2.setVisibility(View.VISIBLE);
        }

        // The special_vip extra defaults to 0 when absent, and only the value 1 shows the "特转"
        // action that opens SpecialTransferActivity.
        Intent intent = getIntent();
        int special_vip = intent.getIntExtra("special_vip", 0);
        if (special_vip == 1){
            titleTvRight.setVisibility(View.VISIBLE);
            titleTvRight.setText("特转");
        }else {
            titleTvRight.setVisibility(View.GONE);
        }

        if (intent != null){
            cfcc = intent.getStringExtra("cfcc");
        }

        deviceid = Constant.getDeviceid(this);
        // Seconds since the epoch, zero-padded to ten digits; for example 1234567 ms gives 1234 s,
        // which becomes "0000001234".
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();

        int token_expires = SharedPreferenceUtils.getInt(this, Constant.SP_TOKEN_EXPIRES);
        int token_refresh = SharedPreferenceUtils.getInt(this, Constant.SP_TOKEN_REFRESH);
        // Parses the padded text back to an int so it can be compared with the stored int expiry
        // values.
        int time = Integer.valueOf(format);

        // Worked cases with expires 1000 and refresh 300: at time 800, 200 seconds remain, which
        // is at most 300, so the token is refreshed first; at time 600, 400 seconds remain, so
        // both loads run directly; at time 1000 or later the login branch runs.
        if (time < token_expires) {
            if (token_expires - time <= token_refresh) {
                RefreshHttps();
            } else {
                CFCCAccount();
                CFCCIntegral();
            }
        } else {
            // The stored token is cleared before login is launched with request code 11, which
            // onActivityResult uses to reload the data.
            SharedPreferenceUtils.putString(MineAccountActivity.this, Constant.SP_TOKEN, "");
            Bundle bundle = new Bundle();
            bundle.putString(Constant.LV_LOGIN, Constant.OFF_LINE_LOGIN);
            startActivityForResult(LoginActivity.class, bundle, 11);
        }

        //注册观察者
        LiveEventBus
                .get()
                .with("cfccActivity",Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // Posting 88 on the "cfccActivity" channel closes this screen; other
                        // values are ignored, and the observer is tied to this activity's
                        // lifecycle.
                        if (integer == 88){
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.mine_account_details1, R.id.mine_account_details2,R.id.title_bar_back,R.id.title_tv_right})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view id; the two detail entries forward values gathered by the
        // two load methods.
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.mine_account_details1:
                Bundle bundle = new Bundle();
                // fuelStr and integral come from CFCCIntegral, so a click before that reply
                // arrives sends null and 0.
                bundle.putString("convertibleMoney", fuelStr);
                bundle.putInt("integral", integral);
                startActivity(WithdrawDepositDetailActivity.class, bundle);
                break;
            case R.id.mine_account_details2:
                // Every extra here comes from CFCCAccount's last accepted reply.
                Intent intent = new Intent(this, CFCCActivity.class);
                intent.putExtra("balance", balanceD2);
                intent.putExtra("dailyOutput", dailyOutputD2);
                intent.putExtra("freeze", freezeD2);
                intent.putExtra("realName", realName);
                intent.putExtra("fuelValue", fuelValueD2);
                startActivity(intent);
                break;
            case R.id.title_tv_right:
                // Passes the balance exactly as currently displayed, so it holds the layout's
                // initial text until CFCCAccount sets it.
                startActivity(new Intent(this, SpecialTransferActivity.class).putExtra("balance", mineAccountBalance.getText().toString()));
                break;
        }
    }

    /**
     * Exchanges the current token for a new one. On code 0 it stores the token, expiry and refresh
     * window, then loads both data sets. On -99 it clears the token and opens login. Any other
     * code, and any reply whose sign does not match, is dropped without feedback.
     */
    private void RefreshHttps() {

        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE);
        Gson gson1 = new Gson();
        String data = gson1.toJson(publicBaseHttps);
        // The sign is the MD5 of Api.KEY concatenated with the exact JSON string sent as data, so
        // both parameters must come from the same serialization.
        String sign = MD5Utils.encode(Api.KEY + data);
        EasyHttp.post(Api.HTTPS_REFRESH_TOKEN).params("sign", sign).params("data", data)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String sign = jsonObject.getString("sign");
                                String data = jsonObject.getString("data");
                                String s1 = MD5Utils.encode(Api.KEY + data);
                                // Recomputes the digest over the returned data and accepts the
                                // reply only when it equals the returned sign.
                                if (s1.equals(sign)) {
                                    JSONObject jsonObject1 = new JSONObject(data);
                                    int code = jsonObject1.getInt("code");
                                    if (code == 0) {
                                        String token = jsonObject1.getString("token");
                                        int token_expires = jsonObject1.getInt("tokenExpires");
                                        int token_refresh = jsonObject1.getInt("tokenRefresh");
                                        SharedPreferenceUtils.putString(MineAccountActivity.this, Constant.SP_TOKEN, token);
                                        SharedPreferenceUtils.putInt(MineAccountActivity.this, Constant.SP_TOKEN_EXPIRES, token_expires);
                                        SharedPreferenceUtils.putInt(MineAccountActivity.this, Constant.SP_TOKEN_REFRESH, token_refresh);
                                        // The loads run only after the new token is saved, because
                                        // each one reads SP_TOKEN from preferences when it builds
                                        // its request.
                                        CFCCAccount();
                                        CFCCIntegral();
                                    } else if (code == -99) {
                                        //刷新失败，直接进入登录页
                                        SharedPreferenceUtils.putString(MineAccountActivity.this, Constant.SP_TOKEN, "");
                                        Bundle bundle = new Bundle();
                                        bundle.putString(Constant.LV_LOGIN, Constant.OFF_LINE_LOGIN);
                                        startActivityForResult(LoginActivity.class, bundle, 11);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Transport and API errors only show a toast; nothing is retried and the
                        // figures keep their previous text.
                        TastyToast.makeText(MineAccountActivity.this, e.getMessage(), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login is always launched here with request code 11, and only result code 22 triggers a
        // reload; any other result leaves the screen unchanged.
        if (requestCode == 11 && resultCode == 22) {
            CFCCAccount();
            CFCCIntegral();
        }
    }

    //cfccAccount
    public void CFCCAccount() {
        // Loads balance, daily output, frozen amount, fuel value, real-name status and default
        // wallet name. On code 0 it rounds the numbers and shows balance and earnings. On -99 it
        // clears the token and opens login, as the refresh path does.
        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE);
        String data = gson.toJson(publicBaseHttps);
        String sign = MD5Utils.encode(Api.KEY + data);
        EasyHttp.post(Api.HTTPS_CFCC_ACCOUNT).params("sign", sign).params("data", data)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String sign = jsonObject.getString("sign");
                                String data = jsonObject.getString("data");
                                String encode = MD5Utils.encode(Api.KEY + data);
                                if (sign.equals(encode)) {
                                    JSONObject jsonObject1 = new JSONObject(data);
                                    int code = jsonObject1.getInt("code");
                                    if (code == 0){
                                        JSONObject data1 = jsonObject1.getJSONObject("data");
                                        String balance = data1.getString("balance"); //总额
                                        Double dailyOutput = data1.getDouble("dailyOutput"); //收益
                                        Double freeze = data1.getDouble("freeze"); //冻结
                                        realName = data1.getBoolean("realName"); //实名认证
                                        String fuelValue = data1.getString("fuelValue"); //转换
                                        String defaultWalletName = data1.getString("defaultWalletName");//账户类型
                                        // The default wallet name is stored in preferences under
                                        // SP_DEFAULT_WALLET_NAME rather than shown on this screen.
                                        SharedPreferenceUtils.putString(MineAccountActivity.this, Constant.SP_DEFAULT_WALLET_NAME, defaultWalletName);
                                        // balance and fuelValue arrive as strings and are parsed
                                        // before rounding, while dailyOutput and freeze are read
                                        // as numbers directly.
                                        double v = Double.parseDouble(fuelValue);
                                        double v1 = Double.parseDouble(balance);
                                        // freeze and fuelValue are only stored for the
                                        // CFCCActivity extras; just balance and earnings are
                                        // displayed here.
                                        fuelValueD2 = DoubleUtil.round(v);
                                        balanceD2 = DoubleUtil.round(v1);
                                        dailyOutputD2 = DoubleUtil.round(dailyOutput);
                                        freezeD2 = DoubleUtil.round(freeze);
                                        mineAccountBalance.setText(balanceD2); //余额
                                        mineAccountEarnings.setText(dailyOutputD2); //收益
                                    }else if (code == -99){
                                        SharedPreferenceUtils.putString(MineAccountActivity.this, Constant.SP_TOKEN, "");
                                        Bundle bundle = new Bundle();
                                        bundle.putString(Constant.LV_LOGIN, Constant.OFF_LINE_LOGIN);
                                        startActivityForResult(LoginActivity.class, bundle, 11);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        TastyToast.makeText(MineAccountActivity.this, e.getMessage(), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    }
                });
    }

    //cfccIntegral
    public void CFCCIntegral() {
        // Loads the points count and fuel value. On code 0 it shows the rounded fuel and the
        // points count, and keeps both for the withdraw detail screen.
        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE);
        String data = gson.toJson(publicBaseHttps);
        String sign = MD5Utils.encode(Api.KEY + data);
        EasyHttp.post(Api.HTTPS_CFCC_INTEGRAL).params("sign", sign).params("data", data)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String sign = jsonObject.getString("sign");
                                String data = jsonObject.getString("data");
                                String encode = MD5Utils.encode(Api.KEY + data);
                                if (sign.equals(encode)) {
                                    JSONObject jsonObject1 = new JSONObject(data);
                                    int code = jsonObject1.getInt("code");
                                    if (code == 0){
                                        JSONObject data3 = jsonObject1.getJSONObject("data");
                                        String fuel = data3.getString("fuel");
                                        integral = data3.getInt("integral");
                                        double v = Double.parseDouble(fuel);
                                        fuelStr = DoubleUtil.round(v);
                                        mineAccountPrice.setText(fuelStr); //转换
                                        // Appending "" turns the int points count into text for
                                        // the TextView.
                                        mineAccountNowPrice.setText(integral + ""); //积分
                                    }else if (code == -99){
                                        // On -99 this only clears the token; every call site here
                                        // pairs this method with CFCCAccount, whose own -99 branch
                                        // opens login.
                                        SharedPreferenceUtils.putString(MineAccountActivity.this, Constant.SP_TOKEN, "");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        TastyToast.makeText(MineAccountActivity.this, e.getMessage(), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    }
                });
    }
}
