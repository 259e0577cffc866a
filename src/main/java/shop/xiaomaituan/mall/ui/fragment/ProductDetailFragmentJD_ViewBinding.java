/*
 * Finds each view the JD product detail fragment needs by its resource id inside a given root
 * view, and stores it in the matching field of that fragment. The constructor does all 44 lookups
 * in one pass, so the root must already hold the inflated layout, and the fragment's fields can be
 * used only after the constructor returns. unbind undoes the same assignments field by field and
 * then drops its reference to the fragment, so each instance is single-use: one construction and
 * at most one successful unbind.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.view.ItemWebView;
import shop.xiaomaituan.mall.view.SlideScrollView;

/**
 * The type parameter lets a subclass of ProductDetailFragmentJD be bound by this same code, since
 * each assignment touches only fields declared on that fragment type.
 */
public class ProductDetailFragmentJD_ViewBinding<T extends ProductDetailFragmentJD> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind, and is null afterwards; unbind tests that
   * null to detect a repeated call.
   */
  protected T target;

  @UiThread
  public ProductDetailFragmentJD_ViewBinding(T target, View source) {
    // Set before any lookup; if a lookup below throws, construction fails and any fields already
    // assigned stay set on the fragment.
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the view it finds; a missing
    // view, or one of another class, raises IllegalStateException, and the quoted description,
    // here "field 'vp'", goes into the message so the failing field can be found.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_productdetail, "field 'vp'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_title, "field 'tvTitle'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_item, "field 'tvItem'", TextView.class);
    target.tvDiscountpriceItem = Utils.findRequiredViewAsType(source, R.id.tv_discountprice_item, "field 'tvDiscountpriceItem'", TextView.class);
    target.tvSoled = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_soled, "field 'tvSoled'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_mark, "field 'tvMark'", TextView.class);
    target.tvOriginalprice = Utils.findRequiredViewAsType(source, R.id.tv_originalprice_item, "field 'tvOriginalprice'", TextView.class);
    // The class argument must match the view's class in the layout; rlProductdetail and
    // rlProductdetailButton are cast to LinearLayout here, so changing their layout tag means
    // changing this argument too.
    target.rlProductdetail = Utils.findRequiredViewAsType(source, R.id.rl_productdetail, "field 'rlProductdetail'", LinearLayout.class);
    target.tvGetcoupon = Utils.findRequiredViewAsType(source, R.id.tv_producdetail_getcoupon, "field 'tvGetcoupon'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_producdetail_share, "field 'tvShare'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_productdetail_include, "field 'ivBack'", ImageView.class);
    target.llProductdetailTitle = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_title, "field 'llProductdetailTitle'", LinearLayout.class);
    target.tvProductdetailInclude = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_include, "field 'tvProductdetailInclude'", TextView.class);
    target.svProductdetail = Utils.findRequiredViewAsType(source, R.id.sv_productdetail, "field 'svProductdetail'", SlideScrollView.class);
    target.llProductdetailPast = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_past, "field 'llProductdetailPast'", LinearLayout.class);
    target.rlProductdetailButton = Utils.findRequiredViewAsType(source, R.id.rl_productdetail_button, "field 'rlProductdetailButton'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.llProductdetailHander = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_hander, "field 'llProductdetailHander'", LinearLayout.class);
    target.llProductdetailAbout = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_about, "field 'llProductdetailAbout'", LinearLayout.class);
    // llContent is cast to RelativeLayout, not LinearLayout, so the view with this id must be a
    // RelativeLayout or a subclass of it.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_content, "field 'llContent'", RelativeLayout.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_earn, "field 'tvEarn'", TextView.class);
    target.tvGetmark = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_getmark, "field 'tvGetmark'", TextView.class);
    target.tvProductdetailCoupon = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_coupon, "field 'tvProductdetailCoupon'", TextView.class);
    target.tvMoneysymbol = Utils.findRequiredViewAsType(source, R.id.tv_moneysymbol, "field 'tvMoneysymbol'", TextView.class);
    target.tvReceivecoupon = Utils.findRequiredViewAsType(source, R.id.tv_receivecoupon, "field 'tvReceivecoupon'", TextView.class);
    target.tvPricesymbol = Utils.findRequiredViewAsType(source, R.id.tv_pricesymbol, "field 'tvPricesymbol'", TextView.class);
    target.tvCouponprice = Utils.findRequiredViewAsType(source, R.id.tv_couponprice, "field 'tvCouponprice'", TextView.class);
    target.tvCoupontime = Utils.findRequiredViewAsType(source, R.id.tv_coupontime, "field 'tvCoupontime'", TextView.class);
    // The web view must be an ItemWebView; a plain WebView under this id fails the cast and the
    // whole binding with it.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'mWebView'", ItemWebView.class);
    target.tvProductTopProduct = Utils.findRequiredViewAsType(source, R.id.tv_product_top_product, "field 'tvProductTopProduct'", TextView.class);
    // findRequiredView skips the cast and returns a plain View, so lineProductTopProduct,
    // lineProductTopDetail and line accept any view class, though each must still exist in the
    // layout.
    target.lineProductTopProduct = Utils.findRequiredView(source, R.id.line_product_top_product, "field 'lineProductTopProduct'");
    target.llProductTopProduct = Utils.findRequiredViewAsType(source, R.id.ll_product_top_product, "field 'llProductTopProduct'", LinearLayout.class);
    target.tvProductTopDetail = Utils.findRequiredViewAsType(source, R.id.tv_product_top_detail, "field 'tvProductTopDetail'", TextView.class);
    target.lineProductTopDetail = Utils.findRequiredView(source, R.id.line_product_top_detail, "field 'lineProductTopDetail'");
    target.llProductTopDetail = Utils.findRequiredViewAsType(source, R.id.ll_product_top_detail, "field 'llProductTopDetail'", LinearLayout.class);
    target.llProductTop = Utils.findRequiredViewAsType(source, R.id.ll_product_top, "field 'llProductTop'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivProductdetailShoptype = Utils.findRequiredViewAsType(source, R.id.iv_productdetail_shoptype, "field 'ivProductdetailShoptype'", ImageView.class);
    target.tvProductdetailShopname = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_shopname, "field 'tvProductdetailShopname'", TextView.class);
    // The id name reftesh is used as it stands; the view under it must be a
    // TwinklingRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.reftesh, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.tv_seeMore = Utils.findRequiredViewAsType(source, R.id.tv_seemore, "field 'tv_seeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the null test and the writes below all use one reference while the
    // field itself is cleared at the end.
    T target = this.target;
    // A repeated call finds null here and fails at once rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same 44 fields the constructor set, in the same order, so the fragment no longer
    // refers to these views; any field added to the constructor needs a matching line here.
    target.vp = null;
    target.tvTitle = null;
    target.tvItem = null;
    target.tvDiscountpriceItem = null;
    target.tvSoled = null;
    target.tvMark = null;
    target.tvOriginalprice = null;
    target.rlProductdetail = null;
    target.tvGetcoupon = null;
    target.tvShare = null;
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
    target.tvReceivecoupon = null;
    target.tvPricesymbol = null;
    target.tvCouponprice = null;
    target.tvCoupontime = null;
    target.mWebView = null;
    target.tvProductTopProduct = null;
    target.lineProductTopProduct = null;
    target.llProductTopProduct = null;
    target.tvProductTopDetail = null;
    target.lineProductTopDetail = null;
    target.llProductTopDetail = null;
    target.llProductTop = null;
    target.loading = null;
    target.llCoupon = null;
    target.line = null;
    target.ivProductdetailShoptype = null;
    target.tvProductdetailShopname = null;
    target.mRefreshLayout = null;
    target.tv_seeMore = null;

    // Marks this binding as spent; from here on unbind throws, and no method sets target again.
    this.target = null;
  }
}
