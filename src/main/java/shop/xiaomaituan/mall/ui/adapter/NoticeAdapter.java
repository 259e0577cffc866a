/*
 * Binds notice entries to list rows that show a picture, title, summary and creation time. Rows
 * are inflated once and recycled through a view holder kept in each row's tag, and setData
 * replaces the list and redraws. The picture is requested from the entry's URL through the app's
 * ImageLoader, with the same notice_picture mipmap passed for both of its resource arguments.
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
import shop.xiaomaituan.mall.bean.callback.GetNoticeBean;
import shop.xiaomaituan.mall.utils.ImageLoader;

public class NoticeAdapter extends BaseAdapter {
    List<GetNoticeBean.NoticesListBean> notices;
    private Context context;
    private NoticeAdapter.ViewHolder holder;

    public NoticeAdapter(Context context, List<GetNoticeBean.NoticesListBean> notices) {
        this.context = context;
        this.notices = notices;

    }
    /**
     * Swaps the list reference; notifyDataSetChanged makes the list view re-read the count and
     * rebind its visible rows.
     */
    public void setData(List<GetNoticeBean.NoticesListBean> notices) {
        this.notices=notices;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        return notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Without a recycled row, the item layout is inflated and its four child views are found
        // once and stored as the tag; recycled rows take them back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_notice, null);
            holder.picture = (ImageView) convertView.findViewById(R.id.item_notice_iv);
            holder.title = (TextView) convertView.findViewById(R.id.item_notice_title);
            holder.summary = (TextView) convertView.findViewById(R.id.item_notice_content);
            holder.time = (TextView) convertView.findViewById(R.id.item_notice_time);


            convertView.setTag(holder);
        } else {
            holder = (NoticeAdapter.ViewHolder) convertView.getTag();
        }
        holder.title.setText(notices.get(position).getTitle());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Creation time is read as epoch milliseconds and shown as year-month-day
        // hours:minutes:seconds in the device time zone, so 0 becomes 1970-01-01 00:00:00 under
        // UTC.
        String formattedDate = formatter.format(new Date(notices.get(position).getCreateTime()));
        holder.time.setText(formattedDate);
        holder.summary.setText(notices.get(position).getSummary());
        // This runs on every bind, recycled rows included, so the image view is asked for the
        // current entry's picture each time instead of keeping the last one.
        ImageLoader.loadImage(context, notices.get(position).getPicUrl(), holder.picture, R.mipmap.notice_picture, R.mipmap.notice_picture);


        return convertView;
    }


    static class ViewHolder {
        ImageView picture;
        TextView title;
        TextView summary;
        TextView time;



    }


}
