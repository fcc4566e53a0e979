/*
 * Sends one AdViewTemplateManager request, one S2STemplateAD request and one SplashAd request.
 * Each has a listener that appends a labelled event to a shared list. After the main looper
 * drains, the list must hold exactly one failure per request, in request order, and no other
 * event. The splash container must have received no view.
 */
package com.cn.taldero.app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.yd.base.interfaces.AdViewTemplateListener;
import com.yd.base.manager.AdViewTemplateManager;
import com.yd.common.listener.OnYqAdListener;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.config.exception.YdError;
import com.yd.s2s.sdk.ad.SplashAd;
import com.yd.s2s.sdk.ad.template.S2STemplateAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdRequestFailureTest {
    /**
     * JUnit makes a new instance for each test method, so the list starts empty; callbacks append
     * in the order they run.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void templateAndSplashRequestsReportTheStandInsNoAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new AdViewTemplateManager().requestAd(new WeakReference<Context>(activity), "template", 3, 300, 200, 0,
                new AdViewTemplateListener() {
                    @Override
                    public void onAdClick(int position, String clickUrl) {
                        events.add("template click");
                    }

                    @Override
                    public void onReceived(List<View> adViews) {
                        events.add("template views");
                    }

                    @Override
                    public void onAdFailed(YdError error) {
                        events.add("template failed");
                    }
                });
        // Each listener gets its own label, so an event shows which request answered.
        new S2STemplateAD(activity, "s2s", "uuid", listener("s2s")).loadAd(300, 200, 1);
        FrameLayout container = new FrameLayout(activity);
        // The splash request is made by construction alone; its container is checked below.
        new SplashAd(activity, "splash", "uuid", container, listener("splash"));

        // Idling runs callbacks posted to the main thread, so the list is complete only after
        // this.
        shadowOf(Looper.getMainLooper()).idle();
        // Exact equality also rules out any click, view or native event.
        assertEquals(Arrays.asList("template failed", "s2s failed", "splash failed"), events);
        assertEquals(0, container.getChildCount());
    }

    /**
     * Shared by the S2S and splash requests; the test expects only onAdFailed to be called.
     */
    private OnYqAdListener listener(final String name) {
        return new OnYqAdListener() {
            @Override
            public void onNativeAdReceived(List<AdInfoPoJo> adInfoPoJos) {
                events.add(name + " native");
            }

            @Override
            public void onAdClick(String clickUrl) {
                events.add(name + " click");
            }

            @Override
            public void onAdViewReceived(View adView) {
                events.add(name + " view");
            }

            @Override
            public void onAdFailed(YdError error) {
                events.add(name + " failed");
            }
        };
    }
}
