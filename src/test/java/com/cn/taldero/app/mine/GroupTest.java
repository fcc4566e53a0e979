/*
 * Builds a three-level invite chain through the server API, then opens the team screen as the
 * middle user. The newcomer registers with user 3's invite code. The header row must show the
 * masked superior phone, team figures, real-name state and registration time. The one direct
 * member row is checked after it is scrolled into place. The superior's phone is then shortened to
 * check masking of short numbers.
 */
package com.cn.taldero.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.ui.activity.GroupActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import backend.StubUsers;

public class GroupTest extends ServerTest {

    @Test
    public void teamShowsFiguresSuperiorAndDirectMembersWithTheirOwnTeams() throws Exception {
        // a new member invited by user 3, who was invited by user 2: indirect for user 2
        call("v1.sms/send", new JSONObject().put("phone", "13800000009").put("country", "+86").put("remark", 1));
        // The stub server appends each sent SMS to this file in dataDir; the last line is the one
        // just sent.
        List<String> sms = Files.readAllLines(new File(dataDir, "sms_outbox.jsonl").toPath(), StandardCharsets.UTF_8);
        String code = new JSONObject(sms.get(sms.size() - 1)).getString("code");
        // A response code of 0 means the registration succeeded; the invite code ties the newcomer
        // to user 3.
        assertEquals(0, call("v1.login/register", new JSONObject().put("invite_code", "TD0003")
                .put("phone", "+86-13800000009").put("password", "abc12345").put("sms_code", code)).getInt("code"));

        // User 2 sees user 3 as a direct member and the newcomer as an indirect one.
        login("13800000002");
        GroupActivity group = Robolectric.buildActivity(GroupActivity.class).setup().get();
        RecyclerView list = group.findViewById(R.id.recycle_view);
        // Position 0 is the header row holding the user's own and superior's data.
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        waitFor("superior", () -> text(header, R.id.item_group_name).equals("138****0001"));
        assertEquals("2", text(header, R.id.group_hash_rate));             // 团队人数
        assertEquals("1", text(header, R.id.group_hustle_people_number));  // 团队算力: the newcomer's gift task
        assertEquals("1", text(header, R.id.group_people_hash_rate));      // 直推人数
        assertEquals("0", text(header, R.id.group_hustle_active));         // 直推实名
        assertEquals("已实名", text(header, R.id.group_is_true_name));
        assertEquals("活跃度：6", text(header, R.id.item_group_personal_computing_power));
        assertTrue(text(header, R.id.group_create_time).matches("注册时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        waitFor("direct members", () -> list.getAdapter().getItemCount() == 2); // header + user 3
        list.scrollToPosition(1);
        // Idling the main looper lets the scroll lay out the row, so a view holder exists for
        // position 1.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("138****0003", text(row, R.id.item_group_name));
        assertEquals("普通会员", text(row, R.id.item_group_vip_name));
        assertEquals("1", text(row, R.id.item_group_team_num));
        assertEquals("1", text(row, R.id.item_group_team_computing_power));
        assertEquals("1", text(row, R.id.item_group_zt_count));
        assertEquals("未实名", text(row, R.id.item_group_is_true_name));

        // a superior phone of fewer than eleven characters is masked as far as it goes
        StubUsers.setPhone(server, 1, "10086");
        GroupActivity again = Robolectric.buildActivity(GroupActivity.class).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recycle_view);
        View header2 = list2.findViewHolderForAdapterPosition(0).itemView;
        // A new screen reloads the data; the five-character phone comes back as "+86****86".
        waitFor("short superior phone", () -> text(header2, R.id.item_group_name).equals("+86****86"));
    }

    /**
     * Reads a TextView's text from a row view rather than the activity, because header and member
     * rows reuse the same ids.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
