/*
 * Builds the splash activity through setup and follows the activity it starts. Every path also
 * checks that the splash is finishing. With no login state set, the next screen is the login
 * activity. After UserSession.setLoginState(1) it is the main activity, whose fragment manager
 * must hold three fragments that are home, order or personal-center tabs.
 */
package com.telravan.jzb.ui.login;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.telravan.jzb.Screens;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.ui.main.home.HomeFragment;
import com.telravan.jzb.ui.main.order.OrderFragment;
import com.telravan.jzb.ui.main.person_center.PersonCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job A1: the splash opens the login screen when logged out and the main screen when logged in. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private Activity startFromSplash() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Activity next = Screens.next(launcher);
        // A finishing splash is dropped from the back stack, so going back from the next screen
        // does not return to it.
        assertTrue(launcher.isFinishing());
        return next;
    }

    @Test
    public void loggedOutOpensLogin() throws Exception {
        assertTrue(startFromSplash() instanceof LoginActivity);
    }

    @Test
    public void loggedInOpensMainWithThreeTabs() throws Exception {
        UserSession.setLoginState(1);
        Activity main = startFromSplash();
        assertTrue(main instanceof MainActivity);
        int tabs = 0;
        for (Fragment fragment : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            // Counts matching fragments instead of checking the whole list, so any other fragment
            // the manager holds is ignored; the sum must come to 3.
            tabs += fragment instanceof HomeFragment || fragment instanceof OrderFragment
                    || fragment instanceof PersonCenterFragment ? 1 : 0;
        }
        assertEquals(3, tabs);
    }
}
