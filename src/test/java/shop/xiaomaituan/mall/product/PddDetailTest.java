package shop.xiaomaituan.mall.product;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import shop.xiaomaituan.mall.MallTestCase;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;

/** Job: PDD product detail. */
public class PddDetailTest extends MallTestCase {

    @Test
    public void detailShowsTheStandInsProduct() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivityPdd.class)
                .putExtra("productId", "2001").putExtra("platformProductId", "5800000001").putExtra("sortId", "11");
        ProductDetailActivityPdd detail = start(ProductDetailActivityPdd.class, intent);
        idleUntil("PDD detail", () -> screenText(detail).contains("韩版百搭短袖T恤女"));
        System.out.println("SCREEN:\n" + screenText(detail));
    }
}
