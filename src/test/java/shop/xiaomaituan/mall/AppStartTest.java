/*
 * Robolectric tests of start-up against the server that MallTestCase starts. The loading screen
 * must lead to MainActivity, whose first tab must show a known product, and each bottom tab must
 * then switch to its fragment. A second test checks that tapping the home tab again sends the
 * pager back to page 0. GraphicsMode NATIVE makes the views render real pixels, which the
 * screenshot helper writes to a PNG.
 */
package shop.xiaomaituan.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import shop.xiaomaituan.mall.ui.activity.LoadingActivity;
import shop.xiaomaituan.mall.ui.fragment.CommunityFragment;
import shop.xiaomaituan.mall.ui.fragment.GoodsFragment;
import shop.xiaomaituan.mall.ui.fragment.MineFragment;
import shop.xiaomaituan.mall.ui.fragment.SealJDFragment;
import shop.xiaomaituan.mall.ui.fragment.SealsFragment;
import shop.xiaomaituan.mall.ui.fragment.SealsTbFragment;

/** The start: LoadingActivity -> MainActivity, whose first tab lists the stand-in's products; also the README's start command. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends MallTestCase {

    /**
     * Title expected in the first tab's listing; seeing it on screen shows that the product
     * request has answered and the list has drawn.
     */
    private static final String FIRST_TAOBAO_PRODUCT = "春秋新款宽松针织开衫女";

    @Test
    public void startsOnTheTaobaoHomeListingProductsAndOpensEachTab() throws Exception {
        LoadingActivity loading = start(LoadingActivity.class);
        assertEquals(loading.getString(R.string.app_welcome_name),
                ((TextView) loading.findViewById(R.id.tv_loading_welcome)).getText().toString());
        // Runs the loading screen's queued main-looper work; follow then fails unless that work
        // asked to start MainActivity.
        idle();
        MainActivity main = follow(loading, MainActivity.class);
        // Product data arrives on other threads, so a single idle() is not enough; idleUntil keeps
        // pumping the looper for up to 10 seconds.
        idleUntil("the first tab's products", () -> screenText(main).contains(FIRST_TAOBAO_PRODUCT));
        System.out.println("---- screen ----\n" + screenText(main) + "----------------");
        // The PNG goes to target/, relative to the working directory, and its absolute path is
        // printed for a person to inspect.
        System.out.println("screenshot: " + screenshot(main.getWindow().getDecorView(), "target/start-screen.png"));

        // tabs[i] is the fragment expected after clicking ids[i], so the two arrays must keep the
        // same order and length.
        Class<?>[] tabs = {SealsTbFragment.class, SealsFragment.class, SealJDFragment.class,
                GoodsFragment.class, CommunityFragment.class, MineFragment.class};
        int[] ids = {R.id.tab_home, R.id.tab_pdd, R.id.tab_jd, R.id.tab_goods, R.id.tab_community, R.id.tab_mine};
        // Going from last to first means every click changes the shown tab, home included at the
        // end; home is already shown at start, so clicking it first would change nothing.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(ids[i]).performClick();
            idle();
            assertTrue(tabs[i].getSimpleName() + " shown", shown(main, tabs[i]));
        }
    }

    @Test
    public void tappingTheCurrentTabAgainResetsIt() {
        MainActivity main = start(MainActivity.class);
        idleUntil("the first tab's products", () -> screenText(main).contains(FIRST_TAOBAO_PRODUCT));
        ViewPager pages = main.findViewById(R.id.vp_seals);
        // Page 2 is set directly rather than by swiping, so the assertion below checks only that
        // tapping tab_home returns the pager to page 0.
        pages.setCurrentItem(2);
        main.findViewById(R.id.tab_home).performClick();
        idle();
        assertEquals(0, pages.getCurrentItem());
    }

    /**
     * Checks only the first fragment of the given type. It counts as shown when it is not hidden
     * and has a view, so a hidden fragment or a type never added gives false.
     */
    private static boolean shown(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return !f.isHidden() && f.getView() != null;
            }
        }
        return false;
    }

    private static String screenshot(View root, String path) throws Exception {
        // The root must already be laid out, because createBitmap throws when the width or height
        // is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(path);
        try (OutputStream out = new FileOutputStream(file)) {
            // compress returns false if the PNG could not be written; quality 100 is ignored,
            // since PNG is lossless.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return file.getAbsolutePath();
    }
}
