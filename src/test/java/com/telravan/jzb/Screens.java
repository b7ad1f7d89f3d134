package com.telravan.jzb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telravan.backend.Backend;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.LoginNetEntity;
import com.telravan.jzb.session.UserSession;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Drives the app's screens under Robolectric: the backend stand-in, the session, the main looper,
 * started screens, screenshots.
 */
public final class Screens {

    public static final String OWNER_PHONE = "13800000000";

    private static int apiPort;
    private static int uploadPort;

    private Screens() {
    }

    /**
     * Starts the backend and upload stand-ins on free loopback ports from a fresh seed and points
     * the app's settings at them. The ports stay the same for the test run, as ApiClient is built
     * once.
     */
    public static void startBackend() throws IOException {
        if (apiPort == 0) {
            apiPort = freePort();
            uploadPort = freePort();
        }
        System.setProperty("telravan.api.baseUrl", "http://127.0.0.1:" + apiPort + "/");
        System.setProperty("telravan.upload.host", "127.0.0.1:" + uploadPort);
        Backend.start(apiPort, "stubs/backend/seed.json");
        resetStatics();
    }

    /**
     * Tests share one sandbox, so state that lives in static fields is reset here: ButterKnife's tap
     * guard (re-enabled through a main-looper post that a finished test may have dropped), the tap
     * time of ClickUtils (Robolectric's clock starts over each test) and FileProvider's roots (each
     * test has its own storage directory).
     */
    private static void resetStatics() {
        try {
            setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
            setStatic(com.beldator.common.utils.ClickUtils.class, "lastClickTime", 0L);
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Signs the phone in through the backend (SMS code, login) and keeps the session as the app does. */
    public static LoginNetEntity.UserDataBean login(String phone) {
        ApiClient.getInstance().requestCheckCode(phone).blockingFirst();
        LoginNetEntity entity = ApiClient.getInstance().login(phone, Backend.lastCode(phone)).blockingFirst().getData();
        UserSession.setLoginType(1);
        UserSession.setToken(entity.getToken());
        UserSession.setPhone(entity.getUserData().getPhone());
        UserSession.setUserId(entity.getUserData().getId());
        UserSession.setUsername(entity.getUserData().getUsername());
        return entity.getUserData();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a view, then lets the main looper run (ButterKnife re-enables taps through it). */
    public static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen of this app that {@code from} started, skipping permission requests; or null. */
    public static Intent nextIntent(Activity from) {
        Intent intent;
        do {
            intent = Shadows.shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Waits for the next screen that {@code from} starts, then builds and shows it. */
    public static <T extends Activity> T next(Activity from) {
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = nextIntent(from)) != null);
        return start(found[0]);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the list out tall enough for every row. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
    }

    /** Lays the list out and returns the row of the item at position (after a SwipeRecyclerView's headers). */
    public static View row(RecyclerView list, int position) {
        layout(list);
        int p = position + (list instanceof SwipeRecyclerView ? ((SwipeRecyclerView) list).getHeaderCount() : 0);
        return list.findViewHolderForAdapterPosition(p).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view under root (itself included) that matches, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return (T) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** Taps the view showing this text in the dialog shown last. */
    public static void tapInDialog(String text) {
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())));
    }

    /** Draws the screen into a PNG (needs @GraphicsMode(NATIVE)). */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
