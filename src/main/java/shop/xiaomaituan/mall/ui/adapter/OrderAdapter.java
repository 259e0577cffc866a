/*
 * Shows earnings order rows with type, order number, creation time, commission and a status word.
 * setData swaps in a new list reference and refreshes the rows.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.bean.callback.OrderListBean;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 收益订单列表（团队收入、佣金明细）
 */
public class OrderAdapter extends BaseAdapter {
    private List<OrderListBean> orders;
    private Context context;

    public OrderAdapter(Context context, List<OrderListBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    public void setData(List<OrderListBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so getItem and getView, which do not check for null,
        // are never reached.
        return orders == null ? 0 : orders.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Views are looked up once per inflated row and cached in a ViewHolder stored as the
            // tag, so reused rows skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_orderlv, null);
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_order_type_item);
            holder.orderIdText = (TextView) convertView.findViewById(R.id.tv_order_id_item);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_order_time_item);
            holder.commissionText = (TextView) convertView.findViewById(R.id.tv_order_commission_item);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_order_status_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderListBean order = orders.get(position);
        holder.typeText.setText(order.getTypeString());
        holder.orderIdText.setText("订单号：" + order.getPlatformOrderId());
        String time = order.getOrderCreateTime();
        // A time made only of digits, such as "12345", is treated as a timestamp and formatted by
        // MallUtils. A value with any other character, or an empty string, is shown as is, and a
        // null time leaves the text empty.
        holder.timeText.setText(time != null && time.matches("\\d+") ? MallUtils.formatTimestamp(time) : time);
        holder.commissionText.setText(order.getCommissionString());
        // dataStatus "1" is paid, "2" is settled and "3" is invalid. Any other value, including
        // null, clears the text so that a reused row does not keep the previous row's status.
        if ("1".equals(order.getDataStatus())) {
            holder.statusText.setText("已付款");
        } else if ("2".equals(order.getDataStatus())) {
            holder.statusText.setText("已结算");
        } else if ("3".equals(order.getDataStatus())) {
            holder.statusText.setText("已失效");
        } else {
            holder.statusText.setText("");
        }
        return convertView;
    }

    /**
     * Holds the five text views of one row.
     */
    static class ViewHolder {
        TextView typeText;
        TextView orderIdText;
        TextView timeText;
        TextView commissionText;
        TextView statusText;
    }
}
