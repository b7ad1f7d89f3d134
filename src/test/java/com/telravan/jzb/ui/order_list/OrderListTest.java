/*
 * Checks the order list screen, which takes either a "type" extra for an order state or a "state"
 * extra that turns it into a project picker for a new complaint. Each test opens the screen with
 * one of these extras against the stub backend. It then reads items through the list's typed
 * adapter and checks the intent a tapped row starts. Further tests cover loading a second page on
 * scroll, a pull-to-refresh that replaces the list, and an expired session.
 */
package com.telravan.jzb.ui.order_list;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.jzb.Screens;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.OrderListEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.build_details.BuildDetailsActivity;
import com.telravan.jzb.ui.new_complaint.NewComplaintActivity;
import com.telravan.jzb.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job D1: the order list of a state, paging and pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    /** Opens the list with the extras the app's entries put (OrderFragment "type", ComplaintListActivity "state"). */
    private static OrderListActivity open(String key, int value) {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra(key, value));
    }

    /**
     * SwipeRecyclerView wraps the app's adapter, so the typed BaseAdapter is reached through
     * getOriginAdapter rather than getAdapter.
     */
    @SuppressWarnings("unchecked")
    private static BaseAdapter<OrderListEntity.OrderListBean> orders(OrderListActivity list) {
        SwipeRecyclerView rv = list.findViewById(R.id.recyclerView);
        return (BaseAdapter<OrderListEntity.OrderListBean>) rv.getOriginAdapter();
    }

    /**
     * The screen title is the third child of the top bar; the tests use it to tell the two entry
     * modes apart.
     */
    private static String title(OrderListActivity list) {
        return ((TextView) ((ViewGroup) list.findViewById(R.id.top_bar)).getChildAt(2)).getText().toString();
    }

    @Test
    public void completedOrdersShowAndTapOpensBuildDetails() {
        // Type 3 lists two completed projects; tapping the second row must hand pid 3 to the build
        // details.
        OrderListActivity list = open("type", 3);
        Screens.waitUntil(() -> orders(list).getItemCount() > 0);
        assertEquals(2, orders(list).getItemCount());
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals("项目编号：TV202208080004", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_pro_num)).getText().toString());
        assertEquals("小区名称：绿城桂花园", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_community_name)).getText().toString());
        assertEquals("施工阶段：完工", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_process)).getText().toString());
        Screens.click(rv.getChildAt(1).findViewById(R.id.ll_documentary_item));
        Intent next = Screens.nextIntent(list);
        assertEquals(BuildDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("pid", 0));
    }

    @Test
    public void stateOneIsProjectChoiceForANewComplaint() {
        // State 1 makes the list a project picker: the title changes, and a tap opens a new
        // complaint carrying the project's number and community name instead of opening the build
        // details.
        OrderListActivity list = open("state", 1);
        assertEquals("选择项目", title(list));
        Screens.waitUntil(() -> orders(list).getItemCount() > 0);
        assertEquals(4, orders(list).getItemCount());
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        Screens.click(rv.getChildAt(0).findViewById(R.id.ll_documentary_item));
        Intent next = Screens.nextIntent(list);
        assertEquals(NewComplaintActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("pid", 0));
        assertEquals("TV202208080004", next.getStringExtra("proNum"));
        assertEquals("金地自在城", next.getStringExtra("communityName"));
    }

    @Test
    public void loadsTheNextPageAtTheEndAndRefreshReplacesTheList() {
        // Twenty sign-ups are created through the API, blocking on each, so the owner's type-1
        // list runs past one page.
        for (int k = 0; k < 20; k++) {
            ApiClient.getInstance().ownerSignUp(UserSession.getToken(), "张先生", 1, "小区" + k, "").blockingFirst();
        }
        OrderListActivity list = open("type", 1);
        assertEquals("订单", title(list));
        Screens.waitUntil(() -> orders(list).getItemCount() > 0);
        // The first load shows 20 orders; scrolling to the end adds exactly one more, 21 in all,
        // and that extra order has pid 2.
        assertEquals(20, orders(list).getItemCount());
        SwipeRecyclerView rv = list.findViewById(R.id.recyclerView);
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Each poll advances the main looper by 100 ms so the smooth scroll can reach the end and
        // trigger the next page.
        Screens.waitUntil(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return orders(list).getItemCount() > 20;
        });
        assertEquals(21, orders(list).getItemCount());
        assertEquals(2, orders(list).getItem(20).getPid());
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        Screens.waitUntil(() -> orders(list).getItemCount() == 20);
        assertEquals(orders(list).getItemCount(), 20);
    }

    @Test
    public void expiredSessionShowsTheServersMessage() {
        // With an expired token the server's message appears as a toast, the list stays empty and
        // no screen opens.
        UserSession.setToken("expired");
        OrderListActivity list = open("type", 2);
        Screens.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, orders(list).getItemCount());
        assertNull(Screens.nextIntent(list));
    }
}
