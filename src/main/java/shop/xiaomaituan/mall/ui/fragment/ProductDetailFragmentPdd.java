/*
 * Shows a product detail page built from two presenter requests: one for the item itself and one
 * for a paged grid of related items. initDate reads the product ids and a sort id from the host
 * activity's intent and starts both requests. The presenter answers through the show* callbacks,
 * which fill the views and close the loading dialog. Share and coupon taps go through
 * requestShare, which records a share type that the share callbacks read later to decide between
 * opening the share screen and opening a buy link. Actions that need a login launch the login
 * screen with request codes that onActivityResult handles.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.contract.ProductDetailContract;
import shop.xiaomaituan.mall.presenter.ProductDetailPresenter;
import shop.xiaomaituan.mall.ui.activity.PingduoduoH5Activity;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.activity.ProductDetailH5Activity;
import shop.xiaomaituan.mall.ui.activity.ProductShareActivity;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;
import shop.xiaomaituan.mall.ui.adapter.ProductGridAdapter;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.GlideImageLoader;
import shop.xiaomaituan.mall.view.GridViewForScrollView;
import shop.xiaomaituan.mall.view.SlideScrollView;

/**
 * Acts as the view side of ProductDetailContract. Every network call goes through the presenter
 * returned by setPresenter, cast to ProductDetailContract.ProductDetailPresenter.
 */
