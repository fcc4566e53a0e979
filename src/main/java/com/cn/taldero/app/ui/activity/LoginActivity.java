/*
 * Runs the phone-number login screen: on creation it reads how it was opened, checks the GPS
 * setting, starts a one-shot location fix and asks the server for system configuration. The config
 * response is saved to shared preferences and decides whether the login form or the maintenance
 * panel is shown. The login button checks that a fix has filled the address fields, validates
 * phone and password, then asks for a 4-digit code through a popup. Both requests send a
 * Gson-serialised body plus an MD5 signature of the key and that body, and only use a reply whose
 * own signature matches. On success the token and uid go to shared preferences, and a result code
 * is set from the entry mode before the screen closes.
 */
package com.cn.taldero.app.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cn.taldero.app.R;
import com.cn.taldero.app.base.CheckPermissionsActivity;
import com.cn.taldero.app.bean.LoginDataBean;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.LoginHttps;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.popup.GpsPopup;
import com.cn.taldero.app.popup.PhoneCodePopup;
import com.cn.taldero.app.util.GpsUtil;
import com.cn.taldero.app.util.KeyBoardUtils;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.cn.taldero.app.util.StatusBarUtil;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.sdsmdg.tastytoast.TastyToast;
import com.yilan.sdk.common.util.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Location fields are written only by the listener registered in gps() and are read by the login
 * button and by Login(), so a login request carries whatever fix arrived most recently.
 */
