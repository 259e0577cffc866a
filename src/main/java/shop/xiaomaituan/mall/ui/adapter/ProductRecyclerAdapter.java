/*
 * Binds a list of product records to RecyclerView rows, filling each row's picture, title, prices,
 * sales, coupon and earnings views. onCreateViewHolder inflates each row with the adapter itself
 * as click listener. onBindViewHolder stores the row position as a string tag, and onClick hands
 * that tag to the registered OnItemClickListener. The constructor's type string turns on top-three
 * medal icons when it equals "4". Each product's source type picks the platform icon, the coupon
 * background and which coupon view is shown. setProducts swaps the list and redraws every row.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.StringUtil;

public class ProductRecyclerAdapter extends RecyclerView.Adapter<ProductRecyclerAdapter.ProductHolder> implements View.OnClickListener {
	private OnItemClickListener listener = null;
	/**
	 * Only compared with "4" in onBindViewHolder; any other value hides the medal icon on every
	 * row.
	 */
	private String type = "";
	private Context context;
	private List<AllProductsBean.ProductListBean> products;

	public ProductRecyclerAdapter(Context context, List<AllProductsBean.ProductListBean> products, String type) {
		this.context = context;
		this.products = products;
		this.type = type;
	}

	/**
	 * Replaces the list reference rather than copying it, then asks the view to rebind all rows.
	 */
	public void setProducts(List<AllProductsBean.ProductListBean> products) {
		this.products = products;
		notifyDataSetChanged();
	}

	@Override
	public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_typedetaillv, parent, false);
		// The listener sits on the row root. The position it reports is not known here and is read
		// from the tag that onBindViewHolder sets.
		view.setOnClickListener(this);
		return new ProductHolder(view);
	}

	@Override
	public void onBindViewHolder(ProductHolder holder, int position) {
		// the position is handed to the click listener through the tag
		holder.itemView.setTag("" + position);
		// Holders are recycled, so each branch sets the medal icon's visibility explicitly. A
		// reused row cannot keep a medal from an earlier position.
		if ("4".equals(type)) {
			// ranking list: the first three items get a medal
			if (position > 2) {
				holder.topIcon.setVisibility(View.GONE);
			} else if (position == 2) {
				holder.topIcon.setVisibility(View.VISIBLE);
				holder.topIcon.setImageResource(R.mipmap.top3);
			} else if (position == 1) {
				holder.topIcon.setVisibility(View.VISIBLE);
				holder.topIcon.setImageResource(R.mipmap.top2);
			} else {
				holder.topIcon.setVisibility(View.VISIBLE);
				holder.topIcon.setImageResource(R.mipmap.top1);
			}
		} else {
			holder.topIcon.setVisibility(View.GONE);
		}
		AllProductsBean.ProductListBean product = products.get(position);
		ImageLoader.loadImage(context, product.getPicUrl(), holder.picture, R.mipmap.small_picture, R.mipmap.small_picture);
		holder.title.setText(product.getTitle());
		holder.coupon.setText("\u5238\u00a5" + String.valueOf(product.getCouponPrice()));
		holder.discountPrice.setText(String.valueOf(product.getDiscountPrice()));
		holder.originalPrice.setText("\u00a5" + product.getOriginalPrice());
		// A sold count of zero or less shows the product's sale tip text instead of a number.
		// Above 10000, the count goes through StringUtil.toTenThousands and gets a unit suffix.
		// Exactly 10000 is still shown as the plain number.
		if (product.getSoldCount() <= 0) {
			holder.soldCount.setText("\u5df2\u552e\u51fa" + product.getSaleTips());
		} else {
			holder.soldCount.setText("\u5df2\u552e\u51fa"
					+ (product.getSoldCount() > 10000
					? StringUtil.toTenThousands(product.getSoldCount()) + "\u4e07"
					: String.valueOf(product.getSoldCount())));
		}
		holder.receiveCount.setText("\u5df2\u9886" + product.getQuanReceive());
		// Skipped when the coupon count is zero, which avoids dividing by zero. The progress view
		// then keeps the layout params it already had.
		if (product.getCouponCount() != 0) {
			// progress bar width follows the share of received coupons
			float ratio = (float) product.getQuanReceive() / product.getCouponCount();
			// Width is a 50dp base plus up to 66dp scaled by the ratio. For example, 30 received
			// of 120 gives 0.25, so the width is 50dp + 16.5dp. A ratio of 1 gives 116dp, the same
			// as the coupon layout width set at the end.
			holder.couponProgress.setLayoutParams(new FrameLayout.LayoutParams(ConvertUtils.dp2px(50.0F) + ConvertUtils.dp2px(ratio * 66.0F),
					FrameLayout.LayoutParams.MATCH_PARENT));
		}
		// setFlags replaces the paint's whole flag set with the strike-through flag alone.
		holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// Earnings are compared as text. Only the exact string "0" hides the view; a value such as
		// "0.00" is still shown.
		if ("0".equals(product.getShareMoney())) {
			holder.earn.setVisibility(View.GONE);
		} else {
			holder.earn.setVisibility(View.VISIBLE);
			holder.earn.setText("\u9884\u4f30\u8d5a\u00a5" + product.getShareMoney());
		}
		if ("0".equals(product.getStandardMoney())) {
			holder.standardEarn.setVisibility(View.GONE);
		} else {
			holder.standardEarn.setVisibility(View.VISIBLE);
			holder.standardEarn.setText("\u8fbe\u6807\u53ef\u8d5a\u00a5" + product.getStandardMoney());
		}
		// Source types "0" and "1" differ only in the shop icon. Types "2" and "3" may show a
		// quota coupon text instead of the coupon layout. Any other value, including null, falls
		// to the last branch.
		if ("0".equals(product.getSourceType())) {
			holder.shopTypeIcon.setImageResource(R.mipmap.icon_tbdetail);
			holder.couponBackground.setImageResource(R.mipmap.icon_coupon_oval);
			if (product.getCouponPrice() == 0) {
				holder.couponLayout.setVisibility(View.GONE);
			} else {
				holder.couponLayout.setVisibility(View.VISIBLE);
			}
			holder.quotaCoupon.setVisibility(View.GONE);
		} else if ("1".equals(product.getSourceType())) {
			holder.shopTypeIcon.setImageResource(R.mipmap.icon_tmall);
			holder.couponBackground.setImageResource(R.mipmap.icon_coupon_oval);
			if (product.getCouponPrice() == 0) {
				holder.couponLayout.setVisibility(View.GONE);
			} else {
				holder.couponLayout.setVisibility(View.VISIBLE);
			}
			holder.quotaCoupon.setVisibility(View.GONE);
		} else if ("2".equals(product.getSourceType())) {
			holder.shopTypeIcon.setImageResource(R.mipmap.icon_jdself);
			holder.couponBackground.setImageResource(R.mipmap.coupon_bg_tb);
			// The quota text replaces the coupon layout only when the quota is not "0" and, after
			// StringUtil.parseNumber, exceeds the original price. For example, quota 99 against
			// price 59 shows the quota text built from the quota and the coupon price.
			if (!"0".equals(product.getCouponQuota()) && StringUtil.parseNumber(product.getCouponQuota())
					> StringUtil.parseNumber(product.getOriginalPrice())) {
				holder.quotaCoupon.setVisibility(View.VISIBLE);
				holder.couponLayout.setVisibility(View.GONE);
				holder.quotaCoupon.setText("\u6ee1" + product.getCouponQuota() + "\u5143\u51cf" + product.getCouponPrice());
			} else {
				if (product.getCouponPrice() == 0) {
					holder.couponLayout.setVisibility(View.GONE);
				} else {
					holder.couponLayout.setVisibility(View.VISIBLE);
				}
				holder.quotaCoupon.setVisibility(View.GONE);
			}
		} else if ("3".equals(product.getSourceType())) {
			holder.shopTypeIcon.setImageResource(R.mipmap.icon_jd_small);
			holder.couponBackground.setImageResource(R.mipmap.coupon_bg_tb);
			if (!"0".equals(product.getCouponQuota()) && StringUtil.parseNumber(product.getCouponQuota())
					> StringUtil.parseNumber(product.getOriginalPrice())) {
				holder.quotaCoupon.setVisibility(View.VISIBLE);
				holder.couponLayout.setVisibility(View.GONE);
				holder.quotaCoupon.setText("\u6ee1" + product.getCouponQuota() + "\u5143\u51cf" + product.getCouponPrice());
			} else {
				if (product.getCouponPrice() == 0) {
					holder.couponLayout.setVisibility(View.GONE);
				} else {
					holder.couponLayout.setVisibility(View.VISIBLE);
				}
				holder.quotaCoupon.setVisibility(View.GONE);
			}
		} else {
			holder.shopTypeIcon.setImageResource(R.mipmap.icon_pdddetail);
			holder.couponBackground.setImageResource(R.mipmap.icon_coupon_oval);
			if (product.getCouponPrice() == 0) {
				holder.couponLayout.setVisibility(View.GONE);
			} else {
				holder.couponLayout.setVisibility(View.VISIBLE);
			}
			holder.quotaCoupon.setVisibility(View.GONE);
		}
		// An empty shop name also hides the platform icon, overriding the icon picked above.
		if (StringUtil.isEmpty(product.getShopName())) {
			holder.shopName.setText("");
			holder.shopTypeIcon.setVisibility(View.GONE);
		} else {
			holder.shopName.setText(product.getShopName());
			holder.shopTypeIcon.setVisibility(View.VISIBLE);
		}
		// Runs after the visibility choices above and only resizes the coupon layout. It is 50dp
		// wide with no coupon count, otherwise 116dp, which is the 50dp base plus the 66dp the
		// progress view can grow into.
		if (product.getCouponCount() == 0) {
			holder.couponLayout.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(50.0F), ConvertUtils.dp2px(16.0F)));
			holder.receiveCount.setVisibility(View.GONE);
		} else {
			holder.couponLayout.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(116.0F), ConvertUtils.dp2px(16.0F)));
			holder.receiveCount.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		// Reads the list passed in through the constructor or setProducts, so that list must be
		// set before the view asks for a count.
		return products.size();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * The tag is the position string set during binding. When no listener is registered, clicks
	 * are dropped.
	 */
	@Override
	public void onClick(View view) {
		if (listener != null) {
			listener.onItemClick(view, (String) view.getTag());
		}
	}

	/**
	 * Looks up all row views once per inflated item_typedetaillv layout, so binding only sets
	 * their content.
	 */
	static class ProductHolder extends RecyclerView.ViewHolder {
		ImageView picture;
		ImageView topIcon;
		ImageView shopTypeIcon;
		TextView title;
		TextView coupon;
		TextView discountPrice;
		TextView originalPrice;
		TextView soldCount;
		FrameLayout couponLayout;
		TextView receiveCount;
		TextView earn;
		TextView standardEarn;
		TextView shopName;
		View couponProgress;
		ImageView couponBackground;
		TextView quotaCoupon;

		public ProductHolder(View view) {
			super(view);
			picture = (ImageView) view.findViewById(R.id.iv_typedetail_pic_item);
			topIcon = (ImageView) view.findViewById(R.id.iv_top_item);
			shopTypeIcon = (ImageView) view.findViewById(R.id.iv_shoptype);
			title = (TextView) view.findViewById(R.id.tv_typedetail_title_item);
			coupon = (TextView) view.findViewById(R.id.tv_typedetail_coupon);
			discountPrice = (TextView) view.findViewById(R.id.tv_typedetail_discountprice_item);
			originalPrice = (TextView) view.findViewById(R.id.tv_typedetail_originalprice_item);
			soldCount = (TextView) view.findViewById(R.id.tv_typedetail_soldcount_item);
			couponLayout = (FrameLayout) view.findViewById(R.id.fl_typedetaillv);
			receiveCount = (TextView) view.findViewById(R.id.tv_typedetail_receivecount);
			earn = (TextView) view.findViewById(R.id.tv_allproduct_earn);
			standardEarn = (TextView) view.findViewById(R.id.tv_allproduct_getmark);
			shopName = (TextView) view.findViewById(R.id.tv_shopname);
			couponProgress = view.findViewById(R.id.view_typedetail_bg);
			couponBackground = (ImageView) view.findViewById(R.id.coupon_typedetail_bg);
			quotaCoupon = (TextView) view.findViewById(R.id.tv_coupon2);
		}
	}

	/**
	 * Receives the row position as the string stored in the row's tag, not as an int.
	 */
	public interface OnItemClickListener {
		void onItemClick(View view, String position);
	}
}
