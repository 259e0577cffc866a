/*
 * Tests of sign-up. UserRegisterActivity checks the phone with an SMS code read from the server's
 * Store, RegisterInputInviteActivity takes an inviter by typed code, phone or scan, and
 * ConfirmInviteActivity shows the inviter, then registers and logs in. Refusals are checked for a
 * wrong code, an unknown or empty inviter, and an already registered phone. Each test can reuse
 * PHONE as a new number because MallTestCase starts a fresh server per test.
 */
package shop.xiaomaituan.mall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import shop.xiaomaituan.backend.Store;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.ui.activity.ConfirmInviteActivity;
import shop.xiaomaituan.mall.ui.activity.RegisterInputInviteActivity;
import shop.xiaomaituan.mall.ui.activity.ScanActivity;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;
import shop.xiaomaituan.mall.ui.activity.UserRegisterActivity;

/** Job: register a new phone with an SMS code, enter and confirm the inviter, and be logged in. */
public class RegisterTest extends AccountCase {

    /**
     * Must be a phone the server does not hold yet; 13800000001 and 13800000002 serve below as
     * registered ones.
     */
    private static final String PHONE = "13900000011";

    /** Register screen: phone + the code the stand-in sent, on to the inviter screen. */
    private RegisterInputInviteActivity verifyPhone(UserRegisterActivity register) {
        type(register, R.id.et_register_phone, PHONE);
        click(register, R.id.tv_register_getcode);
        TextView getCode = register.findViewById(R.id.tv_register_getcode);
        // The "剩余" countdown label is the sign that a code was sent; lastCode then reads the code
        // the server stored for PHONE.
        idleUntil("code sent", () -> getCode.getText().toString().startsWith("剩余"));
        type(register, R.id.et_register_code, server.store().lastCode(PHONE));
        click(register, R.id.tv_register_commit);
        // Commit checks the code with the server first, so the test waits until a next screen is
        // requested before following it.
        idleUntil("inviter screen", () -> shadowOf(register).peekNextStartedActivity() != null);
        return follow(register, RegisterInputInviteActivity.class);
    }

    @Test
    public void registersWithATypedInviterAndIsLoggedIn() {
        UserLoginActivity login = start(UserLoginActivity.class);
        click(login, R.id.loginfragment_tv_register);
        UserRegisterActivity register = follow(login, UserRegisterActivity.class);
        RegisterInputInviteActivity invite = verifyPhone(register);

        // The inviter is typed into the et_register_phone field, which takes either a code or a
        // phone. The confirm screen must show 小麦 and XIAOMAI, and the new user must record inviter
        // 10001.
        type(invite, R.id.et_register_phone, "XM0001");
        click(invite, R.id.tv_register_commit);
        idleUntil("confirm screen", () -> shadowOf(invite).peekNextStartedActivity() != null);
        ConfirmInviteActivity confirm = follow(invite, ConfirmInviteActivity.class);
        String shown = screenText(confirm);
        assertTrue(shown, shown.contains("小麦"));
        assertTrue(shown, shown.contains("邀请码:XIAOMAI"));

        click(confirm, R.id.tv_commit);
        // Confirm registers and logs in through the server; the test waits for the screen to
        // finish before reading the Store.
        idleUntil("registered and logged in", confirm::isFinishing);
        Store.User user = server.store().user(PHONE);
        assertNotNull(user);
        // The expected value is boxed so that assertEquals compares two Integer objects, matching
        // the inviterId field.
        assertEquals(Integer.valueOf(10001), user.inviterId);
        assertTrue(SealsApplication.isLogin);
        assertEquals(server.store().tokenOf(PHONE), SealsApplication.token);
        assertEquals(String.valueOf(user.memberId), SealsApplication.memberId);
        // the whole register flow closes together
        assertTrue(register.isFinishing());
        assertTrue(invite.isFinishing());
    }

