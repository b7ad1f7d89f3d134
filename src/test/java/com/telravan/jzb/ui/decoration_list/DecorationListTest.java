/*
 * Tests the decoration checklist screen: its budget, house type and acreage filters, paging, one
 * checklist's web page and its comments. BIG and SMALL are the titles of the two checklists the
 * backend holds at the start; titles maps the list's adapter items to their titles through
 * Content.items, and tap resets the main list to its top before clicking a row in one of the
 * filter lists. The first test enters from the home screen and follows a checklist into its web
 * page and, through the JavaScript bridge, its comment list. The second seeds 25 extra records to
 * force paging with and without a filter.
 */
package com.telravan.jzb.ui.decoration_list;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.activity.WebActivity;
import com.telravan.jzb.Screens;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.entity.net.CommentListEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.comment_list.CommentListActivity;
import com.telravan.jzb.ui.comment_list.Content;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job C1: the decoration checklists with their filters and paging, one opened, and its comments. */
@RunWith(RobolectricTestRunner.class)
public class DecorationListTest {

    private static final String BIG = "三室两厅现代简约装修清单";
    private static final String SMALL = "小两室北欧风清单";

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    /**
     * The explicit type argument tells Content.items what to cast each adapter item to, so the
     * method reference applies.
     */
    private static List<String> titles(SwipeRecyclerView list) {
        return Content.<ArticleListEntity.DataBean>items(list, ArticleListEntity.DataBean::getTitle);
    }

    private static void tap(Activity screen, int row, int position) {
        // The main list is put back at position 0 before each filter tap, since earlier steps may
        // have dragged it to its end.
        Content.scrollTo(screen.findViewById(R.id.recyclerView), 0);
        Screens.click(Screens.row(screen.findViewById(row), position));
    }

    @Test
    public void fromHomeFiltersOpensAChecklistAndItsComments() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.ib_decoration_list));
        DecorationListActivity screen = Screens.next(main);
        SwipeRecyclerView list = screen.findViewById(R.id.recyclerView);
        Content.waitForItems(list, 2);
        assertEquals(Arrays.asList(SMALL, BIG), titles(list));
        // No filter is chosen yet, so the row of chosen-filter chips is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.srv_filter).getVisibility());
        assertEquals("李设计", Screens.text(Screens.row(list, 1), R.id.tv_name));
        assertEquals("1", Screens.text(Screens.row(list, 1), R.id.tv_commit_amount));

        RecyclerView budgets = screen.findViewById(R.id.srv_budget);
        assertEquals("10-20万", Screens.text(Screens.row(budgets, 2), R.id.tv_filter));
        // Budget row 2 is the 10-20万 range; choosing it leaves only BIG, and adding house type row
        // 1 on top leaves no match at all, so the filters combine.
        tap(screen, R.id.srv_budget, 2);
        Screens.waitUntil(() -> titles(list).equals(Collections.singletonList(BIG)));
        tap(screen, R.id.srv_houseType, 1);
        Content.waitForItems(list, 0);
        RecyclerView chips = screen.findViewById(R.id.srv_filter);
        assertEquals("两室", Screens.text(Screens.row(chips, 0), R.id.tv_filter));
        assertEquals("10-20万", Screens.text(Screens.row(chips, 1), R.id.tv_filter));
        // The chip's delete icon drops only the house type filter, leaving the budget chip and the
        // list back at BIG alone.
        Screens.click(Screens.row(chips, 0).findViewById(R.id.iv_del));
        Screens.waitUntil(() -> titles(list).equals(Collections.singletonList(BIG)));
        assertEquals(1, chips.getAdapter().getItemCount());

        Screens.click(Screens.row(list, 0));
        WebActivity page = Screens.next(screen);
        assertEquals("https://api.app.example/h5/listDetails.html?id=1&token=" + UserSession.getToken(), Content.loadedUrl(page));
        // Calling the object the page reaches as window.AndroidWebView does what a tap in the web
        // page would, opening the comments of checklist 1.
        Content.bridge(page).toComment("1", 0);
        CommentListActivity comments = Screens.next(page);
        SwipeRecyclerView commentList = comments.findViewById(R.id.recyclerView);
        Content.waitForItems(commentList, 1);
        assertEquals(Collections.singletonList("清单很实用"),
                Content.<CommentListEntity.DataBean>items(commentList, CommentListEntity.DataBean::getContent));
    }

    @Test
    public void pagesWithAFilterAndTapsTheChosenRangeOff() throws Exception {
        // Ids 100 to 124; with the two checklists held already that makes 27, so the first page
        // shows 20 and the drag to the end loads the other 7.
        Content.add("articles", "articleId", 100, 25, "{\"articleType\":0,\"ownerPhone\":\"13900000001\",\"title\":\"旧清单\","
                + "\"acreage\":100,\"budget\":30,\"datetime\":\"2023-01-01 00:00:00\"}");
        DecorationListActivity screen = Robolectric.buildActivity(DecorationListActivity.class).setup().get();
        SwipeRecyclerView list = screen.findViewById(R.id.recyclerView);
        Content.waitForItems(list, 20);
        Content.scrollToEnd(list);
        Content.waitForItems(list, 27);

        // Acreage row 2 keeps BIG and the 25 seeded records of acreage 100 but not SMALL: 26
        // matches, 20 on the first page and 6 more after the drag.
        tap(screen, R.id.srv_acreage, 2);
        Content.waitForItems(list, 20);
        assertEquals(BIG, titles(list).get(0));
        Content.scrollToEnd(list);
        Content.waitForItems(list, 26);
        assertTrue(titles(list).indexOf(SMALL) < 0);

        // Row 1 is the range that holds only SMALL; tapping the same row a second time clears the
        // filter, so the first page is 20 again and no chip is left.
        tap(screen, R.id.srv_acreage, 1);
        Screens.waitUntil(() -> titles(list).equals(Collections.singletonList(SMALL)));
        tap(screen, R.id.srv_acreage, 1);
        Content.waitForItems(list, 20);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.srv_filter)).getAdapter().getItemCount());
    }
}
