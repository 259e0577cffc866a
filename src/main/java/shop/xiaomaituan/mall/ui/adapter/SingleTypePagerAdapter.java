/*
 * Builds every page of a tabbed pager as a TypeDetailFragment of type TYPE_FREE_POSTAGE. The page
 * count comes from titles, and each page's typeId comes from the types list at the same index.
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

public class SingleTypePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	Fragment currentFragment;
	Context context;
	String[] titles;
	private List<GetTypeBean.TypeListBean> types;

	public SingleTypePagerAdapter(FragmentManager manager, Context context, List<GetTypeBean.TypeListBean> types, String[] titles) {
		super(manager);
		this.types = types;
		this.context = context;
		this.titles = titles;
	}

	/**
	 * Does nothing and skips the base class, so pages stay attached after scrolling away.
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
		Bundle bundle = new Bundle();
		// There is no special first page: every position reads types, so the list needs at least
		// as many entries as titles.
		bundle.putString("typeId", String.valueOf(types.get(position).getTypeId()));
		currentFragment = new TypeDetailFragment(TypeDetailFragment.TYPE_FREE_POSTAGE);
		if (currentFragment == null) {
			currentFragment = TypeDetailFragment.newInstance(TypeDetailFragment.TYPE_FREE_POSTAGE);
		}
		currentFragment.setArguments(bundle);
		return currentFragment;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

}
