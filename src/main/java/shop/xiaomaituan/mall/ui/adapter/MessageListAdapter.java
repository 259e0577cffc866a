/*
 * Fills a list view with message rows, each showing a title, content, a formatted creation time
 * and an optional "check more" link. Rows are inflated once and then recycled through a view
 * holder stored in the row's tag. setData swaps the whole list and redraws. Each message's link
 * type decides both whether the link shows and what a tap opens: type 1 starts
 * AgreeServiceActivity with the message URL, and type 2 starts CustomActivity with the message's
 * HTML and title.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.bean.callback.MessageCenterBean;
import shop.xiaomaituan.mall.ui.activity.AgreeServiceActivity;
import shop.xiaomaituan.mall.ui.activity.CustomActivity;

public class MessageListAdapter extends BaseAdapter {
    List<MessageCenterBean.MessageListBean> messages;
    public boolean checked=false;
    private Context context;
    /**
     * Points at the holder of the row being bound; each getView call overwrites it, so it refers
     * to the current row only while that call runs.
     */
    private ViewHolder holder;

    public MessageListAdapter(Context context, List<MessageCenterBean.MessageListBean> messages) {
        this.context = context;
        this.messages = messages;
    }
    /**
     * Replaces the list reference rather than merging into it; notifyDataSetChanged makes the list
     * view call getCount and getView again.
     */
    public void setData(List<MessageCenterBean.MessageListBean> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // child views are looked up once and kept in the tag; recycled rows reuse that holder
        // instead of searching the layout again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_message_lv, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_msg_title);
            holder.time = (TextView) convertView.findViewById(R.id.tv_msg_time);
            holder.content = (TextView) convertView.findViewById(R.id.tv_msg_content);
            holder.checkMore = (TextView) convertView.findViewById(R.id.tv_msg_checkmore);
            holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.ll_title_msg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(messages.get(position).getTitle());
        holder.content.setText(messages.get(position).getContent());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // Date takes the creation time as milliseconds since the epoch and the formatter uses the
        // device time zone, so a value of 0 shows as 1970年01月01日 08:00 in a UTC+8 zone.
        String formattedDate = formatter.format(new Date(messages.get(position).getCreateTime()));
        holder.time.setText(formattedDate);
        // A new listener is set on every bind, so a recycled row's link acts on its current
        // position rather than the one it was first built for.
        holder.checkMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messages.get(position).getLinkType()==1 ){
                    Intent intent=new Intent(context, AgreeServiceActivity.class).putExtra("url",messages.get(position).getUrl());
                    context.startActivity(intent);
                }else if (messages.get(position).getLinkType()==2 ){
                    Intent intent=new Intent(context, CustomActivity.class).putExtra("html",messages.get(position).getMainPara()).putExtra("title",messages.get(position).getTitle());
                    context.startActivity(intent);
                }
            }
        });
        // Padding and visibility are set in each branch because a recycled row keeps the values
        // left by its last bind; rows below type 1 hide the link and pad the title 75dp, while
        // types 1 and 2 show it and pad 10dp.
        if (messages.get(position).getLinkType()<1){
            holder.checkMore.setVisibility(View.GONE);
            holder.titleLayout.setPadding(0,0, ConvertUtils.dp2px(75),0);
        }else  if (messages.get(position).getLinkType()==1 ){
            holder.titleLayout.setPadding(0,0,ConvertUtils.dp2px(10),0);
            holder.checkMore.setVisibility(View.VISIBLE);
        }else  if (messages.get(position).getLinkType()==2 ){
            holder.titleLayout.setPadding(0,0,ConvertUtils.dp2px(10),0);
            holder.checkMore.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView title;
        TextView time;
        TextView content;
        TextView checkMore;
        LinearLayout titleLayout;
    }


}
