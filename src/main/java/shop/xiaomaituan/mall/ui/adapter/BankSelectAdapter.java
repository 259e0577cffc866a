/*
 * Shows a list of banks, each row pairing a name with an icon taken from two parallel lists at the
 * same index. The framework calls getCount, then getView for each visible position. getView reuses
 * recycled rows through the holder stored in the view's tag, so findViewById runs only once per
 * row view.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import shop.xiaomaituan.mall.R;

public class BankSelectAdapter extends BaseAdapter {

	private ViewHolder holder;

	/** 上下文 */
	private Context mContext;

	List<String> names;

	/**
	 * Icon resource IDs, read at the same index as names; this list needs at least names.size()
	 * entries or getView fails with an out-of-range index.
	 */
	List<Integer> icons;

	public BankSelectAdapter(Context context, List<String> names, List<Integer> icons) {
		mContext = context;
		this.names = names;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_selectbank, null);
			holder.bankTv = (TextView) convertView.findViewById(R.id.tv_select_item);
			holder.bankIv = (ImageView) convertView.findViewById(R.id.iv_select_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.bankTv.setText(names.get(position));
		holder.bankIv.setBackgroundResource(icons.get(position).intValue());
		return convertView;
	}

	static class ViewHolder {

		TextView bankTv;

		ImageView bankIv;
	}
}
