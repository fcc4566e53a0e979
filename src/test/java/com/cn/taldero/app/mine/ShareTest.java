/*
 * Compares the number of share images the server lists for a logged-in user with the page count of
 * the share screen's ViewPager. It then waits, page by page, for each image to become a portrait
 * bitmap loaded from the server.
 */
package com.cn.taldero.app.mine;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.ui.activity.CFCCShareActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ShareTest extends ServerTest {

    @Test
    public void eachListedShareImageIsAPageLoadedFromTheServer() throws Exception {
        String token = login("13800000001");
        // The list is fetched with a direct server call using the same token, so the screen's page
        // count has a number to match.
        int listed = call("v1.Member/myShare", new JSONObject().put("token", token)).getJSONArray("data").length();
        CFCCShareActivity share = Robolectric.buildActivity(CFCCShareActivity.class).setup().get();
        ViewPager pager = share.findViewById(R.id.share_vp);
        waitFor("share pages", () -> pager.getAdapter() != null);
        assertEquals(listed, pager.getAdapter().getCount());
        for (int i = 0; i < listed; i++) {
            // Each page is made current before its fragment's view is looked up.
            pager.setCurrentItem(i);
            ImageView image = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.share_img);
            // the poster is portrait; the placeholder is square
            waitFor("poster " + i, () -> {
                Drawable d = image.getDrawable();
                Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
                // A non-bitmap drawable, or a square or landscape bitmap, keeps the wait going;
                // only a bitmap taller than it is wide ends it.
                return b != null && b.getHeight() > b.getWidth();
            });
        }
    }
}
