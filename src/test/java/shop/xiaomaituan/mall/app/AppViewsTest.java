package shop.xiaomaituan.mall.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shop.xiaomaituan.mall.view.GridViewWithHeaderAndFooter;
import shop.xiaomaituan.mall.view.PagerSlidingTabStrip;

/** The home product grid with its header, and the channel tab strip. */
@RunWith(RobolectricTestRunner.class)
public class AppViewsTest {

    @Test
    public void headerGridReportsProductPositionsAndShowsAllRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScrollView scroll = new ScrollView(activity);
        GridViewWithHeaderAndFooter grid = new GridViewWithHeaderAndFooter(activity);
        grid.setNumColumns(2);
        scroll.addView(grid);
        activity.setContentView(scroll);
        TextView header = new TextView(activity);
        header.setText("banner");
        grid.addHeaderView(header);
        List<String> products = new ArrayList<>(Arrays.asList("p0", "p1", "p2", "p3", "p4"));
        grid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, products));
        final List<Integer> clicked = new ArrayList<>();
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clicked.add(position);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // header row (2 cells) + 3 product rows, all laid out inside the scroll view
        assertEquals(2 + 5, grid.getAdapter().getCount());
        assertEquals(7, grid.getChildCount());
        assertEquals(grid.getMeasuredWidth(), grid.getChildAt(0).getMeasuredWidth());
        assertEquals(grid.getChildAt(0).getHeight(), grid.getChildAt(1).getHeight());
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        grid.performItemClick(grid.getChildAt(6), 6, 6);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(Arrays.asList(0, 4), clicked);
    }

    @Test
    public void tabStripShowsTitlesAndSwitchesPages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        PagerSlidingTabStrip strip = new PagerSlidingTabStrip(activity);
        final ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        final String[] titles = {"精选", "女装", "美食"};
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return titles.length; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public CharSequence getPageTitle(int position) { return titles[position]; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText(titles[position]);
                container.addView(page);
                return page;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
        });
        root.addView(strip, new LinearLayout.LayoutParams(-1, 120));
        root.addView(pager, new LinearLayout.LayoutParams(-1, 600));
        activity.setContentView(root);
        strip.setViewPager(pager);
        final List<Integer> selected = new ArrayList<>();
        strip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { selected.add(position); }
        });
        strip.setTextColorSelected(0xFFFFFFFF);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("女装", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(selected.contains(2));
        assertEquals(0xFFFFFFFF, ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
    }
}
