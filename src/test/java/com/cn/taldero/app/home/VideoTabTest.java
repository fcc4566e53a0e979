/*
 * Taps the video tab and waits until the third-party little-video fragment is added and visible.
 * It then checks that the home fragment was hidden and the video radio button is checked.
 * Fragments are found by type in the activity's fragment manager.
 */
package com.cn.taldero.app.home;

import static com.cn.taldero.app.home.HomeScreens.tap;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.ui.activity.NavigationActivity;
import com.cn.taldero.app.ui.fragment.HomeFragment;
import com.yilan.sdk.ui.little.YLLittleVideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VideoTabTest extends ServerTest {

    @Test
    public void videoTabShowsTheContentFragment() {
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        tap(nav.findViewById(R.id.navigation_video));
        // The fragment may not be added yet, so null is ruled out before isVisible is called.
        waitFor("video fragment shown", () -> fragment(nav, YLLittleVideoFragment.class) != null
                && fragment(nav, YLLittleVideoFragment.class).isVisible());
        // The home fragment is hidden, not removed, so it can still be found here.
        assertTrue(fragment(nav, HomeFragment.class).isHidden());
        assertTrue(((RadioButton) nav.findViewById(R.id.navigation_video)).isChecked());
    }

    /**
     * Returns null when no fragment of the type is attached, which lets the wait above keep
     * polling instead of failing at once.
     */
    private static Fragment fragment(NavigationActivity nav, Class<? extends Fragment> type) {
        for (Fragment f : nav.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
