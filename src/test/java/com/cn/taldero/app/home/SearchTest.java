/*
 * Runs the search screen against the server. It shows hot words, rejects an empty query and
 * searches two terms. A second SearchActivity then reads the saved history, newest first. A
 * separate test rebinds result rows to check that each row shows only its own article's images.
 * Fragments are found by type through the activity's fragment manager.
 */
package com.cn.taldero.app.home;

import static com.cn.taldero.app.home.HomeScreens.text;
import static com.cn.taldero.app.home.HomeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.ui.activity.SearchActivity;
import com.cn.taldero.app.ui.fragment.SearchRvFragment;
import com.cn.taldero.app.ui.fragment.SearchSearchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends ServerTest {

    @Test
    public void hotWordsSearchesAndHistory() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView hot = view(search, SearchSearchFragment.class).findViewById(R.id.recycle_view);
        // the history header row and the 10 most read articles
        waitFor("hot words", () -> hot.getAdapter().getItemCount() == 11);
        // Position 0 is the history header, so the first hot article sits at index 1.
        assertEquals("馒头片的三种吃法", text(hot, 1, R.id.item_search_title));

        tap(search.findViewById(R.id.search_search));
        // With the box still empty, tapping search only shows this toast.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        EditText box = search.findViewById(R.id.search_ed_content);
        box.setText("光盘");
        tap(search.findViewById(R.id.search_search));
        // The results fragment is looked up after the search tap, once it is in the fragment
        // manager.
        RecyclerView results = view(search, SearchRvFragment.class).findViewById(R.id.recycle_view);
        waitFor("results for 光盘", () -> results.getAdapter().getItemCount() == 3);
        assertEquals("光盘行动从我做起", text(results, 0, R.id.item2_home_content1));

        box.setText("汤");
        tap(search.findViewById(R.id.search_search));
        // The results list is looked up again after the second search instead of reusing the first
        // reference.
        RecyclerView results2 = view(search, SearchRvFragment.class).findViewById(R.id.recycle_view);
        waitFor("results for 汤", () -> results2.getAdapter().getItemCount() == 2);
        assertEquals("蔬菜边角料做汤", text(results2, 0, R.id.item2_home_content1));
        assertEquals("鸡骨架熬高汤", text(results2, 1, R.id.item2_home_content1));

        // A new activity starts from scratch, so anything shown in its history comes from the two
        // earlier searches.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        LinearLayout history = view(again, SearchSearchFragment.class).findViewById(R.id.search_history_ll);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(2, history.getChildCount());
        // The latest search ("汤") comes first and the earlier one ("光盘") second.
        assertEquals("汤", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("光盘", ((TextView) history.getChildAt(1)).getText().toString());
        // Tapping a history entry runs that search again without typing, giving the same three
        // results as before.
        tap(history.getChildAt(1));
        RecyclerView results3 = view(again, SearchRvFragment.class).findViewById(R.id.recycle_view);
        waitFor("results for 光盘 from history", () -> results3.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aRecycledResultRowShowsItsOwnImages() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_ed_content)).setText("的");
        tap(search.findViewById(R.id.search_search));
        RecyclerView results = view(search, SearchRvFragment.class).findViewById(R.id.recycle_view);
        // newest first: 1 餐桌上的节约智慧 (3 images), 7 馒头片的三种吃法 (2), 8 七分饱的好处 (none),
        // 9 少油少盐的烹饪 (1)
        waitFor("results for 的", () -> results.getAdapter().getItemCount() == 10);
        assertEquals("少油少盐的烹饪", text(results, 9, R.id.item2_home_content1));
        // Position 8 has no images and position 9 has one; rebinding between them must still leave
        // the first image visible.
        assertEquals(View.VISIBLE, recycled(results, 8, 9).findViewById(R.id.item2_home_img1).getVisibility());
        // Position 1 has three images and position 7 has two; after rebinding, item2_home_img4
        // must not stay visible.
        assertNotEquals(View.VISIBLE, recycled(results, 1, 7).findViewById(R.id.item2_home_img4).getVisibility());
    }

    /**
     * Returns the view of the first attached fragment of the given type. It throws AssertionError
     * when there is none, so a missing fragment fails with its type name and not a
     * NullPointerException.
     */
    private static View view(SearchActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
