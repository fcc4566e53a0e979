/*
 * Collects eleven articles for a fresh user: one through the article page's collect button, ten
 * through the API. The collection list then loads them ten and one at a time, newest first. The
 * oldest row must open its article again. A second test rebinds a row from a three-image article
 * to a two-image one. The looper-idling load helper is shared with MessageTest.
 */
package com.cn.taldero.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.HomeWebActivity;
import com.cn.taldero.app.ui.activity.MineCollectActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MineCollectTest extends ServerTest {

    @Test
    public void collectedArticlesAreListedPageByPageAndOpenTheirArticle() throws Exception {
        String token = login("13800000003"); // nothing collected yet
        // The article screen takes the article id as an int extra; 5 is the one collected through
        // the UI.
        Intent article = new Intent().putExtra(Constant.INTENT_HOME_WEB, 5);
        HomeWebActivity page = Robolectric.buildActivity(HomeWebActivity.class, article).setup().get();
        page.findViewById(R.id.home_web_collect).performClick();
        waitFor("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Ids 6 to 15 add ten more, so the eleven collections fill one page of ten plus one.
        for (int id = 6; id <= 15; id++) {
            call("v1.articlecollection/edit1", new JSONObject().put("token", token).put("articleId", id).put("collection", 1));
        }

        MineCollectActivity collect = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        RecyclerView list = collect.findViewById(R.id.recycle_view);
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = collect.findViewById(R.id.smart_refresh);
        loadMore(refresh);
        waitFor("second page", () -> list.getAdapter().getItemCount() == 11);
        loadMore(refresh);
        waitFor("end of the list", () -> !refresh.autoLoadMore());
        assertEquals(11, list.getAdapter().getItemCount());

        // newest first: the article collected on its page comes last
        list.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(10);
        // A non-empty title shows that the row was bound to real article data.
        assertFalse(((TextView) last.itemView.findViewById(R.id.item2_home_content1)).getText().toString().isEmpty());
        last.itemView.performClick();
        Intent open = shadowOf(collect).getNextStartedActivity();
        assertEquals(HomeWebActivity.class.getName(), open.getComponent().getClassName());
        // The last row's click must carry article 5, the first one collected.
        assertEquals(5, open.getIntExtra(Constant.INTENT_HOME_WEB, 0));
    }

    @Test
    public void aRecycledRowDropsTheThirdImageOfTheRowBefore() throws Exception {
        String token = login("13800000002"); // nothing collected yet
        for (int id : new int[]{3, 16}) { // 餐桌上的节约智慧 has 3 images, 馒头片的三种吃法 2
            call("v1.articlecollection/edit1", new JSONObject().put("token", token).put("articleId", id).put("collection", 1));
        }
        MineCollectActivity collect = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        RecyclerView list = collect.findViewById(R.id.recycle_view);
        // Both rows must be bound before one holder is rebound from position 1 to position 0.
        waitFor("both collections", () -> list.getAdapter().getItemCount() == 2);
        // After rebinding, the item2_home_img4 slot must not stay visible.
        assertNotEquals(View.VISIBLE, recycled(list, 1, 0).findViewById(R.id.item2_home_img4).getVisibility());
    }

    /**
     * Starts a load-more and advances the main looper two seconds, so the response is in the list
     * before the next check.
     */
    static void loadMore(SmartRefreshLayout refresh) {
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
