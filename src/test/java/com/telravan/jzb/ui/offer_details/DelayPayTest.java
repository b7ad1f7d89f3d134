/*
 * Robolectric test of the delay-compensation screen opened from quote 1. It checks the approved
 * delay days and fee, approves another delay through ApiClient, and expects the same screen to
 * show the new figures after a pause and resume.
 */
package com.telravan.jzb.ui.offer_details;

import android.content.Intent;

import com.telravan.jzb.Screens;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.offer_details.delay_pay.DelayPayActivity;
import com.telravan.jzb.ui.offer_details.main.QuoteDetailsActivity;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.telravan.jzb.Screens.text;
import static org.junit.Assert.assertEquals;

/** Job E6: the delay compensation of the signed ganger's quote, reloaded whenever the screen returns. */
@RunWith(RobolectricTestRunner.class)
public class DelayPayTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    @Test
    public void showsApprovedDelayDaysAndFeeAgainOnReturn() {
        QuoteDetailsActivity quote = Quotes.loaded(1);
        Screens.click(quote.findViewById(R.id.rl_deferred_compensation));
        Intent intent = Screens.nextIntent(quote);
        // The intent the quote screen started is replayed through a kept controller, so the test
        // can pause and resume this screen later.
        ActivityController<DelayPayActivity> controller = Robolectric.buildActivity(DelayPayActivity.class, intent).setup();
        DelayPayActivity delay = controller.get();
        Screens.waitUntil(() -> text(delay, R.id.tv_sum_price).length() > 0);
        assertEquals("5.00天", text(delay, R.id.tv_total_delay_days));
        assertEquals("1000.00元", text(delay, R.id.tv_sum_price));

        // Before and after the approval the fee works out to 200 per day: 5 days give 1000.00, and
        // once this approval brings the total to 12 days the fee reads 2400.00.
        ApiClient.getInstance().approveDelay(UserSession.getToken(), 1, 2, 1).blockingFirst();
        controller.pause().resume();
        Screens.waitUntil(() -> "2400.00元".equals(text(delay, R.id.tv_sum_price)));
        assertEquals("12.00天", text(delay, R.id.tv_total_delay_days));
    }
}
