/*
 * Shows one category's products in a RecyclerView, fetched page by page from a platform chosen by
 * the int type, with pull-to-refresh, load-more, sort tabs and a coupon-only filter. Every request
 * goes through loadProducts. It fills a shared parameter map from the current page, sort, filter
 * and typeId, then hands the map to the presenter method for that platform. The presenter answers
 * through one of the show*Products callbacks or through getError: a first page replaces the list
 * and resets the view, and later pages are appended. The page field, the products list and the
 * stored refreshController are the state shared between the triggers and these callbacks. Loading
 * starts lazily once the view exists, and dataLoaded keeps that first load from repeating.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.contract.TypeProductListContract;
import shop.xiaomaituan.mall.presenter.TypeProductListPresenter;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityJD;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityTb;
import shop.xiaomaituan.mall.ui.adapter.ProductRecyclerAdapter;
import shop.xiaomaituan.mall.utils.ListDividerDecoration;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * Acts as the view side of TypeProductListContract: it issues requests, and the presenter created
 * below calls back into the show and error methods with the results.
 */
public class TypeDetailFragment extends BaseFragment implements View.OnClickListener, TypeProductListContract.ProductSortView {

    @Override
    public Presenter setPresenter() {
        // The presenter gets this fragment as its view, so its callbacks land on the methods in
        // this class.
        return createPresenter();
    }

    /**
     * Values for type. Any other value, including the default 0, sends requests and item clicks
     * down the fallback branch, which uses the Pdd presenter call and the Pdd detail screen.
     */
    public final static int TYPE_TAOBAO=1;
    public final static int TYPE_JD_SEARCH=2;
    public final static int TYPE_JD_FEATURED=3;
    public final static int TYPE_FREE_POSTAGE=4;

