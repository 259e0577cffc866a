/*
 * Hosts ProductTypeFragment in a bare FragmentActivity, taps a category in its grid and follows
 * the TypeDetailActivity that starts. The list must hold only that category's products in the
 * default order. Tapping the price header must then reverse the relative order of two known
 * titles, judged by their positions in the screen text.
 */
package shop.xiaomaituan.mall.browse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.ui.activity.TypeDetailActivity;
import shop.xiaomaituan.mall.ui.fragment.ProductTypeFragment;

/**
 * Job: categories -> a category's product list. ProductTypeFragment has no host activity in the app (nothing
 * starts it), so the test shows it in a plain activity, as a host would.
 */
public class CategoryTest extends BrowseCase {

    @Test
    public void aCategoryOpensItsProductListAndSortingReQueries() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so it is already in place when the wait
        // begins.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ProductTypeFragment.newInstance()).commitNow();
        idleUntil("categories", () -> screenText(host).contains("母婴"));

        tapRow((GridView) host.findViewById(R.id.gv_producttype), "食品");
        TypeDetailActivity list = follow(host, TypeDetailActivity.class);

        // Both titles are awaited before the order checks, because indexOf returns -1 for a
        // missing title and the comparison would then say nothing.
        idleUntil("food products", () -> screenText(list).contains("螺蛳粉3袋装") && screenText(list).contains("新疆阿克苏冰糖心苹果5斤"));
        String text = screenText(list);
        assertTrue(text, text.contains("食品"));
        assertTrue(text, text.contains("新疆阿克苏冰糖心苹果5斤"));
        assertFalse(text, text.contains("韩版百搭短袖T恤女"));
        // 综合: best sellers first
        assertTrue(text, text.indexOf("螺蛳粉3袋装") < text.indexOf("新疆阿克苏冰糖心苹果5斤"));

        // After the price tap the apple title must come before the noodles, the reverse of the
        // default order, and the noodles must still be shown.
        list.findViewById(R.id.tv_typedetail_price).performClick();
        idleUntil("price order", () -> {
            String t = screenText(list);
            return t.contains("螺蛳粉3袋装") && t.indexOf("新疆阿克苏冰糖心苹果5斤") < t.indexOf("螺蛳粉3袋装");
        });
    }
}
