/*
 * Shows the exchange/details screen: it displays the withdrawable money and exchangeable points
 * passed in the launching intent, places either a cash or a points fragment in detail_fl, and on
 * confirm posts a signed request and shows the returned message as a toast. Tab changes go through
 * select, which hides both fragments and then adds or shows the chosen one in a single
 * transaction, creating each at most once. initData sets the device id, a 10-digit seconds
 * timestamp and a Gson instance, and WithdrawDepositDetail reads all three. Requests are signed as
 * MD5 of Api.KEY followed by the JSON body, and replies are checked the same way.
 */
package com.cn.taldero.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.WithdrawRulePopup;
import com.cn.taldero.app.ui.fragment.DetailCashFragment;
import com.cn.taldero.app.ui.fragment.DetailIntegralFragment;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.ResourcesUtils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.yilan.sdk.common.util.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Class: WithdrawDepositDetailActivity
 * @Description: 兑换/明细
 */

public class WithdrawDepositDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.detail_price)
    TextView detailPrice;
    @BindView(R.id.detail_record)
    TextView detailRecord;
    @BindView(R.id.detail_regulation)
    TextView detailRegulation;
    @BindView(R.id.detail_cash_tv)
    TextView detailCashTv;
    @BindView(R.id.detail_integral_tv)
    TextView detailIntegralTv;
    @BindView(R.id.detail_cash)
    RadioButton detailCash;
    @BindView(R.id.detail_integral)
    RadioButton detailIntegral;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.detail_fl)
    FrameLayout detailFl;
    @BindView(R.id.detail_ok)
    Button detailOk;
    /**
     * Set in initData and sent inside every exchange request.
     */
    private String deviceid;
    private Gson gson;
    /**
     * Seconds timestamp as a 10-digit string. It is fixed once in initData, so every request from
     * one instance of this screen carries the same value.
     */
    private String format;
    /**
     * 兑换/明细——金钱
     */
    private DetailCashFragment detailCashFragment;
    /**
     * 兑换/明细——积分
     */
    private DetailIntegralFragment detailIntegralFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_deposit_detail;
    }

    @Override
    protected void initData() {
        titleBarTv.setText("兑换/明细");
        //设备唯一号
        deviceid = Constant.getDeviceid(this);
        //获取10位时间戳
        format = String.format("%010d", (System.currentTimeMillis() / 1000));
        //JSON 解析器
        gson = new Gson();
        //获取启动时附带的数据
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing; the + "" below then turns it into
        // the text "null" rather than throwing.
        String convertibleMoney = intent.getStringExtra("convertibleMoney");//可提现金额
        // Defaults to 0 when absent, and is shown as the label of the points radio button.
        int integral = intent.getIntExtra("integral", 0);//可兑换积分
        // The + "" concatenation turns a null string into the text "null" instead of passing null
        // to setText.
        detailPrice.setText(convertibleMoney + "");
        detailIntegral.setText(integral + "");
        // The points tab opens first, so its label gets the green2 background and the cash label
        // is set to white to match.
        select(1);
        detailIntegralTv.setBackgroundColor(ResourcesUtils.getColor(this, R.color.green2));
        detailCashTv.setBackgroundColor(Color.WHITE);
        // Every direct child of radioGroup is disabled, so none of them responds to taps and the
        // points fragment chosen above stays on screen.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);//切莫点击
        }
        // Underlines the whole label, from index 0 to its length, trailing space included; the tap
        // on it is handled in onViewClicked.
        SpannableString spannableString = new SpannableString("兑换规则> ");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        detailRegulation.setText(spannableString);
    }

    /**
     * 选择界面
     *
     * @param i 0 金钱，1 积分
     */

    private void select(int i) {
        //获得fragmentManager
        FragmentManager fragmentManager = getSupportFragmentManager();
        //开启事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //隐藏所有fragment
        hidtFragment(transaction);
        // Because both fragments were hidden first, only the chosen one ends up visible. A
        // fragment is added to detail_fl on first use and only shown afterwards, so each is
        // created once and keeps its state. Any value other than 0 or 1 leaves both hidden.
        switch (i) {
            case 0:
                if (detailCashFragment == null) {
                    //实例化具体对象
                    detailCashFragment = new DetailCashFragment();
                    //添加到事务中
                    transaction.add(R.id.detail_fl, detailCashFragment);
                } else {
                    //显示已有界面
                    transaction.show(detailCashFragment);
                }
                break;
            case 1:
                if (detailIntegralFragment == null) {
                    //实例化具体对象
                    detailIntegralFragment = new DetailIntegralFragment();
                    //添加到事务中
                    transaction.add(R.id.detail_fl, detailIntegralFragment);
                } else {
                    //显示已有界面
                    transaction.show(detailIntegralFragment);
                }
                break;
        }
        //一定提交事务
        transaction.commit();

    }


    //隐藏所有fragment对象
    private void hidtFragment(FragmentTransaction transaction) {
        // These null checks skip any fragment that select has not created yet.
        if (detailCashFragment != null) {
            transaction.hide(detailCashFragment);
        }
        if (detailIntegralFragment != null) {
            transaction.hide(detailIntegralFragment);
        }

    }

    @OnClick({R.id.title_bar_back, R.id.detail_record, R.id.detail_regulation, R.id.detail_cash,
            R.id.detail_integral, R.id.detail_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.detail_record:
                // Passes the list title under Constant.INTENT_CFCC_BUNKERS; this two-argument
                // startActivity is inherited from BaseActivity.
                Bundle mBundle = new Bundle();
                mBundle.putString(Constant.INTENT_CFCC_BUNKERS, "兑换记录");
                startActivity(DetailListActivity.class, mBundle);
                break;
            case R.id.detail_regulation://兑换规则弹窗
                new XPopup.Builder(this)
                        .asCustom(new WithdrawRulePopup(this)).show();
                break;
            // These two cases keep the label backgrounds in step with the fragment shown: green2
            // behind the active label, white behind the other.
            case R.id.detail_cash:
                select(0);
                detailCashTv.setBackgroundColor(ResourcesUtils.getColor(this, R.color.green2));
                detailIntegralTv.setBackgroundColor(Color.WHITE);
                break;
            case R.id.detail_integral:
                select(1);
                detailIntegralTv.setBackgroundColor(ResourcesUtils.getColor(this, R.color.green2));
                detailCashTv.setBackgroundColor(Color.WHITE);
                break;
            case R.id.detail_ok:
                WithdrawDepositDetail();
                break;
        }

    }

    /**
     * 兑换
     */

    private void WithdrawDepositDetail() {
        // The body carries the timestamp, the stored token, the device id and the device type. It
        // is serialised once, so the exact string that is signed is the one sent as data.
        PublicBaseHttps httpsPost = new PublicBaseHttps(format, SharedPreferenceUtils.getString(this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE);
        final String json = gson.toJson(httpsPost);
        String jsonEn = Api.KEY + json;
        // The sign is MD5 of Api.KEY followed by the JSON string, so it must be computed again
        // whenever data changes.
        String sign = MD5Utils.encode(jsonEn);
        EasyHttp.post(Api.HTTPS_CONTRIBUTION)
                .params("sign", sign)
                .params("data", json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Network or API failures show the exception message as a toast.
                        ToastUtil.show(WithdrawDepositDetailActivity.this, e.getMessage());
                    }

                    //异步请求访问成功进入该方法
                    @Override
                    public void onSuccess(String s) {
                        // The reply must hold the string fields sign and data. A missing field or
                        // bad JSON throws JSONException, which is only printed.
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String jsonSign = jsonObject.getString("sign");
                                String jsonData = jsonObject.getString("data");
                                //判断sign
                                if (jsonSign.equals(MD5Utils.encode(Api.KEY + jsonData))) {
                                    JSONObject jsonData1 = new JSONObject(jsonData);
                                    String msg = jsonData1.getString("msg");
                                    int code = jsonData1.getInt("code");
                                    // Every code, including 0 and -99, shows the reply's msg as a
                                    // toast.
                                    if (code == 0) {
                                        ToastUtil.show(WithdrawDepositDetailActivity.this, msg);
                                    } else if (code == -99) {
                                        ToastUtil.show(WithdrawDepositDetailActivity.this, msg);
                                    } else {
                                        ToastUtil.show(WithdrawDepositDetailActivity.this, msg);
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
