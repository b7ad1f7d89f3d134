/*
 * Checks a first WeChat login whose union id no account holds. setUp gives the share API such a
 * profile, taps WeChat on LoginActivity, and takes the BindPhoneActivity it starts, with the toast
 * that asks for a phone. sendCode types the phone, requests an SMS code, waits until the backend
 * has issued it, and ticks the checkbox, as both tests need before tapping login. With the right
 * code the main screen opens and the new account carries the WeChat profile. With a wrong code the
 * screen stays put and the union id stays unbound.
 */
package com.telravan.jzb.ui.bind_phone;

import com.telravan.backend.Backend;
import com.telravan.jzb.Screens;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.login.LoginActivity;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.telravan.jzb.ui.login.AccountScreens.type;
import static com.telravan.jzb.ui.login.AccountScreens.weChatProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job A4: a WeChat login not yet bound goes to BindPhoneActivity, which binds a phone with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    /**
     * The number typed for the code request and checked in the session afterwards.
     */
    private static final String PHONE = "13500000005";

    private BindPhoneActivity bind;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        com.umeng.socialize.UMShareAPI.setTestProfile(weChatProfile("wx-union-new"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.click(login.findViewById(R.id.iv_weixin));
        bind = Screens.next(login);
        assertEquals("首次登录微信需绑定手机号", ShadowToast.getTextOfLatestToast());
    }

    private void sendCode() {
        type(bind, R.id.et_iphone, PHONE);
        Screens.click(bind.findViewById(R.id.checkcode));
        // Backend.lastCode stays null until the backend has sent a code to this number, so the
        // tests read the real code only after this wait.
        Screens.waitUntil(() -> Backend.lastCode(PHONE) != null);
        Screens.click(bind.findViewById(R.id.chk_checkbox));
    }

    @Test
    public void bindsPhoneWithProfileAndOpensMain() {
        sendCode();
        type(bind, R.id.edtTxt_captcha, Backend.lastCode(PHONE));
        Screens.click(bind.findViewById(R.id.btn_login));
        assertTrue(Screens.next(bind) instanceof MainActivity);
        assertEquals(PHONE, UserSession.getPhone());
        // A login state of 1 after binding means the session is logged in.
        assertEquals(1, UserSession.getLoginState());
        // the new account carries the WeChat profile: its name, and its union id logs in next time
        assertEquals("微信用户", ApiClient.getInstance().getMyLikeAmount(UserSession.getToken()).blockingFirst().getData().getUsername());
        assertEquals(PHONE, ApiClient.getInstance().loginWithUnionId("wx-union-new").blockingFirst().getData().getUserData().getPhone());
    }

    @Test
    public void wrongCodeIsRefusedAndNothingIsBound() {
        sendCode();
        // Types a code that surely differs from the issued one: 111111 if the backend happened to
        // issue 000000, otherwise 000000.
        type(bind, R.id.edtTxt_captcha, "000000".equals(Backend.lastCode(PHONE)) ? "111111" : "000000");
        Screens.click(bind.findViewById(R.id.btn_login));
        Screens.waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // No screen was started, so the user stays on the bind screen.
        assertNull(Screens.nextIntent(bind));
        // 30003 shows that the union id is still bound to no account after the refusal.
        assertEquals(30003, ApiClient.getInstance().loginWithUnionId("wx-union-new").blockingFirst().getCode());
    }
}
