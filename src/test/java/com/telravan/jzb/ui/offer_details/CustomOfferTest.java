/*
 * Robolectric tests for the custom-quote screen. Reached from a loaded quote's row, it shows the
 * item rows and their summed price. Started directly for a quote with no custom items, it toasts
 * the server's refusal and leaves the total blank.
 */
package com.telravan.jzb.ui.offer_details;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telravan.jzb.Screens;
import com.telravan.jzb.ui.offer_details.df_custom_offer.DF_CustomOfferActivity;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.telravan.jzb.Screens.text;
import static org.junit.Assert.assertEquals;

/** Job E3: the custom quote's items and total. */
@RunWith(RobolectricTestRunner.class)
public class CustomOfferTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    @Test
    public void listsTheItemsAndTheirTotal() {
        // Quote 1's rl_freedom_offer row leads to this custom-quote screen. The total fills
        // asynchronously, so the wait keys on its text.
        DF_CustomOfferActivity custom = Quotes.follow(Quotes.loaded(1), R.id.rl_freedom_offer);
        Screens.waitUntil(() -> text(custom, R.id.tv_sum_price).length() > 0);
        assertEquals("2140.00元", text(custom, R.id.tv_sum_price));
        assertEquals(View.VISIBLE, custom.findViewById(R.id.rl_custom_offer).getVisibility());
        RecyclerView rows = Quotes.list(custom, R.id.rv_custom_offer, 2);
        View second = Screens.row(rows, 1);
        assertEquals("新砌墙体", Screens.text(second, R.id.tv_custom_name));
        assertEquals("￥1440.0", Screens.text(second, R.id.tv_item_sum_price));
        // v_item_custom is shown on the first row and hidden on the second row.
        assertEquals(View.VISIBLE, Screens.row(rows, 0).findViewById(R.id.v_item_custom).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.v_item_custom).getVisibility());
    }

    @Test
    public void aQuoteWithoutCustomItemsShowsTheRefusal() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DF_CustomOfferActivity.class);
        // pid 1 with gid 3 names a quote for which the backend has no custom items.
        intent.putExtra("pid", 1);
        intent.putExtra("gid", 3);
        DF_CustomOfferActivity custom = Screens.start(intent);
        Screens.waitUntil(() -> "报价不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(custom, R.id.tv_sum_price));
    }
}
