/*
 * Checks the question list. It is reached from the home screen and has two tabs that show the same
 * questions in different orders. One test opens a question's web page and, through the page
 * bridge, that question's comments. Another adds extra rows to the stub data to check paging, a
 * refresh that fails while the backend is down, and recovery once the backend is back.
 */
package com.telravan.jzb.ui.question_list;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.beldator.common.activity.WebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telravan.backend.Backend;
import com.telravan.jzb.Screens;
import com.telravan.jzb.entity.net.CommentListEntity;
import com.telravan.jzb.entity.net.QuestionListEntity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Job C5: the questions, hot or newest, paged, one opened, and its comments. */
@RunWith(RobolectricTestRunner.class)
public class QuestionListTest {

    private static final String WATERPROOF = "卫生间防水要做多高？";
    private static final String CEILING = "客厅吊顶选石膏板还是铝扣板？";
    private static final String TILES = "瓷砖空鼓率多少算合格？";

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    /**
     * Reads the question text of every item the list's adapter holds, in adapter order.
     */
    private static List<String> questions(SwipeRecyclerView list) {
        return Content.<QuestionListEntity.DataBean>items(list, QuestionListEntity.DataBean::getQuestion);
    }

    @Test
    public void fromHomeOpensAQuestionAndItsComments() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.ib_decoration_ask));
        QuestionListActivity screen = Content.open(Screens.nextIntent(main), 2);
        SwipeRecyclerView list = screen.findViewById(R.id.recyclerView);
        // Both tabs hold the same three questions in different orders, so the second wait proves
        // that switching tabs reloaded the list.
        Screens.waitUntil(() -> questions(list).equals(Arrays.asList(WATERPROOF, TILES, CEILING)));
        View first = Screens.row(list, 0);
        assertEquals("李设计", Screens.text(first, R.id.tv_name));
        assertEquals("淋浴区至少1.8米", Screens.text(first, R.id.tv_content_first));
        // A question with one answer shows it in the first content line and hides the second.
        assertEquals(View.GONE, first.findViewById(R.id.tv_content_second).getVisibility());
        ((TabLayout) screen.findViewById(R.id.tb_quote)).getTabAt(1).select();
        Screens.waitUntil(() -> questions(list).equals(Arrays.asList(TILES, CEILING, WATERPROOF)));

        // After the tab switch, row 1 is CEILING; the page it loads carries id 2 and the current
        // session token.
        Screens.click(Screens.row(list, 1));
        WebActivity page = Screens.next(screen);
        assertEquals("https://api.homeapp.example/h5/askDetails.html?id=2&token=" + UserSession.getToken(), Content.loadedUrl(page));
        // The page's bridge is called directly to open question 2's comments, and the screen that
        // follows shows exactly one.
        Content.bridge(page).toComment("2", 3);
        CommentListActivity comments = Screens.next(page);
        SwipeRecyclerView commentList = comments.findViewById(R.id.recyclerView);
        Content.waitForItems(commentList, 1);
        assertEquals(Collections.singletonList("建议石膏板，造型灵活"),
                Content.<CommentListEntity.DataBean>items(commentList, CommentListEntity.DataBean::getContent));
    }

    @Test
    public void pagesAndRecoversFromAFailedRefresh() throws Exception {
        // These rows are added to the stub data before the screen opens; together with the three
        // seeded questions they give 20 items on the first page and 28 once the next page loads.
        Content.add("questions", "id", 100, 25, "{\"ownerPhone\":\"13700000002\",\"question\":\"旧问题\",\"picUrl\":[],"
                + "\"isRelease\":1,\"createdAt\":\"2023-01-01 00:00:00\"}");
        QuestionListActivity screen = Content.open(new Intent(RuntimeEnvironment.getApplication(), QuestionListActivity.class), 2);
        SwipeRecyclerView list = screen.findViewById(R.id.recyclerView);
        Content.waitForItems(list, 20);
        Content.scrollToEnd(list);
        Content.waitForItems(list, 28);

        // With the backend down, the refresh fails with a toast but keeps all 28 loaded items.
        Backend.stop();
        Content.scrollTo(list, 0);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        Screens.waitUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(28, list.getOriginAdapter().getItemCount());
        // After restarting the backend, a refresh shows three items, as many as the first test
        // sees, so the added rows are not served any more.
        Screens.startBackend();
        refresh.autoRefresh();
        Content.waitForItems(list, 3);
    }
}
