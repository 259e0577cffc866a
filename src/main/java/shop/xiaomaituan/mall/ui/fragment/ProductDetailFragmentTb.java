/*
 * Shows the detail page for one coupon product: it reads prices and ids from the host activity's
 * Intent, asks the presenter for the product, and fills the header, price block, image banner and
 * an embedded WebView from the returned ProductDetailTbBean. Price fields start as Intent extras
 * and are replaced by server values when isBanner is "1" or when showTaobaoProductDetail reports
 * an active promotion. The share and buy buttons share one path: login check, then
 * loadTaobaoSidAndRid, then showTaobaoSidRid picks either an authorization dialog or a
 * share/coupon request, depending on the authTarget field set by the button. Login and
 * authorization screens report back through onActivityResult with request codes 6002, 6003, 6004
 * and 6101, which restart the same chain. A scroll listener fades the title bar in over
 * fadeDistance pixels and switches the product/detail tabs using headerHeight.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeTrackParam;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.TbCouponBean;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailTbBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoSidAndRidBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.contract.TaobaoContract;
import shop.xiaomaituan.mall.presenter.ProductPresenter;
import shop.xiaomaituan.mall.ui.activity.ProductShareActivity;
import shop.xiaomaituan.mall.ui.activity.PublicH5Activity;
import shop.xiaomaituan.mall.ui.activity.TbAuthH5Act;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;
import shop.xiaomaituan.mall.ui.adapter.ProductGridAdapter;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.GlideImageLoader;
import shop.xiaomaituan.mall.view.ItemWebView;
import shop.xiaomaituan.mall.view.SlideScrollView;

/**
 * Fragment that implements the TaobaoView callbacks so the ProductPresenter created in
 * createPresenter can hand its results back to the UI; every view below is bound by ButterKnife in
 * onCreateView and must not be touched after onDestroyView unbinds them.
 */
public class ProductDetailFragmentTb extends BaseFragment implements TaobaoContract.TaobaoView {
    @BindView(R.id.iv_productdetail_include)
    ImageView ivBack;
    @BindView(R.id.vp_productdetail)
    Banner vp;
    @BindView(R.id.tv_productdetail_include)
    TextView tvProductdetailInclude;
    @BindView(R.id.ll_productdetail_title)
    LinearLayout llProductdetailTitle;
    @BindView(R.id.sv_productdetail)
    SlideScrollView svProductdetail;
    @BindView(R.id.ll_productdetail_about)
    LinearLayout llProductdetailAbout;