    @BindView(R.id.iv_typedetail_totop)
    ImageView ivTotop;
    @BindView(R.id.tv_typedetail_all)
    TextView tvAll;
    @BindView(R.id.tv_typedetail_price)
    TextView tvPrice;
    @BindView(R.id.tv_typedetail_value)
    TextView tvValue;
    @BindView(R.id.tv_typedetail_saled)
    TextView tvSaled;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_typedetail)
    RecyclerView recyclerView;
    @BindView(R.id.iv_typedetail_havecoupon)
    ImageView ivTypedetailHavecoupon;

    @BindView(R.id.rl_typedetail_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.ll_typedetail)
    LinearLayout llTypedetail;
    @BindView(R.id.rl_typedetail_lv)
    RelativeLayout rlLv;
    @BindView(R.id.ll_typedetail_havecoupon)
    LinearLayout llTypedetailHavecoupon;
    @BindView(R.id.rel_loadding)
    RelativeLayout rel_loadding;

    /**
     * Reused for every request. Each loadProducts call overwrites all five keys, so no value from
     * an earlier request survives.
     */
    private HashMap<String,String> params=new HashMap<>();
    /**
     * Backing list for the adapter. A first-page result replaces this reference with the list
     * returned in the result, and later pages are appended to that new list.
     */
    private List<AllProductsBean.ProductListBean> products = new ArrayList<>();
    private ProductRecyclerAdapter adapter;
    /**
     * Page number, 1-based, sent as currPage. Load-more increments it, refresh, sorting and
     * filtering reset it to 1, and getError steps it back after a failed later page.
     */
    private int page=1;
    private int pageSize=10;
    private String typeId;
    /**
     * Coupon-only filter sent as showType, toggled between "0" and "1" by the coupon switch.
     */
    private String showType="0";
    /**
     * Sort code sent as "type": 1 from the all tab, 1 or 2 from the value tab, and 3 or 4 from the
     * price tab; it stays 0 until a tab is tapped.
     */
    private int sortType=0;
    LinearLayoutManager layoutManager;
    public boolean flag;
    int index=1;

    /**
     * Last controller handed to the refresh or load-more listener. It is kept so the asynchronous
     * result and error callbacks can end the load-more animation, and it stays null until one of
     * those listeners has run.
     */
    private RefreshLayout refreshController;
    private boolean isFirst=true;
    /**
     * Compared with SealsApplication.refreshId in reloadIfSealsChanged. It starts at -1, so the
     * first check reloads unless that id is also -1.
     */
    private int lastRefreshId =-1;

    public TypeDetailFragment() {
    }

    @SuppressLint("ValidFragment")
    public TypeDetailFragment(int type) {
        this.type = type;
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void getError(Throwable throwable) {
    // On failure the loading views are hidden and the list is shown again, because the price,
    // value and coupon taps hide refreshLayout before requesting.
    rel_loadding.setVisibility(View.GONE);
    MallUtils.cancelLoadingDialog();
    refreshLayout.setVisibility(View.VISIBLE);
    // Only a later page is rolled back, so the next load-more asks for the same page again. For
    // example, if page 3 fails, page becomes 2, and the next pull increments it back to 3. A
    // failed first page keeps page at 1.
    if (page>1){
        page--;
        if (refreshController!=null){
            refreshController.finishLoadmore(false);
        }
    }
    }

    @Override
    public void showPddProducts(AllProductsBean allProductsBean) {
        dataLoaded=true;
        // refreshController is set only by the refresh and load-more listeners, and page rises
        // above 1 only through load-more, so the controller is non-null here whenever page is
        // above 1.
        if (page!=1){
            refreshController.finishLoadmore();
        }
        if (page>1){
            refreshController.finishLoadmore(true);
            // An empty later page leaves the list unchanged and only tells the user there is no
            // more data.
            if (allProductsBean.getProductList().size() == 0) {
                ToastUtils.showShort("没有数据啦");

            } else {
                products.addAll(allProductsBean.getProductList());
            }
        }else {
            // The old list is cleared and given to the adapter before the reference is swapped, so
            // the adapter drops the old rows even if it keeps a reference to the cleared list.
            products.clear();
            adapter.setProducts(products);
            products = allProductsBean.getProductList();
            MallUtils.cancelLoadingDialog();
            recyclerView.scrollToPosition(0);
            refreshLayout.setVisibility(View.VISIBLE);
            // Load-more is enabled only when the response reports at least 10 products, matching
            // pageSize. For example, a count of 7 means one page holds everything, so pulling for
            // more is turned off.
            if (allProductsBean.getCount()<10){
                refreshLayout.setEnableLoadmore(false);
            }else {
                refreshLayout.setEnableLoadmore(true);
            }
        }
        // Runs for both branches so the adapter always holds the current products reference, which
        // changes after a first page.
        adapter.setProducts(products);


        rel_loadding.setVisibility(View.GONE);
        // A non-empty list shows the list and sort bar and hides the no-network view. An empty
        // list shows the empty view and hides the sort bar.
        if (products.size()>0){
            rlEmpty.setVisibility(View.GONE);
            rlLv.setVisibility(View.VISIBLE);
            llWifi.setVisibility(View.GONE);
            llTypedetail.setVisibility(View.VISIBLE);
        }else {
            rlEmpty.setVisibility(View.VISIBLE);
            llTypedetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTaobaoProducts(AllProductsBean allProductsBean) {
        dataLoaded=true;
        if (page>1){
            refreshController.finishLoadmore(true);
            if (allProductsBean.getProductList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                products.addAll(allProductsBean.getProductList());
            }
        }else {
            refreshLayout.finishRefresh();
            products.clear();
            adapter.setProducts(products);
            products = allProductsBean.getProductList();
            MallUtils.cancelLoadingDialog();
            recyclerView.scrollToPosition(0);
            refreshLayout.setVisibility(View.VISIBLE);
            if (allProductsBean.getCount()<10){
                refreshLayout.setEnableLoadmore(false);
            }else {
                refreshLayout.setEnableLoadmore(true);
            }

        }
        adapter.setProducts(products);
        rel_loadding.setVisibility(View.GONE);
        // The empty state follows the count reported by the response, not the size of the list
        // built above.
        if (allProductsBean.getCount()>0){
            rlEmpty.setVisibility(View.GONE);
            rlLv.setVisibility(View.VISIBLE);
            llWifi.setVisibility(View.GONE);
            llTypedetail.setVisibility(View.VISIBLE);

        }else {
            rlEmpty.setVisibility(View.VISIBLE);
            llTypedetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void showJdProducts(AllProductsBean allProductsBean) {
        dataLoaded=true;
        if (page>1){
            refreshController.finishLoadmore(true);
            if (allProductsBean.getProductList().size() == 0) {
                ToastUtils.showShort("没有数据啦");

            } else {
                products.addAll(allProductsBean.getProductList());
            }
        }else {
            refreshLayout.finishRefresh();
            products.clear();
            adapter.setProducts(products);
            products = allProductsBean.getProductList();
            MallUtils.cancelLoadingDialog();
            recyclerView.scrollToPosition(0);
            refreshLayout.setVisibility(View.VISIBLE);
            if (allProductsBean.getCount()<10){
                refreshLayout.setEnableLoadmore(false);
            }else {
                refreshLayout.setEnableLoadmore(true);
            }

        }
        adapter.setProducts(products);


        rel_loadding.setVisibility(View.GONE);
        if (allProductsBean.getCount()>0){
            rlEmpty.setVisibility(View.GONE);
            rlLv.setVisibility(View.VISIBLE);
            llWifi.setVisibility(View.GONE);
            llTypedetail.setVisibility(View.VISIBLE);
        }else {
            llTypedetail.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
        // Overrides the visibility set just above, because the featured listing shows no sort bar.
        if (type==TYPE_JD_FEATURED){
            llTypedetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFreePostageProducts(AllProductsBean allProductsBean) {
        dataLoaded=true;
        if (page>1){
            refreshController.finishLoadmore(true);
            if (allProductsBean.getProductList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                products.addAll(allProductsBean.getProductList());
            }
        }else {
            refreshLayout.finishRefresh();
            products.clear();
            adapter.setProducts(products);
            products = allProductsBean.getProductList();
            MallUtils.cancelLoadingDialog();
            recyclerView.scrollToPosition(0);
            refreshLayout.setVisibility(View.VISIBLE);
            if (allProductsBean.getCount()<10){
                refreshLayout.setEnableLoadmore(false);
            }else {
                refreshLayout.setEnableLoadmore(true);
            }

        }
        adapter.setProducts(products);
        rel_loadding.setVisibility(View.GONE);
        if (allProductsBean.getCount()>0){
            rlEmpty.setVisibility(View.GONE);
            rlLv.setVisibility(View.VISIBLE);
            llWifi.setVisibility(View.GONE);

        }else {
            rlEmpty.setVisibility(View.VISIBLE);

        }
        llTypedetail.setVisibility(View.GONE);
    }

    @Override
    public void initDate() {
        // The adapter starts with the same list object as products. The callbacks later pass any
        // replacement list through setProducts.
        adapter = new ProductRecyclerAdapter(getActivity(), products,"");
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Adds a 1dp horizontal divider between rows, drawn in the search background color.
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, ConvertUtils.dp2px(1), getResources().getColor(R.color.bg_seals_search)));
        initListeners();
    }

    /**
    * 加载数据
     */
    private void loadProducts() {
        // The map is filled before the presenter check, so it reflects the current state even when
        // no request is sent. The type selects the presenter method, and an unknown type goes to
        // the Pdd call.
        params.put("typeId",typeId);
        params.put("type",String.valueOf(sortType));
        params.put("showType",showType);
        params.put("currPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // With no presenter, no request is sent and no result callback will run.
        if (presenter != null) {
            if (type==TYPE_TAOBAO){
                ((TypeProductListContract.ProductSortPresenter) presenter).loadTaobaoProducts(params);
            }else if (type==TYPE_JD_SEARCH){
                ((TypeProductListContract.ProductSortPresenter) presenter).loadJdProducts(params);
            }else if (type==TYPE_JD_FEATURED){
                ((TypeProductListContract.ProductSortPresenter) presenter).loadJdFeaturedProducts(params);
                // The sort bar is hidden for the two listings that offer no sorting. Their result
                // callbacks hide it again after loading.
                llTypedetail.setVisibility(View.GONE);
            }else if (type==TYPE_FREE_POSTAGE){
                ((TypeProductListContract.ProductSortPresenter) presenter).loadFreePostageProducts(params);
                llTypedetail.setVisibility(View.GONE);
            } else {
                ((TypeProductListContract.ProductSortPresenter) presenter).loadPddProducts(params);
            }
        }
    }

    private void initListeners() {
        //子类点击监听器
        adapter.setOnItemClickListener(new ProductRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String position) {
                // Taobao and free-postage rows open the Taobao detail screen with the prices,
                // commission values, coupon time and activity id copied in. Concatenation with ""
                // turns most of these values into strings.
                if (type==TYPE_TAOBAO||type==TYPE_FREE_POSTAGE){
                    Intent intent = new Intent(getActivity(), ProductDetailActivityTb.class);
                    intent.putExtra("productId", "" + products.get(Integer.valueOf(position)).getProductId());
                    intent.putExtra("couponPrice", "" + products.get(Integer.valueOf(position)).getCouponPrice());
                    intent.putExtra("discountPrice", "" + products.get(Integer.valueOf(position)).getDiscountPrice());
                    intent.putExtra("originalPrice", "" + products.get(Integer.valueOf(position)).getOriginalPrice());
                    intent.putExtra("standardMoney", "" + products.get(Integer.valueOf(position)).getStandardMoney());
                    intent.putExtra("shareMoney", "" + products.get(Integer.valueOf(position)).getShareMoney());
                    intent.putExtra("couponTime", "" + products.get(Integer.valueOf(position)).getCouponTime());
                    intent.putExtra("activityId", products.get(Integer.valueOf(position)).getActivityId());
                    startActivity(intent);
                }else if (type==TYPE_JD_SEARCH||type==TYPE_JD_FEATURED){
                    Intent intent = new Intent(getActivity(), ProductDetailActivityJD.class);
                    intent.putExtra("productId", "" + products.get(Integer.valueOf(position)).getProductId());
                    startActivity(intent);
                } else {
                    // Fallback rows open the Pdd detail screen with both ids and the sort id.
                    Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                    intent.putExtra("productId", "" + products.get(Integer.valueOf(position)).getProductId());
                    intent.putExtra("platformProductId", "" + products.get(Integer.valueOf(position)).getPlatformProductId());
                    intent.putExtra("sortId", products.get(Integer.valueOf(position)).getSortId());
                    startActivity(intent);
                }
            }
        });

        //主视图滑动监听器
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button appears once the first row has scrolled fully out of
                // view, that is, when the first visible position is 1 or more.
                if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                    ivTotop.setVisibility(View.VISIBLE);
                } else {
                    ivTotop.setVisibility(View.GONE);
                }
            }
        });

        // All these clicks are handled by onClick below, keyed by view id.
        ivTotop.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvValue.setOnClickListener(this);
        tvSaled.setOnClickListener(this);
        llTypedetailHavecoupon.setOnClickListener(this);

        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshController) {
                // Kept so the result or error callback can finish this load-more once the
                // presenter answers.
                TypeDetailFragment.this.refreshController=refreshController;
                if (MallUtils.isNetworkAvailable(getActivity())) {//判断是否连接网络
                        // The page is raised before the request, and getError lowers it again if
                        // the request fails.
                        page++;
                        loadProducts();
                } else {
                    // Without a network the load-more animation ends at once and the page stays as
                    // it was.
                    refreshController.finishLoadmore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshController) {
                TypeDetailFragment.this.refreshController=refreshController;
                if (MallUtils.isNetworkAvailable(getActivity())) {//判断是否连接网络
                    // The refresh animation is closed right away instead of when data arrives. The
                    // list is emptied and page 1 is requested, and the first-page callback then
                    // replaces the list.
                    page = 1;
                    refreshController.finishRefresh();
                    products.clear();
                    loadProducts();

                }else {
                    // Without a network the no-network view replaces the list and sort bar, and
                    // its retry text below brings them back.
                    llWifi.setVisibility(View.VISIBLE);
                    rlLv.setVisibility(View.GONE);
                    llTypedetail.setVisibility(View.GONE);
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the no-network view: shows the loading view, requests page 1, and
                // restores the list and sort bar before the answer arrives.
                if (MallUtils.isNetworkAvailable(getActivity())) {//判断是否连接网络
                    rel_loadding.setVisibility(View.VISIBLE);
                    page = 1;
                    page = 1;
                    products.clear();
                    if (refreshController!=null){
                        refreshController.finishRefresh();
                    }
                    loadProducts();
                    llWifi.setVisibility(View.GONE);
                    rlLv.setVisibility(View.VISIBLE);
                    llTypedetail.setVisibility(View.VISIBLE);
                }else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each sort or filter tap resets to page 1 and reloads behind a cancelable loading dialog,
        // which the first-page callback or getError closes. The price and value tabs and the
        // coupon switch also hide the list until a result or an error shows it again.
        switch (view.getId()) {
            case R.id.iv_typedetail_totop:
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.tv_typedetail_all: {//全部
                // Sets sort code 1 and resets both triangle icons. Since the value tab toggles
                // away from 1, the next value tap then gives 2 with the up icon.
                sortType=1;
                MallUtils.showCancelableLoadingDialog(getActivity());
                page = 1;
                loadProducts();
                tvAll.setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                tvPrice.setTextColor(getResources().getColor(R.color.gray6));
                tvValue.setTextColor(getResources().getColor(R.color.gray6));

                Drawable price_tran1 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                price_tran1.setBounds(0, 0, price_tran1.getMinimumWidth(), price_tran1.getMinimumHeight());
                tvValue.setCompoundDrawables(null, null, price_tran1, null);//给金额控件设置三角

                Drawable price_tran3 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                price_tran3.setBounds(0, 0, price_tran3.getMinimumWidth(), price_tran3.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, price_tran3, null);//给价格控件设置三角
                break;
            }
            case R.id.tv_typedetail_price: {
                tvAll.setTextColor(getResources().getColor(R.color.gray6));
                tvPrice.setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                tvValue.setTextColor(getResources().getColor(R.color.gray6));
                refreshLayout.setVisibility(View.GONE);
                // Price toggles between 3 (up icon) and 4 (down icon). Any other current code,
                // such as 1 or 2 from the value tab, starts at 3.
                if (sortType==3){
                    sortType=4;
                    Drawable price_tran2 = getResources().getDrawable(R.mipmap.icon_triangle_down);
                    price_tran2.setBounds(0, 0, price_tran2.getMinimumWidth(), price_tran2.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, price_tran2, null);//给价格控件设置三角
                }else {
                    sortType=3;
                    Drawable price_tran2 = getResources().getDrawable(R.mipmap.icon_triangle_up);
                    price_tran2.setBounds(0, 0, price_tran2.getMinimumWidth(), price_tran2.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, price_tran2, null);//给价格控件设置三角
                }
                Drawable price_tran3 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                price_tran3.setBounds(0, 0, price_tran3.getMinimumWidth(), price_tran3.getMinimumHeight());
                tvValue.setCompoundDrawables(null, null, price_tran3, null);//给金额控件设置三角
                MallUtils.showCancelableLoadingDialog(getActivity());
                page = 1;
                loadProducts();

                break;
            }
            case R.id.tv_typedetail_value: {
                tvAll.setTextColor(getResources().getColor(R.color.gray6));
                tvPrice.setTextColor(getResources().getColor(R.color.gray6));
                tvValue.setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                refreshLayout.setVisibility(View.GONE);
                // Value toggles between 1 (down icon) and 2 (up icon). From 0, 3 or 4 it starts at
                // 1.
                if (sortType==1){
                    sortType=2;
                    Drawable price_tran2 = getResources().getDrawable(R.mipmap.icon_triangle_up);
                    price_tran2.setBounds(0, 0, price_tran2.getMinimumWidth(), price_tran2.getMinimumHeight());
                    tvValue.setCompoundDrawables(null, null, price_tran2, null);//给金额控件设置三角
                }else {
                    sortType=1;
                    Drawable price_tran2 = getResources().getDrawable(R.mipmap.icon_triangle_down);
                    price_tran2.setBounds(0, 0, price_tran2.getMinimumWidth(), price_tran2.getMinimumHeight());
                    tvValue.setCompoundDrawables(null, null, price_tran2, null);//给金额控件设置三角
                }
                // Resets the other tab's icon so only the active sort shows a direction.
                Drawable price_tran1 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                price_tran1.setBounds(0, 0, price_tran1.getMinimumWidth(), price_tran1.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, price_tran1, null);//给价格控件设置三角
                MallUtils.showCancelableLoadingDialog(getActivity());
                page = 1;
                loadProducts();

                break;
            }
            case R.id.ll_typedetail_havecoupon://仅显示有券
                refreshLayout.setVisibility(View.GONE);
                // Toggles the coupon-only filter. The icon shows the new state, and the next
                // request sends it as showType.
                if ("1".equals(showType)){
                    showType="0";
                    ivTypedetailHavecoupon.setImageResource(R.mipmap.share_pic_unclick);
                }else {
                    showType="1";
                    ivTypedetailHavecoupon.setImageResource(R.mipmap.share_pic_click);
                }
                MallUtils.showCancelableLoadingDialog(getActivity());
                page = 1;
                loadProducts();
                break;

            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public TypeProductListContract.ProductSortPresenter createPresenter(){
        return new TypeProductListPresenter(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!dataLoaded && isVisibleToUser && viewCreated) {
            loadProducts();
        }
    }

    /**
     * Checks only dataLoaded and viewCreated, not the visibility hint, so the first creation of
     * the view starts a load whenever a network is available.
     */
    protected void loadDataIfVisible(){
        if (!dataLoaded && viewCreated) {
            if (MallUtils.isNetworkAvailable(getActivity())) {
                loadProducts();
            } else {
                llWifi.setVisibility(View.VISIBLE);
                rlLv.setVisibility(View.GONE);
                llTypedetail.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Reloads page 1 once for each new value of SealsApplication.refreshId. The id is recorded
     * only after a request is sent, so an attempt made without a network is repeated on the next
     * call.
     */
    private void reloadIfSealsChanged(){
        if (lastRefreshId != SealsApplication.refreshId) {
            if (MallUtils.isNetworkAvailable(getActivity())) {
                page = 1;
                page = 1;
                products.clear();
                loadProducts();
                lastRefreshId = SealsApplication.refreshId;
            }else {
                ToastUtils.showShort("网络连接超时");
            }
        }
    }

    private boolean viewCreated;
    /**
     * Set by every result callback and never cleared here, so after the first result the lazy
     * paths no longer load.
     */
    private boolean dataLoaded=false;//是否加载过数据
    private View rootView;
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached, so a later onCreateView returns the same view with its list
        // and state instead of building and loading again.
        if (rootView == null) { // 如果 rootView 为空 如果存在则不需重新创建
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            unbinder = ButterKnife.bind(this, rootView);
            // The fragment must be created with arguments holding "typeId", which is sent with
            // every request.
            typeId = getArguments().getString("typeId");
            viewCreated = true; // 标志位 标志已经初始化完成
            loadDataIfVisible();
        }
        // Binding runs again on each call so the view fields point into rootView. This binder is
        // the one released in onDestroyView.
        viewUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
    Unbinder viewUnbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only viewUnbinder is released here. rootView itself stays cached for the next
        // onCreateView.
        viewUnbinder.unbind();
    }

    /**
     * Platform selector compared against the TYPE_ constants. It is 0 unless set by the int
     * constructor.
     */
    private int type=0;

    /**
     * Passes type through the constructor only, so callers must still supply arguments holding
     * "typeId".
     */
    public static TypeDetailFragment newInstance(int type) {
        return new TypeDetailFragment(type);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fra_typedetail;
    }

}
