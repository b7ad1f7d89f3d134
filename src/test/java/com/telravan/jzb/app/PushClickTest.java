/*
 * Checks which screens a tap on a push notification opens, by handing Umeng messages with a JSON
 * custom payload to the app's registered click handler and reading the activities it starts. Each
 * click goes through the same handler, and its result is taken from the application shadow's queue
 * of started activities, which the single test drains in order. Three situations are covered in
 * sequence. With no running task, the target screen starts together with MainActivity. Once a task
 * based on MainActivity is faked, only the target starts. After the user id is cleared, nothing
 * starts.
 */
package com.telravan.jzb.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.telravan.jzb.Screens;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.build_details.BuildDetailsActivity;
import com.telravan.jzb.ui.complaint_details.ComplaintDetailsActivity;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.ui.msg_list.MsgListActivity;
import com.telravan.jzb.ui.offer_details.main.QuoteDetailsActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job B8: a push notification's click opens the screen of its type. */
@RunWith(RobolectricTestRunner.class)
public class PushClickTest {

    /**
     * Robolectric's application, used both as the context given to the push handler and as the
     * source of the started-activity queue and the ActivityManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the first activity the handler started for this payload, or null when it started
     * none; a second started activity stays queued for the caller to take.
     */
    private Intent click(String custom) {
        UMessage message = new UMessage();
        // Marks the message as a custom action, so the handler reads the JSON in custom instead of
        // opening a URL or an activity named in the message.
        message.after_open = UMessage.NOTIFICATION_GO_CUSTOM;
        message.custom = custom;
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, message);
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void opensTheTypesScreenOverMainWithoutTaskAndNothingWithoutUser() throws Exception {
        // A fresh backend and an owner login come first: the handler opens nothing without a user
        // id, as the last step shows.
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
        ShadowApplication shadow = Shadows.shadowOf(app);
        // Started together, the latest (the target, on top) first.
        Intent details = click("{\"pushType\":2,\"typeTargetId\":1}");
        assertScreen(BuildDetailsActivity.class, details);
        assertEquals(1, details.getIntExtra("pid", 0));
        // The second intent queued by the same click is the main screen, so here the target comes
        // with MainActivity beneath it.
        assertScreen(MainActivity.class, shadow.getNextStartedActivity());

        // Faking a task whose base and top are MainActivity makes the app look already running, so
        // the following clicks start only their target.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = task.topActivity = new ComponentName(app, MainActivity.class);
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Intent complaint = click("{\"pushType\":5,\"typeTargetId\":2}");
        assertScreen(ComplaintDetailsActivity.class, complaint);
        assertEquals(2, complaint.getIntExtra("complaintId", 0));
        // For pushType 10 the screen's "gid" extra comes from gangerId (3), not from typeTargetId
        // (1).
        Intent quote = click("{\"pushType\":10,\"typeTargetId\":1,\"gangerId\":3}");
        assertScreen(QuoteDetailsActivity.class, quote);
        assertEquals(3, quote.getIntExtra("gid", 0));
        assertScreen(MsgListActivity.class, click("{\"pushType\":1}"));
        // An empty queue here proves that none of the three clicks made with a running task also
        // started MainActivity.
        assertNull(shadow.getNextStartedActivity());

        // With user id 0 the same payload that opened project 1 above starts nothing, so click
        // returns null.
        UserSession.setUserId(0);
        assertNull(click("{\"pushType\":2,\"typeTargetId\":1}"));
    }
}
