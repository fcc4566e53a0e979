/*
 * Prepares a Robolectric device for the account tests and supplies the screen steps they share.
 * Before each test, the app gets the location, phone-state and storage permissions and a GPS
 * location. The DeviceGeocoder shadow turns any coordinates into one Shanghai address. passCaptcha
 * must follow a tap that opens the image captcha popup. smsCodes reads the server's SMS outbox
 * file, and nextSmsCode waits for one more entry, so callers take the count before the request
 * that sends the SMS. logIn and setPasswordWithSms chain these steps, and logInOk adds the check
 * that login went on to NavigationActivity.
 */
package com.cn.taldero.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.ui.activity.LoginActivity;
import com.cn.taldero.app.ui.activity.LostPasswordActivity;
import com.cn.taldero.app.ui.activity.NavigationActivity;
import com.cn.taldero.app.util.CodeUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Shared steps of the account jobs: a device with a location, the image captcha, the SMS outbox,
 * and logging in through LoginActivity.
 */
@Config(shadows = AccountScreens.DeviceGeocoder.class)
public abstract class AccountScreens extends ServerTest {

    /** Geocoder of the test device: every fix lies in one street of Shanghai. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Returning true lets app code that first checks whether a geocoder exists go on to call
         * getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * The coordinates and maxResults are ignored, so every lookup gives a one-element list
         * with the same address and screens that show the place stay predictable.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setCountryName("中国");
            address.setAdminArea("上海市");
            address.setLocality("上海市");
            address.setSubLocality("黄浦区");
            address.setThoroughfare("南京东路");
            return Collections.singletonList(address);
        }
    }

    @Before
    public void giveDeviceLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // The user granted what the login and register screens ask for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // The geocoder shadow ignores these coordinates, so any location set here resolves to the
        // same address.
        fix.setLatitude(31.235);
        fix.setLongitude(121.484);
        // The location is stamped with the current clock, so code that compares its age with now
        // sees a recent one.
        fix.setTime(System.currentTimeMillis());
        // The provider is enabled and given a last known location, so a screen asking GPS for its
        // last position gets this one without waiting for updates.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Types the code of the open image captcha popup and confirms it. */
    protected static void passCaptcha(Activity activity) {
        // Idling the main looper runs the work the tap posted, which shows the popup. Without it,
        // findViewById would not find the popup yet. The assertion message carries the latest
        // toast, which shows why no popup appeared. The code typed next is whatever the CodeUtil
        // singleton holds once the popup is up.
        shadowOf(activity.getMainLooper()).idle();
        assertNotNull("no captcha popup; toast: " + ShadowToast.getTextOfLatestToast(),
                activity.findViewById(R.id.popup_code_login));
        ((EditText) activity.findViewById(R.id.popup_code_login)).setText(CodeUtil.getInstence().getCode());
        activity.findViewById(R.id.popup_ok).performClick();
    }

    /** The SMS codes the server sent to the phone for this purpose, oldest first. */
    protected static List<String> smsCodes(String phone, int remark) throws Exception {
        // dataDir comes from ServerTest. Each line of the file is one JSON object with phone,
        // remark and code. If no file exists yet, no SMS was sent, and the result is an empty list
        // rather than an error.
        File outbox = new File(dataDir, "sms_outbox.jsonl");
        List<String> codes = new ArrayList<>();
        if (outbox.exists()) {
            for (String line : Files.readAllLines(outbox.toPath(), StandardCharsets.UTF_8)) {
                JSONObject sms = new JSONObject(line);
                // Both phone and remark must match. In these tests, remark 1 is used for
                // registering and 4 for the password screens.
                if (sms.getString("phone").equals(phone) && sms.getInt("remark") == remark) {
                    codes.add(sms.getString("code"));
                }
            }
        }
        return codes;
    }

    /** Waits for a further SMS to the phone and returns its code. */
    protected static String nextSmsCode(String phone, int remark, int sentBefore) throws Exception {
        // The condition lambda cannot throw checked exceptions, so failures reading or parsing the
        // outbox are wrapped in a RuntimeException.
        waitFor("sms to " + phone, () -> {
            try {
                return smsCodes(phone, remark).size() > sentBefore;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Index sentBefore is the first SMS after the ones counted earlier. With sentBefore 1 the
        // list holds at least two codes, and get(1) returns the second.
        return smsCodes(phone, remark).get(sentBefore);
    }

    /** On LostPasswordActivity: asks for the SMS code, types it with the new password and confirms. */
    protected static void setPasswordWithSms(LostPasswordActivity screen, String phone, String password) throws Exception {
        // Counted before the tap, so nextSmsCode skips codes left for this phone and remark by
        // earlier steps.
        int sent = smsCodes(phone, 4).size();
        ((EditText) screen.findViewById(R.id.lost_paw_ed_phone)).setText(phone);
        screen.findViewById(R.id.lost_paw_auth_code).performClick();
        // The code button first opens the captcha popup; the SMS is requested only after
        // passCaptcha confirms it.
        passCaptcha(screen);
        String code = nextSmsCode(phone, 4, sent);
        ((EditText) screen.findViewById(R.id.lost_paw_ed_auth_code)).setText(code);
        ((EditText) screen.findViewById(R.id.lost_paw_ed_password)).setText(password);
        ((EditText) screen.findViewById(R.id.lost_paw_ed_password_ok)).setText(password);
        screen.findViewById(R.id.lost_paw_ok).performClick();
        // The screen finishing is taken as the sign that the server accepted the code and the new
        // password.
        waitFor("password set", screen::isFinishing);
    }

    /** Logs in on LoginActivity; returns the screen after the server answered. */
    protected static LoginActivity logIn(String phone, String password) {
        // Clears earlier toasts, so the wait below reacts only to this login's answer.
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Lets the screen's start-up work finish before the fields are typed.
        shadowOf(login.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.login_name)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pas)).setText(password);
        login.findViewById(R.id.login_ok).performClick();
        passCaptcha(login);
        // Any toast counts as the answer, whether success or refusal; callers look at the toast or
        // the next started activity to tell which.
        waitFor("login answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    /** Logs in and checks that the app went on to NavigationActivity. */
    protected static void logInOk(String phone, String password) {
        LoginActivity login = logIn(phone, password);
        // A null intent means login did not move on, and the latest toast then becomes the
        // assertion message.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(ShadowToast.getTextOfLatestToast(), next);
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
    }
}
