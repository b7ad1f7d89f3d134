/*
 * Robolectric tests for the my-likes screen, opened from the person-center like counter, against
 * the test backend that each test starts first. One test reads the diaries and comments tabs,
 * checks that diary rows carry no swipe menu, and follows the intents that row taps start. The
 * other seeds extra likes to check paging on scroll, and checks that a refresh with a stale token
 * toasts and keeps the rows already shown. Both reach each tab's list through the tab helper, so
 * the fragments and their views must exist when it runs.
 */
package com.telravan.jzb.ui.my_likes;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telravan.jzb.Screens;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.look_note.note_details_webview.NoteDetailsWebViewActivity;
import com.telravan.jzb.ui.my_collect.PersonCenter;
import com.telravan.jzb.ui.my_collect.decoration_diary.DecorationDiaryFragment;
import com.telravan.jzb.ui.my_likes.comment.CommentFragment;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job G4: my likes, the diaries tab (no swipe menu) and the comments tab. */
@RunWith(RobolectricTestRunner.class)
public class MyLikesTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
    }

    /**
     * Returns the recyclerView of the first attached fragment of the given type. If no fragment of
     * that type is found, an AssertionError naming the type fails the test at once instead of
     * handing back a null view.
     */
    private static RecyclerView tab(MyLikesActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private static List<String> said(RecyclerView comments) {
        return PersonCenter.texts(comments, R.id.tv_content);
    }

    @Test
    public void diariesAndCommentsTabsListAndOpen() {
        MyLikesActivity a = PersonCenter.open(R.id.tv_like_amount);
        RecyclerView diaries = tab(a, DecorationDiaryFragment.class);
        RecyclerView comments = tab(a, CommentFragment.class);
        // Both tabs load on their own, so the wait holds until each shows its two seeded rows
        // before any text is compared.
        Screens.waitUntil(() -> PersonCenter.texts(diaries, R.id.tv_them).size() == 2 && said(comments).size() == 2);
        assertEquals(Arrays.asList("我家的水电改造日记", "老房翻新全记录"), PersonCenter.texts(diaries, R.id.tv_them));
        assertEquals(Arrays.asList("水电走顶好评", "建议石膏板，造型灵活"), said(comments));
        // Diary rows in this tab must not contain the swipe-menu view from the recycler library; a
        // null lookup shows that the plain row layout is used.
        assertNull(Screens.row(diaries, 0).findViewById(com.yanzhenjie.recyclerview.R.id.swipe_right));

        Screens.click(Screens.row(diaries, 1).findViewById(R.id.rl_article_item));
        // The second diary row opens its article with id 4, which is read from the started
        // intent's extras.
        assertEquals(4, Screens.nextIntent(a).getIntExtra("shareArticleId", 0));
        Screens.click(Screens.row(comments, 1).findViewById(R.id.rl_article_item));
        // Comment rows open different targets: row 1 gives a web URL for question 2 that carries
        // the current session token, while row 0 below starts the note details screen for article
        // 3.
        assertTrue(Screens.nextIntent(a).getStringExtra("URL").contains("askDetails.html?id=2&token=" + UserSession.getToken()));
        Screens.click(Screens.row(comments, 0).findViewById(R.id.rl_article_item));
        Intent note = Screens.nextIntent(a);
        assertEquals(NoteDetailsWebViewActivity.class.getName(), note.getComponent().getClassName());
        assertEquals(3, note.getIntExtra("shareArticleId", 0));
    }

    @Test
    public void commentsPageOnScrollAndAStaleSessionSaysSo() throws Exception {
        PersonCenter.reseed(seed -> {
            // Twenty-one likes, all on comment 6, plus the two seeded ones make 23. The first page
            // shows 20, and scrolling to the end fetches the remaining 3.
            for (int k = 0; k < 21; k++) {
                JsonObject like = new JsonObject();
                like.addProperty("ownerPhone", Screens.OWNER_PHONE);
                like.addProperty("commentId", 6);
                like.addProperty("datetime", "2023-01-01 12:00:00");
                seed.getAsJsonArray("likes").add(like);
            }
        });
        MyLikesActivity a = PersonCenter.open(R.id.tv_like_amount_unit);
        RecyclerView comments = tab(a, CommentFragment.class);
        Screens.waitUntil(() -> said(comments).size() == 20);
        PersonCenter.scrollToEnd(comments);
        Screens.waitUntil(() -> said(comments).size() == 23);

        // With an invalid token the refresh fails. The test expects the stale-login toast and the
        // 23 rows from before, so a failed refresh must not clear the list.
        UserSession.setToken("stale");
        ((SmartRefreshLayout) comments.getParent()).autoRefresh();
        Screens.waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(23, said(comments).size());
    }
}
