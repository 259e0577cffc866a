/*
 * Shows a product feed: a header with an auto-rotating banner, four recommendation entries,
 * free-order entries and a red packet button, above a grid of products that pages in 20 at a time.
 * Requests go through a HomePresenter, and results come back through the
 * ActivityContract.ActivityView methods implemented here, which fill shared lists and close the
 * pull-to-refresh state. When the main product list returns a short page, loading switches to a
 * recommended-product list with its own page counter. Offline, the banner and first product page
 * are restored from DataCache. Banner rotation runs on a Handler loop started once per view and
 * stopped in onDestroyView.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.ActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.AlipayCommand;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.FreeActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.LinkDataBean;
import shop.xiaomaituan.mall.bean.callback.SealsBannerBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.cache.DataCache;
import shop.xiaomaituan.mall.contract.ActivityContract;
import shop.xiaomaituan.mall.presenter.HomePresenter;
import shop.xiaomaituan.mall.ui.activity.DiscountActivity;
import shop.xiaomaituan.mall.ui.activity.EverydayFree2Activity;
import shop.xiaomaituan.mall.ui.activity.EverydayFreeActivity;
import shop.xiaomaituan.mall.ui.activity.HelperCenterActivity;
import shop.xiaomaituan.mall.ui.activity.KindDetailActivity;
import shop.xiaomaituan.mall.ui.activity.OnlineServiceActivity;
import shop.xiaomaituan.mall.ui.activity.PingduoduoH5Activity;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.activity.TbAuthH5Act;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;
import shop.xiaomaituan.mall.ui.adapter.BannerPagerAdapter;
import shop.xiaomaituan.mall.ui.adapter.ProductGridAdapter;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.HomeProductsFooter;
import shop.xiaomaituan.mall.view.GridViewWithHeaderAndFooter;
import shop.xiaomaituan.mall.view.SlideScrollView;

public class PDDFragment extends BaseFragment implements OnLoadmoreListener, OnRefreshListener, ActivityContract.ActivityView, BannerPagerAdapter.BannerClickListener {
    /**
     * Static so scrollToTop can read it without an instance; scrollToTop does nothing while it is
     * null.
     */
    static SlideScrollView slideScroll;
    @BindView(R.id.gv_seals_allproduct)
    GridViewWithHeaderAndFooter gvSealsAllproduct;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_seal_red)
    ImageView ivSealRed;
    @BindView(R.id.iv_seal_zfb_red)
    ImageView ivZFBRed;
    private DataCache sealsCache;
    private AlipayCommand alipayCommand;
    private com.scwang.smartrefresh.layout.api.RefreshLayout refreshKernel;

    private ProductGridAdapter productAdapter;
    private List<String> bannerUrls = new ArrayList<>();
    private List<AllProductsBean.ProductListBean> products = new ArrayList<>();
    private BannerPagerAdapter bannerAdapter;
    /**
     * Page counter for loadProducts, reset to 1 by onRefresh and onResume; page 1 also means an
     * initial load, so showProducts caches it and closes no load-more state.
     */
    private int productPage = 1;
    /**
     * Page counter for loadRecommendProducts, used once the main list has returned a short page;
     * its first page is requested from showProducts, later pages from onLoadmore.
     */
    private int fallbackPage = 1;
    /**
     * Sent as the page size, but showProducts compares against the literal 20, so changing one
     * without the other shifts when the feed switches to recommendations.
     */
    private int pageSize = 20;
    /**
     * Set by onRefresh and cleared by showBanner or getError; decides whether a finish call ends a
     * refresh or a load-more.
     */
    private boolean refreshing = false;  //是否是刷新
    /**
     * Becomes false after a main-list page shorter than 20; onLoadmore then pages the recommended
     * list instead.
     */
    private boolean hasMoreProducts = true;
    private SharedPreferences hbPrefs;
    private SharedPreferences todayPrefs;
    private UserInfoBean userInfo;
    private String freeActivityUrl;
    private String freeActivity2Url;
    private String redPacketUrl;
    private AlibcLogin alibcLogin = AlibcLogin.getInstance();


    LinearLayout hotLayout,todayLayout,nineLayout,bigCouponLayout;//4个推荐模块
    LinearLayout freeSealsLayout, dotContainer;  //每日免单和轮播图圆点
    RelativeLayout timeFreeLayout;//限时免单
    TextView timeFreeText;
    ViewPager bannerPager;
    RelativeLayout bannerContainer;
    private CountDownTimer countDownTimer;


    /**
     * Starts at -1 so the first onResume loads products, unless SealsApplication.refreshId is also
     * -1.
     */
    private int lastSealsVersion = -1;//版本号变化时刷新数据
    ImageView newUserImage, contactServiceImage;//新手引导 在线客服
    private View headView;


    public static PDDFragment newInstance() {
        PDDFragment fragment = new PDDFragment();
        return fragment;
    }

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_sealsselect;
    }

    //banner 轮播相关
    private static final int BANNER_INTERVAL = 3500;
    /**
     * bannerTask reposts itself on this handler every BANNER_INTERVAL milliseconds.
     */
    private Handler bannerHandler = new Handler();
    /**
     * Prevents a second bannerTask chain when showBanner runs again after a refresh; onDestroyView
     * sets it back to true.
     */
    private boolean firstBannerStart = true;
    /**
     * Target page for the next automatic advance; bannerTask increments it and BannerPageListener
     * overwrites it with the page the user lands on.
     */
    private int bannerIndex = 0;
    private List<View> dotViews = new ArrayList<>();
    private SealsBannerBean banner;


    @Override
    public void initDate() {
        sealsCache = DataCache.get(getActivity());
        todayPrefs = getContext().getSharedPreferences("isToday", Context.MODE_PRIVATE);
        // The login user is read from cache here and read again in showLinkData before the
        // authorization dialog.
        userInfo = (UserInfoBean) new CacheHelper(getActivity(), "Login").readObject("UserInfoBean", "UserInfoBean");

        LayoutInflater inflaterEntity = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header is inflated without a parent and added to the grid below, so its views are
        // looked up on headView rather than bound with BindView.
        headView = inflaterEntity.inflate(R.layout.pdd_head, null);
        freeSealsLayout = headView.findViewById(R.id.ll_free_seals);
        todayLayout =(LinearLayout) headView.findViewById(R.id.ll_sealsselect_today);
        nineLayout = (LinearLayout) headView.findViewById(R.id.ll_sealsselect_nine);
        bigCouponLayout = (LinearLayout) headView.findViewById(R.id.ll_sealsselect_big);
        hotLayout = (LinearLayout) headView.findViewById(R.id.ll_sealsselect_hot);
        dotContainer = headView.findViewById(R.id.smarthome_dian_lin);
        timeFreeLayout = headView.findViewById(R.id.ll_time_free_seals);
        timeFreeText = headView.findViewById(R.id.tv_time_free_seals);
        newUserImage = headView.findViewById(R.id.iv_new_user);

        contactServiceImage = headView.findViewById(R.id.iv_contact_service);

        bannerPager = headView.findViewById(R.id.vp_seals_select);
        bannerContainer = headView.findViewById(R.id.vp_seals_rel_select);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // Banner height is 148dp in pixels times screen width over 375dp in pixels; for example,
        // when 375dp equals the screen width the rate is 1 and the height is exactly 148dp.
        float bannerWidthRate = displayMetrics.widthPixels / MallUtils.dpToPx(getContext(), 375);
        bannerContainer.getLayoutParams().height = (int) (MallUtils.dpToPx(getContext(), 148) * bannerWidthRate);

        gvSealsAllproduct.addHeaderView(headView);
        // Online, only banner and status requests start here; the product list is loaded by
        // onResume through the refreshId check.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            ((ActivityContract.ActivityPresenter) presenter).loadMainBanners();
            ((ActivityContract.ActivityPresenter) presenter).loadActivityStatus();
            ((ActivityContract.ActivityPresenter) presenter).loadFreeActivityStatus();

        } else {
            // Offline, the banner and first product page saved by showSealsBanner and showProducts
            // are restored; either may be absent and is then skipped.
            SealsBannerBean bannerBean = (SealsBannerBean) sealsCache.getAsObject("SealsBannerBean");
            AllProductsBean cachedProducts = (AllProductsBean) sealsCache.getAsObject("AllProductsBean");
            if (cachedProducts != null && cachedProducts.getProductList() != null) {
                // This replaces the list object itself, which is why the adapter is built only
                // afterwards.
                products = cachedProducts.getProductList();
            }
            if (bannerBean != null) {
                showBanner(bannerBean);
            }
        }

        productAdapter = new ProductGridAdapter(getContext(), products);
        gvSealsAllproduct.setAdapter(productAdapter);
        bindListeners();
    }

    private void bindListeners() {
        ivSealRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActivityContract.ActivityPresenter) presenter).reportRedPacketClick();
                // The click is reported before the page opens; redPacketUrl is set only by
                // showActivityStatus, so it is null until that response arrives.
                startActivity(new Intent(getActivity(), PingduoduoH5Activity.class).putExtra("url", redPacketUrl).putExtra("title", "领取红包"));
            }
        });

        todayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four recommendation entries open DiscountActivity, told apart by type "1" to
                // "4" and a display name.
                startActivity(new Intent(getActivity(), DiscountActivity.class)
                        .putExtra("name", "今日推荐").putExtra("type", "1"));

            }
        });
        nineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),DiscountActivity.class)
                        .putExtra("name","9.9包邮").putExtra("type", "2"));
            }
        });

        bigCouponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),DiscountActivity.class)
                        .putExtra("name","大额券").putExtra("type", "3"));
            }
        });
        hotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),DiscountActivity.class)
                        .putExtra("name","热销榜").putExtra("type", "4"));
            }
        });
        // showActivityStatus hides this entry on every status response.
        freeSealsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), EverydayFreeActivity.class).putExtra("url", freeActivityUrl).putExtra("title", "每日免单限量抢"));
            }
        });
        timeFreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timed free-order page needs a login; freeActivity2Url comes from
                // showFreeActivityStatus.
                if (SealsApplication.isLogin) {
                    startActivity(new Intent(getActivity(), EverydayFree2Activity.class).putExtra("url", freeActivity2Url));
                } else {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                }
            }
        });
        gvSealsAllproduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                // position indexes products directly, the same list given to the adapter through
                // setData.
                intent.putExtra("productId", "" + products.get(position).getProductId());
                intent.putExtra("platformProductId", "" + products.get(position).getPlatformProductId());
                intent.putExtra("sortId", products.get(position).getSortId());
                startActivity(intent);

            }
        });
        newUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HelperCenterActivity.class));
            }
        });
        contactServiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), OnlineServiceActivity.class));
            }
        });
        //刷新布局设置
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new HomeProductsFooter(getActivity()));
        // onRefresh and onLoadmore store the passed layout in refreshKernel so later responses can
        // finish the gesture.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadmoreListener((OnLoadmoreListener) this);
        refreshLayout.setHeaderMaxDragRate(1.0f);
        // Auto load-more was disabled above, so loading more happens only when the footer is
        // pulled past this trigger rate; header drag is capped at rate 1.0.
        refreshLayout.setFooterTriggerRate(0.25f);
    }

    /**
     * Opens KindDetailActivity with a category name and a numeric typeId.
     */
    private void startKindDetail(String name, int id) {
        Intent intent = new Intent(getContext(), KindDetailActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("typeId", id);
        startActivity(intent);

    }

    /**
     * Every cast to ActivityContract.ActivityPresenter in this class relies on this presenter.
     */
    public ActivityContract.ActivityPresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * refreshKernel stays null until the first pull gesture, so errors from the initial loads only
     * show the toast. During a refresh the header finishes as failed; otherwise a load-more is
     * assumed and finished.
     */
    @Override
    public void getError(Throwable e) {
        if (refreshKernel != null) {
            if (refreshing) {
                refreshKernel.finishRefresh(false);
                refreshing = false;
            } else {
                refreshKernel.finishLoadmore();
            }
        }
        ToastUtils.showShort("数据获取失败");
    }

    @Override
    public void showAlipayCommand(AlipayCommand alipayCommand) {

    }

    /**
     * Answers requestLinkData. A retFlag of "1" means success, and retStatus then selects: 1 does
     * nothing, 2 opens login for result 1001, 3 shows the authorization dialog, any other value
     * goes to MallUtils.handleLinkData.
     */
    @Override
    public void showLinkData(LinkDataBean linkDataBean) {
        // Closes the loading dialog opened by requestLinkData before any branch runs.
        MallUtils.cancelLoadingDialog();
        if ("1".equals(linkDataBean.getRetFlag())) {
            if (linkDataBean.getRetStatus() == 1) {
                //无需处理
            } else if (linkDataBean.getRetStatus() == 2) {
                startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 1001);
            } else if (linkDataBean.getRetStatus() == 3) {
                ToastUtils.showShort("淘宝未授权");
                // Re-read so the authorization URL comes from the currently cached user rather
                // than the copy loaded in initDate.
                userInfo = (UserInfoBean) new CacheHelper(getActivity(), "Login").readObject("UserInfoBean", "UserInfoBean");
                if (userInfo != null && MallUtils.isValidString(userInfo.getTaoBaoAuthH5ByR_id())) {
                    showTbAuthDialog(userInfo.getTaoBaoAuthH5ByR_id());
                } else {
                    ToastUtils.showShort("淘宝RID为空");
                }
            } else {
                MallUtils.handleLinkData(linkDataBean);
            }

        } else {
            ToastUtils.showShort("数据获取失败");
        }
    }

    @Override
    public void showFreeActivityStatus(FreeActivityStatusBean bean) {
        // Only stores the URL; the timed free-order click listener reads it.
        freeActivity2Url = bean.getActivityH5Path();
    }

    @Override
    public void showSealsBanner(SealsBannerBean bean) {
        // Cached so initDate can show the banner while offline.
        sealsCache.put("SealsBannerBean", bean);
        showBanner(bean);
    }

    @Override
    public void showRecommendProducts(AllProductsBean bean) {
        // The first recommendation page is requested by showProducts, not by a pull, so with
        // fallbackPage at 1 there is no load-more to finish; later pages come from onLoadmore.
        if (fallbackPage != 1) {
            refreshKernel.finishLoadmore();
        }
        products.addAll(bean.getProductList());
        // Appends, so recommendations follow the main products in one grid.
        productAdapter.setData(products);
    }

    @Override
    public void showActivityStatus(ActivityStatusBean bean) {
        freeSealsLayout.setVisibility(View.GONE);
        // A red packet URL of "0" hides the button; any other value is stored for the click
        // listener.
        if (bean.getRedPacketUrl().equals("0")) {
            if (MallUtils.isViewNotNull(ivSealRed)) {
                ivSealRed.setVisibility(View.GONE);
            }
        } else {
            redPacketUrl = bean.getRedPacketUrl();
            if (!SealsApplication.hideRedPackets) {
                hbPrefs = getActivity().getSharedPreferences("hbmm", Context.MODE_PRIVATE);
                // While isFirst is true (its default), the button appears after a 2-second delay:
                // a background thread sleeps, then posts message 1 to uiHandler, which sets it
                // visible on the handler's thread.
                if (hbPrefs.getBoolean("isFirst", true)) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                uiHandler.sendEmptyMessage(1);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    if (MallUtils.isViewNotNull(ivSealRed)) {
                        ivSealRed.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    /**
     * Handles a page from loadProducts. A page of exactly 20 keeps hasMoreProducts true; a shorter
     * page ends the main list, is appended, and immediately requests recommendation page
     * fallbackPage. For example, pages of 20 then 7: page 2 appends 7, sets hasMoreProducts false
     * and loads recommendations page 1, and the next pull loads recommendations page 2.
     */
    @Override
    public void showProducts(AllProductsBean bean) {
        if (productPage == 1) {//第一页时缓存数据
            // Only page 1 is cached, which is what initDate restores offline.
            sealsCache.put("AllProductsBean", bean);
        }
        if (bean.getProductList().size() < 20) {
            hasMoreProducts = false;
            // No setData here; showRecommendProducts appends its result and calls setData, which
            // also displays these items.
            products.addAll(bean.getProductList());
            ((ActivityContract.ActivityPresenter) presenter).loadRecommendProducts(fallbackPage, pageSize);
            if (productPage != 1) {//若不是第一页，关闭等待的加载状态
                refreshKernel.finishLoadmore();
            }
        } else if (bean.getProductList().size() == 20) {
            // Only a size of exactly 20 reaches this branch.
            hasMoreProducts = true;
            if (productPage != 1) {//若不是第一页，关闭等待的加载状态
                refreshKernel.finishLoadmore();
            }
            products.addAll(bean.getProductList());
            productAdapter.setData(products);
        }
    }


    // 轮播图
    private class BannerPageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the auto-advance in step with manual swipes.
            bannerIndex = position;
            //把当前页对应的圆点设置为选中状态
            for (int i = 0; i < bannerUrls.size(); i++) {
                // The modulo maps any page position onto a dot; for example, position 7 with 3
                // banners lights dot 1.
                if (i == (position % bannerUrls.size())) {
                    dotViews.get(i).setEnabled(true);
                } else {
                    dotViews.get(i).setEnabled(false);
                }
            }
        }


    }

    /**
     * Rebuilds the banner from scratch: URLs, dots and index are cleared first, so repeated calls
     * replace rather than add.
     */
    private void showBanner(SealsBannerBean bannerBean) {
        bannerUrls.clear();
        dotContainer.removeAllViews();
        dotViews.clear();
        bannerIndex = 0;
        // Kept so onBannerClick can look up the clicked entry's id and linkId.
        banner = bannerBean;
        for (int i = 0; i < bannerBean.getResult().size(); i++) {
            bannerUrls.add(bannerBean.getResult().get(i).getPicUrl());
        }
        bannerAdapter = new BannerPagerAdapter(getActivity(), bannerUrls, bannerPager, this);
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.addOnPageChangeListener(new BannerPageListener());

        for (int i = 0; i < bannerUrls.size(); i++) {
            View mImageViewDot = new View(getActivity());
            mImageViewDot.setBackgroundResource(R.drawable.selector_point_seals);//设置圆点背景
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(8), ConvertUtils.dp2px(8));//设置小圆点大小
            // The margin is in raw pixels while the dot size is converted from dp.
            mLayoutParams.leftMargin = 10;//设置小圆点之间的距离
            mImageViewDot.setLayoutParams(mLayoutParams);//设置小圆点的布局参数
            mImageViewDot.setEnabled(false);//不启用小圆点
            dotContainer.addView(mImageViewDot);//添加View
            dotViews.add(mImageViewDot);
        }
        if (!dotViews.isEmpty()) {
            // Lights the first dot to match page 0, since bannerIndex was just reset.
            dotViews.get(0).setEnabled(true);
        }
        // A refresh is finished as successful when the banner arrives, not when the product list
        // does.
        if (refreshing) {
            refreshKernel.finishRefresh(true);
            refreshing = false;
        }
        //这个if决定轮播图首次执行时开启定时器
        if (firstBannerStart) {
            // Starts the single bannerTask chain; later calls only swap the adapter and rely on
            // the running chain.
            bannerHandler.postDelayed(bannerTask, BANNER_INTERVAL);
            firstBannerStart = false;
        }
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        if (MallUtils.isNetworkAvailable(getActivity())) {
            // Paging state is reset and the list cleared before the requests go out, so responses
            // append to an empty list.
            refreshing = true;
            this.refreshKernel = refreshLayout;
            productPage = 1;
            fallbackPage = 1;
            products.clear();
            ((ActivityContract.ActivityPresenter) presenter).loadProducts(productPage, pageSize);
            ((ActivityContract.ActivityPresenter) presenter).loadMainBanners();
            ((ActivityContract.ActivityPresenter) presenter).loadActivityStatus();
            ((ActivityContract.ActivityPresenter) presenter).loadFreeActivityStatus();
        } else {
            // Offline, the header is finished at once and refreshing stays false.
            refreshLayout.finishRefresh();
            ToastUtils.showShort("网络连接超时");
        }
    }


    @Override
    public void onLoadmore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        if (MallUtils.isNetworkAvailable(getActivity())) {
            this.refreshKernel = refreshLayout;
            // Which list to page depends on whether the main list has run out.
            if (hasMoreProducts) {
                productPage++;
                ((ActivityContract.ActivityPresenter) presenter).loadProducts(productPage, pageSize);
            } else {
                fallbackPage++;
                ((ActivityContract.ActivityPresenter) presenter).loadRecommendProducts(fallbackPage, pageSize);
            }
        } else {
            refreshLayout.finishLoadmore();
            ToastUtils.showShort("网络连接超时");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshId acts as a version: products reload only when it differs from the last one
        // loaded, and lastSealsVersion is updated only after a request is sent, so an offline
        // resume tries again next time.
        if (lastSealsVersion != SealsApplication.refreshId) {
            if (MallUtils.isNetworkAvailable(getActivity())) {
                productPage = 1;
                fallbackPage = 1;
                products.clear();
                ((ActivityContract.ActivityPresenter) presenter).loadProducts(productPage, pageSize);
                lastSealsVersion = SealsApplication.refreshId;
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        }
    }

    @Override
    public void onBannerClick(View view) {
        // The view tag is cast to an Integer index into banner.getResult(); banner is set by
        // showBanner.
        int index = (int) view.getTag();
        int type = banner.getResult().get(index).getBannerType();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("osType", "2");
        maps.put("pvId", String.valueOf(banner.getResult().get(index).getId()));
        // The click report is sent whether or not a link request follows.
        maps.put("interfaceId", "1");
        ((ActivityContract.ActivityPresenter) presenter).reportBannerClick(maps);
        requestLinkData(banner.getResult().get(index).getLinkId());
    }

    private void requestLinkData(String linkId) {
        // Invalid linkIds and "0" are skipped, so no loading dialog is opened that showLinkData
        // would have to close.
        if (MallUtils.isValidString(linkId) && !"0".equals(linkId)) {
            MallUtils.showLoadingDialog(getActivity());
            HashMap<String, String> map = new HashMap<>();
            map.put("linkId", linkId);
            ((ActivityContract.ActivityPresenter) presenter).loadLinkData(map);
        }
    }

    @Override
    public void onStart() {
        // Only delegates to the superclass.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Only delegates to the superclass.
        super.onStop();
    }

    /*-----------------------------------------------------------广告逻辑-------------------------------------------------------*/

    //定时器
    Runnable bannerTask = new Runnable() {
        @Override
        public void run() {
            try {
                // The index grows without bound; message 3 passes it to setCurrentItem.
                bannerIndex++;
                // Reposts itself before moving the pager, so the chain continues until
                // onDestroyView removes it.
                bannerHandler.postDelayed(this, BANNER_INTERVAL);
                uiHandler.sendEmptyMessage(3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Created during fragment construction, so it runs on that thread's looper; message 1 shows
     * the red packet, 3 moves the banner to bannerIndex, and 4 reloads free-activity status.
     */
    Handler uiHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (MallUtils.isViewNotNull(ivSealRed)) {
                        ivSealRed.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    // Skipped while no banner is loaded, though the timer keeps running.
                    if (bannerUrls != null && bannerUrls.size() > 0) {
                        if (bannerPager != null) {
                            bannerPager.setCurrentItem(bannerIndex);
                        }
                    }
                    break;
                case 4:
                    ((ActivityContract.ActivityPresenter) presenter).loadFreeActivityStatus();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the timer, stops the banner chain and drops all pending uiHandler messages,
        // including a delayed red packet show; resetting firstBannerStart lets the next showBanner
        // restart rotation.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        bannerHandler.removeCallbacks(bannerTask);
        uiHandler.removeCallbacksAndMessages(null);
        firstBannerStart = true;
    }

    /**
     * Builds a non-cancelable dialog; only the close icon or a finished login attempt dismisses
     * it.
     */
    public void showTbAuthDialog(String url) {
        LinearLayout layout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dia_tbauth, null);
        TextView textView = (TextView) layout.findViewById(R.id.tv_tbauth_auth);
        ImageView imageView = (ImageView) layout.findViewById(R.id.iv_close);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallUtils.showLoadingDialog(getActivity());
                // An AlibcLogin login comes before the authorization page; on success url opens in
                // TbAuthH5Act for result 6101.
                alibcLogin.showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int i, String s, String s1) {
                        ToastUtils.showShort("登陆成功");
                        Intent intent = new Intent(getActivity(), TbAuthH5Act.class);
                        intent.putExtra("title", "应用授权");
                        intent.putExtra("url", url);
                        startActivityForResult(intent, 6101);
                        dialog.dismiss();
                        // The loading dialog shown on click is closed on both outcomes.
                        MallUtils.cancelLoadingDialog();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        ToastUtils.showShort("授权失败");
                        dialog.dismiss();
                        MallUtils.cancelLoadingDialog();
                    }
                });
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Scrolls slideScroll fully; does nothing while slideScroll is null.
     */
    public static void scrollToTop() {
        if (slideScroll != null) {
            slideScroll.fullScroll(33);
        }
    }
}
