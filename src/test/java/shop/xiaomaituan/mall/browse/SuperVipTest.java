/*
 * Checks SuperVipActivity, which loads the server's superMember page into wv_svip. The apply
 * button sends a logged-out user to UserLoginActivity. For a logged-in user, it evaluates
 * getIsSureAgreement() in the page, and when the callback answers "true" a dialog shows the
 * server's condition text.
 */
package shop.xiaomaituan.mall.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.ui.activity.SuperVipActivity;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;

/** Job: the super VIP page (H5 from the stand-in, apply with its conditions). */
public class SuperVipTest extends BrowseCase {

    @Test
    public void thePageLoadsTheStandInsH5AndApplyingNeedsLogin() {
        SealsApplication.clearLoginInfo();
        SuperVipActivity page = start(SuperVipActivity.class);
        WebView web = page.findViewById(R.id.wv_svip);

        // Waits until any URL has been loaded, then requires it to be the superMember path with no
        // urlSuffix.
        idleUntil("member page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(server.baseUrl() + "h5/superMember", shadowOf(web).getLastLoadedUrl());
        assertTrue(screenText(page).contains("超级会员"));

        page.findViewById(R.id.tv_supervip_commit).performClick();
        awaitStarted(page, UserLoginActivity.class);
    }

    @Test
    public void applyingShowsTheStandInsCondition() {
        login("13800000002", "654321");
        SuperVipActivity page = start(SuperVipActivity.class);
        WebView web = page.findViewById(R.id.wv_svip);
        idleUntil("member page", () -> shadowOf(web).getLastLoadedUrl() != null);

        page.findViewById(R.id.tv_supervip_commit).performClick();
        // the page's agreement box answers "checked"
        assertEquals("getIsSureAgreement()", shadowOf(web).getLastEvaluatedJavascript());
        // The test delivers the script's result itself, and "true" is the answer that lets the app
        // continue to the condition dialog.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("true");

        // tv_title_dialog must be present, so an unrelated dialog does not end the wait.
        idleUntil("condition dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_title_dialog) != null);
        String text = textOf(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        // The dialog's text must include the condition string the server returns for this member.
        assertTrue(text, text.contains("直属会员满2人即可申请超级会员"));
    }
}
