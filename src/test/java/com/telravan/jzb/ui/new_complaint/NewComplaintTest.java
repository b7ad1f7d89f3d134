/*
 * Robolectric test of filing a complaint. From the complaint list, the add control opens the
 * project chooser, and picking the project with a given number opens the complaint form filled
 * with that project's code and community. The form's checks are then met one by one until it
 * sends. Finally the backend is read through ApiClient to confirm the saved project, text and type
 * flags, and that both photos are on the upload server.
 */
package com.telravan.jzb.ui.new_complaint;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telravan.backend.UploadServer;
import com.telravan.jzb.Screens;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.ComplaintDetailsEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.check_info.Lists;
import com.telravan.jzb.ui.complaint_list.ComplaintListActivity;
import com.telravan.jzb.ui.complaint_list.ComplaintListTest;
import com.telravan.jzb.ui.order_list.OrderListActivity;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job D12: a new complaint about a chosen project, with its types, details and uploaded photos. */
@RunWith(RobolectricTestRunner.class)
public class NewComplaintTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        // The complaint flow needs a signed-in owner, so setUp logs in after starting the backend.
        Screens.login(Screens.OWNER_PHONE);
    }

    @Test
    public void needsTypeTextAndTwoPhotosUploadedBeforeSending() throws Exception {
        ComplaintListActivity list = ComplaintListTest.open();
        Screens.click(((ViewGroup) list.findViewById(R.id.top_bar)).getChildAt(4));
        OrderListActivity projects = Screens.next(list);
        RecyclerView rv = projects.findViewById(R.id.recyclerView);
        // At least four project rows must load before the scan below looks at them.
        Screens.waitUntil(() -> rv.getAdapter().getItemCount() >= 4);
        View project = null;
        // Keeps the row whose texts include the wanted project number; if several rows match, the
        // last one wins, and if none matches, project stays null.
        for (int i = 0; i < 4; i++) {
            project = Lists.texts(Screens.row(rv, i)).contains("项目编号：TV202401150001") ? Screens.row(rv, i) : project;
        }
        Screens.click(project);
        NewComplaintActivity complaint = Screens.next(projects);
        assertEquals("TV202401150001", ((TextView) complaint.findViewById(R.id.tv_standby_project_code)).getText().toString());
        assertEquals("翠苑小区", ((TextView) complaint.findViewById(R.id.tv_standby_community_name)).getText().toString());

        // Sending checks three things in order: a type, then the detail text, then at least two
        // photos. Each refusal is shown as a toast.
        Screens.click(complaint.findViewById(R.id.btn_commit));
        assertEquals("请选择投诉类型", ShadowToast.getTextOfLatestToast());
        Screens.click(complaint.findViewById(R.id.ll_service_attitude));
        Screens.click(complaint.findViewById(R.id.ll_other));
        Screens.click(complaint.findViewById(R.id.ll_management));
        // A second tap on the same type unselects it, so only two types end up chosen, matching
        // the sent flags {0,1,0,1} checked later.
        Screens.click(complaint.findViewById(R.id.ll_management));
        Screens.click(complaint.findViewById(R.id.btn_commit));
        assertEquals("请填写详细内容", ShadowToast.getTextOfLatestToast());
        ((EditText) complaint.findViewById(R.id.et_add_work_daily)).setText("工人在室内吸烟");
        ViewGroup photos = complaint.findViewById(R.id.snpl_moment_add_photos);
        // Here each call adds one photo; a single photo is refused, and the second one meets the
        // minimum.
        Lists.pickPhotos(complaint, photos, 1);
        Screens.click(complaint.findViewById(R.id.btn_commit));
        assertEquals("请上传至少两张照片", ShadowToast.getTextOfLatestToast());
        Lists.pickPhotos(complaint, photos, 1);

        Screens.click(complaint.findViewById(R.id.btn_commit));
        Screens.waitUntil(complaint::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The new complaint is read back as id 3. The last path segment of each photo URL must
        // name a file held by the upload server.
        ComplaintDetailsEntity sent = ApiClient.getInstance().getComplaintDetails(UserSession.getToken(), 3).blockingFirst().getData();
        assertEquals(1, sent.getPid());
        assertEquals("工人在室内吸烟", sent.getContent());
        assertArrayEquals(new int[]{0, 1, 0, 1}, sent.getType());
        assertEquals(2, sent.getPhotoList().length);
        for (String url : sent.getPhotoList()) {
            assertNotNull(UploadServer.stored(url.substring(url.lastIndexOf('/') + 1)));
        }
    }
}
