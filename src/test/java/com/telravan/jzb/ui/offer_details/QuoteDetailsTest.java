/*
 * Checks the quote screen for project 1 as the logged-in owner. It checks the totals and per-stage
 * rows the quote shows, and how an approved delay changes the delay fee on both tabs. It checks
 * which detail screen each row opens for the quote of ganger 1 or ganger 2, and the refusal for a
 * project the owner may not view. Quotes are reached through the build details price row, so the
 * extras the quote receives are the ones the app itself passes.
 */
package com.telravan.jzb.ui.offer_details;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telravan.jzb.Screens;
import com.telravan.jzb.ui.check_info.Lists;
import com.telravan.jzb.ui.offer_details.delay_pay.DelayPayActivity;
import com.telravan.jzb.ui.offer_details.df_custom_offer.DF_CustomOfferActivity;
import com.telravan.jzb.ui.offer_details.df_freedom_offer.DF_FreedomOfferActivity;
import com.telravan.jzb.ui.offer_details.df_inc_and_dec_price.DFIncAndDecPriceActivity;
import com.telravan.jzb.ui.offer_details.df_set_meal_offer.DF_SetMealOfferActivity;
import com.telravan.jzb.ui.offer_details.main.QuoteDetailsActivity;
import com.telravan.jzb.ui.project_duration.ProjectDurationActivity;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.telravan.jzb.Screens.row;
import static com.telravan.jzb.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job E1: QuoteDetailsActivity, its amount tab (OfferMoneyFragment) and proportion tab (QuoteProportionFragment). */
@RunWith(RobolectricTestRunner.class)
public class QuoteDetailsTest {

    /**
     * Each test starts the stub backend and logs in as the owner, so every quote below is fetched
     * with that owner's session.
     */
    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    @Test
    public void showsTotalsAndStagesAndTheSignedFlag() {
        // The quote is opened from ganger 1's price row in the build details and is returned only
        // once its sum has text.
        QuoteDetailsActivity quote = Quotes.loaded(1);
        assertEquals("120000.00元", text(quote, R.id.tv_contract_sum_price));
        assertEquals("1200.00元", text(quote, R.id.tv_inc_price));
        assertEquals("300.00元", text(quote, R.id.tv_dec_price));
        // The sum is the contract price plus increases minus decreases, 120000 + 1200 - 300 =
        // 120900, and the detail row further down shows the net change 1200 - 300 = 900.
        assertEquals("120900.00元", text(quote, R.id.tv_sum_price));
        assertEquals("￥95000.00", text(quote, R.id.tv_routine_offer));
        assertEquals("￥2140.00", text(quote, R.id.tv_freedom_offer));
        assertEquals("￥900.00", text(quote, R.id.tv_inc_and_dec_price_details));
        assertEquals("￥1000.00", text(quote, R.id.tv_deferred_compensation));

        // Stage rows are read by adapter position only after four items are present, so the
        // assertions never run against a half-filled list.
        RecyclerView stages = Quotes.list(quote, R.id.rv_quote_proportion, 4);
        assertEquals("已签单", text(quote, R.id.tv_sign_bill));
        View prepare = row(stages, 0);
        assertEquals("准备阶段", text(prepare, R.id.tv_stage_name));
        assertEquals("30.00%", text(prepare, R.id.tv_pay_proportion));
        assertEquals("2000", text(prepare, R.id.tv_inc_dec));
        View hydro = row(stages, 1);
        assertEquals("36000.00元", text(hydro, R.id.tv_proportion_money));
        assertEquals("180.00元", text(hydro, R.id.tv_inc_and_dec_price));
        // A stage's pay price adds its change to its share, 36000 + 180 = 36180; with no delay fee
        // on this stage the delay line is gone.
        assertEquals("36180.00元", text(hydro, R.id.tv_pay_price));
        assertEquals(View.GONE, hydro.findViewById(R.id.ll_delay_price).getVisibility());
        // The last stage carries the same 1000 delay fee that the quote shows as deferred
        // compensation.
        assertEquals("1000.00元", text(row(stages, 3), R.id.tv_inc_dec));
    }

    @Test
    public void bothTabsShowTheDelayFeeOnceADelayIsApproved() {
        // The pending delay is approved on the duration screen first, and waiting for the success
        // toast makes sure the server has taken it before the quote is loaded.
        ProjectDurationActivity duration = Lists.fromBuildDetails(1, R.id.rl_standby_work_time_title);
        Screens.waitUntil(() -> duration.findViewById(R.id.btn_agree) != null && duration.findViewById(R.id.btn_agree).isShown());
        Screens.click(duration.findViewById(R.id.btn_agree));
        Screens.waitUntil(() -> "延期审批成功".equals(ShadowToast.getTextOfLatestToast()));

        QuoteDetailsActivity quote = Quotes.loaded(1);
        // After approval the fee grows from 1000 to 2400, and the last stage row shows the new
        // amount too.
        Screens.waitUntil(() -> "￥2400.00".equals(text(quote, R.id.tv_deferred_compensation)));
        assertEquals("2400.00元", text(row(Quotes.list(quote, R.id.rv_quote_proportion, 4), 3), R.id.tv_inc_dec));
    }

    @Test
    public void rowsOpenTheDetailScreensByPriceTypeAndCompensation() {
        QuoteDetailsActivity quote = Quotes.loaded(1);
        // The screen a row opens depends on the quote: for ganger 1 the routine row opens the
        // set-meal screen, for ganger 2 it opens the freedom screen.
        assertOpens(quote, R.id.rl_routine_offer, DF_SetMealOfferActivity.class, 1);
        assertOpens(quote, R.id.rl_freedom_offer, DF_CustomOfferActivity.class, 1);
        assertOpens(quote, R.id.rl_inc_and_dec_price_title, DFIncAndDecPriceActivity.class, 1);
        assertOpens(quote, R.id.rl_deferred_compensation, DelayPayActivity.class, 1);

        QuoteDetailsActivity other = Quotes.loaded(2);
        assertOpens(other, R.id.rl_routine_offer, DF_FreedomOfferActivity.class, 2);
        // Ganger 2's quote has no deferred compensation, so the tap only shows a toast and starts
        // no screen.
        Screens.click(other.findViewById(R.id.rl_deferred_compensation));
        assertEquals("当前无延期补偿", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextIntent(other));
        Screens.waitUntil(() -> "未签单".equals(text(other, R.id.tv_sign_bill)));
    }

    @Test
    public void anotherOwnersQuoteShowsTheRefusal() {
        // Opened directly with pid 5 instead of through the build details; only the refusal toast
        // is checked.
        Quotes.open(5, 1);
        Screens.waitUntil(() -> "无权查看该项目".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Every quote here belongs to project 1, so pid is always expected to be 1 while gid follows
     * the ganger; a missing extra reads as 0 and fails the check.
     */
    private static void assertOpens(QuoteDetailsActivity quote, int row, Class<?> screen, int gid) {
        Screens.click(quote.findViewById(row));
        Intent intent = Screens.nextIntent(quote);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("pid", 0));
        assertEquals(gid, intent.getIntExtra("gid", 0));
    }
}
