/*
 * Checks the service explanation screen for one item of a freedom quote. The test taps the
 * explanation button of the second item in the first group. It then expects that item's name as
 * the screen title and its explanation text in the body.
 */
package com.telravan.jzb.ui.offer_details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telravan.jzb.Screens;
import com.telravan.jzb.ui.offer_details.freedom_offer_single.DF_FreedomOfferSingleActivity;
import com.telravan.jzb.ui.offer_details.serve_explain.ServeExplainActivity;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.telravan.jzb.Screens.text;
import static org.junit.Assert.assertEquals;

/** Job E7: the service explanation of the item whose button was tapped in a freedom-quote group. */
@RunWith(RobolectricTestRunner.class)
public class ServeExplainTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    @Test
    public void showsTheTappedItemsNameAndExplanation() {
        DF_FreedomOfferSingleActivity single = FreedomOfferTest.group(FreedomOfferTest.open(), 0);
        RecyclerView rows = single.findViewById(R.id.rv_freedom_offer_single);
        // Each freedom-quote row lists its items inside ll_single_info; the first group's first
        // row holds two, and the test taps the button on the second one.
        ViewGroup items = rows.getChildAt(0).findViewById(R.id.ll_single_info);
        assertEquals(2, items.getChildCount());
        View second = items.getChildAt(1);
        assertEquals("地砖拆除", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        ServeExplainActivity explain = Quotes.follow(second, R.id.bt_serve_explain);
        // The explanation screen shows the item's name as its title, read here from the third
        // child of the top bar.
        assertEquals("地砖拆除", ((TextView) ((ViewGroup) explain.findViewById(R.id.top_bar)).getChildAt(2)).getText().toString());
        assertEquals("含垃圾外运", text(explain, R.id.tv_serve_explain));
    }
}
