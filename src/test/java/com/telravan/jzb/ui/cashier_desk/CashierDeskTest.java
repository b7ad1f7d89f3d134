/*
 * Tests the cashier desk's two tabs and the screen each row opens. openDesk builds the desk
 * through Pay.desk, which waits until its initial loads have landed, and keeps its list. tapRow
 * taps a row's jump area and takes the intent it starts. selectTab switches tabs; tab 0 holds
 * unpaid orders ("去付款") and tab 1 paid ones ("查看详情"). The tests cover reaching the desk from the
 * main screen, pull-down refresh on the second tab, and a load refused for an expired token.
 */
package com.telravan.jzb.ui.cashier_desk;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telravan.jzb.Screens;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.cashier_desk.payment_info.PaymentInfoActivity;
import com.telravan.jzb.ui.cashier_desk.payment_info_split.PaymentInfoSplitActivity;
import com.telravan.jzb.ui.cashier_desk.payment_rec_normal.PaymentRecNormActivity;
import com.telravan.jzb.ui.cashier_desk.payment_rec_split.PaymentRecSplitActivity;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Job F1: the cashier desk's unpaid and paid orders and the screens each row opens. */
@RunWith(RobolectricTestRunner.class)
public class CashierDeskTest {

    /**
     * Set by openDesk, or directly in the expired-session test, which cannot use Pay.desk.
     */
    private CashierDeskActivity desk;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    private void openDesk(Intent intent) {
        desk = Pay.desk(intent).get();
        list = desk.findViewById(R.id.recycler_view);
    }

    private Intent tapRow(int position) {
        Screens.click(Screens.row(list, position).findViewById(R.id.ll_pay_jump));
        return Screens.nextIntent(desk);
    }

    private void selectTab(int position) {
        TabLayout tabs = desk.findViewById(R.id.tb_quote);
        tabs.getTabAt(position).select();
    }

    @Test
    public void listsUnpaidAndPaidOrdersAndOpensTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.rb_mine));
        Screens.click(main.findViewById(R.id.ll_btn_checkstand));
        // Passes on the intent the main screen built, so the desk is started exactly as the app
        // starts it.
        openDesk(Screens.nextIntent(main));
        // The owner has two unpaid orders: a normal one (row 0) and a split one (row 1).
        assertEquals(2, list.getAdapter().getItemCount());

        View first = Screens.row(list, 0);
        assertEquals("装修订单", Screens.text(first, R.id.tv_pay_type));
        assertEquals("30000.00元", Screens.text(first, R.id.tv_pay_fee));
        assertEquals("TV202401150001", Screens.text(first, R.id.tv_order_num));
        assertEquals("防水阶段", Screens.text(first, R.id.tv_pay_fund));
        assertEquals("去付款", Screens.text(first, R.id.tv_pay_jump));
        Intent info = tapRow(0);
        assertEquals(PaymentInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("PO2024031500001", info.getStringExtra(PaymentInfoActivity.KEY_ORDER_NUM));
        // The default of -1 makes the assert prove that pay type 0 was actually put in the intent.
        assertEquals(0, info.getIntExtra(PaymentInfoActivity.KEY_PAY_TYPE, -1));
        assertEquals(1, info.getIntExtra(PaymentInfoActivity.KEY_LINK_TYPE, 0));
        // Row 1 is the split order, so it opens the split payment screen instead.
        Intent split = tapRow(1);
        assertEquals(PaymentInfoSplitActivity.class.getName(), split.getComponent().getClassName());
        assertEquals("PO2024031500002", split.getStringExtra(PaymentInfoSplitActivity.ORDER_NUM_EXTRA));

        selectTab(1);
        // Both tabs hold two orders, so only the changed button text shows that the paid tab's
        // rows have arrived.
        Screens.waitUntil(() -> "查看详情".equals(Screens.text(Screens.row(list, 0), R.id.tv_pay_jump)));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("定金订单", Screens.text(Screens.row(list, 0), R.id.tv_pay_type));
        assertEquals("定金", Screens.text(Screens.row(list, 0), R.id.tv_pay_fund));
        // A paid normal order opens its payment record with pay type 1, and a paid split order
        // opens the split record.
        Intent rec = tapRow(0);
        assertEquals(PaymentRecNormActivity.class.getName(), rec.getComponent().getClassName());
        assertEquals("PO2024011600003", rec.getStringExtra(PaymentRecNormActivity.EXTRA_ORDER_NUM));
        assertEquals(1, rec.getIntExtra(PaymentRecNormActivity.EXTRA_PAY_TYPE, -1));
        Intent recSplit = tapRow(1);
        assertEquals(PaymentRecSplitActivity.class.getName(), recSplit.getComponent().getClassName());
        assertEquals("PO2023052100004", recSplit.getStringExtra(PaymentRecSplitActivity.ORDER_NUM_EXTRA));
    }

    /** Pull-down reloads the tab in view, not always the first. */
    @Test
    public void refreshReloadsTheSelectedTab() {
        // The desk is opened without an intent, as built directly rather than from the main
        // screen.
        openDesk(null);
        selectTab(1);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 2
                && "查看详情".equals(Screens.text(Screens.row(list, 0), R.id.tv_pay_jump)));
        // Emptying the adapter first means two rows after the refresh can only come from a reload.
        // Row 1 still reading "查看详情" then shows that the paid tab was reloaded, not the first tab.
        desk.adapter.setData(null);
        ((SmartRefreshLayout) desk.findViewById(R.id.refreshLayout)).autoRefresh();
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("查看详情", Screens.text(Screens.row(list, 1), R.id.tv_pay_jump));
    }

    /** An expired session: the desk shows the backend's message and no rows. */
    @Test
    public void failedLoadShowsTheMessage() {
        // The backend refuses the token "expired". The desk is built directly because Pay.desk
        // waits for rows that never come.
        UserSession.setToken("expired");
        desk = Robolectric.buildActivity(CashierDeskActivity.class).setup().get();
        list = desk.findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused load the list holds no rows.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
