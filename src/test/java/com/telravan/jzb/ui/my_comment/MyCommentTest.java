/*
 * Tests the my-comments screen: its topic and @me tabs, opening a comment's topic, and replying
 * through the input under the list. setUp opens the screen from the person center and waits for
 * the two seeded comments. diaryComments counts diary 3's comments directly on the server, so each
 * test compares the count before and after.
 */
package com.telravan.jzb.ui.my_comment;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.telravan.jzb.Screens;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.my_collect.PersonCenter;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job G2: my comments, topic and @me tabs, reply from the input under the list. */
@RunWith(RobolectricTestRunner.class)
public class MyCommentTest {

    private MyCommentActivity a;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        a = PersonCenter.open(R.id.ll_my_comment);
        list = a.findViewById(R.id.recyclerView);
        // The tests rely on both seeded comments already being shown when they start.
        Screens.waitUntil(() -> PersonCenter.texts(list, R.id.tv_content).size() == 2);
    }

    private void send(String text) {
        ((EditText) a.findViewById(R.id.et_add_work_daily)).setText(text);
        Screens.click(a.findViewById(R.id.tv_commit_comment));
    }

    private int diaryComments() {
        // Counts, directly on the server, the comments a reply here adds to. It reads one page of
        // up to 20.
        return ApiClient.getInstance().getType1Comments(UserSession.getToken(), 3, 1, 1, 20).blockingFirst().getData().getData().size();
    }

    @Test
    public void tabsListOpenAndReplyToAComment() {
        assertEquals(Arrays.asList("水电走顶好评", "建议石膏板，造型灵活"), PersonCenter.texts(list, R.id.tv_content));
        assertEquals(Arrays.asList("我家的水电改造日记", "客厅吊顶选石膏板还是铝扣板？"), PersonCenter.texts(list, R.id.tv_them));

        Screens.click(Screens.row(list, 1).findViewById(R.id.tv_them));
        assertTrue(Screens.nextIntent(a).getStringExtra("URL").contains("askDetails.html?id=2&token="));

        int before = diaryComments();
        assertEquals(View.GONE, a.findViewById(R.id.rl_write_comment).getVisibility());
        // The reply icon reveals the hidden input and fills it with an @name prefix for that
        // comment's author.
        Screens.click(Screens.row(list, 0).findViewById(R.id.iv_review_amount));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_write_comment).getVisibility());
        EditText input = a.findViewById(R.id.et_add_work_daily);
        assertEquals("@李设计：", input.getText().toString());
        // Appends to the prefilled prefix, so the sent text still begins with it.
        send(input.getText() + "谢谢推荐");
        Screens.waitUntil(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.findViewById(R.id.rl_write_comment).getVisibility());
        assertEquals(before + 1, diaryComments());

        TabLayout tabs = a.findViewById(R.id.tb_quote);
        tabs.getTabAt(1).select();
        // Selecting the @me tab reloads the list, which then holds one comment.
        Screens.waitUntil(() -> PersonCenter.texts(list, R.id.tv_content).size() == 1);
        assertEquals("建议石膏板，造型灵活", PersonCenter.texts(list, R.id.tv_content).get(0));
    }

    @Test
    public void replyWithoutItsPrefixOrTextIsNotSent() {
        int before = diaryComments();
        Screens.click(Screens.row(list, 0).findViewById(R.id.iv_review_amount));
        // Whitespace-only text is refused as empty.
        send("  ");
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        // Without the @name prefix the reply is refused as invalid.
        send("谢谢推荐");
        assertEquals("回复无效", ShadowToast.getTextOfLatestToast());
        // An always-true wait gives pending work a chance to run before the server count is
        // compared, so a reply sent by mistake would show.
        Screens.waitUntil(() -> true);
        assertEquals(before, diaryComments());
    }
}
