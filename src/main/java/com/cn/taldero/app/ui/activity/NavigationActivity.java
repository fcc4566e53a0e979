/*
 * Hosts the app's five bottom tabs in one frame, keeping each tab fragment alive once it is
 * created and switching tabs by hiding the others and showing the chosen one. The mine and clock
 * tabs need a stored login token. Without one, a login screen is opened, and its result code
 * decides which tab is shown. On start and on every resume it fetches the platform config, checks
 * the reply's signature, stores the fields in shared preferences and may swap the tab bar for a
 * maintenance panel. It also enforces runtime permissions and turns a quick second back press into
 * a jump to the home screen.
 */
package com.cn.taldero.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.taldero.app.R;
import com.cn.taldero.app.base.BaseActivity;
import com.cn.taldero.app.http.Api;
import com.cn.taldero.app.http.data.AddressHttps;
import com.cn.taldero.app.http.data.PhoneHttps;
import com.cn.taldero.app.http.data.PublicBaseHttps;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.fragment.ClockFragment;
import com.cn.taldero.app.ui.fragment.HomeFragment;
import com.cn.taldero.app.ui.fragment.MineFragment;
import com.cn.taldero.app.ui.fragment.PayingFragment;
import com.cn.taldero.app.util.LogUtils;
import com.cn.taldero.app.util.MD5Utils;
import com.cn.taldero.app.util.PermissionsCheckerUtil;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qq.e.o.utils.ToastUtil;
import com.yilan.sdk.ui.little.YLLittleVideoFragment;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description App主頁
 */
public class NavigationActivity extends BaseActivity {

    /**
     * Shared by AddressList, PhoneList and SystemConfig; RefreshHttps builds its own Gson instance
     * instead.
     */
    private Gson gson;
    /**
     * token is read from shared preferences in initData and again in onResume. format is the
     * request timestamp computed once in initData and reused by every later request, including
     * those made from onResume.
     */
    private String token, deviceid, format;
    /**
     * Each tab fragment stays null until its tab is first selected; select and hidtFragment use
     * null to tell a never-created tab from a created but hidden one.
     */
    private HomeFragment homeFragment;
    private PayingFragment payingFragment;
    private MineFragment mineFragment;
    private ClockFragment clockFragment;
    private YLLittleVideoFragment ylLittleVideoFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. Its start value of 0
     * means the first press always shows the hint.
     */
    private long exitTime = 0;

