package shop.xiaomaituan.mall.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.product.MemberTestCase;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityTb;
import shop.xiaomaituan.mall.ui.activity.ProductShareActivity;

/** Job: community — daily hot items and marketing material (issue 14). */
public class CommunityTest extends MemberTestCase {

    /** The row of the list's item whose text contains {@code text} (scrolled to, as a user would). */
    private static View item(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && collectText(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no item with " + text);
    }

    private static boolean shows(RecyclerView list, String text) {
        try {
            item(list, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    private static RecyclerView page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.fragment_community_viewpager);
        pager.setCurrentItem(index);
        idle();
        return (RecyclerView) pager.getChildAt(index).findViewById(R.id.fragment_communitydetail_recycleview);
    }

    @Test
    public void dailyHotItems() {
        signIn(PHONE, PASSWORD);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_community).performClick();
        idleUntil("community tab", () -> main.findViewById(R.id.fragment_communitydetail_recycleview) != null);
        RecyclerView hot = (RecyclerView) main.findViewById(R.id.fragment_communitydetail_recycleview);
        idleUntil("hot items", () -> shows(hot, "今日爆款: 补水面膜 券后49元!"));
        assertTrue(shows(hot, "冰糖心苹果 5斤9.8元包邮"));

        // copy the text
        item(hot, "今日爆款").findViewById(R.id.item_community_tv_copy).performClick();
        assertEquals("今日爆款: 补水面膜 券后49元!", clipboard());

        // the comment with the user's invite code put in (no {淘口令} in this one)
        item(hot, "冰糖心苹果").findViewById(R.id.item_community_tv_copyreply).performClick();
        assertEquals("拼多多下单更优惠, 邀请码XIAOMAI", clipboard());

        // open the product
        item(hot, "今日爆款").findViewById(R.id.item_community_iv_product).performClick();
        ProductDetailActivityTb detail = follow(main, ProductDetailActivityTb.class);
        assertEquals("1005", detail.getIntent().getStringExtra("productId"));

        // share the PDD item: recorded, and the share screen opens
        int before = server.store().communityPost("c2").shareNum;
        item(hot, "冰糖心苹果").findViewById(R.id.item_community_tv_sharecount).performClick();
        ProductShareActivity share = await(main, ProductShareActivity.class);
        assertTrue(screenText(share), screenText(share).contains("新疆阿克苏冰糖心苹果5斤"));
        idleUntil("share recorded", () -> server.store().communityPost("c2").shareNum == before + 1);
    }

    @Test
    public void taobaoCommandIsPutIntoTheCopiedComment() {
        server.store().authorizeTaobao(PHONE);
        signIn(PHONE, PASSWORD);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_community).performClick();
        idleUntil("community tab", () -> main.findViewById(R.id.fragment_communitydetail_recycleview) != null);
        RecyclerView hot = (RecyclerView) main.findViewById(R.id.fragment_communitydetail_recycleview);
        idleUntil("hot items", () -> shows(hot, "今日爆款"));
        item(hot, "今日爆款").findViewById(R.id.item_community_tv_copyreply).performClick();
        idleUntil("comment copied", () -> clipboard().startsWith("复制口令￥"));
        assertTrue(clipboard(), clipboard().endsWith("邀请码XIAOMAI") && !clipboard().contains("{"));
    }

    @Test
    public void marketingMaterial() {
        signIn(PHONE, PASSWORD);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_community).performClick();
        idleUntil("community tab", () -> main.findViewById(R.id.fragment_community_viewpager) != null);
        idleUntil("marketing page", () -> ((ViewPager) main.findViewById(R.id.fragment_community_viewpager)).getChildCount() > 1);
        RecyclerView marketing = page(main, 1);
        idleUntil("marketing items", () -> shows(marketing, "新人如何一周赚回会员费"));
        assertTrue(shows(marketing, "朋友圈文案怎么写更吸引人"));
        item(marketing, "新人如何").findViewById(R.id.item_community_tv_copy).performClick();
        assertEquals("新人如何一周赚回会员费? 三个技巧分享给你", clipboard());
    }
}
