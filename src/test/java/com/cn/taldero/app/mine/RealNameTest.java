/*
 * Checks real-name verification against the test server. The form is first submitted with an
 * identity number whose check character is wrong, which must be refused locally. It is then
 * submitted with the computed right number, after which the screen finishes and opens the result
 * screen, and the profile screen shows the certified name and the masked number.
 */
package com.cn.taldero.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.ui.activity.PersonalDataActivity;
import com.cn.taldero.app.ui.activity.RealNameActivity;
import com.cn.taldero.app.ui.activity.RealNameResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RealNameTest extends ServerTest {

    @Test
    public void realNameIsStoredAndShownAndAnInvalidIdCardIsRefused() throws Exception {
        login("13800000002"); // not verified yet
        // reached behind the real-name fee, which the payment stand-in never settles
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        type(realName, R.id.real_name_name, "李四");
        type(realName, R.id.real_name_identity_card, "110105199202021230"); // wrong check character
        type(realName, R.id.real_name_bank_card, "6222020000000000002");
        type(realName, R.id.real_name_alipay_account, "lisi@example.com");
        type(realName, R.id.real_name_pas, "pay67890");
        realName.findViewById(R.id.real_name_submit).performClick();
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());

        // The valid number keeps the same first 17 digits. Each digit is multiplied by its weight,
        // the products are summed, and the sum modulo 11 picks the check character from the table:
        // here the sum is 162, 162 mod 11 is 8, and index 8 holds 4, giving 110105199202021234.
        String first17 = "11010519920202123";
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * weights[i];
        }
        char check = "10X98765432".charAt(sum % 11);
        type(realName, R.id.real_name_identity_card, first17 + check);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per looper turn
        // The refused submission must not have started any screen.
        assertNull(shadowOf(realName).getNextStartedActivity());
        realName.findViewById(R.id.real_name_submit).performClick();
        // Verification answers asynchronously; the activity finishing marks its end.
        waitFor("verification", realName::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RealNameResultActivity.class.getName(),
                shadowOf(realName).getNextStartedActivity().getComponent().getClassName());

        PersonalDataActivity personal = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        waitFor("certified name", () -> text(personal, R.id.personal_data_name).equals("李四"));
        // The mask keeps the first four and the last four characters, here 1101 and 1234, with ten
        // asterisks between them.
        assertEquals("1101**********123" + check, text(personal, R.id.personal_data_identity_card));
    }

    private static String text(PersonalDataActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(RealNameActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
