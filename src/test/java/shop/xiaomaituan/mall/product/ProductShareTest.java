/*
 * Covers the share screen reached from ProductDetailActivityTb and ProductDetailActivityPdd, and
 * the authorisation that sharing from ProductDetailActivityTb requires. Tests either authorise the
 * member on the server up front or go through the authorisation dialog. They then check the share
 * text, copying to the clipboard, share records on the server, and the login and authorisation
 * round trips, which are completed by handing results back with receiveResult. The last test
 * checks the settings screen's list of authorised accounts before and after the server authorises
 * the member.
 */
package shop.xiaomaituan.mall.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.ui.activity.AuthManageActivity;
import shop.xiaomaituan.mall.ui.activity.MineSettingActivity;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityTb;
import shop.xiaomaituan.mall.ui.activity.ProductShareActivity;
import shop.xiaomaituan.mall.ui.activity.TbAuthH5Act;

/** Jobs: share a product, Taobao authorisation. */
public class ProductShareTest extends MemberTestCase {

    @Test
    public void shareATaobaoProduct() {
        server.store().authorizeTaobao(PHONE);
        signIn(PHONE, PASSWORD);
        ProductDetailActivityTb detail = start(ProductDetailActivityTb.class,
                ProductDetailTest.taobaoDetail(server.store().product("1005")));
        idleUntil("detail", () -> screenText(detail).contains("玻尿酸补水面膜20片"));
        detail.findViewById(R.id.tv_producdetail_share).performClick();
        ProductShareActivity share = await(detail, ProductShareActivity.class);

        String text = ((EditText) share.findViewById(R.id.et_productshare)).getText().toString();
        assertTrue(text, text.startsWith("玻尿酸补水面膜20片") && text.contains("打开【手机淘宝】"));
        // The count label must show the product's pics value from the server, compared as text.
        assertEquals(String.valueOf(server.store().product("1005").pics), ((android.widget.TextView) share.findViewById(R.id.tv_productshare_number)).getText().toString());
        // copy the text
        share.findViewById(R.id.ll_copytxt).performClick();
        // The clipboard and the toast are checked straight after the click, without waiting, so
        // the copy is expected to happen synchronously.
        assertEquals(text, clipboard());
        assertEquals("已复制到剪切板", lastToast());
        // share to WeChat: the share is recorded in the stand-in
        installApp("com.tencent.mm");
        // The package is installed just before this click. The share is then expected to be
        // recorded on the server, so the wait polls shareRecords for exactly one entry.
        share.findViewById(R.id.ll_wechat).performClick();
        idleUntil("share recorded", () -> server.store().shareRecords(PHONE).size() == 1);
    }

    @Test
    public void aVisitorWhoLogsInFromShareGoesOnToTheShare() {
        server.store().authorizeTaobao(PHONE);
        ProductDetailActivityTb detail = start(ProductDetailActivityTb.class,
                ProductDetailTest.taobaoDetail(server.store().product("1005")));
        idleUntil("detail", () -> screenText(detail).contains("玻尿酸补水面膜20片"));
        detail.findViewById(R.id.tv_producdetail_share).performClick();
        // For a visitor the share click starts a login screen. Its intent is kept so a result can
        // be returned to detail after signIn.
        Intent login = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        signIn(PHONE, PASSWORD);
        // The result for the kept login intent goes to detail with code 1002, and await below
        // checks that detail goes on to the share screen.
        org.robolectric.Shadows.shadowOf(detail).receiveResult(login, 1002, null);
        await(detail, ProductShareActivity.class);
    }

    @Test
    public void shareAPddProduct() {
        signIn(PHONE, PASSWORD);
        ProductDetailActivityPdd detail = start(ProductDetailActivityPdd.class, ProductDetailTest.pddDetail("2003", "5800000003"));
        idleUntil("detail", () -> screenText(detail).contains("新疆阿克苏冰糖心苹果5斤"));
        detail.findViewById(R.id.tv_producdetail_share).performClick();
        ProductShareActivity share = await(detail, ProductShareActivity.class);
        String text = ((EditText) share.findViewById(R.id.et_productshare)).getText().toString();
        assertTrue(text, text.startsWith("新疆阿克苏冰糖心苹果5斤") && text.contains("邀请码"));
        assertTrue(screenText(share).contains("分享至微信好友、朋友圈及QQ好友时会自动复制文案"));
        // without WeChat nothing is shared
        share.findViewById(R.id.ll_wechat).performClick();
        // No messenger package is installed in this test, so the click only shows a toast and the
        // server records no share.
        assertEquals("您还没有安装微信", lastToast());
        assertEquals(0, server.store().shareRecords(PHONE).size());
    }

