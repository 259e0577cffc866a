/*
 * Finds each view the Pdd product detail fragment needs by its resource id inside a given root
 * view and stores it in that fragment's matching field, then clears those fields on request. The
 * constructor does all 37 lookups with a type check on each, so the root must already contain the
 * inflated layout. unbind writes null to the same fields and then drops its fragment reference, so
 * a second unbind throws instead of repeating the work.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.view.GridViewForScrollView;
import shop.xiaomaituan.mall.view.SlideScrollView;

/**
 * Bounded by ProductDetailFragmentPdd so a subclass of that fragment can reuse this binding; only
 * fields of the base fragment are written.
 */
public class ProductDetailFragmentPdd_ViewBinding<T extends ProductDetailFragmentPdd> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on that null to reject a repeated
   * call.
   */
  protected T target;

  /**
   * Belongs on the main thread because it walks the view hierarchy; the annotation documents this
   * but does not check it.
   */
  @UiThread
  public ProductDetailFragmentPdd_ViewBinding(T target, View source) {
    // Assigned first; if a lookup below throws, construction fails and fields already set on the
    // fragment keep their views.
    this.target = target;

    // Every lookup here is typed: a view that is missing or of another class raises
    // IllegalStateException whose message carries the quoted field description, for example "field
    // 'vp'".
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_productdetail, "field 'vp'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_title, "field 'tvTitle'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_item, "field 'tvItem'", TextView.class);
    target.tvDiscountpriceItem = Utils.findRequiredViewAsType(source, R.id.tv_discountprice_item, "field 'tvDiscountpriceItem'", TextView.class);
    target.tvSoled = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_soled, "field 'tvSoled'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_mark, "field 'tvMark'", TextView.class);
    target.tvOriginalprice = Utils.findRequiredViewAsType(source, R.id.tv_originalprice_item, "field 'tvOriginalprice'", TextView.class);
    target.tvLookdetail = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_lookdetail, "field 'tvLookdetail'", TextView.class);
    target.rlProductdetail = Utils.findRequiredViewAsType(source, R.id.rl_productdetail, "field 'rlProductdetail'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_producdetail_collect, "field 'ivCollect'", ImageView.class);
    target.tvGetcoupon = Utils.findRequiredViewAsType(source, R.id.tv_producdetail_getcoupon, "field 'tvGetcoupon'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_producdetail_share, "field 'tvShare'", TextView.class);
    // gvProductAbout must be a GridViewForScrollView, and refreshLayout below a
    // SmartRefreshLayout; a plain GridView or another refresh layout fails the cast.
    target.gvProductAbout = Utils.findRequiredViewAsType(source, R.id.gv_product_about, "field 'gvProductAbout'", GridViewForScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_productdetail_include, "field 'ivBack'", ImageView.class);
    target.llProductdetailTitle = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_title, "field 'llProductdetailTitle'", LinearLayout.class);
    target.tvProductdetailInclude = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_include, "field 'tvProductdetailInclude'", TextView.class);
    target.svProductdetail = Utils.findRequiredViewAsType(source, R.id.sv_productdetail, "field 'svProductdetail'", SlideScrollView.class);
    target.llProductdetailPast = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_past, "field 'llProductdetailPast'", LinearLayout.class);
    // Unlike the JD binding, rlProductdetailButton is cast to RelativeLayout here, so the two
    // layouts must differ at this id, and each fragment's field type must accept its own class.
    target.rlProductdetailButton = Utils.findRequiredViewAsType(source, R.id.rl_productdetail_button, "field 'rlProductdetailButton'", RelativeLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.llProductdetailHander = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_hander, "field 'llProductdetailHander'", LinearLayout.class);
    target.llProductdetailAbout = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_about, "field 'llProductdetailAbout'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_content, "field 'llContent'", RelativeLayout.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_earn, "field 'tvEarn'", TextView.class);
    target.tvGetmark = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_getmark, "field 'tvGetmark'", TextView.class);
    target.tvProductdetailCoupon = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_coupon, "field 'tvProductdetailCoupon'", TextView.class);
    // The money symbol is looked up under tproductdetail_tv_moneysymbol, not tv_moneysymbol as in
    // the JD binding, so this layout must define that id.
    target.tvMoneysymbol = Utils.findRequiredViewAsType(source, R.id.tproductdetail_tv_moneysymbol, "field 'tvMoneysymbol'", TextView.class);
    // Despite its rl prefix, rlProductdetailRelBtn is cast to LinearLayout; the cast follows the
    // layout, not the name.
    target.rlProductdetailRelBtn = Utils.findRequiredViewAsType(source, R.id.rl_productdetail_rel_btn, "field 'rlProductdetailRelBtn'", LinearLayout.class);
    target.productdetailIvShop = Utils.findRequiredViewAsType(source, R.id.productdetail_iv_shop, "field 'productdetailIvShop'", ImageView.class);
    target.productdetailTvShopname = Utils.findRequiredViewAsType(source, R.id.productdetail_tv_shopname, "field 'productdetailTvShopname'", TextView.class);
    target.tvProductdetailDescript = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_descript, "field 'tvProductdetailDescript'", TextView.class);
    target.llProductdetailDescript = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_descript, "field 'llProductdetailDescript'", LinearLayout.class);
    target.tvCouponprice = Utils.findRequiredViewAsType(source, R.id.tv_couponprice, "field 'tvCouponprice'", TextView.class);
    target.tvCoupontime = Utils.findRequiredViewAsType(source, R.id.tv_coupontime, "field 'tvCoupontime'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy gives one reference for the check and the writes while the field is cleared
    // last.
    T target = this.target;
    // Calling unbind again reaches here with null and fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same 37 fields the constructor set so the fragment no longer refers to these
    // views; a binding added above needs a matching null here.
    target.vp = null;
    target.tvTitle = null;
    target.tvItem = null;
    target.tvDiscountpriceItem = null;
    target.tvSoled = null;
    target.tvMark = null;
    target.tvOriginalprice = null;
    target.tvLookdetail = null;
    target.rlProductdetail = null;
    target.ivCollect = null;
    target.tvGetcoupon = null;
    target.tvShare = null;
    target.gvProductAbout = null;
    target.refreshLayout = null;
    target.ivBack = null;
    target.llProductdetailTitle = null;
    target.tvProductdetailInclude = null;
    target.svProductdetail = null;
    target.llProductdetailPast = null;
    target.rlProductdetailButton = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.llProductdetailHander = null;
    target.llProductdetailAbout = null;
    target.llContent = null;
    target.tvEarn = null;
    target.tvGetmark = null;
    target.tvProductdetailCoupon = null;
    target.tvMoneysymbol = null;
    target.rlProductdetailRelBtn = null;
    target.productdetailIvShop = null;
    target.productdetailTvShopname = null;
    target.tvProductdetailDescript = null;
    target.llProductdetailDescript = null;
    target.tvCouponprice = null;
    target.tvCoupontime = null;
    target.llCoupon = null;

    // After this no method sets target again, so the instance cannot be reused and later unbind
    // calls throw.
    this.target = null;
  }
}
