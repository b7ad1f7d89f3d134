/*
 * Drives the login activity against the test backend through its phone field, code button, code
 * field, agreement checkbox and login button, and through a WeChat button fed by a test profile
 * set on UMShareAPI. The SMS code is read back with Backend.lastCode after it is requested.
 * Success is checked by the activity started next and by the values stored in UserSession.
 * Refusals are checked by the latest toast and by no activity being started. A fresh login
 * activity is built before each test.
 */
package com.telravan.jzb.ui.login;

import android.widget.EditText;

import com.telravan.backend.Backend;
import com.telravan.jzb.Screens;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.user.R;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs A2 and A3: phone login with an SMS code, WeChat login; the code check and the kept session. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void codeLoginSavesSessionAndOpensMain() {
        type(R.id.et_iphone, Screens.OWNER_PHONE);
        Screens.click(login.findViewById(R.id.checkcode));
        // Requesting the code is asynchronous, and the code exists on the backend only once the
        // request is served, so the test waits before reading it.
        Screens.waitUntil(() -> Backend.lastCode(Screens.OWNER_PHONE) != null);
        type(R.id.edtTxt_captcha, Backend.lastCode(Screens.OWNER_PHONE));
        // The agreement box must be ticked before logging in; the last test shows that the login
        // is refused while it is unticked.
        Screens.click(login.findViewById(R.id.chk_checkbox));
        Screens.click(login.findViewById(R.id.btn_login));
        assertTrue(Screens.next(login) instanceof MainActivity);
        assertEquals(1, UserSession.getLoginState());
        assertNotNull(UserSession.getToken());
        assertEquals(Screens.OWNER_PHONE, UserSession.getPhone());
        // The stored id is the one the backend returns for this phone, 1 here.
        assertEquals(1, UserSession.getUserId());
        // the session is kept: the next start goes straight to the main screen
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // A new splash reads the saved login state and skips the login screen, which shows the
        // session outlived the login activity.
        assertTrue(Screens.next(launcher) instanceof MainActivity);
    }

    @Test
    public void wrongOrUsedCodeIsRefused() {
        type(R.id.et_iphone, Screens.OWNER_PHONE);
        Screens.click(login.findViewById(R.id.checkcode));
        Screens.waitUntil(() -> Backend.lastCode(Screens.OWNER_PHONE) != null);
        String code = Backend.lastCode(Screens.OWNER_PHONE);
        Screens.click(login.findViewById(R.id.chk_checkbox));
        // Picks a six-digit code that surely differs from the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(R.id.edtTxt_captcha, code.equals("000000") ? "111111" : "000000");
        Screens.click(login.findViewById(R.id.btn_login));
        Screens.waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, UserSession.getLoginState());
        // a code works once
        assertEquals(200, ApiClient.getInstance().login(Screens.OWNER_PHONE, code).blockingFirst().getCode());
        // Cleared so that the wait below sees a fresh refusal toast and not the one left from the
        // wrong code.
        ShadowToast.reset();
        type(R.id.edtTxt_captcha, code);
        Screens.click(login.findViewById(R.id.btn_login));
        Screens.waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // No intent shows that the spent code did not let the screen move on to the main activity.
        assertNull(Screens.nextIntent(login));
    }

    @Test
    public void weChatLoginOfBoundAccountOpensMainAndCancelStays() {
        // With a null profile the WeChat login ends as cancelled: a toast shows and the screen
        // stays.
        UMShareAPI.setTestProfile(null);
        Screens.click(login.findViewById(R.id.iv_weixin));
        assertEquals("取消了", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextIntent(login));
        // A profile whose union id is bound to an account logs that account in, so the session
        // then holds its phone and the WeChat uid.
        UMShareAPI.setTestProfile(AccountScreens.weChatProfile("wx-union-li"));
        Screens.click(login.findViewById(R.id.iv_weixin));
        assertTrue(Screens.next(login) instanceof MainActivity);
        assertEquals("13900000001", UserSession.getPhone());
        assertEquals("wx-union-li", UserSession.getWeChatUid());
    }

    @Test
    public void refusesBadPhoneMissingCodeAndUntickedAgreement() {
        // Five digits fail the phone check at both buttons, and each button shows its own toast.
        type(R.id.et_iphone, "12345");
        Screens.click(login.findViewById(R.id.checkcode));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        Screens.click(login.findViewById(R.id.btn_login));
        assertEquals("手机号格式错误！", ShadowToast.getTextOfLatestToast());
        // Each step fixes one field so that the next check is reached, in the order phone, code,
        // agreement.
        type(R.id.et_iphone, Screens.OWNER_PHONE);
        Screens.click(login.findViewById(R.id.btn_login));
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        type(R.id.edtTxt_captcha, "123456");
        Screens.click(login.findViewById(R.id.btn_login));
        assertEquals("请同意用户注册协议", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextIntent(login));
        // With nobody logged in the token may be null or empty, and either counts as no session.
        assertTrue(UserSession.getToken() == null || UserSession.getToken().isEmpty());
    }

    @Test
    public void weChatProfileWithoutGenderStillLogsIn() {
        Map<String, String> profile = AccountScreens.weChatProfile("wx-union-li");
        // Without the gender key the profile must still log in, so the login may not depend on it.
        profile.remove("gender");
        UMShareAPI.setTestProfile(profile);
        Screens.click(login.findViewById(R.id.iv_weixin));
        assertTrue(Screens.next(login) instanceof MainActivity);
    }
}
