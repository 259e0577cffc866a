/*
 * Binds a list of product beans to the rows of a list view. The constructor keeps the context, an
 * inflater and the list, and setProductList swaps the list and asks the view to redraw. getCount,
 * getItem and getView all read that same list by position. getView inflates a row once and caches
 * its child views in a ProductViewHolder stored as the view's tag. On every call, for a new or a
 * recycled row, it then rewrites each field from the bean so no value from an earlier row is left
 * showing.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 描述：商品列表布局
 */
public class AllProductAdapter extends BaseAdapter {
    /**
     * Passed to ImageLoader on each bind to load the product picture.
     */
    private Context context;
    /**
     * Obtained once from the context's system service so each new row can be inflated without
     * looking it up again.
     */
    private LayoutInflater inflater;
    List<AllProductsBean.ProductListBean> productList;

    public AllProductAdapter(Context context, List<AllProductsBean.ProductListBean> productList) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.productList = productList;
    }

    /**
     * 刷新数据
     * @param productList
     */
    public void setProductList(List<AllProductsBean.ProductListBean> productList) {
        // The reference is replaced rather than copied, so later changes the caller makes to this
        // list show up on the next redraw.
        this.productList = productList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return productList.size();
    }

    @Override
    public Object getItem(int position) {
        return productList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only stays with its product while the list
        // order is unchanged.
        return position;
    }

    //Item样式
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // child lookups are done once here rather than on every scroll.
        if (convertView == null) {
            holder = new ProductViewHolder();
            convertView = inflater.inflate(R.layout.item_typedetaillv, null);
            holder.picture = (ImageView) convertView.findViewById(R.id.iv_typedetail_pic_item);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_typedetail_title_item);
            holder.couponText = (TextView) convertView.findViewById(R.id.tv_typedetail_coupon);
            holder.discountPriceText = (TextView) convertView.findViewById(R.id.tv_typedetail_discountprice_item);
            holder.originalPriceText = (TextView) convertView.findViewById(R.id.tv_typedetail_originalprice_item);
            holder.soldCountText = (TextView) convertView.findViewById(R.id.tv_typedetail_soldcount_item);
            holder.priceContainer = (FrameLayout) convertView.findViewById(R.id.fl_typedetaillv);
            holder.earnText = (TextView) convertView.findViewById(R.id.tv_allproduct_earn);
            holder.shareTagText = (TextView) convertView.findViewById(R.id.tv_allproduct_getmark);

            holder.receiveCountText = (TextView) convertView.findViewById(R.id.tv_typedetail_receivecount);
            holder.shopTypeIcon = (ImageView) convertView.findViewById(R.id.iv_shoptype);
            holder.progressBackground = convertView.findViewById(R.id.view_typedetail_bg);
            holder.shopNameText = (TextView) convertView.findViewById(R.id.tv_shopname);
            holder.couponBackground = (ImageView) convertView.findViewById(R.id.coupon_typedetail_bg);

            // Storing the holder as the tag is what lets the else branch below recover it from a
            // recycled row.
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }
        // With an empty list nothing is bound, and the row is returned as inflated or recycled.
        if (productList!=null&&productList.size()>0) {
            ImageLoader.loadImage(context, productList.get(position).getPicUrl(), holder.picture, R.mipmap.small_picture, R.mipmap.small_picture);
            holder.titleText.setText(productList.get(position).getTitle());
            holder.couponText.setText("券¥" + String.valueOf(productList.get(position).getCouponPrice()));
            holder.discountPriceText.setText(productList.get(position).getDiscountPrice());
            holder.originalPriceText.setText("¥" + productList.get(position).getOriginalPrice());


            // A non-positive sold count falls back to the sale tip text, so 0 sold shows 已售出
            // followed by getSaleTips().
            if (productList.get(position).getSoldCount() <= 0) {
                holder.soldCountText.setText("已售出" + productList.get(position).getSaleTips());
            } else {
                // Counts above 10000 go through MallUtils.formatPrice with 万 appended. Exactly
                // 10000 is not greater, so it shows as the raw number, and 500 shows as 已售出500.
                holder.soldCountText.setText("已售出" + (productList.get(position).getSoldCount()>10000?MallUtils.formatPrice(productList.get(position).getSoldCount())+"万":productList.get(position).getSoldCount()));
            }
            //0，淘宝，1，天猫，2，京东自营，3，京东联盟
            if ("0".equals(productList.get(position).getSourceType())) {
                // Each source code picks both the platform icon and the coupon background. Any
                // value other than "0" to "3" falls through to the final else.
                holder.shopTypeIcon.setImageResource(R.mipmap.icon_tbdetail);
                holder.couponBackground.setImageResource(R.mipmap.icon_coupon_oval);
            } else if ("1".equals(productList.get(position).getSourceType())) {
                holder.shopTypeIcon.setImageResource(R.mipmap.icon_tmall);
                holder.couponBackground.setImageResource(R.mipmap.icon_coupon_oval);
            } else if ("2".equals(productList.get(position).getSourceType())) {
                holder.shopTypeIcon.setImageResource(R.mipmap.icon_jdself);
                holder.couponBackground.setImageResource(R.mipmap.coupon_bg_tb);
            } else if ("3".equals(productList.get(position).getSourceType())) {
                holder.shopTypeIcon.setImageResource(R.mipmap.icon_jd_small);
                holder.couponBackground.setImageResource(R.mipmap.coupon_bg_tb);
            } else {
                holder.shopTypeIcon.setImageResource(R.mipmap.icon_pdddetail);
                holder.couponBackground.setImageResource(R.mipmap.icon_coupon_oval);
            }

            // An empty or null shop name hides the platform icon. Otherwise the name is shown and
            // the icon made visible again, which a recycled row needs if it was hidden earlier.
            if (MallUtils.isEmptyOrNullString(productList.get(position).getShopName())) {
                holder.shopTypeIcon.setVisibility(View.GONE);
            } else {
                holder.shopNameText.setText(productList.get(position).getShopName());
                holder.shopTypeIcon.setVisibility(View.VISIBLE);
            }
            holder.receiveCountText.setText("已领"+productList.get(position).getQuanReceive());
            // With no coupon stock, the price container shrinks to 50dp wide and the received
            // count is hidden. Otherwise it widens to 116dp to make room for the count and the
            // progress fill.
            if(productList.get(position).getCouponCount()==0){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(50),ConvertUtils.dp2px(16));
                holder.priceContainer.setLayoutParams(layoutParams);
                holder.receiveCountText.setVisibility(View.GONE);
            }else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(116),ConvertUtils.dp2px(16));
                holder.priceContainer.setLayoutParams(layoutParams);
                holder.receiveCountText.setVisibility(View.VISIBLE);
            }
            // Skipping this block when the count is zero avoids dividing by zero.
            if(productList.get(position).getCouponCount()!=0){
                // Casting both values to float keeps the fraction, since integer division would
                // give 0 for any partial amount; for example, 30 received of 60 gives 0.5.
                float percent =((float)(productList.get(position).getQuanReceive())/(float)productList.get(position).getCouponCount());
                // The fill width is a 50dp base plus up to 66dp. A value of 0.5 gives 50 + 33 =
                // 83dp, and a fully claimed coupon gives 116dp, matching the wide container.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ConvertUtils.dp2px(50)+ConvertUtils.dp2px(percent*66),ViewGroup.LayoutParams.MATCH_PARENT);
                holder.progressBackground.setLayoutParams(layoutParams);
            }

            // Reapplied on each bind so recycled rows keep the strike-through on the original
            // price.
            holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // A zero coupon price hides the coupon block entirely, whatever width was set above.
            if (productList.get(position).getCouponPrice() == 0) {
                holder.priceContainer.setVisibility(View.GONE);
            } else {
                holder.priceContainer.setVisibility(View.VISIBLE);
            }
            // Only the exact string "0" hides the estimated-earnings label; any other value is
            // shown with ¥ prefixed.
            if ("0".equals(productList.get(position).getShareMoney())) {
                holder.earnText.setVisibility(View.GONE);
            } else {
                holder.earnText.setVisibility(View.VISIBLE);
                holder.earnText.setText("预估赚¥" + productList.get(position).getShareMoney());
            }
            if ("0".equals(productList.get(position).getStandardMoney())) {
                holder.shareTagText.setVisibility(View.GONE);
            } else {
                holder.shareTagText.setVisibility(View.VISIBLE);
                holder.shareTagText.setText("达标赚¥" + productList.get(position).getStandardMoney());
            }
        }
        return convertView;
    }

    /**
     * Caches one row's child views so getView does the findViewById lookups only when a row is
     * first inflated.
     */
    static class ProductViewHolder {
        ImageView picture;//商品图
        TextView titleText;//商品名
        TextView couponText;
        TextView discountPriceText;//折后价
        TextView originalPriceText;//原价
        TextView soldCountText;//销量
        TextView earnText;//预估赚
        TextView shareTagText;//达标赚
        FrameLayout priceContainer;

        TextView receiveCountText;//已领
        ImageView shopTypeIcon;//平台标志
        View progressBackground;//已领变色进度条
        TextView shopNameText;
        ImageView couponBackground;

    }
}
