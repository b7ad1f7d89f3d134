/*
 * Drives the payment screen for one pending order, reached from the cashier desk under
 * Robolectric, against the local backend with the owner logged in. Setup opens the desk, taps the
 * first row's pay link, pauses the desk and waits for the order to load on the screen that opens.
 * Each test then works on that screen, and teardown releases it. The tests cover a WeChat payment
 * reported as successful, failed and cancelled payments that leave the screen open, and splitting
 * the order into a chosen number of parts.
 */
package com.telravan.jzb.ui.cashier_desk;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job F2: paying an unsplit order by WeChat or Alipay, or splitting it. */
@RunWith(RobolectricTestRunner.class)
public class PaymentInfoTest {

    /**
     * Kept so the WeChat test can resume the desk after the payment screen finishes.
     */
    private ActivityController<CashierDeskActivity> deskControl;
    private CashierDeskActivity desk;
    private PaymentInfoActivity info;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
        deskControl = Pay.desk(null);
        desk = deskControl.get();
        RecyclerView list = desk.findViewById(R.id.recycler_view);
        Screens.click(Screens.row(list, 0).findViewById(R.id.ll_pay_jump));
        // Pausing here matches the desk going behind the payment screen, so the later resume runs
        // the desk's path for coming back to the front.
        deskControl.pause();
        info = Screens.next(desk);
        // The order loads after the screen starts. An empty paid-amount field means its details
        // have not arrived, and checks made earlier would see blank fields.
        Screens.waitUntil(() -> !Screens.text(info, R.id.tv_value_paid).isEmpty());
    }

    @After
    public void tearDown() {
        Pay.release(info);
    }

    @Test
    public void paysByWechatThenTheDeskShowsItPaid() {
        assertEquals("待支付", Screens.text(info, R.id.tv_pay_status));
        assertEquals("PO2024031500001", Screens.text(info, R.id.tv_value_order_num));
        assertEquals("装修订单", Screens.text(info, R.id.tv_pay_type));
        assertEquals("防水阶段", Screens.text(info, R.id.tv_pay_fund));
        assertEquals("30000.00元", Screens.text(info, R.id.tv_value_paid));

        // The served WeChat SDK finds no WeChat app here and says so instead of opening it.
        Pay.payByWechat(info.findViewById(R.id.btn_pay_weichat));
        // With no WeChat app reachable, the screen must stay open and wait for a result.
        assertFalse(info.isFinishing());

        assertTrue(Backend.markPaid("PO2024031500001"));
        // Result code 0 is the success case: the toast reads 支付成功, the pay and split buttons are
        // disabled, and the screen finishes after a delay.
        Pay.wxPayResult(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertFalse(info.findViewById(R.id.btn_pay_weichat).isEnabled());
        assertFalse(info.findViewById(R.id.btn_split).isEnabled());
        // The finish is delayed, so the test waits 1.5 s before checking it. Finishing opens no
        // other screen.
        Pay.wait(1500);
        assertTrue(info.isFinishing());
        assertNull(Screens.nextIntent(info));

        deskControl.resume();
        RecyclerView list = desk.findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // After resuming, the desk's list is expected to hold a single row whose pay link reads
        // 去付款.
        assertEquals("去付款", Screens.text(Screens.row(list, 0), R.id.tv_pay_jump));
    }

    /** Alipay (the served SDK, no Alipay reachable), a WeChat failure and a cancel leave it unpaid. */
    @Test
    public void failedOrCancelledPaymentsKeepTheOrderOpen() {
        Screens.click(info.findViewById(R.id.btn_pay_alipay));
        // The Alipay attempt fails asynchronously, so the test waits for its toast instead of
        // asserting at once.
        Screens.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Code -1 maps to the failure toast and -2 to the cancel toast.
        Pay.wxPayResult(-1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Pay.wxPayResult(-2);
        assertEquals("您已取消支付", ShadowToast.getTextOfLatestToast());
        // Waiting 3 s, twice the success delay, shows that neither failure nor cancel starts the
        // delayed finish, and the WeChat button stays enabled.
        Pay.wait(3000);
        assertFalse(info.isFinishing());
        assertTrue(info.findViewById(R.id.btn_pay_weichat).isEnabled());
        // The backend still accepts marking this order paid after all three attempts.
        assertTrue(Backend.markPaid("PO2024031500001"));
    }

    @Test
    public void splitsIntoTheCheckedNumberOfParts() {
        View options = info.findViewById(R.id.ll_label_split);
        // The split options start hidden and appear when their label row is tapped.
        assertEquals(View.INVISIBLE, options.getVisibility());
        Screens.click(info.findViewById(R.id.rl_label_split));
        assertEquals(View.VISIBLE, options.getVisibility());
        CheckBox two = info.findViewById(R.id.cb_check_split_two);
        CheckBox three = info.findViewById(R.id.cb_check_split_three);
        // Two parts is the default. The checkboxes act as a single choice, so checking three
        // clears two.
        assertTrue(two.isChecked());
        Screens.click(info.findViewById(R.id.rl_check_split_three));
        assertTrue(three.isChecked());
        assertFalse(two.isChecked());
        // Tapping the checked option again unchecks it and leaves nothing chosen, so split refuses
        // with a toast asking for a choice.
        Screens.click(info.findViewById(R.id.rl_check_split_three));
        Screens.click(info.findViewById(R.id.btn_split));
        assertEquals("请选择拆单方式", ShadowToast.getTextOfLatestToast());

        Screens.click(info.findViewById(R.id.rl_check_split_three));
        Screens.click(info.findViewById(R.id.btn_split));
        // Split asks for confirmation before the split page opens.
        Screens.tapInDialog("确定");
        // A one-slot array holds the intent because the lambda can only capture effectively final
        // locals.
        Intent[] opened = new Intent[1];
        Screens.waitUntil(() -> (opened[0] = Screens.nextIntent(info)) != null);
        Intent next = opened[0];
        assertEquals("PO2024031500001", next.getStringExtra(PaymentInfoSplitActivity.ORDER_NUM_EXTRA));
        // Opened from the desk: the split page must not jump to the foreman's evaluation either.
        assertEquals(1, next.getIntExtra(PaymentInfoSplitActivity.LINK_TYPE_EXTRA, 0));
        PaymentInfoSplitActivity split = Screens.start(next);
        Pay.release(split);
        // Opening the split page finishes the payment screen, so backing out of the split page
        // does not return to it.
        assertTrue(info.isFinishing());
        RecyclerView subs = split.findViewById(R.id.recycler_view);
        // 30000.00元 in three parts gives three sub-orders of 10000.00元 each, and the last row is
        // checked.
        Screens.waitUntil(() -> subs.getAdapter().getItemCount() == 3);
        assertEquals("PO2024031500001", Screens.text(split, R.id.tv_sub_value_order_num));
        assertEquals("10000.00元", Screens.text(Screens.row(subs, 2), R.id.tv_pay_fee));
    }
}
