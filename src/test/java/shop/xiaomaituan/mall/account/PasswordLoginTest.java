/*
 * Tests of password login through PasswordLoginActivity against the test server. A correct login
 * sets the SealsApplication statics, caches the user through CacheHelper, and passes result code
 * 1002 back through UserLoginActivity, which closes as well. A wrong password, an empty password
 * and an unknown phone each leave the user logged out: the first two show a toast, and the last
 * opens a dialog offering registration.
 */
package shop.xiaomaituan.mall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.ui.activity.PasswordLoginActivity;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;
import shop.xiaomaituan.mall.utils.CacheHelper;

/** Job: log in with phone and password (login screen -> 密码登录). */
public class PasswordLoginTest extends AccountCase {

    @Test
    public void logsInWithPhoneAndPasswordAndReturns() {
        UserLoginActivity login = start(UserLoginActivity.class);
        click(login, R.id.tv_phonelogin);
        // peek leaves the request queued, so follow below can still start the screen; the intent
        // is kept so returnResult can answer it later.
        Intent request = shadowOf(login).peekNextStartedActivityForResult().intent;
        PasswordLoginActivity screen = follow(login, PasswordLoginActivity.class);

        type(screen, R.id.et_login_phone, "13800000001");
        type(screen, R.id.et_login_password, "123456");
        click(screen, R.id.tv_userlogin_login);

        // The screen finishes after the server's answer arrives off the main thread, so the test
        // polls isFinishing with idleUntil.
        idleUntil("password login", screen::isFinishing);
        assertTrue(SealsApplication.isLogin);
        assertEquals(server.store().tokenOf("13800000001"), SealsApplication.token);
        // 10001 and XIAOMAI are the member id and invite code the server holds for 13800000001.
        assertEquals("10001", SealsApplication.memberId);
        assertEquals("XIAOMAI", SealsApplication.inviteCode);
        // 1002 is the result code the password screen sets on success; UserLoginActivity must pass
        // the same code on, as checked at the end.
        assertEquals(1002, shadowOf(screen).getResultCode());
        // The cached user is read back from the "Login" CacheHelper store under the name and key
        // "UserLoginBean".
        UserLoginBean saved = (UserLoginBean) new CacheHelper(screen, "Login").readObject("UserLoginBean", "UserLoginBean");
        assertNotNull(saved);
        assertEquals("13800000001", saved.getPhone());

        // the login screen takes the result, reloads the user and closes too
        returnResult(login, request, screen);
        // returnResult idles once, but closing the login screen may wait on its reload request, so
        // the test polls.
        idleUntil("login screen closes", login::isFinishing);
        assertEquals(1002, shadowOf(login).getResultCode());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheStandInsMessage() {
        PasswordLoginActivity screen = start(PasswordLoginActivity.class);
        type(screen, R.id.et_login_phone, "13800000001");
        type(screen, R.id.et_login_password, "000000");
        click(screen, R.id.tv_userlogin_login);

        // The refusal text comes from the server's reply and is shown as a toast; the screen stays
        // open and no login is recorded.
        idleUntil("refusal", () -> toast().contains("账号或密码错误"));
        assertFalse(SealsApplication.isLogin);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anEmptyPasswordIsNotSent() {
        PasswordLoginActivity screen = start(PasswordLoginActivity.class);
        type(screen, R.id.et_login_phone, "13800000001");
        click(screen, R.id.tv_userlogin_login);

        // No wait is needed because the empty field is caught before any request, so the toast
        // exists right after the click.
        assertEquals("用户名或密码不能为空", toast().trim());
        assertFalse(SealsApplication.isLogin);
    }

    @Test
    public void anUnregisteredPhoneIsOfferedRegistration() {
        PasswordLoginActivity screen = start(PasswordLoginActivity.class);
        type(screen, R.id.et_login_phone, "13900000009");
        type(screen, R.id.et_login_password, "123456");
        click(screen, R.id.tv_userlogin_login);

        // A phone the server does not know brings up an AlertDialog rather than a toast; its
        // message is found by collecting every TextView in the dialog window.
        idleUntil("register dialog", () -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(textOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView())
                .contains("您的手机号尚未注册"));
        assertFalse(SealsApplication.isLogin);
    }
}
