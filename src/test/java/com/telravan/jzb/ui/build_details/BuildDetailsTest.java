/*
 * Tests the project hub screen and the screens its entries open, for a freshly started backend
 * with the owner logged in. open starts the hub for a project id and waits until its details are
 * shown. tap clicks a view on the hub, or on one ganger row, takes the started intent and checks
 * its target class. row scrolls the ganger list to a position and returns that row's view. These
 * three helpers are public and static, so other tests can reach the hub the same way. The tests
 * read project 1's details and the ids each entry passes on. They also check that the pay button
 * switches from the normal to the split payment screen, that signing a ganger on project 2 leads
 * to paying a deposit, and that project 5 stays hidden.
 */
package com.telravan.jzb.ui.build_details;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telravan.backend.Backend;
import com.telravan.jzb.Screens;
import com.telravan.jzb.entity.OwnerInfoEntity;
import com.telravan.jzb.ui.cashier_desk.payment_info.PaymentInfoActivity;
import com.telravan.jzb.ui.cashier_desk.payment_info_split.PaymentInfoSplitActivity;
import com.telravan.jzb.ui.check_info.CheckInfoActivity;
import com.telravan.jzb.ui.edit_amount_info_success.EditAmountInfoSuccessActivity;
import com.telravan.jzb.ui.ganger_details.GangerDetailsActivity;
import com.telravan.jzb.ui.ganger_evaluate_info.GangerEvaluateInfoActivity;
import com.telravan.jzb.ui.inspect_info.InspectInfoActivity;
import com.telravan.jzb.ui.offer_details.main.QuoteDetailsActivity;
import com.telravan.jzb.ui.project_duration.ProjectDurationActivity;
import com.telravan.jzb.ui.registration_info.RegistrationInfoActivity;
import com.telravan.jzb.ui.user_check_info.UserCheckInfoActivity;
import com.telravan.jzb.ui.work_daily.WorkDailyActivity;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job D2: the project hub and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class BuildDetailsTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    /** The hub as the order list, the messages and the complaints open it, once its details are shown. */
    public static BuildDetailsActivity open(int pid) {
        // The details scroll view turns visible only once the project has loaded; the 100 ms idle
        // then runs UI work the screen posted with a short delay, before callers read its views.
        BuildDetailsActivity hub = Screens.start(new Intent(RuntimeEnvironment.getApplication(), BuildDetailsActivity.class).putExtra("pid", pid));
        Screens.waitUntil(() -> hub.findViewById(R.id.sv_build_details).getVisibility() == View.VISIBLE);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return hub;
    }

    /** Taps a view of the hub (or of ganger row {@code row} when it is not -1) and returns the screen it starts. */
    public static Intent tap(BuildDetailsActivity hub, int row, int id, Class<?> expected) {
        // With row -1 the id is looked up in the whole window. Otherwise it is looked up only
        // inside that ganger row, so ids repeated in every row resolve to the chosen row's view.
        Screens.click((row < 0 ? hub.getWindow().getDecorView() : row(hub, row)).findViewById(id));
        Intent next = Screens.nextIntent(hub);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Ganger row {@code position}, scrolled into the list's view (it shows about one row at a time). */
    public static View row(BuildDetailsActivity hub, int position) {
        RecyclerView gangers = hub.findViewById(R.id.rv_worker_info);
        // The list is scrolled and the looper idled so that the row is laid out.
        // findViewHolderForAdapterPosition finds only rows that are laid out.
        gangers.scrollToPosition(position);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return gangers.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProjectAndEachEntryOpensItsScreenWithItsIds() {
        BuildDetailsActivity hub = open(1);
        assertEquals("防水阶段", text(hub.getWindow().getDecorView(), R.id.tv_stage_name));
        assertEquals("95天", text(hub.getWindow().getDecorView(), R.id.tv_standby_reality_work));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.tv_application_delay).getVisibility());
        assertEquals("卫生间防水涂刷两遍", text(hub.getWindow().getDecorView(), R.id.tv_daily_text_content));
        assertEquals("工长自检", text(hub.getWindow().getDecorView(), R.id.tv_acceptance_info_role));
        assertEquals("合格", text(hub.getWindow().getDecorView(), R.id.tv_acceptance_info_status));
        RecyclerView gangers = hub.findViewById(R.id.rv_worker_info);
        // Project 1 has two gangers; the second one (row 1) has measured the house.
        assertEquals(2, gangers.getAdapter().getItemCount());
        assertEquals("已量房", text(row(hub, 1), R.id.tv_measure));

        // The registration screen gets the owner's data as a serialized entity rather than as an
        // id.
        OwnerInfoEntity owner = (OwnerInfoEntity) tap(hub, -1, R.id.ll_user_info_retract, RegistrationInfoActivity.class).getSerializableExtra("userInfoEntity");
        assertEquals("TV202401150001", owner.getProNum());
        assertEquals("3-2-501", owner.getDoorNumber());
        assertEquals(1, tap(hub, -1, R.id.rl_standby_work_time_title, ProjectDurationActivity.class).getIntExtra("pid", 0));
        assertEquals(1, tap(hub, -1, R.id.rl_work_daily, WorkDailyActivity.class).getIntExtra("pid", 0));
        assertEquals(1, tap(hub, -1, R.id.rl_patrol_info, InspectInfoActivity.class).getIntExtra("pid", 0));
        assertEquals(1, tap(hub, -1, R.id.rl_acceptance_info, CheckInfoActivity.class).getIntExtra("pid", 0));
        // Checking out passes the project's current process as well: 2 for project 1.
        Intent check = tap(hub, -1, R.id.btn_check_out, UserCheckInfoActivity.class);
        assertEquals(1, check.getIntExtra("pid", 0));
        assertEquals(2, check.getIntExtra("process", 0));

        // Row 1's ganger id, 2, is passed as "gangerId" to the amount screen but as "gid" to the
        // quote screen.
        Intent amount = tap(hub, 1, R.id.ll_measure, EditAmountInfoSuccessActivity.class);
        assertEquals(1, amount.getIntExtra("pid", 0));
        assertEquals(2, amount.getIntExtra("gangerId", 0));
        Intent quote = tap(hub, 1, R.id.ll_price, QuoteDetailsActivity.class);
        assertEquals(1, quote.getIntExtra("pid", 0));
        assertEquals(2, quote.getIntExtra("gid", 0));
        Intent evaluate = tap(hub, 0, R.id.tv_evaluate_ganmaster, GangerEvaluateInfoActivity.class);
        assertEquals(1, evaluate.getIntExtra("pid", 0));
        assertEquals(2, evaluate.getIntExtra("process", 0));
        assertEquals(2, tap(hub, 1, R.id.ll_gang_master_info, GangerDetailsActivity.class).getIntExtra("gangerId", 0));
    }

    @Test
    public void paysTheDueOrderAndASplitOneOnTheSplitScreen() {
        BuildDetailsActivity hub = open(1);
        Intent pay = tap(hub, -1, R.id.btn_pay, PaymentInfoActivity.class);
        assertEquals("PO2024031500001", pay.getStringExtra(PaymentInfoActivity.KEY_ORDER_NUM));
        // Marking the first order paid on the backend and reopening the hub, which loaded its due
        // order before, makes the pay button route to the split order's own screen.
        Backend.markPaid("PO2024031500001");
        hub = open(1);
        Intent split = tap(hub, -1, R.id.btn_pay, PaymentInfoSplitActivity.class);
        assertEquals("PO2024031500002", split.getStringExtra(PaymentInfoSplitActivity.ORDER_NUM_EXTRA));
        assertEquals(1, split.getIntExtra("pid", 0));
    }

    @Test
    public void signingAGangerLeadsToPayingTheDeposit() {
        // Project 2 has no signed ganger yet: the operation bar is hidden and row 1 cannot be
        // signed. Signing row 0 turns the project to awaiting payment and shows that row's pay
        // button.
        BuildDetailsActivity hub = open(2);
        assertEquals(View.GONE, hub.findViewById(R.id.ll_build_operation).getVisibility());
        assertFalse(row(hub, 1).findViewById(R.id.btn_signing).isEnabled());
        Screens.click(row(hub, 0).findViewById(R.id.btn_signing));
        Screens.waitUntil(() -> "签约工长成功".equals(ShadowToast.getTextOfLatestToast()));
        // row is called inside the condition so that each check sees the list as it is currently
        // bound.
        Screens.waitUntil(() -> row(hub, 0).findViewById(R.id.btn_pay).getVisibility() == View.VISIBLE);
        assertEquals("待支付", text(hub.getWindow().getDecorView(), R.id.tv_standby_project_status));
        Intent pay = tap(hub, 0, R.id.btn_pay, PaymentInfoActivity.class);
        assertEquals(2, pay.getIntExtra("pid", 0));
        // The deposit order number is generated by the backend, so only its "DJ" prefix is fixed.
        assertTrue(pay.getStringExtra(PaymentInfoActivity.KEY_ORDER_NUM).startsWith("DJ"));
    }

    @Test
    public void anotherOwnersProjectStaysHiddenWithTheServersMessage() {
        // Started directly rather than through open, whose wait for the details view would never
        // end for a project the owner may not see.
        BuildDetailsActivity hub = Screens.start(new Intent(RuntimeEnvironment.getApplication(), BuildDetailsActivity.class).putExtra("pid", 5));
        // Waits for any toast first, so a wrong message fails the following assert instead of
        // timing out.
        Screens.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("无权查看该项目", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, hub.findViewById(R.id.sv_build_details).getVisibility());
        assertNull(Screens.nextIntent(hub));
    }
}
