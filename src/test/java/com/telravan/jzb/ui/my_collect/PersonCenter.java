package com.telravan.jzb.ui.my_collect;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telravan.backend.Backend;
import com.telravan.jzb.Screens;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.ui.main.person_center.PersonCenterFragment;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Test helper for the person-center lists (G1–G6): their entries, rows, paging, a seed with more records. */
public final class PersonCenter {

    private PersonCenter() {
    }

    /** The screen that the signed-in owner's person-center entry with that id opens. */
    public static <T extends Activity> T open(int entryId) {
        return Screens.start(entry(entryId));
    }

    /** Signs the owner in, shows the main screen, taps the person-center entry; the intent it starts. */
    public static Intent entry(int entryId) {
        Screens.login(Screens.OWNER_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonCenterFragment) {
                Screens.click(f.getView().findViewById(entryId));
            }
        }
        Intent[] found = new Intent[1];
        Screens.waitUntil(() -> (found[0] = Screens.nextIntent(main)) != null);
        return found[0];
    }

    /** Restarts the backend (same ports) from the seed as changed by edit. */
    public static void reseed(Consumer<JsonObject> edit) throws Exception {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        Backend.start(Integer.parseInt(System.getProperty("telravan.api.baseUrl").replaceAll(".*:(\\d+)/$", "$1")), file.getPath());
    }

    /** The text of view id in each row (the load-more footer has none). */
    public static List<String> texts(RecyclerView list, int id) {
        Screens.layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** Flings to the end, which asks for the next page. */
    public static void scrollToEnd(RecyclerView list) {
        Screens.layout(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_SETTLING);
        list.onScrolled(0, 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }
}
