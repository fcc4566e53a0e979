/*
 * Covers the home screen's category tabs and article lists against the test server. It also tests
 * the two list adapters on their own, rebuilding after the activity is recreated, and loading when
 * the stored token cannot be refreshed or the network fails. Lists are reached through the view
 * pager's fragment adapter and their item counts are polled, because each page loads
 * asynchronously. Refresh and load-more are triggered on SmartRefreshLayout, after which the main
 * looper's clock is advanced so their delayed work runs. The shared EasyHttp base URL is pointed
 * at a closed port to cut the network, then restored from the api.host system property.
 */
package com.cn.taldero.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.adapter.HomeLinearLayoutRvAdapter;
import com.cn.taldero.app.adapter.HomeStaggeredGridLayoutRvAdapter;
import com.cn.taldero.app.bean.HomeAdDataBean;
import com.cn.taldero.app.bean.HomeListDataBean;
import com.cn.taldero.app.other.Constant;
import com.cn.taldero.app.ui.activity.NavigationActivity;
import com.cn.taldero.app.ui.fragment.HomeFragment;
import com.cn.taldero.app.util.SharedPreferenceUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

public class HomeFeedTest extends ServerTest {

    @Test
    public void categoriesBecomeTabsWithBannerNoticesRefreshAndLoadMore() {
        SharedPreferenceUtils.putString(RuntimeEnvironment.getApplication(), Constant.SHOW_P, "第一次");
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        SlidingTabLayout tabs = nav.findViewById(R.id.home_tab);
        // The three categories on the server become three tabs, in the order the server gives
        // them.
        waitFor("category tabs", () -> tabs.getTabCount() == 3);
        assertEquals("推荐", tabs.getTitleView(0).getText().toString());
        assertEquals("美食", tabs.getTitleView(1).getText().toString());
        assertEquals("健康", tabs.getTitleView(2).getText().toString());

        ViewPager pager = nav.findViewById(R.id.home_vp);
        RecyclerView list = page(pager, 0).findViewById(R.id.recycle_view);
        // one header row (banner and notices) and the first 10 of 14 articles; the ad stand-in adds no rows
        waitFor("first page of 推荐", () -> list.getAdapter().getItemCount() == 11);
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        // The banner's first child is the pager that holds its slides; this category is expected
        // to have two.
        ViewPager banner = (ViewPager) ((ViewGroup) list.findViewById(R.id.banner)).getChildAt(0);
        waitFor("banner of 推荐", () -> banner.getAdapter().getCount() == 2);
        TextView marquee = list.findViewById(R.id.marquee_view);
        waitFor("notice marquee", () -> marquee.getText().toString().equals("光盘行动月活动开启"));

        SmartRefreshLayout refresh = page(pager, 0).findViewById(R.id.smart_refresh);
        // Load-more requests page 2, whose remaining 4 of the 14 articles take the count from 11
        // to 15.
        refresh.autoLoadMore();
        // Advancing the clock by 2 seconds lets the refresh layout's delayed steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("page 2 appended", () -> list.getAdapter().getItemCount() == 15);
        // Refresh reloads page 1 and replaces the list instead of appending to it, so the count
        // falls back to 11.
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("page 1 reloaded alone", () -> list.getAdapter().getItemCount() == 11);

        pager.setCurrentItem(1);
        RecyclerView grid = page(pager, 1).findViewById(R.id.recycle_view);
        // The second tab shows its 7 articles in a staggered grid rather than a linear list.
        waitFor("美食 grid", () -> grid.getAdapter().getItemCount() == 7);
        assertTrue(grid.getLayoutManager() instanceof StaggeredGridLayoutManager);
    }

