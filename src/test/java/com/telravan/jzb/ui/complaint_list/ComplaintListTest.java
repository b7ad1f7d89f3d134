/*
 * Exercises the owner's complaint list: paging, pull to refresh and opening a row's details. The
 * test creates twenty complaints through ApiClient before the screen opens, then reaches the list
 * the way a user does, from the person center fragment inside MainActivity. A drag loads the next
 * page, a row click yields the details intent, and autoRefresh brings the list back to its first
 * page.
 */
package com.telravan.jzb.ui.complaint_list;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telravan.jzb.Screens;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.check_info.Lists;
import com.telravan.jzb.ui.complaint_details.ComplaintDetailsActivity;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.ui.main.person_center.PersonCenterFragment;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Job D12: the owner's complaints, a page at a time, refreshed, each opening its details. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintListTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    /** The complaint list as the person center's "my complaints" entry opens it. */
    public static ComplaintListActivity open() {
        // setup() runs the full lifecycle so the fragments exist; the loop clicks the complaint
        // entry in whichever fragment is a PersonCenterFragment, and Screens.next returns the
        // activity that click started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonCenterFragment) {
                Screens.click(f.getView().findViewById(R.id.ll_btn_my_complaint));
            }
        }
        return Screens.next(main);
    }

    @Test
    public void pagesRefreshesAndOpensAComplaint() {
        for (int i = 0; i < 20; i++) {
            // The twenty made here fill the first page exactly at 20 rows; the two rows that page
            // 2 adds, dated 2024-03-08 and 2024-03-05, come from records the backend holds beyond
            // these.
            ApiClient.getInstance().createComplaint(UserSession.getToken(), 1, "[1,0,0,0]", "投诉" + i, "[]").blockingFirst();
        }
        ComplaintListActivity list = open();
        SwipeRecyclerView rv = list.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<?> rows = rv.getOriginAdapter();
        Screens.waitUntil(() -> rows.getItemCount() == 20);
        assertEquals("已投诉", Lists.texts(Screens.row(rv, 0)).get(1));

        // The drag state, a bound row and a scroll delta together make the list treat this as
        // reaching its end and ask for page 2, growing it from 20 to 22.
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        Screens.row(rv, 0);
        rv.onScrolled(0, 100);
        Screens.waitUntil(() -> rows.getItemCount() == 22);
        assertEquals(Arrays.asList("2024-03-08 09:00:00", "已关闭"), Lists.texts(Screens.row(rv, 20)));
        assertEquals(Arrays.asList("2024-03-05 09:00:00", "已投诉"), Lists.texts(Screens.row(rv, 21)));

        Screens.click(Screens.row(rv, 20));
        Intent details = Screens.nextIntent(list);
        assertEquals(ComplaintDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, details.getIntExtra("complaintId", 0));

        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        // A refresh reloads page 1 only, so the count falls back from 22 to 20.
        Screens.waitUntil(() -> rows.getItemCount() == 20);
    }
}