    @BindView(R.id.navigation_fl)
    FrameLayout navigationFl;
    @BindView(R.id.navigation_home)
    RadioButton navigationHome;
    @BindView(R.id.navigation_paying)
    RadioButton navigationPaying;
    @BindView(R.id.navigation_video)
    RadioButton navigationVideo;
    @BindView(R.id.navigation_clock)
    RadioButton navigationClock;
    @BindView(R.id.navigation_mine)
    RadioButton navigationMine;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.navigation)
    ConstraintLayout navigation;
    @BindView(R.id.system_maintain)
    RelativeLayout systemMaintain;
    @BindView(R.id.system_navigation)
    ConstraintLayout systemNavigation;
    TextView name;

    //動態權限請求碼
    private static final int REQUEST_CODE = 0;
    private PermissionsCheckerUtil mPermissionsChecker;     // 权限检测器
    //動態權限字符組
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_navigation;
    }

    @Override
    protected void initData() {
        mPermissionsChecker = new PermissionsCheckerUtil(this);
        // Home is shown before the token is read, because select(0) needs no login.
        select(0);
        token = SharedPreferenceUtils.getString(this, Constant.SP_TOKEN);
        deviceid = Constant.getDeviceid(this);
        // Seconds since the epoch, zero-padded to ten digits. For example, 1700000000123 ms
        // becomes "1700000000", and 123456789 s would become "0123456789".
        format = String.format("%010d", System.currentTimeMillis() / 1000);
        gson = new Gson();
        // SystemConfig reads gson, deviceid and format, so it is called only after all three are
        // set.
        SystemConfig();
        //接收其他頁面傳入的參數，並進行業務處理
        LiveEventBus.get().with("cfccActivity", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer s) {
                if(s == 88){
                    finish();
                }
            }
        });
        //接收其他頁面傳入的參數，做判斷
        boolean isNavigationTime = getIntent().getIntExtra("cfccActivity", 0)==87;
        if(isNavigationTime){
            //若為true進入定時任務頁面
            select(4);
        }
    }

    private void startPermissionsActivity() {
        // The user's answer comes back to onActivityResult under REQUEST_CODE.
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    //動態權限請求
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch is a separate if, but the request and result pairs all differ, so at most
        // one applies to a given result. A result with any other pair, such as a cancelled login,
        // changes nothing and leaves the current tab in place.
        super.onActivityResult(requestCode, resultCode, data);
        //關閉應用程序
        if (requestCode == REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            finish();
        }
        //登錄請求碼， 回首頁
        if (requestCode == 23 && resultCode == 32) {
            select(0);
        }
        //登錄請求碼， 回首頁
        if (requestCode == 24 && resultCode == 32) {
            select(0);
        }
        //登錄請求碼， 進入我的頁面
        if (requestCode == 23 && resultCode == 33) {
            select(3);
        }
        //登錄請求碼， 進來定時任務頁面
        if (requestCode == 24 && resultCode == 34) {
            select(4);
        }
        //請求碼， 回首頁
        if (requestCode == 25 && resultCode == 35) {
            select(0);
        }
    }

    //選中首頁(0)，付費(1)，視頻(2)，我的(3)，定時(4)
    private void select(int indext) {
        // Works in one transaction. Every created fragment is hidden, then the chosen one is added
        // the first time or shown again, and its radio button is checked so that the bar follows
        // selections made in code. Example: select(3) after select(0) hides home and adds a new
        // MineFragment; a later select(0) hides it and shows the same HomeFragment instance again.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hidtFragment(transaction);
        // An index outside 0 to 4 matches no case, so the commit leaves every fragment hidden and
        // no button changed.
        switch (indext) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.navigation_fl, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                navigationHome.setChecked(true);
                break;
            case 1:
                if (payingFragment == null) {
                    payingFragment = new PayingFragment();
                    transaction.add(R.id.navigation_fl, payingFragment);
                } else {
                    transaction.show(payingFragment);
                }
                navigationPaying.setChecked(true);
                break;
            case 2:
                if (ylLittleVideoFragment == null) {
                    ylLittleVideoFragment = YLLittleVideoFragment.newInstance();
                    transaction.add(R.id.navigation_fl, ylLittleVideoFragment);
                } else {
                    transaction.show(ylLittleVideoFragment);
                }
                navigationVideo.setChecked(true);
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.navigation_fl, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                navigationMine.setChecked(true);
                break;
            case 4:
                if (clockFragment == null) {
                    clockFragment = new ClockFragment();
                    transaction.add(R.id.navigation_fl, clockFragment);
                } else {
                    transaction.show(clockFragment);
                }
                navigationClock.setChecked(true);
                break;
        }
        // commit schedules the transaction instead of running it at once, so the fragments change
        // on a later pass of the main thread.
        transaction.commit();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every return, so a token saved or cleared by the login screen or by
        // RefreshHttps is seen by the tab buttons.
        token = SharedPreferenceUtils.getString(NavigationActivity.this, Constant.SP_TOKEN);
        // When any listed permission is missing, the permission screen is started; a refusal there
        // comes back to onActivityResult and finishes this activity.
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
            // deviceid is refreshed only on this branch, so later requests use whichever value was
            // read last.
            deviceid = Constant.getDeviceid(this);
        }
        // Fetched again on each resume so that the maintenance panel follows the server's current
        // switches whenever the screen returns.
        SystemConfig();
    }

    //隐藏Fragment
    private void hidtFragment(FragmentTransaction fragmentTransaction) {
        // A fragment hidden here and then shown later in the same transaction ends up visible, so
        // select need not skip the tab being reopened.
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (payingFragment != null) {
            fragmentTransaction.hide(payingFragment);
        }
        if (ylLittleVideoFragment != null) {
            fragmentTransaction.hide(ylLittleVideoFragment);
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }
        if (clockFragment != null) {
            fragmentTransaction.hide(clockFragment);
        }
    }

    @OnClick({R.id.navigation_home, R.id.navigation_paying, R.id.navigation_video,
            R.id.navigation_mine, R.id.navigation_clock, R.id.system_maintain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navigation_home:
                select(0);
                break;
            case R.id.navigation_paying:
                select(1);
                break;
            case R.id.navigation_video:
                select(2);
                break;
            case R.id.navigation_mine:
                // An empty token sends the user to login with TO_LOGIN 3 and request code 23.
                // onActivityResult opens this tab only if login returns 33, and returns to home on
                // 32.
                if(token.equals("")){
                    Bundle loginBundle = new Bundle();
                    loginBundle.putInt(Constant.TO_LOGIN, 3);
                    startActivityForResult(LoginActivity.class, loginBundle, 23);
                }else{
                    select(3);
                }
                break;
            case R.id.navigation_clock:
                // Same gate for the clock tab, with TO_LOGIN 4 and request code 24. A result of 34
                // opens the tab, and 32 returns to home.
                if(token.equals("")){
                    Bundle loginBundle = new Bundle();
                    loginBundle.putInt(Constant.TO_LOGIN ,4);
                    startActivityForResult(LoginActivity.class, loginBundle, 24);
                }else{
                    select(4);
                }
                break;
            // The maintenance panel has a click listener that does nothing, which makes it
            // clickable, so taps on it do not reach the views underneath.
            case R.id.system_maintain:
                break;
        }
    }

    //雙擊返回桌面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is handled and consumed; other keys fall through to
        // the default handling. Example: a press at t=10000 ms with exitTime 0 shows the hint and
        // stores 10000. A press at 11500 ms is 1500 ms later, which is not over 2000, so the home
        // screen is launched; a press at 12500 ms would show the hint again instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.show(NavigationActivity.this, "再按一次返回桌面");
                exitTime = System.currentTimeMillis();
            } else {
                // Launching home leaves this activity alive in its task rather than finishing it.
                // exitTime is not reset, so a press soon after returning still goes straight home.
                Intent intent= new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //Token刷新
    private void RefreshHttps() {
        // Sends the stored token with the shared timestamp and device id. The data field is the
        // JSON text, and sign is the MD5 of Api.KEY followed by that exact text, so the JSON must
        // not be re-serialized between signing and sending.
        PublicBaseHttps publicBaseHttps = new PublicBaseHttps(format, SharedPreferenceUtils.getString
                (this, Constant.SP_TOKEN), deviceid, Api.DEVICE_TYPE);
        String json = new Gson().toJson(publicBaseHttps);
        String sign = MD5Utils.encode(Api.KEY + json);
        PostRequest  postRequest = EasyHttp.post(Api.HTTPS_REFRESH_TOKEN);
        postRequest.params("sign", sign);
        postRequest.params("data", json);
        postRequest.execute(new SimpleCallBack<String>() {
            // Failures are dropped without notice, and the stored token stays as it was.
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String sign = jsonObject.getString("sign");
                    String data = jsonObject.getString("data");
                    // The reply is used only when the MD5 of Api.KEY plus its data string equals
                    // its sign; a mismatch is ignored without a message.
                    if(MD5Utils.encode(Api.KEY + data).equals(sign)){
                        JSONObject jsonObject1 = new JSONObject(data);
                        int code = jsonObject1.getInt("code");
                        if(code==0){
                            // This local token shadows the field, so the field keeps its old value
                            // until onResume reads the preferences again.
                            String token = jsonObject1.getString("token");
                            int tokenExpires = jsonObject1.getInt("tokenExpires");
                            int tokenRefresh = jsonObject1.getInt("tokenRefresh");
                            SharedPreferenceUtils.putString(NavigationActivity.this, Constant.SP_TOKEN, token);
                            SharedPreferenceUtils.putInt(NavigationActivity.this, Constant.SP_TOKEN_EXPIRES, tokenExpires);
                            SharedPreferenceUtils.putInt(NavigationActivity.this, Constant.SP_TOKEN_REFRESH, tokenRefresh);
                        }else if(code==-99){
                            // Code -99 clears the stored token, so the next onResume reads an
                            // empty token and the mine and clock tabs ask for login again. Any
                            // other code leaves the preferences unchanged.
                            SharedPreferenceUtils.putString(NavigationActivity.this, Constant.SP_TOKEN, "");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //地址接口
    private void AddressList() {
        // Sent with an empty token, so this request does not depend on login.
        AddressHttps AddressHttps = new AddressHttps(format, "", deviceid, Api.DEVICE_TYPE, 1);
        String json = gson.toJson(AddressHttps);
        String sign = MD5Utils.encode(Api.KEY + json);
        PostRequest postRequest = EasyHttp.post(Api.HTTPS_ADDRESS);
        postRequest.params("sign", sign);
        postRequest.params("data", json);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String sign1 = jsonObject.getString("sign");
                        String data1 = jsonObject.getString("data");
                        String nowSign =  MD5Utils.encode((Api.KEY + data1));
                        if (sign1.equals(nowSign)) {
                            JSONObject jsonObject1 = new JSONObject(data1);
                            // The data object is parsed and then written back as text, so it is
                            // stored only if it is valid JSON; a parse failure is caught and
                            // stores nothing.
                            String data = jsonObject1.toString();
                            SharedPreferenceUtils.putString(NavigationActivity.this, Constant.SP_ADDRESS_JSON, data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    //电话接口
    private void PhoneList() {
        // Same request, signature check and storage as AddressList, but for the phone endpoint,
        // with the result kept under SP_PHONE_JSON.
        PhoneHttps PhoneHttps = new PhoneHttps(format, "", deviceid, Api.DEVICE_TYPE, 1);
        String json = gson.toJson(PhoneHttps);
        String sign = MD5Utils.encode(Api.KEY + json);
        PostRequest  postRequest = EasyHttp.post(Api.HTTPS_PHONE);
        postRequest.params("sign", sign);
        postRequest.params("data", json);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String sign1 = jsonObject.getString("sign");
                        String data1 = jsonObject.getString("data");
                        String nowSign =  MD5Utils.encode((Api.KEY + data1));
                        if (sign1.equals(nowSign)) {
                            JSONObject jsonObject1 = new JSONObject(data1);
                            String data = jsonObject1.toString();
                            SharedPreferenceUtils.putString(NavigationActivity.this, Constant.SP_PHONE_JSON, data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    //平台系统信息配置
    private void SystemConfig() {
        // Unlike RefreshHttps, this request sends an empty token, so it behaves the same before
        // and after login.
        PublicBaseHttps SystemConfigHttps = new PublicBaseHttps(format,"", deviceid, Api.DEVICE_TYPE);
        String json = gson.toJson(SystemConfigHttps);
        String sign = MD5Utils.encode(Api.KEY + json);
        PostRequest  postRequest = EasyHttp.post(Api.HTTPS_SYSTEM_CONFIG);
        postRequest.params("sign", sign);
        postRequest.params("data", json);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                if(s!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String sign1 = jsonObject.getString("sign");
                        String data1 = jsonObject.getString("data");
                        String nowSign =  MD5Utils.encode((Api.KEY + data1));
                        // A reply with a mismatched sign is skipped, which leaves the previously
                        // stored config and the current panel visibility as they were.
                        if(sign1.equals(nowSign)){
                            JSONObject jsonObject1 = new JSONObject(data1);
                            // The whole verified data object is stored first, so it is kept even
                            // if a nested field read below is missing.
                            SharedPreferenceUtils.putString(NavigationActivity.this, Constant.SP_SYSTEM, jsonObject1.toString());
                            LogUtils.d(Constant.LOG_TAG, "系统信息："+jsonObject1.toString());

                            // Each getJSONObject and getString below throws JSONException on a
                            // missing key. The catch then skips the remaining stores and the
                            // visibility update, but values already written stay written.
                            JSONObject jsonObject2 = jsonObject1.getJSONObject("data");

                            //android 版本信息
                            JSONObject jsonObject3 = jsonObject2.getJSONObject("android");
                            String android_version = jsonObject3.getString("android_version");
                            SharedPreferenceUtils.putString(NavigationActivity.this, Constant.SP_ANDROID_VERSION, android_version);
                            String android_status = jsonObject3.getString("android_status");
                            SharedPreferenceUtils.putString(NavigationActivity.this, Constant.SP_IS_SYSTEM, android_status);

                            //系统客服QQ
                            String system_qq = jsonObject2.getString("system_qq");
                            SharedPreferenceUtils.putString(NavigationActivity.this, Constant.SP_SYSTEM_QQ, system_qq);

                            //服务状态
                            String service_status = jsonObject2.getString("service_status");
                            SharedPreferenceUtils.putString(NavigationActivity.this, Constant.SP_SERVICE_STATUS, service_status);

                            //提现开关
                            JSONObject jsonObject4 = jsonObject2.getJSONObject("withdrawal");
                            String withdrawal_status = jsonObject4.getString("withdrawal_status");
                            SharedPreferenceUtils.putString(NavigationActivity.this, Constant.SP_WITHDRAWAL_STATUS, withdrawal_status);

                            //会员关联信息
                            JSONObject jsonObject5 = jsonObject2.getJSONObject("member");
                            String member_mission_open = jsonObject5.getString("member_mission_open");
                            SharedPreferenceUtils.putString(NavigationActivity.this, Constant.SP_MEMBER_MISSION_OPEN, member_mission_open);
                            String member_register_open = jsonObject5.getString("member_register_open");
                            SharedPreferenceUtils.putString(NavigationActivity.this, Constant.SP_IS_REGISTER, member_register_open);
                            String member_open = jsonObject5.getString("member_open");
                            SharedPreferenceUtils.putString(NavigationActivity.this, Constant.SP_IS_LOGIN, member_open);
                            String member_mission_start = jsonObject5.getString("member_mission_start");
                            SharedPreferenceUtils.putString(NavigationActivity.this, Constant.SP_START_MISSION, member_mission_start);
                            String member_mission_end = jsonObject5.getString("member_mission_end");
                            SharedPreferenceUtils.putString(NavigationActivity.this, Constant.SP_END_MISSION, member_mission_end);

                            // The maintenance panel replaces the tab bar when android_status is
                            // "0" or else member_open is "0". For example, status "1" with
                            // member_open "0" still shows maintenance, while "1" for both shows
                            // the tabs. The comparisons are exact, so any other text counts as
                            // open.
                            if(android_status.equals("0")){
                                systemNavigation.setVisibility(View.GONE);
                                systemMaintain.setVisibility(View.VISIBLE);
                            }else{
                                if(member_open.equals("0")){
                                    systemNavigation.setVisibility(View.GONE);
                                    systemMaintain.setVisibility(View.VISIBLE);
                                }else{
                                    systemNavigation.setVisibility(View.VISIBLE);
                                    systemMaintain.setVisibility(View.GONE);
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
