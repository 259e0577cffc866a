/*
 * Drives MainActivity's 发圈 tab under Robolectric and checks each post action against the backend
 * store: copying a post's text or its comment, opening its product, and sharing it, which must
 * raise the post's share count by exactly one. community() opens the tab, page() finds the list
 * inside the nested page fragment of the wanted type once a known post is bound, and tap() clicks
 * one view inside the visible item that shows a given text. Each test either logs in and grants
 * the store's authorisation, logs in without it, or stays logged out, to reach the login and
 * authorisation gates.
 */
package shop.xiaomaituan.mall.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityJD;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityTb;
import shop.xiaomaituan.mall.ui.activity.ProductShareActivity;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;
import shop.xiaomaituan.mall.ui.fragment.CommunityDetailFragment;
import shop.xiaomaituan.mall.ui.fragment.CommunityMarketingFragment;

/** Job: community tab (发圈) — daily hot items and marketing material: copy, open a product, share. */
public class CommunityTabTest extends TeamCase {

    /**
     * Texts of fixture posts; tap() and page() match items by substring, and tap() clicks the
     * first visible item whose text contains the given one.
     */
    static final String HOT_MASK = "今日爆款: 补水面膜 券后49元!";
    static final String HOT_APPLE = "冰糖心苹果 5斤9.8元包邮";
    static final String HOT_EARPHONE = "降噪耳机直降50";
    static final String MATERIAL = "新人如何一周赚回会员费? 三个技巧分享给你";

    /** MainActivity on its 发圈 tab. */
    private static MainActivity community() {
        MainActivity main = start(MainActivity.class);
        // The tab is opened by clicking it, and idle() runs before returning so the click's work
        // is processed before callers look for pages.
        main.findViewById(R.id.tab_community).performClick();
        idle();
        return main;
    }

