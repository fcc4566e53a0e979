package com.cn.taldero.app.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ui.activity.LoginActivity;
import com.cn.taldero.app.ui.activity.LostPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LostPasswordTest extends AccountScreens {

    @Test
    public void smsCodeSetsANewPasswordThatLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.textView11).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LostPasswordActivity.class.getName(), next.getComponent().getClassName());
        LostPasswordActivity lost = Robolectric.buildActivity(LostPasswordActivity.class, next).setup().get();
        assertEquals("忘记密码", ((TextView) lost.findViewById(R.id.login_tv)).getText().toString());

        setPasswordWithSms(lost, "13800000002", "reset1234");

        logIn("13800000002", "abc12345");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        logInOk("13800000002", "reset1234");
    }
}
