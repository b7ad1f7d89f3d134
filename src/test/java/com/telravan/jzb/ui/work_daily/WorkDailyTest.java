/*
 * Robolectric tests of WorkDailyActivity. One test opens it from project 1's build details, checks
 * each stage's row text, and checks that tapping a photo opens a preview of all the entry's
 * photos. The other opens it from a notification click carrying push type 16 for project 5.
 */
package com.telravan.jzb.ui.work_daily;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telravan.jzb.Screens;
import com.telravan.jzb.ui.check_info.Lists;
import com.telravan.jzb.user.R;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job D11: the project's work dailies, from the build details and from a type-16 push. */
@RunWith(RobolectricTestRunner.class)
public class WorkDailyTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    @Test
    public void dailiesByStageWithPhotos() {
        WorkDailyActivity daily = Lists.fromBuildDetails(1, R.id.rl_work_daily);
        RecyclerView rv = daily.findViewById(R.id.rv_work_daily);
        // One row per stage, with the newer stage expected first.
        Screens.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("防水阶段", "陈工长", "2024-03-12 17:00:00", "卫生间防水涂刷两遍"), Lists.texts(Screens.row(rv, 0)));
        assertEquals(Arrays.asList("水电阶段", "陈工长", "2024-02-20 17:00:00", "强电布线完成"), Lists.texts(Screens.row(rv, 1)));
        ViewGroup entry = (ViewGroup) ((ViewGroup) Screens.row(rv, 0).findViewById(R.id.ll_daily_stage_info)).getChildAt(0);
        ViewGroup photos = entry.findViewById(R.id.pl_measure_pic);
        assertEquals(2, photos.getChildCount());
        // Tapping the second photo asks for storage first; the preview intent still lists both
        // photos in order, not only the tapped one.
        Intent preview = Lists.tapThenGrant(daily, photos.getChildAt(1), Lists.STORAGE);
        assertEquals(Arrays.asList("https://img.telravan.example/w/2.jpg", "https://img.telravan.example/w/3.jpg"),
                preview.getStringArrayListExtra("EXTRA_PREVIEW_PHOTOS"));
    }

    @Test
    public void pushOfType16OpensTheProjectsDailies() {
        // A second login as another user, the one that the push's project 5 is expected to belong
        // to.
        Screens.login("13700000002");
        UMessage push = new UMessage();
        push.after_open = UMessage.NOTIFICATION_GO_CUSTOM;
        push.custom = "{\"pushType\":16,\"typeTargetId\":5}";
        PushAgent.getInstance(RuntimeEnvironment.application).getNotificationClickHandler().handleMessage(RuntimeEnvironment.application, push);
        Intent target = null;
        // Drains every activity started so far and keeps the last WorkDailyActivity intent,
        // ignoring any other screens in the queue.
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.application).getNextStartedActivity()) != null; ) {
            target = WorkDailyActivity.class.getName().equals(i.getComponent().getClassName()) ? i : target;
        }
        assertNotNull(target);
        WorkDailyActivity daily = Screens.start(target);
        RecyclerView rv = daily.findViewById(R.id.rv_work_daily);
        Screens.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("水电阶段", "刘工长", "2024-03-05 17:00:00", "开槽"), Lists.texts(Screens.row(rv, 0)));
    }
}
