/*
 * Checks the payment record screens reached from the desk's second tab: one screen for an order
 * paid at once and another for an order paid in parts. It also opens the record screen directly
 * for an order that is still unpaid. Each test starts the local backend and logs in the owner,
 * then reads each screen only after its data has arrived.
 */
package com.telravan.jzb.ui.cashier_desk;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telravan.jzb.Screens;
import com.telravan.jzb.ui.cashier_desk.payment_rec_normal.PaymentRecNormActivity;
import com.telravan.jzb.ui.cashier_desk.payment_rec_split.PaymentRecSplitActivity;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Job F4: the record of a paid order, unsplit or split, opened from the desk's paid tab. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRecTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    @Test
    public void showsTheRecordOfEachPaidOrder() {
        // The desk controller is not kept, because this test never resumes the desk.
        CashierDeskActivity desk = Pay.desk(null).get();
        RecyclerView list = desk.findViewById(R.id.recycler_view);
        ((TabLayout) desk.findViewById(R.id.tb_quote)).getTabAt(1).select();
        // The wait ends once the first item has payStatus 1, so the rows tapped next belong to the
        // paid tab.
        Screens.waitUntil(() -> desk.adapter.getItem(0).getPayStatus() == 1);

        Screens.click(Screens.row(list, 0).findViewById(R.id.ll_pay_jump));
        // Row 0 is the unsplit order and opens the normal record screen. Row 1 opens the split
        // record screen.
        PaymentRecNormActivity rec = Screens.next(desk);
        // The date is filled in with the record, so a non-empty date marks the load as done.
        Screens.waitUntil(() -> !Screens.text(rec, R.id.tv_date).isEmpty());
        assertEquals("已支付", Screens.text(rec, R.id.tv_sub_pay_status));
        assertEquals("PO2024011600003", Screens.text(rec, R.id.tv_sub_value_order_num));
        assertEquals("装修定金", Screens.text(rec, R.id.tv_sub_pay_type));
        assertEquals("定金", Screens.text(rec, R.id.tv_sub_pay_fund));
        assertEquals("2000.00元", Screens.text(rec, R.id.tv_pay_fee));
        assertEquals("支付宝支付", Screens.text(rec, R.id.tv_pay_way));
        // The pay number is shown with the 支付号： prefix.
        assertEquals("支付号：2024011622001400001", Screens.text(rec, R.id.tv_pay_order_num));
        assertEquals("2000.00元", Screens.text(rec, R.id.tv_pay_real));
        assertEquals("2024-01-16 11:00:00", Screens.text(rec, R.id.tv_date));

        Screens.click(Screens.row(list, 1).findViewById(R.id.ll_pay_jump));
        PaymentRecSplitActivity split = Screens.next(desk);
        RecyclerView parts = split.findViewById(R.id.recycler_view);
        // The split order has two payments. The first pays 7500.00元 by WeChat, half of the
        // 15000.00元 total, and the second uses Alipay.
        Screens.waitUntil(() -> parts.getAdapter().getItemCount() == 2);
        assertEquals("PO2023052100004", Screens.text(split, R.id.tv_sub_value_order_num));
        assertEquals("装修订单", Screens.text(split, R.id.tv_sub_pay_type));
        assertEquals("水电阶段", Screens.text(split, R.id.tv_sub_pay_fund));
        assertEquals("15000.00元", Screens.text(split, R.id.tv_value_paid));
        View first = Screens.row(parts, 0);
        assertEquals("微信支付", Screens.text(first, R.id.tv_pay_way));
        assertEquals("7500.00元", Screens.text(first, R.id.tv_pay_real));
        assertEquals("支付号：4200001234202305300001", Screens.text(first, R.id.tv_pay_order_num));
        assertEquals("2023-05-30 10:00:00", Screens.text(first, R.id.tv_date));
        assertEquals("支付宝支付", Screens.text(Screens.row(parts, 1), R.id.tv_pay_way));
    }

    /** An order not paid yet has no record: the message shows and the page stays blank. */
    @Test
    public void unpaidOrderHasNoRecord() {
        // Opened directly with the order that the payment screen tests show as pending.
        PaymentRecNormActivity rec = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PaymentRecNormActivity.class)
                .putExtra(PaymentRecNormActivity.EXTRA_ORDER_NUM, "PO2024031500001"));
        Screens.waitUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // With no record, the pay way field stays empty.
        assertEquals("", Screens.text(rec, R.id.tv_pay_way));
    }
}
