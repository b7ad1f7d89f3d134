/*
 * Drives the accounts-and-security screen and checks each change against the backend through
 * ApiClient as well as on screen. setUp starts a fresh backend, logs in the owner, reaches the
 * screen from the main screen's "mine" tab, and checks that it shows the owner's phone and an
 * unbound WeChat. WeChat binding is driven by the test profile that UMShareAPI hands back. Its
 * effect is verified by logging in with that union id, where 30003 is the code for a union id
 * bound to no account. The phone-change test also checks that the old token stops working, and the
 * logout test checks the cleared session.
 */
package com.telravan.jzb.ui.accounts_and_security;

import android.content.Intent;

import com.telravan.backend.Backend;
import com.telravan.jzb.Screens;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.login.LauncherActivity;
import com.telravan.jzb.ui.login.LoginActivity;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.ui.phone_change.PhoneChangeActivity;
import com.telravan.jzb.user.R;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.telravan.jzb.Screens.tapInDialog;
import static com.telravan.jzb.Screens.text;
import static com.telravan.jzb.ui.login.AccountScreens.type;
import static com.telravan.jzb.ui.login.AccountScreens.weChatProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job A6: accounts and security from the person center: phone change, WeChat bind and unbind, log out; the token check. */
@RunWith(RobolectricTestRunner.class)
public class AccountsAndSecurityTest {

    /**
     * The screen opened by setUp; every test starts from it with WeChat unbound.
     */
    private AccountsAndSecurityActivity accounts;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.login(Screens.OWNER_PHONE);
        MainActivity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.click(main.findViewById(R.id.rb_mine));
        Screens.click(main.findViewById(R.id.ll_btn_accounts_and_security));
        // Takes the activity that the last tap on the main screen started.
        accounts = Screens.next(main);
        assertEquals(Screens.OWNER_PHONE, text(accounts, R.id.tv_phone));
        assertEquals("未绑定", text(accounts, R.id.tv_we_chat));
    }

    @Test
    public void bindsAndUnbindsWeChat() {
        // This union id is already bound to another account on the backend, so the bind is refused
        // with a toast and the label stays unbound.
        UMShareAPI.setTestProfile(weChatProfile("wx-union-li"));
        Screens.click(accounts.findViewById(R.id.ll_we_chat_change));
        Screens.waitUntil(() -> "该微信已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未绑定", text(accounts, R.id.tv_we_chat));
        // A union id that no account holds binds to the owner.
        UMShareAPI.setTestProfile(weChatProfile("wx-union-zhang"));
        Screens.click(accounts.findViewById(R.id.ll_we_chat_change));
        Screens.waitUntil(() -> "已绑定".equals(text(accounts, R.id.tv_we_chat)));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new union id returns the owner's phone, which proves the binding was
        // stored on the backend and not only shown.
        assertEquals(Screens.OWNER_PHONE, ApiClient.getInstance().loginWithUnionId("wx-union-zhang").blockingFirst().getData().getUserData().getPhone());
        // Tapping the row while bound asks for confirmation; "确定" confirms the unbind.
        Screens.click(accounts.findViewById(R.id.ll_we_chat_change));
        tapInDialog("确定");
        Screens.waitUntil(() -> "未绑定".equals(text(accounts, R.id.tv_we_chat)));
        // After unbinding, the union id logs in no account again.
        assertEquals(30003, ApiClient.getInstance().loginWithUnionId("wx-union-zhang").blockingFirst().getCode());
    }

    @Test
    public void bindingWithABadTokenIsRefused() {
        // A token the backend does not know makes the bind request fail with the expired-session
        // message; the last assert shows nothing was bound on the backend.
        UserSession.setToken("no-such-token");
        UMShareAPI.setTestProfile(weChatProfile("wx-union-zhang"));
        Screens.click(accounts.findViewById(R.id.ll_we_chat_change));
        Screens.waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未绑定", text(accounts, R.id.tv_we_chat));
        assertEquals(30003, ApiClient.getInstance().loginWithUnionId("wx-union-zhang").blockingFirst().getCode());
    }

    @Test
    public void changesPhoneAndReplacesToken() {
        String phone = "13500000009";
        String oldToken = UserSession.getToken();
        Screens.click(accounts.findViewById(R.id.ll_phone_change));
        PhoneChangeActivity change = Screens.next(accounts);
        // 13900000001 already belongs to an account, so the change is refused with the
        // registered-number toast and the screen stays open, whatever code is typed.
        type(change, R.id.et_iphone, "13900000001");
        type(change, R.id.et_captcha, "123456");
        Screens.click(change.findViewById(R.id.btn_up));
        Screens.waitUntil(() -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!change.isFinishing());
        type(change, R.id.et_iphone, phone);
        // Requests an SMS code for the new number, then waits until the backend has issued one and
        // types it.
        Screens.click(change.findViewById(R.id.checkcode));
        Screens.waitUntil(() -> Backend.lastCode(phone) != null);
        type(change, R.id.et_captcha, Backend.lastCode(phone));
        Screens.click(change.findViewById(R.id.btn_up));
        // The screen finishing is the sign that the change was accepted.
        Screens.waitUntil(change::isFinishing);
        assertEquals(phone, UserSession.getPhone());
        // the old token is refused, the new one is the account's
        assertEquals(401, ApiClient.getInstance().getMyLikeAmount(oldToken).blockingFirst().getCode());
        assertEquals("张先生", ApiClient.getInstance().getMyLikeAmount(UserSession.getToken()).blockingFirst().getData().getUsername());
    }

    @Test
    public void logOutClearsSessionAndOpensLogin() {
        Screens.click(accounts.findViewById(R.id.btn_log_out));
        assertTrue(Screens.next(accounts) instanceof LoginActivity);
        // Logging out resets the login state and user id to 0.
        assertEquals(0, UserSession.getLoginState());
        assertEquals(0, UserSession.getUserId());
        // A newly launched LauncherActivity also goes straight to login, so the cleared session
        // holds beyond the screen that cleared it.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(Screens.next(launcher) instanceof LoginActivity);
    }
}
