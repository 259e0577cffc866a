/*
 * Supplies a view pager with a caller-supplied list of fragments, so page position N shows the Nth
 * fragment in the list and the page count follows the list's size.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

import shop.xiaomaituan.mall.base.BaseFragment;

public class FragmentListAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private List<BaseFragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        // The list is kept by reference, not copied; later edits to it reach the pager only after
        // the pager is told to refresh.
        this.fragments=fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
