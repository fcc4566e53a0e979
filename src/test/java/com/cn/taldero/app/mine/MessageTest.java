/*
 * Checks the message screen's two tabs against the server. The system tab loads 14 notices ten at
 * a time and stops loading at the end. Its first notice opens a WebActivity whose URL serves that
 * notice, and the chat tab can be selected. A second test sends a refresh to a port with no server
 * and checks that the list can still be scrolled afterwards.
 */
package com.cn.taldero.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.MessageActivity;
import com.cn.taldero.app.ui.activity.WebActivity;
import com.cn.taldero.app.ui.fragment.MessageChatFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

public class MessageTest extends ServerTest {

    @Test
    public void systemMessagesLoadPageByPageUntilTheEndAndOpenANoticeAndTheChatTabShows() throws Exception {
        login("13800000001");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ViewPager pager = messages.findViewById(R.id.message_vp);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // The first page's fragment view exists only after the pager attaches it, so it is read
        // after this wait.
        waitFor("system tab", () -> pages.getItem(0).getView() != null);
        RecyclerView list = pages.getItem(0).getView().findViewById(R.id.recycle_view);
        // 14 seeded notices of category 9, newest first
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = pages.getItem(0).getView().findViewById(R.id.smart_refresh);
        // Shares MineCollectTest's helper, which starts a load and idles the main looper for two
        // seconds.
        MineCollectTest.loadMore(refresh);
        waitFor("second page", () -> list.getAdapter().getItemCount() == 14);
        MineCollectTest.loadMore(refresh);
        // The wait ends once autoLoadMore no longer starts a load; no third page is added, as the
        // count check shows.
        waitFor("end of the list", () -> !refresh.autoLoadMore());
        assertEquals(14, list.getAdapter().getItemCount());

        // The list was scrolled to its end by loading more, so it is scrolled back for position 0
        // to have a view holder.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more_notice_title);
        assertEquals("系统消息第1期", title.getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(messages).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("用户公告", open.getStringExtra(Constant.INTENT_WEB_TITLE));
        // Opens the intent's URL directly to confirm that the server serves the clicked notice.
        try (InputStream in = new URL(open.getStringExtra(Constant.INTENT_WEB)).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("系统消息第1期"));
        }

        // The tab layout's first child holds the tab views, so child 1 is the chat tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) messages.findViewById(R.id.message_tab)).getChildAt(0);
        assertEquals("聊天", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment chat = pages.getItem(1);
        assertTrue(chat instanceof MessageChatFragment);
        assertEquals(1, pager.getCurrentItem());
        // The chat page must have a view and be marked visible to the user, not just be selected.
        assertTrue(chat.getView() != null && chat.getUserVisibleHint());
    }

    @Test
    public void aRefreshThatFailsLeavesAListTheUserCanScroll() {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) messages.findViewById(R.id.message_vp)).getAdapter();
        waitFor("system tab", () -> pages.getItem(0).getView() != null);
        RecyclerView list = pages.getItem(0).getView().findViewById(R.id.recycle_view);
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
        // Nothing listens on port 1, so the refresh below fails.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1"); // no network
        ((SmartRefreshLayout) pages.getItem(0).getView().findViewById(R.id.smart_refresh)).autoRefresh();
        // Two seconds of looper time let the failed request come back before the list is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.scrollBy(0, 3000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount()); // the empty view
    }
}
