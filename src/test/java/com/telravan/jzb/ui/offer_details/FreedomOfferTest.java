/*
 * Robolectric test of the freedom quote for quote 2. It covers the group list and its sum, one
 * group's items and total in the single-group screen, the result that screen returns on back, and
 * how the group list applies that result. The static helpers open the screen, open a group and
 * read its total, in that order. The test then feeds results back through the Robolectric shadow
 * to update a group.
 */
package com.telravan.jzb.ui.offer_details;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.telravan.jzb.Screens;
import com.telravan.jzb.ui.offer_details.df_freedom_offer.DF_FreedomOfferActivity;
import com.telravan.jzb.ui.offer_details.freedom_offer_single.DF_FreedomOfferSingleActivity;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static com.telravan.jzb.Screens.row;
import static com.telravan.jzb.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job E4: the freedom quote's price groups, one group's items in DF_FreedomOfferSingleActivity, and its result. */
@RunWith(RobolectricTestRunner.class)
public class FreedomOfferTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    /** The freedom quote of ganger 2 (price type 1), reached from its routine-quote row. */
    static DF_FreedomOfferActivity open() {
        DF_FreedomOfferActivity freedom = Quotes.follow(Quotes.loaded(2), R.id.rl_routine_offer);
        // The group list is readied with its two rows before returning, so callers can read rows
        // straight away.
        Quotes.list(freedom, R.id.rv_freedom_offer, 2);
        return freedom;
    }

    /** Taps group {@code position} and shows its items, totalled once the rows are laid out. */
    static DF_FreedomOfferSingleActivity group(DF_FreedomOfferActivity freedom, int position) {
        row(freedom.findViewById(R.id.rv_freedom_offer), position).performClick();
        DF_FreedomOfferSingleActivity single = Screens.next(freedom);
        // Runs main-looper tasks for 50 ms, so the rows are laid out and the total computed before
        // the screen is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return single;
    }

    /** The group's total: the screen's own tv_sum_price, below the rows (which hold one each). */
    static String total(DF_FreedomOfferSingleActivity single) {
        // Relies on the total being the last child of the layout root under android.R.id.content;
        // moving it elsewhere in the layout breaks this helper.
        ViewGroup screen = (ViewGroup) ((ViewGroup) single.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) screen.getChildAt(screen.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void groupItemsAreTotalledAndTheResultUpdatesThatGroup() {
        DF_FreedomOfferActivity freedom = open();
        RecyclerView groups = freedom.findViewById(R.id.rv_freedom_offer);
        assertEquals("基础工程", text(row(groups, 0), R.id.tv_name));
        assertEquals("￥1550.00", text(row(groups, 0), R.id.tv_sum_price));
        assertEquals("￥8100.00", text(row(groups, 1), R.id.tv_sum_price));
        // The sum is the group totals added together: 1550 + 8100 = 9650.
        assertEquals("合计：￥9650.00", text(freedom, R.id.tv_freedom_offer_sum));

        DF_FreedomOfferSingleActivity single = group(freedom, 1);
        assertEquals("木作工程", text(single, R.id.tv_name_title));
        assertEquals("8100.00", total(single));
        // Back finishes with RESULT_OK and hands back the group position, its sum (4500 + 3600 =
        // 8100) and its item list.
        single.onBackPressed();
        assertTrue(single.isFinishing());
        ShadowActivity result = Shadows.shadowOf(single);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        Intent back = result.getResultIntent();
        assertEquals(1, back.getIntExtra("position", -1));
        assertEquals(8100, back.getDoubleExtra("sum_price", 0), 0.001);
        // The serialized items are turned into a Gson tree, so their prices can be read without
        // naming the item class.
        JsonArray items = new Gson().toJsonTree(back.getSerializableExtra("childrenBeanXListBack")).getAsJsonArray();
        assertEquals(2, items.size());
        assertEquals(4500, items.get(0).getAsJsonObject().get("price").getAsDouble(), 0.001);
        assertEquals(3600, items.get(1).getAsJsonObject().get("price").getAsDouble(), 0.001);

        // The same intent is fed back with a changed sum. A cancelled result must leave the total
        // alone, while an OK result rewrites group 1 to 8000 and the sum to 1550 + 8000 = 9550.
        back.putExtra("sum_price", 8000.0);
        Intent request = new Intent(freedom, DF_FreedomOfferSingleActivity.class);
        Shadows.shadowOf(freedom).receiveResult(request, Activity.RESULT_CANCELED, back);
        assertEquals("合计：￥9650.00", text(freedom, R.id.tv_freedom_offer_sum));
        Shadows.shadowOf(freedom).receiveResult(request, Activity.RESULT_OK, back);
        assertEquals("￥8000.00", text(row(groups, 1), R.id.tv_sum_price));
        assertEquals("合计：￥9550.00", text(freedom, R.id.tv_freedom_offer_sum));
    }
}
