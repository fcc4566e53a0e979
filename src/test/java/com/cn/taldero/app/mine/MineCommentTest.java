/*
 * Checks the my-comments screen. Own comments are listed newest first with their article titles,
 * another user's comment is left out, and a tap opens the article by id. A second test needs no
 * server. It feeds an adapter built from Gson beans with three and two images and rebinds a row
 * between them. The image slot must not keep the earlier row's picture.
 */
package com.cn.taldero.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.adapter.MineCommentRvAdapter;
import com.cn.taldero.app.bean.CommentListDataBean;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.HomeWebActivity;
import com.cn.taldero.app.ui.activity.MineCommentActivity;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

public class MineCommentTest extends ServerTest {

    @Test
    public void ownCommentsAreListedWithTheirArticlesAndOpenThem() throws Exception {
        String token = login("13800000003"); // wrote one seeded comment on article 1
        // Two new comments on articles 2 and 21, added to the seeded one on article 1, make three
        // own comments.
        call("v1.articlecomments/say", new JSONObject().put("token", token).put("article_id", 2).put("content", "很受启发"));
        call("v1.articlecomments/say", new JSONObject().put("token", token).put("article_id", 21).put("content", "坚持七分饱"));
        // A comment by user 2 on the same article must not appear in user 3's list.
        call("v1.articlecomments/say", new JSONObject().put("token", login("13800000002"))
                .put("article_id", 2).put("content", "别人的评论"));
        // The inner login switched users, so user 3 logs in again before the screen is built.
        login("13800000003");

        MineCommentActivity comments = Robolectric.buildActivity(MineCommentActivity.class).setup().get();
        RecyclerView list = comments.findViewById(R.id.recycle_view);
        waitFor("own comments", () -> list.getAdapter().getItemCount() == 3);
        // Newest first: article 21's title, then article 2's, then the seeded comment on article
        // 1.
        assertEquals("七分饱的好处", title(list, 0));
        assertEquals("一粒米的旅程", title(list, 1));
        assertEquals("光盘行动从我做起", title(list, 2));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(comments).getNextStartedActivity();
        assertEquals(HomeWebActivity.class.getName(), open.getComponent().getClassName());
        // The row passes the article id, not the comment, as the extra.
        assertEquals(21, open.getIntExtra(Constant.INTENT_HOME_WEB, 0));
    }

    @Test
    public void aRecycledRowDropsTheThirdImageOfTheRowBefore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The same paragraph with one image is repeated to build content with a given number of
        // images.
        String img = "<p><img src='/static/article_1.png'></p>";
        Gson gson = new Gson();
        // Only content is set in the JSON; every other field of the bean stays at its default.
        CommentListDataBean.DataBeanX.DataBean three = gson.fromJson("{\"content\":\"" + img + img + img + "\"}",
                CommentListDataBean.DataBeanX.DataBean.class);
        CommentListDataBean.DataBeanX.DataBean two = gson.fromJson("{\"content\":\"" + img + img + "\"}",
                CommentListDataBean.DataBeanX.DataBean.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new MineCommentRvAdapter(new ArrayList<>(Arrays.asList(three, two)), activity));
        // The row first bound to the three-image comment is rebound to the two-image one;
        // item2_home_img4 must not stay visible.
        assertNotEquals(View.VISIBLE, recycled(list, 0, 1).findViewById(R.id.item2_home_img4).getVisibility());
    }

    private static String title(RecyclerView list, int position) {
        TextView title = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item2_home_content1);
        return title.getText().toString();
    }
}
