/*
 * Checks comments on the article screen against the test server: the count label, the list opened
 * by tapping it, posting through the comment popup, and the refusal of an empty comment. Article 1
 * starts with three comments and article 2 with none. Both tests log in as the same user first,
 * whose masked phone number identifies the newly posted comment.
 */
package com.cn.taldero.app.home;

import static com.cn.taldero.app.home.HomeScreens.text;
import static com.cn.taldero.app.home.HomeScreens.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.HomeWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CommentsTest extends ServerTest {

    @Test
    public void listShowsTheArticlesCommentsAndThenAPostedOne() throws Exception {
        login("13800000001");
        HomeWebActivity page = open(1);
        TextView count = page.findViewById(R.id.home_web_comment);
        // The count arrives with the article details, so the test polls for it before opening the
        // list.
        waitFor("comment count", () -> count.getText().toString().equals("3"));

        tap(count);
        RecyclerView list = page.findViewById(R.id.recycle_view);
        waitFor("seeded comments", () -> list.getAdapter().getItemCount() == 3);
        // Row 0 holds the newest comment, and the author's phone number shows only its first three
        // and last four digits.
        assertEquals("学到了，支持！", text(list, 0, R.id.item_comment_content));
        assertEquals("138****0003", text(list, 0, R.id.item_comment_name));
        // Back leaves the comment list before a new comment is written.
        page.onBackPressed();

        tap(page.findViewById(R.id.home_web_comment_ed));
        ((EditText) page.findViewById(R.id.popup_comment)).setText("吃多少点多少，不剩一粒米");
        // After a successful post the count label goes from 3 to 4 without the page being
        // reopened.
        tap(page.findViewById(R.id.popup_ok));
        waitFor("comment posted", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", count.getText().toString());

        tap(count);
        RecyclerView list2 = page.findViewById(R.id.recycle_view);
        waitFor("comments with the new one", () -> list2.getAdapter().getItemCount() == 4);
        // The new comment comes first in the list, ahead of the three seeded ones.
        assertEquals("吃多少点多少，不剩一粒米", text(list2, 0, R.id.item_comment_content));
        assertEquals("138****0001", text(list2, 0, R.id.item_comment_name));
    }

    @Test
    public void emptyCommentIsRefusedWithTheServersMessageAndNotCounted() throws Exception {
        login("13800000001");
        HomeWebActivity page = open(2);
        TextView count = page.findViewById(R.id.home_web_comment);
        waitFor("comment count", () -> count.getText().toString().equals("0"));
        tap(page.findViewById(R.id.home_web_comment_ed));
        // Submitting with the field left empty shows the server's message as a toast, and the
        // count stays at 0.
        tap(page.findViewById(R.id.popup_ok));
        waitFor("refusal shown", () -> "评论内容须为1到500个字".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", count.getText().toString());
    }

    /**
     * Builds the page with only the article id extra; setup runs the lifecycle up to resumed.
     */
    private static HomeWebActivity open(int articleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeWebActivity.class);
        intent.putExtra(Constant.INTENT_HOME_WEB, articleId);
        return Robolectric.buildActivity(HomeWebActivity.class, intent).setup().get();
    }
}
