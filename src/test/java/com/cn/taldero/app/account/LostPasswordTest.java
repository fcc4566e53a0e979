/*
 * Drives LostPasswordActivity, whose title comes from the "updatePas" extra. The first test
 * reaches the screen from the login link, sets a password by SMS, and shows the old password
 * refused and the new one accepted. The second test shows the server refusing an unregistered
 * phone while the code button keeps its label. It then shows that, with the server unreachable, a
 * confirm tap under either title ends in a toast and leaves the screen open.
 */
package com.cn.taldero.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ui.activity.LoginActivity;
import com.cn.taldero.app.ui.activity.LostPasswordActivity;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LostPasswordTest extends AccountScreens {

    @Test
    public void smsCodeSetsANewPasswordThatLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // textView11 is the login screen's link to the lost-password screen.
        login.findViewById(R.id.textView11).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LostPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built from the intent the login screen started, so its extras reach it.
        LostPasswordActivity lost = Robolectric.buildActivity(LostPasswordActivity.class, next).setup().get();
        assertEquals("忘记密码", ((TextView) lost.findViewById(R.id.login_tv)).getText().toString());

        setPasswordWithSms(lost, "13800000002", "reset1234");

        // abc12345 is this phone's password before the reset, which the server must now refuse.
        logIn("13800000002", "abc12345");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        logInOk("13800000002", "reset1234");
    }

    @Test
    public void aRefusedCodeAndFailedRequestsAreShown() throws Exception {
        LostPasswordActivity lost = open("忘记密码", "13800000099"); // not registered
        lost.findViewById(R.id.lost_paw_auth_code).performClick();
        passCaptcha(lost);
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // The unchanged label shows that no countdown started after the refusal.
        assertEquals("获取验证码", ((TextView) lost.findViewById(R.id.lost_paw_auth_code)).getText().toString());

        // Changes the base URL of the EasyHttp singleton for the rest of this test, so each
        // request below fails to connect.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1"); // the server can't be reached
        // Each title is passed as the "updatePas" extra, so both variants of the screen meet the
        // failing request.
        for (String job : new String[]{"忘记密码", "修改交易密码"}) {
            LostPasswordActivity screen = open(job, "13800000002");
            ((EditText) screen.findViewById(R.id.lost_paw_ed_auth_code)).setText("123456");
            ((EditText) screen.findViewById(R.id.lost_paw_ed_password)).setText("reset1234");
            ((EditText) screen.findViewById(R.id.lost_paw_ed_password_ok)).setText("reset1234");
            screen.findViewById(R.id.lost_paw_ok).performClick();
            // Any toast counts as the failure report; the screen must not close.
            waitFor(job + " failure", () -> ShadowToast.getTextOfLatestToast() != null);
            assertFalse(screen.isFinishing());
        }
    }

    /**
     * The toast reset comes after setup, so toasts raised while the screen opens do not satisfy
     * the waits.
     */
    private static LostPasswordActivity open(String job, String phone) {
        LostPasswordActivity screen = Robolectric.buildActivity(LostPasswordActivity.class,
                new Intent().putExtra("updatePas", job)).setup().get();
        ((EditText) screen.findViewById(R.id.lost_paw_ed_phone)).setText(phone);
        ShadowToast.reset();
        return screen;
    }
}