    @Test
    public void unauthorisedTaobaoAccountIsSentToAuthorise() {
        signIn(PHONE, PASSWORD);
        ProductDetailActivityTb detail = start(ProductDetailActivityTb.class,
                ProductDetailTest.taobaoDetail(server.store().product("1005")));
        idleUntil("detail", () -> screenText(detail).contains("玻尿酸补水面膜20片"));
        // The unauthorised share click opens a dialog. dialogButton waits for it to show and
        // returns its authorise view, and without the platform app that sign-in fails with a toast
        // and starts no activity.
        detail.findViewById(R.id.tv_producdetail_share).performClick();
        // the authorisation dialog; the Taobao sign-in (stand-in: nobody signed in) fails
        dialogButton(R.id.tv_tbauth_auth).performClick();
        idleUntil("sign-in refused", () -> "授权失败".equals(lastToast()));
        assertEquals(null, org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void withTheTaobaoAppTheUnauthorisedAccountGoesToTheAuthorisationPage() {
        signIn(PHONE, PASSWORD);
        ProductDetailActivityTb detail = start(ProductDetailActivityTb.class,
                ProductDetailTest.taobaoDetail(server.store().product("1005")));
        // Installing the package before the share click makes the authorise button start
        // TbAuthH5Act for a result instead of failing.
        installApp("com.taobao.taobao");
        idleUntil("detail", () -> screenText(detail).contains("玻尿酸补水面膜20片"));
        detail.findViewById(R.id.tv_producdetail_share).performClick();
        dialogButton(R.id.tv_tbauth_auth).performClick();
        Intent auth = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(TbAuthH5Act.class.getName(), auth.getComponent().getClassName());
        assertTrue(auth.getStringExtra("url"), auth.getStringExtra("url").startsWith(server.baseUrl() + "h5/tbAuth"));

        // the page authorises and goes on to a callback with code=, which ends the page (Robolectric's WebView loads
        // nothing: the test fetches the page the stand-in serves and hands the WebView client where it goes)
        TbAuthH5Act page = start(TbAuthH5Act.class, auth);
        // The regex finds the first href whose value contains code= followed by at least one more
        // character. Group 1 is that url without the quotes.
        Matcher callback = Pattern.compile("href=\"([^\"]*code=[^\"]+)\"").matcher(fetch(auth.getStringExtra("url")));
        assertTrue(callback.find());
        WebView web = page.findViewById(R.id.wv_h5);
        // Calling the WebViewClient directly imitates the WebView navigating to the callback url,
        // and the page is expected to finish in response.
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, callback.group(1));
        assertTrue(page.isFinishing());
        // The page's result code is returned to detail against the original request intent, so
        // detail sees the authorisation complete.
        org.robolectric.Shadows.shadowOf(detail).receiveResult(auth, org.robolectric.Shadows.shadowOf(page).getResultCode(), null);
        // authorised: sharing now opens the share screen
        detail.findViewById(R.id.tv_producdetail_share).performClick();
        await(detail, ProductShareActivity.class);
    }

    private static String fetch(String url) {
        // Makes a blocking call on the test thread. try-with-resources closes the response, and an
        // IOException is rethrown as an AssertionError so the test fails.
        try (okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return page.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void authManageListsTheAuthorisedAccounts() {
        MainActivity main = mine(PHONE, PASSWORD);
        main.findViewById(R.id.ll_mine_setting_svip).performClick();
        MineSettingActivity settings = await(main, MineSettingActivity.class);
        settings.findViewById(R.id.ll_minesetting_auth).performClick();
        AuthManageActivity auth = follow(settings, AuthManageActivity.class);
        idleUntil("no account yet", () -> screenText(auth).contains("暂无授权的淘宝账号"));
        assertTrue(screenText(auth).contains("已启用"));
        auth.findViewById(R.id.ll_addauth).performClick();
        // The toast is read without waiting, so the failed add is expected to report at once when
        // no platform app is installed.
        assertEquals("授权失败", lastToast());

        // after the authorisation page (as TbAuthH5Act's page does in the stand-in)
        server.store().authorizeTaobao(PHONE);
        // After the member is authorised directly on the server, auth management is opened again
        // from settings so the new screen loads the account list afresh.
        settings.findViewById(R.id.ll_minesetting_auth).performClick();
        AuthManageActivity again = follow(settings, AuthManageActivity.class);
        idleUntil("the account", () -> screenText(again).contains("tb_0001"));
    }
}