public class LoginActivity extends CheckPermissionsActivity {

    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.title_bar_back)
    RelativeLayout titleBarBack;
    @BindView(R.id.login_name)
    EditText loginName;
    @BindView(R.id.login_pas)
    EditText loginPas;
    @BindView(R.id.login_ed_empty)
    ImageView loginEdEmpty;
    @BindView(R.id.login_ok)
    Button loginOk;
    @BindView(R.id.login_wx)
    ImageView loginWx;
    @BindView(R.id.login_tv2)
    TextView loginTv2;
    @BindView(R.id.login_tv3)
    TextView loginTv3;
    @BindView(R.id.login_agreement)
    TextView loginAgreement;
    @BindView(R.id.login_policy)
    TextView loginPolicy;
    @BindView(R.id.system_login)
    ConstraintLayout systemLogin;
    @BindView(R.id.system_maintain)
    RelativeLayout systemMaintain;
    @BindView(R.id.login_code_to_phone)
    TextView loginCodeToPhone;
    @BindView(R.id.login_pas_hide)
    CheckBox loginPasHide;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.relativeLayout7)
    RelativeLayout relativeLayout7;
    /**
     * Intent that started this screen; initData reads the entry-mode extras from it.
     */
    private Intent intent;
    private Gson gson;
    /**
     * Entry mode from the Constant.TO_LOGIN extra, 0 when absent; Login() and the back button
     * choose a result code or a navigation step from it.
     */
    private int toLogin;
    /**
     * Read from the "settingActivity" extra and only written to the log by the back button.
     */
    private int setting;
    /**
     * Ten-digit zero-padded seconds timestamp computed once in initData; every request built later
     * on this screen reuses this same value.
     */
    private String format;
    // 设备id
    private String deviceid;
    /**
     * Non-null only when the Constant.OFF_LINE_LOGIN extra was present; a successful login then
     * ends with result 22.
     */
    private String off_line;
    private double latitude;//纬度
    private double longitude;//经度
    private String country;//获取当前定位点的国家信息
    private String province;//获取省信息
    private String city;//市信息
    private String district;//区信息
    private String street;//街道信息
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;


    /**
     * Views must be bound before initData runs, because initData and the config callback change
     * the visibility of bound views right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        //状态栏沉浸
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        //设置状态栏使用深色模式
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //不支持深色模式时，设置半透明的状态栏颜色
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        //设置横竖屏，true是竖屏
        setScreenRoate(true);
        // Creates gson and format, which SystemConfig serialises into its request body; onResume,
        // which calls SystemConfig again, runs only after onCreate has finished.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the location settings screen closes,
        // so switching GPS on there starts a fix here as well as through onActivityResult.
        if (GpsUtil.isOPen(LoginActivity.this)) {
            LogUtils.d(Constant.LOG_TAG, "打开");
            //获取定位信息
            gps();
        } else {
            LogUtils.d(Constant.LOG_TAG, "没打开");
            new XPopup.Builder(LoginActivity.this).asCustom(new GpsPopup(LoginActivity.this, new GpsPopup.GpsDismiss() {
                @Override
                public void gpsDismiss() {
                    finish();
                }
            }, new GpsPopup.GpsSetting() {
                @Override
                public void gpsSetting() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 887);
                }
            })).show();

        }
        // Refreshes the device id before the config request goes out again.
        deviceid = Constant.getDeviceid(this);
        SystemConfig();
    }

    /**
     * Reads the stored register flag, handles the entry extras and the GPS check, and attaches the
     * input listeners.
     */
    protected void initData() {

        // 获取设备id
        deviceid = Constant.getDeviceid(this);
        //获取时间戳
        long time = System.currentTimeMillis() / 1000;//获取系统时间的10位的时间戳
        // Pads the value to at least ten digits, e.g. 12345 becomes "0000012345"; a current
        // seconds value already has ten digits and passes through unchanged.
        format = String.format("%010d", time);
        gson = new Gson();


        /**
         * 获取系统配置
         */
        SystemConfig();
        //会员是否可以注册，显示注册按钮
        String system_register = SharedPreferenceUtils.getString(LoginActivity.this, Constant.SP_IS_REGISTER);
        // SystemConfig above returns asynchronously, so this reads the value saved by an earlier
        // config response, not the one just requested.
        if (system_register.equals("0")) {
            loginCodeToPhone.setVisibility(View.INVISIBLE);//隐藏

        } else {
            loginCodeToPhone.setVisibility(View.VISIBLE);//显示
        }

        /**
         * 这个页面入口
         */
        intent = getIntent();
        // Both extras default to 0 when the caller did not set them.
        toLogin = intent.getIntExtra(Constant.TO_LOGIN, 0);
        setting = intent.getIntExtra("settingActivity", 0);
        if (intent != null) {
            // The remaining GPS branch matches onResume: either start a fix, or show a popup whose
            // dismiss action closes the screen and whose settings action opens location settings
            // with request code 887.
            off_line = intent.getStringExtra(Constant.OFF_LINE_LOGIN);
        }

        /**
         * 增加定位权限判断等
         */
        if (GpsUtil.isOPen(LoginActivity.this)) {
            LogUtils.d(Constant.LOG_TAG, "打开");
            //获取定位信息
            gps();

        } else {
            LogUtils.d(Constant.LOG_TAG, "没打开");
            new XPopup.Builder(LoginActivity.this).asCustom(new GpsPopup(LoginActivity.this, new GpsPopup.GpsDismiss() {
                @Override
                public void gpsDismiss() {
                    finish();
                }
            }, new GpsPopup.GpsSetting() {
                @Override
                public void gpsSetting() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 887);
                }
            })).show();

        }

        // Shows or hides the clear icon for the phone field as its text changes.
        MonitorEd();

        // When the box is checked the password is masked; when it is unchecked the typed
        // characters are shown.
        loginPasHide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //选中时隐藏密码
                if (isChecked) {
                    loginPas.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    loginPas.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }
            }
        });
    }

    //获取定位信息
    private void gps() {
        // Stopping and destroying any earlier client first means repeated calls from onResume,
        // onActivityResult and the login button leave one client running, not several.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位
            mLocationClient.onDestroy();//销毁定位客户端
        }
//初始化定位
        mLocationClient = new AMapLocationClient(LoginActivity.this);
//初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
//设置是否只定位一次
        mLocationOption.setOnceLocation(true);
//获取最近的定位结果
        mLocationOption.setOnceLocationLatest(true);
//设置不允许模拟位置
        mLocationOption.setMockEnable(false);
//不使用定位缓存
        mLocationOption.setLocationCacheEnable(false);
