/*
 * Robolectric tests of the owner's acceptance screen for project 1's current stage, run against
 * the local backend. A pass is submitted straight from the top bar, while a fail is held back
 * until a description and at least two photos are given. Both tests read the stored record back
 * through ApiClient, and the fail test also checks that every photo URL points at a file
 * UploadServer holds.
 */
package com.telravan.jzb.ui.user_check_info;

import android.view.ViewGroup;
import android.widget.EditText;

import com.telravan.backend.UploadServer;
import com.telravan.jzb.Screens;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.CheckInfoEntity;
import com.telravan.jzb.entity.net.OwnerOffGradeDetailsEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.check_info.Lists;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job D9: the owner's own acceptance of the current stage, passed at once or failed with text and photos. */
@RunWith(RobolectricTestRunner.class)
public class UserCheckInfoTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    private static UserCheckInfoActivity open() {
        return Lists.fromBuildDetails(1, R.id.btn_check_out);
    }

    private static void submit(UserCheckInfoActivity screen) {
        // The fourth child of the top bar is the submit button.
        Screens.click(((ViewGroup) screen.findViewById(R.id.top_bar)).getChildAt(3));
    }

    /** The owner's checks of stage 2 (防水阶段) as the backend lists them. */
    private static List<CheckInfoEntity.CheckInfoListBean.ItemsBean> stageTwoChecks() {
        return ApiClient.getInstance().getCheckInfo(UserSession.getUserId(), 1).blockingFirst().getData().getCheckInfoList().get(1).getItems();
    }

    @Test
    public void passSubmitsAtOnce() {
        UserCheckInfoActivity check = open();
        submit(check);
        Screens.waitUntil(check::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The third check of that stage is taken as the one just submitted; checkType 2 and
        // checkStatus 1 are what an owner's pass is expected to be stored with.
        CheckInfoEntity.CheckInfoListBean.ItemsBean mine = stageTwoChecks().get(2);
        assertEquals(2, mine.getCheckType());
        assertEquals(1, mine.getCheckStatus());
    }

    @Test
    public void failNeedsTextAndTwoPhotosUploadedFirst() throws Exception {
        UserCheckInfoActivity check = open();
        Screens.click(check.findViewById(R.id.rv_appointment_fail));
        submit(check);
        assertEquals("请填写详细内容", ShadowToast.getTextOfLatestToast());
        ((EditText) check.findViewById(R.id.et_add_work_daily)).setText("卫生间地漏周边渗水");
        ViewGroup photos = check.findViewById(R.id.snpl_moment_add_photos);
        // One photo first, to hit the two-photo minimum, then two more, for three in the layout.
        Lists.pickPhotos(check, photos, 1);
        submit(check);
        assertEquals("请上传至少两张照片", ShadowToast.getTextOfLatestToast());
        Lists.pickPhotos(check, photos, 2);
        assertEquals(3, ((cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) photos).getItemCount());

        submit(check);
        Screens.waitUntil(check::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        CheckInfoEntity.CheckInfoListBean.ItemsBean mine = stageTwoChecks().get(2);
        // Status 2 marks a failed check; its checkId leads to the fail details that hold the text
        // and photos.
        assertEquals(2, mine.getCheckStatus());
        OwnerOffGradeDetailsEntity failed = ApiClient.getInstance().getOwnerOffGradeDetails(UserSession.getToken(), 1, mine.getCheckId())
                .blockingFirst().getData();
        assertEquals("卫生间地漏周边渗水", failed.getReasonDesc());
        assertEquals(3, failed.getPhotoList().length);
        for (String url : failed.getPhotoList()) {
            // The part after the last slash is the uploaded file's key; a null here means the
            // photo never reached the upload server.
            assertNotNull(UploadServer.stored(url.substring(url.lastIndexOf('/') + 1)));
        }
    }
}
