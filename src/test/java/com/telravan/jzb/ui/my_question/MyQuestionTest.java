/*
 * Robolectric tests for the my-questions list and its editor. setUp builds the list activity from
 * the person-center entry intent and waits for the one seeded question; the fields keep that
 * controller, activity and list for both tests. The first test adds a question, then edits the
 * seeded one with a photo picked through the picker result. It checks through ApiClient that the
 * text and both picture URLs were saved and that the photo's bytes reached the upload server, then
 * opens and deletes rows. The second test checks that a blank question is refused and that
 * deleting a question already gone on the server leaves its row.
 */
package com.telravan.jzb.ui.my_question;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telravan.backend.UploadServer;
import com.telravan.jzb.Screens;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.MyQuestionEditEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.my_collect.PersonCenter;
import com.telravan.jzb.ui.my_question_edit.MyQuestionEditActivity;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job G6: my questions (list, open, delete) and the question editor (add; load and edit with a new photo uploaded). */
@RunWith(RobolectricTestRunner.class)
public class MyQuestionTest {

    private ActivityController<MyQuestionActivity> screen;
    private MyQuestionActivity a;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        // setup() drives create, start and resume, so the list starts loading before the wait
        // below.
        screen = Robolectric.buildActivity(MyQuestionActivity.class, PersonCenter.entry(R.id.ll_my_answers)).setup();
        a = screen.get();
        list = a.findViewById(R.id.recyclerView);
        Screens.waitUntil(() -> titles().size() == 1);
    }

    private List<String> titles() {
        return PersonCenter.texts(list, R.id.tv_title);
    }

    private static EditText field(Activity editor, int id) {
        return editor.findViewById(id);
    }

    private void tap(int row, int id) {
        Screens.click(Screens.row(list, row).findViewById(id));
    }

    @Test
    public void addThenEditWithANewPhotoThenOpenAndDelete() throws Exception {
        // The fifth child of the top bar is the control that opens the editor with empty fields
        // for a new question.
        Screens.click(((ViewGroup) a.findViewById(R.id.top_bar)).getChildAt(4));
        MyQuestionEditActivity add = Screens.next(a);
        field(add, R.id.et_question).setText("地漏怎么选？");
        Screens.click(add.findViewById(R.id.btn_commit));
        Screens.waitUntil(add::isFinishing);
        // Pausing and resuming the list activity makes it reload, which is how the new question
        // shows up, placed first.
        screen.pause().resume();
        Screens.waitUntil(() -> titles().size() == 2);
        assertEquals("地漏怎么选？", titles().get(0));

        // After the add, row 1 is the seeded question 2. Its editor fills the description
        // asynchronously, so the wait keys on that field.
        tap(1, R.id.tv_edit);
        MyQuestionEditActivity edit = Screens.next(a);
        Screens.waitUntil(() -> "层高2.8米".equals(field(edit, R.id.et_desc).getText().toString()));
        assertEquals("客厅吊顶选石膏板还是铝扣板？", field(edit, R.id.et_question).getText().toString());
        ViewGroup photos = edit.findViewById(R.id.snpl_moment_add_photos);
        // Storage and camera are granted first so that tapping the add-photo tile, the last child
        // of the photo grid, leads straight to an activity started for a result.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Screens.click(photos.getChildAt(photos.getChildCount() - 1));
        IntentForResult picker;
        // Skips started-activity records with a negative request code, which were not started for
        // a result, until it reaches the one the editor is waiting on.
        while ((picker = Shadows.shadowOf(edit).getNextStartedActivityForResult()).requestCode < 0) {
        }
        File photo = File.createTempFile("ceiling", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers that request with one selected path, the JPEG just written, as the picker's
        // result.
        Shadows.shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        field(edit, R.id.et_question).setText("客厅吊顶用石膏板吗？");
        Screens.click(edit.findViewById(R.id.btn_commit));
        Screens.waitUntil(edit::isFinishing);
        MyQuestionEditEntity saved = ApiClient.getInstance().getQuestionDetail(UserSession.getToken(), 2).blockingFirst().getData();
        assertEquals("客厅吊顶用石膏板吗？", saved.getQuestion());
        // The saved question keeps its existing picture first and appends the upload second. The
        // upload's key is the last path segment of its URL, and the stored file's length must
        // equal the temp file's length, showing that the whole file was sent.
        assertEquals(2, saved.getPicUrl().length);
        assertEquals("https://img.telravan.example/q/ceiling.jpg", saved.getPicUrl()[0]);
        String key = saved.getPicUrl()[1].substring(saved.getPicUrl()[1].lastIndexOf('/') + 1);
        assertEquals(photo.length(), UploadServer.stored(key).length());
        screen.pause().resume();
        Screens.waitUntil(() -> titles().contains("客厅吊顶用石膏板吗？"));

        // The edited question is now row 1, under the added one. Its title opens the question page
        // for id 2, and deleting row 0 removes the added question, leaving only the edited one.
        tap(1, R.id.tv_title);
        assertTrue(Screens.nextIntent(a).getStringExtra("URL").contains("askDetails.html?id=2&token="));
        tap(0, R.id.tv_delete);
        Screens.waitUntil(() -> titles().size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("客厅吊顶用石膏板吗？", titles().get(0));
    }

    @Test
    public void emptyQuestionIsNotSentAndDeletingAGoneQuestionKeepsTheRow() {
        tap(0, R.id.tv_edit);
        MyQuestionEditActivity edit = Screens.next(a);
        Screens.waitUntil(() -> field(edit, R.id.et_question).length() > 0);
        // A single space must count as empty: the editor toasts and sends nothing.
        field(edit, R.id.et_question).setText(" ");
        Screens.click(edit.findViewById(R.id.btn_commit));
        assertEquals("请填写问题", ShadowToast.getTextOfLatestToast());
        // This pass through the wait gives any request the commit might have queued a chance to
        // run, so the backend check below would catch it.
        Screens.waitUntil(() -> true);
        assertEquals("客厅吊顶选石膏板还是铝扣板？", ApiClient.getInstance().getQuestionDetail(UserSession.getToken(), 2).blockingFirst().getData().getQuestion());

        // Deleting through the API first means the row's delete targets a question the server no
        // longer has. The server's message is toasted and the row stays.
        ApiClient.getInstance().deleteQuestion(UserSession.getToken(), 2).blockingFirst();
        tap(0, R.id.tv_delete);
        Screens.waitUntil(() -> "问题不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, titles().size());
    }
}
