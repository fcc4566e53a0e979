/*
 * Exercises the mine tab for a logged-in user. It checks member data from the server, sign-in
 * streak and next reward, copying the invite code and each entry's target screen. A second test
 * pauses the screen and sets the stored expiry a day ahead, and on resume the stored token must
 * change. A third test destroys the activity while the member info is still in flight, which must
 * not throw.
 */
package com.cn.taldero.app.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.GroupActivity;
import com.cn.taldero.app.ui.activity.MessageActivity;
import com.cn.taldero.app.ui.activity.MineCollectActivity;
import com.cn.taldero.app.ui.activity.MineCommentActivity;
import com.cn.taldero.app.ui.activity.NavigationActivity;
import com.cn.taldero.app.ui.activity.PersonalDataActivity;
import com.cn.taldero.app.ui.activity.SettingActivity;
import com.cn.taldero.app.util.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MineTabTest extends ServerTest {

    @Test
    public void mineTabShowsMemberFromServerCopiesInviteCodeAndOpensEntries() throws Exception {
        login("13800000001");
        // Both permissions are granted on the shadow application before the navigation screen is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        nav.findViewById(R.id.navigation_mine).performClick();
        // The tab's views appear only after the tab is attached, so mine_id is checked for null
        // before its text is read.
        waitFor("member info", () -> nav.findViewById(R.id.mine_id) != null
                && text(nav, R.id.mine_id).equals("ID：TD0001"));
        assertEquals("演示用户", text(nav, R.id.mine_name_yes));
        assertEquals("普通会员", text(nav, R.id.mine_grade));
        // seeded sign-ins on the 5 days before today; the 6th day of the cycle gives 35
        assertEquals("已经连续打卡5天", text(nav, R.id.mine_clock_in));
        assertEquals("明日打卡可得35积分", text(nav, R.id.mine_integral));

        // Copying puts the bare code, without the "ID：" prefix, on the clipboard.
        nav.findViewById(R.id.mine_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) nav.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TD0001", clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Intents started earlier are cleared so each getNextStartedActivity below belongs to one
        // entry.
        shadowOf(nav).clearNextStartedActivities();
        // entries and screens are matched by index; the two arrays must keep the same order and
        // length.
        int[] entries = {R.id.mine_header_img, R.id.mine_group, R.id.mine_comment, R.id.mine_collect,
                R.id.mine_message, R.id.mine_setting};
        Class<?>[] screens = {PersonalDataActivity.class, GroupActivity.class, MineCommentActivity.class,
                MineCollectActivity.class, MessageActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per looper turn
            nav.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(nav).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void comingBackInTheTokensRefreshWindowRefreshesTheToken() throws Exception {
        String token = login("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class).setup();
        NavigationActivity nav = controller.get();
        nav.findViewById(R.id.navigation_mine).performClick();
        waitFor("member info", () -> nav.findViewById(R.id.mine_id) != null
                && text(nav, R.id.mine_id).equals("ID：TD0001"));
        // Pausing first means the change below is seen by the resume, not by a running screen.
        controller.pause();
        // The thread sleeps for just over one second before the expiry is rewritten.
        Thread.sleep(1100);
        // by now the token's refresh window (its last day) has begun
        Context app = RuntimeEnvironment.getApplication();
        // Stored in whole seconds: now plus 86400 seconds, one day ahead.
        SharedPreferenceUtils.putInt(app, Constant.SP_TOKEN_EXPIRES, (int) (System.currentTimeMillis() / 1000) + 86400);
        controller.resume();
        // Passes once the token in shared preferences differs from the one login returned.
        waitFor("a refreshed token", () -> !token.equals(SharedPreferenceUtils.getString(app, Constant.SP_TOKEN)));
    }

    @Test
    public void leavingTheScreenBeforeTheMemberInfoArrivesIsNoCrash() throws Exception {
        login("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class).setup();
        // The test just waits a second for the screen's startup answers; no condition on the UI is
        // checked.
        long settled = System.currentTimeMillis() + 1000; // the main screen's own answers arrive
        waitFor("main screen", () -> System.currentTimeMillis() > settled);
        controller.get().findViewById(R.id.navigation_mine).performClick();
        // Running pending transactions makes the tab send its request now, before the destroy.
        controller.get().getSupportFragmentManager().executePendingTransactions(); // the tab asks for the member info
        // The activity is destroyed while the member info request is still in flight.
        controller.destroy();
        long quiet = System.currentTimeMillis() + 1000; // the answers arrive
        // The test passes if the late answers arrive without throwing.
        waitFor("answers", () -> System.currentTimeMillis() > quiet);
    }

    /**
     * Reads text from the activity's view tree, where the mine tab's views are found by id.
     */
    private static String text(NavigationActivity nav, int id) {
        return ((TextView) nav.findViewById(id)).getText().toString();
    }
}
