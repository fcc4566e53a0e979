/*
 * Runs the phone-number registration screen. On creation it locks the screen to portrait and
 * requests a single high-accuracy location; if location is off, a popup either closes the screen
 * or opens the location settings, and the lookup is retried on return. Tapping register checks the
 * phone number, password, confirmation and invite code in turn, then waits until the location
 * callback has filled province, city and district. It then takes a code from a popup and posts a
 * signed request with the phone number. If the reply passes the signature check and has code 0,
 * the phone, password, invite code and address go to LoginPhoneCodeActivity.
 */
package com.cn.taldero.app.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cn.taldero.app.R;
import com.cn.taldero.app.base.CheckPermissionsActivity;
import com.cn.taldero.app.bean.AddressDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.SmsSendHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.GpsPopup;
import com.cn.taldero.app.popup.PhoneCodePopup;
import com.cn.taldero.app.util.GpsUtil;
import com.cn.taldero.app.util.KeyBoardUtils;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.StatusBarUtil;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.qq.e.comm.util.Md5Util;
import com.qq.e.o.utils.ToastUtil;
import com.sdsmdg.tastytoast.TastyToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends CheckPermissionsActivity {

    /**
     * Both are computed once in initData and reused by every SMS request made from this screen.
     * format holds the creation time in seconds.
     */
    private String deviceid, format;
    private Gson gson;

    @BindView(R.id.register_address)
    TextView registerAddress;
    @BindView(R.id.register_ed_empty)
    ImageView registerEdEmpty;
    @BindView(R.id.register_invite)
    EditText registerInvite;
    @BindView(R.id.register_name)
    EditText registerName;
    @BindView(R.id.register_ok)
    Button registerOk;
    @BindView(R.id.register_pas)
    EditText registerPas;
    @BindView(R.id.register_pas_hide)
    CheckBox registerPasHide;
    @BindView(R.id.register_pas_hide2)
    CheckBox registerPasHide2;
    @BindView(R.id.register_pas_ok)
    EditText registerPasOk;
    @BindView(R.id.title_bar_back)
    RelativeLayout titleBarBack;

    //省市区三级联动
    List<AddressDataBean.DataBean.ChildrenBeanXX> options1Items = new ArrayList<>();
    List<List<AddressDataBean.DataBean.ChildrenBeanXX.ChildrenBeanX>> options2Items = new ArrayList<>();
    List<List<List<AddressDataBean.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean>>> options3Items = new ArrayList<>();

    private AddressDataBean addressDataBean;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Written only by the location callback. They stay 0.0 until a fix succeeds and are then
     * passed on to the next screen.
     */
    private double longitude;
    private double latitude;

    private String country;
    /**
     * province, city and district control the register button: until the location callback fills
     * them, a tap only shows a wait message.
     */
    private String province;
    private String city;
    private String district;
    private String street;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);

        // Views must be bound before initData runs, because initData uses bound fields such as
        // registerAddress and registerName.
        ButterKnife.bind(this);

        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

        initData();

    }

    protected void initData() {

        // Locks the screen to portrait.
        setScreenRoate(true);

        registerAddress.setVisibility(View.GONE);


        deviceid = Constant.getDeviceid(this);
        // The time in seconds is zero-padded to at least ten digits. For example, a clock of
        // 1700000000123 ms gives 1700000000, and a smaller value such as 123456789 becomes
        // 0123456789.
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();

        // With location on, the lookup starts at once. Otherwise the popup's dismiss action
        // finishes this activity, and its settings action opens the location settings so that
        // onActivityResult can retry.
        if (GpsUtil.isOPen(this)) {
            LogUtils.d(Constant.LOG_TAG, "打开");
            gps();
        } else {
            LogUtils.d(Constant.LOG_TAG, "没打开");

            new XPopup.Builder(this).asCustom(new GpsPopup(this,
                    new GpsPopup.GpsDismiss() {
                        @Override
                        public void gpsDismiss() {
                            //dismiss
                            RegisterActivity.this.finish();
                        }
                    }, new GpsPopup.GpsSetting() {
                @Override
                public void gpsSetting() {
                    //去设置
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // onActivityResult matches this same request code to call gps() again, so the
                    // two values must stay equal.
                    startActivityForResult(intent, 0x377);

                }
            })).show();
        }

        // Sets up the clear icon for the phone field.
        MonitorEd();


        // Checked means masked: checking the box applies the password mask, and unchecking it
        // shows the plain text.
        registerPasHide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    registerPas.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    registerPas.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        // Same toggle as above, applied to the confirmation field.
        registerPasHide2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    registerPasOk.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    registerPasOk.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });


    }

    /**
     * Builds a new client on each call, set for one high-accuracy fix with an address, with mock
     * and cached positions turned off. The result arrives asynchronously in the listener, which is
     * the only place the location and address fields get written.
     */
    private void gps() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationOption.setOnceLocation(true);//只需要定位一次就够了
        mLocationOption.setOnceLocationLatest(true);//使单次定位请求的定位结果更准确

        mLocationOption.setNeedAddress(true);//返回地址描述

        mLocationOption.setMockEnable(false);//不允许模拟位置

        mLocationOption.setLocationCacheEnable(false);//不使用缓存定位

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();

        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null) {
                    // Error code 0 means success. Any other code is only logged and the fields
                    // keep their previous values, so registration keeps asking the user to wait.
                    if (location.getErrorCode() == 0) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();


                        country = location.getCountry();
                        province = location.getProvince();
                        // An empty string falls back to the level above. For example, a result
                        // with city "" takes the province name as city, and a district of "" then
                        // takes that same name, and so on down to street.
                        city = !"".equals(location.getCity()) ? location.getCity() : province;
                        district = !"".equals(location.getDistrict()) ? location.getDistrict() : city;
                        street = !"".equals(location.getStreet()) ? location.getStreet() : district;

                        LogUtils.d(Constant.LOG_TAG, "获取到的信息----》获取纬度：" + latitude + "获取经度：" + longitude + "国家信息：" + country + "/省：" + province + "/市：" + city + "/区：" + district + "/街道：" + street);
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                        LogUtils.e("AmapError", "location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo());
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the location settings retries the lookup whatever the result code is.
        if (requestCode == 0x377) {
            gps();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, if the focused view is one of the listed edit fields, the keyboard
        // is hidden and focus is cleared. The event is still dispatched in every case.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //触摸到的viwes设置这里
            if (this.isTouchView(this.filterViewByIds(), ev)) {
                return super.dispatchTouchEvent(ev);
            }
            //隐藏软键盘触动的区域
            if (this.hideSoftByEditViewIds() == null || this.hideSoftByEditViewIds().length == 0) {
                return super.dispatchTouchEvent(ev);
            }
            View v = getCurrentFocus();
            if (this.isFocusEditText(v, this.hideSoftByEditViewIds())) {
                KeyBoardUtils.hideInputForce(this);
                this.clearViewFocus(v, this.hideSoftByEditViewIds());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //返回软键盘需要隐藏的视图
    public int[] hideSoftByEditViewIds() {
        //软键盘隐藏的视图
        int[] ids = {R.id.register_name, R.id.register_pas, R.id.register_pas_ok, R.id.register_invite};
        return ids;
    }

    //返回不可以触及视图
    public View[] filterViewByIds() {
        return null;
    }

    /**
     * Compares the touch point with each view's on-screen rectangle, edges excluded. For example,
     * a view at (100,200) sized 50x40 matches x strictly between 100 and 150 and y strictly
     * between 200 and 240.
     */
    public boolean isTouchView(View[] views, MotionEvent ev) {
        if (views == null || views.length == 0) {
            return false;
        }
        int[] location = new int[2];
        for (View view : views) {
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            if (ev.getX() > x && ev.getX() < (x + view.getWidth())
                    && ev.getY() > y && ev.getY() < (y + view.getHeight())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for an EditText whose id is in ids. A null v fails the instanceof test and gives
     * false.
     */
    public boolean isFocusEditText(View v, int... ids) {
        if (v instanceof EditText) {
            EditText et = (EditText) v;
            for (int id : ids) {
                if (et.getId() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing for a null view or an empty id list, and stops after the first matching id.
     */
    public void clearViewFocus(View v, int... ids) {
        if (null != v && null != ids && ids.length > 0) {
            for (int id : ids) {
                if (v.getId() == id) {
                    v.clearFocus();
                    break;
                }
            }
        }
    }

    /**
     * Shows the clear icon only while the phone field holds text, hiding it as soon as the text
     * becomes empty.
     */
    public void MonitorEd() {
        registerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //监听输入框的变化
                if (charSequence.toString().equals("")) {
                    registerEdEmpty.setVisibility(View.GONE);
                } else {
                    registerEdEmpty.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    //屏幕旋转
    private void setScreenRoate(Boolean isVertical) {
        //isVertical=true为竖屏，否则为横屏
        if (isVertical) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }


    @OnClick({R.id.register_ed_empty, R.id.title_bar_back, R.id.register_ok, R.id.register_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_ed_empty:
                //清除输入框
                registerName.setText("");
                break;
            case R.id.register_ok:

                String name = registerName.getText().toString();
                String pas = registerPas.getText().toString();
                String pas_ok = registerPasOk.getText().toString();
                String invite_code = registerInvite.getText().toString();


                LogUtils.d(Constant.LOG_TAG, country + "/" + province + "/" + city + "/" + district);

                // Checks run in order and stop at the first failure, each with its own toast: a
                // non-empty phone number, exactly 11 characters, a password of at least 8
                // characters that is not all digits, a matching confirmation, a non-empty invite
                // code, and then the located address.
                if (!TextUtils.isEmpty(name)) {
                    if (name.length() == 11) {
                        // [0-9]* matches any all-digit string. For example, "12345678" is rejected
                        // while "abc12345" passes. The phone field itself is checked only for
                        // length.
                        Pattern pattern = Pattern.compile("[0-9]*");
                        Matcher isNum = pattern.matcher(pas);
                        if (!TextUtils.isEmpty(pas) && pas.length() >= 8 && !isNum.matches()) {
                            if (pas.equals(pas_ok)) {
                                if (!TextUtils.isEmpty(invite_code)) {
                                    // The address comes asynchronously from gps(). Until it
                                    // arrives, the user is asked to wait and can tap again later.
                                    if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(district)) {
                                        //请求验证码
                                        //dialog
                                        new XPopup.Builder(this).asCustom(new PhoneCodePopup(this, new PhoneCodePopup.PopupCode() {
                                            @Override
                                            public void code(String code) {
                                                // The code entered in the popup is sent with the
                                                // phone number, and the password and invite code are
                                                // held for the next screen.
                                                SmsEnd(name, code, invite_code, pas);
                                            }
                                        })).show();

                                    } else {
                                        TastyToast.makeText(this, "请稍等，正在获取您的地址信息", TastyToast.LENGTH_SHORT, TastyToast.INFO);
                                    }

                                } else {
                                    TastyToast.makeText(this, Constant.T_INVITE, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                                }
                            } else {
                                TastyToast.makeText(this, Constant.T_PASSWORD_COMPARE, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                            }
                        } else {
                            TastyToast.makeText(this, Constant.T_PASSWORD, TastyToast.LENGTH_SHORT, TastyToast.ERROR);


                        }
                    } else {
                        TastyToast.makeText(this, Constant.T_PHONE_ERROR, TastyToast.LENGTH_SHORT, TastyToast.ERROR);

                    }
                } else {
                    TastyToast.makeText(this, Constant.T_PHONE, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                }


                break;
            case R.id.title_bar_back:
                finish();
                break;
        }
    }


    //短信验证
    private void SmsEnd(String phone, String code, String invite_code, String password) {
        // The request body is the Gson JSON of SmsSendHttps, built from the stored timestamp and
        // device id plus the phone number and code. sign is the MD5 of Api.KEY followed by that
        // JSON.
        SmsSendHttps smsSendHttps = new SmsSendHttps(format, "", deviceid, Api.DEVICE_TYPE, phone, "+86", code, 1);
        String json = gson.toJson(smsSendHttps);
        String sign = Md5Util.encode(Api.KEY + json);


        EasyHttp.post(Api.HTTPS_SMS)
                .params("sign", sign)
                .params("data", json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {

                        if (response != null) {

                            try {
                                JSONObject jsonObjec = new JSONObject(response);
                                // getString throws JSONException if sign or data is missing. The
                                // catch only prints the stack trace, so the user sees no message
                                // in that case.
                                String sign = jsonObjec.getString("sign");
                                String data = jsonObjec.getString("data");

                                //校验返回数据签名
                                if (sign.equals(MD5Utils.encode(Api.KEY + data))) {
                                    JSONObject jsonObject = new JSONObject(data);
                                    int code = jsonObject.getInt("code");
                                    String msg = jsonObject.getString("msg");
                                    // Code 0 shows msg and carries the registration details to
                                    // LoginPhoneCodeActivity without finishing this screen. Any
                                    // other code only shows msg.
                                    if (code == 0) {
                                        ToastUtil.show(RegisterActivity.this, msg);

                                        Intent intent = new Intent(RegisterActivity.this, LoginPhoneCodeActivity.class);
                                        intent.putExtra(Constant.INTENT_REGISTER_COUNTRY, "中国");
                                        intent.putExtra(Constant.INTENT_REGISTER_PROVINCE, province);
                                        intent.putExtra(Constant.INTENT_REGISTER_CITY, city);
                                        intent.putExtra(Constant.INTENT_REGISTER_DISTRICT, district);
                                        intent.putExtra(Constant.INTENT_REGISTER_STREET, street);
                                        intent.putExtra(Constant.INTENT_REGISTER_PHONE, phone);
                                        intent.putExtra(Constant.INTENT_REGISTER_PAS, password);
                                        intent.putExtra(Constant.INTENT_REGISTER_INVITE_CODE, invite_code);
                                        // Longitude and latitude are put as doubles, so the
                                        // receiver must read them with getDoubleExtra.
                                        intent.putExtra(Constant.INTENT_REGISTER_LONGITUDE, longitude);
                                        intent.putExtra(Constant.INTENT_REGISTER_LATITUDE, latitude);
                                        startActivity(intent);
                                    } else {
                                        ToastUtil.show(RegisterActivity.this, msg);
                                    }

                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A network or API failure shows the exception message as a toast.
                        ToastUtil.show(RegisterActivity.this, e.getMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationClient is null when locating never started, for example when the user dismissed
        // the location popup and the screen finished.
        if(null != mLocationClient){
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

}
