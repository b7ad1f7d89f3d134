package com.telravan.jzb.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.telravan.jzb.Screens;
import com.telravan.jzb.session.UserSession;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** Test support for the main screen's jobs: the signed-in main screen, its tabs, dialogs, the clock. */
public final class Main {

    private Main() {
    }

    /** Signs the owner in and opens the main screen as the login (1) or the splash (0) does. */
    public static ActivityController<MainActivity> open(int isFirstLogin) {
        Screens.login(Screens.OWNER_PHONE);
        UserSession.setLoginState(1);
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("isFirstLogin", isFirstLogin)).setup();
    }

    public static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    /** Runs the main looper with the clock moving until the condition holds (libraries' delayed answers). */
    public static void advanceUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Thread.sleep(20);
        }
    }

    /** Taps each view in turn and checks the screen it opens, named without "Activity". */
    public static void assertOpens(Activity from, int[] ids, String... screens) {
        for (int i = 0; i < ids.length; i++) {
            Screens.click(from.findViewById(ids[i]));
            String opened = Screens.nextIntent(from).getComponent().getClassName();
            assertTrue(opened, opened.endsWith("." + screens[i] + "Activity"));
        }
    }

    /** Lets the main looper draw a frame (lists lay out their rows on the next frame). */
    public static void frame() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The i-th action button of the dialog shown last (QMUI stand-in: title, content, action row). */
    public static View action(int i) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(i);
    }
}
