/*
 * Registers a new phone through RegisterActivity, the captcha and LoginPhoneCodeActivity, then
 * logs in as the new user. fillIn types the form and taps confirm. Matching passwords lead to the
 * captcha and an SMS with remark 1, while mismatched ones get the comparison toast, with no popup
 * and no SMS. On the code screen a wrong code is refused. After the sixty-second countdown a
 * resent code, the second SMS, completes registration and opens LoginActivity.
 */
package com.cn.taldero.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cn.taldero.app.R;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.LoginActivity;
import com.cn.taldero.app.ui.activity.LoginPhoneCodeActivity;
import com.cn.taldero.app.ui.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RegisterTest extends AccountScreens {

    private static RegisterActivity fillIn(String phone, String password, String again) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Lets the screen finish starting before its fields are typed.
        shadowOf(register.getMainLooper()).idle();
        ((EditText) register.findViewById(R.id.register_name)).setText(phone);
        ((EditText) register.findViewById(R.id.register_pas)).setText(password);
        ((EditText) register.findViewById(R.id.register_pas_ok)).setText(again);
        ((EditText) register.findViewById(R.id.register_invite)).setText("TD0001");
        // Callers decide what follows the tap: the captcha for matching passwords, or only the
        // toast for a mismatch.
        register.findViewById(R.id.register_ok).performClick();
        return register;
    }

    @Test
    public void smsCodeRegistersAndTheNewUserLogsIn() throws Exception {
        RegisterActivity register = fillIn("13900000011", "newpass123", "newpass123");
        passCaptcha(register);
        waitFor("code screen", () -> shadowOf(register).peekNextStartedActivity() != null);
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(LoginPhoneCodeActivity.class.getName(), next.getComponent().getClassName());
        // sentBefore 0 takes the first remark-1 SMS sent to this new phone.
        String code = nextSmsCode("13900000011", 1, 0);

        LoginPhoneCodeActivity codeScreen = Robolectric.buildActivity(LoginPhoneCodeActivity.class, next).setup().get();
        EditText codeField = codeScreen.findViewById(R.id.login_code_code);
        ShadowToast.reset();
        // Picks a six-digit code that differs from the real one. Typing alone sets off the check,
        // since no confirm tap follows.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        waitFor("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A null intent shows that the refused code started no activity.
        assertNull(shadowOf(codeScreen).getNextStartedActivity());

        // after the countdown 重新获取验证码 sends a new code, which replaces the first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Advancing the main looper's clock by 60 seconds runs the countdown's delayed steps
        // before the resend tap.
        codeScreen.findViewById(R.id.login_code_code_tv).performClick();
        passCaptcha(codeScreen);
        // sentBefore 1 takes the second SMS, sent by the resend.
        code = nextSmsCode("13900000011", 1, 1);
        codeField.setText(code);
        waitFor("login screen", () -> shadowOf(codeScreen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(codeScreen).getNextStartedActivity().getComponent().getClassName());

        // The new user logs in with the password fillIn typed.
        logInOk("13900000011", "newpass123");
    }

    @Test
    public void differentPasswordsGetTheToastAndSendNothing() throws Exception {
        RegisterActivity register = fillIn("13900000012", "newpass123", "newpass124");
        // The toast is read right after the tap with no wait, so the comparison happens inside the
        // click handler.
        assertEquals(Constant.T_PASSWORD_COMPARE, ShadowToast.getTextOfLatestToast());
        assertNull(register.findViewById(R.id.popup_code_login));
        // Zero remark-1 codes for this phone show that no SMS was requested.
        assertEquals(0, smsCodes("13900000012", 1).size());
    }
}
