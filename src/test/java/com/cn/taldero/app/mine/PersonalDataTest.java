/*
 * Drives the personal-data screens against the test server inherited from ServerTest. Each test
 * logs in as one of the stub users, builds PersonalDataActivity with Robolectric and waits until
 * the profile loaded from the server fills the text views. The edit test follows the whole path:
 * the edit button starts EdPersonalDataActivity for a result, and the test builds that activity
 * from the captured intent and fills the form. It then feeds a cropped picture back as the
 * picker's result, submits, and returns the edit screen's result code so the first screen reloads.
 * Finally it reads the profile straight from the server and downloads the stored avatar to compare
 * its bytes.
 */
package com.cn.taldero.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.EdPersonalDataActivity;
import com.cn.taldero.app.ui.activity.PersonalDataActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import backend.StubUsers;

public class PersonalDataTest extends ServerTest {

    @Test
    public void personalDataShowsProfileAndCertification() throws Exception {
        login("13800000001");
        PersonalDataActivity personal = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        // The profile arrives asynchronously, so only the nickname is awaited; the other fields
        // are read without waiting once it has appeared.
        waitFor("profile", () -> text(personal, R.id.personal_data_nickname).equals("演示用户"));
        assertEquals("男", text(personal, R.id.personal_data_sex));
        assertEquals("1990-01-01", text(personal, R.id.personal_data_birthday));
        assertEquals("张三", text(personal, R.id.personal_data_name));
        // The identity number is shown masked as 18 characters: 1101, ten asterisks, three digits,
        // then a digit or X.
        assertTrue(text(personal, R.id.personal_data_identity_card).matches("1101\\*{10}\\d{3}[\\dX]"));
    }

    @Test
    public void withoutNicknameTheMaskedPhoneIsShownAlsoWhenShort() throws Exception {
        login("13800000003");
        PersonalDataActivity personal = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        waitFor("masked phone", () -> text(personal, R.id.personal_data_nickname).equals("138****0003"));
        // The stored phone of user 3 becomes five digits, and a fresh activity is built because
        // the first one has already shown its profile; the expected text for 10086 still has four
        // asterisks in the middle.
        StubUsers.setPhone(server, 3, "10086");
        PersonalDataActivity again = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        waitFor("short phone", () -> text(again, R.id.personal_data_nickname).equals("+86****86"));
    }

    @Test
    public void editingSendsNicknameSexBirthdayAndAvatarAndRefusesEmptyNickname() throws Exception {
        String token = login("13800000002"); // no nickname, sex 保密, no birthday
        PersonalDataActivity personal = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        waitFor("profile", () -> text(personal, R.id.personal_data_nickname).equals("138****0002"));
        personal.findViewById(R.id.personal_data_edit_data).performClick();
        // The click starts the edit screen for a result; this intent is kept so the edit screen's
        // result code can later be delivered back to the profile screen under the same request.
        Intent editIntent = shadowOf(personal).getNextStartedActivityForResult().intent;
        EdPersonalDataActivity edit = Robolectric.buildActivity(EdPersonalDataActivity.class, editIntent).setup().get();

        ((EditText) edit.findViewById(R.id.ed_personal_data_nickname)).setText("");
        // An emptied nickname must be refused locally with a toast before any other field is
        // filled.
        edit.findViewById(R.id.ed_personal_data_submit).performClick();
        assertEquals("请填写完信息", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.ed_personal_data_nickname)).setText("小明");
        idle();
        edit.findViewById(R.id.ed_personal_data_girl).performClick();
        idle();
        edit.findViewById(R.id.ed_personal_data_birthday).performClick();
        // The date picker is searched for inside the edit activity's content view. Its parent is
        // kept because the click below treats that parent's first child as the confirm button.
        ViewGroup picker = (ViewGroup) find(edit.findViewById(android.R.id.content), DatePicker.class).getParent();
        ((DatePicker) find(picker, DatePicker.class)).updateDate(1995, 5, 15);
        picker.getChildAt(0).performClick(); // 确定
        // DatePicker months count from 0, so updateDate(1995, 5, 15) is shown as 1995-06-15.
        assertEquals("1995-06-15", text(edit, R.id.ed_personal_data_birthday));

        // 拍照 opens the picker's camera screen and closes the menu
        idle();
        edit.findViewById(R.id.ed_personal_data_img).performClick();
        // The latest popup window of the application is the photo menu opened by the avatar tap;
        // it is fetched again after the second tap rather than reused.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.popup_camera_bottom_camera).performClick();
        assertFalse(menu.isShowing());
        ShadowActivity.IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(909, camera.requestCode);

        // 从相册选择 opens its gallery, which hands back the crop result
        Thread.sleep(900); // the picker ignores a second tap within 800 ms of the wall clock
        edit.findViewById(R.id.ed_personal_data_img).performClick();
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.popup_camera_bottom_photo_album).performClick();
        assertFalse(menu.isShowing());
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(188, pick.requestCode);
        // A 16 by 16 PNG is written to the cache dir and handed back as both the picked and the
        // cropped path, marked as cut. Its bytes are compared with the downloaded avatar at the
        // end.
        File avatar = new File(edit.getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(avatar.getPath());
        media.setCut(true);
        media.setCutPath(avatar.getPath());
        // Delivers the gallery's answer to the pick request as RESULT_OK, with a one-item
        // selection list under PictureConfig.EXTRA_RESULT_SELECTION.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION,
                        new ArrayList<>(Arrays.asList(media))));
        // The upload answers asynchronously; submitting waits until a log line under
        // Constant.LOG_TAG mentions /uploads/.
        waitFor("upload answered", () -> ShadowLog.getLogsForTag(Constant.LOG_TAG).stream()
                .anyMatch(l -> l.msg.contains("/uploads/")));

        idle();
        edit.findViewById(R.id.ed_personal_data_submit).performClick();
        // The edit screen finishing marks the save as done, after which the success toast is
        // checked.
        waitFor("saved", edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Hands the edit screen's result code back to the profile screen under the original
        // request, which makes it load the profile again; the nickname then changes from the
        // masked phone to 小明.
        shadowOf(personal).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        waitFor("new profile", () -> text(personal, R.id.personal_data_nickname).equals("小明"));
        assertEquals("女", text(personal, R.id.personal_data_sex));
        assertEquals("1995-06-15", text(personal, R.id.personal_data_birthday));

        // The server's own record must hold an avatar URL under /uploads/, and downloading it must
        // give back exactly the bytes of the PNG sent.
        String url = call("v1.member/info", new JSONObject().put("token", token)).getJSONObject("data").getString("avatar");
        assertTrue(url, url.contains("/uploads/"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(Arrays.equals(Files.readAllBytes(avatar.toPath()), in.readAllBytes()));
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per looper turn
    }

    /**
     * Depth-first search that returns the view itself if it matches, otherwise the first match
     * among its descendants in child order, or null when none matches.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A missing id or a view that is not a TextView throws instead of returning text.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