//给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();
        // The listener is attached after startLocation; with once-only location set, each gps()
        // call is expected to deliver a single result here.
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // Empty address parts take the next wider value: an empty city becomes the
                    // province, an empty district the city, an empty street the district; so with
                    // empty city and district, both end up holding the province.
                    if (amapLocation.getErrorCode() == 0) {
                        //获取纬度
                        latitude = amapLocation.getLatitude();
                        //获取经度
                        longitude = amapLocation.getLongitude();
                        //获取国家信息
                        country = amapLocation.getCountry();
                        //获取省信息
                        province = amapLocation.getProvince();
                        //城市信息
                        String city1 = amapLocation.getCity();
                        //如果获取不到市信息就用省代替
                        if (city1.length() != 0) {
                            city = amapLocation.getCity();
                        } else {
                            city = province;
                        }
                        //城区信息
                        String district1 = amapLocation.getDistrict();
                        if (district1.length() != 0) {
                            district = amapLocation.getDistrict();
                        } else {
                            district = city;
                        }
                        //街道信息
                        String street1 = amapLocation.getStreet();
                        if (street1.length() != 0) {
                            street = amapLocation.getStreet();
                        } else {
                            street = district;
                        }
                        LogUtils.d(Constant.LOG_TAG, "获取到的信息----》获取纬度：" + latitude + "获取经度：" + longitude + "国家信息：" + country + "/省：" + province + "/市：" + city + "/区：" + district + "/街道：" + street);

                    } else {
                        // On a nonzero error code the fields keep their previous values, so
                        // country stays empty if no fix has ever succeeded.
                        LogUtils.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        });


    }

    /**
     * 887 is the request code used when the GPS popup opens location settings, so coming back from
     * that screen retries the fix.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 887) {
            gps();
        }
    }

    /**
     * Attaches a text watcher to the phone field; only onTextChanged does any work.
     */
    public void MonitorEd() {
        loginName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is GONE whenever the field is empty and VISIBLE as soon as any
                // character is present.
                if (s.toString().equals("")) {
                    loginEdEmpty.setVisibility(View.GONE);

                } else {
                    loginEdEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
    }

    /*-------------------------------------------------------------------------旋转切换之相关方法-------------------------------------------------------------------------*/
    private void setScreenRoate(Boolean isVertical) {

        // true requests portrait, false landscape; onCreate always passes true.
        if (isVertical)  //竖屏
        {

            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        } else    //横屏
        {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }


    }

    /**
     * Ids in the annotation that have no case below, such as login_wx, login_tv2 and login_tv3,
     * fall through the switch and do nothing.
     */
    @OnClick({R.id.textView11, R.id.title_bar_back, R.id.login_ed_empty, R.id.login_ok, R.id.login_wx, R.id.login_tv2, R.id.login_tv3, R.id.login_agreement, R.id.login_policy, R.id.login_code_to_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView11:
                //打开忘记密码
                Intent intent1 = new Intent(LoginActivity.this, LostPasswordActivity.class);
                intent1.putExtra("updatePas", "忘记密码");
                startActivity(intent1);
                break;
            case R.id.title_bar_back:
                //返回
                LogUtils.d(Constant.LOG_TAG, "Setting：" + setting);
                // Entry modes 3 and 4 both return result 32 when the user backs out; any other
                // mode finishes with no result set.
                if (toLogin == 3) {
                    setResult(32);

                } else if (toLogin == 4) {
                    setResult(32);


                }
                finish();
                break;
            case R.id.login_ed_empty:
                //清空输入框
                loginName.setText("");
                break;
            case R.id.login_ok:
                //开启定位
                gps();
                // 获取设备id
                deviceid = Constant.getDeviceid(this);
                LogUtils.d(Constant.LOG_TAG, deviceid);
                String phone = loginName.getText().toString();
                // gps() above only starts a new request, so the country check below sees the fix
                // from an earlier callback, not one produced by this tap.
                String pas = loginPas.getText().toString();
                //判断是否获取定位
                if (!TextUtils.isEmpty(country)) {
                    //判断手机长度是否正确
                    if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                        //验证输入的是否是纯数字
                        boolean isNumeric = Pattern.compile("[0-9]*").matcher(pas).matches();
                        // Password must be at least eight characters and not all digits:
                        // "12345678" is rejected, "abc12345" is accepted; the phone check above
                        // tests only that it is exactly 11 characters, not what they are.
                        if (pas.length() >= 8 && !isNumeric) {
                            //开打验证码输入框
                            new XPopup.Builder(LoginActivity.this).asCustom(new PhoneCodePopup(LoginActivity.this, new PhoneCodePopup.PopupCode() {
                                @Override
                                public void code(String code) {
                                    // Only a code of exactly four characters triggers the request;
                                    // anything shorter or longer shows a toast and sends nothing.
                                    if (code.length() == 4) {
                                        Login(phone, pas, code);
                                    } else {
                                        ToastUtil.show(LoginActivity.this, "请输入完整的验证码");
                                    }
                                }
                            })).show();

                        } else {
                            TastyToast.makeText(this, Constant.T_PASSWORD,
                                    Toast.LENGTH_SHORT, TastyToast.CONFUSING);

                        }

                    } else {
                        TastyToast.makeText(this, Constant.T_LOGIN_NAME,
                                Toast.LENGTH_SHORT, TastyToast.CONFUSING);

                    }
                } else {
                    ToastUtil.show(this, "未获取到您的地理信息，请重启app再试");
                }
                break;
            case R.id.login_agreement:
                //用户协议
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra(Constant.INTENT_WEB, Api.HTTPS + Api.WEB_SERVER_AGREEMENT);
                intent2.putExtra(Constant.INTENT_WEB_TITLE, "全民光盘服务协议");
                startActivity(intent2);
                break;
            case R.id.login_policy:
                //隐私政策
                Intent intent3 = new Intent(this, WebActivity.class);
                intent3.putExtra(Constant.INTENT_WEB, Api.HTTPS + Api.WEB_POLICY);
                intent3.putExtra(Constant.INTENT_WEB_TITLE, "隐私政策");
                startActivity(intent3);
                break;
            case R.id.login_code_to_phone:
                //打开注册
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * 登录
     */
    private void Login(String phones, String password, String verifyCode) {
        // The request body holds the shared timestamp, device id and type, phone, password, the
        // fixed "86", the entered code and every location field captured so far.
        LoginHttps loginHttps = new LoginHttps(format, "", deviceid, Api.DEVICE_TYPE, phones, password, "86", verifyCode, country, province, city, district, street, longitude, latitude);
        // The same JSON string is both signed and sent, so the server can recompute MD5 of KEY
        // plus data and compare.
        String s = gson.toJson(loginHttps);
        //对请求数据签名
        String encode = MD5Utils.encode(Api.KEY + s);
        IProgressDialog iProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
                progressDialog.setMessage("正在登录...");
                return progressDialog;
            }
        };
        // The progress dialog built above is shown while the request runs; only onSuccess is
        // overridden, so failed requests get the callback's own default handling.
        EasyHttp.post(Api.HTTPS_LOGIN).params("sign", encode).params("data", s).execute(new ProgressDialogCallBack<String>(iProgressDialog, true, true) {
            @Override
            public void onSuccess(String o) {
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    String sign1 = jsonObject.getString("sign");
                    String data1 = jsonObject.getString("data");
                    //验证服务器返回的数据是否被修改
                    if (sign1.equals(MD5Utils.encode(Api.KEY + data1))) {
                        // Reached only when the reply's sign matches MD5 of KEY plus its data; on
                        // a mismatch the reply is dropped with no message and the screen stays
                        // open.
                        JSONObject jsonObject1 = new JSONObject(data1);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        // A code of 0 means success; any other code shows the server's msg and
                        // leaves the user on the form.
                        if (code == 0) {
                            LoginDataBean loginDataBean = gson.fromJson(jsonObject1.toString(), LoginDataBean.class);
                            //用户的token
                            String token = loginDataBean.getToken();
                            //token的有效期
                            int token_expires = loginDataBean.getTokenExpires();
                            //token的下次刷新时间
                            int token_refresh = loginDataBean.getTokenRefresh();
                            //用户uid
                            int uid = loginDataBean.getData().getUid();
                            int last_sign_time = loginDataBean.getData().getLast_sign_time();
                            SharedPreferenceUtils.putInt(LoginActivity.this, Constant.SP_UID, uid);
                            SharedPreferenceUtils.putString(LoginActivity.this, Constant.SP_TOKEN, token);
                            SharedPreferenceUtils.putInt(LoginActivity.this, Constant.SP_TOKEN_EXPIRES, token_expires);
                            SharedPreferenceUtils.putInt(LoginActivity.this, Constant.SP_TOKEN_REFRESH, token_refresh);
                            SharedPreferenceUtils.putInt(LoginActivity.this, Constant.SP_TIME, last_sign_time);


                            // Entry mode picks the outcome: 3 returns 33, 4 returns 34, 0 opens
                            // the navigation screen with the server message; any other mode only
                            // finishes.
                            if (toLogin == 3) {
                                setResult(33);
                                LogUtils.d(Constant.LOG_TAG, "打卡？");
                            } else if (toLogin == 4) {
                                setResult(34);
                                LogUtils.d(Constant.LOG_TAG, "我的？");
                            } else if (toLogin == 0) {
                                ToastUtil.show(LoginActivity.this, msg);
                                Intent intent = new Intent(LoginActivity.this, NavigationActivity.class);
                                startActivity(intent);
                                LogUtils.d(Constant.LOG_TAG, "正常登录");
                            }


                            // Called after the branch above, so for an offline re-login 22
                            // replaces an earlier result, e.g. mode 3 with the offline extra
                            // finishes with 22, not 33.
                            if (off_line != null) {
                                setResult(22);
                                LogUtils.d(Constant.LOG_TAG, "掉线了");
                            }
                            //保存登录的手机号
                            SharedPreferenceUtils.putString(LoginActivity.this, Constant.SP_LOGIN_PHONE, phones);
                            // Runs only after the token, uid, expiry, refresh time and phone have
                            // been stored, so the next screen can read them.
                            finish();
                        } else {
                            ToastUtil.show(LoginActivity.this, msg);
                        }
                    }
                } catch (JSONException e) {
                    // A missing or wrongly typed field in the reply ends up here; values already
                    // written to preferences before the failing read stay stored.
                    e.printStackTrace();
                }
            }

        });

    }

    /*-----------------------------------------------------------------------点击空白隐藏软键盘---------------------------------------------------------------------------------*/

    /**
     * 点击空白处清空焦点，并隐藏软键盘
     */
    public void clearViewFocus(View target, int... clearFocusViews) {
        // Does nothing for a null view or an empty id list; otherwise it clears focus only when
        // the view's id is in the list.
        if (target != null && clearFocusViews != null && clearFocusViews.length > 0) {
            for (int item : clearFocusViews) {
                if (target.getId() == item) {
                    target.clearFocus();
                    break;
                }
            }
        }
    }

    /**
     * 判断当前焦点是否在输入框，如果是才会触发清除、隐藏软键盘操作
     */
    public boolean isFocusEditText(View target, int... focusViews) {
        // Returns true only when the focused view is an EditText and its id is one of the given
        // ids; a null view fails the instanceof test.
        if (target instanceof EditText) {
            EditText focusView = (EditText) target;
            for (int item : focusViews) {
                if (focusView.getId() == item) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否在触摸屏幕指定View中
     */
    public boolean isTouchView(View[] views, MotionEvent ev) {
        // Null or empty arrays count as not touched, which is what dispatchTouchEvent gets while
        // filterViewByIds returns null.
        if (views == null || views.length == 0) {
            return false;
        }
        int[] location = new int[2];
        for (View view : views) {
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            // Bounds are exclusive: for a view at x 100 with width 50, only touch x values
            // strictly between 100 and 150 count.
            if (ev.getX() > x && ev.getX() < (x + view.getWidth())
                    && ev.getY() > y && ev.getY() < (y + view.getHeight())) {
                return true;
            }

        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is inspected; moves and releases go straight to the normal
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch inside one of the filtered views skips the keyboard handling.
            if (isTouchView(filterViewByIds(), ev)) return super.dispatchTouchEvent(ev);
            // When the id list is null or empty the touch is passed on without hiding anything.
            int[] hideSoftByEditViewIds = hideSoftByEditViewIds();
            if (hideSoftByEditViewIds == null || hideSoftByEditViewIds.length == 0)
                return super.dispatchTouchEvent(ev);
            //1.获取当前获得焦点的View
            View v = getCurrentFocus();
            //2.判断是否需要做清除当前View的焦点和隐藏键盘做处理
            if (isFocusEditText(v, hideSoftByEditViewIds)) {
                //3.隐藏键盘
                KeyBoardUtils.hideInputForce(this);
                //4.清除当前焦点
                clearViewFocus(v, hideSoftByEditViewIds);
            }
        }
        // The event is always passed on to normal dispatch, so hiding the keyboard never swallows
        // the tap itself.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returning null means isTouchView reports no hit and no touch is exempted from the keyboard
     * handling.
     */
    public View[] filterViewByIds() {
        //可进行过滤的view返回
        return null;
    }

    /**
     * dispatchTouchEvent hides the keyboard and clears focus only when the focused EditText has
     * one of these ids.
     */
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.register_name, R.id.register_pas, R.id.register_pas_ok, R.id.register_invite};
    }

    /**
     * 获取系统信息
     */

    private void SystemConfig() {

        // Uses the shared timestamp and device id with an empty second field; gson and format must
        // already be set by initData.
        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(format, "",deviceid, Api.DEVICE_TYPE);
        String s = gson.toJson(publicBaseHttps);
        //对请求数据签名
        String encode = MD5Utils.encode(Api.KEY + s);

        // onError is empty, so a failed request leaves stored settings and the current layout as
        // they were.
        EasyHttp.post(Api.HTTPS_SYSTEM_CONFIG).params("sign", encode).params("data", s).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String o) {
                // The same sign check as in Login applies; a reply whose signature does not match
                // is ignored with no message.
                if (o != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(o);
                        String sign = jsonObject.getString("sign");
                        String data = jsonObject.getString("data");
                        //验证服务器返回的数据是否被修改
                        if (sign.equals(MD5Utils.encode(Api.KEY + data))) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            //保存系统信息
                            SharedPreferenceUtils.putString(LoginActivity.this, Constant.SP_SYSTEM, jsonObject1.toString());
                            LogUtils.d(Constant.LOG_TAG, "系统信息：" + jsonObject1.toString());

                            // Each flag below is read and stored in turn; a missing key throws, so
                            // flags after it are neither stored nor applied to the layout.
                            JSONObject data1 = jsonObject1.getJSONObject("data");
                            JSONObject android = data1.getJSONObject("android");
                            String android_version = android.getString("android_version");
                            SharedPreferenceUtils.putString(LoginActivity.this, Constant.SP_ANDROID_VERSION, android_version);


                            //系统维护开关
                            String android_status = android.getString("android_status");
                            SharedPreferenceUtils.putString(LoginActivity.this, Constant.SP_IS_SYSTEM, android_status);

                            String system_qq = data1.getString("system_qq");
                            SharedPreferenceUtils.putString(LoginActivity.this, Constant.SP_SYSTEM_QQ, system_qq);
                            String service_status = data1.getString("service_status");
                            SharedPreferenceUtils.putString(LoginActivity.this, Constant.SP_SERVICE_STATUS, service_status);
                            JSONObject withdrawal = data1.getJSONObject("withdrawal");
                            //现金提现开关

                            String withdrawal_status = withdrawal.getString("withdrawal_status");
                            SharedPreferenceUtils.putString(LoginActivity.this, Constant.SP_WITHDRAWAL_STATUS, withdrawal_status);
                            //获取任务开关
                            JSONObject member = data1.getJSONObject("member");
                            String member_mission_open = member.getString("member_mission_open");
                            SharedPreferenceUtils.putString(LoginActivity.this, Constant.SP_MEMBER_MISSION_OPEN, member_mission_open);

                            //会员是否可以注册，显示注册按钮
                            String member_register_open = member.getString("member_register_open");
                            SharedPreferenceUtils.putString(LoginActivity.this, Constant.SP_IS_REGISTER, member_register_open);
                            //是否可以登录，显示登录界面
                            String member_open = member.getString("member_open");
                            SharedPreferenceUtils.putString(LoginActivity.this, Constant.SP_IS_LOGIN, member_open);
                            //获取app维护状态
                            if (android_status.equals("0")) {
                                // Either flag equal to "0" (android_status first, then
                                // member_open) shows the maintenance panel and hides the form;
                                // only when both differ from "0" is the login form shown.
                                systemLogin.setVisibility(View.GONE);
                                systemMaintain.setVisibility(View.VISIBLE);
                            } else {
                                //获取登录状态
                                if (member_open.equals("0")) {
                                    //关闭
                                    systemLogin.setVisibility(View.GONE);
                                    systemMaintain.setVisibility(View.VISIBLE);
                                } else {
                                    //开启
                                    systemLogin.setVisibility(View.VISIBLE);
                                    systemMaintain.setVisibility(View.GONE);
                                }
                            }



                        }
                    } catch (JSONException e) {
                        // Parse failures are only printed, so the screen keeps whatever panel it
                        // showed before.
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client that gps() created, if any fix was ever requested.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位
            mLocationClient.onDestroy();//销毁定位客户端
        }

    }
}
