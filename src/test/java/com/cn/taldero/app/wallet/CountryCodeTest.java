/*
 * Opens the country-code picker directly and checks that its letter SideBar and its list are both
 * shown after setup.
 */
package com.cn.taldero.app.wallet;

import static org.junit.Assert.assertTrue;

import com.cn.taldero.app.R;
import com.cn.taldero.app.ServerTest;
import com.cn.taldero.app.ui.activity.CountryCodeActivity;
import com.cn.taldero.app.view.SideBar;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CountryCodeTest extends ServerTest {

    @Test
    public void opensWithItsLetterBar() {
        CountryCodeActivity screen = Robolectric.buildActivity(CountryCodeActivity.class).setup().get();
        SideBar letters = screen.findViewById(R.id.sideBar);
        // isShown is true only if the view and every ancestor are visible and attached to a
        // window.
        assertTrue(letters.isShown());
        assertTrue(screen.findViewById(R.id.recycle_view).isShown());
    }
}
