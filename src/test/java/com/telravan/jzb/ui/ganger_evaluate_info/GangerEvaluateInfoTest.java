/*
 * Tests the screen where the owner views and submits stage evaluations of a project's ganger, one
 * tab per stage. open goes through the first ganger row of the build details hub and waits for the
 * evaluation scroll view; selectTab picks a stage tab and runs the main looper for 200 ms so the
 * tab's content settles; stored reads the project's evaluations back through ApiClient with a
 * blocking call. The first test fills an empty stage with a score, text and two photos chosen
 * through the photo picker activities, which are built under Robolectric and whose results are fed
 * back by hand. The second covers a stage not yet finished and a submit without a score.
 */
package com.telravan.jzb.ui.ganger_evaluate_info;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;

import com.telravan.backend.UploadServer;
import com.telravan.jzb.Screens;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.EvaluateInfoEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.build_details.BuildDetailsActivity;
import com.telravan.jzb.ui.build_details.BuildDetailsTest;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job D6: the ganger's stage evaluations of a project, viewing and submitting them. */
@RunWith(RobolectricTestRunner.class)
public class GangerEvaluateInfoTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    /** The evaluations as the hub's ganger row opens them. */
    private static GangerEvaluateInfoActivity open(int pid) {
        BuildDetailsActivity hub = BuildDetailsTest.open(pid);
        Screens.click(BuildDetailsTest.row(hub, 0).findViewById(R.id.tv_evaluate_ganmaster));
        GangerEvaluateInfoActivity evaluate = Screens.next(hub);
        Screens.waitUntil(() -> evaluate.findViewById(R.id.sv_evaluate).getVisibility() == View.VISIBLE);
        return evaluate;
    }

    private static void selectTab(GangerEvaluateInfoActivity evaluate, int position) {
        ((TabLayout) evaluate.findViewById(R.id.tb_quote)).getTabAt(position).select();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static EvaluateInfoEntity stored(int pid) {
        return ApiClient.getInstance().getGangerEvaluateInfo(UserSession.getToken(), pid).blockingFirst().getData();
    }

    @Test
    public void submitsAStageWithScoreTextAndUploadedPhotos() throws Exception {
        // Project 3's first tab is already evaluated: its score, text and one photo are shown and
        // the submit button is hidden.
        GangerEvaluateInfoActivity evaluate = open(3);
        RatingBar score = evaluate.findViewById(R.id.rb_start_score);
        EditText content = evaluate.findViewById(R.id.et_add_work_daily);
        BGASortableNinePhotoLayout photos = evaluate.findViewById(R.id.snpl_moment_add_photos);
        assertEquals(5f, score.getRating(), 0);
        assertEquals("非常专业", content.getText().toString());
        assertEquals(1, photos.getItemCount());
        assertEquals(View.GONE, evaluate.findViewById(R.id.btn_commit).getVisibility());

        // Tab 2 has no evaluation yet, so the photo layout holds no photo; clicking its child 0
        // below opens the picker.
        selectTab(evaluate, 2);
        assertEquals(0, photos.getItemCount());
        // Two small files are written into the photo folder named after the package on external
        // storage; the picker grid below offers them as items 0 and 1.
        File dir = new File(Environment.getExternalStorageDirectory() + "/" + evaluate.getPackageName(), "photo");
        dir.mkdirs();
        Files.write(new File(dir, "wall.jpg").toPath(), "wall".getBytes());
        Files.write(new File(dir, "floor.jpg").toPath(), "floor".getBytes());
        // Storage and camera permissions are granted up front so the tap starts the picker at
        // once.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Screens.click(photos.getChildAt(0));
        // The picker is started for a result: the test builds it from the captured intent, clicks
        // grid items 0 and 1 and the button at the root's child 0, then hands the picker's result
        // code and intent back to the evaluation screen.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(evaluate).getNextStartedActivityForResult();
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        Screens.click(root.getChildAt(0));
        Shadows.shadowOf(evaluate).receiveResult(pick.intent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        assertEquals(2, photos.getItemCount());

        // The preview of a chosen photo: unchecking it and checking it again keeps it.
        Screens.click(((ViewGroup) photos.getChildAt(0)).getChildAt(0));
        // The preview is built the same way; child 2 of its page is the check box, and child 1 of
        // child 0 is the button that sends the result back.
        ShadowActivity.IntentForResult preview = Shadows.shadowOf(evaluate).getNextStartedActivityForResult();
        BGAPhotoPickerPreviewActivity previewer = Robolectric.buildActivity(BGAPhotoPickerPreviewActivity.class, preview.intent).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) previewer.findViewById(android.R.id.content)).getChildAt(0);
        CheckBox check = (CheckBox) page.getChildAt(2);
        Screens.click(check);
        Screens.click(check);
        assertTrue(check.isChecked());
        Screens.click(((ViewGroup) page.getChildAt(0)).getChildAt(1));
        Shadows.shadowOf(evaluate).receiveResult(preview.intent, Shadows.shadowOf(previewer).getResultCode(), Shadows.shadowOf(previewer).getResultIntent());
        assertEquals(2, photos.getItemCount());

        score.setRating(4);
        content.setText("泥木工整");
        // The submit button going GONE marks the save as done; the stored mud stage must then hold
        // score 4, the text, and the same photo URLs in the same order as the layout.
        Screens.click(evaluate.findViewById(R.id.btn_commit));
        Screens.waitUntil(() -> evaluate.findViewById(R.id.btn_commit).getVisibility() == View.GONE);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        EvaluateInfoEntity.MudBean mud = stored(3).getMud();
        assertEquals(4, mud.getScore());
        assertEquals("泥木工整", mud.getContent());
        assertArrayEquals(mud.getPhotoList(), photos.getData().toArray(new String[0]));
        // The upload key is the part of the first stored photo URL after its last slash;
        // UploadServer.stored gives the file received under it, whose bytes must match one of the
        // two written, either one accepted.
        String key = mud.getPhotoList()[0].substring(mud.getPhotoList()[0].lastIndexOf('/') + 1);
        String body = new String(Files.readAllBytes(UploadServer.stored(key).toPath()));
        assertTrue(body.equals("wall") || body.equals("floor"));
    }

    @Test
    public void refusesALockedStageAndAMissingScoreThenSubmitsWithoutPhotos() {
        // Project 1's stage at tab 1 is not finished: selecting it is refused with a toast, the
        // selection returns to tab 0, and tab 0's text stays in the box.
        GangerEvaluateInfoActivity building = open(1);
        selectTab(building, 1);
        assertEquals("此阶段尚未竣工，请竣工后进行评价。", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TabLayout) building.findViewById(R.id.tb_quote)).getSelectedTabPosition());
        assertEquals("水电做得细致", ((EditText) building.findViewById(R.id.et_add_work_daily)).getText().toString());

        GangerEvaluateInfoActivity done = open(3);
        // Tab 3 of project 3 has no evaluation; a submit without a rating is refused and stores
        // nothing, while one with rating 5 and no photos is stored with an empty photo list.
        selectTab(done, 3);
        Screens.click(done.findViewById(R.id.btn_commit));
        assertEquals("请选择评分后提交。", ShadowToast.getTextOfLatestToast());
        assertNull(stored(3).getCompleted());
        ((RatingBar) done.findViewById(R.id.rb_start_score)).setRating(5);
        Screens.click(done.findViewById(R.id.btn_commit));
        // The wait polls the stored data rather than the button, so it ends as soon as the
        // completed stage exists on the server.
        Screens.waitUntil(() -> stored(3).getCompleted() != null);
        assertEquals(5, stored(3).getCompleted().getScore());
        assertEquals(0, stored(3).getCompleted().getPhotoList().length);
    }
}
