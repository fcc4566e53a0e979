/*
 * Drives AdViewSpreadManager.request under Robolectric with a listener that records each
 * callback's name into a list. It then checks the views added to the container, the countdown text
 * after the first timer tick, the order of the failure and close callbacks, and that destroy
 * empties both view fields. The test relies on real wall-clock time: it sleeps so the timer thread
 * can post its tick, then idles the main looper so the posted work runs before the assertions.
 */
package com.cn.taldero.app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.yd.base.interfaces.AdViewSpreadListener;
import com.yd.base.manager.AdViewSpreadManager;
import com.yd.config.exception.YdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdViewSpreadManagerTest {

    @Test
    public void spreadRequestCountsDownReportsNoAdAndDestroyClears() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        // Callbacks append here in arrival order, so the later equality check tests both which
        // callbacks fired and their sequence; it is final so the anonymous listener can capture
        // it.
        final List<String> events = new ArrayList<>();
        AdViewSpreadManager manager = new AdViewSpreadManager();
        // The arguments after the container include a visibility and a count of 5, and the
        // countdown digit matched below is limited to 1 to 5.
        manager.request(new WeakReference<Context>(activity), "spread", container, View.VISIBLE, 5, null,
                new AdViewSpreadListener() {
                    @Override
                    public void onAdClick(String clickUrl) {
                        events.add("click");
                    }

                    @Override
                    public void onAdClose() {
                        events.add("close");
                    }

                    @Override
                    public void onAdDisplay() {
                        events.add("display");
                    }

                    @Override
                    public void onAdFailed(YdError error) {
                        events.add("failed");
                    }
                }, null, null);
        // The request adds two children synchronously, the manager's own view group first and the
        // skip label second, so the label is drawn above it.
        assertEquals(2, container.getChildCount());
        assertSame(manager.viewGroup, container.getChildAt(0));
        assertSame(manager.skipView, container.getChildAt(1));
        // Before any tick the label holds only the skip word, with no seconds prefix.
        assertEquals("跳过", manager.skipView.getText().toString());

        // The countdown's first tick comes from a timer thread 1.5 s after the request; it queues
        // behind the config request, so it shows before the stand-in's "no ad" stops the countdown.
        Thread.sleep(2500);
        // Idling runs everything queued on the main looper, including the tick and the failure
        // report, so the assertions below see their effects.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.skipView.getText().toString(),
                manager.skipView.getText().toString().matches("[1-5]s \\| (跳过|Skip)"));
        // Failure arrives before close, and neither display nor click fires.
        assertEquals(Arrays.asList("failed", "close"), events);

        manager.destroy();
        assertNull(manager.viewGroup);
        assertNull(manager.skipView);
    }
}
