/*
 * Drives the complaint details screen under Robolectric, against the backend each test starts and
 * logs into with the owner's phone. The private open helper starts the screen for a complaint id
 * and returns once its scroll view is visible, which marks the details as loaded; text reads a
 * TextView's current text. One test checks a handled complaint's fields and steps, a submit
 * refused for lack of a score, a scored submit read back through ApiClient, and the score locked
 * on reopening. The other checks that an unhandled complaint hides the scoring block.
 */
package com.telravan.jzb.ui.complaint_details;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telravan.jzb.Screens;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.ComplaintDetailsEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.check_info.Lists;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job D12: a complaint's details and scoring how it was handled. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintDetailsTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    /** The details screen as the complaint list opens it. */
    private static ComplaintDetailsActivity open(int complaintId) {
        ComplaintDetailsActivity screen = Screens.start(new Intent(RuntimeEnvironment.application, ComplaintDetailsActivity.class)
                .putExtra("complaintId", complaintId));
        // Waiting for the scroll view rather than just the activity keeps the assertions that
        // follow open from racing the details request.
        Screens.waitUntil(() -> screen.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static String text(ComplaintDetailsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void handledComplaintIsShownAndScoredOnce() {
        ComplaintDetailsActivity screen = open(2);
        assertEquals(Arrays.asList("项目编号：TV202401150001", "翠苑小区", "投诉对象：质检  其他  ", "垃圾堆在楼道"),
                Arrays.asList(text(screen, R.id.tv_standby_project_code), text(screen, R.id.tv_standby_community_name),
                        text(screen, R.id.tv_type), text(screen, R.id.tv_daily_text_content)));
        RecyclerView steps = screen.findViewById(R.id.rv_worker_info);
        assertEquals(2, steps.getAdapter().getItemCount());
        assertEquals(Arrays.asList("已安排清理", "", "2024-03-09 18:00:00"), Lists.texts(Screens.row(steps, 1)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_status).getVisibility());

        // The first submit comes before any rating and is refused with a toast, so the only data
        // sent is the later rating of 4 and its text.
        Screens.click(screen.findViewById(R.id.btn_up));
        assertEquals("请选择评分后提交", ShadowToast.getTextOfLatestToast());
        ((RatingBar) screen.findViewById(R.id.rb_start)).setRating(4);
        ((EditText) screen.findViewById(R.id.et_content)).setText("处理及时");
        Screens.click(screen.findViewById(R.id.btn_up));
        // The submit button turning INVISIBLE marks the save as done; only then is the stored
        // record read back with a blocking call.
        Screens.waitUntil(() -> screen.findViewById(R.id.btn_up).getVisibility() == View.INVISIBLE);
        ComplaintDetailsEntity scored = ApiClient.getInstance().getComplaintDetails(UserSession.getToken(), 2).blockingFirst().getData();
        assertEquals(4, scored.getScore());
        assertEquals("处理及时", scored.getScoreContent());

        // A fresh screen for the same id shows the saved rating of 4 with a disabled text box, so
        // a scored complaint can't be scored again.
        ComplaintDetailsActivity again = open(2);
        assertEquals(4f, ((RatingBar) again.findViewById(R.id.rb_start)).getRating(), 0f);
        assertFalse(again.findViewById(R.id.et_content).isEnabled());
    }

    @Test
    public void unhandledComplaintOffersNoScoring() {
        ComplaintDetailsActivity screen = open(1);
        assertEquals("投诉对象：工长  ", text(screen, R.id.tv_type));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_status).getVisibility());
    }
}
