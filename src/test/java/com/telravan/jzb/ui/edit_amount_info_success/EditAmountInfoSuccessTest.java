/*
 * Tests the screen that shows a project ganger's appointment and measuring status with the
 * measuring photos. The open helper starts it directly with pid and gangerId extras and waits
 * until either the info scroll view is visible (0 is View.VISIBLE) or some toast has appeared, so
 * it returns both for found and for missing records. The first test reaches the screen from the
 * build details hub instead and follows a photo tap through the storage permission into the
 * preview. The second covers a ganger not yet measured and one with no record.
 */
package com.telravan.jzb.ui.edit_amount_info_success;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telravan.jzb.Screens;
import com.telravan.jzb.ui.build_details.BuildDetailsActivity;
import com.telravan.jzb.ui.build_details.BuildDetailsTest;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job D4: appointment and measuring status of a project's ganger, with the measuring photos. */
@RunWith(RobolectricTestRunner.class)
public class EditAmountInfoSuccessTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    private static EditAmountInfoSuccessActivity open(int pid, int gangerId) {
        EditAmountInfoSuccessActivity amount = Screens.start(new Intent(RuntimeEnvironment.getApplication(),
                EditAmountInfoSuccessActivity.class).putExtra("pid", pid).putExtra("gangerId", gangerId));
        Screens.waitUntil(() -> amount.findViewById(R.id.sv_amount_info).getVisibility() == 0 || ShadowToast.getTextOfLatestToast() != null);
        return amount;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMeasuringOfTheTappedGangerAndPreviewsItsPhotos() {
        BuildDetailsActivity hub = BuildDetailsTest.open(1);
        Screens.click(BuildDetailsTest.row(hub, 0).findViewById(R.id.ll_measure));
        EditAmountInfoSuccessActivity amount = Screens.next(hub);
        Screens.waitUntil(() -> amount.findViewById(R.id.sv_amount_info).getVisibility() == 0);
        assertEquals("已预约", text(amount, R.id.tv_appointment_status));
        assertEquals("2024-01-16 10:00", text(amount, R.id.tv_appointment_time));
        assertEquals("周末上门", text(amount, R.id.tv_amount_info_remake));
        assertEquals("工长已上门量房", text(amount, R.id.tv_measure_status));
        BGANinePhotoLayout photos = amount.findViewById(R.id.pl_measure_pic);
        assertEquals(2, photos.getItemCount());

        // Before the storage permission is granted the tap starts no activity; granting it and
        // delivering the permission result with request code 1 then opens the preview.
        Screens.click(photos.getChildAt(1));
        assertNull(Screens.nextIntent(amount));
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        amount.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        BGAPhotoPreviewActivity preview = Screens.next(amount);
        ViewGroup root = (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        // The first child of the preview's root holds its counter, and 2/2 shows the preview
        // opened at the tapped second photo of two.
        assertEquals("2/2", ((TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void waitsForMeasuringAndShowsAMissingRecordsMessage() {
        // Ganger 2 on project 2 has a record but no measuring yet, so its status asks to wait and
        // the photo layout is empty.
        EditAmountInfoSuccessActivity waiting = open(2, 2);
        assertEquals("等待工长上门量房", text(waiting, R.id.tv_measure_status));
        assertEquals(0, ((BGANinePhotoLayout) waiting.findViewById(R.id.pl_measure_pic)).getItemCount());
        // Ganger 3 on project 2 has no record: the server's message is toasted and the info view
        // never becomes visible.
        EditAmountInfoSuccessActivity none = open(2, 3);
        assertEquals("量房信息不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(none.findViewById(R.id.sv_amount_info).getVisibility() != 0);
    }
}
