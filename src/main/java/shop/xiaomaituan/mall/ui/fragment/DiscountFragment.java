/*
 * Shows a paged, pull-to-refresh product list whose title, category type and source flag come from
 * the hosting activity's intent. loadProducts picks one of three presenter requests from
 * intentType and type. The matching show callback either replaces the list (page 1) or appends to
 * it (later pages), then switches the empty view on or off by the returned count. pageNum and
 * currentRefresh are shared between the refresh and load-more listeners, the callbacks and
 * getError, which rolls a failed page back. Tapping a row opens one of two detail activities,
 * again chosen by intentType, with fields read from productList at the tapped index.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.content.Intent;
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.contract.DiscountContract;
import shop.xiaomaituan.mall.presenter.AllProductsPresenter;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityTb;
import shop.xiaomaituan.mall.ui.adapter.ProductRecyclerAdapter;
import shop.xiaomaituan.mall.utils.ListDividerDecoration;
import shop.xiaomaituan.mall.utils.MallUtils;

public class DiscountFragment extends BaseFragment implements View.OnClickListener, DiscountContract.ProductListView {
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.rl_discount_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.lv_discount)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.ll_discount_rv)
    RelativeLayout llDiscountRv;
    @BindView(R.id.iv_discount_totop)
    ImageView ivTotop;
    /**
     * The controller from the last pull or load-more gesture. It is null until the first gesture,
     * so page-1 callbacks check it. pageNum > 1 can only follow a load-more, which sets it.
     */
    private RefreshLayout currentRefresh;
    private String intentType;

    private ProductRecyclerAdapter adapter;
    /**
     * Page number sent as currPage, starting at 1. Load-more increments it, refresh resets it, and
     * a failed load-more decrements it.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Category sent to the server. Under intentType "1", the values "-1" and "-2" are mapped by
     * loadProducts to featured types.
     */
    private String type = "";
    /**
     * Backing list handed to the adapter. Page-1 callbacks replace it with the response's list
     * object, and later pages add into that object.
     */
    private List<AllProductsBean.ProductListBean> productList = new ArrayList<>();

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public static DiscountFragment newInstance() {
        return new DiscountFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_discount;
    }

    @Override
    public void initDate() {
        tvTitle.setText(getActivity().getIntent().getStringExtra("name"));
        type = getActivity().getIntent().getStringExtra("type");
        intentType = getActivity().getIntent().getStringExtra("intentType");
        // With intentType "1" the adapter is rebuilt with type "0" instead of the intent's type,
        // whatever that type is.
        adapter = new ProductRecyclerAdapter(getActivity(), productList, type);
        if ("1".equals(intentType)) {
            adapter = new ProductRecyclerAdapter(getActivity(), productList, "0");
        }
        // One-dp divider between rows, converted to pixels.
        ListDividerDecoration itemDecoration = new ListDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, ConvertUtils.dp2px(1.0f), getResources().getColor(R.color.bg_seals_search));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Without a network the list area is hidden and the retry panel shown; tvWifi's listener
        // reverses this once a load starts.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            MallUtils.showLoadingDialog(getActivity());
            loadProducts();
        } else {
            llWifi.setVisibility(View.VISIBLE);
            llDiscountRv.setVisibility(View.GONE);
        }
        initListeners();
    }

    private void initListeners() {
        ivBack.setOnClickListener(this);
        // loadProducts turns load-more on or off per request under intentType "1", so only auto
        // load-more is fixed here.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshController) {
                currentRefresh = refreshController;
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // The page advances before the request; getError steps it back if the request
                    // fails.
                    pageNum++;
                    loadProducts();
                } else {
                    // Ends the load-more animation without touching pageNum, since no request was
                    // made.
                    currentRefresh.finishLoadmore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshController) {
                currentRefresh = refreshController;
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // Refresh always restarts at page 1, so the callback replaces the list instead
                    // of appending to it.
                    pageNum = 1;
                    loadProducts();
                } else {
                    currentRefresh.finishRefresh();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        adapter.setOnItemClickListener(new ProductRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String position) {
                if ("1".equals(intentType)) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityTb.class);
                    // position arrives as a String and is parsed back to an index into
                    // productList. Each extra is turned into a string with "" + value, so a null
                    // field becomes "null".
                    intent.putExtra("productId", "" + productList.get(Integer.valueOf(position)).getProductId());
                    intent.putExtra("couponPrice", "" + productList.get(Integer.valueOf(position)).getCouponPrice());
                    intent.putExtra("discountPrice", "" + productList.get(Integer.valueOf(position)).getDiscountPrice());
                    intent.putExtra("originalPrice", "" + productList.get(Integer.valueOf(position)).getOriginalPrice());
                    intent.putExtra("standardMoney", "" + productList.get(Integer.valueOf(position)).getStandardMoney());
                    intent.putExtra("shareMoney", "" + productList.get(Integer.valueOf(position)).getShareMoney());
                    intent.putExtra("couponTime", "" + productList.get(Integer.valueOf(position)).getCouponTime());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                    intent.putExtra("productId", "" + productList.get(Integer.valueOf(position)).getProductId());
                    // These two fields are passed as the bean returns them, not turned into
                    // strings.
                    intent.putExtra("platformProductId", productList.get(Integer.valueOf(position)).getPlatformProductId());
                    intent.putExtra("sortId", productList.get(Integer.valueOf(position)).getSortId());
                    startActivity(intent);
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    MallUtils.showLoadingDialog(getActivity());
                    loadProducts();
                    llWifi.setVisibility(View.GONE);
                    llDiscountRv.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        ivTotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    private void loadProducts() {
        HashMap<String, String> params = new HashMap<>();
        // Example: after three load-mores from page 1, the request sends currPage=4 and
        // pageSize=20.
        params.put("currPage", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        if ("1".equals(intentType)) {
            // Featured lists: type "-1" is sent as type 1 and "-2" as type 2. Load-more is turned
            // off, so pageNum stays at 1 for these lists.
            if ("-1".equals(type)) {
                refreshLayout.setEnableLoadmore(false);
                params.put("type", "1");
                ((DiscountContract.ProductListPresenter) presenter).loadTaobaoFeatured(params);
            } else if ("-2".equals(type)) {
                refreshLayout.setEnableLoadmore(false);
                params.put("type", "2");
                ((DiscountContract.ProductListPresenter) presenter).loadTaobaoFeatured(params);
            } else {
                // Any other type under intentType "1" is sent unchanged, with load-more enabled.
                refreshLayout.setEnableLoadmore(true);
                params.put("type", type);
                ((DiscountContract.ProductListPresenter) presenter).loadTaobaoTypeProducts(params);
            }
        } else {
            // Without intentType "1" the paged request is used, and load-more is left as it is.
            params.put("type", type);
            ((DiscountContract.ProductListPresenter) presenter).loadProductsPage(params);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_include:
                getActivity().finish();
                break;

        }
    }

    public DiscountContract.ProductListPresenter createPresenter() {
        return new AllProductsPresenter(this);
    }

    @Override
    public void showAllProducts(AllProductsBean productsBean) {
        // For a later page, the load-more animation is closed; an empty page only shows a toast
        // and leaves the list unchanged.
        if (pageNum > 1) {
            currentRefresh.finishLoadmore(true);
            if (productsBean.getProductList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                productList.addAll(productsBean.getProductList());
            }
        } else {
            if (currentRefresh != null) {
                currentRefresh.finishRefresh(true);
            }
            // The old list is cleared and handed to the adapter, then productList points at the
            // response's list, which the adapter receives below.
            productList.clear();
            adapter.setProducts(productList);
            productList = productsBean.getProductList();
            MallUtils.cancelLoadingDialog();
        }
        adapter.setProducts(productList);
        // The empty state follows the server's count, not the size of the page just received. An
        // empty later page with count > 0 still shows the list.
        if (productsBean.getCount() > 0) {
            rlEmpty.setVisibility(View.GONE);
            llDiscountRv.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            llDiscountRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFeaturedProducts(AllProductsBean productsBean) {
        // Same replace-or-append handling as showAllProducts, applied to the featured request.
        if (pageNum > 1) {
            currentRefresh.finishLoadmore(true);
            if (productsBean.getProductList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                productList.addAll(productsBean.getProductList());
            }
        } else {
            if (currentRefresh != null) {
                currentRefresh.finishRefresh(true);
            }
            productList.clear();
            adapter.setProducts(productList);
            productList = productsBean.getProductList();
            MallUtils.cancelLoadingDialog();
        }
        adapter.setProducts(productList);
        if (productsBean.getCount() > 0) {
            rlEmpty.setVisibility(View.GONE);
            llDiscountRv.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            llDiscountRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTaobaoTypeProducts(AllProductsBean productsBean) {
        // Same handling again, applied to the typed request under intentType "1".
        if (pageNum > 1) {
            currentRefresh.finishLoadmore(true);
            if (productsBean.getProductList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                productList.addAll(productsBean.getProductList());
            }
        } else {
            if (currentRefresh != null) {
                currentRefresh.finishRefresh(true);
            }
            productList.clear();
            adapter.setProducts(productList);
            productList = productsBean.getProductList();
            MallUtils.cancelLoadingDialog();
        }
        adapter.setProducts(productList);
        if (productsBean.getCount() > 0) {
            rlEmpty.setVisibility(View.GONE);
            llDiscountRv.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            llDiscountRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void getError(Throwable error) {
        MallUtils.cancelLoadingDialog();
        if (currentRefresh != null) {
            // A failed load-more undoes the increment. For example, pageNum 4 falls back to 3, so
            // the next load-more asks for page 4 again. A failure before any gesture only closes
            // the dialog and shows the toast.
            if (pageNum > 1) {
                currentRefresh.finishLoadmore(false);
                pageNum--;
            } else {
                currentRefresh.finishRefresh(false);
            }
        }
        ToastUtils.showShort("网络连接超时");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = super.onCreateView(inflater, container, saveInstanceState);
        // Binds the views after the base class creates the view; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String s) {

    }
}
