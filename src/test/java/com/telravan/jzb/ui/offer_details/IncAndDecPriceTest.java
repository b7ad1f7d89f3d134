/*
 * Robolectric tests for the added-and-reduced-price screen. A helper opens it from a loaded quote
 * and readies its two stage rows. One test checks that each change row is labelled and coloured as
 * added or reduced; the other checks that a stage without changes shows its empty notice and no
 * change rows.
 */
package com.telravan.jzb.ui.offer_details;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telravan.jzb.Screens;
import com.telravan.jzb.ui.offer_details.df_inc_and_dec_price.DFIncAndDecPriceActivity;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.telravan.jzb.Screens.row;
import static com.telravan.jzb.Screens.text;
import static org.junit.Assert.assertEquals;

/** Job E5: the added and reduced prices of a quote, by stage. */
@RunWith(RobolectricTestRunner.class)
public class IncAndDecPriceTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    /**
     * Opens the quote with the given gid, follows its added-and-reduced row, and returns the stage
     * list, expecting two rows.
     */
    private static RecyclerView stages(int gid) {
        DFIncAndDecPriceActivity screen = Quotes.follow(Quotes.loaded(gid), R.id.rl_inc_and_dec_price_title);
        return Quotes.list(screen, R.id.rv_inc_and_dec_price, 2);
    }

    @Test
    public void marksEachChangeAsAddedOrReduced() {
        RecyclerView stages = stages(1);
        View hydro = row(stages, 0);
        assertEquals("水电阶段", text(hydro, R.id.tv_daily_stage_name));
        // Each change is a child view of the stage's ll_daily_stage_info. The water-and-electric
        // stage of quote 1 holds two changes, one added and one reduced.
        ViewGroup changes = hydro.findViewById(R.id.ll_daily_stage_info);
        assertEquals(2, changes.getChildCount());
        TextView added = changes.getChildAt(0).findViewById(R.id.tv_inc_or_dec);
        TextView reduced = changes.getChildAt(1).findViewById(R.id.tv_inc_or_dec);
        assertEquals("增加：", added.getText().toString());
        assertEquals(Color.parseColor("#009933"), added.getCurrentTextColor());
        assertEquals("减少：", reduced.getText().toString());
        assertEquals(Color.parseColor("#cc0000"), reduced.getCurrentTextColor());
        assertEquals("增加插座", text(changes.getChildAt(0), R.id.tv_custom_name));
        assertEquals("￥480.0", text(changes.getChildAt(0), R.id.tv_item_sum_price));
        assertEquals("￥300.0", text(changes.getChildAt(1), R.id.tv_item_sum_price));
        assertEquals(1, ((ViewGroup) row(stages, 1).findViewById(R.id.ll_daily_stage_info)).getChildCount());
    }

    @Test
    public void aStageWithoutChangesSaysSo() {
        RecyclerView stages = stages(2);
        // In quote 2 the empty notice is hidden on the first stage, which has changes, and shown
        // on the second, whose change container is empty.
        assertEquals(View.GONE, row(stages, 0).findViewById(R.id.tv_no_df_inc_and_dec_price).getVisibility());
        View waterproof = row(stages, 1);
        assertEquals("防水阶段", text(waterproof, R.id.tv_daily_stage_name));
        assertEquals(View.VISIBLE, waterproof.findViewById(R.id.tv_no_df_inc_and_dec_price).getVisibility());
        assertEquals(0, ((ViewGroup) waterproof.findViewById(R.id.ll_daily_stage_info)).getChildCount());
    }
}
