/*
 * Covers WeChat login from UserLoginActivity in three cases. A WeChat account already linked to a
 * member logs straight in. One waiting for a phone goes to BindPhoneActivity. An unknown one goes
 * to UserRegisterActivity along with its profile. signedInToWechat is called with an openId,
 * unionId and nickname before the login button is tapped, and server.store() is read back for
 * tokens and the openId saved on a user. The full test starts from MainActivity's mine tab, and
 * each screen's result is returned with returnResult in the order bind, then login, then main.
 */
package shop.xiaomaituan.mall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.ui.activity.BindPhoneActivity;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;
import shop.xiaomaituan.mall.ui.activity.UserRegisterActivity;

/** Job: log in with WeChat, then bind a phone (我的 -> login screen -> 微信登录 -> 绑定手机号). */
public class WechatLoginTest extends AccountCase {

    @Test
    public void aWechatWaitingForAPhoneBindsOneAndLogsIn() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_mine);
        idle();
        click(main, R.id.tv_mine_login);
        // The login request is kept so that, at the end, login's result can be returned to main
        // with this same Intent.
        Intent loginRequest = requestFor(main, UserLoginActivity.class);
        UserLoginActivity login = follow(main, UserLoginActivity.class);
        signedInToWechat("wx-openid-bind01", "wx-unionid-bind01", "待绑定的微信");
        click(login, R.id.tv_wechatlogin);

        // A one-element array lets the lambda keep the Intent it finds. requestFor consumes queued
        // requests as it searches, so looking the request up a second time would not find it.
        Intent[] request = new Intent[1];
        idleUntil("bind screen", () -> (request[0] = requestFor(login, BindPhoneActivity.class)) != null);
        assertEquals("wx-openid-bind01", request[0].getStringExtra("openId"));
        BindPhoneActivity bind = follow(login, BindPhoneActivity.class);

        type(bind, R.id.et_bindphone_phone, "13800000003");
        click(bind, R.id.tv_bindphone_getcode);
        TextView getCode = bind.findViewById(R.id.tv_bindphone_getcode);
        idleUntil("code sent", () -> getCode.getText().toString().startsWith("剩余"));
        type(bind, R.id.et_bindphone_code, server.store().lastCode("13800000003"));
        click(bind, R.id.tv_bindphone_commit);

        idleUntil("bound", bind::isFinishing);
        assertEquals(1005, shadowOf(bind).getResultCode());
        assertEquals(server.store().tokenOf("13800000003"), SealsApplication.token);
        assertEquals("10003", SealsApplication.memberId);
        // Binding must write this openId onto the 13800000003 account in the store.
        assertEquals("wx-openid-bind01", server.store().user("13800000003").wxOpenId);

        // Results go back innermost first. The bind result goes to login, which must then finish
        // with 1002, and only then does login's result go to main.
        returnResult(login, request[0], bind);
        assertTrue(login.isFinishing());
        assertEquals(1002, shadowOf(login).getResultCode());
        returnResult(main, loginRequest, login);
        assertTrue(SealsApplication.isLogin);
        // The member's name appears on the mine tab only after main has handled the login result.
        idleUntil("the member on the Mine tab", () -> screenText(main).contains("阿强"));
    }

    /** The request {@code from} made for a screen of this type (MainActivity asks for permissions first). */
    private static Intent requestFor(Activity from, Class<?> type) {
        ShadowActivity.IntentForResult next;
        // getNextStartedActivityForResult removes each entry as it is read. Requests for other
        // screens are dropped while searching, and the returned request will not be seen again.
        while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
            // Intents without a component are skipped instead of being compared by class name.
            if (next.intent.getComponent() != null && type.getName().equals(next.intent.getComponent().getClassName())) {
                return next.intent;
            }
        }
        // Returns null when the queue empties with no match, which lets idleUntil keep waiting.
        return null;
    }

    @Test
    public void aWrongCodeDoesNotBind() {
        // Starts BindPhoneActivity directly with the openId and unionId extras a WeChat login
        // would pass, skipping the login screen.
        Intent intent = new Intent().putExtra("openId", "wx-openid-bind01").putExtra("unionId", "wx-unionid-bind01");
        BindPhoneActivity bind = start(BindPhoneActivity.class, intent);
        type(bind, R.id.et_bindphone_phone, "13800000003");
        click(bind, R.id.tv_bindphone_getcode);
        TextView getCode = bind.findViewById(R.id.tv_bindphone_getcode);
        idleUntil("code sent", () -> getCode.getText().toString().startsWith("剩余"));
        // Uses the same trick as the SMS test: 111111 if the stored code is 000000, otherwise
        // 000000, so the code is always wrong.
        type(bind, R.id.et_bindphone_code, "000000".equals(server.store().lastCode("13800000003")) ? "111111" : "000000");
        click(bind, R.id.tv_bindphone_commit);

        idleUntil("refusal", () -> toast().contains("验证码错误或已过期"));
        // After the refused code, the user's wxOpenId must still be the empty string, meaning no
        // bind was stored.
        assertEquals("", server.store().user("13800000003").wxOpenId);
        assertFalse(SealsApplication.isLogin);
    }

    @Test
    public void aBoundWechatLogsInAtOnce() {
        UserLoginActivity login = start(UserLoginActivity.class);
        // This openId is linked to the 13800000001 account, so login finishes at once with that
        // token and memberId 10001.
        signedInToWechat("wx-openid-10001", "wx-unionid-10001", "小麦的微信");
        click(login, R.id.tv_wechatlogin);

        idleUntil("wechat login", login::isFinishing);
        assertTrue(SealsApplication.isLogin);
        assertEquals(server.store().tokenOf("13800000001"), SealsApplication.token);
        assertEquals("10001", SealsApplication.memberId);
    }

    @Test
    public void anUnknownWechatIsSentToRegistrationWithItsProfile() {
        UserLoginActivity login = start(UserLoginActivity.class);
        signedInToWechat("wx-openid-new", "wx-unionid-new", "新朋友");
        click(login, R.id.tv_wechatlogin);

        // Peeking waits without consuming the request. getNextStartedActivity then takes the
        // Intent, which must carry regType "2" and the openId.
        idleUntil("register screen", () -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(UserRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("regType"));
        assertEquals("wx-openid-new", next.getStringExtra("openId"));
        // The register screen is started from that same Intent to check it greets the nickname
        // given to signedInToWechat.
        UserRegisterActivity register = start(UserRegisterActivity.class, next);
        assertTrue(screenText(register).contains("新朋友，欢迎来到小麦团"));
    }
}
