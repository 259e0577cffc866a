/*
 * Binds product entries to grid cells inflated from item_productgv. getView reuses recycled cells
 * through a ViewHolder kept as the view tag. It then fills the picture, title, prices and sold
 * count from the product at that position, and shows or hides the coupon and earnings labels.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.utils.ImageLoader;

/**
 * 描述：首页/详情页两列商品网格
 */
public class ProductGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null, in which case getCount reports zero and the grid requests no cells; the adapter
     * holds the caller's list reference, not a copy.
     */
    private List<AllProductsBean.ProductListBean> products;

    public ProductGridAdapter(Context context, List<AllProductsBean.ProductListBean> products) {
        this.context = context;
        this.products = products;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged so the grid queries getCount
     * again and redraws; passing null empties the grid.
     */
    public void setData(List<AllProductsBean.ProductListBean> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes whenever items shift in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled cell. Inflate one with attachToRoot false,
        // look up each view once and store them in the tag, so later binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_productgv, parent, false);
            holder = new ViewHolder();
            holder.picture = (ImageView) convertView.findViewById(R.id.iv_typedetail_pic_item);
            holder.title = (TextView) convertView.findViewById(R.id.tv_typedetail_title_item);
            holder.coupon = (TextView) convertView.findViewById(R.id.tv_typedetail_coupon);
            holder.discountPrice = (TextView) convertView.findViewById(R.id.tv_typedetail_discountprice_item);
            holder.originalPrice = (TextView) convertView.findViewById(R.id.tv_typedetail_originalprice_item);
            holder.soldCount = (TextView) convertView.findViewById(R.id.tv_typedetail_soldcount_item);
            holder.earn = (TextView) convertView.findViewById(R.id.tv_allproduct_earn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AllProductsBean.ProductListBean product = products.get(position);
        ImageLoader.loadImage(context, product.getPicUrl(), holder.picture, R.mipmap.small_picture, R.mipmap.small_picture);
        holder.title.setText(product.getTitle());
        // The coupon label shows only for a nonzero couponPrice. It is set visible again in the
        // else branch because a recycled cell may have been hidden for an earlier product.
        if (product.getCouponPrice() == 0) {
            holder.coupon.setVisibility(View.GONE);
        } else {
            holder.coupon.setVisibility(View.VISIBLE);
            holder.coupon.setText("券¥" + product.getCouponPrice());
        }
        holder.discountPrice.setText("¥" + product.getDiscountPrice());
        holder.originalPrice.setText("¥" + product.getOriginalPrice());
        holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Falls back to saleTips when soldCount is zero or less: a soldCount of 120 shows 已售120,
        // while 0 shows 已售 followed by the saleTips text.
        holder.soldCount.setText("已售" + (product.getSoldCount() > 0 ? String.valueOf(product.getSoldCount()) : product.getSaleTips()));
        // Hides the earnings label only when shareMoney is exactly the text "0"; a value such as
        // "0.00" still shows as 预估赚¥0.00.
        if ("0".equals(product.getShareMoney())) {
            holder.earn.setVisibility(View.GONE);
        } else {
            holder.earn.setVisibility(View.VISIBLE);
            holder.earn.setText("预估赚¥" + product.getShareMoney());
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView picture;
        TextView title;
        TextView coupon;
        TextView discountPrice;
        TextView originalPrice;
        TextView soldCount;
        TextView earn;
    }
}
