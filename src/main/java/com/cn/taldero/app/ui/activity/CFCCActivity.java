/*
 * Shows the user's CFCC grain account (balance, frozen amount including the interest account,
 * yesterday's output and real-name status), first from the launching intent's extras and then from
 * the server each time the screen resumes. Every server call builds a JSON body from a fixed
 * timestamp, the stored token, the device id and the device type, and signs it as an MD5 of
 * Api.KEY plus that JSON. A reply is used only when its sign equals an MD5 of Api.KEY plus the
 * reply's data string. One click handler sends taps to other screens, to an earnings claim limited
 * to a daily hour window, or to an Alipay payment that unlocks real-name verification. The payment
 * runs on a worker thread and reports back to the main thread through a Handler, which records
 * success in shared preferences.
 */
package com.cn.taldero.app.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.AlipayHttps;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.other.PayResult;
import com.cn.taldero.app.popup.AlipayPopup;
import com.cn.taldero.app.util.DateUtil;
import com.cn.taldero.app.util.DoubleUtil;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.ResourcesUtils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.sdsmdg.tastytoast.TastyToast;
import com.stx.xhb.androidx.XBanner;
import com.yilan.sdk.common.util.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CFCC界面
 */
public class CFCCActivity extends BaseActivity {
    @BindView(R.id.XBanner)
    XBanner XBanner;
    //banner图操作
    public List<Drawable> data = new ArrayList<>();
    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_bar_tv)
    TextView titleBarTv;
    @BindView(R.id.title_tv_right)
    TextView titleTvRight;
    //标题title
    @BindView(R.id.cfcc_price)
    TextView cfccPrice;
    //CFCC 估算价格
    @BindView(R.id.cfcc_freezing_price)
    TextView cfccFreezingPrice;
    //CFCC 冻结资金(含生息账户)
    @BindView(R.id.cfcc_yield)
    TextView cfccYield;
    //CFCC 昨日产量
    @BindView(R.id.cfcc_get_earnings)
    ImageView cfccGetEarnings;
    //CFCC 领取收益
    @BindView(R.id.cfcc_question)
    RelativeLayout cfccQuestion;
    //CFCC 常见问题
    @BindView(R.id.cfcc_shop)
    TextView cfccShop;
    //CFCC 淘宝
    @BindView(R.id.cfcc_share)
    RelativeLayout cfccShare;
    //CFCC 分享
    @BindView(R.id.cfcc_autonym)
    RelativeLayout cfccAutonym;
    //CFCC 实名认证
    @BindView(R.id.cfcc_my_diggings)
    TextView cfccAccount;
    //CFCC 我的挖矿
    @BindView(R.id.cfcc_service)
    RelativeLayout cfccService;
    //CFCC 客服
    @BindView(R.id.cfcc_withdraw_deposit)
    TextView cfccWithdrawDeposit;
    //CFCC 提现
    @BindView(R.id.cfcc_wallet)
    TextView cfccWallet;
    //CFCC 钱包
    @BindView(R.id.cfcc_bazaar)
    TextView cfccBazaar;
    //CFCC 交易市场
    @BindView(R.id.cfcc_bunkers)
    TextView cfccBunkers;
    //CFCC 我的仓库
    @BindView(R.id.cfcc_is_real_name)
    TextView cfccIsRealName;
    //CFCC是否实名认证
    @BindView(R.id.tv13)
    TextView tv13;
    //CFCC在实时行情
    @BindView(R.id.relativeLayout4)
    RelativeLayout relativeLayout4;
    //CFCC实时行情
    private long timeStampSec, starDateLong, endDateLong;
    /**
     * format is timeStampSec zero-padded to ten digits (42 would become 0000000042). It is set
     * once in initData and reused by all three requests. startMission and endMission hold the hour
     * strings from preferences that bound the daily earnings window.
     */
    private String sign, balance, freeze, dailyOutput, deviceid, format,
            defaultWalletName, startMission, endMission, fuelValue;
    /**
     * Drives both the status label and whether the real-name row reacts to taps; it is passed on
     * to the shop screen.
     */
    private boolean realName;
    /**
     * Shared by all request builders to turn the request objects into the JSON that gets signed.
     */
    private Gson gson;

    @Override
    protected void initData() {
        titleBarTv.setText("珍粮账户");
        deviceid = Constant.getDeviceid(CFCCActivity.this);
        // Seconds since the epoch; it feeds both the request timestamp and today's date used for
        // the earnings window.
        timeStampSec = System.currentTimeMillis() / 1000;
        format = String.format("%010d", timeStampSec);
        gson = new Gson();
        Intent intent = getIntent();
        // The sign extra is kept so the back button can tell whether the screen was opened from
        // the sign-in flow. This call starts the first account refresh.
        if (intent != null) {
            sign = intent.getStringExtra("sign");
            CFCCAccount();
        }
        //记录默认钱包名
        defaultWalletName = SharedPreferenceUtils.getString(CFCCActivity.this,
                Constant.SP_DEFAULT_WALLET_NAME);
        //是否开启实名认证服务
        String serviceStatus = SharedPreferenceUtils
                .getString(CFCCActivity.this, Constant.SP_SERVICE_STATUS);
        // Only "1" shows the real-name row and "0" hides it; any other stored value leaves the
        // layout's own visibility.
        if (serviceStatus.equals("1")) {
            cfccAutonym.setVisibility(View.VISIBLE);
        } else if (serviceStatus.equals("0")) {
            cfccAutonym.setVisibility(View.GONE);
        }
        //记录判断是否在  可以领取累计挖矿收益的时间
        startMission = SharedPreferenceUtils.getString(CFCCActivity.this,
                Constant.SP_START_MISSION);
        endMission = SharedPreferenceUtils.getString(CFCCActivity.this,
                Constant.SP_END_MISSION);
        //获取当前系统时间  年月日
        String date = DateUtil.getDateToStrings(timeStampSec);
        //拼接开始时间的秒值
        String startDate = date + "   " + startMission + ":00:00";
        // With startMission "9" and endMission "21", the strings end in "9:00:00" and "21:00:00"
        // after today's date and three spaces. Dividing by 1000 turns DateUtil's milliseconds into
        // seconds comparable with timeStampSec. The window is fixed for the day the screen opened.
        starDateLong = DateUtil.getStringToDate(startDate) / 1000;
        //拼接结束时间的秒值
        String endDate = date + "   " + endMission + ":00:00";
        endDateLong = DateUtil.getStringToDate(endDate) / 1000;

        // These extras fill the screen until a server reply replaces them. realName defaults to
        // true when the extra is absent, which shows the verified label and disables the row.
        Intent intent1 = getIntent();
        balance = intent1.getStringExtra("balance");
        dailyOutput = intent1.getStringExtra("dailyOutput");
        freeze = intent1.getStringExtra("freeze");
        realName = intent1.getBooleanExtra("realName", true);
        fuelValue = intent1.getStringExtra("fuelValue");
        //CFCC 估算价格
        cfccPrice.setText(balance);
        //CFCC 昨日产量
        cfccYield.setText(dailyOutput);
        // Intent values are shown as passed; the server refresh rounds them with DoubleUtil first.
        cfccFreezingPrice.setText("包含生息账户冻结：" + freeze);
        // The same branch runs again in CFCCAccount, so the label and clickability stay in step
        // whichever source set realName last.
        if (realName) {
            cfccIsRealName.setText("已认证");
            //设置不可点击
            cfccAutonym.setClickable(false);
        } else {
            cfccIsRealName.setText("未认证");
            //设置可点击
            cfccAutonym.setClickable(true);
        }

        //banner轮播图
        data.add(ResourcesUtils.getDrawable(CFCCActivity.this, R.mipmap.cfcc_banner1));
        data.add(ResourcesUtils.getDrawable(CFCCActivity.this, R.mipmap.cfcc_banner2));
        //是否开启自动轮播
        XBanner.setAutoPlayAble(data.size() <= 1 ? false : true);
        //将数据绑定XBanner
        XBanner.setData(data, null);
        //Glide框架
        XBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Twelve-pixel corner radius. Both disk and memory caching are turned off, so
                // every bind loads the drawable again.
                RoundedCorners roundedCorners = new RoundedCorners(12);
                //通过RequestOptions拓展功能
                RequestOptions requestOptions =
                        new RequestOptions()
                                .transforms(roundedCorners)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                                .skipMemoryCache(true);//不做内存缓存
                // model is one of the Drawables from data. The same image serves as placeholder
                // and error image.
                Glide.with(CFCCActivity.this)
                        .load(model).
                        placeholder(R.mipmap.ic_img_error)
                        .error(R.mipmap.ic_img_error)//异常时候显示的图片
                        .apply(requestOptions)
                        .into((ImageView) view);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cfcc;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the figures each time the screen comes back, so changes made on the wallet,
        // withdraw or real-name screens show up.
        CFCCAccount();
    }

    @OnClick({R.id.cfcc_bunkers, R.id.relativeLayout4, R.id.cfcc_wallet,
            R.id.cfcc_withdraw_deposit, R.id.cfcc_shop, R.id.cfcc_bazaar,
            R.id.cfcc_autonym, R.id.cfcc_share, R.id.cfcc_service,
            R.id.cfcc_get_earnings, R.id.title_bar_back, R.id.cfcc_my_diggings, R.id.cfcc_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                //返回
                if (sign != null && sign.equals("签到")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cfcc", "签到返回");
                    startActivity(MineAccountActivity.class, bundle);
                }
                finish();
                break;
            case R.id.cfcc_bunkers:
                //CFCC 我的仓库
                Bundle bundle0 = new Bundle();
                // fuelValue is the rounded server value after a successful refresh, otherwise the
                // raw intent extra.
                bundle0.putString("fuelValue2", fuelValue);
                startActivity(MyBunkersActivity.class, bundle0);
                break;
            case R.id.relativeLayout4:
                //实时行情
                Bundle bundle4 = new Bundle();
                bundle4.putString(Constant.INTENT_CFCC_BUNKERS, "米粒明细");
                startActivity(DetailListActivity.class, bundle4);
                break;
            case R.id.cfcc_wallet:
                //CFCC 钱包
                Bundle bundle2 = new Bundle();
                bundle2.putString("balance2", balance);
                startActivity(CFCCWalletActivity.class, bundle2);
                break;
            case R.id.cfcc_withdraw_deposit:
                //CFCC 提现
                if (defaultWalletName.equals("")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("balance2", balance);
                    startActivity(CFCCWalletActivity.class, bundle1);
                } else {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("to_wallet_balance", balance);
                    startActivity(CFCCWithdrawDepositActivity.class, bundle3);
                }
                break;
            case R.id.cfcc_shop:
                //CFCC 横向列表
                Bundle bundle5 = new Bundle();
                // The real-name flag travels under the key "rename".
                bundle5.putBoolean("rename", realName);
                startActivity(CFCCShopActivity.class, bundle5);
                break;
            case R.id.cfcc_bazaar:
                //CFCC 粮仓   交易市场
                ToastUtil.show(CFCCActivity.this, "暂未开放");
                break;
            case R.id.cfcc_autonym:
                //CFCC 实名认证
                new XPopup.Builder(CFCCActivity.this)
                        .asCustom(new AlipayPopup(CFCCActivity.this, new AlipayPopup.AlipayPopupOk() {
                            @Override
                            public void alipay() {
                                // SP_IS_PAY becomes 1 only after a payment result with status
                                // 9000. A value of 0 starts a payment, and any other value makes
                                // the confirm button do nothing.
                                if (SharedPreferenceUtils.getInt(CFCCActivity.this, Constant.SP_IS_PAY) == 0) {
                                    //支付宝支付
                                    alpay();
                                } else if (SharedPreferenceUtils.getInt(CFCCActivity.this, Constant.SP_IS_PAY) == 1) {
                                    //支付成功界面跳转
                                    Intent intent = new Intent(CFCCActivity.this, RealNameActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }))
                        .show();
                break;
            case R.id.cfcc_share:
                //CFCC 分享
                startActivity(CFCCShareActivity.class);
                break;
            case R.id.cfcc_service:
                //CFCC 客服
                Intent i = new Intent(Intent.ACTION_SEND);
                // The rfc822 type narrows the chooser to email apps. The recipient is the address
                // stored under SP_SYSTEM_QQ.
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{SharedPreferenceUtils.getString(CFCCActivity.this, Constant.SP_SYSTEM_QQ)});
                i.putExtra(Intent.EXTRA_SUBJECT, "您的建议");
                i.putExtra(Intent.EXTRA_TEXT, "我们很希望能得到您的建议！！！");
                startActivity(Intent.createChooser(i, "Select email application."));
                break;
            case R.id.cfcc_question:
                //CFCC 常见问题
                Intent intent = new Intent(CFCCActivity.this, WebActivity.class);
                intent.putExtra(Constant.INTENT_WEB, Api.HTTPS + Api.WEB_CFCC_FAQ);
                intent.putExtra(Constant.INTENT_WEB_TITLE, "常见问题");
                startActivity(intent);
                break;
            case R.id.cfcc_get_earnings:
                //CFCC 领取收益
                timeStampSec = System.currentTimeMillis() / 1000;//点击时的时间
                // Both bounds are strict. With a start of second 1000 and an end of 2000, taps at
                // 1000 or 2000 get the toast and a tap at 1001 proceeds. The window uses the day
                // fixed in initData, while the tap time is fresh.
                if (starDateLong < timeStampSec && timeStampSec < endDateLong) {
                    //获取本地领取收益的时间（年月日）
                    int time = SharedPreferenceUtils.getInt(this, Constant.SP_TIME);
                    String strings = DateUtil.getDateToStrings(time);
                    //获取当前系统时间（年月日）
                    long currentTimeMillis = System.currentTimeMillis() / 1000;
                    String dateToStrings = DateUtil.getDateToStrings(currentTimeMillis);
                    if (strings.equals(dateToStrings)) {
                        GetEarnings();
                    } else {
                        //跳转签到
                        LiveEventBus.get().with("cfccActivity").post(88);
                        Bundle bundle6 = new Bundle();
                        bundle6.putInt("cfccActivity", 87);
                        startActivity(NavigationActivity.class, bundle6);
                        finish();
                    }
                } else {
                    // The hint is built from the same hour strings that set the window, so it
                    // always shows the bounds actually checked.
                    ToastUtil.show(CFCCActivity.this, "请在规定时间（" + startMission + ":00~" + endMission + ":00)内领取收益");
                }
                break;
            case R.id.cfcc_my_diggings:
                //CFCC 挖矿
                startActivity(MyDiggingsActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 领取收益
     */
    private void GetEarnings() {
        // Uses the same signed body as the account refresh. The reply only produces toasts and
        // does not update the figures; they change on the next refresh.
        PublicBaseHttps cfccPrimary = new PublicBaseHttps(format,
                SharedPreferenceUtils.getString(CFCCActivity.this, Constant.SP_TOKEN),
                deviceid,
                Api.DEVICE_TYPE);
        String toJson = gson.toJson(cfccPrimary);
        String sign = MD5Utils.encode(Api.KEY + toJson);

        //请求网络
        PostRequest request = EasyHttp.post(Api.HTTPS_GET_EARNINGS)
                .params("sign", sign)
                .params("data", toJson);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String httpSign = jsonObject.getString("sign");
                        String httpData = jsonObject.getString("data");

                        String sign = MD5Utils.encode(Api.KEY + httpData);

                        // A null body, a sign mismatch or malformed JSON all end without feedback,
                        // as does a network error through the empty onError.
                        if (httpSign.equals(sign)) {
                            JSONObject httpJsonObject = new JSONObject(httpData);
                            int code = httpJsonObject.getInt("code");
                            String msg = httpJsonObject.getString("msg");
                            if (code == 0) {
                                TastyToast.makeText(CFCCActivity.this,
                                        msg, TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                            } else {
                                // Any nonzero code shows msg as an info toast. For -99 the same
                                // msg is also queued as an error toast, so two toasts appear.
                                TastyToast.makeText(CFCCActivity.this,
                                        msg, TastyToast.LENGTH_SHORT, TastyToast.INFO);
                                if (code == -99) {
                                    TastyToast.makeText(CFCCActivity.this,
                                            msg, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                                }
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
     * CFCC账户
     */
    public void CFCCAccount() {
        // Fetches the account figures and updates the fields, labels and stored wallet name. The
        // other screens read these fields when the user taps through.
        PublicBaseHttps cfccPrimary = new PublicBaseHttps(format,
                SharedPreferenceUtils.getString(CFCCActivity.this, Constant.SP_TOKEN),
                deviceid,
                Api.DEVICE_TYPE);
        String toJson = gson.toJson(cfccPrimary);
        String sign = MD5Utils.encode(Api.KEY + toJson);

        //请求网络
        PostRequest request = EasyHttp.post(Api.HTTPS_CFCC_ACCOUNT)
                .params("sign", sign)
                .params("data", toJson);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String httpSign = jsonObject.getString("sign");
                        String httpData = jsonObject.getString("data");

                        String sign = MD5Utils.encode(Api.KEY + httpData);

                        if (httpSign.equals(sign)) {
                            JSONObject httpJsonObject = new JSONObject(httpData);
                            int code = httpJsonObject.getInt("code");
                            // Only code 0 updates the screen. -99 blanks the stored token, and any
                            // other code changes nothing.
                            if (code == 0) {
                                JSONObject data1 = httpJsonObject.getJSONObject("data");

                                // balance is kept as the server's raw string because it is passed
                                // on to other screens; only the displayed copy is rounded below.
                                balance = data1.getString("balance");
                                fuelValue = DoubleUtil.round(data1.getDouble("fuelValue"));
                                Double dailyOutput = data1.getDouble("dailyOutput");
                                Double freeze = data1.getDouble("freeze");
                                realName = data1.getBoolean("realName");
                                if (realName) {
                                    cfccIsRealName.setText("已认证");
                                    //设置不可点击
                                    cfccAutonym.setClickable(false);
                                } else {
                                    cfccIsRealName.setText("未认证");
                                    //设置可点击
                                    cfccAutonym.setClickable(true);
                                }
                                // Persisting the wallet name lets the next initData start with the
                                // latest value before its own refresh returns.
                                defaultWalletName = data1.getString("defaultWalletName");
                                SharedPreferenceUtils.putString(CFCCActivity.this,
                                        Constant.SP_DEFAULT_WALLET_NAME, defaultWalletName);

                                // balance is parsed back to a double here, so the string must be
                                // numeric for the display step to run.
                                String mBalance = DoubleUtil.round(Double.parseDouble(balance));
                                String mDailyOutput = DoubleUtil.round(dailyOutput);
                                String mFreeze = DoubleUtil.round(freeze);
                                //CFCC 估算价格
                                cfccPrice.setText(mBalance);
                                //CFCC 包含生息账户冻结
                                cfccFreezingPrice.setText("包含生息账户冻结：" + mFreeze);
                                //CFCC 昨日产量
                                cfccYield.setText(mDailyOutput);
                            } else if (code == -99) {
                                // Later requests then send an empty token, since each one reads
                                // SP_TOKEN when it is built.
                                SharedPreferenceUtils.putString(CFCCActivity.this, Constant.SP_TOKEN, "");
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
     * Tags the message the payment thread sends, so handleMessage can tell it apart.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Built while the activity is constructed on the main thread, so payment results are handled
     * there. That lets this code show toasts and start activities directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.i(payResult.getMemo() + "______" + payResult.getResult() + "_____" + payResult.getResultStatus());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Status 9000 is treated as success and stored, so later taps on the
                        // real-name row skip payment and open RealNameActivity directly.
                        SharedPreferenceUtils.putInt(CFCCActivity.this, Constant.SP_IS_PAY, 1);
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(CFCCActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        //支付成功界面跳转
                        Intent intent = new Intent(CFCCActivity.this, RealNameActivity.class);
                        startActivity(intent);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(CFCCActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 支付宝认证
     */
    private void alpay() {
        // Same signed scheme as the other requests, with AlipayHttps adding a fifth constructor
        // argument of 1.
        AlipayHttps aliPay = new AlipayHttps(format,
                SharedPreferenceUtils.getString(CFCCActivity.this, Constant.SP_TOKEN),
                deviceid,
                Api.DEVICE_TYPE, 1);
        String toJson = gson.toJson(aliPay);
        String sign = MD5Utils.encode(Api.KEY + toJson);

        //请求网络
        PostRequest request = EasyHttp.post(Api.HTTPS_PAY)
                .params("sign", sign)
                .params("data", toJson);

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String httpSign = jsonObject.getString("sign");
                        String httpData = jsonObject.getString("data");
                        String sign = MD5Utils.encode(Api.KEY + httpData);
                        if (httpSign.equals(sign)) {
                            JSONObject httpJsonObject = new JSONObject(httpData);
                            // No code field is checked here. A reply without data.content throws
                            // JSONException, which is caught and only printed.
                            JSONObject data1 = httpJsonObject.getJSONObject("data");
                            String content = data1.getString("content");
                            // Removing "amp;" turns each "&amp;" in the order string back into "&"
                            // before it reaches the SDK.
                            String replace = content.replace("amp;", "");
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.d(Constant.LOG_TAG, "订单：" + replace);
                                    // payV2 blocks until the payment flow ends, which is why it
                                    // runs on its own thread. The true argument asks the SDK to
                                    // show its loading indicator.
                                    PayTask alipay = new PayTask(CFCCActivity.this);
                                    Map<String, String> result = alipay.payV2(replace, true);
                                    // The result map returned by payV2 becomes msg.obj, and
                                    // handleMessage casts it back to a Map to build PayResult.
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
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
}
