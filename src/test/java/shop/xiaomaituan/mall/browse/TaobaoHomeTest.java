/*
 * Exercises the first tab of MainActivity, which loads Taobao products and categories without any
 * tap, against the per-test server from MallTestCase. Each test waits with idleUntil on product or
 * category names, then checks the result. The checks cover the screen text, the pager page reached
 * through the all-categories panel, the intent extras for a product's detail, what is shown
 * offline, and the refresh layout's pull-down and pull-up. footerOrHeaderShown and beautyPage are
 * local probes used as wait conditions.
 */
package shop.xiaomaituan.mall.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.junit.Test;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityTb;
import shop.xiaomaituan.mall.view.GridViewWithHeaderAndFooter;

/** Job: browse the Taobao home (MainActivity's first tab): featured products, category pages, a product. */
public class TaobaoHomeTest extends BrowseCase {

    @Test
    public void taobaoHomeListsTheStandInsProducts() {
        MainActivity main = start(MainActivity.class);

        // The wait covers a product, a category and a second product, so the asserts below see the
        // fully loaded tab.
        idleUntil("Taobao products on the home tab", () -> screenText(main).contains("春秋新款宽松针织开衫女")
                && screenText(main).contains("美妆") && screenText(main).contains("玻尿酸补水面膜20片"));
        String text = screenText(main);
        assertTrue(text, text.contains("精选"));
        assertTrue(text, text.contains("美妆"));
        assertTrue(text, text.contains("玻尿酸补水面膜20片"));
        // only Taobao products on the Taobao home
        assertFalse(text, text.contains("韩版百搭短袖T恤女"));
        assertFalse(text, text.contains("无线蓝牙耳机降噪版"));
    }

    @Test
    public void aCategoryFromTheTypePanelShowsOnlyItsProducts() {
        MainActivity main = start(MainActivity.class);
        View home = tab(main, 0);
        idleUntil("categories", () -> textOf(home.findViewById(R.id.pbf_seals_kind)).contains("美妆"));

        // Opening the full category panel fills gv_show_type; idle() lets it lay out before a row
        // is tapped.
        home.findViewById(R.id.ll_seals_allkinds).performClick();
        GridView types = home.findViewById(R.id.gv_show_type);
        idle();
        tapRow(types, "美妆");

        ViewPager pager = home.findViewById(R.id.vp_seals);
        // Picking this category is expected to move the pager to page 3, its position in the
        // category bar.
        assertEquals(3, pager.getCurrentItem());
        // The page loads on its own; the wait ends once some pager child holds the beauty
        // products.
        idleUntil("beauty products", () -> beautyPage(pager) != null);
        String text = textOf(beautyPage(pager));
        assertTrue(text, text.contains("玻尿酸补水面膜20片"));
        assertFalse(text, text.contains("春秋新款宽松针织开衫女"));
    }

    @Test
    public void offlineTheHomeShowsTheCategoriesSeenLast() {
        MainActivity online = start(MainActivity.class);
        idleUntil("categories", () -> textOf(tab(online, 0).findViewById(R.id.pbf_seals_kind)).contains("美妆"));
        setNetwork(null);

        MainActivity main = start(MainActivity.class);
        // Read straight after setup with no idling, so the categories must already come from what
        // the online visit kept.
        String tabs = textOf(tab(main, 0).findViewById(R.id.pbf_seals_kind));
        assertTrue(tabs, tabs.contains("精选") && tabs.contains("美妆"));
    }

    @Test
    public void aProductOpensItsTaobaoDetail() {
        MainActivity main = start(MainActivity.class);
        idleUntil("Taobao products", () -> screenText(main).contains("每日坚果混合装30包"));
        GridViewWithHeaderAndFooter grid = (GridViewWithHeaderAndFooter) visible(tab(main, 0), R.id.gv_seals_allproduct);

        tapRow(grid, "每日坚果混合装30包");

        Intent next = awaitStarted(main, ProductDetailActivityTb.class);
        // Both extras are read as strings; these are the seeded values of the tapped product.
        assertEquals("1003", next.getStringExtra("productId"));
        assertEquals("10", next.getStringExtra("couponPrice"));
    }

    @Test
    public void pullDownReloadsAndPullUpEndsWhenTheStandInHasNoMorePages() {
        MainActivity main = start(MainActivity.class);
        idleUntil("Taobao products", () -> screenText(main).contains("每日坚果混合装30包"));
        GridViewWithHeaderAndFooter grid = (GridViewWithHeaderAndFooter) visible(tab(main, 0), R.id.gv_seals_allproduct);
        SmartRefreshLayout refresh = (SmartRefreshLayout) grid.getParent();
        // Count before any pull, to compare against after each refresh.
        int shown = grid.getCount();

        assertTrue(refresh.autoRefresh());
        // A reload replaces the list rather than appending to it, so the count returns to shown
        // once the header is hidden.
        idleUntil("reloaded", () -> !footerOrHeaderShown(refresh) && grid.getCount() == shown);
        assertTrue(screenText(main).contains("每日坚果混合装30包"));

        assertTrue(refresh.autoLoadmore());
        // The wait ends when the footer hides; the unchanged count below shows no further page was
        // added.
        idleUntil("last page reached", () -> !footerOrHeaderShown(refresh));
        assertEquals(shown, grid.getCount());
    }

    /**
     * Scans only the layout's direct children for a visible classic header or footer, taken as a
     * sign a refresh or load is still running.
     */
    private static boolean footerOrHeaderShown(SmartRefreshLayout refresh) {
        for (int i = 0; i < refresh.getChildCount(); i++) {
            View child = refresh.getChildAt(i);
            if ((child instanceof ClassicsHeader || child instanceof ClassicsFooter) && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * ViewPager keeps neighbouring pages as children, not in page order, so the page is found by
     * its content. A child showing 新人专享 is rejected even if it lists both products.
     */
    private static View beautyPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            String text = textOf(pager.getChildAt(i));
            if (text.contains("哑光丝绒口红礼盒") && text.contains("玻尿酸补水面膜20片") && !text.contains("新人专享")) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }
}
