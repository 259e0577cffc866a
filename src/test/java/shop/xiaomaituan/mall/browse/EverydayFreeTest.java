/*
 * Exercises EverydayFreeActivity and EverydayFree2Activity, whose web pages hand hbmmfree: links
 * to the app. Each test feeds such a link straight to the WebView's client through
 * shouldOverrideUrlLoading, then checks which activity started or which toast appeared. A
 * logged-out user is sent to UserLoginActivity, and a member goes to PingduoduoH5Activity with a
 * URL built by the server. Loaded URLs must equal server.baseUrl() plus the page path plus
 * SealsApplication.urlSuffix.
 */
package shop.xiaomaituan.mall.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.ui.activity.EverydayFree2Activity;
import shop.xiaomaituan.mall.ui.activity.EverydayFreeActivity;
import shop.xiaomaituan.mall.ui.activity.PingduoduoH5Activity;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;

/** Job: everyday free order (每日免单) and the limited-time free / share-boost page. */
public class EverydayFreeTest extends BrowseCase {

    @Test
    public void theFreePageLoadsItsUrlAndABuyLinkNeedsLogin() {
        // Clearing first means the link meets a logged-out user whatever an earlier test left in
        // the statics.
        SealsApplication.clearLoginInfo();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EverydayFreeActivity.class)
                .putExtra("url", server.baseUrl() + "h5/free").putExtra("title", "每日免单限量抢");
        EverydayFreeActivity page = start(EverydayFreeActivity.class, intent);

        WebView web = page.findViewById(R.id.wv_everyday_free);
        // The page appends SealsApplication.urlSuffix to the url extra before loading it, so the
        // expected value is built the same way.
        assertEquals(server.baseUrl() + "h5/free" + SealsApplication.urlSuffix, shadowOf(web).getLastLoadedUrl());
        assertTrue(screenText(page).contains("每日免单限量抢"));

        // Invokes the client directly with the link, as the page would when navigating to it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "hbmmfree:2001");
        awaitStarted(page, UserLoginActivity.class);
    }

    @Test
    public void aMemberBuysAFreeProductThroughTheStandInsCouponLink() {
        login("13800000001", "123456");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_mine).performClick();
        // Opening the mine tab and waiting for a non-zero userLevel makes sure the member level is
        // loaded before the link is handled.
        idleUntil("member level", () -> SealsApplication.userLevel != 0);
        Intent intent = new Intent(main, EverydayFreeActivity.class)
                .putExtra("url", server.baseUrl() + "h5/free").putExtra("title", "每日免单限量抢");
        EverydayFreeActivity page = start(EverydayFreeActivity.class, intent);
        WebView web = page.findViewById(R.id.wv_everyday_free);

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "hbmmfree:2001");

        Intent next = awaitStarted(page, PingduoduoH5Activity.class);
        // The URL passed to PingduoduoH5Activity must contain free=1. The URL is also the
        // assertion message, so a failure shows it.
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").contains("free=1"));
    }

    @Test
    public void theLimitedTimeFreePageBuysThroughTheStandIn() {
        login("13800000001", "123456");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_pdd).performClick();
        idleUntil("PDD home", () -> textOf(tab(main, 1)).contains("韩版百搭短袖T恤女"));
        // This page is reached from the tile on the tab_pdd tab, so the test follows the started
        // activity instead of building its Intent.
        visible(tab(main, 1), R.id.ll_time_free_seals).performClick();
        EverydayFree2Activity page = follow(main, EverydayFree2Activity.class);
        WebView web = page.findViewById(R.id.wv_everyday_free2);
        assertEquals(server.baseUrl() + "h5/free2" + SealsApplication.urlSuffix, shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "hbmmfree:2003");

        Intent next = awaitStarted(page, PingduoduoH5Activity.class);
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").contains("goods_id="));
    }

    @Test
    public void aProductOutsideTheActivityGetsTheStandInsMessage() {
        login("13800000001", "123456");
        // The statics are logged in, but no title extra is passed and MainActivity is never
        // started; only the toast for link 2004 is checked.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EverydayFree2Activity.class)
                .putExtra("url", server.baseUrl() + "h5/free2");
        EverydayFree2Activity page = start(EverydayFree2Activity.class, intent);
        WebView web = page.findViewById(R.id.wv_everyday_free2);

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "hbmmfree:2004");

        idleUntil("message", () -> toast().contains("该商品不在免单活动中"));
    }
}
