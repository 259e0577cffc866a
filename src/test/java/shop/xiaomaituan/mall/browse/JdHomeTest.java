/*
 * Checks MainActivity's tab at index 2, opened through tab_jd. Its list must show only that
 * channel's products and categories. A tapped item must open ProductDetailActivityJD with its id,
 * and the search bar must open SearchActivity with type "3". Titles from the other channels serve
 * as negatives to prove the list is filtered.
 */
package shop.xiaomaituan.mall.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityJD;
import shop.xiaomaituan.mall.ui.activity.SearchActivity;

/** Job: browse the JD home tab. */
public class JdHomeTest extends BrowseCase {

    @Test
    public void jdHomeListsJdProductsAndOpensTheirDetail() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_jd).performClick();
        // Two titles and the 数码 category are awaited together, so the list and categories are both
        // loaded before the checks.
        idleUntil("JD products", () -> textOf(tab(main, 2)).contains("无线蓝牙耳机降噪版")
                && textOf(tab(main, 2)).contains("东北五常大米10斤") && textOf(tab(main, 2)).contains("数码"));
        View home = tab(main, 2);

        String text = textOf(home);
        assertTrue(text, text.contains("东北五常大米10斤"));
        assertTrue(text, text.contains("数码"));
        // Neither of these titles from the other home lists may appear on this tab.
        assertFalse(text, text.contains("春秋新款宽松针织开衫女"));
        assertFalse(text, text.contains("韩版百搭短袖T恤女"));

        tapItem((RecyclerView) visible(home, R.id.lv_typedetail), "东北五常大米10斤");
        Intent next = awaitStarted(main, ProductDetailActivityJD.class);
        // The rice item must pass its id as the string extra "3005".
        assertEquals("3005", next.getStringExtra("productId"));
    }

    @Test
    public void theSearchEntryOpensTheJdSearch() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_jd).performClick();
        idle();

        tab(main, 2).findViewById(R.id.tv_seals_search).performClick();

        Intent next = awaitStarted(main, SearchActivity.class);
        // The search bar must pass type as the string "3" to SearchActivity.
        assertEquals("3", next.getStringExtra("type"));
    }
}