    @BindView(R.id.tv_productdetail_mark)
    TextView tvMark;
    @BindView(R.id.tv_productdetail_item)
    TextView tvItem;
    @BindView(R.id.tv_discountprice_item)
    TextView tvDiscountpriceItem;
    @BindView(R.id.tv_originalprice_item)
    TextView tvOriginalprice;
    @BindView(R.id.tv_moneysymbol)
    TextView tvMoneysymbol;
    @BindView(R.id.tv_pricesymbol)
    TextView tvPricesymbol;
    @BindView(R.id.tv_productdetail_soled)
    TextView tvSoled;
    @BindView(R.id.tv_productdetail_coupon)
    TextView tvProductdetailCoupon;
    @BindView(R.id.tv_productdetail_title)
    TextView tvTitle;
    @BindView(R.id.iv_productdetail_shoptype)
    ImageView ivProductdetailShoptype;
    @BindView(R.id.tv_productdetail_shopname)
    TextView tvProductdetailShopname;
    @BindView(R.id.rl_productdetail)
    LinearLayout rlProductdetail;
    @BindView(R.id.ll_productdetail_past)
    LinearLayout llProductdetailPast;
    @BindView(R.id.ll_productdetail_hander)
    LinearLayout llProductdetailHander;
    @BindView(R.id.rl_productdetail_button)
    LinearLayout rlProductdetailButton;
    @BindView(R.id.ll_productdetail_content)
    RelativeLayout llContent;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_producdetail_share)
    TextView tvShare;
    @BindView(R.id.tv_producdetail_getcoupon)
    TextView tvGetcoupon;
    @BindView(R.id.tv_productdetail_earn)
    TextView tvEarn;
    @BindView(R.id.tv_productdetail_getmark)
    TextView tvGetmark;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.tv_seemore)
    TextView tv_seeMore;
    @BindView(R.id.reftesh)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.ll_product_top)
    LinearLayout llProductTop;
    @BindView(R.id.ll_product_top_product)
    LinearLayout llProductTopProduct;
    @BindView(R.id.ll_product_top_detail)
    LinearLayout llProductTopDetail;
    @BindView(R.id.tv_product_top_product)
    TextView tvProductTopProduct;
    @BindView(R.id.line_product_top_product)
    View lineProductTopProduct;
    @BindView(R.id.tv_product_top_detail)
    TextView tvProductTopDetail;
    @BindView(R.id.line_product_top_detail)
    View lineProductTopDetail;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_receivecoupon)
    TextView tvReceivecoupon;
    @BindView(R.id.tv_couponprice)
    TextView tvCouponprice;
    @BindView(R.id.tv_coupontime)
    TextView tvCoupontime;
    /**
     * Embedded page with the long product description; kept GONE from initDate until the user
     * loads more or scrolls past the fade threshold.
     */
    @BindView(R.id.webview_content)
    ItemWebView mWebView;
    /**
     * Scroll offset at which the top tabs switch from the product tab to the detail tab: the
     * measured header height minus 64dp, computed in showTaobaoDetail, so it stays 0 until a
     * detail has been shown.
     */
    private int headerHeight;
    private String productId;
    private String couponPrice;
    /**
     * Intent flag; when "1", server detail values overwrite the Intent prices and
     * loadProductDetail uses loadDtkProductDetail instead of loadTaobaoProduct.
     */
    private String isBanner;
    private String discountPrice;
    private String originalPrice;
    private String standardMoney;
    private String couponTime;
    private String shareMoney;
    private String detailUrl;
    private AlibcLogin alibcLogin;
    /**
     * Relation id sent with share requests; set in showTaobaoSidRid from the response when a
     * cached user exists, otherwise "0".
     */
    private String relationId;
    /**
     * Which button started the authorization chain: "1" for share, "2" for buy; any other value,
     * including null before the first tap, is handled as buy in showTaobaoSidRid.
     */
    private String authTarget;
    private CacheHelper cacheUtils;
    private UserLoginBean userLogin;
    private String activityId;
    /**
     * Mutated white drawable used as the title bar background; mutate() lets its alpha change
     * without affecting other users of the same color resource.
     */
    private Drawable titleBackground;
    /**
     * Alpha bounds for the title bar fade: fully transparent at scroll 0, fully opaque at
     * fadeDistance.
     */
    private static final int MIN_ALPHA = 0;
    private static final int MAX_ALPHA = 255;

    /**
     * ViewPager自动切换图片集合
     */
    private List<String> picUrls = new ArrayList<>();

    /**
     * Last detail received; requestAuthorizedCoupon and requestCoupon read its product id, so
     * neither may run before showTaobaoDetail has set it.
     */
    private ProductDetailTbBean productDetail;
    private String authType = "1";
    private UserInfoBean userInfo;

    /**
     * Page counter for related products; only page 1 scrolls the view to the top when results
     * arrive, and it is reset to 1 after the share login returns.
     */
    private int currPage = 1;
    private int pageSize = 20;
    private List<AllProductsBean.ProductListBean> aboutProducts = new ArrayList<>();
    private ProductGridAdapter aboutAdapter;
    private RefreshLayout refreshLayout;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque;
     * showTaobaoDetail lowers it to 187 when the coupon price is "0", and nothing resets it
     * afterwards.
     */
    private int fadeDistance = 300;

    public static ProductDetailFragmentTb newInstance() {
        return new ProductDetailFragmentTb();
    }

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    @Override
    public void showTaobaoDetail(ProductDetailTbBean detail) {
        // Stored before any branch so the share and coupon requests can use the product id even
        // for a past product.
        productDetail = detail;
        // Banner entries arrive without reliable Intent prices, so the server values replace them
        // here; for other entries the Intent or showTaobaoProductDetail values are kept.
        if ("1".equals(isBanner)) {
            couponPrice = detail.getCouponPrice();
            discountPrice = detail.getDiscountPrice();
            originalPrice = detail.getOriginalPrice();
            standardMoney = detail.getStandardMoney();
            couponTime = detail.getCouponTime();
            shareMoney = detail.getShareMoney();
        }
        // A past product gets a reduced layout: header and bottom buttons are hidden, the
        // content's bottom margin drops to 0 because no button bar sits under it, and the back
        // icon turns dark for a plain title bar.
        if ("1".equals(productDetail.getIsPast())) {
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
            tvTitle.setText(detail.getTitle());
            // Source type "0" picks one shop badge; every other value, including null, shows the
            // alternate one.
            if ("0".equals(detail.getSourceType())) {
                ivProductdetailShoptype.setImageResource(R.mipmap.icon_tbdetail);
            } else {
                ivProductdetailShoptype.setImageResource(R.mipmap.icon_tmall);
            }
            tvProductdetailShopname.setText(detail.getShopName());
            tvItem.setText(couponPrice);
            tvDiscountpriceItem.setText((MallUtils.trimTrailingZeros(discountPrice)));
            tvSoled.setText("已售出" + detail.getSoldCount());
            // A coupon price of exactly "0" changes the main button text and shortens the fade
            // distance to 187 pixels, so the title bar becomes opaque sooner.
            if ("0".equals(couponPrice)) {
                tvGetcoupon.setText("立即抢购");
                fadeDistance = 187;
            } else {
                tvGetcoupon.setText("立即抢券");
            }
            tvOriginalprice.setText("\u00a5" + (MallUtils.trimTrailingZeros(originalPrice)));
            tvOriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The coupon block is hidden when the price parses to 0; larger amounts shrink the
            // text so three digits fit, e.g. "150" parses to 150 > 99 and gives size 11, while
            // "20" gives 14.
            if (MallUtils.parseIntSafe(couponPrice) == 0) {
                rlProductdetail.setVisibility(View.GONE);
            } else if (MallUtils.parseIntSafe(couponPrice) > 99) {
                tvMark.setTextSize(11);
                tvItem.setTextSize(11);
            } else {
                tvMark.setTextSize(14);
                tvItem.setTextSize(14);
            }

            tvShare.setText("分享");

            // The estimated-earning label only appears when shareMoney is not the literal "0".
            if ("0".equals(shareMoney)) {
                tvEarn.setVisibility(View.GONE);
            } else {
                tvEarn.setVisibility(View.VISIBLE);
                tvEarn.setText("预估赚\u00A5" + shareMoney);
            }


            if ("0".equals(standardMoney)) {
                tvGetmark.setVisibility(View.GONE);
            } else {
                tvGetmark.setVisibility(View.VISIBLE);
                tvGetmark.setText("达标可赚\u00A5" + standardMoney);
            }

            // The banner list is rebuilt on each detail: all gallery URLs when the list is
            // non-empty, otherwise the single main picture so the banner always has at least one
            // image.
            picUrls.clear();
            if (detail.getPicUrlList().size() > 0) {
                for (int index = 0; index < detail.getPicUrlList().size(); index++) {
                    picUrls.add(detail.getPicUrlList().get(index));
                }
            } else {
                picUrls.add(detail.getPicUrl());
            }
            // The image loader must be set before setImages and start, because the banner uses it
            // to draw the pages it creates.
            vp.setImageLoader(new GlideImageLoader());
            vp.setImages(picUrls);
            vp.start();
            vp.setDelayTime(5000);
            tvCouponprice.setText(couponPrice);
            if (MallUtils.isValidString(couponTime)) {
                tvCoupontime.setText("有效期 " + couponTime);
            } else {
                tvCoupontime.setText("");
            }
            if ("0".equals(couponPrice)) {
                llCoupon.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                llCoupon.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
            // detailUrl has to be assigned before initWebView, which loads it at the end of its
            // setup.
            detailUrl = detail.getDetailUrl();
            initWebView();
            // measure(0, 0) passes an unspecified size spec, so the header reports its natural
            // height before layout has run; headerHeight is then that height less 64dp.
            llProductdetailHander.measure(0, 0);
            headerHeight = llProductdetailHander.getMeasuredHeight() - ConvertUtils.dp2px(64);

            // With the balance flag "1" both button texts are replaced: share shows shareMoney,
            // and buy shows the value MallUtils.addDecimal returns for shareMoney plus
            // couponPrice, or the plain buy text when that value is zero.
            if ("1".equals(detail.getIsShowBalance())) {
                if ("0".equals(shareMoney)) {
                    tvShare.setText("分享");
                } else {
                    tvShare.setText("分享赚\u00A5" + shareMoney);
                }
                if (MallUtils.isZeroAmount(MallUtils.addDecimal(shareMoney, couponPrice))) {
                    tvGetcoupon.setText("立即购买");
                } else {
                    tvGetcoupon.setText("自购省\u00A5" + MallUtils.addDecimal(shareMoney, couponPrice));
                }

            }
        }
        ivBack.setVisibility(View.VISIBLE);
        // Closes the loading dialog opened in initDate or by the retry button.
        MallUtils.cancelLoadingDialog();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Null check because ButterKnife may already have cleared the binding; destroy() releases
        // the WebView's resources with the fragment.
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    public void showTaobaoShare(ProductShareBean bean) {
        MallUtils.cancelLoadingDialog();
        // The share screen is opened only when the response carries product pictures; the bean is
        // passed as JSON together with the current coupon price and earning.
        if (bean.getProductPics() != null) {
            Intent intent = new Intent(getActivity(), ProductShareActivity.class);
            intent.putExtra("productsharebean", new Gson().toJson(bean));
            intent.putExtra("couponPrice", "" + couponPrice);
            intent.putExtra("shareMoney", "" + shareMoney);
            intent.putExtra("shareStr", "" + bean.getEditContent());
            intent.putExtra("isPdd", false);
            intent.putExtra("isFromTaobao", "1");
            startActivity(intent);
        }
    }

    @Override
    public void showTaobaoProducts(AllProductsBean bean) {
        MallUtils.cancelLoadingDialog();
        // The server's no-data message hides the related section outright, without looking at the
        // list.
        if ("没有数据".equals(bean.getRetMsg())) {
            llProductdetailAbout.setVisibility(View.GONE);
        } else {
            if (bean.getProductList().size() > 0) {
                llProductdetailAbout.setVisibility(View.VISIBLE);
                // Results are appended, not replaced, so a fresh first page needs aboutProducts
                // cleared beforehand, as onActivityResult does for request 6002; aboutAdapter is
                // created in initDate, which must run first.
                aboutProducts.addAll(bean.getProductList());
                aboutAdapter.setData(aboutProducts);
                // The first page resets the scroll position; later pages end the load-more
                // animation instead.
                if (currPage == 1) {
                    svProductdetail.scrollTo(0, 0);
                } else {
                    refreshLayout.finishLoadmore();
                }
            } else {
                llProductdetailAbout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showTbCoupon(TbCouponBean bean) {
        MallUtils.cancelLoadingDialog();
        // When the app with this package name is installed, the coupon URL opens through
        // AlibcTrade with OpenType.Auto and a back URL, and both result callbacks are left empty.
        boolean taobaoInstalled = MallUtils.isPackageInstalled(getContext(), "com.taobao.taobao");
        if (taobaoInstalled) {
            AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto);
            showParams.setBackUrl("alisdk://");
            AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
            AlibcTradeTrackParam trackParams = new AlibcTradeTrackParam();
            AlibcTrade.openByUrl(getActivity(), "", bean.getCouponUrl(), null,
                    null, null, showParams, taokeParams,
                    trackParams, new AlibcTradeCallback() {
                        @Override
                        public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

                        }

                        @Override
                        public void onFailure(int i, String s) {

                        }
                    });
        } else {
            // Without that app, a blank URL or the literal "0" means the product is gone and only
            // a toast is shown; any other URL opens in the in-app H5 page.
            if (!MallUtils.isValidString(bean.getCouponUrl()) || "0".equals(bean.getCouponUrl())) {
                ToastUtils.showShort("此商品已经下架");
            } else {
                startActivity(new Intent(getActivity(), PublicH5Activity.class).putExtra("url", bean.getCouponUrl()).putExtra("title", "领券购买"));
            }
        }
    }

    @Override
    public void showTaobaoSidRid(TaobaoSidAndRidBean bean) {
        // The cached user is read again because login may have happened since initDate; without
        // one, an empty UserInfoBean stands in and the relation id becomes "0".
        userInfo = (UserInfoBean) cacheUtils.readObject("UserInfoBean", "UserInfoBean");
        if (userInfo != null) {
            relationId = bean.getRelation_id();
        } else {
            userInfo = new UserInfoBean();
            relationId = "0";
        }
        // Share needs a non-zero relation id and buying needs a non-zero special id; a zero id
        // shows the authorization dialog with the matching URL from the user info, otherwise the
        // share or coupon request goes out directly.
        if ("1".equals(authTarget)) {
            //分享授权判断
            if (MallUtils.isZeroAmount(bean.getRelation_id())) {
                showTbAuthDialog(userInfo.getTaoBaoAuthH5ByR_id());
            } else {
                requestAuthorizedCoupon("1");
            }
        } else {
            //购买授权判断
            if (MallUtils.isZeroAmount(bean.getSpecial_id())) {
                showTbAuthDialog(userInfo.getTaoBaoAuthH5ByS_id());
            } else {
                requestCoupon();
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_productdetail_tb;
    }

    @Override
    public void initDate() {
        setWindowFlags();

        // Every price and id below comes from the host activity's Intent, so the fragment depends
        // on that activity having put these extras.
        productId = getActivity().getIntent().getStringExtra("productId");
        couponPrice = getActivity().getIntent().getStringExtra("couponPrice");
        // Top padding equal to the status bar height keeps the title bar content below the status
        // bar.
        llProductdetailTitle.setPadding(0, MallUtils.getStatusBarHeight(getContext()), 0, 0);
        isBanner = getActivity().getIntent().getStringExtra("isBanner");
        discountPrice = getActivity().getIntent().getStringExtra("discountPrice");
        originalPrice = getActivity().getIntent().getStringExtra("originalPrice");
        standardMoney = getActivity().getIntent().getStringExtra("standardMoney");
        couponTime = getActivity().getIntent().getStringExtra("couponTime");
        shareMoney = getActivity().getIntent().getStringExtra("shareMoney");
        activityId = getActivity().getIntent().getStringExtra("activityId");
        aboutAdapter = new ProductGridAdapter(getContext(), aboutProducts);
        mRefreshLayout.setBottomView(new LoadingView(getActivity()));
        // Pull-to-refresh is off; the refresh layout is used only for its load-more gesture, which
        // reveals the WebView.
        mRefreshLayout.setEnableRefresh(false);
        alibcLogin = AlibcLogin.getInstance();
        // The "Login" cache is the same store read later in showTaobaoSidRid and after the login
        // screen returns.
        cacheUtils = new CacheHelper(getActivity(), "Login");
        userInfo = (UserInfoBean) cacheUtils.readObject("UserInfoBean", "UserInfoBean");
        // The description page stays hidden until the user pulls up or scrolls far enough, see
        // initListeners.
        mWebView.setVisibility(View.GONE);
        initListeners();
        titleBackground = getResources().getDrawable(R.color.white).mutate();
        // The title bar starts fully transparent over the banner; the scroll listener raises the
        // alpha later.
        titleBackground.setAlpha(MIN_ALPHA);
        llProductdetailTitle.setBackground(titleBackground);
        String needLoadDetail = getActivity().getIntent().getStringExtra("needLoadDetail");
        if (MallUtils.isNetworkAvailable(getActivity())) {
            MallUtils.showLoadingDialog(getActivity());
            // With needLoadDetail "1" the product is first fetched by id, and
            // showTaobaoProductDetail decides whether to load the full detail; otherwise the
            // detail is requested at once.
            if ("1".equals(needLoadDetail)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("productId", productId);
                ((TaobaoContract.TaobaoPresenter) presenter).loadTaobaoProductById(map);
            } else {
                loadProductDetail();
            }
        } else {
            // Offline start: shows the retry panel, hides the buy bar and switches the back button
            // to the dark style so it is visible on the empty page.
            llWifi.setVisibility(View.VISIBLE);
            rlProductdetailButton.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.mipmap.icon_return_black);
            tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
        }
    }

    @Override
    public void showTaobaoProductDetail(TaobaoProductDetailBean bean) {
        // Only an active promotion replaces the price fields and continues to loadProductDetail;
        // for any other flag no detail request is made here.
        if ("1".equals(bean.getIsProductActivity())) {
            couponPrice = bean.getCouponPrice();
            discountPrice = bean.getDiscountPrice();
            originalPrice = bean.getOriginalPrice();
            standardMoney = bean.getStandardMoney();
            couponTime = bean.getCouponTime();
            shareMoney = bean.getShareMoney();
            loadProductDetail();
        }
    }

    /**
     * 初始化所有监听
     */
    private void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Not logged in: the login screen opens with request code 6002, and
                // onActivityResult restarts the share flow when the user returns logged in.
                if (SealsApplication.isLogin) {
                    if (MallUtils.isNetworkAvailable(getActivity())) {
                        // authTarget must be set before the request, because showTaobaoSidRid
                        // reads it when the response arrives.
                        authTarget = "1";
                        ((TaobaoContract.TaobaoPresenter) presenter).loadTaobaoSidAndRid(new HashMap<>());
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                } else {
                    startActivityForResult(new Intent
                            (getActivity(), UserLoginActivity.class), 6002);
                }
            }
        });

        tvGetcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SealsApplication.isLogin) {
                    if (MallUtils.isNetworkAvailable(getActivity())) {
                        // The buy button and the receive-coupon button below run the same chain
                        // with authTarget "2"; their login requests use code 6003.
                        authTarget = "2";
                        ((TaobaoContract.TaobaoPresenter) presenter).loadTaobaoSidAndRid(new HashMap<>());
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                } else {
                    startActivityForResult(new Intent
                            (getActivity(), UserLoginActivity.class), 6003);
                }
            }
        });

        tvReceivecoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SealsApplication.isLogin) {
                    if (MallUtils.isNetworkAvailable(getActivity())) {
                        authTarget = "2";
                        ((TaobaoContract.TaobaoPresenter) presenter).loadTaobaoSidAndRid(new HashMap<>());
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                } else {
                    startActivityForResult(new Intent
                            (getActivity(), UserLoginActivity.class), 6003);
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry after an offline start: requests the detail (with activityId when
                // present), loads related products, hides the retry panel and restores the light
                // back icon used over the banner.
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    MallUtils.showLoadingDialog(getActivity());
                    HashMap<String, String> map = new HashMap<>();
                    map.put("productId", productId);
                    if (MallUtils.isValidString(activityId)) {
                        map.put("activityId", activityId);
                    }
                    ((TaobaoContract.TaobaoPresenter) presenter).loadTaobaoProduct(map);
                    loadRelatedProductsPage();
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
            public void onRefresh(TwinklingRefreshLayout twinklingRefreshLayout) {
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout twinklingRefreshLayout) {
                // Pulling up once ends the gesture at once, shows the description page, and
                // disables further load-more since there is nothing else to load.
                mRefreshLayout.finishLoadmore();
                mWebView.setVisibility(View.VISIBLE);
                mRefreshLayout.setEnableLoadmore(false);
                tv_seeMore.setVisibility(View.GONE);
            }
        });
        svProductdetail.setOnScrollChanged(new SlideScrollView.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Past half the fade distance (150 pixels by default, 93 when it is 187) the tab
                // strip replaces the title text; the WebView is shown 10 pixels later if still
                // hidden.
                if (t > fadeDistance / 2) {
                    tvProductdetailInclude.setVisibility(View.GONE);
                    llProductTop.setVisibility(View.VISIBLE);
                    llProductdetailTitle.setBackgroundColor(MallUtils.parseColor("#ffffff"));
                    if (t > fadeDistance / 2 + 10) {
                        mWebView.setVisibility(View.VISIBLE);
                    }
                    ivBack.setImageResource(R.mipmap.icon_return_black);
                    // Tabs follow headerHeight: while the scroll is within the header the product
                    // tab is highlighted, below it the detail tab.
                    if (t <= headerHeight) {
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
                // The offset is clamped to 0..fadeDistance only for the alpha; e.g. t = 150 with
                // fadeDistance 300 gives 150 * 255 / 300 = 127, and t = 400 is clamped to 300 and
                // gives 255.
                if (t > fadeDistance) {
                    t = fadeDistance;
                } else if (t < 0) {
                    t = 0;
                }
                titleBackground.setAlpha(t * MAX_ALPHA / fadeDistance + MIN_ALPHA);
                // Runs on every scroll, so the faded drawable replaces the solid or transparent
                // color set a few lines above; the visible background is always titleBackground.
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
                // Scrolls to the WebView's top minus 64dp so the page starts just below the title
                // bar instead of under it.
                svProductdetail.smoothScrollTo(0, mWebView.getTop() - ConvertUtils.dp2px(64));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the auth SDK's CallbackContext so its login UI can finish; the
        // loading dialog is closed for every result.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
        MallUtils.cancelLoadingDialog();
        // Return from the share login: reload the detail and related list from page 1 and resume
        // the share chain with authTarget "1"; an unchanged login state just returns.
        if (requestCode == 6002) {
            if (!SealsApplication.isLogin) {
                return;
            }
            userLogin = (UserLoginBean) cacheUtils.readObject("UserLoginBean", "UserLoginBean");
            if (MallUtils.isNetworkAvailable(getActivity())) {
                currPage = 1;
                aboutProducts.clear();
                authTarget = "1";
                ((TaobaoContract.TaobaoPresenter) presenter).loadTaobaoSidAndRid(new HashMap<>());
                loadProductDetail();
            } else {
                llWifi.setVisibility(View.VISIBLE);
                rlProductdetailButton.setVisibility(View.GONE);
                ivBack.setImageResource(R.mipmap.icon_return_black);
                tvProductdetailInclude.setTextColor(getResources().getColor(R.color.gray3));
            }
        }
        // Return from the buy login: the sid/rid request is repeated with whatever authTarget
        // already holds, which is handled as buy unless it was "1".
        if (requestCode == 6003) {
            if (!SealsApplication.isLogin) {
                return;
            }
            ((TaobaoContract.TaobaoPresenter) presenter).loadTaobaoSidAndRid(new HashMap<>());
        }
        // Result code 6005 for request 6004 leads to receiveCoupon.
        if (requestCode == 6004 && resultCode == 6005) {
            receiveCoupon();
        }
        // Result -1 is Activity.RESULT_OK; after the authorization page the ids are fetched again,
        // and since authTarget is unchanged the same share or buy branch is retried.
        if (requestCode == 6101 && resultCode == -1) {
            //授权成功，重新获取s_id
            ((TaobaoContract.TaobaoPresenter) presenter).loadTaobaoSidAndRid(new HashMap<>());
        }
    }

    /**
     * 加载相关商品分页
     */

    private void loadRelatedProductsPage() {
        HashMap<String, String> map = new HashMap<>();
        // Sends the current page number and page size (20) as strings; currPage is not advanced
        // here.
        map.put("productId", String.valueOf(productId));
        map.put("currPage", String.valueOf(currPage));
        map.put("pageSize", String.valueOf(pageSize));
        ((TaobaoContract.TaobaoPresenter) presenter).loadTaobaoRelatedProducts(map);
    }

    /**
     * 商品详情 ViewPager
     */
    private void loadProductDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);
        if (MallUtils.isValidString(activityId)) {
            map.put("activityId", activityId);
        }
        // The isBanner flag chooses the endpoint; activityId is only included when it is a valid
        // string.
        if ("1".equals(isBanner)) {
            ((TaobaoContract.TaobaoPresenter) presenter).loadDtkProductDetail(map);
        } else {
            ((TaobaoContract.TaobaoPresenter) presenter).loadTaobaoProduct(map);
        }
    }

    /**
     * 请求授权后优惠券
     *
     * @param type 1.分享 2.购买
     */
    private void requestAuthorizedCoupon(String type) {
        // The loading dialog opened here is closed by showTaobaoShare or getError.
        MallUtils.showLoadingDialog(getActivity());
        // Records "1" for share or "2" for buy; the product id is read from productDetail, so a
        // detail must have been received first.
        authType = type;
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productDetail.getProductId());
        map.put("discountPrice", discountPrice);
        map.put("originalPrice", originalPrice);
        map.put("couponPrice", couponPrice);
        map.put("relation_id", relationId);
        if (MallUtils.isValidString(activityId)) {
            map.put("activityId", activityId);
        }
        ((TaobaoContract.TaobaoPresenter) presenter).loadTaobaoShare(map);
    }

    /**
     * 生成订单，获取优惠券
     */
    private void requestCoupon() {
        MallUtils.showLoadingDialog(getActivity());
        // Same precondition as requestAuthorizedCoupon: productDetail must be non-null; the
        // response is handled by showTbCoupon.
        HashMap map = new HashMap<>();
        map.put("productId", "" + productDetail.getProductId());
        map.put("couponPrice", couponPrice);
        if (MallUtils.isValidString(activityId)) {
            map.put("activityId", activityId);
        }
        ((TaobaoContract.TaobaoPresenter) presenter).loadTaobaoCoupon(map);
    }

    /**
     * 领券
     */
    private void receiveCoupon() {
        // Logged in and online sends the authorized request with type "2"; logged out opens the
        // login screen with code 6003.
        if (SealsApplication.isLogin) {
            if (MallUtils.isNetworkAvailable(getActivity())) {
                requestAuthorizedCoupon("2");
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        } else {
            startActivityForResult(new Intent
                    (getActivity(), UserLoginActivity.class), 6003);
        }
    }

    @Override
    public void startProgressDialog(String loadingText) {
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable error) {
        // Any presenter error closes the loading dialog and shows the network-timeout toast,
        // whatever the cause.
        MallUtils.cancelLoadingDialog();
        ToastUtils.showShort("网络连接超时");
    }

    public TaobaoContract.TaobaoPresenter createPresenter() {
        return new ProductPresenter(this);
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment inflates the view; binding must follow so the @BindView fields point into
        // this view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views, so callbacks arriving after this point must not touch
        // them.
        unbinder.unbind();
    }

    private void setWindowFlags() {
        try {
            // Build.VERSION.SDK is a String, so it is parsed; a parse or window failure is
            // swallowed and the hardware-acceleration flag is simply not set.
            int currentapiVersion = Integer.parseInt(Build.VERSION.SDK);
            if (currentapiVersion >= 11) {
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception ignored) {
        }
    }

    private void initWebView() {
        WebSettings webViewSetting = mWebView.getSettings();
        // Settings favor a page fitted to a narrow column at the smallest text size, with
        // JavaScript, DOM storage and app cache enabled; the cache size has no practical limit.
        webViewSetting.setAllowFileAccess(true);
        webViewSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webViewSetting.setSupportZoom(true);
        webViewSetting.setBuiltInZoomControls(true);
        webViewSetting.setUseWideViewPort(false);
        webViewSetting.setSupportMultipleWindows(false);
        webViewSetting.setAppCacheEnabled(true);
        webViewSetting.setDomStorageEnabled(true);
        webViewSetting.setJavaScriptEnabled(true);
        webViewSetting.setGeolocationEnabled(true);
        webViewSetting.setLoadWithOverviewMode(true);
        webViewSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webViewSetting.setTextSize(WebSettings.TextSize.SMALLEST);
        webViewSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        System.currentTimeMillis();
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress bar may already be unbound when a late page finishes, hence the
                // null check.
                if (loading != null) {
                    loading.setVisibility(View.GONE);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from following tapped links, so the description
                // page stays put.
                return true;
            }
        });
        mWebView.loadUrl(detailUrl);
    }

    /**
     * @param url 授权页url
     */
    public void showTbAuthDialog(String url) {
        // The dialog uses a custom layout with a transparent window background and cannot be
        // dismissed with Back; only the close icon or an auth outcome closes it.
        LinearLayout view = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dia_tbauth, null);

        final TextView tvAuth = (TextView) view.findViewById(R.id.tv_tbauth_auth);
        final ImageView ivFinish = (ImageView) view.findViewById(R.id.iv_close);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        builder.setCancelable(false);

        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tvAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallUtils.showLoadingDialog(getActivity());
                // The SDK login runs first; on success the authorization URL opens in TbAuthH5Act
                // with request 6101, whose OK result makes onActivityResult fetch the ids again;
                // on failure a toast is shown and the dialog closes.
                alibcLogin.showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String userId) {
                        ToastUtils.showShort("登陆成功");
                        Intent intent = new Intent(getActivity(), TbAuthH5Act.class);
                        intent.putExtra("title", "应用授权");
                        intent.putExtra("url", url);
                        startActivityForResult(intent, 6101);
                        dialog.dismiss();
                        MallUtils.cancelLoadingDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort("授权失败");
                        dialog.dismiss();
                        MallUtils.cancelLoadingDialog();
                    }
                });

            }
        });

        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
