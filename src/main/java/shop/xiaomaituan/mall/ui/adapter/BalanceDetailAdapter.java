/*
 * Binds balance detail records to list rows, each showing a title, a signed amount, a time and a
 * description. setBalanceList swaps the list and triggers a redraw. getView inflates a row once,
 * stores its text views in a BalanceViewHolder as the tag, and rebinds all four fields on every
 * call.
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
import shop.xiaomaituan.mall.bean.callback.BalanceDetailBean;

/**
 * 描述：余额明细列表
 */
public class BalanceDetailAdapter extends BaseAdapter {
    private  Context context;
    List<BalanceDetailBean.BalanceDetailListBean> balanceList;
    /**
     * Kept as a shared field rather than a local. Each getView call overwrites it before use, so
     * it only refers to the row currently being bound.
     */
    private BalanceViewHolder holder;


    public BalanceDetailAdapter(Context context, List<BalanceDetailBean.BalanceDetailListBean> balanceList) {
        this.context = context;
        this.balanceList = balanceList;
    }

    public void setBalanceList(List<BalanceDetailBean.BalanceDetailListBean> balanceList) {
        this.balanceList = balanceList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return balanceList.size();
    }

    @Override
    public Object getItem(int position) {
        return balanceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Looked up from the context on every call instead of being kept as a field.
        LayoutInflater inflater = LayoutInflater.from(context);

        if(convertView == null) {
            holder = new BalanceViewHolder();
            convertView = inflater.inflate(R.layout.item_balancedetaillv,null);

            holder.titleText = (TextView)convertView.findViewById(R.id.tv_balancedetail_title_item);
            holder.moneyText = (TextView) convertView.findViewById(R.id.tv_balancedetail_money_item);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_balancedetail_time_item);
            holder.describeText = (TextView) convertView.findViewById(R.id.tv_balancedetail_describe_item);

            convertView.setTag(holder);
        }else {
            holder = (BalanceViewHolder) convertView.getTag();
        }
        // The amount's color depends on the first character of its text form. "+12.50" takes
        // textbanner1, while "-3.00" or anything without a leading plus takes balance_green.
        if(String.valueOf(balanceList.get(position).getMoney()).substring(0,1).equals("+")){
            holder.moneyText.setTextColor(context.getResources().getColor(R.color.textbanner1));
        }else {
            holder.moneyText.setTextColor(context.getResources().getColor(R.color.balance_green));
        }
        holder.titleText.setText(balanceList.get(position).getTitle());
        holder.moneyText.setText(String.valueOf(balanceList.get(position).getMoney()));
        holder.timeText.setText(balanceList.get(position).getTime());
        holder.describeText.setText(balanceList.get(position).getDescribe());
        return convertView;
    }
    /**
     * Holds the four text views, which are looked up once per inflated row.
     */
    static class BalanceViewHolder {
        TextView titleText;//标题
        TextView moneyText;//金额
        TextView timeText;//时间
        TextView describeText;//描述
    }
}
