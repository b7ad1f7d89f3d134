/*
 * Tests the my-diaries screen, the drafts screen reached from its menu, and the web editor opened
 * from both. It covers preview, edit and delete of rows, the list reloading after the editor's
 * page saves, and the editor's file chooser with its crop step and discard prompt. setUp opens the
 * diary screen from the person center and waits for its two rows. The helpers tap, titles and menu
 * drive rows and the menu. reload calls the editor page's JavaScript bridge as the page itself
 * would, and handed keeps what the editor returns to the page's file input.
 */
package com.telravan.jzb.ui.my_diary;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupMenu;

import com.beldator.common.activity.JsBridge;
import com.beldator.common.widget.X5WebView;
import com.telravan.jzb.Screens;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.my_collect.PersonCenter;
import com.telravan.jzb.ui.my_diary.edit_note_webview.EditNoteWebViewActivity;
import com.telravan.jzb.ui.my_diary_draft.MyDiaryDraftActivity;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job G3: my diaries, their drafts (menu) and the web editor (edit, "写日记"). */
@RunWith(RobolectricTestRunner.class)
public class MyDiaryTest {

    private MyDiaryActivity a;
    /**
     * Holds the URIs the editor passes to the file chooser callback. It starts as a one-element
     * array holding Uri.EMPTY, so a callback with null or with a real result shows as a change.
     */
    private final Uri[][] handed = {{Uri.EMPTY}};

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        a = PersonCenter.open(R.id.ll_my_diary);
        Screens.waitUntil(() -> titles(a).size() == 2);
    }

    private static List<String> titles(Activity screen) {
        return PersonCenter.texts(screen.findViewById(R.id.recyclerView), R.id.tv_title);
    }

    private static void tap(Activity screen, int row, int id) {
        Screens.click(Screens.row(screen.findViewById(R.id.recyclerView), row).findViewById(id));
    }

    /**
     * Calls the popup item's listener directly instead of tapping the item, then returns the
     * screen that item starts.
     */
    private <T extends Activity> T menu(int item) {
        Screens.click(a.findViewById(R.id.iv_menu));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        return Screens.next(a);
    }

    private static String url(Intent intent) {
        return intent.getStringExtra("URL");
    }

    private static X5WebView page(EditNoteWebViewActivity editor) {
        return (X5WebView) ((ViewGroup) editor.findViewById(R.id.webView1)).getChildAt(0);
    }

    /** The editor page saved and calls window.AndroidWebView.reload(). */
    private static void reload(EditNoteWebViewActivity editor) {
        // The interface named "AndroidWebView" is looked up on the WebView returned by getView,
        // whose shadow recorded it.
        WebView view = (WebView) page(editor).getView();
        ((JsBridge) Shadows.shadowOf(view).getJavascriptInterface("AndroidWebView")).reload();
    }

    @Test
    public void diariesPreviewDeleteEditAndReload() {
        assertEquals(Arrays.asList("防水闭水试验", "我家的水电改造日记"), titles(a));
        assertEquals(Arrays.asList("待审核", "已发布"), PersonCenter.texts(a.findViewById(R.id.recyclerView), R.id.tv_is_release));
        tap(a, 1, R.id.rl_my_diary);
        assertTrue(url(Screens.nextIntent(a)).contains("diaryPreview.html?id=3&type=0&token="));
        // Deleting diary 3 through the API first makes the row's delete fail with the not-found
        // toast, and both rows stay.
        ApiClient.getInstance().deleteDiary(UserSession.getToken(), 3).blockingFirst();
        tap(a, 1, R.id.tv_delete);
        Screens.waitUntil(() -> "日记不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, titles(a).size());

        tap(a, 0, R.id.tv_edit);
        EditNoteWebViewActivity editor = Screens.next(a);
        assertTrue(url(editor.getIntent()).contains("editDiary.html?id=7&type=0&token="));
        // After reload the editor finishes and the list is fetched again. It now lacks diary 3,
        // deleted above, so one row is left.
        reload(editor);
        Screens.waitUntil(() -> editor.isFinishing() && titles(a).size() == 1);
        tap(a, 0, R.id.tv_delete);
        Screens.waitUntil(() -> titles(a).isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The server confirms that no diaries remain.
        assertEquals(0, ApiClient.getInstance().getMyDiaryList(UserSession.getToken(), 1, 20).blockingFirst().getData().getData().size());
    }

    @Test
    public void draftsDeletePreviewAddEditAndReload() {
        MyDiaryDraftActivity drafts = menu(R.id.item_drafts);
        Screens.waitUntil(() -> titles(drafts).size() == 2);
        assertEquals(Arrays.asList("开关插座布局", "厨房橱柜选购"), titles(drafts));
        // Same pattern for drafts: draft 1, deleted on the server, makes the delete on row 1 fail
        // and keep both rows, while row 0 deletes normally.
        ApiClient.getInstance().deleteDiaryDraft(UserSession.getToken(), 1).blockingFirst();
        tap(drafts, 1, R.id.tv_delete);
        Screens.waitUntil(() -> "草稿不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, titles(drafts).size());
        tap(drafts, 0, R.id.tv_delete);
        Screens.waitUntil(() -> titles(drafts).size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        tap(drafts, 0, R.id.rl_my_diary);
        assertTrue(url(Screens.nextIntent(drafts)).contains("diaryPreview.html?id=1&type=1&token="));
        Screens.click(drafts.findViewById(R.id.iv_add));
        // The add button opens a blank editor with id 0 and type 0, while editing a draft below
        // uses type 1.
        assertTrue(url(Screens.nextIntent(drafts)).contains("editDiary.html?id=0&type=0&token="));
        tap(drafts, 0, R.id.tv_edit);
        EditNoteWebViewActivity editor = Screens.next(drafts);
        assertTrue(url(editor.getIntent()).contains("editDiary.html?id=1&type=1&token="));
        reload(editor);
        Screens.waitUntil(() -> editor.isFinishing() && titles(drafts).isEmpty());
    }

    private static IntentForResult next(Activity editor) {
        IntentForResult next;
        // Skips started-for-result requests with a negative request code and returns null when
        // none is left. The loop body is empty because the condition both fetches and tests.
        while ((next = Shadows.shadowOf(editor).getNextStartedActivityForResult()) != null && next.requestCode < 0) {
        }
        return next;
    }

    /** Opens the editor by "写日记"; its page's file input asks for a file. */
    private EditNoteWebViewActivity chooseFile() {
        EditNoteWebViewActivity editor = menu(R.id.item_diary);
        assertTrue(url(editor.getIntent()).contains("editDiary.html?id=0&type=0&token="));
        // Grants READ_EXTERNAL_STORAGE before the chooser opens, so next() finds the pick request
        // itself.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Calls the page's WebChromeClient as a file input would. The callback stores its value in
        // handed, and the params argument is null.
        page(editor).getWebChromeClient().onShowFileChooser(page(editor), value -> handed[0] = value, null);
        return editor;
    }

    /**
     * Writes a square JPEG with the given side length, creating parent folders first.
     */
    private static void jpeg(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void editorCropsThePickedImageForThePage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EditNoteWebViewActivity editor = chooseFile();
        IntentForResult pick = next(editor);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/room.jpg");
        // A 600-pixel photo, larger than the 480 the crop is asked to output.
        jpeg(photo, 600);
        Shadows.shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        IntentForResult crop = next(editor);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals("content", crop.intent.getData().getScheme());
        assertEquals(480, crop.intent.getIntExtra("outputX", 0));
        // Writes the cropped picture at the crop's EXTRA_OUTPUT path and then answers OK with an
        // empty intent, so the result is taken from that path.
        jpeg(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 480);
        Shadows.shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The crop went into the media store; the page gets its content uri.
        assertEquals(1, handed[0].length);
        assertEquals("media", handed[0][0].getAuthority());
    }

    @Test
    public void editorAnswersACancelledPickWithNothingAndAsksBeforeDiscarding() {
        EditNoteWebViewActivity editor = chooseFile();
        // A cancelled pick hands null back to the page, which replaces the initial Uri.EMPTY
        // array.
        Shadows.shadowOf(editor).receiveResult(next(editor).intent, Activity.RESULT_CANCELED, null);
        assertNull(handed[0]);

        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling keeps the editor open. The back key and the top bar's first child each show
        // the prompt, and the second prompt is a new dialog.
        Screens.tapInDialog("取消");
        assertFalse(editor.isFinishing());
        Screens.click(((ViewGroup) editor.findViewById(R.id.top_bar)).getChildAt(0));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        // Confirming the discard finishes the editor.
        Screens.tapInDialog("放弃保存");
        assertTrue(editor.isFinishing());
    }
}
