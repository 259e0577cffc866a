/*
 * Feeds product categories to a list or grid, each row showing a category image and its type name.
 * Data comes in through the constructor and can be swapped later with setTypes, which redraws the
 * attached view. getView inflates a row once and keeps its views in a holder saved as the tag. On
 * every call it reloads the image from the category's list picture.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;
import shop.xiaomaituan.mall.utils.ImageLoader;

public class ProductTypeAdapter extends BaseAdapter {
	List<GetTypeBean.TypeListBean> types=new ArrayList<>();
	private Context context;


	private ProductTypeHolder viewHolder;

    /**
     * Replaces the list reference outright rather than copying it, then notifies so the view calls
     * getCount and getView again; the list must be non-null because getCount calls size().
     */
    public void setTypes(List<GetTypeBean.TypeListBean> list){
		types =list;
		notifyDataSetChanged();
	}

	public ProductTypeAdapter(Context context,List<GetTypeBean.TypeListBean> types) {
		super();
		this.context = context;
		this.types = types;

	}

	@Override
	public int getCount() {
		return types.size();
	}

	@Override
	public Object getItem(int i) {
		return types.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(context);
		if (convertView == null) {
			viewHolder = new ProductTypeHolder();
			convertView = inflater.inflate(R.layout.item_producttype, null);
			viewHolder.picture = (ImageView) convertView.findViewById(R.id.iv_producttype_item);
			viewHolder.name = (TextView) convertView.findViewById(R.id.tv_producttype_item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ProductTypeHolder) convertView.getTag();
		}

		ImageLoader.loadImage(context,types.get(position).getListPic(),viewHolder.picture,R.mipmap.classify_picture,R.mipmap.classify_picture);
		viewHolder.name.setText(types.get(position).getTypeName());
		return convertView;
	}

	static class ProductTypeHolder {
		ImageView picture;
		TextView name;
	}

}
