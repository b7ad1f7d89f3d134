/*
 * Checks the project duration screen for project 1, opened from the build details. It checks the
 * tab titles, the period figures, the recorded delays and the pending delay request. Approving the
 * request should lengthen the period on screen. Refusing it is checked through the API, because
 * both choices show the same toast.
 */
package com.telravan.jzb.ui.project_duration;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telravan.jzb.Screens;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.BuildPeriodEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.check_info.Lists;
import com.telravan.jzb.ui.project_duration.explain.ExplainFragment;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job D10: the project's duration (days, dates, delays) and approving or refusing a pending delay; the explain tab. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDurationTest {

    /**
     * Set by open(); text() and delays() read from it, so each test must call open() first.
     */
    private View duration;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    private ProjectDurationActivity open() {
        ProjectDurationActivity screen = Lists.fromBuildDetails(1, R.id.rl_standby_work_time_title);
        // Waits until the duration scroll view is shown, since its figures only make sense once
        // the period has loaded.
        Screens.waitUntil(() -> screen.findViewById(R.id.sv_duration) != null && screen.findViewById(R.id.sv_duration).isShown());
        duration = screen.findViewById(R.id.sv_duration);
        return screen;
    }

    private String text(int id) {
        return ((TextView) duration.findViewById(id)).getText().toString();
    }

    private int delays() {
        return ((RecyclerView) duration.findViewById(R.id.rv_project_duration)).getAdapter().getItemCount();
    }

    @Test
    public void showsPeriodAndApprovingTheDelayLengthensIt() {
        ProjectDurationActivity screen = open();
        TabLayout tabs = screen.findViewById(R.id.tb_quote);
        assertEquals("项目工期", tabs.getTabAt(0).getText().toString());
        assertEquals("工期说明", tabs.getTabAt(1).getText().toString());
        assertTrue(screen.getSupportFragmentManager().getFragments().get(1) instanceof ExplainFragment);
        // Before approval the contract period is 95 days, 5 more than the 90 planned, matching the
        // single recorded 5-day delay.
        assertEquals(Arrays.asList("95天", "90天", "2024-02-01", "2024-05-05"),
                Arrays.asList(text(R.id.tv_contract_sum_price), text(R.id.tv_planned_construction_day), text(R.id.tv_start_date), text(R.id.tv_end_date)));
        assertEquals(1, delays());
        assertEquals(Arrays.asList("5天", "95天", "材料延迟到货", "2024-02-09 10:00:00"),
                Lists.texts(Screens.row((RecyclerView) duration.findViewById(R.id.rv_project_duration), 0)));
        // The pending request adds 7 days, and its panel previews the new total, 95 + 7 = 102.
        assertEquals(Arrays.asList("7天", "楼栋停水停电", "2024-03-20", "2024-03-26", "共102天", "不同意", "同意"),
                Lists.texts(duration.findViewById(R.id.ll_delay_apply)));

        Screens.click(duration.findViewById(R.id.btn_agree));
        Screens.waitUntil(() -> delays() == 2);
        assertEquals("延期审批成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, duration.findViewById(R.id.ll_delay_apply).getVisibility());
        // After approval the delay list grows to two and the request panel hides; the period
        // becomes 102 days and the end date moves 7 days later.
        assertEquals("102天", text(R.id.tv_contract_sum_price));
        assertEquals("2024-05-12", text(R.id.tv_end_date));
    }

    @Test
    public void refusingTheDelayKeepsThePeriod() {
        open();
        Screens.click(duration.findViewById(R.id.btn_disagreen));
        Screens.waitUntil(() -> "延期审批成功".equals(ShadowToast.getTextOfLatestToast()));
        Screens.waitUntil(() -> duration.findViewById(R.id.ll_delay_apply).getVisibility() == View.GONE);
        // Refusal shows the same toast as approval, so the result is checked by fetching the
        // period from the API: no pending request, still 95 days, and one delay.
        BuildPeriodEntity period = ApiClient.getInstance().getBuildPeriod(UserSession.getToken(), 1).blockingFirst().getData();
        assertNull(period.getApplyInfo());
        assertEquals(95, period.getCurrPeriod());
        assertEquals(1, period.getDelayList().size());
    }
}
