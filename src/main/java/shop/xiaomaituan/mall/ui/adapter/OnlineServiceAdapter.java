/*
 * Binds online service entries to list rows showing an icon, a name and a number. Like the other
 * list adapters, it recycles rows through a view holder held in the tag and refreshes through
 * setData. The icon comes from an integer returned by getHeadUrl: 1 selects qq_small and any other
 * value selects wc_small.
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
import shop.xiaomaituan.mall.bean.callback.OnlineServiceBean;

public class OnlineServiceAdapter extends BaseAdapter {
    List<OnlineServiceBean.ListBean> services;
    private Context context;
    /**
     * Holds the holder of the row currently being bound and is overwritten on each getView call.
     */
    private ViewHolder holder;

    public OnlineServiceAdapter(Context context, List<OnlineServiceBean.ListBean> services) {
        this.context = context;
        this.services = services;

    }

    /**
     * Replaces the backing list and triggers a redraw, which calls getCount and getView again with
     * the new entries.
     */
    public void setData(List<OnlineServiceBean.ListBean> services) {
        this.services = services;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated only when the list view has none to recycle; its child views are
        // then cached in the holder set as the row's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_online, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_online_iv);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_online_tv_name);
            holder.numberText = (TextView) convertView.findViewById(R.id.item_online_number);

            convertView.setTag(holder);
        } else {
            holder = (OnlineServiceAdapter.ViewHolder) convertView.getTag();
        }
        // Both branches set an image, so a recycled row never keeps the icon from the entry it
        // showed before; for example, a value of 2 picks wc_small.
        if (services.get(position).getHeadUrl() == 1) {
            holder.icon.setImageResource(R.mipmap.qq_small);
        } else {
            holder.icon.setImageResource(R.mipmap.wc_small);
        }
        holder.nameText.setText(services.get(position).getName());
        holder.numberText.setText(services.get(position).getNumber());

        return convertView;
    }


    static class ViewHolder {

        ImageView icon;
        TextView nameText;
        TextView numberText;


    }


}
