package com.telravan.jzb.ui.comment_list;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.beldator.common.activity.JsBridge;
import com.beldator.common.adapter.BaseAdapter;
import com.beldator.common.widget.X5WebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telravan.backend.Backend;
import com.telravan.jzb.Screens;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Test support for the content screens (jobs C1-C6): records added to the backend stand-in's
 * store, list screens opened once loaded, a list's items, a drag to a list's end, and the note
 * pages' X5 WebView.
 */
public final class Content {

    private Content() {
    }

    /** Adds n records (JSON) to the backend's table, with ids in idKey from firstId on. */
    public static void add(String table, String idKey, int firstId, int n, String json) {
        for (int k = 0; k < n; k++) {
            JsonObject copy = JsonParser.parseString(json).getAsJsonObject();
            copy.addProperty(idKey, firstId + k);
            Backend.add(table, copy);
        }
    }

    /** The items the list's adapter holds, mapped (e.g. to titles). */
    @SuppressWarnings("unchecked")
    public static <T> List<String> items(SwipeRecyclerView list, Function<T, String> f) {
        List<String> out = new ArrayList<>();
        for (Object item : ((BaseAdapter<Object>) list.getOriginAdapter()).getData()) {
            out.add(f.apply((T) item));
        }
        return out;
    }

    /**
     * Builds the screen the intent names and waits until its list was filled by each of the loads
     * it starts as it opens, so no late first page lands after a test's own step.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent, int loads) {
        ActivityController<T> control;
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            control = Robolectric.buildActivity(type, intent).create();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        int[] filled = new int[1];
        ((SwipeRecyclerView) control.get().findViewById(R.id.recyclerView)).getOriginAdapter()
                .registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        filled[0]++;
                    }
                });
        control.start().postCreate(null).resume().visible().topActivityResumed(true);
        Screens.waitUntil(() -> filled[0] == loads);
        return control.get();
    }

    /** Waits until the list holds n items. */
    public static void waitForItems(SwipeRecyclerView list, int n) {
        Screens.waitUntil(() -> list.getOriginAdapter().getItemCount() == n);
    }

    /** Scrolls the list (headers and footer counted) to position. */
    public static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Drags the list to its last row, as a finger would, so that it asks for the next page. */
    public static void scrollToEnd(SwipeRecyclerView list) {
        scrollTo(list, list.getAdapter().getItemCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        list.onScrolled(0, 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    private static X5WebView x5(View v) {
        if (v instanceof X5WebView) {
            return (X5WebView) v;
        }
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
            X5WebView found = x5(((ViewGroup) v).getChildAt(k));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The engine view under the screen's X5 WebView (the system WebView here, no X5 core). */
    private static WebView page(Activity screen) {
        return (WebView) x5(screen.getWindow().getDecorView()).getView();
    }

    public static String loadedUrl(Activity screen) {
        return Shadows.shadowOf(page(screen)).getLastLoadedUrl();
    }

    /** The object the page reaches as window.AndroidWebView, or null. */
    public static JsBridge bridge(Activity screen) {
        return (JsBridge) Shadows.shadowOf(page(screen)).getJavascriptInterface("AndroidWebView");
    }
}
