/*
 * Checks that WXPayEntryActivity turns each WeChat pay result code into a toast, a finish and
 * exactly one PayResultEvent, which this test collects as an EventBus subscriber.
 */
package com.telravan.jzb.user.wxapi;

import com.beldator.common.event.PayResultEvent;
import com.telravan.jzb.ui.cashier_desk.Pay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job F5: WeChat's pay result reaches the app's WXPayEntryActivity and goes out as a PayResultEvent. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryTest {

    private final List<PayResultEvent> events = new ArrayList<>();

    @Subscribe
    public void onPayResult(PayResultEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        // Unregisters so the default bus, shared across tests, stops delivering to this instance.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void postsEachOutcomeWithItsCodeAndCloses() {
        EventBus.getDefault().register(this);
        // Pairs of WeChat errCode and expected event data: 0 success gives 0, -1 failure gives 1,
        // -2 cancel gives 2.
        int[][] outcomes = {{0, 0}, {-1, 1}, {-2, 2}};
        String[] toasts = {"支付成功", "支付失败", "您已取消支付"};
        for (int i = 0; i < outcomes.length; i++) {
            WXPayEntryActivity entry = Pay.wxPayResult(outcomes[i][0]);
            assertTrue(entry.isFinishing());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // Default EventBus delivery is synchronous on the posting thread, so the event is
            // already in the list when wxPayResult returns.
            assertEquals(i + 1, events.size());
            assertEquals("wei_xin_pay_result_success", events.get(i).getAction());
            assertEquals(outcomes[i][1], events.get(i).getData());
        }
    }
}
