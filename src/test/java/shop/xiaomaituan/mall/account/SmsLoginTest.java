/*
 * Drives SMS-code login on UserLoginActivity and UserSmsLoginActivity through the AccountCase
 * helpers, and reads codes, tokens and users back from server.store(). Each login test types a
 * phone number and taps get-code. It waits for the get-code label to begin with 剩余, then types the
 * code the store recorded and taps commit. A successful login is checked on SealsApplication's
 * static login fields and on the activity's result code. Refusals are checked by a toast, a
 * registration dialog or an image-code dialog. 13800000002 is used as a registered phone with
 * memberId 10002, and 13900000009 as an unregistered one.
 */
package shop.xiaomaituan.mall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;
import shop.xiaomaituan.mall.ui.activity.UserRegisterActivity;
import shop.xiaomaituan.mall.ui.activity.UserSmsLoginActivity;

/** Job: log in with an SMS code the stand-in sent (the main login screen, and the older 免密登录 screen). */
public class SmsLoginTest extends AccountCase {

    @Test
    public void logsInWithTheCodeTheStandInSent() {
        UserLoginActivity screen = start(UserLoginActivity.class);
        type(screen, R.id.et_smslogin_phone, "13800000002");
        click(screen, R.id.tv_smslogin_getcode);
        TextView getCode = screen.findViewById(R.id.tv_smslogin_getcode);
        // The store is read only after the label change, so lastCode sees the code recorded for
        // this request rather than null.
        idleUntil("code sent", () -> getCode.getText().toString().startsWith("剩余"));
        String code = server.store().lastCode("13800000002");
        assertNotNull(code);

        type(screen, R.id.et_smslogin_code, code);
        click(screen, R.id.tv_smslogin_commit);

        idleUntil("sms login", screen::isFinishing);
        assertTrue(SealsApplication.isLogin);
        // The token must be the one the store issued for this phone, which ties the static session
        // to that account and not just to any logged-in state.
        assertEquals(server.store().tokenOf("13800000002"), SealsApplication.token);
        assertEquals("10002", SealsApplication.memberId);
        // The test expects result code 1002 from this screen. The WeChat test expects the same
        // value from UserLoginActivity.
        assertEquals(1002, shadowOf(screen).getResultCode());
    }

    @Test
    public void aWrongCodeIsRefused() {
        UserLoginActivity screen = start(UserLoginActivity.class);
        type(screen, R.id.et_smslogin_phone, "13800000002");
        click(screen, R.id.tv_smslogin_getcode);
        TextView getCode = screen.findViewById(R.id.tv_smslogin_getcode);
        idleUntil("code sent", () -> getCode.getText().toString().startsWith("剩余"));

        // This always types a code different from the real one. If the stored code is 000000 it
        // types 111111; otherwise it types 000000.
        type(screen, R.id.et_smslogin_code, "000000".equals(server.store().lastCode("13800000002")) ? "111111" : "000000");
        click(screen, R.id.tv_smslogin_commit);

        idleUntil("refusal", () -> toast().contains("验证码错误或已过期"));
        // A refused code must leave the user logged out and keep the screen open for another try.
        assertFalse(SealsApplication.isLogin);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aShortCodeIsNotSent() {
        UserLoginActivity screen = start(UserLoginActivity.class);
        type(screen, R.id.et_smslogin_phone, "13800000002");
        type(screen, R.id.et_smslogin_code, "123");
        // No idleUntil follows the click, so the length check and its toast must happen
        // synchronously inside the commit handler. trim() makes surrounding whitespace in the
        // message irrelevant.
        click(screen, R.id.tv_smslogin_commit);
        assertEquals("请输入正确的验证码!", toast().trim());
    }

    @Test
    public void anUnregisteredPhoneIsSentToRegistration() {
        UserLoginActivity screen = start(UserLoginActivity.class);
        type(screen, R.id.et_smslogin_phone, "13900000009");
        click(screen, R.id.tv_smslogin_getcode);

        idleUntil("register dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(textOf(dialog.getWindow().getDecorView()).contains("您的手机号尚未注册，请先注册！"));
        // No code may be recorded for the unregistered phone: the dialog is shown in place of a
        // send.
        assertEquals(null, server.store().lastCode("13900000009"));
        dialog.findViewById(R.id.tv_btn_look).performClick();

        // The dialog's button must start UserRegisterActivity and pass the typed number in the
        // phone extra, so it does not have to be entered again.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000009", next.getStringExtra("phone"));
    }

    @Test
    public void anImageCodeIsAskedForWhenTheStandInWantsOne() {
        // With the store's image-code flag on, the get-code tap shows the picture-validation
        // dialog first. An SMS code is recorded only after the value from lastImageCode is entered
        // and confirmed.
        server.store().setImageCodeRequired(true);
        UserLoginActivity screen = start(UserLoginActivity.class);
        type(screen, R.id.et_smslogin_phone, "13800000002");
        click(screen, R.id.tv_smslogin_getcode);

        idleUntil("image code dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.et_pic_validate) != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_pic_validate)).setText(server.store().lastImageCode("13800000002"));
        dialog.findViewById(R.id.btn_pic_validate_sure).performClick();

        TextView getCode = screen.findViewById(R.id.tv_smslogin_getcode);
        idleUntil("code sent", () -> getCode.getText().toString().startsWith("剩余"));
        assertNotNull(server.store().lastCode("13800000002"));
    }

    @Test
    public void theOlderCodeLoginScreenLogsInToo() {
        UserSmsLoginActivity screen = start(UserSmsLoginActivity.class);
        // The older screen is identified by its 免密登录 text. It runs the same flow with phone
        // 13800000003, and the test expects result code 1004 instead of 1002.
        assertTrue(screenText(screen).contains("免密登录"));
        type(screen, R.id.et_smslogin_phone, "13800000003");
        click(screen, R.id.tv_smslogin_getcode);
        TextView getCode = screen.findViewById(R.id.tv_smslogin_getcode);
        idleUntil("code sent", () -> getCode.getText().toString().startsWith("剩余"));

        type(screen, R.id.et_smslogin_code, server.store().lastCode("13800000003"));
        click(screen, R.id.tv_smslogin_commit);

        idleUntil("sms login", screen::isFinishing);
        assertTrue(SealsApplication.isLogin);
        assertEquals(server.store().tokenOf("13800000003"), SealsApplication.token);
        assertEquals(1004, shadowOf(screen).getResultCode());
    }
}
