/*
 * Turns order balance entries into list rows showing order number, time, product title and
 * picture, order amount, estimated money and commission percentage. The pageType given at
 * construction decides, once per inflated row, whether the picture is kept. tabType, which setData
 * can replace, decides whether a colored status label is shown. Each row's views are cached in a
 * ViewHolder held as the row's tag, and getView rebinds them from the entry at the requested
 * position.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.bean.callback.MyOrderBean;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.MallUtils;

public class MyOrderAdapter extends BaseAdapter {
    /**
     * Backing list read by index; setData swaps in another list reference.
     */
    List<MyOrderBean.BalanceDetailListBean> orders;
    private Context context;
    private ViewHolder holder;
    /**
     * A value of 0 shows the order status label; any other value hides it.
     */
    private int tabType;
    /**
     * Only "2" keeps the product picture visible.
     */
    private String pageType;
    public MyOrderAdapter(Context context, List<MyOrderBean.BalanceDetailListBean> orders,int tabType,String pageType) {
        this.context = context;
        this.orders = orders;
        this.tabType = tabType;
        this.pageType= pageType;
    }

    /**
     * Replaces the list and the status mode; the pageType from the constructor stays unchanged.
     */
    public void setData(List<MyOrderBean.BalanceDetailListBean> orders,int tabType) {
        this.orders = orders;
        notifyDataSetChanged();
        this.tabType = tabType;

    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_myorderlv, null);
            holder.orderId = (TextView) convertView.findViewById(R.id.tv_myorder_id_item);
            holder.time = (TextView) convertView.findViewById(R.id.tv_myorder_time_item);
            holder.picture = (ImageView) convertView.findViewById(R.id.tv_myorder_pic_item);
            holder.title = (TextView) convertView.findViewById(R.id.tv_myorder_title_item);
            holder.orderAmount = (TextView) convertView.findViewById(R.id.tv_myorder_orderm_item);
            holder.earnMoney = (TextView) convertView.findViewById(R.id.tv_myorder_earn_item);
            holder.orderState = (TextView) convertView.findViewById(R.id.tv_myorder_orderm_state);
            holder.typeLabel = (TextView) convertView.findViewById(R.id.tv_myorder_type_item);
            holder.freeLabel = (TextView) convertView.findViewById(R.id.tv_myorder_free_item);
            holder.percent = (TextView) convertView.findViewById(R.id.tv_myorder_percent);
            // The picture is hidden here only when the row is first inflated. pageType never
            // changes, so recycled rows keep this choice.
            if (!"2".equals(pageType)) {
                holder.picture.setVisibility(View.GONE);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty picture URL shows the placeholder directly instead of calling the image loader.
        if (!orders.get(position).getPicUrl().equals("")) {
            ImageLoader.loadImage(context, orders.get(position).getPicUrl(), holder.picture, R.mipmap.small_picture, R.mipmap.small_picture);

        } else {
            holder.picture.setImageResource(R.mipmap.small_picture);
        }
        holder.orderId.setText("订单号：" + orders.get(position).getPlatformOrderId());
        // The entry time is read as epoch milliseconds and printed in the device's default time
        // zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = formatter.format(new Date(orders.get(position).getTime()));
        holder.time.setText(formattedDate);
        holder.title.setText(orders.get(position).getTitle());
        // Order price and estimated money are printed as the bean returns them, after a ¥ prefix.
        holder.orderAmount.setText("订单金额:¥" + orders.get(position).getOrderPrice());
        holder.earnMoney.setText("¥" + orders.get(position).getEstimateMoney());
        holder.percent.setText("" + orders.get(position).getCommissionPercentString());
        // When MallUtils.isZeroAmount treats the percentage as zero, the text set just above is
        // hidden.
        if (MallUtils.isZeroAmount(orders.get(position).getCommissionPercentString())) {
            holder.percent.setVisibility(View.GONE);
        } else {
            holder.percent.setVisibility(View.VISIBLE);
        }
        // Order type "2" relabels the amount as a free-order amount and shows the free tag; every
        // other type is labeled estimated commission.
        if ("2".equals(orders.get(position).getOrderType())) {
            holder.typeLabel.setText("免单金额:");
            holder.freeLabel.setVisibility(View.VISIBLE);
        } else {
            holder.typeLabel.setText("预估佣金:");
            holder.freeLabel.setVisibility(View.GONE);
        }
        // 不同状态显示
        if (tabType == 0) {
            holder.orderState.setVisibility(View.VISIBLE);
            // Status 1 is paid, 2 is settled and 3 is expired, and each takes its own color from
            // resources.
            if (orders.get(position).getOrderStatus() == 1) {
                holder.orderState.setText("已付款");
                holder.orderState.setTextColor(context.getResources().getColor(R.color.textbanner1));
            } else if (orders.get(position).getOrderStatus() == 2) {
                holder.orderState.setText("已结算");
                holder.orderState.setTextColor(context.getResources().getColor(R.color.balance_green));
            } else if (orders.get(position).getOrderStatus() == 3) {
                holder.orderState.setText("已失效");
                holder.orderState.setTextColor(context.getResources().getColor(R.color.tx_product_share));
            }
        } else {
            holder.orderState.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Cached row views, reused through the row's tag.
     */
    static class ViewHolder {
        TextView orderId;
        TextView time;
        ImageView picture;
        TextView title;
        TextView orderAmount;
        TextView earnMoney;
        TextView freeLabel;
        TextView typeLabel;
        TextView orderState;
        TextView percent;


    }


}
