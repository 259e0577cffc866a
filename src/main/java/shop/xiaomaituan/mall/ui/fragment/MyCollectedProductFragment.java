/*
 * Shows the user's collected products as a paged list, with pull-to-refresh, load-more,
 * tap-to-open detail and a per-row uncollect action. requestProducts sends currentPage through the
 * CollectedProductsContract presenter. showCollectedProducts replaces or appends to products and
 * chooses between the list and the empty view, and showProductCollectedResult removes the row
 * saved in deletePosition. Page-1 loads started from onResume or the retry button show a loading
 * dialog, which a page-1 reply or getError cancels. Offline, the wifi panel takes the place of the
 * refresh layout.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.contract.CollectedProductsContract;
import shop.xiaomaituan.mall.presenter.CollectedProductsPresenter;
import shop.xiaomaituan.mall.ui.activity.ProductDetailActivityPdd;
import shop.xiaomaituan.mall.ui.adapter.AllProductsAdapter;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.SilderListView;

public class MyCollectedProductFragment extends BaseFragment implements CollectedProductsContract.AllProductsView, AllProductsAdapter.OnItemClickListener {

    @BindView(R.id.slv_fra_mycollect)
    SilderListView slvFraMycollect;
    @BindView(R.id.ll_fra_mycollect)
    LinearLayout llFraMycollect;
    /**
     * Null until the user first pulls, because only the two refresh listeners assign it.
     */
    private RefreshLayout refreshLayer;
    HashMap<String, String> requestParams = new HashMap<>();
    /**
     * 1-based page number sent as currPage; onLoadmore increments it before each request.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    private List<AllProductsBean.ProductListBean> products = new ArrayList<>();
    private AllProductsAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    /**
     * Row index from the uncollect tap, read when the server reply arrives.
     */
    private int deletePosition;
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fra_mycollected_product;
    }


    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    @Override
    public void getError(Throwable e) {
        // Ends both animations whichever one was running. The page steps back only for a failed
        // load-more above page 1, for example a failed page 3 returns to 2.
        MallUtils.cancelLoadingDialog();
        if (refreshLayer != null) {
            if (refreshLayer.isLoading() && currentPage > 1) {
                currentPage = currentPage - 1;
            }
            refreshLayer.finishRefresh(false);
            refreshLayer.finishLoadmore(false);
        }
        ToastUtils.showShort("请求失败");
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }


    public static MyCollectedProductFragment newInstance() {
        return new MyCollectedProductFragment();
    }

    @Override
    public void showCollectedProducts(AllProductsBean allProductsBean) {

        // Only page-1 replies cancel the loading dialog, because only page-1 loads open it.
        if (currentPage != 1) {
            refreshLayer.finishLoadmore(true);
        } else {
            MallUtils.cancelLoadingDialog();
            if (refreshLayer != null) {
                products.clear();
                refreshLayer.finishRefresh();
            }
        }
        if (allProductsBean.getProductList() != null) {
            products.addAll(allProductsBean.getProductList());
        }
        if (products.size() > 0) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadmore(true);
            slvFraMycollect.setVisibility(View.VISIBLE);
            llFraMycollect.setVisibility(View.GONE);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadmore(false);
            slvFraMycollect.setVisibility(View.GONE);
            llFraMycollect.setVisibility(View.VISIBLE);
        }
        // Auto load-more is switched off again after every reply, so paging stays pull-driven.
        refreshLayout.setEnableAutoLoadmore(false);
        adapter.setData(products);
    }


    @Override
    public void showProductCollectedResult(CommonBean commonBean) {
        ToastUtils.showShort("删除成功");
        // Removes the row saved at tap time, then redraws the list and rechecks it for emptiness.
        products.remove(deletePosition);
        adapter.setData(products);
        if (products.size() > 0) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadmore(true);
            slvFraMycollect.setVisibility(View.VISIBLE);
            llFraMycollect.setVisibility(View.GONE);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadmore(false);
            slvFraMycollect.setVisibility(View.GONE);
            llFraMycollect.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initDate() {
        adapter = new AllProductsAdapter(getActivity(), products, this);
        slvFraMycollect.setAdapter(adapter);
        initListeners();
    }

    private void initListeners() {
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Capturing the layout here lets getError and showCollectedProducts finish its
                // animations.
                refreshLayer = refreshLayout;
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    currentPage = 1;
                    products.clear();
                    requestProducts();
                } else {
                    refreshLayer.finishRefresh();
                    llWifi.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }


            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshLayer = refreshLayout;
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    currentPage = currentPage + 1;
                    requestProducts();
                } else {
                    refreshLayer.finishLoadmore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        // i is the row's list position. It opens the detail screen with the product id as a
        // string, plus platformProductId and sortId from that row.
        slvFraMycollect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                intent.putExtra("productId", products.get(i).getProductId() + "");
                intent.putExtra("platformProductId", products.get(i).getPlatformProductId());
                intent.putExtra("sortId", products.get(i).getSortId());
                startActivity(intent);
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    // Retry from the wifi panel reloads page 1 behind a loading dialog and
                    // restores the refresh layout.
                    MallUtils.showLoadingDialog(getActivity());
                    currentPage = 1;
                    products.clear();
                    requestProducts();
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is reset and the list cleared even when offline, so the list is empty behind
        // the wifi panel until a reload.
        currentPage = 1;
        products.clear();
        if (MallUtils.isNetworkAvailable(getActivity())) {
            MallUtils.showLoadingDialog(getActivity());
            requestProducts();
            llWifi.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    private void requestProducts() {
        requestParams.put("currPage", String.valueOf(currentPage));
        requestParams.put("pageSize", String.valueOf(pageSize));
        // type "0" separates this request from the goods fragment, which sends "1" on the same
        // keys.
        requestParams.put("type", "0");
        ((CollectedProductsContract.AllProductsPresenter) presenter).loadCollectedProducts(requestParams);
    }


    public CollectedProductsContract.AllProductsPresenter createPresenter() {
        return new CollectedProductsPresenter(this);
    }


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
    public void onItemClick2(View v) {
        if (MallUtils.isNetworkAvailable(getActivity())) {
            // The cast expects the adapter to have tagged the view with an Integer row position
            // into products.
            deletePosition= ((int) v.getTag());
            HashMap<String, String> params = new HashMap<>();
            params.put("productId", String.valueOf(products.get(deletePosition).getProductId()));
            // operateType "0" is sent with the product id, and on success
            // showProductCollectedResult removes that row.
            params.put("operateType", "0");
            ((CollectedProductsContract.AllProductsPresenter) presenter).setProductCollected(params);
        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }
}
