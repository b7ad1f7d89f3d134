/*
 * Exercises the person-center tab of the main screen. It covers the profile figures, nickname
 * editing in a dialog, and taking or picking an avatar that is then cropped and uploaded. It also
 * covers the invitation-code, about, version and customer-service dialogs, and the entries to
 * other screens. setUp starts the backend, opens the main screen on the mine tab and waits for the
 * seeded nickname, so every test begins with the profile loaded. The avatar helpers work as a
 * chain: chooseAvatarSource opens the source list, answer returns each requested result, and
 * cropAndUpload checks the upload server and the session.
 */
package com.telravan.jzb.ui.main.person_center;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.beldator.common.activity.WebActivity;
import com.telravan.backend.UploadServer;
import com.telravan.jzb.Screens;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.main.Main;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job B6: the person center's profile, nickname, avatar upload, dialogs and entries. */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        main = Main.open(0).get();
        Screens.click(main.findViewById(R.id.rb_mine));
        Screens.waitUntil(() -> text(R.id.tv_nick_name).equals("张先生"));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Opens the edit dialog anew on every call and finds its input by position: the second child
     * of the first child of the dialog content. A layout change in that dialog breaks this lookup.
     */
    private EditText nickNameInput() {
        Screens.click(main.findViewById(R.id.iv_btn_editor));
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        return (EditText) root.getChildAt(1);
    }

    @Test
    public void profileAndNicknameEdit() {
        assertEquals("2", text(R.id.tv_like_amount));
        assertEquals("20", text(R.id.tv_integral));
        assertEquals("2", text(R.id.tv_user_grade));

        // Whitespace-only input: action 1 leaves the dialog showing, so the blank name is refused.
        nickNameInput().setText("  ");
        Screens.click(Main.action(1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Seven characters, one over the limit that the toast names. This shows the length message
        // and keeps the dialog open.
        nickNameInput().setText("一二三四五六七");
        Screens.click(Main.action(1));
        assertEquals("昵称需小于6个字", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        nickNameInput().setText("张大装修");
        Screens.click(Main.action(1));
        Screens.waitUntil(() -> text(R.id.tv_nick_name).equals("张大装修"));
        assertEquals("张大装修", UserSession.getNickName());
        // Reads the name back from the server to show the change was saved remotely as well as in
        // UserSession.
        assertEquals("张大装修", ApiClient.getInstance().getMyLikeAmount(UserSession.getToken()).blockingFirst().getData().getUsername());
    }

    /** Waits for the screen's next request for a result, answers it with OK and returns the request. */
    private Intent answer(Intent data) {
        ShadowActivity shadow = Shadows.shadowOf(main);
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // keep the request it polled.
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // Permission requests are also queued as started-for-result intents, so polling skips them
        // until a real screen request appears. Each poll removes one queued request.
        Screens.waitUntil(() -> (asked[0] = shadow.getNextStartedActivityForResult()) != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked[0].intent.getAction()));
        shadow.receiveResult(asked[0].intent, Activity.RESULT_OK, data);
        return asked[0].intent;
    }

    /**
     * Writes a small 40 by 30 JPEG into the shadow external storage so there is a real image file
     * to read.
     */
    private static File picture(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Answers the crop screen with a cropped picture and waits for the uploaded avatar to be saved. */
    private void cropAndUpload() throws Exception {
        // The crop answer below carries no data, so the cropped picture is written to external
        // storage first.
        picture("crop_photo.jpg");
        Intent crop = answer(new Intent());
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Screens.waitUntil(() -> !UserSession.getHeadImage(UserSession.getUserId()).isEmpty());
        String url = UserSession.getHeadImage(UserSession.getUserId());
        // The stored name is the URL's last path segment. For a URL ending in /a.jpg,
        // lastIndexOf('/') + 1 starts at "a.jpg".
        assertNotNull(UploadServer.stored(url.substring(url.lastIndexOf('/') + 1)));
        assertNotNull(UserSession.getAvatarBitmap(UserSession.getUserId()));
    }

    /**
     * which is the list position in the source dialog. Position 0 leads to ACTION_IMAGE_CAPTURE
     * and 1 to ACTION_GET_CONTENT, as the test asserts after each.
     */
    private void chooseAvatarSource(int which) {
        Screens.click(main.findViewById(R.id.riv_head_portrait));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    @Test
    public void avatarFromCameraThenGalleryIsCroppedUploadedAndSaved() throws Exception {
        // Marks external storage mounted so the picture files can be written there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        chooseAvatarSource(0);
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(main).getLastRequestedPermission();
        // Granting in the shadow application and then calling onRequestPermissionsResult by hand
        // replaces the system permission dialog. Each 0 equals PackageManager.PERMISSION_GRANTED.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, answer(new Intent()).getAction());
        cropAndUpload();

        // Clears the saved avatar URL, so the wait in cropAndUpload ends only after the second
        // upload and not on the first one's URL.
        UserSession.saveAvatarUrl(UserSession.getUserId(), "");
        chooseAvatarSource(1);
        // The gallery answer carries the picked file's URI as its data.
        Intent pick = answer(new Intent().setData(Uri.fromFile(picture("picked.jpg"))));
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        cropAndUpload();
    }

    @Test
    public void invitationCodeAboutUsAndDialogs() {
        Screens.click(main.findViewById(R.id.ll_btn_my_invitation_code));
        // The invitation dialog is waited for until it shows, and only then is its action tapped.
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Screens.click(Main.action(1));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Action 1 of that dialog copies the code, which is then read back from the clipboard.
        assertEquals("ZX8000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Screens.click(main.findViewById(R.id.ll_about_us));
        Intent[] web = new Intent[1];
        // Polls, because the about screen's intent is not started at once.
        Screens.waitUntil(() -> (web[0] = Screens.nextIntent(main)) != null);
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals("https://h5.telravan.example/about", web[0].getStringExtra("URL"));

        Screens.click(main.findViewById(R.id.ll_edition_info));
        // Action 0 dismisses the version dialog, as the next assert shows.
        Screens.click(Main.action(0));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        Screens.click(main.findViewById(R.id.ll_btn_contact_customer_service));
        Screens.click(Main.action(1));
        // Action 1 of the customer-service dialog starts a dial intent, read directly from the
        // shadow's queue of started activities.
        assertEquals(Intent.ACTION_DIAL, Shadows.shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void entriesOpenTheirScreens() {
        // Each id pairs with the screen name at the same position, so both lists must keep the
        // same length and order. The amount and its unit both lead to MyLikes.
        Main.assertOpens(main, new int[]{R.id.tv_like_amount, R.id.tv_like_amount_unit, R.id.ll_btn_accounts_and_security,
                        R.id.ll_btn_checkstand, R.id.ll_btn_my_complaint, R.id.ll_btn_my_news, R.id.ll_my_quality_assurance,
                        R.id.ll_my_diary, R.id.ll_my_comment, R.id.ll_my_answers, R.id.ll_my_collection},
                "MyLikes", "MyLikes", "AccountsAndSecurity", "CashierDesk", "ComplaintList", "MsgList",
                "MyQualityAssurance", "MyDiary", "MyComment", "MyQuestion", "MyCollect");
    }
}
