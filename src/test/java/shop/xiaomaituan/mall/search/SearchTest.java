/*
 * Exercises product search from the home tabs. openSearch taps a tab's search entry and follows to
 * SearchActivity; search types a keyword, submits, and hands over to results. results builds the
 * started results page by hand so that its keyword field has focus before resume. Tests then wait
 * on the result text and check which platform's products appear, the order after sort taps, the
 * coupon filter, history and hot-search entries, and the intent a tapped result starts. History
 * outlives a search screen, so removal is checked again on a freshly opened one.
 */
package shop.xiaomaituan.mall.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.browse.BrowseCase;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityTb;
import shop.xiaomaituan.mall.ui.activity.SearchActivity;
import shop.xiaomaituan.mall.ui.activity.SearchResultActivity;

/** Job: search products of Taobao / PDD / JD from a home tab's search entry. */
public class SearchTest extends BrowseCase {

    private SearchActivity openSearch(MainActivity main, int tab) {
        // Tab indexes as the tests use them: 0 Taobao, 1 PDD, 2 JD; the PDD and JD tests switch
        // tabs before calling this.
        tab(main, tab).findViewById(R.id.tv_seals_search).performClick();
        return follow(main, SearchActivity.class);
    }

    private SearchResultActivity search(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.et_search_keyword)).setText(keyword);
        search.findViewById(R.id.tv_search).performClick();
        return results(search);
    }

    /**
     * Opens the results page the search screen asked for. On a device its search field has the focus when the page
     * shows (the page hides the keyboard when the answer arrives); Robolectric reports a focus only when told.
     */
    private static SearchResultActivity results(android.app.Activity from) {
        ActivityController<SearchResultActivity> page =
                Robolectric.buildActivity(SearchResultActivity.class, awaitStarted(from, SearchResultActivity.class)).create().start();
        shadowOf(page.get()).setCurrentFocus(page.get().findViewById(R.id.et_search_keyword));
        return page.postCreate(null).resume().visible().get();
    }

    @Test
    public void aKeywordFromTheTaobaoHomeShowsOnlyMatchingTaobaoProducts() {
        MainActivity main = start(MainActivity.class);
        SearchResultActivity result = search(openSearch(main, 0), "阔腿");

        idleUntil("results", () -> screenText(result).contains("高腰显瘦阔腿牛仔裤"));
        String text = screenText(result);
        // Neither the PDD match for the same keyword nor a non-matching Taobao product may appear.
        assertFalse(text, text.contains("冰丝阔腿裤夏季薄款"));
        assertFalse(text, text.contains("春秋新款宽松针织开衫女"));
    }

    @Test
    public void theSameKeywordFromThePddHomeShowsPddProducts() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_pdd).performClick();
        // Idling after the tab switch lets the PDD tab's views exist before tab(main, 1) reads
        // them.
        idle();
        SearchResultActivity result = search(openSearch(main, 1), "阔腿");

        idleUntil("results", () -> screenText(result).contains("冰丝阔腿裤夏季薄款"));
        String text = screenText(result);
        assertFalse(text, text.contains("高腰显瘦阔腿牛仔裤"));

        tapItem((RecyclerView) result.findViewById(R.id.lv_searchresult), "冰丝阔腿裤夏季薄款");
        Intent next = awaitStarted(result, ProductDetailActivityPdd.class);
        // A PDD result opens its detail by the platform's goods id.
        assertEquals("5800000002", next.getStringExtra("platformProductId"));
    }

    @Test
    public void anEmptyKeywordGivesTheMessageAndSearchesNothing() {
        MainActivity main = start(MainActivity.class);
        SearchActivity search = openSearch(main, 0);

        ((EditText) search.findViewById(R.id.et_search_keyword)).setText("   ");
        search.findViewById(R.id.tv_search).performClick();
        idle();

        assertTrue(toast(), toast().contains("请输入商品名称"));
        // Drains every started intent and fails if any targets the results page; a null component
        // becomes the string "null" and never matches.
        for (Intent next = shadowOf(search).getNextStartedActivity(); next != null; next = shadowOf(search).getNextStartedActivity()) {
            assertFalse(String.valueOf(next), SearchResultActivity.class.getName().equals(String.valueOf(next.getComponent() == null ? null : next.getComponent().getClassName())));
        }
    }

    @Test
    public void aHistoryEntrySearchesAgain() {
        MainActivity main = start(MainActivity.class);
        SearchActivity search = openSearch(main, 0);
        // The first search records the keyword in the history of this same search screen.
        search(search, "面膜");

        LinearLayout history = search.findViewById(R.id.ll_search_history_item);
        View entry = null;
        // Scans the history entries for the keyword; if several match, the last one is kept.
        for (int i = 0; i < history.getChildCount(); i++) {
            if (textOf(history.getChildAt(i)).contains("面膜")) {
                entry = history.getChildAt(i);
            }
        }
        assertTrue("no history entry in\n" + textOf(history), entry != null);
        entry.performClick();
        // Tapping the history entry starts a new results page, which results picks up.
        SearchResultActivity result = results(search);

        idleUntil("results", () -> screenText(result).contains("玻尿酸补水面膜20片"));
    }

    @Test
    public void theHistoryIsKeptAndAnEntryCanBeRemoved() {
        MainActivity main = start(MainActivity.class);
        search(openSearch(main, 0), "口红");

        SearchActivity again = openSearch(main, 0);
        TextView entry = historyEntry(again, "口红");
        assertTrue("history kept", entry != null);
        // a tap on the entry's delete icon (right end) removes it
        long now = android.os.SystemClock.uptimeMillis();
        // A single ACTION_UP two pixels from the right edge, at half height, lands on the delete
        // icon; no ACTION_DOWN is sent, so removal must happen on the up event alone.
        entry.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, entry.getWidth() - 2, entry.getHeight() / 2f, 0));
        idle();
        assertNull(historyEntry(again, "口红"));
        // Missing from a newly opened search screen too, so the removal was persisted, not only
        // hidden.
        assertNull(historyEntry(openSearch(main, 0), "口红"));
    }

    @Test
    public void aHotSearchFromTheStandInSearches() {
        MainActivity main = start(MainActivity.class);
        SearchActivity search = openSearch(main, 0);
        // Hot searches load asynchronously, so their container is empty until this wait passes.
        idleUntil("hot searches", () -> textOf(search.findViewById(R.id.ll_search_hot_item)).contains("面膜"));

        LinearLayout hot = search.findViewById(R.id.ll_search_hot_item);
        clickText(hot, "面膜");
        SearchResultActivity result = results(search);

        idleUntil("results", () -> screenText(result).contains("玻尿酸补水面膜20片"));
    }

    @Test
    public void aJdSearchShowsJdProducts() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_jd).performClick();
        idle();
        SearchResultActivity result = search(openSearch(main, 2), "耳机");

        idleUntil("results", () -> screenText(result).contains("无线蓝牙耳机降噪版"));
        assertFalse(screenText(result).contains("20000毫安快充充电宝"));
    }

    /**
     * Returns null when the history container is hidden, which is how an empty history shows, or
     * when no TextView child contains the text.
     */
    private static TextView historyEntry(SearchActivity search, String text) {
        LinearLayout history = search.findViewById(R.id.ll_search_history_item);
        if (!history.isShown()) {
            return null;
        }
        for (int i = 0; i < history.getChildCount(); i++) {
            if (history.getChildAt(i) instanceof TextView && textOf(history.getChildAt(i)).contains(text)) {
                return (TextView) history.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Walks the tree depth-first and clicks every TextView whose text equals the given text
     * exactly; return stops only the branch holding the matching leaf, so later siblings are still
     * searched.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void sortingAndTheCouponFilterReQuery() {
        MainActivity main = start(MainActivity.class);
        SearchResultActivity result = search(openSearch(main, 0), "美食");
        idleUntil("results", () -> screenText(result).contains("每日坚果混合装30包"));
        // 综合: best sellers first
        assertTrue(before(result, "网红辣条大礼包零食", "每日坚果混合装30包"));

        result.findViewById(R.id.tv_searchresult_price).performClick();
        // Two taps on price give the high-first order; the first tap alone is not checked.
        result.findViewById(R.id.tv_searchresult_price).performClick();
        idleUntil("price, high first", () -> before(result, "每日坚果混合装30包", "网红辣条大礼包零食"));
        // Tapping the combined sort must restore the best-seller order.
        result.findViewById(R.id.tv_searchresult_all).performClick();
        idleUntil("综合 again", () -> before(result, "网红辣条大礼包零食", "每日坚果混合装30包"));
        // 销量 after a price sort, high first: best sellers first again
        result.findViewById(R.id.tv_searchresult_price).performClick();
        result.findViewById(R.id.tv_searchresult_price).performClick();
        idleUntil("price, high first", () -> before(result, "每日坚果混合装30包", "网红辣条大礼包零食"));
        // Sorting by sales after a high-first price sort must return to best sellers first.
        result.findViewById(R.id.tv_searchresult_saled).performClick();
        idleUntil("销量", () -> before(result, "网红辣条大礼包零食", "每日坚果混合装30包"));

        SearchResultActivity home = search(openSearch(main, 0), "家居");
        idleUntil("results", () -> screenText(home).contains("加厚珊瑚绒四件套"));
        // The coupon filter re-queries: the bedding set without a valid coupon drops out while the
        // shelf stays.
        home.findViewById(R.id.ll_typedetail_havecoupon).performClick();
        idleUntil("only products with a valid coupon", () -> !screenText(home).contains("加厚珊瑚绒四件套")
                && screenText(home).contains("厨房多功能置物架"));
        assertTrue(screenText(home).contains("厨房多功能置物架"));
    }

    @Test
    public void aResultOpensItsDetail() {
        MainActivity main = start(MainActivity.class);
        SearchResultActivity result = search(openSearch(main, 0), "面膜");
        idleUntil("results", () -> screenText(result).contains("玻尿酸补水面膜20片"));

        tapItem((RecyclerView) result.findViewById(R.id.lv_searchresult), "玻尿酸补水面膜20片");

        Intent next = awaitStarted(result, ProductDetailActivityTb.class);
        // A Taobao result opens its detail by the store's productId.
        assertEquals("1005", next.getStringExtra("productId"));
    }

    private static boolean before(SearchResultActivity result, String first, String second) {
        String t = screenText(result);
        // Both titles must be on screen, and first occurrences are compared, so a missing title
        // counts as false and not as an order.
        return t.contains(first) && t.contains(second) && t.indexOf(first) < t.indexOf(second);
    }
}
