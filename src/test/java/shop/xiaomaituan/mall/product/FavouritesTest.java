/*
 * Checks that a product collected on ProductDetailActivityPdd and the member's collected goods
 * appear in the two favourites fragments, and that removing a row clears it both on the server and
 * in the list. Each test signs in, hosts the fragment in a bare FragmentActivity through host, and
 * reads rows through the adapter. Each step then polls with idleUntil until the server's store and
 * the list text agree.
 */
package shop.xiaomaituan.mall.product;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.fragment.MyCollectedGoodFragment;
import shop.xiaomaituan.mall.ui.fragment.MyCollectedProductFragment;

/**
 * Job: favourites. Collecting toggles in the stand-in (ProductDetailTest#pddDetailCollectAndBuy); the two favourites
 * lists have no host activity in the app (map/screens.md: orphans), so they are shown in a bare FragmentActivity.
 */
public class FavouritesTest extends MemberTestCase {

    /**
     * Builds and resumes an empty FragmentActivity, then adds the fragment to its content view.
     * commitNow makes the fragment's views exist before callers run findViewById on the host.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void collectedProductIsListedAndCanBeRemoved() {
        signIn(PHONE, PASSWORD);
        ProductDetailActivityPdd detail = start(ProductDetailActivityPdd.class, ProductDetailTest.pddDetail("2001", "5800000001"));
        idleUntil("detail", () -> screenText(detail).contains("韩版百搭短袖T恤女"));
        detail.findViewById(R.id.iv_producdetail_collect).performClick();
        // The click only sends a request, so the test polls the server's store to confirm the
        // collect landed before it opens the favourites list.
        idleUntil("collected", () -> server.store().user(PHONE).collectedProducts.contains("2001"));

        FragmentActivity favourites = host(new MyCollectedProductFragment());
        ListView list = favourites.findViewById(R.id.slv_fra_mycollect);
        idleUntil("favourites", () -> rows(list).contains("韩版百搭短袖T恤女") && rows(list).contains("每日坚果混合装30包"));
        assertTrue(rows(list), rows(list).contains("每日坚果混合装30包"));
        // the newest first: delete it
        View row = list.getAdapter().getView(0, null, list);
        // Row 0 is built fresh from the adapter rather than taken from the screen, so clicking its
        // holder view runs the click handling the adapter attaches.
        row.findViewById(R.id.holder).performClick();
        idleUntil("removed", () -> !server.store().user(PHONE).collectedProducts.contains("2001"));
        idleUntil("list updated", () -> !rows(list).contains("韩版百搭短袖T恤女"));
    }

    @Test
    public void collectedGoodsCanBeUncollected() {
        signIn(PHONE, PASSWORD);
        FragmentActivity favourites = host(new MyCollectedGoodFragment());
        ListView list = favourites.findViewById(R.id.lv_mycollect_goods);
        idleUntil("collected goods", () -> rows(list).contains("夏日清凉好物"));
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_goods_collect).performClick();
        idleUntil("un-collected", () -> !server.store().user(PHONE).collectedGoods.contains(1));
        // After the good is removed, the test waits for the fragment's empty-state view to become
        // visible before it checks that the row text is gone.
        idleUntil("empty", () -> favourites.findViewById(R.id.ll_mycollect_empty).getVisibility() == View.VISIBLE);
        assertFalse(rows(list).contains("夏日清凉好物"));
    }
}