    @Test
    public void aRecycledListRowDropsAThirdImageAndAGridCardNeedsNoImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The content is HTML with image tags: the first article holds three images and the second
        // holds two.
        String img = "<p><img src=\"/static/article_1.png\"></p>";
        HomeAdDataBean three = new HomeAdDataBean(1);
        three.setContent(img + img + img);
        HomeAdDataBean two = new HomeAdDataBean(1);
        two.setContent(img + img);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new HomeLinearLayoutRvAdapter(new ArrayList<>(Arrays.asList(three, two)), activity));
        // The view returned for positions 0 and then 1 must not leave the fourth image view
        // visible for the article with only two images.
        assertNotEquals(View.VISIBLE, recycled(list, 0, 1).findViewById(R.id.item2_home_img4).getVisibility());

        // Gson builds the bean from JSON with only a title and content, so the image-related
        // fields stay unset, yet the card must still bind its title.
        HomeListDataBean.DataBeanX.DataBean plain = new Gson().fromJson("{\"title\":\"无图文章\",\"content\":\"<p>文字</p>\"}",
                HomeListDataBean.DataBeanX.DataBean.class);
        RecyclerView grid = new RecyclerView(activity);
        // A two-column vertical staggered grid, the same kind of layout manager the food tab uses.
        grid.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        grid.setAdapter(new HomeStaggeredGridLayoutRvAdapter(R.layout.item_home_rv1, new ArrayList<>(Arrays.asList(plain)), activity));
        assertEquals("无图文章", ((TextView) recycled(grid, 0).findViewById(R.id.item1_home_content)).getText().toString());
    }

    @Test
    public void theHomeTabListsItsArticlesAgainWhenTheSystemRecreatesTheScreen() {
        SharedPreferenceUtils.putString(RuntimeEnvironment.getApplication(), Constant.SHOW_P, "第一次");
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class).setup();
        waitFor("category tabs", () -> ((SlidingTabLayout) controller.get().findViewById(R.id.home_tab)).getTabCount() == 3);
        // recreate destroys and rebuilds the activity, so the test searches the new activity's
        // fragments for HomeFragment instead of keeping the old views.
        controller.recreate();
        for (Fragment home : controller.get().getSupportFragmentManager().getFragments()) {
            if (home instanceof HomeFragment) {
                ViewPager pager = home.getView().findViewById(R.id.home_vp);
                // Each HomeFragment's list must reach 11 rows again after the rebuild.
                waitFor("推荐 of a recreated home", () -> pager.findViewById(R.id.recycle_view) != null
                        && ((RecyclerView) pager.findViewById(R.id.recycle_view)).getAdapter().getItemCount() == 11);
            }
        }
    }

    @Test
    public void aTabLoadsItsArticlesWhenTheTokenRefreshIsRefusedOrFailsAndCanBeRetriedAfterAFailedLoad() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtils.putString(app, Constant.SHOW_P, "第一次");
        // a token the server no longer knows, in its refresh window
        SharedPreferenceUtils.putString(app, Constant.SP_TOKEN, "0123456789abcdef");
        // Sets the expiry one hour ahead in epoch seconds with a day-long refresh setting; the
        // list must still load all 11 rows after the server refuses the unknown token.
        SharedPreferenceUtils.putInt(app, Constant.SP_TOKEN_EXPIRES, (int) (System.currentTimeMillis() / 1000) + 3600);
        SharedPreferenceUtils.putInt(app, Constant.SP_TOKEN_REFRESH, 86400);
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        waitFor("category tabs", () -> ((SlidingTabLayout) nav.findViewById(R.id.home_tab)).getTabCount() == 3);
        ViewPager pager = nav.findViewById(R.id.home_vp);
        RecyclerView list = page(pager, 0).findViewById(R.id.recycle_view);
        waitFor("推荐 after a refused refresh", () -> list.getAdapter().getItemCount() == 11);

        // Nothing listens on loopback port 1, so every request fails.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1"); // no network
        SmartRefreshLayout refresh = page(pager, 0).findViewById(R.id.smart_refresh);
        // This load of page 2 of the first tab fails, and the final check shows that the same page
        // is requested again later.
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pager.setCurrentItem(1);
        View food = page(pager, 1);
        // After the food tab's first load fails, the loading animation is hidden and the refresh
        // layout is shown so the user can pull to retry.
        waitFor("美食 retry offered", () -> food.findViewById(R.id.img_gif).getVisibility() == View.GONE
                && food.findViewById(R.id.smart_refresh).getVisibility() == View.VISIBLE);

        // Restores the server address from the api.host system property.
        EasyHttp.getInstance().setBaseUrl(System.getProperty("api.host"));
        ((SmartRefreshLayout) food.findViewById(R.id.smart_refresh)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The retry succeeds with all 7 articles.
        waitFor("美食 grid", () -> ((RecyclerView) food.findViewById(R.id.recycle_view)).getAdapter().getItemCount() == 7);
        pager.setCurrentItem(0);
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Page 2 still comes next after the failed attempt, so the count goes from 11 to 15 and
        // skips nothing.
        waitFor("推荐 page 2 after the failed one", () -> list.getAdapter().getItemCount() == 15);
    }

    /**
     * Returns the fragment's view for the position; Fragment.getView is null until that fragment's
     * view has been created.
     */
    private static android.view.View page(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }
}
