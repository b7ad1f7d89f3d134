/*
 * A Robolectric test that signs the owner in before each case and opens the inspection screen
 * through Lists.fromBuildDetails for build 1 and its patrol entry. It checks the two stage rows by
 * their texts, newest stage first. It then reaches into the second row for its first patrol and
 * taps that patrol's first photo. Lists.tapThenGrant grants the storage permission, and the test
 * checks the photo path carried by the preview intent.
 */
package com.telravan.jzb.ui.inspect_info;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telravan.jzb.Screens;
import com.telravan.jzb.ui.check_info.Lists;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Job D8: the project's patrols by stage, and a patrol photo's preview after the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class InspectInfoTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    @Test
    public void patrolsByStageAndPhotoPreviewOnceAllowed() {
        InspectInfoActivity inspect = Lists.fromBuildDetails(1, R.id.rl_patrol_info);
        RecyclerView rv = inspect.findViewById(R.id.rv_work_daily);
        // The adapter fills only after the backend answers, so the row count is awaited before any
        // row's texts are read.
        Screens.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("防水阶段", "监理 孙工", "2024-03-13 10:00:00", "闭水试验进行中"), Lists.texts(Screens.row(rv, 0)));
        assertEquals(Arrays.asList("水电阶段", "监理 孙工", "2024-02-22 10:00:00", "线管固定合格"), Lists.texts(Screens.row(rv, 1)));

        // Patrols sit inside each stage row's ll_daily_stage_info container; child 0 is that
        // stage's first patrol, and its photo grid is looked up inside it.
        ViewGroup patrol = (ViewGroup) ((ViewGroup) Screens.row(rv, 1).findViewById(R.id.ll_daily_stage_info)).getChildAt(0);
        ViewGroup photos = patrol.findViewById(R.id.pl_measure_pic);
        Intent preview = Lists.tapThenGrant(inspect, photos.getChildAt(0), Lists.STORAGE);
        assertEquals("https://img.telravan.example/p/1.jpg", preview.getStringExtra("EXTRA_PHOTO_PATH"));
    }
}
