/*
 * Switches the navigation screen to the paying tab and waits for its three tasks. It checks the
 * second task's name and taps that row. The started intent is replayed into a WebActivity, whose
 * URL, title and served page must match task 301.
 */
package com.cn.taldero.app.home;

import static com.cn.taldero.app.home.HomeScreens.row;
import static com.cn.taldero.app.home.HomeScreens.text;
import static com.cn.taldero.app.home.HomeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.ui.activity.NavigationActivity;
import com.cn.taldero.app.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PayingTabTest extends ServerTest {

    @Test
    public void paidTasksListAndATaskOpensItsLink() throws Exception {
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // The tap switches tabs; the task list is then found by id on the whole activity.
        tap(nav.findViewById(R.id.navigation_paying));
        RecyclerView tasks = nav.findViewById(R.id.recycle_view);
        // Row index 1 is only safe to read once all three items are in the adapter.
        waitFor("tasks", () -> tasks.getAdapter().getItemCount() == 3);
        assertEquals("分享好友任务", text(tasks, 1, R.id.item_paying_name));
        tap(row(tasks, 1));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(nav).getNextStartedActivity()).setup().get();
        // Unlike notice links, task links end in ".html"; 301 is the id the second task opens.
        String url = "http://127.0.0.1:" + server.port() + "/h5/v1.h5home/index/id/301.html";
        assertEquals(url, HomeScreens.loadedUrl(web));
        assertEquals("任务", ((TextView) web.findViewById(R.id.title_bar_tv)).getText().toString());
        // Fetching the URL checks that the server serves this task's description at that id.
        assertTrue(HomeScreens.fetch(url).contains("任务说明2"));
    }
}
