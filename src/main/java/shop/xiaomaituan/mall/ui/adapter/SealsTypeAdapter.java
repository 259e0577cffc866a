/*
 * Binds sales categories into grid cells, each showing an image and a name. The caller passes the
 * list at construction and can swap it with setTypes, which triggers a redraw. Cells are inflated
 * once and recycled through a holder kept in the view's tag. Each bind loads the category's index
 * picture rather than the list picture that ProductTypeAdapter uses for the same bean type.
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
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;
import shop.xiaomaituan.mall.utils.ImageLoader;

public class SealsTypeAdapter extends BaseAdapter {
	private SealsTypeHolder viewHolder;
	private Context context;
	private List<GetTypeBean.TypeListBean> types;

	public SealsTypeAdapter(Context context, List<GetTypeBean.TypeListBean> types) {
		this.context = context;
		this.types = types;
	}

	public void setTypes(List<GetTypeBean.TypeListBean> types) {
		this.types = types;
		notifyDataSetChanged();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		if (convertView == null) {
			viewHolder = new SealsTypeHolder();
			convertView = inflater.inflate(R.layout.item_sealstypegv, null);
			viewHolder.picture = (ImageView) convertView.findViewById(R.id.iv_sealstype_item);
			viewHolder.name = (TextView) convertView.findViewById(R.id.tv_sealstype_item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SealsTypeHolder) convertView.getTag();
		}
		// The list item at position is read twice per bind; position stays below types.size() as
		// long as the framework only asks for positions under getCount.
		ImageLoader.loadImage(context, types.get(position).getIndexPic(), viewHolder.picture, R.mipmap.small_picture, R.mipmap.small_picture);
		viewHolder.name.setText(types.get(position).getTypeName());
		return convertView;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	static class SealsTypeHolder {
		private ImageView picture;
		private TextView name;
	}

}
