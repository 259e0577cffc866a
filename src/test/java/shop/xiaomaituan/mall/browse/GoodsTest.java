/*
 * Works the group list on MainActivity's tab at index 3, opened through tab_goods. row opens that
 * tab, waits for a group's text and returns the matching row, so every tap is aimed at a row found
 * by its text. Collecting while logged out must open UserLoginActivity. A logged-in user gets a
 * success toast and a share dialog. The group with expired coupons gets a refusal toast instead.
 */
package shop.xiaomaituan.mall.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;

/** Job: boutique goods (精选 tab): list, collect, share. */
public class GoodsTest extends BrowseCase {

    /**
     * Only rows the ListView has laid out as children are searched. A group that is not laid out
     * fails with an AssertionError whose message is the text looked for.
     */
    private View row(MainActivity main, String text) {
        main.findViewById(R.id.tab_goods).performClick();
        idleUntil("boutique goods", () -> textOf(tab(main, 3)).contains(text));
        ListView list = (ListView) visible(tab(main, 3), R.id.lv_goods);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textOf(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    @Test
    public void collectingNeedsLogin() {
        SealsApplication.clearLoginInfo();
        MainActivity main = start(MainActivity.class);

        row(main, "宝妈必备, 省心省钱").findViewById(R.id.iv_goods_collect).performClick();

        Intent next = awaitStarted(main, UserLoginActivity.class);
    }

    @Test
    public void aLoggedInUserCollectsAndSharesAGroup() {
        login("13800000001", "123456");
        MainActivity main = start(MainActivity.class);

        row(main, "宝妈必备, 省心省钱").findViewById(R.id.iv_goods_collect).performClick();
        // The collect tap must succeed for the logged-in member, shown by the 收藏成功 toast.
        idleUntil("collected", () -> toast().contains("收藏成功"));

        row(main, "宝妈必备, 省心省钱").findViewById(R.id.tv_goods_share).performClick();
        // The dialog is recognised by holding iv_sharewechat_dialog, so a different dialog shown
        // earlier does not end the wait.
        idleUntil("share dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_sharewechat_dialog) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // The share dialog must also offer the iv_sharedown_dialog action.
        assertNotNull(share.findViewById(R.id.iv_sharedown_dialog));
    }

    @Test
    public void aGroupWhoseCouponsExpiredCannotBeShared() {
        login("13800000001", "123456");
        MainActivity main = start(MainActivity.class);

        row(main, "过期的券不要错过下一次").findViewById(R.id.tv_goods_share).performClick();

        // Sharing this group must produce the expired-coupon toast.
        idleUntil("expired message", () -> toast().contains("本组精选商品优惠券已过期"));
    }
}
