/*
 * Builds a DrawVideoView from an AdInfoPoJo with only its title and description set, and checks
 * that construction alone copies each of them into two places, the info area and the finish area,
 * reading the texts by resource id.
 */
package com.cn.taldero.app.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.yd.common.pojo.AdInfoPoJo;
import com.yd.s2s.sdk.R;
import com.yd.s2s.sdk.ad.video.draw.DrawVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawVideoViewTest {

    @Test
    public void showsTheAdsTitleAndDescription() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdInfoPoJo ad = new AdInfoPoJo();
        ad.title = "新品上市";
        ad.description = "限时优惠";
        // The last constructor argument is null; no call after construction is needed for the
        // texts to be filled.
        DrawVideoView view = new DrawVideoView(activity, "draw", ad, null);

        assertEquals("新品上市", text(view, R.id.tv_draw_video_adinfo_title));
        assertEquals("限时优惠", text(view, R.id.tv_draw_video_adinfo_des));
        assertEquals("新品上市", text(view, R.id.tv_draw_video_finish_title));
        assertEquals("限时优惠", text(view, R.id.tv_draw_video_finish_desc));
    }

    /**
     * Assumes the id exists in the view's hierarchy and belongs to a TextView; a missing id makes
     * findViewById return null and the call throws NullPointerException.
     */
    private static String text(DrawVideoView view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
