/*
 * Binds a list of product beans into swipeable list rows: each row is an inflated product layout
 * wrapped in a SliderView, with its child views cached in a ViewHolder stored as the slider's tag.
 * getView fills the price, sales, coupon and earnings fields from the bean at the given position,
 * and hides the parts whose values are zero. A tap on a row's click area closes that row's slider
 * and is passed to the OnItemClickListener given at construction, with the row position left on
 * the tapped view's tag.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.SliderView;

public class AllProductsAdapter extends BaseAdapter {
    /**
     * Backing list read by index in getCount, getItem and getView; setData swaps in another list
     * reference.
     */
    List<AllProductsBean.ProductListBean> products;

    private Context context;
    /**
     * Reassigned on every getView call, so it only ever describes the row currently being filled.
     */
    private ViewHolder holder;
    private OnItemClickListener clickListener;

    /**
     * Receives the tapped click-area view, whose tag holds the row position as an Integer.
     */
    public interface OnItemClickListener {
        void onItemClick2(View view);
    }

    public AllProductsAdapter(Context context, List<AllProductsBean.ProductListBean> products, OnItemClickListener clickListener) {
        this.context = context;
        this.products = products;
        this.clickListener = clickListener;
    }

    /**
     * Replaces the list and asks the attached list view to rebind its visible rows.
     */
    public void setData(List<AllProductsBean.ProductListBean> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);

        // Recycled rows come back as the SliderView this method returned earlier, so the cast
        // holds as long as this adapter supplies all the rows.
        SliderView sliderView = (SliderView) convertView;

        if (sliderView == null) {
            // The product layout becomes the slider's content, and all lookups run through the
            // slider so they reach into it.
            View itemView = inflater.inflate(R.layout.item_typedetaillv, null);
            sliderView = new SliderView(context);
            sliderView.setContentView(itemView);
            holder = new ViewHolder();
            holder.picture = (ImageView) sliderView.findViewById(R.id.iv_typedetail_pic_item);
            holder.title = (TextView) sliderView.findViewById(R.id.tv_typedetail_title_item);
            holder.discountPrice = (TextView) sliderView.findViewById(R.id.tv_typedetail_discountprice_item);
            holder.originalPrice = (TextView) sliderView.findViewById(R.id.tv_typedetail_originalprice_item);
            holder.soldCount = (TextView) sliderView.findViewById(R.id.tv_typedetail_soldcount_item);
            holder.earnText = (TextView) sliderView.findViewById(R.id.tv_allproduct_earn);
            holder.standardMoney = (TextView) sliderView.findViewById(R.id.tv_allproduct_getmark);
            holder.clickArea = (ViewGroup) sliderView.findViewById(R.id.holder);
            holder.couponLayout = (ViewGroup) sliderView.findViewById(R.id.fl_typedetaillv);
            holder.couponText = (TextView) sliderView.findViewById(R.id.tv_typedetail_coupon);
            holder.couponLabel = holder.couponText;

            sliderView.setTag(holder);
        } else {
            holder = (ViewHolder) sliderView.getTag();
        }

        ImageLoader.loadImage(context, products.get(position).getPicUrl(), holder.picture, R.mipmap.small_picture, R.mipmap.small_picture);
        holder.title.setText(products.get(position).getTitle());
        holder.couponText.setText(String.valueOf(products.get(position).getCouponPrice()));
        holder.originalPrice.setText("¥" + MallUtils.trimTrailingZeros(products.get(position).getOriginalPrice()));
        // A count of zero or less shows the bean's sale tips text instead. Counts above 10000 go
        // through MallUtils.formatPrice with a 万 suffix, while a count of 500 prints as 已售出500.
        if (products.get(position).getSoldCount() <= 0) {
            holder.soldCount.setText("已售出" + products.get(position).getSaleTips());
        } else {
            holder.soldCount.setText("已售出" + (products.get(position).getSoldCount() > 10000 ? MallUtils.formatPrice(products.get(position).getSoldCount()) + "万" : products.get(position).getSoldCount()));
        }
        holder.discountPrice.setText(MallUtils.trimTrailingZeros(products.get(position).getDiscountPrice()));
        // A zero coupon hides the whole coupon block. Otherwise a coupon of three digits or more,
        // such as 100, gets 11sp text, and a smaller one, such as 99, gets 14sp.
        if (products.get(position).getCouponPrice() == 0) {
            holder.couponLayout.setVisibility(View.GONE);
        } else {
            holder.couponLayout.setVisibility(View.VISIBLE);
            if (products.get(position).getCouponPrice() > 99) {
                holder.couponLabel.setTextSize(11);
                holder.couponText.setTextSize(11);
            } else {
                holder.couponLabel.setTextSize(14);
                holder.couponText.setTextSize(14);
            }
        }
        // Only the exact string "0" hides the earnings text; any other value is shown after the 赚¥
        // prefix.
        if ("0".equals(products.get(position).getShareMoney())) {
            holder.earnText.setVisibility(View.GONE);
        } else {
            holder.earnText.setVisibility(View.VISIBLE);
        holder.earnText.setText("赚¥" + products.get(position).getShareMoney());

        }
        // Same rule for the target-reached earnings: only "0" hides it.
        if ("0".equals(products.get(position).getStandardMoney())) {
            holder.standardMoney.setVisibility(View.GONE);
        } else {
            holder.standardMoney.setVisibility(View.VISIBLE);
        holder.standardMoney.setText("达标可赚¥" + products.get(position).getStandardMoney());

        }
        holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        final SliderView sv = sliderView;
        // A new listener is attached on every bind so it captures this row's slider. It calls
        // close() on that slider before handing the click area to the callback.
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sv.close();
                clickListener.onItemClick2(v);
            }
        });

        // The callback reads the row index from this tag, because the listener passes it only the
        // view.
        holder.clickArea.setTag(Integer.valueOf(position));
        return sliderView;
    }


    /**
     * Caches the row's child views so recycled rows skip findViewById.
     */
    static class ViewHolder {
        ImageView picture;
        TextView title;
        ViewGroup couponLayout;
        TextView couponLabel;
        TextView couponText;
        TextView discountPrice;
        TextView originalPrice;
        TextView soldCount;
        TextView earnText;
        TextView standardMoney;

        ViewGroup clickArea;
    }


}
