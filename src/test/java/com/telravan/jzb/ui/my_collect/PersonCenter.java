package com.telravan.jzb.ui.my_collect;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.telravan.jzb.Screens;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.ui.main.person_center.PersonCenterFragment;

import org.robolectric.Robolectric;

/** Test helper for the person-center lists: opens an entry of the signed-in owner's person center; finds rows. */
public final class PersonCenter {

    private PersonCenter() {
    }

    /** Signs the owner in, shows the main screen and taps the person-center entry with that id; the screen it opens. */
    public static <T extends Activity> T open(int entryId) {
        Screens.login(Screens.OWNER_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonCenterFragment) {
                Screens.click(f.getView().findViewById(entryId));
            }
        }
        return Screens.next(main);
    }

    /** Lays the list out and returns the view of row i. */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The first view of the type under root, or null. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                V v = find(((ViewGroup) root).getChildAt(k), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
