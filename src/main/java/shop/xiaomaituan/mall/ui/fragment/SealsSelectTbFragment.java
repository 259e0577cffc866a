/*
 * Drives a shopping home screen: a product grid with a scrolling header that holds a picture
 * banner, an optional blank ad, a horizontally scrolling function grid, a bulletin flipper and an
 * activity banner. The presenter created in createPresenter fetches the data, and the results come
 * back through the FirstPageView callbacks (showFirstPage, showFirstPageMore,
 * showFirstPageProducts, handleLinkData, getError), which fill the header and append products.
 * Pull-to-refresh and load-more go through SmartRefreshLayout. A shared loadCount decides when the
 * refresh header closes. Every clickable element resolves its target through openLink, which asks
 * the presenter for link data and lands in handleLinkData. Dialogs are parked in SealsApplication
 * fields and shown through SealsApplication.showPendingDialogs instead of being shown here
 * directly.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.PagePopTimeBean;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.FirstPageBean;
import shop.xiaomaituan.mall.bean.callback.LinkDataBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.cache.DataCache;
import shop.xiaomaituan.mall.contract.FirstPageContract;
import shop.xiaomaituan.mall.presenter.SealsSelectTbPresenter;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityTb;
import shop.xiaomaituan.mall.ui.activity.TbAuthH5Act;
import shop.xiaomaituan.mall.ui.activity.UserLoginActivity;
import shop.xiaomaituan.mall.ui.adapter.FunctionAdapter;
import shop.xiaomaituan.mall.ui.adapter.ProductGridAdapter;
import shop.xiaomaituan.mall.utils.CacheHelper;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.BannerHolder;
import shop.xiaomaituan.mall.view.HomeProductsFooter;
import shop.xiaomaituan.mall.view.GridViewWithHeaderAndFooter;
import shop.xiaomaituan.mall.view.MyHorizonScrollView;
import shop.xiaomaituan.mall.view.SlideScrollView;

public class SealsSelectTbFragment extends BaseFragment implements View.OnClickListener,
        com.scwang.smartrefresh.layout.listener.OnLoadmoreListener, OnRefreshListener, FirstPageContract.FirstPageView {

    /**
     * Key under which the last pop-up frame picture and time are stored in the "popInfo" cache,
     * read and rewritten by shouldShowFrame.
     */
    public static String popTimeKey = "pagePopTimeKey";

    @BindView(R.id.gv_seals_allproduct)
    GridViewWithHeaderAndFooter gvSealsAllproduct;
    private List<AllProductsBean.ProductListBean> products = new ArrayList<>();
    private ProductGridAdapter productAdapter;
    private RefreshLayout currentRefreshLayout;
    LinearLayout freeSealsLayout;
    RelativeLayout freeRelativeLayout;
    TextView freeText;
    Unbinder unbinder;
    /**
     * Page counter sent as "currPage" by requestProducts; reset to 1 on refresh and on resume, and
     * advanced by load-more while hasMore is true.
     */
    private int currentPage = 1;
    /**
     * Page counter for the presenter's loadFirstPage source, used once hasMore has turned false;
     * showFirstPageProducts finishes load-more only when this is past 1.
     */
    private int loadPage = 1;
    private int pageSize = 20;
    /**
     * Set by showFirstPageMore: false after a page of fewer than 20 products, which routes later
     * load-more calls to loadFirstPage with loadPage.
     */
    private boolean hasMore = true;
    private boolean flag = true;
    /**
     * Last SealsApplication.refreshId seen by onResume; -1 so that any other id triggers a reload
     * on the first resume.
     */
    private int lastRefreshToken = -1;
    private View headView;
    private ArrayList<FirstPageBean.FunctionListBean> functionList;
    private RelativeLayout headLineContainer;
    private MyHorizonScrollView nineGridScroll;
    private RelativeLayout nineGridContainer;
    private RelativeLayout galleryLayout;
    private ImageView blankAdImage;
    private View headLineView;
    private FirstPageBean firstPage;
    private UserInfoBean userInfo;
    private CacheHelper loginStore;
    private GridView nineGrid;
    private LinearLayout fastReportLayout;
    private ViewFlipper bulletinFlipper;
    private ImageView bulletinIcon;
    private View bulletinLine1;
    private View bulletinLine2;
    private ConvenientBanner galleryBanner;
    private LinearLayout activityLayout;
    private ConvenientBanner activityBanner;
    int galleryHeight;
    int blankHeight;
    int scrollHeight;
    int scrollPadding;
    int fastReportHeight;
    int activityHeight;
    private ArrayList<String> activityPics = new ArrayList<>();
    private ArrayList<String> bannerPics = new ArrayList<>();
    /**
     * Counts finished header sections and product pages since the last pull-to-refresh; the
     * refresh header is closed when it reaches 3 or 4.
     */
    private int loadCount = 0;
    /**
     * Set by renderFunctions: how far the function grid can scroll past the screen width, the
     * indicator travel in pixels, and their ratio, used to move headLineView while the grid
     * scrolls.
     */
    float maxScrollDistance;
    float indicatorOffset;
    float scaleFactor;
    /**
     * Latest home page data, needed later by the frame dialog, shouldShowFrame and
     * BulletinClickListener.
     */
    FirstPageBean pageData;
    private AlibcLogin alibcLogin = AlibcLogin.getInstance();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    static SlideScrollView slideScroll;

    public static SealsSelectTbFragment newInstance() {
        SealsSelectTbFragment fragment = new SealsSelectTbFragment();
        return fragment;
    }

    public FirstPageContract.FirstPagePresenter createPresenter() {
        return new SealsSelectTbPresenter(this);
    }

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    private DataCache dataCache;
    private SharedPreferences prefs;

    @Override
    public void initDate() {
        // Reads the stored user info from the "Login" cache; handleLinkData reads it again because
        // it can change after login.
        loginStore = new CacheHelper(getActivity(), "Login");
        userInfo = (UserInfoBean) loginStore.readObject("UserInfoBean", "UserInfoBean");
        dataCache = DataCache.get(getActivity());
        headView = ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tmall_head, null);
        freeRelativeLayout = (RelativeLayout) headView
                .findViewById(R.id.tmall_head_rel_free);
        freeText = (TextView) headView
                .findViewById(R.id.tmall_head_tv_free);
        freeSealsLayout = (LinearLayout) headView
                .findViewById(R.id.ll_free_seals);
        blankAdImage = headView.findViewById(R.id.tmall_head_top_img_blank);
        nineGrid = headView.findViewById(R.id.tmall_head_top_grid_nineGrid);
        nineGridScroll = headView.findViewById(R.id.tmall_head_top_scroll_nineGrid);
        nineGridContainer = headView.findViewById(R.id.tmall_head_top_rel_nineGrid);
        headLineContainer = headView.findViewById(R.id.tmall_head_rel_line);
        headLineView = headView.findViewById(R.id.tmall_head_view_line);
        fastReportLayout = headView.findViewById(R.id.tmall_head_ll_fastreport);
        bulletinFlipper = headView.findViewById(R.id.tmall_head_flipper_fastreport);
        bulletinIcon = headView.findViewById(R.id.tmall_head_img_fastreport);
        bulletinLine1 = headView.findViewById(R.id.tmall_head_view_fastreport_line1);
        bulletinLine2 = headView.findViewById(R.id.tmall_head_view_fastreport_line2);
        activityBanner = headView.findViewById(R.id.tmall_head_convenientBanner_activity);
        activityLayout = headView.findViewById(R.id.tmall_head_ll_activity);
        galleryLayout = headView.findViewById(R.id.tmall_head_top_rel_gallery);
        galleryBanner = headView.findViewById(R.id.tmall_head_top_widget_gallery);

        // The header is attached before the adapter is set, so it scrolls as the top of the
        // product grid.
        gvSealsAllproduct.addHeaderView(headView);
        // The home data is requested only with a network; without one the header stays empty until
        // a refresh.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            ((FirstPageContract.FirstPagePresenter) presenter).loadHomeMainData();
        }
        productAdapter = new ProductGridAdapter(getContext(), products);
        gvSealsAllproduct.setAdapter(productAdapter);

        initListeners();

        // Ratio of the screen width to 375dp in pixels; every fixed dp height below is multiplied
        // by it so the header keeps its proportions on wider or narrower screens.
        float density = ScreenUtils.getScreenWidth() / MallUtils.dpToPx(getContext(), 375.0F);
        galleryHeight = (int) (MallUtils.dpToPx(getContext(), 180.0F) * density);
        blankHeight = (int) (MallUtils.dpToPx(getContext(), 120.0F) * density);
        scrollHeight = (int) (MallUtils.dpToPx(getContext(), 192.0F) * density);
        scrollPadding = (int) (MallUtils.dpToPx(getContext(), 20.0F) * density);
        fastReportHeight = (int) (MallUtils.dpToPx(getContext(), 40.0F) * density);
        activityHeight = (int) (MallUtils.dpToPx(getContext(), 112.0F) * density);

        galleryLayout.getLayoutParams().height = galleryHeight;
        blankAdImage.getLayoutParams().height = blankHeight;
        // The scroll view is shorter than its container by scrollPadding, leaving room under the
        // grid for the scroll indicator line.
        nineGridScroll.getLayoutParams().height = scrollHeight - scrollPadding;
        nineGridContainer.getLayoutParams().height = scrollHeight;
        fastReportLayout.getLayoutParams().height = fastReportHeight;
        activityLayout.getLayoutParams().height = activityHeight;

        // Moves the indicator in step with the function grid: at x equal to maxScrollDistance the
        // line has moved indicatorOffset pixels. scaleFactor is 0 until renderFunctions runs, so
        // earlier scrolls leave it in place.
        nineGridScroll.setOnScrollListener(new MyHorizonScrollView.OnScrollListener() {
            @Override
            public void onScroll(int x, int y) {
                headLineView.setTranslationX(x * scaleFactor);
            }
        });
    }
    private void initListeners() {
        gvSealsAllproduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ProductDetailActivityTb.class);
                // Each value is turned into a String with "" +, so a null field arrives as the
                // text "null".
                intent.putExtra("productId", "" + products.get(position).getProductId());
                intent.putExtra("couponPrice", "" + products.get(position).getCouponPrice());
                intent.putExtra("discountPrice", "" + products.get(position).getDiscountPrice());
                intent.putExtra("originalPrice", "" + products.get(position).getOriginalPrice());
                intent.putExtra("standardMoney", "" + products.get(position).getStandardMoney());
                intent.putExtra("shareMoney", "" + products.get(position).getShareMoney());
                intent.putExtra("couponTime", "" + products.get(position).getCouponTime());
                startActivity(intent);
            }
        });
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new HomeProductsFooter(getActivity()));
        // This fragment itself handles both refresh and load-more; see onRefresh and onLoadmore.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadmoreListener((com.scwang.smartrefresh.layout.listener.OnLoadmoreListener) this);
        refreshLayout.setHeaderMaxDragRate(1.0F);
        refreshLayout.setFooterTriggerRate(0.25f);
    }
    /**
     * Asks for one page of products of type "2" using currentPage and pageSize; the answer arrives
     * in a presenter callback.
     */
    private void requestProducts() {
        HashMap<String, String> params = new HashMap<>();
        params.put("currPage", "" + currentPage);
        params.put("pageSize", "" + pageSize);
        params.put("type", "2");
        ((FirstPageContract.FirstPagePresenter) presenter).loadFirstPageData(params);
    }
    @Override
    public void showFirstPageProducts(AllProductsBean allProductsBean) {
        // Load-more is finished here only once the loadPage source is being paged, that is after
        // loadPage was advanced past 1.
        if (loadPage != 1) {
            currentRefreshLayout.finishLoadmore();
        }
        // Products are appended, never replaced; onRefresh and onResume clear the list before
        // asking for page 1.
        products.addAll(allProductsBean.getProductList());
        productAdapter.setData(products);
        // Does not bump loadCount itself; it only closes the refresh header if the other callbacks
        // have already brought the count to 3 or 4.
        if (loadCount == 3 || loadCount == 4) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showFirstPageMore(AllProductsBean allProductsBean) {
        // Only the first page is cached, under "AllProductsBean".
        if (currentPage == 1) {
            dataCache.put("AllProductsBean", allProductsBean);
        }
        loadCount++;
        // A short page marks the end of the paged list. For example, 7 products on page 3 are
        // appended, hasMore becomes false, and loadFirstPage(loadPage, 20) is requested; the
        // adapter is not refreshed in this branch.
        if (allProductsBean.getProductList().size() < 20) {
            hasMore = false;
            products.addAll(allProductsBean.getProductList());
            ((FirstPageContract.FirstPagePresenter) presenter).loadFirstPage(loadPage, pageSize);
            if (currentPage != 1) {
                currentRefreshLayout.finishLoadmore();
            }
        } else if (allProductsBean.getProductList().size() == 20) {
            hasMore = true;
            if (currentPage != 1) {
                currentRefreshLayout.finishLoadmore();
            }
            products.addAll(allProductsBean.getProductList());
            productAdapter.setData(products);
        }
    }
    /**
     * Rebuilds the bulletin flipper from the data, one inflated row per bulletin, then counts as
     * one finished section toward closing the refresh header.
     */
    public void renderBulletins(FirstPageBean data) {
        bulletinFlipper.removeAllViews();

        // Default tag and text colors, replaced by the server colors only when the bulletin style
        // is switched on.
        int labelColor = MallUtils.parseColor("ff3323");
        int textColor = MallUtils.parseColor("333333");
        if (data.getOpenBulletinStyle() == 1) {
            labelColor = MallUtils.parseColor(data.getBulletinStyleLabelColor());
            textColor = MallUtils.parseColor(data.getBulletinStyleTextColor());
        }
        for (int i = 0; i < data.getBulletinList().size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dyn_flipper_item_layout, null);
            TextView textView1 = (TextView) view.findViewById(R.id.tv_content);
            TextView textView2 = (TextView) view.findViewById(R.id.tv_tag);
            textView2.setTextColor(labelColor);
            textView1.setTextColor(textColor);
            textView1.setText("" + data.getBulletinList().get(i).getBulletinTitle());
            textView2.setText("" + data.getBulletinList().get(i).getBulletinLabel());
            // Each row keeps its own index; the click looks it up in pageData, which showFirstPage
            // sets before calling this method.
            textView1.setOnClickListener(new BulletinClickListener(i));
            bulletinFlipper.addView(view);
        }
        bulletinFlipper.setFlipInterval(FLIP_INTERVAL_MS);
        // With a single bulletin or none, flipping would only repeat, so auto-start is turned off
        // and any running flip is stopped.
        if (data.getBulletinList().size() >= 2) {
            bulletinFlipper.setAutoStart(true);
        } else {
            bulletinFlipper.setAutoStart(false);
            bulletinFlipper.stopFlipping();
        }
        bulletinFlipper.setInAnimation(getContext(), R.anim.push_up_in);
        bulletinFlipper.setOutAnimation(getContext(), R.anim.push_up_out);

        // One of the counted sections; see loadCount.
        loadCount++;
        if (loadCount == 3 || loadCount == 4) {
            refreshLayout.finishRefresh();
        }
    }

    public void renderActivityBanner(FirstPageBean data) {
        activityPics.clear();
        // Collects the picture URLs in list order, so a banner position matches the same index in
        // getActivityBannerList.
        for (int i = 0; i < data.getActivityBannerList().size(); i++) {
            activityPics.add(data.getActivityBannerList().get(i).getActivityPic());
        }
        activityBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {

            @Override
            public com.bigkoo.convenientbanner.holder.Holder createHolder(View view) {
                return createBannerHolder(view);
            }

            public BannerHolder createBannerHolder(View itemView) {
                return new BannerHolder(itemView, getActivity(), false);
            }

            @Override
            public int getLayoutId() {
                return R.layout.layout_custom_view;
            }
        }, activityPics).setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Before opening the link, the click is sent through loadFirstPageBanner with the
                // banner id as "pvId".
                HashMap<String, String> params = new HashMap<>();
                params.put("osType", "2");
                params.put("pvId", String.valueOf(data.getActivityBannerList().get(position).getId()));
                params.put("interfaceId", "3");
                ((FirstPageContract.FirstPagePresenter) presenter).loadFirstPageBanner(params);
                openLink(data.getActivityBannerList().get(position).getLinkId());
            }
        });
        // Turning is started only with at least two pages; onStart repeats the same check.
        if (activityPics.size() > 1) {
            activityBanner.startTurning();
        }

        loadCount++;
        if (loadCount == 3 || loadCount == 4) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Builds the pop-up frame dialog from pageData's frame picture. It is stored in
     * SealsApplication.redDialog and handed to showPendingDialogs instead of being shown here.
     */
    private void showRedDialog() {
        LinearLayout editDialog = (LinearLayout)getActivity().getLayoutInflater().inflate(R.layout.dia_red,null);
        TextView tvCancel = editDialog.findViewById(R.id.dialog_red_tv_cancel);
        ImageView imageView = editDialog.findViewById(R.id.dialog_red_img);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(editDialog);
        builder.setCancelable(false);
        ImageLoader.loadImage(getContext(), pageData.getFramePic(), imageView, R.mipmap.empty_null, R.mipmap.empty_null);
        SealsApplication.redDialog = builder.create();
        SealsApplication.redDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons cancel the dialog and clear the shared field before calling
                // showPendingDialogs again; only the picture also opens the frame link.
                SealsApplication.redDialog.cancel();
                SealsApplication.redDialog = null;
                openLink(pageData.getFrameLinkId());
                SealsApplication.showPendingDialogs();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SealsApplication.redDialog.cancel();
                SealsApplication.redDialog = null;
                SealsApplication.showPendingDialogs();
            }
        });

        SealsApplication.showPendingDialogs();
    }

    private void renderBanner(FirstPageBean data) {
        // Kept for the click handler, which reads the link id from the same banner list that built
        // bannerPics.
        firstPage = data;
        bannerPics.clear();
        for (int i = 0; i < data.getBannerList().size(); i++) {
            bannerPics.add(data.getBannerList().get(i).getPicUrl());
        }
        galleryBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {

            @Override
            public com.bigkoo.convenientbanner.holder.Holder createHolder(View view) {
                return createBannerHolder(view);
            }

            public BannerHolder createBannerHolder(View itemView) {
                return new BannerHolder(itemView, getActivity(), true);
            }

            @Override
            public int getLayoutId() {
                return R.layout.layout_custom_view;
            }
        }, bannerPics).setPageIndicator(new int[]{R.drawable.point_white_8, R.drawable.point_red_8}).setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The null check guards the click in case the banner is clicked before firstPage
                // is set.
                if (firstPage != null) {
                    openLink(firstPage.getBannerList().get(position).getLinkId());
                }
            }
        });
        if (bannerPics.size() > 1) {
            galleryBanner.startTurning();
        }
    }

    public void renderHomePage(FirstPageBean result) {
        renderBanner(result);
        // The three URL lists are stored in static fields of SealsApplication, replacing those of
        // the previous load.
        SealsApplication.taobaoUrlList = result.getTaobaoUrlList();
        SealsApplication.jdUrlList = result.getJdUrlList();
        SealsApplication.pddUrlList = result.getPddUrlList();

        // One of the counted sections; see loadCount.
        loadCount++;
        if (loadCount == 3 || loadCount == 4) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_sealsselect_tb;
    }

    @Override
    public void getError(Throwable error) {
        // Closes any loading dialog opened by openLink and ends a running refresh, so a failed
        // request does not leave either spinning.
        MallUtils.cancelLoadingDialog();
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
        ToastUtils.showShort("网络连接超时");
    }

    @Override
    public void startProgressDialog(String title) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void showMsg(String result) {

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh reloads both the first product page and the whole header. Resetting loadCount
        // lets the callbacks that follow close the header again.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            loadCount = 0;
            currentRefreshLayout = refreshLayout;
            currentPage = 1;
            loadPage = 1;
            // Products are cleared before the request, so the list is empty until page 1 arrives.
            products.clear();
            requestProducts();
            ((FirstPageContract.FirstPagePresenter) presenter).loadHomeMainData();
        } else {
            refreshLayout.finishRefresh();
            ToastUtils.showShort("网络连接超时");
        }
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        if (MallUtils.isNetworkAvailable(getActivity())) {
            currentRefreshLayout = refreshLayout;
            // While pages keep coming back full, the next currentPage is requested; after a short
            // page, loadPage is advanced and loadFirstPage is used instead.
            if (hasMore) {
                currentPage++;
                requestProducts();
            } else {
                loadPage++;
                ((FirstPageContract.FirstPagePresenter) presenter).loadFirstPage(loadPage, pageSize);
            }
        } else {
            refreshLayout.finishLoadmore();
            ToastUtils.showShort("网络连接超时");
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the products when SealsApplication.refreshId has changed since the last reload.
        if (lastRefreshToken != SealsApplication.refreshId) {
            if (MallUtils.isNetworkAvailable(getActivity())) {
                currentPage = 1;
                loadPage = 1;
                products.clear();
                requestProducts();
                // The token is stored only after a request was sent, so an offline resume tries
                // again the next time.
                lastRefreshToken = SealsApplication.refreshId;
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        }

    }
    @Override
    public void onStart() {
        super.onStart();
        // Banners resume turning only when they have more than one page, matching the checks made
        // when they were filled.
        if (activityPics.size() > 1) {
            activityBanner.startTurning();
        }
        if (bannerPics.size() > 1) {
            galleryBanner.startTurning();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both banners stop while the fragment is not visible.
        activityBanner.stopTurning();
        galleryBanner.stopTurning();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here, so the @BindView fields, including the grid that initDate uses,
        // are set only after this call.
        unbinder = ButterKnife.bind(this, view);
        showAgreementDialog();
        return view;
    }

    /**
     * Time in milliseconds each bulletin stays on screen, 3.6 seconds.
     */
    private static final int FLIP_INTERVAL_MS = 3600;

    /**
     * 打开指定页面
     *
     * @param linkId
     */
    private void openLink(String linkId) {
        // Empty or invalid ids and the id "0" open nothing. Otherwise a loading dialog is shown
        // and handleLinkData closes it when the answer arrives.
        if (MallUtils.isValidString(linkId) && !"0".equals(linkId)) {
            MallUtils.showLoadingDialog(getActivity());
            HashMap<String, String> params = new HashMap<>();
            params.put("linkId", linkId);
            ((FirstPageContract.FirstPagePresenter) presenter).loadFirstPageExtra(params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the auth SDK's CallbackContext so its login flow receives
        // them.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    public static void scrollToTop() {
        if (slideScroll != null) {
            slideScroll.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the grid's views and reference and clears the product list when the fragment is
        // destroyed.
        if (null != gvSealsAllproduct) {
            gvSealsAllproduct.removeAllViewsInLayout();
            gvSealsAllproduct = null;
        }
        if (null != products) products.clear();
    }

    private void showAgreementDialog() {
        // Once the agreement has been accepted, the "agreement" preference is "1" and the dialog
        // is skipped.
        if ("1".equals(SPUtils.getInstance().getString("agreement"))) {
            return;
        }
        View editDialog = getActivity()
                .getLayoutInflater().inflate(R.layout.dia_agreement, null);
        TextView tvDialogSure = editDialog
                .findViewById(R.id.dialog_agreement_btn_sure);
        TextView tvDialogCancel = editDialog
                .findViewById(R.id.dialog_agreement_btn_cancel);
        WebView webview = editDialog.findViewById(R.id.dialog_agreement_webview);
        webview.loadUrl("http://api.mall.example/h5/privacyAgreement" + ".do");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(editDialog);
        builder.setCancelable(false);
        SealsApplication.agreementDialog = builder.create();
        // The dialog cannot be cancelled by touching outside it, so the user has to pick one of
        // the two buttons.
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SealsApplication.agreementDialog.dismiss();
                SealsApplication.agreementDialog = null;
                // Declining closes the hosting activity.
                getActivity().finish();
            }

        });

        tvDialogSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Accepting stores "1", so showAgreementDialog returns early on every later start.
                SPUtils.getInstance().put("agreement", "1");
                SealsApplication.agreementDialog.dismiss();
                SealsApplication.agreementDialog = null;
                SealsApplication.showPendingDialogs();
            }
        });
        SealsApplication.agreementDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog is only queued in SealsApplication.agreementDialog; showPendingDialogs
        // decides when it appears.
        SealsApplication.showPendingDialogs();
    }
    @Override
    public void onDetach() {
        super.onDetach();
        if (null != bulletinFlipper) {
            bulletinFlipper.stopFlipping();
        }
    }

    /**
     * 打开指定页面
     *
     * @param result
     */
    @Override
    public void handleLinkData(LinkDataBean result) {
        MallUtils.cancelLoadingDialog();
        // Status 1 does nothing more. Status 2 opens the login screen with request code 1001.
        // Status 3 needs a Taobao authorization. Any other status is passed to
        // MallUtils.handleLinkData.
        if (result.getRetStatus() != 1) {
            if (result.getRetStatus() == 2) {
                Intent intentLogin = new Intent(getActivity(), UserLoginActivity.class);
                startActivityForResult(intentLogin, 1001);
            } else if (result.getRetStatus() == 3) {
                // User info is read again from the cache because a login may have happened since
                // initDate.
                userInfo = (UserInfoBean) loginStore.readObject("UserInfoBean", "UserInfoBean");
                if (userInfo != null && MallUtils.isValidString(userInfo.getTaoBaoAuthH5ByS_id())) {
                    showTbAuthDialog(userInfo.getTaoBaoAuthH5ByS_id());
                } else {
                    ToastUtils.showShort("淘宝RID为空");
                }
            } else {
                MallUtils.handleLinkData(result);
            }
        }

    }
    /**
     * Lays the functions out in a two-row grid that is wider than the screen and scrolls
     * horizontally.
     */
    private void renderFunctions(List<FirstPageBean.FunctionListBean> functions, int textColor) {
        List<FirstPageBean.FunctionListBean> oddFunctionList = new ArrayList<>();
        List<FirstPageBean.FunctionListBean> evenFunctionList = new ArrayList<>();
        // Reorders so that a top-to-bottom, left-to-right reading follows the server order: items
        // a,b,c,d,e become a,c,e,b,d, so the top row shows a c e and the bottom row b d, and each
        // column reads a/b, c/d, e.
        for (int i = 0; i < functions.size(); i++) {
            if (i%2 == 0) {
                evenFunctionList.add(functions.get(i));
            } else {
                oddFunctionList.add(functions.get(i));
            }
        }
        if (null != functionList) {
            functionList.clear();
        } else {
            functionList = new ArrayList<>();
        }
        functionList.addAll(evenFunctionList);
        functionList.addAll(oddFunctionList);


        // Worked numbers for 14 functions on a 1080px screen: width = 216, height = half the
        // scroll height, columnWidth = 7, allWidth = 1512, maxScrollDistance = 432, and
        // scaleFactor = 18dp in pixels / 432.
        int sw = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        int service = functions.size();
        // Five columns fill the screen width; since sw is an int, sw / 5 is already rounded down
        // before Math.floor.
        int width = (int) Math.floor(sw / 5);
        int height = (scrollHeight - scrollPadding) / 2;
        // Despite its name, columnWidth holds the number of columns: half the functions, rounded
        // up.
        int columnWidth = (int) Math.ceil(service / 2f);
        int allWidth = columnWidth * width;
        maxScrollDistance = allWidth - sw;
        indicatorOffset = MallUtils.dpToPx(getContext(), 18.0F);
        scaleFactor = indicatorOffset / maxScrollDistance;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, -1);
        nineGrid.setLayoutParams(params);
        nineGrid.setColumnWidth(width); // 设置列表项宽
        nineGrid.setStretchMode(GridView.NO_STRETCH); // 设置拉伸模式
        nineGrid.setNumColumns(columnWidth);
        // Up to 10 functions fit in five columns of two rows, so the grid does not scroll and the
        // indicator is hidden; 11 or more need a sixth column.
        if (functions.size() <= 10) {
            headLineContainer.setVisibility(View.INVISIBLE);
        } else {
            headLineContainer.setVisibility(View.VISIBLE);
        }
        // The adapter is created once with functionList and reused; later calls refill that same
        // list in place and only notify it and pass the new text color.
        if (null != functionAdapter) {
            functionAdapter.notifyDataSetChanged();
            functionAdapter.setTextColor(textColor);
        } else {
            functionAdapter = new FunctionAdapter(getContext(), functionList, width, height, textColor);
        }
        nineGrid.setAdapter(functionAdapter);
    }
    private FunctionAdapter functionAdapter;
    @Override
    public void showFirstPage(final FirstPageBean data) {
        // Stored first, because the bulletin clicks, the frame dialog and shouldShowFrame all read
        // pageData.
        pageData = data;
        renderHomePage(data);
        // The blank ad is shown only when switched on, and a click opens its link only when the
        // link id is valid.
        if (data.getOpenBlankAd() == 1) {
            ImageLoader.loadImage(getContext(), data.getBlankAdPic(), blankAdImage, R.mipmap.empty_null, R.mipmap.empty_null);
            blankAdImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MallUtils.isValidString(data.getBlankAdLinkId())) {
                        openLink(data.getBlankAdLinkId());
                    }
                }
            });
            blankAdImage.setVisibility(View.VISIBLE);
        } else {
            blankAdImage.setVisibility(View.GONE);
        }
        int textColor = MallUtils.parseColor("333333");
        // A server text color and background picture are used only when the function style is
        // switched on; otherwise the text is dark grey on white.
        if (data.getOpenFunctionStyle() == 1) {
            textColor = MallUtils.parseColor(data.getFunctionStyleColor());
            ImageLoader.loadBackground(getContext(), data.getFunctionStylePic(), nineGridContainer);
        } else {
            nineGridContainer.setBackgroundColor(Color.WHITE);
        }
        renderFunctions(data.getFunctionList(), textColor);
        // The position indexes functionList, the reordered list given to the adapter, so it
        // matches the cell that was tapped.
        nineGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openLink(functionList.get(position).getLinkId());
            }
        });

        // With the bulletin style on, the server background and icon are used and both divider
        // lines are hidden; otherwise the default icon, white background and lines are shown.
        if (data.getOpenBulletinStyle() == 1) {
            ImageLoader.loadBackground(getContext(), data.getBulletinStylePic(), fastReportLayout);
            ImageLoader.loadImage(getContext(), data.getBulletinStyleIcon(), bulletinIcon, R.mipmap.empty_null, R.mipmap.empty_null);
            bulletinLine1.setVisibility(View.GONE);
            bulletinLine2.setVisibility(View.GONE);
        } else {
            bulletinLine1.setVisibility(View.VISIBLE);
            bulletinLine2.setVisibility(View.VISIBLE);
            fastReportLayout.setBackgroundColor(Color.WHITE);
            bulletinIcon.setImageResource(R.mipmap.icon_fastpaper);
        }
        renderBulletins(data);

        if (data.getOpenActivityStyle() == 1) {
            ImageLoader.loadBackground(getContext(), data.getActivityStylePic(), activityLayout);
        } else {
            activityLayout.setBackgroundColor(Color.WHITE);
        }
        renderActivityBanner(data);
        // The frame dialog is offered only after every header section has been filled.
        if (shouldShowFrame()) {
            showRedDialog();
        }
    }
    /**
     * Decides whether the frame pop-up is due and stores the pop time under "popInfo" and
     * popTimeKey. With the frame switched off nothing is read, and false is returned.
     */
    private boolean shouldShowFrame() {
        long now = System.currentTimeMillis();
        boolean shouldPop = false;
        PagePopTimeBean popTime = null;
        // It pops when nothing is stored yet, when the frame picture differs from the stored one,
        // or when more time than frameIntervalMillis(frameType) has passed; with type 3, a frame
        // last shown at time T pops again after T + 43,200,000 ms.
        if (pageData.getOpenFrame() == 1) {
            popTime = (PagePopTimeBean) loginStore.readObject("popInfo", popTimeKey);
            if (popTime == null) {
                popTime = new PagePopTimeBean();
                popTime.setFramePic(pageData.getFramePic());
                popTime.setPopTime(now);
                shouldPop = true;
            } else if (!popTime.getFramePic().equals(pageData.getFramePic())) {
                popTime.setFramePic(pageData.getFramePic());
                popTime.setPopTime(now);
                shouldPop = true;
            } else if (now - popTime.getPopTime() > frameIntervalMillis(pageData.getFrameType())) {
                popTime.setPopTime(now);
                shouldPop = true;
            }
        }

        // The record is written back whenever it was read or created, even when no pop is due; a
        // failed save is only printed.
        if (null != popTime) {
            try {
                loginStore.saveObject("popInfo", popTimeKey, popTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return shouldPop;
    }
    /**
     * Shows a dialog whose button starts the AlibcLogin login; on success it opens the given
     * authorization page in TbAuthH5Act with request code 6101.
     */
    public void showTbAuthDialog(String url) {
        LinearLayout editDialog = (LinearLayout)getActivity().getLayoutInflater().inflate(R.layout.dia_tbauth,null);
        TextView tvAuth = editDialog.findViewById(R.id.tv_tbauth_auth);
        ImageView ivClose = editDialog.findViewById(R.id.iv_close);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(editDialog);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tvAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallUtils.showLoadingDialog(getActivity());
                // Both outcomes close the dialog and the loading dialog opened just before the
                // login.
                alibcLogin.showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int i, String s, String s1) {
                        ToastUtils.showShort("登陆成功");
                        Intent intent = new Intent(getActivity(), TbAuthH5Act.class);
                        intent.putExtra("title", "应用授权");
                        intent.putExtra("url", url);
                        startActivityForResult(intent, 6101);
                        dialog.dismiss();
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

        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Minimum time between two pops of the frame dialog for a frame type: type 2 is 6 hours
     * (21,600,000 ms), type 3 is 12 hours and type 4 is 24 hours (86,400,000 ms).
     */
    private long frameIntervalMillis(int type) {
        long millis = 0;
        switch (type) {
            case 1:
                millis = 86400 * 1000000L;
                break;
            case 2:
                millis = 6 * 60 * 60 * 1000L;
                break;
            case 3:
                millis = 12 * 60 * 60 * 1000L;
                break;
            case 4:
                millis = 86400 * 1000L;
                break;
            // Any other type keeps 0, so the next check after a pop is due again as soon as any
            // time has passed.
            default:
        }
        return millis;
    }

    // Opens the link of the bulletin at the given position of the current page data
    private class BulletinClickListener implements View.OnClickListener {
        private int position;

        public BulletinClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Reads pageData when clicked, not when built, so after a reload the index refers to
            // the new bulletin list.
            openLink(pageData.getBulletinList().get(position).getLinkId());
        }
    }
}
