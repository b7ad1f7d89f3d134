/*
 * Drives the main screen's order tab under Robolectric against a running backend and checks its
 * counts, its latest-order row and the screens its entries start. Before each test, setUp starts
 * the backend, opens the main activity and switches to the order tab. The helper text reads a
 * TextView from the activity, and refresh reaches the tab's refresh layout. The first test changes
 * backend data through ApiClient and then pulls to refresh to see the tab reload. The second test
 * signs in another phone number and builds a fresh main activity.
 */
package com.telravan.jzb.ui.main.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telravan.jzb.Screens;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.build_details.BuildDetailsActivity;
import com.telravan.jzb.ui.main.Main;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.ui.order_list.OrderListActivity;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job B5: the order tab's counts, latest order, pull to refresh and entries. */
@RunWith(RobolectricTestRunner.class)
public class OrderTabTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        main = Main.open(0).get();
        Screens.click(main.findViewById(R.id.rb_order));
    }

    /**
     * Looks the layout up in the OrderFragment's own view, so the id resolves inside this tab.
     */
    private SmartRefreshLayout refresh() {
        return Main.tab(main, OrderFragment.class).getView().findViewById(R.id.refreshLayout);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void countsLatestOrderRefreshAndEntries() {
        // The counts arrive asynchronously, so the test waits on one of them before it reads the
        // others.
        Screens.waitUntil(() -> text(R.id.tv_completion_quantity).equals("2"));
        assertEquals("1", text(R.id.tv_enroll_quantity));
        assertEquals("1", text(R.id.tv_build_quantity));
        assertEquals("金地自在城", text(R.id.tv_community_name));
        assertEquals("完工", text(R.id.tv_phase));
        Screens.click(main.findViewById(R.id.ll_order_status));
        Intent details = Screens.nextIntent(main);
        assertEquals(BuildDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The row opens the details of the latest order, which has pid 4 in the seed. The 0 is
        // only the default for a missing extra.
        assertEquals(4, details.getIntExtra("pid", 0));

        int[] entries = {R.id.iv_btn_sign_up, R.id.iv_btn_under_construction, R.id.iv_btn_completion, R.id.ll_decorate_order};
        for (int i = 0; i < entries.length; i++) {
            Screens.click(main.findViewById(entries[i]));
            Intent list = Screens.nextIntent(main);
            assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
            // Expected type by index: the first three entries give i + 1, and the last one,
            // ll_decorate_order, gives 0. For example, i = 2 expects 3 and i = 3 expects 0. A
            // missing extra would also read 0.
            assertEquals(i < 3 ? i + 1 : 0, list.getIntExtra("type", 0));
        }

        // blockingFirst makes the sign-up finish on the server before the refresh. The refreshed
        // tab then counts it (enroll goes from 1 to 2) and shows it as the latest order.
        ApiClient.getInstance().ownerSignUp(UserSession.getToken(), "张先生", 1, "新天地公寓", "").blockingFirst();
        refresh().autoRefresh();
        Screens.waitUntil(() -> text(R.id.tv_enroll_quantity).equals("2"));
        assertEquals("新天地公寓", text(R.id.tv_community_name));
        assertEquals("准备阶段", text(R.id.tv_phase));
    }

    /** An owner with no projects: the counts read 0 and the latest-order row is hidden. */
    @Test
    public void ownerWithoutOrdersHidesTheRow() {
        Screens.login("13900000001");
        // Built fresh after login so the tab loads for the new session rather than reusing the
        // activity from setUp.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.rb_order));
        Screens.waitUntil(() -> text(R.id.tv_enroll_quantity).equals("0"));
        assertEquals(View.GONE, main.findViewById(R.id.ll_order_status).getVisibility());
    }
}
