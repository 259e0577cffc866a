package shop.xiaomaituan.mall.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;


import shop.xiaomaituan.mall.MallTestCase;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;

/** Steps shared by the account, personal-centre and message tests. */
public abstract class AccountCase extends MallTestCase {

    @Before
    public void loggedOut() {
        // JUnit runs the superclass @Before first, so this clears login state again after the
        // server has started.
        SealsApplication.clearLoginInfo();
    }

    /** Types into a field as a user does (the field gets the focus first; Robolectric tracks the activity's focus itself). */
    protected static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.requestFocus();
        // The activity's shadow records the focus as well, so anything asking the activity for its
        // focused view sees this field.
        shadowOf(screen).setCurrentFocus(field);
        field.setText(text);
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** Text of the last toast (utilcode's ToastUtils shows it in its own view). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // With no toast yet this returns "", so polling with contains() keeps waiting instead of
        // failing on null.
        if (t == null) {
            return "";
        }
        // A toast with its own view is read from that view's texts; a plain toast gives its text
        // directly.
        return t.getView() != null ? textOf(t.getView()) : ShadowToast.getTextOfLatestToast();
    }

    /** Texts shown under a view, one a line. */
    protected static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Hands the screen that asked for it the result another screen finished with, as the system does. */
    protected static void returnResult(Activity from, Intent request, Activity finished) {
        // The result code and data come from what the finished screen set. idle() then runs any
        // main-looper work that handling the result posted.
        shadowOf(from).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /**
     * WeChat is installed (MallUtils.isWeChatInstalled looks for its package) and signed in to this account, whose profile
     * the Umeng stand-in hands over after the user agrees in WeChat.
     */
    protected static void signedInToWechat(String openId, String unionId, String name) {
        installApp("com.tencent.mm");
        // These system properties supply the WeChat profile handed over after the user agrees in
        // WeChat.
        System.setProperty("umeng.weixin.openid", openId);
        System.setProperty("umeng.weixin.unionid", unionId);
        System.setProperty("umeng.weixin.name", name);
        System.setProperty("umeng.weixin.iconurl", "http://127.0.0.1/img/head/default.png");
    }

    @After
    public void signOutOfWechat() {
        // System properties outlive the test, so they are removed after each one; otherwise a
        // later test would start already signed in to WeChat.
        for (String key : new String[]{"openid", "unionid", "name", "iconurl"}) {
            System.clearProperty("umeng.weixin." + key);
        }
    }
}
