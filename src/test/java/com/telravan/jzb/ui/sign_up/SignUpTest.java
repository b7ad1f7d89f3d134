/*
 * Robolectric tests of SignUpActivity against the local backend with the owner signed in. The
 * activity is reached two ways: started on its own, where the owner types names and picks a city
 * from a wheel, or through the intent that GangerDetailsActivity's decorate button starts, which
 * brings a ganger and its city. Two tests scan from the top bar, one feeding a real QR frame
 * through CaptureActivity and one handing back a result directly. A finished sign-up is checked by
 * reading the owner's newest project back through ApiClient.
 */
package com.telravan.jzb.ui.sign_up;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.beldator.common.utils.ClickUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.telravan.jzb.Screens;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.BuildDetailsEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.ganger_details.GangerDetailsActivity;
import com.telravan.jzb.user.R;
import com.telravan.jzb.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import static com.telravan.jzb.Screens.find;
import static com.telravan.jzb.Screens.tapInDialog;
import static com.telravan.jzb.Screens.text;
import static com.telravan.jzb.ui.login.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job A5: sign up from GangerDetailsActivity (the ganger of the intent, a master scanned), and alone with a picked city. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
    }

    /**
     * Taps the ganger page's decorate button once it shows and builds SignUpActivity from the
     * intent that tap started. The controller is returned so the scan tests can pause and resume
     * the sign-up around the scanner.
     */
    private ActivityController<SignUpActivity> fromGangerDetails(int gangerId) {
        GangerDetailsActivity details = Screens.start(new Intent(RuntimeEnvironment.getApplication(),
                GangerDetailsActivity.class).putExtra("gangerId", gangerId));
        View decorate = details.findViewById(R.id.btn_decorate);
        Screens.waitUntil(() -> decorate.getVisibility() == View.VISIBLE);
        Screens.click(decorate);
        return Robolectric.buildActivity(SignUpActivity.class, Screens.nextIntent(details)).setup();
    }

    /**
     * Leaves the city and invite code as they are, so tests set those first; the tap on
     * ll_scan_code is the submit.
     */
    private void submit(SignUpActivity signUp, String owner, String community) {
        type(signUp, R.id.et_owner_name, owner);
        type(signUp, R.id.et_village_name, community);
        // a tap long after the last one (the fast-click guard's time outlives a test's clock)
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        Screens.click(signUp.findViewById(R.id.ll_scan_code));
    }

    /** The details of the signed-in owner's newest project, the one signed up last. */
    private BuildDetailsEntity signedUp() {
        // get(0) throws IndexOutOfBoundsException if the list is empty, so call this only after a
        // sign-up has finished.
        int pid = ApiClient.getInstance().getOrderList(UserSession.getToken(), 1, 1, 20).blockingFirst().getData().getOrderList().get(0).getPid();
        return ApiClient.getInstance().getBuildDetails(UserSession.getToken(), pid).blockingFirst().getData();
    }

    @Test
    public void ownerAlonePicksCityAndRetriesWithoutInvalidInviteCode() {
        SignUpActivity signUp = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class));
        type(signUp, R.id.et_owner_name, "Li");
        assertEquals("只可以输入中文", ShadowToast.getTextOfLatestToast());
        // Each submit is expected to stop at the first failing check, in this order: a
        // one-character name, then no city, then no community.
        submit(signUp, "王", "");
        assertEquals("业主姓名不能小于2字符", ShadowToast.getTextOfLatestToast());
        submit(signUp, "王五", "");
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        NumberPicker[] wheel = new NumberPicker[1];
        // The city button is tapped again on every try and the newest dialog's picker is read,
        // until its maxValue is 2, that is, three cities at indices 0 to 2.
        Screens.waitUntil(() -> {
            Screens.click(signUp.findViewById(R.id.iv_btn_select_city));
            wheel[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof NumberPicker);
            return wheel[0].getMaxValue() == 2;
        });
        wheel[0].setValue(1);
        tapInDialog("OK");
        assertEquals("上海市", text(signUp, R.id.tv_city));
        submit(signUp, "王五", "");
        assertEquals("请输入小区名称！", ShadowToast.getTextOfLatestToast());
        // NOSUCH matches no invitation code. Once the error dialog is confirmed, the sign-up must
        // still finish and store the project, which is the retry without the code that the test
        // name refers to.
        type(signUp, R.id.et_invite_code, "NOSUCH");
        submit(signUp, "王五", "徐汇苑");
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog && ShadowDialog.getLatestDialog().isShowing());
        tapInDialog("确定");
        Screens.waitUntil(signUp::isFinishing);
        BuildDetailsEntity project = signedUp();
        assertEquals("徐汇苑", project.getHouseInfo().getCommunityName());
        assertEquals("上海市", project.getHouseInfo().getCity());
        assertEquals("王五", project.getHouseInfo().getOwnerName());
        assertTrue(project.getGangerList().isEmpty());
    }

    @Test
    public void gangerOfTheIntentKeepsItsCity() {
        // Ganger 3 arrives with the intent and fixes the city, which the wheel then refuses to
        // change.
        SignUpActivity signUp = fromGangerDetails(3).get();
        assertEquals("上海市", text(signUp, R.id.tv_city));
        assertEquals(Screens.OWNER_PHONE, text(signUp, R.id.tv_phone));
        Screens.click(signUp.findViewById(R.id.iv_btn_select_city));
        assertEquals("选工长报名不能更改城市", ShadowToast.getTextOfLatestToast());
        submit(signUp, "张三", "静安花园");
        Screens.waitUntil(signUp::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        BuildDetailsEntity project = signedUp();
        assertEquals("静安花园", project.getHouseInfo().getCommunityName());
        assertEquals("周工长", project.getGangerList().get(0).getGangerName());
    }

    @Test
    public void masterFromScan() throws Exception {
        // Starts from ganger 1; the scanned code carries gid 2, and 刘工长 is expected both on the
        // form and on the stored project.
        ActivityController<SignUpActivity> controller = fromGangerDetails(1);
        SignUpActivity signUp = controller.get();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Screens.click(((ViewGroup) signUp.findViewById(R.id.top_bar)).getChildAt(4));
        // the camera is asked for first; once granted the scanner opens
        String[] camera = {Manifest.permission.CAMERA};
        assertEquals(camera[0], Shadows.shadowOf(signUp).getLastRequestedPermission().requestedPermissions[0]);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
        // Robolectric records the permission request but never answers it, so the grant is
        // delivered by hand; the activity is expected to start the scanner in reply.
        signUp.onRequestPermissionsResult(1, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = Screens.nextIntent(signUp);
        controller.pause();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // The scanner's camera is read from its private field to set a 200 by 200 preview, the
        // size of the frame built below.
        Camera device = ReflectionHelpers.getField(capture, "camera");
        Camera.Parameters p = device.getParameters();
        p.setPreviewSize(200, 200);
        device.setParameters(p);
        ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf((SurfaceView) capture.findViewById(R.id.sv_capture_preview)).getFakeSurfaceHolder();
        // The shadow's fake holder only stores its callbacks, so each one is told by hand that the
        // surface exists.
        for (SurfaceHolder.Callback c : holder.getCallbacks()) {
            c.surfaceCreated(holder);
        }
        BitMatrix m = new QRCodeWriter().encode("{\"gangerName\":\"刘工长\",\"gangerPhone\":\"13600000012\",\"gid\":2}", BarcodeFormat.QR_CODE, 200, 200,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // 200 × 200 × 3 / 2 = 60000 bytes, the size of a YUV 4:2:0 frame such as NV21. Only the
        // first 40000 luminance bytes are set, 0 for dark modules and 255 for light, and the
        // chroma bytes stay zero.
        byte[] frame = new byte[200 * 200 * 3 / 2];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                frame[y * 200 + x] = (byte) (m.get(x, y) ? 0 : 255);
            }
        }
        Shadows.shadowOf(device).invokePreviewCallback(frame);
        Screens.waitUntil(capture::isFinishing);
        // The capture's result code and intent are passed to the sign-up by hand; it then resumes
        // as it would after returning from the scanner.
        Shadows.shadowOf(signUp).receiveResult(scan, Shadows.shadowOf(capture).getResultCode(), Shadows.shadowOf(capture).getResultIntent());
        controller.resume();
        assertEquals("刘工长", text(signUp, R.id.tv_ganger_name));
        submit(signUp, "张三", "滨江花园");
        Screens.waitUntil(signUp::isFinishing);
        BuildDetailsEntity project = signedUp();
        assertEquals("滨江花园", project.getHouseInfo().getCommunityName());
        assertEquals("刘工长", project.getGangerList().get(0).getGangerName());
    }

    @Test
    public void scanOfAnythingButAMasterLeavesTheSignUpAlone() {
        ActivityController<SignUpActivity> controller = fromGangerDetails(1);
        SignUpActivity signUp = controller.get();
        // Granting first means no permission request is made, so the tap is expected to open the
        // scanner directly.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screens.click(((ViewGroup) signUp.findViewById(R.id.top_bar)).getChildAt(4));
        Intent scan = Screens.nextIntent(signUp);
        controller.pause();
        // A web address instead of ganger JSON; the builders row must stay invisible afterwards.
        Shadows.shadowOf(signUp).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "https://www.example.com/"));
        controller.resume();
        assertEquals(View.INVISIBLE, signUp.findViewById(R.id.ll_add_builders_item).getVisibility());
    }
}
