/*
 * Taps the 9.9包邮 cell in the first tab's nine-grid and starts SealTb99Activity from the Intent
 * MainActivity issued. The channel must show its products and the 家居 category, and no title from
 * the home list.
 */
package shop.xiaomaituan.mall.browse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import org.junit.Test;

import shop.xiaomaituan.mall.MainActivity;
import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.ui.activity.SealTb99Activity;

/** Job: the 9.9 free-shipping channel, opened from the Taobao home's function grid. */
public class NineNineTest extends BrowseCase {

    @Test
    public void theNineNineFunctionOpensTheChannelWithItsProducts() {
        MainActivity main = start(MainActivity.class);
        idleUntil("home functions", () -> screenText(main).contains("9.9包邮"));

        tapRow((GridView) visible(tab(main, 0), R.id.tmall_head_top_grid_nineGrid), "9.9包邮");
        // awaitStarted yields the Intent MainActivity started, and start runs the channel from it,
        // so the channel gets exactly the extras the grid tap set.
        SealTb99Activity channel = start(SealTb99Activity.class, awaitStarted(main, SealTb99Activity.class));

        idleUntil("9.9 products", () -> screenText(channel).contains("网红辣条大礼包零食")
                && screenText(channel).contains("厨房多功能置物架") && screenText(channel).contains("家居"));
        String text = screenText(channel);
        assertTrue(text, text.contains("9.9包邮"));
        assertTrue(text, text.contains("厨房多功能置物架"));
        assertTrue(text, text.contains("家居"));
        // The cardigan listed on the first tab must not show up in this channel.
        assertFalse(text, text.contains("春秋新款宽松针织开衫女"));
    }
}
