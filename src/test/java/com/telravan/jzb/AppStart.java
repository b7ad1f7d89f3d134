package com.telravan.jzb;

import android.app.Activity;

import com.telravan.jzb.ui.login.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command: starts the app from TelravanAplication and LauncherActivity and
 * saves a screenshot of the screen it reaches to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Screens.startBackend();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Activity screen = Screens.next(launcher);
        Screens.waitUntil(() -> true);
        Screens.screenshot(screen, new File("target/screenshots/start.png"));
        System.out.println("Started " + screen.getClass().getName() + "; screenshot: target/screenshots/start.png");
    }
}
