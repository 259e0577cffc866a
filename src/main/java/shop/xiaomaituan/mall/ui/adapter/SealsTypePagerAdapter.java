/*
 * Supplies the pages of a tabbed pager sized by the titles array. Position 0 yields a selection
 * fragment chosen by the isTaobao flag. Every other position yields a TypeDetailFragment built
 * with TYPE_TAOBAO, with a typeId from the types list at the same index.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import java.util.List;

import shop.xiaomaituan.mall.bean.callback.GetTypeBean;
import shop.xiaomaituan.mall.ui.fragment.PDDFragment;
import shop.xiaomaituan.mall.ui.fragment.SealsSelectTbFragment;
import shop.xiaomaituan.mall.ui.fragment.TypeDetailFragment;

public class SealsTypePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	/**
	 * Overwritten on every getItem call, so it only refers to the page created most recently.
	 */
	Fragment currentFragment;
	private List<GetTypeBean.TypeListBean> types;
	Context context;
	String[] titles;
	boolean isTaobao;

	public SealsTypePagerAdapter(FragmentManager manager, Context context, List<GetTypeBean.TypeListBean> types, String[] titles, boolean isTaobao) {
		super(manager);
		this.types = types;
		this.context = context;
		this.titles = titles;
		this.isTaobao = isTaobao;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public Fragment getItem(int position) {
		Bundle bundle = new Bundle();
		switch (position) {
			case 0:
				// first page is the selection page of the chosen platform
				if (isTaobao) {
					currentFragment = new SealsSelectTbFragment();
				} else {
					currentFragment = new PDDFragment();
				}
				if (currentFragment == null) {
					if (isTaobao) {
						currentFragment = SealsSelectTbFragment.newInstance();
					} else {
						currentFragment = PDDFragment.newInstance();
					}
				}
				return currentFragment;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				// Positions 1 to 15 need an entry in types at the same index. Positions from 16 on
				// get an empty bundle.
				bundle.putString("typeId", String.valueOf(types.get(position).getTypeId()));
				break;
			default:
				break;
		}
		// Unlike position 0, detail pages ignore isTaobao and always use
		// TypeDetailFragment.TYPE_TAOBAO.
		currentFragment = new TypeDetailFragment(TypeDetailFragment.TYPE_TAOBAO);
		if (currentFragment == null) {
			currentFragment = TypeDetailFragment.newInstance(TypeDetailFragment.TYPE_TAOBAO);
		}
		currentFragment.setArguments(bundle);
		return currentFragment;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	/**
	 * Empty and never calls the base class, so pages are not removed when they leave the pager's
	 * range.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

}