public class ProductDetailFragmentPdd extends BaseFragment implements ProductDetailContract.ProductDetailView {
    /**
     * The title bar's alpha moves between these two bounds as the page scrolls, from fully clear
     * at 0 to fully opaque at 255.
     */
    private static final int MIN_ALPHA = 0;
    private static final int MAX_ALPHA = 255;
    @BindView(R.id.iv_productdetail_include)
    ImageView ivBack;
    @BindView(R.id.sv_productdetail)
    SlideScrollView svProductdetail;
    @BindView(R.id.vp_productdetail)
    Banner vp;
    @BindView(R.id.tv_productdetail_mark)
    TextView tvMark;
    @BindView(R.id.tv_productdetail_item)
    TextView tvItem;
    @BindView(R.id.tproductdetail_tv_moneysymbol)
    TextView tvMoneysymbol;
    @BindView(R.id.tv_originalprice_item)
    TextView tvOriginalprice;
    @BindView(R.id.tv_discountprice_item)
    TextView tvDiscountpriceItem;
    @BindView(R.id.tv_productdetail_soled)
    TextView tvSoled;
    @BindView(R.id.tv_productdetail_earn)
    TextView tvEarn;
    @BindView(R.id.tv_productdetail_getmark)
    TextView tvGetmark;
    @BindView(R.id.tv_producdetail_getcoupon)
    TextView tvGetcoupon;
    @BindView(R.id.tv_coupontime)
    TextView tvCoupontime;
    @BindView(R.id.tv_couponprice)
    TextView tvCouponprice;
    @BindView(R.id.ll_productdetail_hander)
    LinearLayout llProductdetailHander;
    @BindView(R.id.gv_product_about)
    GridViewForScrollView gvProductAbout;
    @BindView(R.id.ll_productdetail_about)
    LinearLayout llProductdetailAbout;
    @BindView(R.id.ll_productdetail_past)
    LinearLayout llProductdetailPast;
    @BindView(R.id.ll_productdetail_content)
    RelativeLayout llContent;
    @BindView(R.id.rl_productdetail_button)
    RelativeLayout rlProductdetailButton;
    @BindView(R.id.rl_productdetail_rel_btn)
    LinearLayout rlProductdetailRelBtn;
    @BindView(R.id.tv_producdetail_share)
    TextView tvShare;
    @BindView(R.id.iv_producdetail_collect)
    ImageView ivCollect;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_productdetail_descript)
    TextView tvProductdetailDescript;
    @BindView(R.id.ll_productdetail_descript)
    LinearLayout llProductdetailDescript;
    @BindView(R.id.tv_productdetail_coupon)
    TextView tvProductdetailCoupon;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_productdetail_lookdetail)
    TextView tvLookdetail;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.tv_productdetail_title)
    TextView tvTitle;
    @BindView(R.id.tv_productdetail_include)
    TextView tvProductdetailInclude;
    @BindView(R.id.ll_productdetail_title)
    LinearLayout llProductdetailTitle;
    @BindView(R.id.rl_productdetail)
    LinearLayout rlProductdetail;
    @BindView(R.id.productdetail_iv_shop)
    ImageView productdetailIvShop;
    @BindView(R.id.productdetail_tv_shopname)
    TextView productdetailTvShopname;
    Unbinder unbinder;
    /**
     * Rebuilt from scratch on each detail callback. It is then handed to the banner, so it holds
     * only the current product's images.
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * Holds the layout handed to onLoadmore. It is set only once a load-more has happened, and
     * showAllProducts uses it only when page is above 1, which happens only after a load-more.
     */
    private RefreshLayout refreshLayer;
    /**
     * Stays null until the first detail callback arrives. The click handlers for details, collect
     * and share read it, so they depend on that callback having run.
     */
    private ProductDetailBean productDetail;//商品详情
    private ProductGridAdapter productAdapter;
    /**
     * "1" means the share poster flow and "2" means the coupon or buy flow. requestShare sets it
     * before sending, and the share callbacks branch on it when the reply comes back.
     */
    private String shareType = "1";
    /**
     * Starts at 1. It is raised by load-more, lowered again by getError if a load-more fails, and
     * reset to 1 after a login with request code 6002.
     */
    private int page = 1;
    private int pageSize = 20;
    private String productId;
    /**
     * Scroll distance, in pixels, over which the title bar fades in. Half of it (135) is the point
     * where the back icon and title colour switch.
     */
    private int scrollThreshold = 270;
    /**
     * Gathers related items across pages. The grid click handler indexes into it by position, so
     * it must stay in step with the adapter's data.
     */
    private List<AllProductsBean.ProductListBean> productList = new ArrayList<>();
    private Drawable titleBackground;
    private UserLoginBean userLogin;
    private CacheHelper dataCache;
    private String platformProductId;
    private String sortId;
    /**
     * Set to "1" in initDate and never changed. Every loader checks it before building a request.
     */
    private String pddFlag;

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public static ProductDetailFragmentPdd newInstance() {
        return new ProductDetailFragmentPdd();
    }

    /**
     * Fills the page from a detail reply. An expired item (isPast "1") shows only the expired
     * panel. Any other value fills the price, coupon, earnings and banner views.
     */
    @Override
    public void showProductDetail(ProductDetailBean prdDetail) {
        productDetail = prdDetail;
        if (productDetail.getIsPast().equals("1")) {//商品已过期
            llProductdetailPast.setVisibility(View.VISIBLE);
            llProductdetailHander.setVisibility(View.GONE);
            rlProductdetailButton.setVisibility(View.GONE);
            // With the bottom button bar hidden, the content's bottom margin is set to 0 so no
            // empty gap is left where the bar was.
            RelativeLayout.LayoutParams sonParams = (RelativeLayout.LayoutParams) llContent.getLayoutParams();
            sonParams.bottomMargin = ConvertUtils.dp2px(0);
            llContent.setLayoutParams(sonParams);
            ivBack.setImageResource(R.mipmap.icon_return_black);
            tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
        } else {//商品未过期
            llProductdetailPast.setVisibility(View.GONE);
            llProductdetailHander.setVisibility(View.VISIBLE);
            rlProductdetailButton.setVisibility(View.VISIBLE);
            tvTitle.setText(prdDetail.getTitle());
            productdetailIvShop.setImageResource(R.mipmap.icon_pdddetail);
            // Shows the shop row only when the shop name passes MallUtils.isValidString. Otherwise
            // the shop icon is hidden.
            if (MallUtils.isValidString(prdDetail.getShopName())){
                productdetailIvShop.setVisibility(View.VISIBLE);
                productdetailTvShopname.setText(prdDetail.getShopName());
            }else {
                productdetailIvShop.setVisibility(View.GONE);
            }
            tvItem.setText(String.valueOf(prdDetail.getCouponPrice()));
            tvDiscountpriceItem.setText(MallUtils.trimTrailingZeros(prdDetail.getDiscountPrice()));
            // When the sold count is zero or negative, the server's sale-tips text is shown in its
            // place.
            if (prdDetail.getSoldCount()<=0){
                tvSoled.setText("已售出"+prdDetail.getSaleTips());
            }else {
                tvSoled.setText("已售出"+prdDetail.getSoldCount());
            }
            tvGetcoupon.setText("自买省 ¥" + prdDetail.getCouponPrice());
            tvOriginalprice.setText("¥" + MallUtils.trimTrailingZeros(prdDetail.getOriginalPrice()));
            tvOriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Prices arrive as strings and are compared with the literal "0". A zero coupon hides
            // the coupon block and turns the button into a plain buy button.
            if ("0".equals(prdDetail.getCouponPrice())) {
                rlProductdetail.setVisibility(View.GONE);
                tvGetcoupon.setText("购买");
                tvGetcoupon.setText("立即抢购");
            } else {
                tvMark.setTextSize(14);
                tvItem.setTextSize(14);
                tvGetcoupon.setText("立即抢券 ¥" + prdDetail.getCouponPrice());
            }
            tvShare.setText("分享");
            if ("0".equals(prdDetail.getShareMoney())) {
                tvEarn.setVisibility(View.GONE);
            } else {
                tvEarn.setVisibility(View.VISIBLE);
                tvEarn.setText("预估赚¥" + prdDetail.getShareMoney());
            }
            if ("0".equals(prdDetail.getStandardMoney())) {
                tvGetmark.setVisibility(View.GONE);
            } else {
                tvGetmark.setVisibility(View.VISIBLE);
                tvGetmark.setText("达标可赚¥" + prdDetail.getStandardMoney());
            }
            tvCouponprice.setText(prdDetail.getCouponPrice());
            if (MallUtils.isValidString(prdDetail.getCouponTime())) {
                tvCoupontime.setText("有效期 "+prdDetail.getCouponTime());
            } else {
                tvCoupontime.setText("");
            }
            if ("0".equals(prdDetail.getCouponPrice())) {
                llCoupon.setVisibility(View.GONE);
            } else {
                llCoupon.setVisibility(View.VISIBLE);
            }
            if ("1".equals(prdDetail.getIsShowBalance())) {
                if ("0".equals(prdDetail.getShareMoney())) {
                    tvShare.setText("分享");
                } else {
                    tvShare.setText("分享赚¥" + prdDetail.getShareMoney());
                }
                // Adds share money and coupon price with MallUtils.addDecimal. A zero total shows
                // a plain buy label instead of a saving.
                if (MallUtils.isZeroAmount(MallUtils.addDecimal(prdDetail.getShareMoney(), prdDetail.getCouponPrice()))) {
                    tvGetcoupon.setText("立即购买");
                } else {
                    tvGetcoupon.setText("自购省¥" + MallUtils.addDecimal(prdDetail.getShareMoney(), prdDetail.getCouponPrice()));
                }
            }
            bannerImages.clear();
            // Falls back to the single main picture when the picture list is empty, so the banner
            // always gets at least one entry. The list itself must not be null.
            if (prdDetail.getPicUrlList().size() > 0) {
                for (int i = 0; i < prdDetail.getPicUrlList().size(); i++) {
                    bannerImages.add(prdDetail.getPicUrlList().get(i));
                }
            } else {
                bannerImages.add(prdDetail.getPicUrl());
            }
            // Sets the image loader and the images before start, so the banner has its source
            // ready. The 5000 ms interval is applied after start.
            vp.setImageLoader(new GlideImageLoader());
            vp.setImages(bannerImages);
            vp.start();
            vp.setDelayTime(5000);

        }
        MallUtils.cancelLoadingDialog();
    }

    /**
     * Handles the favourite toggle reply. The click handler already flipped isCollected before
     * sending, so on success (retFlag "1") the icon is drawn from that new value. The server
     * message is shown as a toast in every case.
     */
    @Override
    public void showCommon(CommonBean commonBean) {
        if (commonBean.getRetFlag().equals("1")) {
            if (productDetail.getIsCollected() == 1) {
                ivCollect.setImageResource(R.mipmap.product_collected);
            } else {
                ivCollect.setImageResource(R.mipmap.product_collect);
            }
        }
        ToastUtils.showShort(commonBean.getRetMsg());
    }

    /**
     * Handles a share-link reply by checking shareType at the time the reply arrives. "1" opens
     * the share screen. Any other value opens the purchase link.
     */
    @Override
    public void showProductShare(ProductShareBean productShareBean) {
        if (shareType.equals("1")) {
            // A link value of "0" marks the item as taken down, so the user gets a toast instead
            // of a screen. If the picture list is null, nothing opens.
            if (!productShareBean.getPingduoduoUrl().equals("0")) {
                if (productShareBean.getProductPics() != null) {
                    Intent intent = new Intent(getActivity(), ProductShareActivity.class);
                    // The whole share reply is serialized with Gson into one extra, alongside
                    // prices from productDetail. This relies on the detail reply having arrived
                    // before the share reply.
                    intent.putExtra("productsharebean", new Gson().toJson(productShareBean));
                    intent.putExtra("couponPrice", "" + productDetail.getCouponPrice());
                    intent.putExtra("shareMoney", "" + productDetail.getShareMoney());
                    intent.putExtra("shareStr", "" + productShareBean.getEditContent());
                    intent.putExtra("isPdd", true);
                    startActivity(intent);
                }
            } else {
                ToastUtils.showShort("此商品已经下架");
            }
        } else {
            // If the shop app is installed, its scheme URL opens through ACTION_VIEW. Otherwise
            // the web link opens in the in-app web page, unless the link is "0".
            if (MallUtils.isPinduoduoInstalled(getActivity())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(productShareBean.getSchemeURL())));
            } else {
                if (!productShareBean.getPingduoduoUrl().equals("0")) {
                    startActivity(new Intent(getActivity(), PingduoduoH5Activity.class)
                            .putExtra("url", productShareBean.getPingduoduoUrl())
                            .putExtra("title", "领券购买"));
                } else {
                    ToastUtils.showShort("此商品已经下架");
                }

            }
        }
        MallUtils.cancelLoadingDialog();
    }

    /**
     * Appends one page of related items. The first page scrolls the page back to the top, and
     * later pages close the load-more spinner. An empty page turns load-more off and hides the
     * section. The "没有数据" message also hides the section.
     */
    @Override
    public void showAllProducts(AllProductsBean products) {
        MallUtils.cancelLoadingDialog();
        if (!"没有数据".equals(products.getRetMsg())) {
            if (products.getProductList().size() > 0) {
                refreshLayout.setEnableLoadmore(true);
                llProductdetailAbout.setVisibility(View.VISIBLE);
                productList.addAll(products.getProductList());
                productAdapter.setData(productList);
                if (page == 1) {
                    svProductdetail.scrollTo(0, 0);
                } else {
                    refreshLayer.finishLoadmore();
                }
            } else {
                refreshLayout.setEnableLoadmore(false);
                llProductdetailAbout.setVisibility(View.GONE);
            }
        } else {
            llProductdetailAbout.setVisibility(View.GONE);
        }
    }

    /**
     * Works like showProductDetail with these differences: no shop row, the currency symbol is
     * set, the favourite icon is filled for logged-in users but then hidden, and no banner
     * interval is set.
     */
    @Override
    public void showProductDetailExtra(ProductDetailBean prdDetail) {
        productDetail = prdDetail;
        if (productDetail.getIsPast().equals("1")) {//商品已过期
            llProductdetailPast.setVisibility(View.VISIBLE);
            llProductdetailHander.setVisibility(View.GONE);
            rlProductdetailButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams sonParams = (RelativeLayout.LayoutParams) llContent.getLayoutParams();
            sonParams.bottomMargin = ConvertUtils.dp2px(0);
            llContent.setLayoutParams(sonParams);
            ivBack.setImageResource(R.mipmap.icon_return_black);
            tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
        } else {//商品未过期
            llProductdetailPast.setVisibility(View.GONE);
            llProductdetailHander.setVisibility(View.VISIBLE);
            rlProductdetailButton.setVisibility(View.VISIBLE);
            tvTitle.setText(prdDetail.getTitle());
            tvItem.setText(String.valueOf(prdDetail.getCouponPrice()));
            tvDiscountpriceItem.setText(MallUtils.trimTrailingZeros(prdDetail.getDiscountPrice()));
            if (prdDetail.getSoldCount()<=0){
                tvSoled.setText("已售出"+prdDetail.getSaleTips());
            }else {
                tvSoled.setText("已售出"+prdDetail.getSoldCount());
            }
            tvMoneysymbol.setText("¥");
            tvOriginalprice.setText("¥" + MallUtils.trimTrailingZeros(prdDetail.getOriginalPrice()));
            tvOriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Sets the coupon label first. The zero-coupon check and the isShowBalance block below
            // may then replace it.
            tvGetcoupon.setText("立即抢券 ¥" + prdDetail.getCouponPrice());
            if ("0".equals(prdDetail.getCouponPrice())) {
                rlProductdetail.setVisibility(View.GONE);
                tvGetcoupon.setText("立即抢购");
            } else {
                tvMark.setTextSize(14);
                tvItem.setTextSize(14);
            }
            // Both branches give the share button the same label. Only the favourite icon depends
            // on being logged in.
            if (SealsApplication.isLogin) {
                tvShare.setText("分享");
                if (prdDetail.getIsCollected() == 1) {
                    ivCollect.setImageResource(R.mipmap.product_collected);
                }
            } else {
                tvShare.setText("分享");
            }
            if ("0".equals(prdDetail.getShareMoney())) {
                tvEarn.setVisibility(View.GONE);
            } else {
                tvEarn.setVisibility(View.VISIBLE);
                tvEarn.setText("预估赚¥" + prdDetail.getShareMoney());
            }
            if ("0".equals(prdDetail.getStandardMoney())) {
                tvGetmark.setVisibility(View.GONE);
            } else {
                tvGetmark.setVisibility(View.VISIBLE);
                tvGetmark.setText("达标赚¥" + prdDetail.getStandardMoney());
            }
            if ("1".equals(prdDetail.getIsShowBalance())) {
                if ("0".equals(prdDetail.getShareMoney())) {
                    tvShare.setText("分享");
                } else {
                    tvShare.setText("分享赚¥" + prdDetail.getShareMoney());
                }
                if (MallUtils.isZeroAmount(MallUtils.addDecimal(prdDetail.getShareMoney(), prdDetail.getCouponPrice()))) {
                    tvGetcoupon.setText("立即购买");
                } else {
                    tvGetcoupon.setText("自购省¥" + MallUtils.addDecimal(prdDetail.getShareMoney(), prdDetail.getCouponPrice()));
                }
            }
            bannerImages.clear();
            if (prdDetail.getPicUrlList().size() > 0) {
                for (int i = 0; i < prdDetail.getPicUrlList().size(); i++) {
                    bannerImages.add(prdDetail.getPicUrlList().get(i));
                }
            } else {
                bannerImages.add(prdDetail.getPicUrl());
            }
            vp.setImageLoader(new GlideImageLoader());
            vp.setImages(bannerImages);
            vp.start();
            // The favourite icon is hidden in this variant, even though its image was chosen
            // above.
            ivCollect.setVisibility(View.GONE);
        }
        MallUtils.cancelLoadingDialog();
    }

    /**
     * Same flow as showProductShare, except the share screen is opened without the isPdd extra.
     * The "0" link check in the else branch is written so that a null link does not throw.
     */
    @Override
    public void showProductShareExtra(ProductShareBean productShareBean) {
        if (shareType.equals("1")) {
            if (!productShareBean.getPingduoduoUrl().equals("0")) {
                if (productShareBean.getProductPics() != null) {
                    Intent intent = new Intent(getActivity(), ProductShareActivity.class);
                    intent.putExtra("productsharebean", new Gson().toJson(productShareBean));
                    intent.putExtra("couponPrice", "" + productDetail.getCouponPrice());
                    intent.putExtra("shareMoney", "" + productDetail.getShareMoney());
                    intent.putExtra("shareStr", "" + productShareBean.getEditContent());
                    startActivity(intent);
                }
            } else {
                ToastUtils.showShort("此商品已经下架");
            }
        } else {
            if (MallUtils.isPinduoduoInstalled(getActivity())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(productShareBean.getSchemeURL())));

            } else {
                if (!"0".equals(productShareBean.getPingduoduoUrl())) {
                    startActivity(new Intent(getActivity(), PingduoduoH5Activity.class)
                            .putExtra("url", productShareBean.getPingduoduoUrl())
                            .putExtra("title", "领券购买"));
                } else {
                    ToastUtils.showShort("此商品已经下架");
                }
            }
        }
        MallUtils.cancelLoadingDialog();
    }

    /**
     * Same paging logic as showAllProducts: it appends to productList, keeps load-more on while
     * pages are non-empty, and closes the spinner on later pages.
     */
    @Override
    public void showRelatedProducts(AllProductsBean products) {
        MallUtils.cancelLoadingDialog();
        if (!"没有数据".equals(products.getRetMsg())) {
            if (products.getProductList().size() > 0) {
                refreshLayout.setEnableLoadmore(true);
                llProductdetailAbout.setVisibility(View.VISIBLE);
                productList.addAll(products.getProductList());
                productAdapter.setData(productList);
                if (page == 1) {
                    svProductdetail.scrollTo(0, 0);
                } else {
                    refreshLayer.finishLoadmore();
                }
            } else {
                refreshLayout.setEnableLoadmore(false);
                llProductdetailAbout.setVisibility(View.GONE);
            }
        } else {
            llProductdetailAbout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets up the fragment. The adapter is attached before the first loads start so that list
     * replies have a target. Listeners and the clear title background are set whatever the network
     * state.
     */
    @Override
    public void initDate() {
        productId = getActivity().getIntent().getStringExtra("productId");
        platformProductId = getActivity().getIntent().getStringExtra("platformProductId");
        sortId = getActivity().getIntent().getStringExtra("sortId");

        pddFlag = "1";

        // If the intent has no platform id, the plain product id is used in its place. That value
        // is what the detail and share requests send.
        if (StringUtils.isEmpty(platformProductId)) {
            platformProductId = productId;
        }
        productAdapter = new ProductGridAdapter(getContext(), productList);
        gvProductAbout.setAdapter(productAdapter);
        // With no network, the fetches are skipped. The retry panel is shown in place of the
        // content and button bar, and a dark back icon is used so it shows on the plain
        // background.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            MallUtils.showLoadingDialog(getActivity());
            loadProductList();
            loadProductDetail();
        } else {
            llWifi.setVisibility(View.VISIBLE);
            rlProductdetailButton.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            ivBack.setImageResource(R.mipmap.icon_return_black);
            tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
        }
        setListeners();
        // mutate gives this fragment its own copy of the colour drawable. Changing its alpha then
        // does not change other users of the same resource.
        titleBackground = getResources().getDrawable(R.color.white).mutate();
        titleBackground.setAlpha(MIN_ALPHA);
        llProductdetailTitle.setBackground(titleBackground);
        gvProductAbout.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        // fade the title bar in as the page scrolls down
        svProductdetail.setOnScrollChanged(new SlideScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // Uses integer division, so the threshold is 270 / 2 = 135. Past 135 px the back
                // icon turns dark and the title grey. Otherwise it stays light for the banner
                // behind it.
                if (y > scrollThreshold / 2) {
                    ivBack.setImageResource(R.mipmap.icon_return_black);
                    tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
                } else {
                    ivBack.setImageResource(R.mipmap.return_bg_gay);
                    tvProductdetailInclude.setTextColor(getResources().getColor(R.color.white));
                }
                // Clamps the scroll offset to the range 0 to 270 before scaling. Any offset beyond
                // 270 gives full opacity.
                int alpha = y;
                if (alpha > scrollThreshold) {
                    alpha = scrollThreshold;
                } else if (alpha < 0) {
                    alpha = 0;
                }
                // Maps the clamped offset linearly onto 0 to 255 with integer maths. For example,
                // y = 135 gives 135 * 255 / 270 = 127, and y = 400 is clamped to 270 and gives
                // 255.
                int a = MIN_ALPHA + (alpha * (MAX_ALPHA - MIN_ALPHA) / (scrollThreshold - 0));
                titleBackground.setAlpha(a);
                llProductdetailTitle.setBackground(titleBackground);
            }
        });
        gvProductAbout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Opens the tapped related item in a new detail activity, indexed from
                // productList. With pddFlag fixed at "1", the first branch runs: it passes the
                // platform id, the sort id and isPdd as the string "1".
                Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                if ("1".equals(pddFlag)) {
                    intent.putExtra("platformProductId", productList.get(i).getPlatformProductId());
                    intent.putExtra("sortId", productList.get(i).getSortId());
                    intent.putExtra("isPdd", "1");
                } else {
                    intent.putExtra("productId", productList.get(i).getProductId() + "");
                    intent.putExtra("platformProductId", productList.get(i).getPlatformProductId());
                    intent.putExtra("sortId", productList.get(i).getSortId());
                }
                startActivity(intent);
            }
        });

    }

    /**
     * Wires the click and load-more handlers. Handlers that need a login start the login screen
     * with request codes: 6001 for collect, 6002 for share and 6003 for coupon. Of these, only
     * 6002 triggers a reload in onActivityResult.
     */
    private void setListeners() {
        tvLookdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the item's detail web page with request code 6004. onActivityResult treats
                // a 6005 result from that page as a coupon request.
                if (MallUtils.isEmptyOrNullString(productDetail.getPinduoduoDetailUrl())) {
                    ToastUtils.showShort("暂无详情");
                } else {
                    startActivityForResult(new Intent(getActivity(), ProductDetailH5Activity.class).putExtra("url", productDetail.getPinduoduoDetailUrl() + ""),
                            6004);
                }
            }
        });
        // Load-more starts off and pull-to-refresh stays off. Load-more is turned on only after a
        // related-items page comes back with items.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // Remembers the layout so a later page reply can close its spinner. page is raised
                // only when a request will actually be sent. Offline, the spinner is closed at
                // once.
                refreshLayer = refreshlayout;
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    page++;
                    loadProductList();
                } else {
                    refreshLayer.finishLoadmore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs a login and a network. A logged-in tap sends share type "1".
                if (SealsApplication.isLogin) {
                    if (MallUtils.isNetworkAvailable(getActivity())) {
                        requestShare("1");
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                } else {
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6002);
                }
            }
        });
        // The coupon row and the coupon button both go through receiveCoupon, so they follow the
        // same login and network checks.
        llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                receiveCoupon();
            }
        });
        tvGetcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                receiveCoupon();
            }
        });
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips isCollected locally before the request is sent and sends the matching
                // operateType. showCommon then draws the icon from this already-flipped value.
                if (SealsApplication.token != "") {
                    if (MallUtils.isNetworkAvailable(getActivity())) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("productId", String.valueOf(productDetail.getProductId()));
                        if (productDetail.getIsCollected() == 0) {
                            productDetail.setIsCollected(1);
                            map.put("operateType", "1");//(0:取消收藏，1：加入收藏)
                        } else {
                            productDetail.setIsCollected(0);
                            map.put("operateType", "0");//(0:取消收藏，1：加入收藏)
                        }
                        ((ProductDetailContract.ProductDetailPresenter) presenter).addToFavorites(map);
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }

                } else {
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6001);
                }
            }
        });
        // Retries both fetches and restores the content views hidden by the offline path. The back
        // icon goes back to the light version used over the banner.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    MallUtils.showLoadingDialog(getActivity());
                    loadProductDetail();
                    loadProductList();
                    llWifi.setVisibility(View.GONE);
                    rlProductdetailButton.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.return_bg_gay);
                    tvProductdetailInclude.setTextColor(getResources().getColor(R.color.white));
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * After a login started for sharing (6002), it starts over: page 1, an empty list, then both
     * fetches again. A 6005 result from the detail page (6004) goes on to the coupon flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6002) {
            dataCache = new CacheHelper(getActivity(), "Login");
            // The saved login object is read from the "Login" cache only while isLogin is still
            // false.
            if (!SealsApplication.isLogin) {
                userLogin = (UserLoginBean) dataCache.readObject("UserLoginBean", "UserLoginBean");
            }
            if (MallUtils.isNetworkAvailable(getActivity())) {
                MallUtils.showLoadingDialog(getActivity());
                page = 1;
                productList.clear();
                loadProductList();
                loadProductDetail();
            } else {
                llWifi.setVisibility(View.VISIBLE);
                rlProductdetailButton.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
                ivBack.setImageResource(R.mipmap.icon_return_black);
                tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
            }
        }
        if (requestCode == 6004 && resultCode == 6005) {
            receiveCoupon();
        }
    }

    /**
     * Requests one page of related items for the current sort id, using the current page and the
     * page size of 20. It sends nothing unless pddFlag is "1".
     */
    private void loadProductList() {
        if ("1".equals(pddFlag)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("sortId", sortId);
            map.put("currPage", String.valueOf(page));
            map.put("pageSize", String.valueOf(pageSize));
            ((ProductDetailContract.ProductDetailPresenter) presenter).loadPddProductsByOptId(map);
        }
    }

    /**
     * Requests the detail by platform id. That id may be the fallback copied from productId in
     * initDate.
     */
    private void loadProductDetail() {
        if ("1".equals(pddFlag)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("platformProductId", platformProductId);
            ((ProductDetailContract.ProductDetailPresenter) presenter).loadPddProductDetail(map);
        }
    }

    /**
     * The loading dialog opens before the pddFlag check. shareType is stored before the request so
     * the reply callback can tell which flow it belongs to.
     */
    private void requestShare(String type) {
        MallUtils.showLoadingDialog(getActivity());
        if ("1".equals(pddFlag)) {
            shareType = type;
            HashMap<String, String> share = new HashMap<>();
            share.put("platformProductId", platformProductId);
            share.put("type", shareType);
            ((ProductDetailContract.ProductDetailPresenter) presenter).loadProductShare(share);
        }
    }

    /**
     * Asks for the purchase link (type "2") when the user is logged in and online. Otherwise it
     * shows the login screen with request code 6003 or a timeout toast.
     */
    private void receiveCoupon() {
        if (SealsApplication.isLogin) {
            if (MallUtils.isNetworkAvailable(getActivity())) {
                requestShare("2");
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        } else {
            startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6003);
        }
    }

    public ProductDetailContract.ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_productdetail;
    }

    /**
     * Binds the annotated views after the base class inflates the layout. onDestroyView releases
     * them through the same unbinder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    /**
     * Closes the loading dialog on any failure. If a load-more was running, page goes back one
     * step so the next attempt asks for the same page again, and the spinner is closed.
     */
    @Override
    public void getError(Throwable throwable) {
        MallUtils.cancelLoadingDialog();
        if (refreshLayout != null && refreshLayout.isLoading()) {
            page--;
            refreshLayout.finishLoadmore();
        }
        ToastUtils.showShort("网络连接超时");
    }

}
