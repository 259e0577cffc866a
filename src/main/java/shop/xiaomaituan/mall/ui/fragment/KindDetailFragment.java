/*
 * Shows one product category as a paged, sortable list that can be filtered to items with coupons;
 * the hosting activity's intent supplies the title, the category id and the source flag. Every
 * request goes through loadProducts, which refills the shared requestParams map and calls the
 * inherited presenter. The presenter reports back through showAllProductList or getError. Sort
 * tabs, the coupon toggle and the retry button reset currentPage to 1. Pull-up load-more
 * increments currentPage, and showAllProductList uses that page number to decide whether to
 * replace the list or append to it. initDate reads the bound views, so it must run after
 * ButterKnife binding in onCreateView.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.contract.ProductsContract;
import shop.xiaomaituan.mall.presenter.KindDetailPresenter;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityTb;
import shop.xiaomaituan.mall.ui.adapter.AllProductAdapter;
import shop.xiaomaituan.mall.utils.MallUtils;

//分类当中更多商品的fragment
public class KindDetailFragment extends BaseFragment implements View.OnClickListener, ProductsContract.ProductsView {


    /**
     * Reused for every request: loadProducts overwrites all five keys each time, so no value from
     * an earlier sort, page or filter is carried into a later request.
     */
    private HashMap<String, String> requestParams = new HashMap<>();

    /**
     * Backs the adapter, and item clicks index into it directly by position. A first-page result
     * replaces this reference instead of filling it.
     */
    private List<AllProductsBean.ProductListBean> productList = new ArrayList<>();

    private int typeId;                     //商品分类id，默认是3
    /**
     * 1 and 2 are the value sort pair, 3 and 4 the price sort pair, and 5 is sales; the value is
     * sent as the "type" request parameter.
     */
    private int sortType = 1;               //排序方式，默认1
    /**
     * Sent as "showType"; it is switched between "0" and "1" by the coupon toggle.
     */
    private String haveCoupon = "0"; //是否有优惠券

    /**
     * 1-based page number sent as "currPage"; values above 1 mark a response as a load-more page.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    private AllProductAdapter adapter;
    /**
     * Set only when the load-more callback fires. showAllProductList uses it to end the load-more
     * animation on pages after the first.
     */
    private RefreshLayout refreshController;
    private String productName;
    Unbinder unbinder;

    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_typedetail_all)
    TextView tvAll;
    @BindView(R.id.tv_typedetail_price)
    TextView tvPrice;
    @BindView(R.id.tv_typedetail_value)
    TextView tvValue;
    @BindView(R.id.tv_typedetail_saled)
    TextView tvSaled;
    @BindView(R.id.lv_typedetail)
    ListView lvTypedetail;
    @BindView(R.id.iv_typedetail_totop)
    ImageView ivTotop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_typedetail_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.rl_typedetail_lv)
    RelativeLayout rlLv;
    @BindView(R.id.ll_typedetail)
    LinearLayout llTypedetail;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.iv_typedetail_havecoupon)
    ImageView ivTypedetailHavecoupon;
    @BindView(R.id.ll_typedetail_havecoupon)
    LinearLayout llTypedetailHavecoupon;

    private String intentType; //1是淘宝，其他是拼多多
    @Override
    public Presenter setPresenter() {
        // Hands the base class a KindDetailPresenter bound to this view. loadProducts later casts
        // the presenter to ProductsPresenter.
        return createPresenter();
    }

    public static KindDetailFragment newInstance() {
        return new KindDetailFragment();
    }

    @Override
    public void showAllProductList(AllProductsBean allProductBean) {
        // The page counter tells the two response kinds apart. Page 2 and later are appended to
        // the existing rows; page 1 replaces the list.
        if (currentPage > 1) {
            //加载更多
            refreshController.finishLoadmore(true);
            productList.addAll(allProductBean.getProductList());
        } else {
            //初始加载
            productList.clear();
            // Clearing first pushes an empty list to the adapter before the reference is replaced
            // by the new page's list.
            adapter.setProductList(productList);//清空数据
            productList = allProductBean.getProductList();
            MallUtils.cancelLoadingDialog();
            // On a fresh page-1 load, for example after changing the sort, the list scrolls back
            // to the top so the new ordering starts in view.
            lvTypedetail.smoothScrollToPosition(0);
        }

        // The empty view depends only on the count reported with this response, on load-more pages
        // as well as the first page.
        if (allProductBean.getCount() > 0) {
            rlEmpty.setVisibility(View.GONE);
            rlLv.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            rlLv.setVisibility(View.GONE);
        }
        adapter.setProductList(productList);
    }

    @Override
    public void showAllProductsEmpty(AllProductsBean allProductBean) {

    }

    @Override
    public void showAllProductsError(AllProductsBean allProductBean) {

    }


    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    /**
     * A failed load-more rolls the page counter back so the next pull asks for the same page
     * again. For example, page 3 fails, the counter goes back to 2, and the next pull requests 3
     * again. finishLoadmore(false) ends the footer as a failure.
     */
    @Override
    public void getError(Throwable e) {
        MallUtils.cancelLoadingDialog();
        ToastUtils.showShort("网络连接超时");
        if (currentPage > 1) {
            currentPage--;
            refreshLayout.finishLoadmore(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_kinddetail;
    }

    /**
     * Reads "name", "intentType" and "typeId" (default 3) from the activity's intent and attaches
     * the adapter to productList. If the network is available it starts the first load; if not, it
     * shows the offline panel and hides the list and the sort bar. Listeners are set in both cases
     * so the retry text works offline.
     */
    @Override
    public void initDate() {
        productName = getActivity().getIntent().getStringExtra("name");
        intentType = getActivity().getIntent().getStringExtra("intentType");
        typeId = getActivity().getIntent().getIntExtra("typeId", 3);
        tvTitleInclude.setText(productName);
        adapter = new AllProductAdapter(getActivity(), productList);
        lvTypedetail.setAdapter(adapter);
        //网络判断
        if (MallUtils.isNetworkAvailable(getActivity())) {
            MallUtils.showLoadingDialog(getActivity());
            loadProducts(typeId, sortType);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            rlLv.setVisibility(View.GONE);
            llTypedetail.setVisibility(View.GONE);
        }
        setListeners();
    }

    /**
     * Writes the current category, sort, coupon flag, page and page size into the shared map. An
     * intentType of "1" goes to loadAllProductsPage; any other value, including null, goes to
     * loadAllProducts.
     */
    private void loadProducts(int typeId, int sortType) {
        requestParams.put("typeId", String.valueOf(typeId));
        requestParams.put("type", String.valueOf(sortType));
        requestParams.put("showType", haveCoupon);
        requestParams.put("currPage", String.valueOf(currentPage));
        requestParams.put("pageSize", String.valueOf(pageSize));
        if("1".equals(intentType)){
            ((ProductsContract.ProductsPresenter) presenter).loadAllProductsPage(requestParams);
        }else{
            ((ProductsContract.ProductsPresenter) presenter).loadAllProducts(requestParams);
        }
    }

    private void setListeners() {
        lvTypedetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Same source split as loadProducts. "1" opens the ProductDetailActivityTb screen
                // with price and coupon fields passed as strings; any other value opens the Pdd
                // screen with the product and platform ids.
                if("1".equals(intentType)){
                    Intent intent  = new Intent(getActivity(), ProductDetailActivityTb.class);
                    intent.putExtra("productId", "" + productList.get(position).getProductId());
                    intent.putExtra("couponPrice", "" + productList.get(position).getCouponPrice());
                    intent.putExtra("discountPrice", "" + productList.get(position).getDiscountPrice());
                    intent.putExtra("originalPrice", "" + productList.get(position).getOriginalPrice());
                    intent.putExtra("standardMoney", "" + productList.get(position).getStandardMoney());
                    intent.putExtra("shareMoney", "" + productList.get(position).getShareMoney());
                    intent.putExtra("couponTime", "" + productList.get(position).getCouponTime());
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                    intent.putExtra("productId", "" + productList.get(position).getProductId());
                    intent.putExtra("platformProductId", "" + productList.get(position).getPlatformProductId());
                    // Passed without string concatenation, so the extra keeps whatever type
                    // getSortId returns.
                    intent.putExtra("sortId",  productList.get(position).getSortId());
                    startActivity(intent);
                }
            }
        });

        lvTypedetail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button appears once the first visible row is index 1 or higher,
                // meaning the top row has scrolled out of view.
                if (firstVisibleItem >= 1) {
                    ivTotop.setVisibility(View.VISIBLE);
                } else {
                    ivTotop.setVisibility(View.GONE);
                }
            }
        });
        ivBack.setOnClickListener(this);
        ivTotop.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvValue.setOnClickListener(this);
        tvSaled.setOnClickListener(this);
        llTypedetailHavecoupon.setOnClickListener(this);
        // Pull-down refresh and automatic load-more are turned off, so the only paging trigger is
        // a manual pull-up.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout layout) {
                // Keeps the layout so showAllProductList can finish this load-more once the
                // response arrives.
                refreshController = layout;
                //网络判断
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    currentPage +=1;
                    loadProducts(typeId, sortType);
                } else {
                    // Offline, the footer is closed without changing currentPage, so the next pull
                    // asks for the same page.
                    refreshController.finishLoadmore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        // Offline retry resets paging to page 1 with 20 rows, starts a fresh load, and restores
        // the list and sort bar hidden by the offline panel.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //网络判断
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    currentPage = 1;
                    pageSize = 20;
                    MallUtils.showLoadingDialog(getActivity());
                    loadProducts(typeId, sortType);
                    llWifi.setVisibility(View.GONE);
                    rlLv.setVisibility(View.VISIBLE);
                    llTypedetail.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_include:
                getActivity().finish();
                break;
            case R.id.ll_typedetail_havecoupon:
                // Flips the coupon flag and its check icon, then reloads from page 1 with the new
                // "showType".
                if ("1".equals(haveCoupon)) {
                    haveCoupon = "0";
                    ivTypedetailHavecoupon.setImageResource(R.mipmap.share_pic_unclick);
                } else {
                    haveCoupon = "1";
                    ivTypedetailHavecoupon.setImageResource(R.mipmap.share_pic_click);
                }
                // Unlike selectSortTab, this path skips the network check and shows the cancelable
                // loading dialog.
                MallUtils.showCancelableLoadingDialog(getActivity());
                currentPage = 1;
                loadProducts(typeId, sortType);
                break;
            case R.id.iv_typedetail_totop:
                lvTypedetail.setSelection(0);
                break;
            case R.id.tv_typedetail_all:
                selectSortTab(0);
                break;
            case R.id.tv_typedetail_price: {
                // A second tap on price flips 3 to 4 with a down arrow. From any other sort, the
                // first tap sets 3 with an up arrow. The value arrow is reset to neutral in both
                // cases.
                if (sortType == 3) {
                    sortType = 4;
                    Drawable dra = getResources().getDrawable(R.mipmap.icon_triangle_down);
                    dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, dra, null);//第一位左侧    第二位上面   第三位右侧   第四位下面
                } else {
                    sortType = 3;
                    Drawable dra = getResources().getDrawable(R.mipmap.icon_triangle_up);
                    dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, dra, null);//第一位左侧    第二位上面   第三位右侧   第四位下面
                }
                Drawable dra = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                tvValue.setCompoundDrawables(null, null, dra, null);//第一位左侧    第二位上面   第三位右侧   第四位下面
                MallUtils.showCancelableLoadingDialog(getActivity());
                currentPage = 1;
                loadProducts(typeId, sortType);
                break;
            }
            case R.id.tv_typedetail_value:
                // From sort 1, including the default, a tap gives 2 with an up arrow; from any
                // other sort it gives 1 with a down arrow. The price arrow is reset to neutral.
                if (sortType == 1) {
                    sortType = 2;
                    Drawable dra = getResources().getDrawable(R.mipmap.icon_triangle_up);
                    dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                    tvValue.setCompoundDrawables(null, null, dra, null);//第一位左侧    第二位上面   第三位右侧   第四位下面
                } else {
                    sortType = 1;
                    Drawable dra = getResources().getDrawable(R.mipmap.icon_triangle_down);
                    dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                    tvValue.setCompoundDrawables(null, null, dra, null);//第一位左侧    第二位上面   第三位右侧   第四位下面
                }
                Drawable dra2 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                dra2.setBounds(0, 0, dra2.getMinimumWidth(), dra2.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, dra2, null);//第一位左侧    第二位上面   第三位右侧   第四位下面
                MallUtils.showCancelableLoadingDialog(getActivity());
                currentPage = 1;
                loadProducts(typeId, sortType);
                break;
            case R.id.tv_typedetail_saled:
                selectSortTab(3);
                break;
            default:
                break;
        }
    }

    /**
     * index is the tab position in {all, price, value, sales}; only positions 0 and 3 are passed
     * in. A reload happens only when the mapped sort differs from the current one, but the tab
     * text colours are updated on every tap while online.
     */
    private void selectSortTab(int index) {
        //网络判断
        if (MallUtils.isNetworkAvailable(getActivity())) {
            // Position 0 maps to 1 and position 3 maps to 5. For example, tapping sales while
            // sortType is 1 switches it to 5, clears the rows and requests page 1.
            int type = index == 3 ? 5 : index + 1;  // 销量: 5 (3、4 为券后价升降序)
            if (sortType != type) {
                MallUtils.showLoadingDialog(getActivity());
                sortType = type;
                productList.clear();
                adapter.setProductList(productList);//清空一下列表
                currentPage = 1;
                loadProducts(typeId, sortType);
            }

            // The tab at the selected index gets the highlight colour, and the other three are set
            // to gray.
            TextView[] tvs = {tvAll, tvPrice, tvValue, tvSaled};
            for (int i = 0; i < tvs.length; i++) {
                if (i == index) {
                    tvs[i].setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                } else {
                    tvs[i].setTextColor(getResources().getColor(R.color.gray6));
                }
            }
        } else {
            // Offline, the view switches to the retry panel instead of sorting. The current
            // sortType and tab colours are left unchanged.
            llWifi.setVisibility(View.VISIBLE);
            rlLv.setVisibility(View.GONE);
            llTypedetail.setVisibility(View.GONE);
            ToastUtils.showShort("网络连接超时");
        }
    }

    public ProductsContract.ProductsPresenter createPresenter() {
        return new KindDetailPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references once the fragment's view is destroyed.
        unbinder.unbind();
    }
}
