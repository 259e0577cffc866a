/*
 * Drives the PDD tab of MainActivity against the server that MallTestCase starts for each test.
 * openPddHome is the common entry: it taps the tab, waits for a known PDD product on the second
 * tab page and returns that page. The tests check four things: the list holds only PDD items, the
 * categories survive going offline, the 9.9 tile opens its themed list, and the free tile opens
 * its page only after a login.
 */
package shop.xiaomaituan.mall.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.ui.activity.DiscountActivity;
import shop.xiaomaituan.mall.ui.activity.EverydayFree2Activity;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;

/** Job: browse the PDD home tab and its tiles (themed lists, limited-time free). */
public class PddHomeTest extends BrowseCase {

    private View openPddHome(MainActivity main) {
        main.findViewById(R.id.tab_pdd).performClick();
        // Tab index 1 is the PDD page; waiting on a product name rather than a fixed delay lets
        // answers from OkHttp threads land.
        idleUntil("PDD products", () -> textOf(tab(main, 1)).contains("韩版百搭短袖T恤女"));
        return tab(main, 1);
    }

    @Test
    public void pddHomeListsOnlyPddProducts() {
        MainActivity main = start(MainActivity.class);
        View home = openPddHome(main);
        // The list and the category bar are awaited together, so the assertions below race neither
        // of them.
        idleUntil("PDD list and categories", () -> textOf(home).contains("螺蛳粉3袋装") && textOf(home).contains("食品"));
        String text = textOf(home);
        assertTrue(text, text.contains("螺蛳粉3袋装"));
        assertTrue(text, text.contains("食品"));
        // This name appears on the Taobao home, so its absence shows the two lists are not mixed.
        assertFalse(text, text.contains("春秋新款宽松针织开衫女"));
    }

    @Test
    public void offlineTheHomeShowsTheCategoriesSeenLast() {
        openPddHome(start(MainActivity.class));
        // The first visit has already loaded the categories, and only idle() runs after going
        // offline, so the tabs must come from what that visit left behind.
        setNetwork(null);

        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_pdd).performClick();
        idle();
        String tabs = textOf(tab(main, 1).findViewById(R.id.pbf_seals_kind));
        assertTrue(tabs, tabs.contains("精选") && tabs.contains("食品"));
    }

    @Test
    public void theNineNineTileOpensThatThemedList() {
        MainActivity main = start(MainActivity.class);
        View home = openPddHome(main);

        visible(home, R.id.ll_sealsselect_nine).performClick();
        DiscountActivity list = follow(main, DiscountActivity.class);

        // Two products from the themed list are awaited, so the header and exclusion checks run on
        // a loaded screen.
        idleUntil("9.9 products", () -> screenText(list).contains("新疆阿克苏冰糖心苹果5斤") && screenText(list).contains("不锈钢保温杯500ml"));
        String text = screenText(list);
        assertTrue(text, text.contains("9.9包邮"));
        assertTrue(text, text.contains("不锈钢保温杯500ml"));
        assertFalse(text, text.contains("韩版百搭短袖T恤女"));
    }

    @Test
    public void theLimitedTimeFreeTileAsksForLoginThenOpensTheStandInsPage() {
        // Makes sure the first tap happens logged out, which is why it leads to the login screen.
        SealsApplication.clearLoginInfo();
        MainActivity main = start(MainActivity.class);
        View home = openPddHome(main);

        visible(home, R.id.ll_time_free_seals).performClick();
        Intent next = awaitStarted(main, UserLoginActivity.class);

        login("13800000001", "123456");
        // The same home view is reused after login, because login() drove its own screen without
        // closing main.
        visible(home, R.id.ll_time_free_seals).performClick();
        next = awaitStarted(main, EverydayFree2Activity.class);
        // The tile passes its page address in the url extra, built on the server's base URL.
        assertEquals(server.baseUrl() + "h5/free2", next.getStringExtra("url"));
    }
}
