package shop.xiaomaituan.mall.product;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityTb;

public class ScratchTest extends MemberTestCase {
    @Test
    public void debug() throws Exception {
        server.store().authorizeTaobao(PHONE);
        signIn(PHONE, PASSWORD);
        ProductDetailActivityTb detail = start(ProductDetailActivityTb.class, ProductDetailTest.taobaoDetail(server.store().product("1003")));
        idleUntil("detail", () -> screenText(detail).contains("每日坚果混合装30包"));
        detail.findViewById(R.id.tv_producdetail_getcoupon).performClick();
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) { idle(); Thread.sleep(20); }
        System.out.println("TOAST " + lastToast());
        Intent i;
        while ((i = shadowOf(detail).getNextStartedActivity()) != null) System.out.println("STARTED " + i + " " + i.getExtras());
        System.out.println("DIALOG " + collectText(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()));
        System.out.println("SCREEN " + screenText(detail));
    }
}
