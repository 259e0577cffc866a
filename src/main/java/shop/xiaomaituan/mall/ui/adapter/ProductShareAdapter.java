/*
 * Supplies rows for a share picker whose row count comes from a list of integers. Each row is
 * inflated once and its two image views are cached in a holder stored as the view's tag. Every
 * call to getView then sets the same two drawables, whatever the position.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import shop.xiaomaituan.mall.R;

public class ProductShareAdapter extends BaseAdapter {

	private List<Integer> items;
	
	private Context context;

	private ProductShareHolder viewHolder;

	public ProductShareAdapter(Context context,List<Integer> items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// The list size alone fixes the row count; the values themselves are only returned by
		// getItem.
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(context);
		if (convertView == null) {
			viewHolder = new ProductShareHolder();
			convertView = inflater.inflate(R.layout.item_productshare, null);
			viewHolder.picture = (ImageView) convertView.findViewById(R.id.iv_productshare_item);
			viewHolder.clickPicture = (ImageView) convertView.findViewById(R.id.iv_productshare_click_item);
			// Storing the holder as the tag lets a recycled convertView skip inflation and view
			// lookups on the next call.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ProductShareHolder) convertView.getTag();
		}
		viewHolder.picture.setBackgroundResource(R.mipmap.copy);
		viewHolder.clickPicture.setBackgroundResource(R.mipmap.share_pic_unclick);
		return convertView;
	}

	static class ProductShareHolder {
		ImageView picture;
		ImageView clickPicture;
	}

}
