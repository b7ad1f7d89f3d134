/*
 * Sets the stored city to id 1 and its name, then opens the main screen through Main.open. The tab
 * test starts on home, clicks each bottom-bar button and checks which tab fragment is visible each
 * time. The other test compares two ways in. Opened from the splash, the head bar shows the stored
 * city at once. Opened after a login, the head stays gone until the location attempt ends and then
 * shows the stored city.
 */
package com.telravan.jzb.ui.main;

import android.view.View;
import android.widget.TextView;

import com.telravan.jzb.Screens;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.main.home.HomeFragment;
import com.telravan.jzb.ui.main.order.OrderFragment;
import com.telravan.jzb.ui.main.person_center.PersonCenterFragment;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job B1: the main screen's three tabs and the isFirstLogin extra its callers pass. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        // The stored city is what the home head keeps showing when location gives no fix.
        UserSession.setCityId(1);
        UserSession.setCityName("杭州市");
    }

    /**
     * Checks all three tabs every time, so a switch that leaves two tabs visible fails.
     */
    private static void assertShown(MainActivity main, boolean home, boolean order, boolean mine) {
        assertEquals(home, Main.tab(main, HomeFragment.class).isVisible());
        assertEquals(order, Main.tab(main, OrderFragment.class).isVisible());
        assertEquals(mine, Main.tab(main, PersonCenterFragment.class).isVisible());
    }

    @Test
    public void bottomBarSwitchesTabs() {
        MainActivity main = Main.open(0).get();
        Screens.waitUntil(() -> true);
        assertShown(main, true, false, false);
        Screens.click(main.findViewById(R.id.rb_order));
        assertShown(main, false, true, false);
        Screens.click(main.findViewById(R.id.rb_mine));
        assertShown(main, false, false, true);
        Screens.click(main.findViewById(R.id.rb_home));
        assertShown(main, true, false, false);
    }

    /** From the splash (no extra) home shows the stored city at once; after a login (1) it locates first. */
    @Test
    public void firstLoginLocatesBeforeShowingTheCity() throws Exception {
        MainActivity fromSplash = Main.open(0).get();
        assertEquals(View.VISIBLE, fromSplash.findViewById(R.id.rl_navigation_head).getVisibility());
        assertEquals("杭州市", ((TextView) fromSplash.findViewById(R.id.tv_city)).getText().toString());

        MainActivity afterLogin = Main.open(1).get();
        View head = afterLogin.findViewById(R.id.rl_navigation_head);
        assertEquals(View.GONE, head.getVisibility());
        // The location library answers here without a fix (no location permission): the stored city stays.
        Main.advanceUntil(() -> head.getVisibility() == View.VISIBLE);
        assertEquals("杭州市", ((TextView) afterLogin.findViewById(R.id.tv_city)).getText().toString());
    }
}
