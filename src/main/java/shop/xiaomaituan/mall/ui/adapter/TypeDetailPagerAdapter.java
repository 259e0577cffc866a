/*
 * Supplies the pages of a tabbed pager whose count and tab titles come from the titles array. Each
 * page is a TypeDetailFragment. The first tab uses TYPE_JD_FEATURED and every later tab uses
 * TYPE_JD_SEARCH. For positions 0 to 15, the fragment's arguments carry the typeId of the types
 * entry at the same index.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import java.util.List;

import shop.xiaomaituan.mall.bean.callback.GetTypeBean;
import shop.xiaomaituan.mall.ui.fragment.TypeDetailFragment;

public class TypeDetailPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	/**
	 * Replaced on every getItem call, so it refers only to the page built most recently.
	 */
	Fragment currentFragment;
	Context context;
	String[] titles;
	/**
	 * Indexed by tab position, so its order must match titles.
	 */
	private List<GetTypeBean.TypeListBean> types;

	public TypeDetailPagerAdapter(FragmentManager manager, Context context, List<GetTypeBean.TypeListBean> types , String[] titles) {
		super(manager);
		this.types=types;
		this.context = context;
		this.titles = titles;
	}

	/**
	 * Empty and without a call to the base class, so the base adapter never removes pages that
	 * scroll out of range.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public Fragment getItem(int position) {
		Bundle bundle=new Bundle();
		// Cases 0 to 15 all do the same thing: they store the typeId of the types entry at that
		// index. For example, position 3 stores String.valueOf(types.get(3).getTypeId()). Position
		// 16 or more matches no case and leaves the bundle empty.
		switch (position){
			case 0:
				bundle.putString("typeId",String.valueOf(types.get(position).getTypeId()));
				break;
			case 1:
				bundle.putString("typeId",String.valueOf(types.get(position).getTypeId()));
				break;
			case 2:
				bundle.putString("typeId",String.valueOf(types.get(position).getTypeId()));
				break;
			case 3:
				bundle.putString("typeId",String.valueOf(types.get(position).getTypeId()));
				break;
			case 4:
				bundle.putString("typeId",String.valueOf(types.get(position).getTypeId()));
				break;
			case 5:
				bundle.putString("typeId",String.valueOf(types.get(position).getTypeId()));
				break;
			case 6:
				bundle.putString("typeId",String.valueOf(types.get(position).getTypeId()));
				break;
			case 7:
				bundle.putString("typeId",String.valueOf(types.get(position).getTypeId()));
				break;
			case 8:
				bundle.putString("typeId",String.valueOf(types.get(position).getTypeId()));
				break;
			case 9:
				bundle.putString("typeId",String.valueOf(types.get(position).getTypeId()));
				break;
			case 10:
				bundle.putString("typeId",String.valueOf(types.get(position).getTypeId()));
				break;
			case 11:
				bundle.putString("typeId",String.valueOf(types.get(position).getTypeId()));
				break;
			case 12:
				bundle.putString("typeId",String.valueOf(types.get(position).getTypeId()));
				break;
			case 13:
				bundle.putString("typeId",String.valueOf(types.get(position).getTypeId()));
				break;
			case 14:
				bundle.putString("typeId",String.valueOf(types.get(position).getTypeId()));
				break;
			case 15:
				bundle.putString("typeId",String.valueOf(types.get(position).getTypeId()));
				break;
		}

		// Only the fragment type depends on position; the typeId chosen above is passed the same
		// way for both.
		if (position==0) {
			currentFragment = new TypeDetailFragment(TypeDetailFragment.TYPE_JD_FEATURED);
			if (currentFragment == null) {
				currentFragment = TypeDetailFragment.newInstance(TypeDetailFragment.TYPE_JD_FEATURED);
			}
		}else {
			currentFragment = new TypeDetailFragment(TypeDetailFragment.TYPE_JD_SEARCH);
			if (currentFragment == null) {
				currentFragment = TypeDetailFragment.newInstance(TypeDetailFragment.TYPE_JD_SEARCH);
			}
		}
		// Arguments are attached while the fragment is still new and not yet added, which
		// setArguments requires.
		currentFragment.setArguments(bundle);
		return currentFragment;
	}

	@Override
	public int getCount() {
		return titles.length;
	}



}