    @Test
    public void theInviterCanBeScanned() {
        // The phone extra is given by hand, since this test skips the register screen.
        Intent intent = new Intent().putExtra("phone", PHONE);
        RegisterInputInviteActivity invite = start(RegisterInputInviteActivity.class, intent);
        // the camera is allowed (utilcode's PermissionUtils asks the Application it was first given)
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        shadowOf(com.blankj.utilcode.util.Utils.getApp()).grantPermissions(android.Manifest.permission.CAMERA);
        click(invite, R.id.iv_scan);
        // The scanner must be started for a result with a zxingConfig extra; its result is then
        // fed back by hand, as if it had read 13800000002.
        Intent scan = shadowOf(invite).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertNotNull(scan.getSerializableExtra("zxingConfig"));

        shadowOf(invite).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "13800000002"));
        assertEquals("13800000002", ((TextView) invite.findViewById(R.id.et_register_phone)).getText().toString());
        // Clears the scan intent so that the next peek sees only the confirm screen's start.
        shadowOf(invite).clearNextStartedActivities();
        click(invite, R.id.tv_register_commit);
        idleUntil("confirm screen", () -> shadowOf(invite).peekNextStartedActivity() != null);
        // A scanned phone works like a typed one: the server resolves 13800000002 to invite code
        // XM0002 and nickname 小丽, which are passed on as extras.
        Intent next = shadowOf(invite).getNextStartedActivity();
        assertEquals("XM0002", next.getStringExtra("inviteCode"));
        assertEquals("小丽", next.getStringExtra("nickName"));
    }

    @Test
    public void anUnknownInviterIsRefused() {
        RegisterInputInviteActivity invite = start(RegisterInputInviteActivity.class, new Intent().putExtra("phone", PHONE));
        // An inviter the server cannot resolve gets a toast and no next screen.
        type(invite, R.id.et_register_phone, "NOSUCH");
        click(invite, R.id.tv_register_commit);
        idleUntil("refusal", () -> toast().contains("邀请人不存在"));
        assertEquals(null, shadowOf(invite).peekNextStartedActivity());
    }

    @Test
    public void anEmptyInviterIsNotSent() {
        RegisterInputInviteActivity invite = start(RegisterInputInviteActivity.class, new Intent().putExtra("phone", PHONE));
        // The empty field is caught on the client, so the toast is there at once with no wait.
        click(invite, R.id.tv_register_commit);
        assertEquals("请输入邀请码或手机号码", toast().trim());
    }

    @Test
    public void aWrongCodeStaysOnTheRegisterScreen() {
        UserRegisterActivity register = start(UserRegisterActivity.class);
        type(register, R.id.et_register_phone, PHONE);
        click(register, R.id.tv_register_getcode);
        TextView getCode = register.findViewById(R.id.tv_register_getcode);
        idleUntil("code sent", () -> getCode.getText().toString().startsWith("剩余"));
        // Chooses a code certain to be wrong: 000000, or 111111 if the server happened to issue
        // 000000.
        type(register, R.id.et_register_code, "000000".equals(server.store().lastCode(PHONE)) ? "111111" : "000000");
        click(register, R.id.tv_register_commit);

        idleUntil("refusal", () -> toast().contains("验证码错误或已过期"));
        assertEquals(null, shadowOf(register).peekNextStartedActivity());
    }

    @Test
    public void aRegisteredPhoneIsOfferedLogin() {
        UserRegisterActivity register = start(UserRegisterActivity.class);
        type(register, R.id.et_register_phone, "13800000001");
        click(register, R.id.tv_register_getcode);
        // For a registered phone, tapping get-code opens an AlertDialog instead of sending a code.
        idleUntil("dialog", () -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(textOf(dialog.getWindow().getDecorView()).contains("当前手机号已注册"));
        // The dialog's login button finishes the register screen at once with the phone as a
        // result extra, and it logs nobody in.
        dialog.findViewById(R.id.tv_btn_look).performClick();     // 立即登录
        assertTrue(register.isFinishing());
        assertEquals("13800000001", shadowOf(register).getResultIntent().getStringExtra("phone"));
        assertFalse(SealsApplication.isLogin);
    }
}
