/*
 * Follows messages from the home bell to the message list. It checks the unread badge, the first
 * message's title, the screen each of the three seeded messages opens, the badge hiding once they
 * have been read, and clearing with cancel and then confirm. The single test keeps the activity
 * controller so it can pause and resume the main screen after the list has been viewed.
 */
package com.telravan.jzb.ui.msg_list;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telravan.jzb.Screens;
import com.telravan.jzb.adapter.MsgListAdapter;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.build_details.BuildDetailsActivity;
import com.telravan.jzb.ui.complaint_details.ComplaintDetailsActivity;
import com.telravan.jzb.ui.main.Main;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.ui.project_duration.ProjectDurationActivity;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Job B7: the message list from home, its read state, each message's screen, clearing. */
@RunWith(RobolectricTestRunner.class)
public class MsgListTest {

    @Test
    public void listsMarksReadOpensEachTypeAndClears() throws Exception {
        Screens.startBackend();
        ActivityController<MainActivity> controller = Main.open(0);
        MainActivity main = controller.get();
        Screens.waitUntil(() -> ((TextView) main.findViewById(R.id.tv_unread_amount)).getText().toString().equals("2"));
        Screens.click(main.findViewById(R.id.iv_message_bell));
        MsgListActivity messages = Screens.next(main);
        SwipeRecyclerView list = messages.findViewById(R.id.recyclerView);
        MsgListAdapter adapter = (MsgListAdapter) list.getOriginAdapter();
        // The adapter fills asynchronously, so rows are only read once all three seeded messages
        // are present.
        Screens.waitUntil(() -> adapter.getItemCount() == 3);
        Main.frame();
        assertEquals("防水阶段待验收", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText());

        Class<?>[] screens = {BuildDetailsActivity.class, ProjectDurationActivity.class, ComplaintDetailsActivity.class};
        String[] keys = {"pid", "pid", "complaintId"};
        // Parallel arrays by row: row 0 opens build details with pid 1, row 1 opens project
        // duration with pid 1, and row 2 opens complaint details with complaintId 2.
        int[] ids = {1, 1, 2};
        for (int i = 0; i < 3; i++) {
            Screens.click(list.findViewHolderForAdapterPosition(i).itemView);
            Intent opened = Screens.nextIntent(messages);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(ids[i], opened.getIntExtra(keys[i], 0));
        }

        // Pausing and resuming the main screen is what lets the badge be checked again after every
        // message was opened.
        controller.pause().resume();
        Screens.waitUntil(() -> main.findViewById(R.id.rl_unread_amount).getVisibility() == View.GONE);

        // The clear button is found by position, as the fifth child of the top bar.
        View clear = ((ViewGroup) messages.findViewById(R.id.top_bar)).getChildAt(4);
        Screens.click(clear);
        Screens.click(Main.action(0));
        // Action 0 cancels: the server still returns all three messages. Action 1 then confirms,
        // and the list empties.
        assertEquals(3, ApiClient.getInstance().getMsgList(UserSession.getToken(), 1, 20).blockingFirst().getData().getData().size());
        Screens.click(clear);
        Screens.click(Main.action(1));
        Screens.waitUntil(() -> "清空消息成功".equals(ShadowToast.getTextOfLatestToast()) && adapter.getItemCount() == 0);
    }
}
