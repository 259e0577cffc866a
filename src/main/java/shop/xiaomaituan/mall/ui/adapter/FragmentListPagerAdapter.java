/*
 * Serves a fixed list of Fragment pages to a pager: each position maps to the list entry at that
 * index, and the page count is the list size.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 列表Fragment 适配器
 */

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

  /**
   * The caller's list is kept by reference rather than copied, so changes to it appear after
   * notifyDataSetChanged.
   */
  private List<Fragment> fragments;

  public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  //返回POSITION_NONE，notifyDataSetChanged()后重新创建页面
  @Override
  public int getItemPosition(Object object) {
    return -2;
  }
}
