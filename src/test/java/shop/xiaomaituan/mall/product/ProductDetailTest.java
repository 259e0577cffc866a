/*
 * Opens product detail screens for Taobao, PDD and JD products, either by clicking through from
 * the home grid or by starting the activity directly. The direct starts use intents built from
 * store products with taobaoDetail and pddDetail, or an inline intent for JD. Each test waits for
 * the asynchronously loaded text, then checks what a buy or collect tap leads to. Depending on the
 * case, that is a login screen when signed out, a web page carrying a coupon or item URL, or a
 * VIEW intent sent to an installed app. Collected products are checked on the store's user record,
 * while setNetwork and installApp change the device conditions a test runs under.
 */
package shop.xiaomaituan.mall.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.NetworkInfo;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import shop.xiaomaituan.backend.Store;
import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.ui.activity.PingduoduoH5Activity;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityJD;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityTb;
import shop.xiaomaituan.mall.ui.activity.PublicH5Activity;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;

/** Jobs: Taobao / PDD / JD product detail, coupon and buying, collecting. */
public class ProductDetailTest extends MemberTestCase {

    /** The intent the Taobao lists build (SealsSelectTbFragment.java:212, TypeDetailFragment ...), from the stand-in's product. */
    static Intent taobaoDetail(Store.Product p) {
        // Prices travel as strings: couponPrice by concatenation and the BigDecimal amounts
        // through plain, while originalPrice is passed unchanged and couponTime is empty.
        return new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivityTb.class)
                .putExtra("productId", p.id)
                .putExtra("couponPrice", "" + p.couponPrice)
                .putExtra("discountPrice", plain(p.discountPrice()))
                .putExtra("originalPrice", p.originalPrice)
                .putExtra("standardMoney", plain(p.standardMoney()))
                .putExtra("shareMoney", plain(p.shareMoney()))
                .putExtra("couponTime", "");
    }

    static String plain(java.math.BigDecimal m) {
        // stripTrailingZeros alone can yield scientific form (100.00 becomes 1E+2); toPlainString
        // turns that back into "100", and 69.00 becomes "69".
        return m.stripTrailingZeros().toPlainString();
    }

    static Intent pddDetail(String productId, String platformProductId) {
        return new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivityPdd.class)
                .putExtra("productId", productId).putExtra("platformProductId", platformProductId).putExtra("sortId", "11");
    }

    @Test
    public void taobaoDetailFromTheHomeListShowsProductAndCoupon() {
        // Started without signing in, so the buy tap later must lead to login.
        MainActivity main = start(MainActivity.class);
        AdapterView<?> grid = main.findViewById(R.id.gv_seals_allproduct);
        idleUntil("home products", () -> screenText(main).contains("春秋新款宽松针织开衫女"));
        ListAdapter adapter = (ListAdapter) grid.getAdapter();
        int position = -1;
        // Each adapter view is rendered and its text read, so the test finds the product wherever
        // the grid places it; the loop stops at the first match.
        for (int i = 0; i < adapter.getCount() && position < 0; i++) {
            if (collectText(adapter.getView(i, null, grid)).contains("春秋新款宽松针织开衫女")) {
                position = i;
            }
        }
        grid.performItemClick(null, position, adapter.getItemId(position));
        ProductDetailActivityTb detail = follow(main, ProductDetailActivityTb.class);

        // The shop name and sold count come with the detail request, so waiting for them means the
        // page has loaded, not just the intent's prices.
        idleUntil("detail", () -> screenText(detail).contains("小麦女装旗舰店") && screenText(detail).contains("已售出12850"));
        String text = screenText(detail);
        assertTrue(text, text.contains("春秋新款宽松针织开衫女") && text.contains("20") && text.contains("69")
                && text.contains("¥89") && text.contains("已售出12850"));

        // buying while logged out goes to the login screen
        detail.findViewById(R.id.tv_producdetail_getcoupon).performClick();
        follow(detail, UserLoginActivity.class);
    }

    @Test
    public void taobaoBuyOpensTheCouponPage() {
        // The account is marked Taobao-authorized in the store before signing in, so this buy tap
        // is expected to open the coupon page.
        server.store().authorizeTaobao(PHONE);
        signIn(PHONE, PASSWORD);
        ProductDetailActivityTb detail = start(ProductDetailActivityTb.class, taobaoDetail(server.store().product("1003")));
        idleUntil("detail", () -> screenText(detail).contains("每日坚果混合装30包"));
        detail.findViewById(R.id.tv_producdetail_getcoupon).performClick();
        PublicH5Activity coupon = await(detail, PublicH5Activity.class);
        assertTrue(coupon.getIntent().getStringExtra("url"), coupon.getIntent().getStringExtra("url").contains("h5/coupon?productId=1003"));
        assertTrue(screenText(coupon).contains("领券购买"));
    }

    @Test
    public void withTheTaobaoAppBuyingOpensItOnTheCouponUrl() {
        server.store().authorizeTaobao(PHONE);
        signIn(PHONE, PASSWORD);
        installApp("com.taobao.taobao");
        ProductDetailActivityTb detail = start(ProductDetailActivityTb.class, taobaoDetail(server.store().product("1003")));
        idleUntil("detail", () -> screenText(detail).contains("每日坚果混合装30包"));
        detail.findViewById(R.id.tv_producdetail_getcoupon).performClick();
        // Matches the started intent by its target package, since the app is opened by ACTION_VIEW
        // on the coupon URL instead of by an activity class.
        Intent opened = awaitStarted(detail, "the Taobao app", i -> "com.taobao.taobao".equals(i.getPackage()));
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString(), opened.getDataString().contains("h5/coupon?productId=1003"));
    }

    @Test
    public void expiredTaobaoProductShowsItIsGone() {
        // The store holds this product as expired; the page must say so and keep the buy bar
        // hidden.
        ProductDetailActivityTb detail = start(ProductDetailActivityTb.class, taobaoDetail(server.store().product("1007")));
        idleUntil("expired detail", () -> screenText(detail).contains("该商品已过期下架"));
        assertFalse(detail.findViewById(R.id.rl_productdetail_button).isShown());
    }

    @Test
    public void pddDetailCollectAndBuy() {
        signIn(PHONE, PASSWORD);
        ProductDetailActivityPdd detail = start(ProductDetailActivityPdd.class, pddDetail("2001", "5800000001"));
        idleUntil("PDD detail and its recommendations", () -> screenText(detail).contains("韩版百搭短袖T恤女")
                && screenText(detail).contains("相关推荐") && screenText(detail).contains("拼购服饰"));
        String text = screenText(detail);
        assertTrue(text, text.contains("24.9") && text.contains("¥29.9") && text.contains("拼购服饰") && text.contains("相关推荐"));

        // collect, then un-collect
        detail.findViewById(R.id.iv_producdetail_collect).performClick();
        // Collecting is checked in the store's user record, then the toast.
        idleUntil("collected", () -> server.store().user(PHONE).collectedProducts.contains("2001"));
        idleUntil("toast", () -> "收藏成功".equals(lastToast()));
        detail.findViewById(R.id.iv_producdetail_collect).performClick();
        // A second tap un-collects, again confirmed in the store.
        idleUntil("un-collected", () -> !server.store().user(PHONE).collectedProducts.contains("2001"));

        // buying opens the PDD page (the PDD app is not installed)
        detail.findViewById(R.id.tv_producdetail_getcoupon).performClick();
        // With no PDD app installed, buying opens the in-app PDD web page with the goods id in its
        // URL.
        PingduoduoH5Activity buy = await(detail, PingduoduoH5Activity.class);
        assertTrue(buy.getIntent().getStringExtra("url"), buy.getIntent().getStringExtra("url").contains("goods_id=5800000001"));
    }

    @Test
    public void aRelatedPddProductIsCollectedUnderItsOwnId() {
        signIn(PHONE, PASSWORD);
        ProductDetailActivityPdd detail = start(ProductDetailActivityPdd.class, pddDetail("2001", "5800000001"));
        AdapterView<?> related = detail.findViewById(R.id.gv_product_about);
        idleUntil("recommendations", () -> related.getCount() > 0);
        // Taps the first recommendation; its position and id are both 0.
        related.performItemClick(null, 0, 0);
        // a related product opens by its platform id alone
        ProductDetailActivityPdd next = follow(detail, ProductDetailActivityPdd.class);
        String platformId = next.getIntent().getStringExtra("platformProductId");
        Store.Product product = null;
        // The related product's intent carries only the platform id, so the store product is found
        // by scanning the PDD products; the last match wins.
        for (Store.Product p : server.store().products(Store.PDD)) {
            product = platformId.equals(p.platformProductId) ? p : product;
        }
        String title = product.title;
        idleUntil("its detail", () -> screenText(next).contains(title));

        next.findViewById(R.id.iv_producdetail_collect).performClick();
        String id = product.id;
        // The collect must be stored under the store id, not the platform id the screen was opened
        // with.
        idleUntil("collected", () -> server.store().user(PHONE).collectedProducts.contains(id));
    }

    @Test
    public void aTaobaoDetailOpenedOfflineLoadsOnRetry() {
        // setNetwork returns the previous network info, which is put back before the retry.
        NetworkInfo online = setNetwork(null);
        ProductDetailActivityTb detail = start(ProductDetailActivityTb.class, taobaoDetail(server.store().product("1003")));
        // Offline, the screen shows its retry view instead of loading.
        assertTrue(detail.findViewById(R.id.tv_wifi).isShown());

        setNetwork(online);
        detail.findViewById(R.id.tv_wifi).performClick();
        idleUntil("detail and its related products", () -> screenText(detail).contains("每日坚果混合装30包")
                && detail.findViewById(R.id.ll_productdetail_about).isShown());
        // One more idle lets late callbacks run, so a timeout toast left over from the offline
        // attempt would be caught.
        idle();
        assertNotEquals("taken in without a network error", "网络连接超时", lastToast());
    }

    @Test
    public void pddBuyLoggedOutGoesToLogin() {
        ProductDetailActivityPdd detail = start(ProductDetailActivityPdd.class, pddDetail("2001", "5800000001"));
        idleUntil("PDD detail", () -> screenText(detail).contains("韩版百搭短袖T恤女"));
        detail.findViewById(R.id.tv_producdetail_getcoupon).performClick();
        follow(detail, UserLoginActivity.class);
        // A logged-out buy attempt must not have collected the product.
        assertTrue(server.store().user(PHONE).collectedProducts.isEmpty() || !server.store().user(PHONE).collectedProducts.contains("2001"));
    }

    @Test
    public void jdDetailAndBuy() {
        signIn(PHONE, PASSWORD);
        ProductDetailActivityJD detail = start(ProductDetailActivityJD.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivityJD.class).putExtra("productId", "3001"));
        String title = server.store().product("3001").title;
        idleUntil("JD detail", () -> screenText(detail).contains(title));
        detail.findViewById(R.id.tv_producdetail_getcoupon).performClick();
        PublicH5Activity buy = await(detail, PublicH5Activity.class);
        String url = buy.getIntent().getStringExtra("url");
        // The item URL is keyed by the product's platform id as skuId.
        assertTrue(url, url.contains("h5/jd/item?skuId=" + server.store().product("3001").platformProductId));
        assertEquals("", buy.getIntent().getStringExtra("title"));
    }
}
