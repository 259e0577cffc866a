/*
 * Shows the detail screen for one product: initDate reads the product id from the host activity's
 * intent and asks the presenter for details, and the presenter answers through showJdProductDetail
 * or getError. showJdProductDetail fills the banner, price, coupon and earnings views, then loads
 * the product's detail page into the embedded web view, unless the product is marked past. The
 * share and buy buttons store shareType and then call shareProduct, and showJdProductShare reads
 * that shared field when the response arrives. A type "1" response opens the share screen;
 * otherwise the returned link opens through the Kepler SDK or an in-app H5 page. Scrolling fades
 * in the title bar and moves the highlight between the top product and detail tabs.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;
import com.youth.banner.Banner;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailTbBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.contract.JdProductDetailContract;
import shop.xiaomaituan.mall.presenter.JdProductDetailPresenter;
import shop.xiaomaituan.mall.ui.activity.ProductShareActivity;
import shop.xiaomaituan.mall.ui.activity.PublicH5Activity;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;
import shop.xiaomaituan.mall.ui.adapter.ProductGridAdapter;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.GlideImageLoader;
import shop.xiaomaituan.mall.view.ItemWebView;
import shop.xiaomaituan.mall.view.SlideScrollView;

/**
 * JavaScript is switched on for the detail web view in setupWebView, which this suppression
 * covers.
 */
@SuppressLint("SetJavaScriptEnabled")

