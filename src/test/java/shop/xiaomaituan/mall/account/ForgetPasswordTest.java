/*
 * Tests of password reset through UserForgetActivity against the test server. sendCode asks for an
 * SMS code and waits for the countdown, and the tests read the issued code from the server's
 * Store. A correct reset must let the new password log in, while a wrong code keeps the old
 * password 654321 and a five-character password is refused on the client.
 */
package shop.xiaomaituan.mall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.ui.activity.PasswordLoginActivity;
import shop.xiaomaituan.mall.ui.activity.UserForgetActivity;

/** Job: reset a forgotten password with an SMS code; the new password then logs in. */
public class ForgetPasswordTest extends AccountCase {

    /**
     * Returns once the get-code label starts with "剩余", the countdown the screen shows after
     * asking the server for a code.
     */
    private void sendCode(UserForgetActivity forget, String phone) {
        type(forget, R.id.et_forget_phone, phone);
        click(forget, R.id.tv_forget_getcode);
        TextView getCode = forget.findViewById(R.id.tv_forget_getcode);
        idleUntil("code sent", () -> getCode.getText().toString().startsWith("剩余"));
    }

    @Test
    public void resetsThePasswordAndTheNewOneLogsIn() {
        PasswordLoginActivity screen = start(PasswordLoginActivity.class);
        click(screen, R.id.ll_userlogin_forget);
        // Starts from the login screen so that it stays alive and can be used again after the
        // reset.
        UserForgetActivity forget = follow(screen, UserForgetActivity.class);

        sendCode(forget, "13800000002");
        // lastCode reads the code the server last issued for the phone, the one a user would
        // receive by SMS.
        type(forget, R.id.et_forget_code, server.store().lastCode("13800000002"));
        type(forget, R.id.et_forget_password, "newpass1");
        click(forget, R.id.tv_forget_commit);

        // The forget screen finishes on success; the new password is then checked in the Store and
        // by logging in on the earlier login screen.
        idleUntil("reset", forget::isFinishing);
        assertEquals("密码重置成功", toast().trim());
        assertTrue(server.store().passwordMatches("13800000002", "newpass1"));

        type(screen, R.id.et_login_phone, "13800000002");
        type(screen, R.id.et_login_password, "newpass1");
        click(screen, R.id.tv_userlogin_login);
        idleUntil("login with the new password", () -> SealsApplication.isLogin);
        // The app's token must match the one the Store holds for this phone, which shows the login
        // went through the server.
        assertEquals(server.store().tokenOf("13800000002"), SealsApplication.token);
    }

    @Test
    public void aWrongCodeKeepsTheOldPassword() {
        UserForgetActivity forget = start(UserForgetActivity.class);
        sendCode(forget, "13800000002");
        // Picks a code certain to differ from the real one: 000000, or 111111 if the real code
        // happens to be 000000.
        type(forget, R.id.et_forget_code, "000000".equals(server.store().lastCode("13800000002")) ? "111111" : "000000");
        type(forget, R.id.et_forget_password, "newpass1");
        click(forget, R.id.tv_forget_commit);

        idleUntil("refusal", () -> toast().contains("验证码错误或已过期"));
        assertFalse(forget.isFinishing());
        // 654321 is the password 13800000002 has before any reset.
        assertTrue(server.store().passwordMatches("13800000002", "654321"));
    }

    @Test
    public void aShortPasswordIsNotSent() {
        UserForgetActivity forget = start(UserForgetActivity.class);
        type(forget, R.id.et_forget_phone, "13800000002");
        type(forget, R.id.et_forget_code, "123456");
        type(forget, R.id.et_forget_password, "12345");
        click(forget, R.id.tv_forget_commit);
        // No wait is needed because the length check runs before any request, so the toast is
        // there right after the click.
        assertEquals("密码长度必须大于6个字符", toast().trim());
    }
}
