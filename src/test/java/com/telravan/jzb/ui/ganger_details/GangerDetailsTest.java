/*
 * Tests the ganger details screen, its full list of evaluations and the hand-off to sign up. The
 * first test opens the details from the second ganger row of the build details hub for project 1
 * and checks the profile once the details scroll view is shown. It then follows the evaluation
 * block to GangerEvaluatesActivity, where a photo tap starts the photo preview, and the sign-up
 * button to SignUpActivity, checking the extras passed on. The second test starts the screen
 * directly for ganger 99 and expects the server's message as a toast with the details kept hidden.
 */
package com.telravan.jzb.ui.ganger_details;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telravan.jzb.Screens;
import com.telravan.jzb.ui.build_details.BuildDetailsActivity;
import com.telravan.jzb.ui.build_details.BuildDetailsTest;
import com.telravan.jzb.ui.ganger_evaluates.GangerEvaluatesActivity;
import com.telravan.jzb.ui.sign_up.SignUpActivity;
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

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job D5: a ganger's details and evaluations, and signing up with them. */
@RunWith(RobolectricTestRunner.class)
public class GangerDetailsTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    /**
     * Takes a View so the same helper reads both from the activity's decor view and from a list
     * row's item view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGangerOpensAllEvaluationsAndSignUp() {
        BuildDetailsActivity hub = BuildDetailsTest.open(1);
        Screens.click(BuildDetailsTest.row(hub, 1).findViewById(R.id.ll_gang_master_info));
        GangerDetailsActivity ganger = Screens.next(hub);
        Screens.waitUntil(() -> ganger.findViewById(R.id.sv_ganger_details).getVisibility() == View.VISIBLE);
        View root = ganger.getWindow().getDecorView();
        assertEquals("刘工长", text(root, R.id.tv_name));
        assertEquals("施工数量：2", text(root, R.id.tv_project_num));
        assertEquals("4.7", text(root, R.id.tv_score));
        // The count in the heading and the three rows of the preview list match the three
        // evaluations listed in full below.
        assertEquals("工长评价(3)", text(root, R.id.tv_evaluates_num));
        assertEquals(3, ((RecyclerView) ganger.findViewById(R.id.rv_ganger_details)).getAdapter().getItemCount());
        assertNotNull(((android.widget.ImageView) ganger.findViewById(R.id.iv_measure_pic)).getDrawable());

        Screens.click(ganger.findViewById(R.id.rl_content));
        GangerEvaluatesActivity evaluates = Screens.next(ganger);
        RecyclerView list = evaluates.findViewById(R.id.rv_ganger_evaluates);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // The third row has to be scrolled to and the main looper run for 100 ms before a view
        // holder exists for adapter position 2.
        list.scrollToPosition(2);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("绿城桂花园", text(third, R.id.tv_community));
        // Granting storage permission first lets the photo tap start the preview right away, so
        // its intent can be checked at once.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(((BGANinePhotoLayout) third.findViewById(R.id.pl_measure_pic)).getChildAt(0));
        assertEquals(BGAPhotoPreviewActivity.class.getName(), Screens.nextIntent(evaluates).getComponent().getClassName());

        // The ganger screen is still alive under the evaluations screen, so its button can be
        // clicked; the sign-up intent carries ganger id 2, city id 1 and the city name.
        Screens.click(ganger.findViewById(R.id.btn_decorate));
        Intent signUp = Screens.nextIntent(ganger);
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals(2, signUp.getIntExtra("gangerId", 0));
        assertEquals(1, signUp.getIntExtra("cityId", 0));
        assertEquals("杭州市", signUp.getStringExtra("city"));
    }

    @Test
    public void anUnknownGangerShowsTheServersMessage() {
        GangerDetailsActivity ganger = Screens.start(new Intent(RuntimeEnvironment.getApplication(), GangerDetailsActivity.class).putExtra("gangerId", 99));
        Screens.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("工长不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ganger.findViewById(R.id.sv_ganger_details).getVisibility());
    }
}
