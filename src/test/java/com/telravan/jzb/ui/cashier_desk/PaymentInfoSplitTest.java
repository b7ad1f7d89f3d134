/*
 * Tests paying the parts of a split order, where the screen checks back with the backend after
 * each payment result. setUp starts a fresh backend with the owner logged in. open keeps the split
 * screen and waits for the expected number of part rows, and paid reads whether a row shows its
 * paid section. A WeChat payment is simulated in three steps: Pay.payByWechat taps the button,
 * Backend.markPaid records the payment on the backend, and Pay.wxPayResult delivers the result.
 * Pay.wait then lets the screen's delayed re-check run. tearDown removes the split screen from
 * EventBus, so its subscription does not outlive the test.
 */
package com.telravan.jzb.ui.cashier_desk;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telravan.backend.Backend;
import com.telravan.jzb.Screens;
import com.telravan.jzb.ui.cashier_desk.payment_info.PaymentInfoActivity;
import com.telravan.jzb.ui.cashier_desk.payment_info_split.PaymentInfoSplitActivity;
import com.telravan.jzb.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job F3: paying the sub-orders of a split order; after each result the screen re-checks. */
@RunWith(RobolectricTestRunner.class)
public class PaymentInfoSplitTest {

    private PaymentInfoSplitActivity split;
    private RecyclerView subs;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    @After
    public void tearDown() {
        Pay.release(split);
    }

    /**
     * rows is the number of part rows the split screen must show before the test continues.
     */
    private void open(PaymentInfoSplitActivity activity, int rows) {
        split = activity;
        subs = split.findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> subs.getAdapter().getItemCount() == rows);
    }

    /**
     * A part counts as paid when its row shows the paid-details section.
     */
    private boolean paid(int position) {
        return Screens.row(subs, position).findViewById(R.id.rv_already_payment_info_split_item).getVisibility() == View.VISIBLE;
    }

    @Test
    public void payingTheLastSubOrderClosesAndTheDeskShowsItPaid() {
        ActivityController<CashierDeskActivity> deskControl = Pay.desk(null);
        CashierDeskActivity desk = deskControl.get();
        RecyclerView list = desk.findViewById(R.id.recycler_view);
        Screens.click(Screens.row(list, 1).findViewById(R.id.ll_pay_jump));
        // Pausing the desk while the split screen is in front means the later resume triggers the
        // desk's onResume reload.
        deskControl.pause();
        open(Screens.next(desk), 2);
        assertEquals("PO2024031500002", Screens.text(split, R.id.tv_sub_value_order_num));
        assertEquals("待支付", Screens.text(split, R.id.tv_sub_pay_status));
        assertEquals("泥木阶段", Screens.text(split, R.id.tv_sub_pay_fund));
        assertEquals("20000.00元", Screens.text(split, R.id.tv_sub_value_paid));
        // Of the two 10000.00元 parts of the 20000.00元 order, the first was already paid by WeChat.
        assertTrue(paid(0));
        assertEquals("10000.00元", Screens.text(Screens.row(subs, 0), R.id.tv_already_pay_fee));
        assertEquals("微信支付", Screens.text(Screens.row(subs, 0), R.id.tv_already_pay_mode));
        assertFalse(paid(1));
        assertEquals("10000.00元", Screens.text(Screens.row(subs, 1), R.id.tv_pay_fee));

        Pay.payByWechat(Screens.row(subs, 1).findViewById(R.id.btn_pay_wx));
        // markPaid returns true here, meaning the backend knew this part and recorded its payment.
        assertTrue(Backend.markPaid("PO2024031500002-2"));
        Pay.wxPayResult(0);
        Pay.wait(2000);
        // With both parts paid, the re-check after the success result closes the split screen.
        assertTrue(split.isFinishing());

        deskControl.resume();
        // After the reload the paid split order has left the unpaid list, leaving only
        // PO2024031500001.
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("PO2024031500001", desk.adapter.getItem(0).getOrderNum());
    }

    /** Alipay and a failed WeChat payment change nothing; a paid sub-order is re-checked with the backend. */
    @Test
    public void recheckAfterOnePartOfThreeIsPaid() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentInfoActivity.class)
                .putExtra(PaymentInfoActivity.KEY_ORDER_NUM, "PO2024031500001").putExtra("pid", 1);
        PaymentInfoActivity info = Screens.start(intent);
        // Choosing the three-part split on the normal payment screen and confirming it opens a
        // split screen with three rows.
        Screens.click(info.findViewById(R.id.rl_check_split_three));
        Screens.click(info.findViewById(R.id.btn_split));
        Screens.tapInDialog("确定");
        open(Screens.next(info), 3);
        // The payment screen is removed from EventBus so that only the split screen receives the
        // pay results below.
        Pay.release(info);

        Screens.click(Screens.row(subs, 0).findViewById(R.id.btn_pay_alipay));
        // The Alipay tap only produces the failure toast.
        Screens.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Pay.payByWechat(Screens.row(subs, 0).findViewById(R.id.btn_pay_wx));
        // Error code -1 is a failed WeChat result, so after the re-check wait part 0 is still
        // unpaid.
        Pay.wxPayResult(-1);
        Pay.wait(2000);
        assertFalse(paid(0));

        Pay.payByWechat(Screens.row(subs, 1).findViewById(R.id.btn_pay_wx));
        assertTrue(Backend.markPaid("PO2024031500001-2"));
        Pay.wxPayResult(0);
        Pay.wait(2000);
        Screens.waitUntil(() -> paid(1));
        // The screen stays open because parts 0 and 2 are still unpaid; only part 1 turns paid.
        assertFalse(split.isFinishing());
        assertFalse(paid(0));
        assertFalse(paid(2));
        assertEquals("微信支付", Screens.text(Screens.row(subs, 1), R.id.tv_already_pay_mode));
    }
}
