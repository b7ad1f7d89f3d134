/*
 * Checks the design list from the home screen. The list has three filter rows (style, space,
 * detail) and a chip row that shows the chosen filters and lets each be removed. Each filter tap
 * narrows the results, and removing a chip widens them again. One test opens a design's web page,
 * and another checks paging with and without a style filter and tapping the chosen style again to
 * clear it.
 */
package com.telravan.jzb.ui.selected_design;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldator.common.activity.WebActivity;
import com.telravan.jzb.Screens;
import com.telravan.jzb.entity.net.SelectedDesignListEntity;
import com.telravan.jzb.session.UserSession;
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

/** Job C4: the designs with three filter rows and a chip row, two columns, paged, one opened. */
@RunWith(RobolectricTestRunner.class)
public class SelectedDesignListTest {

    private static final String LIVING = "现代简约客厅吊顶";
    private static final String BEDROOM_CEILING = "简约卧室吊顶";
    private static final String BEDROOM_WALL = "北欧卧室背景墙";

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    private static List<String> titles(SwipeRecyclerView list) {
        return Content.<SelectedDesignListEntity.DataBean>items(list, SelectedDesignListEntity.DataBean::getTitle);
    }

    /**
     * Scrolls the design list back to the top, then taps the given position of one of the filter
     * rows.
     */
    private static void tap(Activity screen, int row, int position) {
        Content.scrollTo(screen.findViewById(R.id.recyclerView), 0);
        Screens.click(Screens.row(screen.findViewById(row), position));
    }

    @Test
    public void fromHomeFiltersByThreeRowsAndOpensADesign() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.ib_selective_design));
        SelectedDesignListActivity screen = Screens.next(main);
        SwipeRecyclerView list = screen.findViewById(R.id.recyclerView);
        // Unfiltered, the three seeded designs show, and the chip row stays hidden until a filter
        // is chosen.
        Screens.waitUntil(() -> titles(list).equals(Arrays.asList(LIVING, BEDROOM_CEILING, BEDROOM_WALL)));
        assertEquals("布局", Screens.text(Screens.row(screen.findViewById(R.id.srv_detail), 0), R.id.tv_filter));
        assertEquals(View.GONE, screen.findViewById(R.id.srv_filter).getVisibility());
        // A positive cover height shows that the card image was given a size rather than left at
        // zero.
        assertTrue(Screens.row(list, 0).findViewById(R.id.iv_head_img).getLayoutParams().height > 0);

        // Each filter narrows the last result: style 1 keeps two designs, space 2 keeps one, and
        // detail 2 leaves none.
        tap(screen, R.id.srv_style, 1);
        Screens.waitUntil(() -> titles(list).equals(Arrays.asList(LIVING, BEDROOM_CEILING)));
        tap(screen, R.id.srv_space, 2);
        Screens.waitUntil(() -> titles(list).equals(Collections.singletonList(BEDROOM_CEILING)));
        tap(screen, R.id.srv_detail, 2);
        Content.waitForItems(list, 0);
        // Each chosen filter becomes a chip, three in all with the style first; deleting the style
        // chip drops only that filter, and BEDROOM_WALL matches the space and detail still chosen.
        RecyclerView chips = screen.findViewById(R.id.srv_filter);
        assertEquals(3, chips.getAdapter().getItemCount());
        assertEquals("现代简约", Screens.text(Screens.row(chips, 0), R.id.tv_filter));
        Screens.click(Screens.row(chips, 0).findViewById(R.id.iv_del));
        Screens.waitUntil(() -> titles(list).equals(Collections.singletonList(BEDROOM_WALL)));

        Screens.click(Screens.row(list, 0));
        WebActivity page = Screens.next(screen);
        assertEquals("https://api.home-design.example/h5/designDetails.html?id=2&token=" + UserSession.getToken(),
                Content.loadedUrl(page));
    }

    @Test
    public void pagesWithAFilterAndTapsTheChosenStyleOff() throws Exception {
        // Every added design has style 2; with the three seeded designs they give 28 items after
        // paging.
        Content.add("designs", "id", 100, 25, "{\"title\":\"北欧客厅\",\"cover\":\"\",\"coverWidth\":750,\"coverHeight\":500,"
                + "\"styleId\":2,\"spaceId\":1,\"detailId\":2,\"datetime\":\"2023-01-01 00:00:00\"}");
        SelectedDesignListActivity screen = Robolectric.buildActivity(SelectedDesignListActivity.class).setup().get();
        SwipeRecyclerView list = screen.findViewById(R.id.recyclerView);
        Content.waitForItems(list, 20);
        Content.scrollToEnd(list);
        Content.waitForItems(list, 28);

        // Style 2 limits the list to the added rows plus BEDROOM_WALL, 26 in all, with
        // BEDROOM_WALL first.
        tap(screen, R.id.srv_style, 2);
        Content.waitForItems(list, 20);
        Content.scrollToEnd(list);
        Content.waitForItems(list, 26);
        assertEquals(BEDROOM_WALL, titles(list).get(0));

        // Tapping the chosen style again deselects it: the list returns to the unfiltered first
        // page with LIVING first, and the chip row is empty.
        tap(screen, R.id.srv_style, 2);
        Content.waitForItems(list, 20);
        assertEquals(LIVING, titles(list).get(0));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.srv_filter)).getAdapter().getItemCount());
    }
}
