/*
 * Before each test, signs in, opens the diary list, taps its second row and follows into the diary
 * details screen. The test turns on successful test shares and taps the share item in the top bar.
 * It checks the share dialog's title, picks the dialog's second entry and waits until the backend
 * record for article 3 holds a share count of 1. It then calls the page's script bridge to open
 * that diary's comments and checks their texts. Last, it confirms that the top bar's first child
 * finishes the screen. The tear-down switches successful shares back off for later tests.
 */
package com.telravan.jzb.ui.look_note.note_details_webview;

import android.app.AlertDialog;
import android.view.ViewGroup;

import com.telravan.backend.Backend;
import com.telravan.jzb.Screens;
import com.telravan.jzb.entity.net.CommentListEntity;
import com.telravan.jzb.ui.comment_list.CommentListActivity;
import com.telravan.jzb.ui.comment_list.Content;
import com.telravan.jzb.ui.look_note.LookNoteActivity;
import com.telravan.jzb.user.R;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job C3: a diary's page, its share (counted) and the page's call for its comments. */
@RunWith(RobolectricTestRunner.class)
public class NoteDetailsWebViewTest {

    private NoteDetailsWebViewActivity note;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
        LookNoteActivity diaries = Robolectric.buildActivity(LookNoteActivity.class).setup().get();
        SwipeRecyclerView list = diaries.findViewById(R.id.recyclerView);
        Content.waitForItems(list, 2);
        // In the list's first order, row 1 is the wiring diary, which is article 3, the one whose
        // share count is checked below.
        Screens.click(Screens.row(list, 1));
        note = Screens.next(diaries);
    }

    @After
    public void tearDown() {
        UMShareAPI.setTestShareSucceeds(false);
    }

    @Test
    public void sharingIsCountedAndThePageOpensTheDiaryComments() throws Exception {
        UMShareAPI.setTestShareSucceeds(true);
        ViewGroup topBar = note.findViewById(R.id.top_bar);
        Screens.click(topBar.getChildAt(4));
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("我家的水电改造日记", Shadows.shadowOf(board).getTitle().toString());
        Shadows.shadowOf(board).clickOnItem(1);
        // The backend writes the count only after the share call completes, so the record is
        // polled until the field exists.
        Screens.waitUntil(() -> Backend.record("articles", "articleId", 3).has("shareAmount"));
        assertEquals(1, Backend.record("articles", "articleId", 3).get("shareAmount").getAsInt());

        // Calls the bridge method the web page would call, with the article id as text, and the
        // comment list screen opens from it.
        Content.bridge(note).toComment("3", 1);
        CommentListActivity comments = Screens.next(note);
        SwipeRecyclerView list = comments.findViewById(R.id.recyclerView);
        Content.waitForItems(list, 2);
        assertEquals(Arrays.asList("水电走顶好评", "谢谢！"),
                Content.<CommentListEntity.DataBean>items(list, CommentListEntity.DataBean::getContent));

        Screens.click(topBar.getChildAt(0));
        assertTrue(note.isFinishing());
    }
}
