/*
 * Checks the my-collections screen opened from the person center. Each of its five tabs lists two
 * seeded items. Swipe-deleting a row cancels the collect on the server, and a pull to refresh
 * drops an item cancelled through the API. Tapping rows opens the matching screens, and the list
 * loads a further page when scrolled to the end. The helper tab finds a tab's list through the
 * fragment whose arguments carry that type, and titles reads the tv_them text of its rows through
 * PersonCenter.
 */
package com.telravan.jzb.ui.my_collect;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telravan.jzb.Screens;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.look_note.note_details_webview.NoteDetailsWebViewActivity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job G1: my collections, five tabs (diary lists of types 0, 1, 4; design lists of types 2, 3). */
@RunWith(RobolectricTestRunner.class)
public class MyCollectTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
    }

    /**
     * Matches fragments on their "type" argument. The default -1 keeps fragments without that key
     * from matching type 0. A type with no fragment fails with an AssertionError.
     */
    private static RecyclerView tab(MyCollectActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type", -1) == type) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private static List<String> titles(MyCollectActivity a, int type) {
        return PersonCenter.texts(tab(a, type), R.id.tv_them);
    }

    private static void swipeDelete(RecyclerView list, int row) {
        // Clicks the first child of the row's right swipe menu directly, without performing a
        // swipe gesture.
        SwipeMenuView menu = Screens.row(list, row).findViewById(com.yanzhenjie.recyclerview.R.id.swipe_right);
        Screens.click(menu.getChildAt(0));
    }

    @Test
    public void tabsListRefreshOpenAndSwipeDeleteCancelsTheCollect() {
        MyCollectActivity a = PersonCenter.open(R.id.ll_my_collection);
        // Each tab loads separately, so the wait covers types 0 to 4 before any title is checked.
        Screens.waitUntil(() -> IntStream.range(0, 5).allMatch(t -> titles(a, t).size() == 2));
        assertEquals(Arrays.asList("我家的水电改造日记", "老房翻新全记录"), titles(a, 0));
        assertEquals(Arrays.asList("小两室北欧风清单", "三室两厅现代简约装修清单"), titles(a, 1));
        assertEquals(Arrays.asList("北欧卧室背景墙", "现代简约客厅吊顶"), titles(a, 2));
        assertEquals(Arrays.asList("瓷砖空鼓率多少算合格？", "卫生间防水要做多高？"), titles(a, 3));
        assertEquals(Arrays.asList("装修避坑指南", "上海梅雨季装修注意事项"), titles(a, 4));

        swipeDelete(tab(a, 2), 0);
        Screens.waitUntil(() -> titles(a, 2).size() == 1);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // The server keeps 1 of the 2 design collects, so the swipe did more than drop the row
        // locally.
        assertEquals(1, ApiClient.getInstance().getCollectedDesigns(UserSession.getToken(), 1, 20).blockingFirst().getData().getData().size());

        ApiClient.getInstance().cancelCollectChecklist(UserSession.getToken(), 2).blockingFirst();
        ((SmartRefreshLayout) tab(a, 1).getParent()).autoRefresh();
        Screens.waitUntil(() -> titles(a, 1).size() == 1);

        Screens.click(Screens.row(tab(a, 3), 0).findViewById(R.id.rl_article_item));
        // The ask tab opens a web page whose URL carries the item id and the session token.
        assertTrue(Screens.nextIntent(a).getStringExtra("URL").contains("askDetails.html?id=3&token=" + UserSession.getToken()));
        Screens.click(Screens.row(tab(a, 0), 0).findViewById(R.id.rl_article_item));
        Intent note = Screens.nextIntent(a);
        assertEquals(NoteDetailsWebViewActivity.class.getName(), note.getComponent().getClassName());
        assertEquals(3, note.getIntExtra("shareArticleId", 0));
    }

    @Test
    public void diaryTabKeepsARowCancelledElsewhereAndDropsACancelledOne() {
        MyCollectActivity a = PersonCenter.open(R.id.ll_my_collection);
        Screens.waitUntil(() -> titles(a, 0).size() == 2);
        // Cancelling diary 3 on the server first makes the swipe on row 0 fail with the
        // not-collected toast, and both rows stay. The swipe on row 1 still removes that row.
        ApiClient.getInstance().cancelCollectDiary(UserSession.getToken(), 3).blockingFirst();
        swipeDelete(tab(a, 0), 0);
        Screens.waitUntil(() -> "未收藏该内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, titles(a, 0).size());
        swipeDelete(tab(a, 0), 1);
        Screens.waitUntil(() -> titles(a, 0).size() == 1);
        assertEquals("我家的水电改造日记", titles(a, 0).get(0));
    }

    @Test
    public void pagesOnScrollToTheEnd() throws Exception {
        // Adds 23 article collects before the backend restarts. With the 2 already seeded that
        // makes 25, so the first page shows 20 and scrolling to the end loads the last 5.
        PersonCenter.reseed(seed -> {
            for (int k = 0; k < 23; k++) {
                JsonObject c = new JsonObject();
                c.addProperty("ownerPhone", Screens.OWNER_PHONE);
                c.addProperty("kind", "article");
                c.addProperty("targetId", 5);
                c.addProperty("datetime", "2023-01-01 12:00:00");
                seed.getAsJsonArray("collects").add(c);
            }
        });
        MyCollectActivity a = PersonCenter.open(R.id.ll_my_collection);
        Screens.waitUntil(() -> titles(a, 4).size() == 20);
        PersonCenter.scrollToEnd(tab(a, 4));
        Screens.waitUntil(() -> titles(a, 4).size() == 25);
        // The seeded rows stay at the top: index 1 is still the second seeded title.
        assertEquals("上海梅雨季装修注意事项", titles(a, 4).get(1));
    }
}