@SuppressWarnings("deprecation")
public class ProductDetailFragmentJD extends BaseFragment implements JdProductDetailContract.JdProductDetailView {
    //淘宝登录
    private AlibcLogin alibcLogin;
    /**
     * Shows the self-operated icon when the product's sourceType is "2", and the small icon for
     * any other value.
     */
    @BindView(R.id.iv_productdetail_shoptype)
    ImageView ivProductdetailShoptype;
    /**
     * Refreshed from the "Login" cache when the login screen returns with request code 6002 and
     * the user is now logged in.
     */
    private UserLoginBean loginBean;
    private UserInfoBean userInfo;
    /**
     * Banner image list, cleared and rebuilt on each detail result so a reload does not stack
     * duplicates; falls back to the single picUrl when the picture list is empty.
     */
    private List<String> productImageUrls = new ArrayList<>();
    /**
     * Hidden when the web page finishes loading, or at once for a past product, whose page is
     * never loaded.
     */
    @BindView(R.id.loading)
    ProgressBar loading;
    private String sortOrder = "1";
    /**
     * Reset to 1, together with clearing products, after a successful login return.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Rotates the product images, switching every 5000 ms.
     */
    @BindView(R.id.vp_productdetail)
    Banner vp;
    @BindView(R.id.tv_productdetail_item)
    TextView tvItem;
    @BindView(R.id.tv_productdetail_mark)
    TextView tvMark;
    @BindView(R.id.tv_producdetail_getcoupon)
    TextView tvGetcoupon;
    @BindView(R.id.tv_couponprice)
    TextView tvCouponprice;
    @BindView(R.id.tv_coupontime)
    TextView tvCoupontime;
    @BindView(R.id.tv_productdetail_title)
    TextView tvTitle;
    @BindView(R.id.tv_productdetail_shopname)
    TextView tvProductdetailShopname;
    @BindView(R.id.tv_productdetail_coupon)
    TextView tvProductdetailCoupon;
    @BindView(R.id.tv_discountprice_item)
    TextView tvDiscountpriceItem;
    /**
     * Hidden when shareMoney is exactly "0", otherwise shows the estimated earning.
     */
    @BindView(R.id.tv_productdetail_earn)
    TextView tvEarn;
    /**
     * Hidden when standardMoney is exactly "0", otherwise shows the amount earned on reaching the
     * target.
     */
    @BindView(R.id.tv_productdetail_getmark)
    TextView tvGetmark;
    @BindView(R.id.tv_productdetail_soled)
    TextView tvSoled;
    @BindView(R.id.tv_receivecoupon)
    TextView tvReceivecoupon;
    @BindView(R.id.tv_productdetail_include)
    TextView tvProductdetailInclude;
    @BindView(R.id.rl_productdetail)
    LinearLayout rlProductdetail;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.line_product_top_product)
    View lineProductTopProduct;
    @BindView(R.id.tv_product_top_product)
    TextView tvProductTopProduct;
    @BindView(R.id.line_product_top_detail)
    View lineProductTopDetail;
    @BindView(R.id.tv_product_top_detail)
    TextView tvProductTopDetail;
    @BindView(R.id.ll_product_top)
    LinearLayout llProductTop;
    @BindView(R.id.ll_product_top_product)
    LinearLayout llProductTopProduct;
    @BindView(R.id.ll_product_top_detail)
    LinearLayout llProductTopDetail;
    @BindView(R.id.ll_productdetail_title)
    LinearLayout llProductdetailTitle;
    @BindView(R.id.ll_productdetail_hander)
    LinearLayout llProductdetailHander;
    @BindView(R.id.ll_productdetail_past)
    LinearLayout llProductdetailPast;
    /**
     * Its scroll position drives the title bar alpha, the top tab bar and the tab highlight.
     */
    @BindView(R.id.sv_productdetail)
    SlideScrollView svProductdetail;
    @BindView(R.id.tv_producdetail_share)
    TextView tvShare;
    @BindView(R.id.tv_pricesymbol)
    TextView tvPricesymbol;
    @BindView(R.id.tv_moneysymbol)
    TextView tvMoneysymbol;
    @BindView(R.id.tv_originalprice_item)
    TextView tvOriginalprice;
    /**
     * Offline placeholder, shown when there is no network at start or after login, or when a
     * request fails before any detail has loaded; its tvWifi button retries.
     */
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_productdetail_about)
    LinearLayout llProductdetailAbout;
    /**
     * Back button; finishes the host activity on click, and its icon swaps between the black and
     * gray variants as the page scrolls or the offline state changes.
     */
    @BindView(R.id.iv_productdetail_include)
    ImageView ivBack;
    /**
     * Pull-to-refresh is disabled here; only load-more is used, once, to reveal the web view.
     */
    @BindView(R.id.reftesh)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_productdetail_button)
    LinearLayout rlProductdetailButton;
    @BindView(R.id.ll_productdetail_content)
    RelativeLayout llContent;
    @BindView(R.id.tv_seemore)
    TextView tv_seeMore;
    /**
     * Shows the page at detailUrl and is destroyed in onDestroy.
     */
    @BindView(R.id.webview_content)
    ItemWebView mWebView;
    /**
     * The price fields are kept as strings; several checks compare them with the literal "0", so
     * only that exact text counts as zero there, while the coupon size check goes through
     * parseIntSafe.
     */
    private String couponPrice;
    private String discountPrice;
    private String originalPrice;
    private String standardMoney;
    private String couponTime;
    private String shareMoney;
    /**
     * "1" for share and "2" for buy or take coupon; set by the click handlers before the request
     * and read by showJdProductShare when the response arrives, so a later click replaces it.
     */
    private String shareType;
    private String detailUrl;
    private ProductGridAdapter adapter;
    private RefreshLayout refreshHandler;
    Unbinder unbinder;
    /**
     * Taken from the activity's "productId" extra and sent with every detail request; the share
     * request uses the id from the loaded detail instead.
     */
    private String productId;
    private String pendingType;
    private List<AllProductsBean.ProductListBean> products = new ArrayList<>();
    /**
     * Null until the first detail arrives; getError uses that to decide whether to show the
     * offline placeholder, and shareProduct dereferences it, so share and buy clicks need a loaded
     * detail.
     */
    private ProductDetailTbBean productDetail;
    private static final int MIN_ALPHA = 0;
    private static final int MAX_ALPHA = 255;
    /**
     * Header height minus 64 dp, set in showJdProductDetail; while it is still 0, every scroll
     * position past half of scrollRange highlights the detail tab.
     */
    private int scrollThreshold;
    private Drawable titleBackground;
    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque; half of
     * it, 150, is where the tab bar appears.
     */
    private int scrollRange = 300;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment; the Kepler status callback uses it to update the dialog.
     */
    Handler handler = new Handler();
    private boolean isJdInstalled;

    /**
     * Preference cache named "Login", from which the user info and login objects are read.
     */
    private CacheHelper preferenceCache;

    @Override
    public int getLayoutId() {
        return R.layout.fra_productdetail_tb;
    }

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    /**
     * 返回商品详情首页
     */
    public static ProductDetailFragmentJD newInstance() {
        return new ProductDetailFragmentJD();
    }

    /**
     * Left empty; loading feedback here goes through MallUtils.showLoadingDialog and
     * cancelLoadingDialog.
     */
    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    /**
     * Always dismisses the loading dialog, but swaps in the offline placeholder only when nothing
     * has loaded yet, so a failure after the details are shown leaves the page as it is.
     */
    @Override
    public void getError(Throwable msg) {
        MallUtils.cancelLoadingDialog();
        if (productDetail == null) {
            llWifi.setVisibility(View.VISIBLE);
            rlProductdetailButton.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.mipmap.icon_return_black);
            tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
        }
    }

    @Override
    public void showJdProductDetail(ProductDetailTbBean productDetail) {
        // Kept so getError and shareProduct can tell that a detail has loaded.
        this.productDetail = productDetail;
        couponPrice = productDetail.getCouponPrice();
        discountPrice = productDetail.getDiscountPrice();
        originalPrice = productDetail.getOriginalPrice();
        standardMoney = productDetail.getStandardMoney();
        couponTime = productDetail.getCouponTime();
        shareMoney = productDetail.getShareMoney();
        // A past product ("1") shows the past layout and hides the header and button bar; the
        // content's bottom margin drops to 0 because the button bar is gone, and the web page is
        // not loaded.
        if ("1".equals(this.productDetail.getIsPast())) {
            llProductdetailPast.setVisibility(View.VISIBLE);
            tvProductdetailInclude.setText("商品详情");
            tvProductdetailInclude.setVisibility(View.VISIBLE);
            llProductdetailHander.setVisibility(View.GONE);
            rlProductdetailButton.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llContent.getLayoutParams();
            layoutParams.bottomMargin = ConvertUtils.dp2px(0);
            llContent.setLayoutParams(layoutParams);
            ivBack.setImageResource(R.mipmap.icon_return_black);
            tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
        } else {
            tvMoneysymbol.setVisibility(View.VISIBLE);
            tvPricesymbol.setVisibility(View.VISIBLE);
            llProductdetailPast.setVisibility(View.GONE);
            llProductdetailHander.setVisibility(View.VISIBLE);
            rlProductdetailButton.setVisibility(View.VISIBLE);
            tvTitle.setText(productDetail.getTitle());

            if ("2".equals(productDetail.getSourceType())) {
                ivProductdetailShoptype.setImageResource(R.mipmap.icon_jdself);
            } else {
                ivProductdetailShoptype.setImageResource(R.mipmap.icon_jd_small);
            }

            tvProductdetailShopname.setText(productDetail.getShopName());
            tvItem.setText(couponPrice);
            tvDiscountpriceItem.setText(MallUtils.trimTrailingZeros(discountPrice));
            tvSoled.setText("已售出" + productDetail.getSoldCount());
            tvOriginalprice.setText("¥" + MallUtils.trimTrailingZeros(originalPrice));
            tvOriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvShare.setText("分享");
            // Example: coupon "0" hides the coupon price row, "150" gives 11 sp labels and "50"
            // gives 14 sp; the "购买" label set here is always replaced by the later label steps in
            // this method.
            if (MallUtils.parseIntSafe(couponPrice) == 0) {
                rlProductdetail.setVisibility(View.GONE);
                tvGetcoupon.setText("购买");
            } else if (MallUtils.parseIntSafe(couponPrice) > 99) {
                tvMark.setTextSize(11f);
                tvItem.setTextSize(11f);
            } else {
                tvMark.setTextSize(14f);
                tvItem.setTextSize(14f);
            }
            if ("0".equals(shareMoney)) {
                tvEarn.setVisibility(View.GONE);
            } else {
                tvEarn.setVisibility(View.VISIBLE);
                tvEarn.setText("预估赚¥" + shareMoney);
            }
            if ("0".equals(standardMoney)) {
                tvGetmark.setVisibility(View.GONE);
            } else {
                tvGetmark.setVisibility(View.VISIBLE);
                tvGetmark.setText("达标可赚¥" + standardMoney);
            }
            // Cleared first because the same list instance is handed to the banner on every
            // result.
            productImageUrls.clear();
            // getPicUrlList is called without a null check, so the bean must supply a list,
            // possibly empty.
            if (productDetail.getPicUrlList().size() > 0) {
                for (int i = 0; i < productDetail.getPicUrlList().size(); i++) {
                    productImageUrls.add(productDetail.getPicUrlList().get(i));
                }
            } else {
                productImageUrls.add(productDetail.getPicUrl());
            }
            vp.setImageLoader(new GlideImageLoader());
            vp.setImages(productImageUrls);
            vp.start();
            vp.setDelayTime(5000);
            tvCouponprice.setText(couponPrice);

            if (MallUtils.isValidString(couponTime)) {
                tvCoupontime.setText("有效期 " + couponTime);
            } else {
                tvCoupontime.setText("");
            }
            //获取商品详情对应的网页地址
            detailUrl = productDetail.getDetailUrl();
            // Called on every non-past result; each call resets the settings and client and
            // reloads detailUrl.
            setupWebView();
            // The coupon row and its divider show only when couponPrice is not the literal "0".
            if ("0".equals(couponPrice)) {
                llCoupon.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                llCoupon.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
            if ("0".equals(couponPrice)) {
                tvGetcoupon.setText("立即抢购");
            } else {
                tvGetcoupon.setText("立即抢券");
            }
            // When balance display is on, the buttons show money amounts: shareMoney "1.5" with
            // couponPrice "10" gives "分享赚¥1.5" and "自购省¥" followed by the addDecimal sum of the
            // two; a sum that isZeroAmount judges zero gives "立即购买" instead.
            if ("1".equals(productDetail.getIsShowBalance())) {
                if ("0".equals(shareMoney)) {
                    tvShare.setText("分享");
                } else {
                    tvShare.setText("分享赚¥" + shareMoney);
                }
                if (MallUtils.isZeroAmount(MallUtils.addDecimal(shareMoney, couponPrice))) {
                    tvGetcoupon.setText("立即购买");
                } else {
                    tvGetcoupon.setText("自购省¥" + MallUtils.addDecimal(shareMoney, couponPrice));
                }
            }
        }
        // measure(0, 0) passes UNSPECIFIED specs, so the header reports its natural height even
        // before layout; for example a 900 px header with 64 dp at 3x density (192 px) gives a
        // threshold of 708.
        llProductdetailHander.measure(0, 0);
        scrollThreshold = llProductdetailHander.getMeasuredHeight() - ConvertUtils.dp2px(64.0F);
        ivBack.setVisibility(View.VISIBLE);
        MallUtils.cancelLoadingDialog();
    }


    /**
     * Releases the web view when the fragment is destroyed, if the view is bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    /**
     * Branches on shareType as stored by the last click; for type "1" with no product pictures
     * nothing opens, and only the dialog is dismissed at the end.
     */
    @Override
    public void showJdProductShare(ProductShareBean productShareBean) {

        if ("1".equals(shareType)) {
            if (productShareBean.getProductPics() != null) {
                // The bean travels as JSON text, alongside the coupon and share amounts and the
                // edited share text.
                Intent intent = new Intent(getActivity(), ProductShareActivity.class);
                Gson gson = new Gson();
                intent.putExtra("productsharebean", gson.toJson(productShareBean));
                intent.putExtra("couponPrice", "" + couponPrice);
                intent.putExtra("shareMoney", "" + shareMoney);
                intent.putExtra("shareStr", "" + productShareBean.getEditContent());
                intent.putExtra("isPdd", true);
                startActivity(intent);
            }
        } else {
            try {
                // Whether the app is installed is judged only by the existence of this data
                // directory; any exception counts as not installed, which sends the link to the H5
                // page.
                File file = new File("/data/data/com.jingdong.app.mall");

                if (!file.exists()) {
                    isJdInstalled = false;
                } else {
                    isJdInstalled = true;
                }
            } catch (Exception e) {
                isJdInstalled = false;
            }
            if (isJdInstalled) {
                // Dismissed before the hand-off because the Kepler status callback shows its own
                // cancelable dialog while the app opens.
                MallUtils.cancelLoadingDialog();
                openJDHomeWeb(productShareBean.getJingdongUrl());
            } else {
                Intent intent = new Intent(getActivity(), PublicH5Activity.class);
                intent.putExtra("url", productShareBean.getJingdongUrl());
                intent.putExtra("title", "");
                startActivity(intent);
            }
        }
        // Runs after every branch, so the dialog from shareProduct never stays up.
        MallUtils.cancelLoadingDialog();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The window flags are applied first and the product id is read before the first load;
     * titleBackground is assigned last, before any scroll event can reach the listener that uses
     * it.
     */
    @Override
    public void initDate() {
        applyWindowFlags();
        productId = getActivity().getIntent().getStringExtra("productId");
        mRefreshLayout.setBottomView(new LoadingView(getActivity()));
        // Refresh is off; the bottom LoadingView serves the one-time load-more that reveals the
        // web view.
        mRefreshLayout.setEnableRefresh(false);
        alibcLogin = AlibcLogin.getInstance();

        preferenceCache = new CacheHelper(getActivity(), "Login");
        userInfo = (UserInfoBean) preferenceCache.readObject("UserInfoBean", "UserInfoBean");
        // Top padding equal to the status bar height keeps the title row below the status bar.
        llProductdetailTitle.setPadding(0, MallUtils.getStatusBarHeight(getContext()), 0, 0);
        if (MallUtils.isNetworkAvailable(getActivity())) {
            MallUtils.showLoadingDialog(getActivity());
            loadProductDetail();
        } else {
            llWifi.setVisibility(View.VISIBLE);
            rlProductdetailButton.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.mipmap.icon_return_black);
            tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
        }
        bindListeners();
        // Hidden until showJdProductDetail finds a non-zero coupon.
        llCoupon.setVisibility(View.GONE);
        // mutate() gives this drawable its own state, so changing its alpha does not affect other
        // users of the same color resource.
        titleBackground = getResources().getDrawable(R.color.white).mutate();
        titleBackground.setAlpha(MIN_ALPHA);
        llProductdetailTitle.setBackground(titleBackground);

    }

    /**
     * Registers all click, refresh and scroll handlers; called once from initDate.
     */
    private void bindListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users go to the login screen with request code 6002 for share and
                // 6003 for buy; only 6002 triggers a reload in onActivityResult.
                if (SealsApplication.isLogin) {
                    if (MallUtils.isNetworkAvailable(getActivity())) {
                        // Stored before the request so showJdProductShare can tell which action
                        // the response belongs to.
                        shareType = "1";
                        shareProduct("1");
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                } else {
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6002);
                }
            }
        });
        tvGetcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SealsApplication.isLogin) {
                    if (MallUtils.isNetworkAvailable(getActivity())) {
                        shareType = "2";
                        shareProduct("2");
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                } else {
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6003);
                }
            }
        });
        // Same action as the buy button, so tapping the coupon row also requests type "2".
        llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SealsApplication.isLogin) {
                    if (MallUtils.isNetworkAvailable(getActivity())) {
                        shareType = "2";
                        shareProduct("2");
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                } else {
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6003);
                }

            }
        });

        // Retry hides the placeholder and restores the white-on-image title style at once, before
        // the response; a new failure brings the placeholder back through getError while no detail
        // is loaded.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    MallUtils.showLoadingDialog(getActivity());
                    loadProductDetail();
                    llWifi.setVisibility(View.GONE);
                    rlProductdetailButton.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.return_bg_gay);
                    tvProductdetailInclude.setTextColor(getResources().getColor(R.color.white));
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new com.lcodecore.tkrefreshlayout.RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadmore();
                mWebView.setVisibility(View.VISIBLE);
                mRefreshLayout.setEnableLoadmore(false);
                tv_seeMore.setVisibility(View.GONE);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            }
        });


        svProductdetail.setOnScrollChanged(new SlideScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
                if (top > (scrollRange / 2)) {
                    tvProductdetailInclude.setVisibility(View.GONE);
                    llProductTop.setVisibility(View.VISIBLE);
                    llProductdetailTitle.setBackgroundColor(MallUtils.parseColor("#ffffff"));
                    if (top > (scrollRange / 2) + 10) {
                        mWebView.setVisibility(View.VISIBLE);
                    }
                    ivBack.setImageResource(R.mipmap.icon_return_black);
                    // Uses the raw top before clamping: up to scrollThreshold the product tab is
                    // red, beyond it the detail tab is.
                    if (top <= scrollThreshold) {
                        tvProductTopProduct.setTextColor(MallUtils.parseColor("#FF3323"));
                        lineProductTopProduct.setVisibility(View.VISIBLE);
                        tvProductTopDetail.setTextColor(MallUtils.parseColor("#333333"));
                        lineProductTopDetail.setVisibility(View.INVISIBLE);

                    } else {
                        tvProductTopProduct.setTextColor(MallUtils.parseColor("#333333"));
                        lineProductTopProduct.setVisibility(View.INVISIBLE);
                        tvProductTopDetail.setTextColor(MallUtils.parseColor("#FF3323"));
                        lineProductTopDetail.setVisibility(View.VISIBLE);
                    }

                } else {
                    llProductdetailTitle.setBackgroundColor(MallUtils.parseColor("#00000000"));
                    llProductTop.setVisibility(View.GONE);
                    tvProductdetailInclude.setVisibility(View.GONE);
                    ivBack.setImageResource(R.mipmap.return_bg_gay);
                    tvProductdetailInclude.setTextColor(getResources().getColor(R.color.white));
                }

                // Clamped so the alpha stays within 0 to 255, also during overscroll with negative
                // values.
                if (top > scrollRange) {
                    top = scrollRange;
                } else if (top < 0) {
                    top = 0;
                }
                // Multiplying before dividing keeps integer precision: 150 * 255 / 300 = 127,
                // while dividing first would give 0.
                titleBackground.setAlpha(MIN_ALPHA + (top * (MAX_ALPHA - MIN_ALPHA) / scrollRange));
                // Replaces the plain color set a few lines above, so the faded drawable is what
                // stays visible.
                llProductdetailTitle.setBackground(titleBackground);
            }
        });
        llProductTopProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                svProductdetail.smoothScrollTo(0, 0);
            }
        });

        llProductTopDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls so the web view's top lands 64 dp below the scroll top, the same offset
                // used in scrollThreshold, which makes the detail tab highlighted there.
                svProductdetail.smoothScrollTo(0, mWebView.getTop() - ConvertUtils.dp2px(64.0F));
            }
        });


    }

    /**
     * Every result is first forwarded to the auth SDK's CallbackContext; only request 6002 is
     * handled further, and only when the user is now logged in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        CallbackContext.onActivityResult(requestCode, resultCode, i);
        if (requestCode == 6002) {
            if (!SealsApplication.isLogin) {
                return;
            }
            loginBean = (UserLoginBean) preferenceCache.readObject("UserLoginBean", "UserLoginBean");
            if (MallUtils.isNetworkAvailable(getActivity())) {
                MallUtils.showLoadingDialog(getActivity());
                pageNo = 1;
                products.clear();
                loadProductDetail();
            } else {
                llWifi.setVisibility(View.VISIBLE);
                rlProductdetailButton.setVisibility(View.GONE);
                ivBack.setImageResource(R.mipmap.icon_return_black);
                tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
            }
        }
    }

    /**
     * String.valueOf turns a missing productId into the text "null", which is then sent as the id.
     */
    private void loadProductDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", String.valueOf(productId));
        ((JdProductDetailContract.JdProductDetailPresenter) presenter).loadJdProductDetail(map);
    }

    /**
     * type is "1" for share or "2" for buy; the result arrives in showJdProductShare, or in
     * getError if the request fails.
     */
    private void shareProduct(String str) {
        MallUtils.showLoadingDialog(getActivity());
        HashMap<String, String> postmap = new HashMap<>();
        postmap.put("productId", productDetail.getProductId());
        postmap.put("type", str);
        ((JdProductDetailContract.JdProductDetailPresenter) presenter).loadJdProductShare(postmap);
    }

    /**
     * Builds a presenter bound to this fragment as its view; called through setPresenter.
     */
    public JdProductDetailContract.JdProductDetailPresenter createPresenter() {
        return new JdProductDetailPresenter(this);
    }

    /**
     * Turns on hardware acceleration for the host window from API 11 on; a failure to parse the
     * SDK string is ignored and leaves the flags unchanged.
     */
    private void applyWindowFlags() {
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    /**
     * JavaScript, DOM storage and app cache are enabled, and the text size is set to the smallest
     * step so the page fits the narrow column.
     */
    private void setupWebView() {

        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setTextSize(WebSettings.TextSize.SMALLEST);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        final long startTime = System.currentTimeMillis();

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view,
                                                    String url) {
                try {
                    String dehtmlString = URLDecoder.decode(url, "UTF-8");
                    if (dehtmlString.startsWith("hbmmjdproductdetailurl:")) {
                        dehtmlString = dehtmlString.substring(dehtmlString.indexOf("hbmmjdproductdetailurl:") + 23,
                                dehtmlString.length());
                        ToastUtils.showShort(dehtmlString);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String s) {
                super.onPageFinished(view, s);
                if (loading != null) {
                    loading.setVisibility(View.GONE);
                }
            }

        });

        mWebView.loadUrl(detailUrl);
    }


    /**
     * 京东打开首页
     */
    KelperTask kelperTask;
    /**
     * Default attach parameters, reused for every Kepler open call.
     */
    KeplerAttachParameter attachParameter = new KeplerAttachParameter();
    /**
     * Status callbacks are posted to handler; status 1 shows a cancelable loading dialog, and any
     * other status clears kelperTask and dismisses the dialog.
     */
    OpenAppAction openAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (status == 1) {//开始状态未知，您可以设置等待框
                        MallUtils.showCancelableLoadingDialog(getActivity());
                    } else {//拉起状态结束，您可以清空等待框
                        kelperTask = null;
                        MallUtils.cancelLoadingDialog();
                    }
                }
            });
        }
    };

    /**
     * Called directly from showJdProductShare; opens the URL through the Kepler web view service
     * with request code 15, and any exception is only logged, so a failed open shows nothing to
     * the user.
     */
    @JavascriptInterface
    public void openJDHomeWeb(String url) {
        try {
            Log.e("ProductDetailJD", "openJDHomeWeb: url--------->" + url);
            KeplerApiManager.getWebViewService().openJDUrlPage(url, attachParameter, getActivity(), openAppAction, JD_REQUEST_CODE);
        } catch (Exception e) {
            Log.e("ProductDetailJD", "哈哈哈哈哈报错了吧:" + e.getMessage());
        }
    }

    /**
     * Request code passed to the Kepler open call.
     */
    public static final int JD_REQUEST_CODE = 15;
}
