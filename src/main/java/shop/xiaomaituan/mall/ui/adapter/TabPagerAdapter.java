/*
 * Serves a fixed list of fragments to a ViewPager that shows tab titles. The page count comes from
 * titles, so fragments needs at least as many entries, and each title index matches the fragment
 * at the same index.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private String[] titles;

    public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // An empty title array yields a null title instead of an index error.
        return titles.length == 0 ? null : titles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Left empty so that pages are not destroyed
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null when no fragments were given.
        return fragments.size() == 0 ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