    /** The list of the tab's page (每日爆款 or 营销素材), once it shows the text. */
    private static RecyclerView page(MainActivity main, Class<? extends Fragment> type, String shows) {
        // A one-element array, because the lambda cannot assign a captured local; it carries the
        // list found inside the wait back to the caller.
        RecyclerView[] list = new RecyclerView[1];
        idleUntil("page " + type.getSimpleName(), () -> {
            // The pages sit one level down, in the child fragment manager of each top-level
            // fragment, so both levels are scanned; a later match overwrites an earlier one.
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    // A page whose view is not created yet is skipped, so the wait goes on instead
                    // of failing with a NullPointerException on getView().
                    if (type.isInstance(f) && f.getView() != null) {
                        list[0] = f.getView().findViewById(R.id.fragment_communitydetail_recycleview);
                    }
                }
            }
            // Both page types use the same list id, so waiting for a known text, not just a
            // non-null list, shows that this page's data has been bound.
            return list[0] != null && textOf(list[0]).contains(shows);
        });
        return list[0];
    }

    /** Taps the view with the id inside the list item that shows the text. */
    private static void tap(RecyclerView list, String text, int id) {
        // Only attached children are searched, so an item that is scrolled out of view counts as
        // absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (textOf(item).contains(text)) {
                item.findViewById(id).performClick();
                return;
            }
        }
        // The message carries the whole list text, so a failure shows what was on screen.
        throw new AssertionError("no item shows " + text + " in\n" + textOf(list));
    }

    @Test
    public void dailyHotItemsCopyOpenAndShare() {
        login(PHONE, "123456");
        // Authorising the member in the store first lets the comment copy and the share go through
        // without the authorisation dialog that later tests expect.
        server.store().authorizeTaobao(PHONE);
        MainActivity main = community();
        RecyclerView hot = page(main, CommunityDetailFragment.class, HOT_MASK);
        // The second post may be bound after the first, so it gets its own wait.
        idleUntil("apple item", () -> textOf(hot).contains(HOT_APPLE));
        assertTrue(textOf(hot), textOf(hot).contains(HOT_APPLE));

        tap(hot, HOT_MASK, R.id.item_community_tv_copy);
        assertEquals(HOT_MASK, clipboard());
        assertEquals("文案复制成功", toast().trim());

        // the comment is copied with my invite code and my Taobao command in place of {邀请码} / {淘口令}
        tap(hot, HOT_MASK, R.id.item_community_tv_copyreply);
        // Unlike the plain text copy above, which is checked at once, the comment copy is waited
        // for until the clipboard holds the command prefix.
        idleUntil("comment copied", () -> clipboard().startsWith("复制口令￥"));
        assertTrue(clipboard(), clipboard().endsWith("邀请码XIAOMAI"));
        // No placeholder brace may be left unreplaced in the copied comment.
        assertFalse(clipboard(), clipboard().contains("{"));
        assertEquals("评论复制成功", toast().trim());

        tap(hot, HOT_APPLE, R.id.item_community_iv_product);
        // The apple post's product opens the Pdd detail activity, which must receive product id
        // 2003.
        ProductDetailActivityPdd detail = await(main, ProductDetailActivityPdd.class);
        assertEquals("2003", detail.getIntent().getStringExtra("productId"));

        // The count is read before the tap so the check is relative: with 7 shares beforehand, the
        // wait ends when the store reports 8.
        int shares = server.store().communityPost("c2").shareNum;
        tap(hot, HOT_APPLE, R.id.item_community_tv_sharecount);
        ProductShareActivity share = await(main, ProductShareActivity.class);
        assertTrue(share.getIntent().getStringExtra("productsharebean").contains("2003"));
        idleUntil("share recorded", () -> server.store().communityPost("c2").shareNum == shares + 1);
    }

    @Test
    public void marketingMaterialCopyAndShare() {
        login(PHONE, "123456");
        MainActivity main = community();
        ((ViewPager) main.findViewById(R.id.fragment_community_viewpager)).setCurrentItem(1);
        // Selecting pager item 1 brings up the marketing page; the hot-item text must not appear
        // there, which shows the two lists are separate.
        RecyclerView material = page(main, CommunityMarketingFragment.class, MATERIAL);
        assertFalse(textOf(material), textOf(material).contains(HOT_MASK));

        tap(material, MATERIAL, R.id.item_community_tv_copy);
        assertEquals(MATERIAL, clipboard());
        assertEquals("文案复制成功", toast().trim());

        // The package is installed so that the share dialog's button can go ahead rather than
        // report the app missing.
        installApp("com.tencent.mm");
        int shares = server.store().communityPost("c4").shareNum;
        tap(material, MATERIAL, R.id.item_community_tv_sharecount);
        // This share goes through the latest dialog's button, not through ProductShareActivity as
        // on the hot-items page.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_sharewechat_dialog).performClick();
        idleUntil("share recorded", () -> server.store().communityPost("c4").shareNum == shares + 1);
    }

    @Test
    public void hotItemsOpenTheirPlatformsDetail() {
        // No login here, so opening a product detail must not need one.
        MainActivity main = community();
        RecyclerView hot = page(main, CommunityDetailFragment.class, HOT_MASK);
        tap(hot, HOT_MASK, R.id.item_community_iv_product);
        // Each post opens the detail activity of its own type: the mask post gives the Tb activity
        // with id 1005, the earphone post the JD activity with id 3001.
        assertEquals("1005", await(main, ProductDetailActivityTb.class).getIntent().getStringExtra("productId"));
        idleUntil("JD item", () -> textOf(hot).contains(HOT_EARPHONE));
        tap(hot, HOT_EARPHONE, R.id.item_community_iv_product);
        assertEquals("3001", await(main, ProductDetailActivityJD.class).getIntent().getStringExtra("productId"));
    }

    @Test
    public void aVisitorMustLogInForTheTaobaoCommandAndTheTaobaoShare() {
        MainActivity main = community();
        RecyclerView hot = page(main, CommunityDetailFragment.class, HOT_MASK);
        tap(hot, HOT_MASK, R.id.item_community_tv_copyreply);
        // A logged-out comment copy goes to the login screen and leaves the clipboard empty.
        await(main, UserLoginActivity.class);
        assertEquals("", clipboard());

        int shares = server.store().communityPost("c1").shareNum;
        tap(hot, HOT_MASK, R.id.item_community_tv_sharecount);
        await(main, UserLoginActivity.class);
        // The share count must be unchanged after the login redirect.
        assertEquals(shares, server.store().communityPost("c1").shareNum);
    }

    @Test
    public void aCommentWithoutTaobaoCommandIsCopiedAsListedWithMyInviteCode() {
        login(PHONE, "123456");
        MainActivity main = community();
        RecyclerView hot = page(main, CommunityDetailFragment.class, HOT_APPLE);
        tap(hot, HOT_APPLE, R.id.item_community_tv_copyreply);
        // The apple comment has no command placeholder; the expected text ends with the invite
        // code, and it is checked at once with no wait.
        assertEquals("拼多多下单更优惠, 邀请码XIAOMAI", clipboard());
        assertEquals("评论复制成功", toast().trim());
    }

    @Test
    public void copyingTheTaobaoCommandNeedsTheTaobaoAuthorisation() {
        // Logged in but not authorised in the store, so the command copy must stop at the
        // authorisation dialog.
        login(PHONE, "123456");
        MainActivity main = community();
        RecyclerView hot = page(main, CommunityDetailFragment.class, HOT_MASK);
        tap(hot, HOT_MASK, R.id.item_community_tv_copyreply);
        idleUntil("authorisation dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_tbauth_auth) != null);
        // While the dialog is up nothing may have reached the clipboard.
        assertEquals("", clipboard());
    }

    @Test
    public void sharingTaobaoNeedsTheTaobaoAuthorisationFirst() {
        login(PHONE, "123456");
        MainActivity main = community();
        RecyclerView hot = page(main, CommunityDetailFragment.class, HOT_MASK);
        // Count taken before the tap, as in the other share tests.
        int shares = server.store().communityPost("c1").shareNum;
        tap(hot, HOT_MASK, R.id.item_community_tv_sharecount);
        idleUntil("authorisation dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_tbauth_auth) != null);
        // the Taobao sign-in stand-in has no Taobao account: the authorisation fails, nothing is shared
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_tbauth_auth).performClick();
        // A failed authorisation must be reported by this toast.
        assertEquals("授权失败", toast().trim());
        // idle() lets pending work finish before the count is compared, so a share made late would
        // still be caught.
        idle();
        assertEquals(shares, server.store().communityPost("c1").shareNum);
    }

    @Test
    public void aTaobaoAuthorisedMemberSharesATaobaoItem() {
        login(PHONE, "123456");
        // Authorised first, so the share opens ProductShareActivity directly and no dialog
        // appears.
        server.store().authorizeTaobao(PHONE);
        MainActivity main = community();
        RecyclerView hot = page(main, CommunityDetailFragment.class, HOT_MASK);
        int shares = server.store().communityPost("c1").shareNum;
        tap(hot, HOT_MASK, R.id.item_community_tv_sharecount);
        ProductShareActivity share = await(main, ProductShareActivity.class);
        // The extra passed to the share screen must name product 1005, the mask post's product.
        assertTrue(share.getIntent().getStringExtra("productsharebean").contains("1005"));
        idleUntil("share recorded", () -> server.store().communityPost("c1").shareNum == shares + 1);
    }
}
