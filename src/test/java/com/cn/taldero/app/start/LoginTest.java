package com.cn.taldero.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.LoginActivity;
import com.cn.taldero.app.ui.activity.NavigationActivity;
import com.cn.taldero.app.util.CodeUtil;
import com.cn.taldero.app.util.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@Config(shadows = LoginTest.BeijingGeocoder.class)
public class LoginTest extends ServerTest {

    /** The device's geocoder: every fix lies in one street of Beijing (Robolectric's keeps its answer per instance). */
    @Implements(Geocoder.class)
    public static class BeijingGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setCountryName("中国");
            address.setAdminArea("北京市");
            address.setLocality("北京市");
            address.setSubLocality("东城区");
            address.setThoroughfare("东长安街");
            return Collections.singletonList(address);
        }
    }

    @Before
    public void deviceWithLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // The user came through the first launch and accepted the privacy terms.
        SharedPreferenceUtils.putString(app, Constant.SHOW_P, "第一次");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.908);
        fix.setLongitude(116.397);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void captchaCodeLogsInStoresTokenAndOpensMainScreen() {
        LoginActivity login = tapLogin("13800000001", "abc12345");
        waitFor("captcha popup", () -> login.findViewById(R.id.popup_code_login) != null);
        EditText code = login.findViewById(R.id.popup_code_login);

        // Another code than the one drawn is refused and the popup stays.
        String drawn = CodeUtil.getInstence().getCode();
        code.setText(drawn.substring(0, 3) + (drawn.charAt(3) == '0' ? '1' : '0'));
        login.findViewById(R.id.popup_ok).performClick();
        assertEquals("验证码验证错误", ShadowToast.getTextOfLatestToast());
        assertNotNull(login.findViewById(R.id.popup_code_login));
        shadowOf(Looper.getMainLooper()).idle();

        code.setText(drawn);
        login.findViewById(R.id.popup_ok).performClick();
        waitFor("token", () -> !SharedPreferenceUtils.getString(login, Constant.SP_TOKEN).equals(""));
        assertEquals(1, SharedPreferenceUtils.getInt(login, Constant.SP_UID));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());

        // The main screen starts on its home tab, which loads the feed from the server.
        NavigationActivity main = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
        ViewPager tabs = main.findViewById(R.id.home_vp);
        waitFor("home tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() > 0);
        waitFor("home feed", () -> {
            RecyclerView feed = main.findViewById(R.id.recycle_view);
            return feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0;
        });
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStoresNoToken() {
        LoginActivity login = tapLogin("13800000001", "abc99999");
        waitFor("captcha popup", () -> login.findViewById(R.id.popup_code_login) != null);
        ((EditText) login.findViewById(R.id.popup_code_login)).setText(CodeUtil.getInstence().getCode());
        login.findViewById(R.id.popup_ok).performClick();
        waitFor("server answer", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SharedPreferenceUtils.getString(login, Constant.SP_TOKEN));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void shortPhoneShowsPhoneToastAndSendsNothing() {
        LoginActivity login = tapLogin("1380000000", "abc12345");
        assertEquals(Constant.T_LOGIN_NAME, ShadowToast.getTextOfLatestToast());
        assertNull(login.findViewById(R.id.popup_code_login));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // Opens the login screen, lets the location fix arrive, types phone and password and taps 登录.
    private static LoginActivity tapLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor("system config", () -> !SharedPreferenceUtils.getString(login, Constant.SP_SYSTEM).equals(""));
        ((EditText) login.findViewById(R.id.login_name)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pas)).setText(password);
        login.findViewById(R.id.login_ok).performClick();
        return login;
    }
}
