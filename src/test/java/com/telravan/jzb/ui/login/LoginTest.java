package com.telravan.jzb.ui.login;

import android.widget.EditText;

import com.telravan.backend.Backend;
import com.telravan.jzb.Screens;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job A2: phone login with an SMS code. */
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
        Screens.waitUntil(() -> Backend.lastCode(Screens.OWNER_PHONE) != null);
        type(R.id.edtTxt_captcha, Backend.lastCode(Screens.OWNER_PHONE));
        Screens.click(login.findViewById(R.id.chk_checkbox));
        Screens.click(login.findViewById(R.id.btn_login));
        assertTrue(Screens.next(login) instanceof MainActivity);
        assertEquals(1, UserSession.getLoginState());
        assertNotNull(UserSession.getToken());
        assertEquals(Screens.OWNER_PHONE, UserSession.getPhone());
    }

    @Test
    public void refusesBadPhoneMissingCodeAndUntickedAgreement() {
        type(R.id.et_iphone, "12345");
        Screens.click(login.findViewById(R.id.btn_login));
        assertEquals("手机号格式错误！", ShadowToast.getTextOfLatestToast());
        type(R.id.et_iphone, Screens.OWNER_PHONE);
        Screens.click(login.findViewById(R.id.btn_login));
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        type(R.id.edtTxt_captcha, "123456");
        Screens.click(login.findViewById(R.id.btn_login));
        assertEquals("请同意用户注册协议", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextIntent(login));
        assertTrue(UserSession.getToken() == null || UserSession.getToken().isEmpty());
    }
}
