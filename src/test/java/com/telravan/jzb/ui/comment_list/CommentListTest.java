/*
 * Exercises the comment list screen against the local backend with the owner logged in. Each test
 * opens the screen the way content screens do, with a record id and a comment type, and reads the
 * loaded comments through the list's origin adapter. The tests cover which content each type
 * selects, liking and unliking along with the second tab's order, posting replies and refusing a
 * blank comment, and loading a second page.
 */
package com.telravan.jzb.ui.comment_list;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beldator.common.adapter.BaseAdapter;
import com.telravan.backend.Backend;
import com.telravan.jzb.Screens;
import com.telravan.jzb.entity.net.CommentListEntity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job C6: the comments of the four content types, hot and new, likes, replies and paging. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class CommentListTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    /** Opened as the content screens open it: the record's id and its comment type. */
    private static CommentListActivity open(int articleId, int type) {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("articleId", articleId).putExtra("type", type));
    }

    private static SwipeRecyclerView list(CommentListActivity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    private static List<String> contents(SwipeRecyclerView list) {
        return Content.<CommentListEntity.DataBean>items(list, CommentListEntity.DataBean::getContent);
    }

    /** The id of the comment on top, as the screen keeps it. */
    private static int newest(SwipeRecyclerView list) {
        // A posted comment appears at the top, so after a post item 0 is the new one, and its id
        // is used for the backend lookup.
        return ((BaseAdapter<CommentListEntity.DataBean>) list.getOriginAdapter()).getItem(0).getId();
    }

    private static String title(CommentListActivity screen) {
        // The title is the third child of the top bar.
        return ((TextView) ((android.view.ViewGroup) screen.findViewById(R.id.top_bar)).getChildAt(2)).getText().toString();
    }

    @Test
    public void theIntentsTypeChoosesTheContent() {
        // Each pair is {articleId, type}. The four types 0 to 3 each point at a different record,
        // and first[k] is a comment that record is expected to hold.
        int[][] opened = {{1, 0}, {3, 1}, {5, 2}, {2, 3}};
        String[] first = {"清单很实用", "水电走顶好评", "第三条太真实了", "建议石膏板，造型灵活"};
        for (int k = 0; k < opened.length; k++) {
            CommentListActivity screen = open(opened[k][0], opened[k][1]);
            SwipeRecyclerView list = list(screen);
            Screens.waitUntil(() -> list.getOriginAdapter().getItemCount() > 0);
            assertTrue(contents(list).contains(first[k]));
            // Here all comments fit in one load, so the total in the title equals the loaded
            // count.
            assertEquals("全部评论（" + contents(list).size() + "）", title(screen));
        }
    }

    @Test
    public void likesUnlikesAndSortsHotOrNew() throws Exception {
        CommentListActivity screen = open(3, 1);
        SwipeRecyclerView list = list(screen);
        Screens.waitUntil(() -> contents(list).equals(Arrays.asList("水电走顶好评", "谢谢！")));
        // Row 0 starts with one like that the first tap removes. Row 1 then goes from 0 to 1 and
        // back, and row 0 is liked again, ending with isLike 1.
        assertEquals("1", Screens.text(Screens.row(list, 0), R.id.tv_commit_amount));
        Screens.click(Screens.row(list, 0).findViewById(R.id.iv_likes_amount));
        Screens.waitUntil(() -> "0".equals(Screens.text(Screens.row(list, 0), R.id.tv_commit_amount)));
        Screens.click(Screens.row(list, 1).findViewById(R.id.iv_likes_amount));
        Screens.waitUntil(() -> "1".equals(Screens.text(Screens.row(list, 1), R.id.tv_commit_amount)));
        Screens.click(Screens.row(list, 1).findViewById(R.id.iv_likes_amount));
        Screens.waitUntil(() -> "0".equals(Screens.text(Screens.row(list, 1), R.id.tv_commit_amount)));
        Screens.click(Screens.row(list, 0).findViewById(R.id.iv_likes_amount));
        Screens.waitUntil(() -> "1".equals(Screens.text(Screens.row(list, 0), R.id.tv_commit_amount)));
        assertEquals(1, ((BaseAdapter<CommentListEntity.DataBean>) list.getOriginAdapter()).getItem(0).getIsLike());

        ((TabLayout) screen.findViewById(R.id.tb_quote)).getTabAt(1).select();
        // The second tab lists the same two comments in reverse order.
        Screens.waitUntil(() -> contents(list).equals(Arrays.asList("谢谢！", "水电走顶好评")));
    }

    @Test
    public void repliesToAnAuthorAndRefusesAnEmptyComment() throws Exception {
        CommentListActivity screen = open(1, 3);
        SwipeRecyclerView list = list(screen);
        Content.waitForItems(list, 1);
        EditText input = screen.findViewById(R.id.et_add_work_daily);
        Screens.click(screen.findViewById(R.id.rl_add_comment));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_write_comment).getVisibility());
        // A comment of only spaces counts as empty.
        input.setText("  ");
        Screens.click(screen.findViewById(R.id.tv_commit_comment));
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());

        // The reply icon on a comment fills the input with a mention of its author.
        Screens.click(Screens.row(list, 0).findViewById(R.id.iv_review_amount));
        assertEquals("@王业主：", input.getText().toString());
        input.append("同意");
        Screens.click(screen.findViewById(R.id.tv_commit_comment));
        // The new comment goes to the top, the title count rises to 2 and the writing box closes.
        Screens.waitUntil(() -> contents(list).size() == 2);
        assertEquals("@王业主：同意", Screens.text(Screens.row(list, 0), R.id.tv_content));
        assertEquals("全部评论（2）", title(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_write_comment).getVisibility());
        // The stored comment records the replied-to author as toUserId 3.
        assertEquals(3, Backend.record("comments", "id", newest(list)).get("toUserId").getAsInt());

        // Row 1 is now the comment replied to before. setText replaces the mention, and the stored
        // comment is expected to have toUserId 0.
        Screens.click(Screens.row(list, 1).findViewById(R.id.iv_review_amount));
        input.setText("防水做到顶更好");
        Screens.click(screen.findViewById(R.id.tv_commit_comment));
        Screens.waitUntil(() -> contents(list).size() == 3);
        assertEquals(0, Backend.record("comments", "id", newest(list)).get("toUserId").getAsInt());
    }

    @Test
    public void pagesTheComments() throws Exception {
        // The seeded comments bring article 3's type 3 comments to 25, as the title check shows.
        Content.add("comments", "id", 100, 25, "{\"type\":3,\"articleId\":3,\"ownerPhone\":\"13900000001\",\"toUserId\":0,"
                + "\"content\":\"看过\",\"datetime\":\"2024-04-01 00:00:00\"}");
        CommentListActivity screen = open(3, 3);
        SwipeRecyclerView list = list(screen);
        // The first load shows 20 while the title counts all 25, and scrolling to the end loads
        // the last 5.
        Content.waitForItems(list, 20);
        assertTrue(title(screen).endsWith("（25）"));
        Content.scrollToEnd(list);
        Content.waitForItems(list, 25);
    }
}
