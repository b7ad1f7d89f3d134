/*
 * Signs the owner in before each test and checks the diary list, opened both from the home
 * screen's diary button and directly by intent through Content.open. The titles helper maps the
 * list's items to their titles, so order checks compare plain title lists. Selecting the second
 * tab of tb_quote switches from the hot order to the newest order, and each test waits for the
 * list to show the new order. One test first adds diaries to the backend so that paging by 20 and
 * pull-to-refresh can be checked.
 */
package com.telravan.jzb.ui.look_note;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telravan.jzb.Screens;
import com.telravan.jzb.entity.net.ArticleListEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.comment_list.Content;
import com.telravan.jzb.ui.look_note.note_details_webview.NoteDetailsWebViewActivity;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Job C2: the diaries, hot or newest first, paged and refreshed, one opened. */
@RunWith(RobolectricTestRunner.class)
public class LookNoteTest {

    private static final String OLD_HOUSE = "老房翻新全记录";
    private static final String WIRING = "我家的水电改造日记";

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    private static List<String> titles(SwipeRecyclerView list) {
        return Content.<ArticleListEntity.DataBean>items(list, ArticleListEntity.DataBean::getTitle);
    }

    @Test
    public void fromHomeSortsAndOpensADiary() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.ib_decoration_diary));
        LookNoteActivity screen = Content.open(Screens.nextIntent(main), 2);
        SwipeRecyclerView list = screen.findViewById(R.id.recyclerView);
        // In the first tab's order the old-house diary comes first; the wait also covers the first
        // page's arrival.
        Screens.waitUntil(() -> titles(list).equals(Arrays.asList(OLD_HOUSE, WIRING)));
        ((TabLayout) screen.findViewById(R.id.tb_quote)).getTabAt(1).select();
        // After the second tab is selected the two seeded diaries swap places, with the wiring
        // diary first.
        Screens.waitUntil(() -> titles(list).equals(Arrays.asList(WIRING, OLD_HOUSE)));
        assertEquals("张先生", Screens.text(Screens.row(list, 0), R.id.tv_name));
        assertEquals("2", Screens.text(Screens.row(list, 0), R.id.tv_commit_amount));

        Screens.click(Screens.row(list, 0));
        NoteDetailsWebViewActivity note = Screens.next(screen);
        // The details page loads the diary page for id 3 with the session token appended, and its
        // intent also carries the id and title used for sharing.
        assertEquals("https://api.app.example/h5/diaryDetails.html?id=3&token=" + UserSession.getToken(), Content.loadedUrl(note));
        assertEquals(3, note.getIntent().getIntExtra("shareArticleId", 0));
        assertEquals(WIRING, note.getIntent().getStringExtra("shareTitle"));
    }

    @Test
    public void pagesAndRefreshesInTheChosenOrder() throws Exception {
        // Adds 25 released diaries, newer than the seeded two, so the list holds 2 + 25 = 27 items
        // in all, as checked below.
        Content.add("articles", "articleId", 200, 25, "{\"articleType\":1,\"ownerPhone\":\"13900000001\",\"title\":\"新日记\","
                + "\"isRelease\":1,\"datetime\":\"2025-01-01 00:00:00\"}");
        LookNoteActivity screen = Content.open(new Intent(RuntimeEnvironment.getApplication(), LookNoteActivity.class), 2);
        SwipeRecyclerView list = screen.findViewById(R.id.recyclerView);
        // The first page brings 20 items.
        Content.waitForItems(list, 20);
        assertEquals(OLD_HOUSE, titles(list).get(0));
        ((TabLayout) screen.findViewById(R.id.tb_quote)).getTabAt(1).select();
        // Once the old-house title leaves the first page, the newest order has loaded, because 20
        // newer diaries now fill that page.
        Screens.waitUntil(() -> !titles(list).contains(OLD_HOUSE));
        Content.scrollToEnd(list);
        // Scrolling to the end loads the next page, giving 20 + 7 = 27 items; in the newest order
        // the two seeded diaries come last, with the wiring diary first.
        Content.waitForItems(list, 27);
        assertEquals(Arrays.asList(WIRING, OLD_HOUSE), titles(list).subList(25, 27));

        // The list is scrolled back to the top before the refresh. The refresh reloads only the
        // first page, so the list drops back to 20 items with the new diary first.
        Content.scrollTo(list, 0);
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoRefresh();
        Content.waitForItems(list, 20);
        assertEquals("新日记", titles(list).get(0));
    }
}
