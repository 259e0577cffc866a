/*
 * Shows the user's order list for one of three order sources, chosen by the host activity's "type"
 * intent extra, with four status tabs and page-by-page loading. initDate reads the source, sets
 * the title and, when the network is up, asks the presenter for the first page through loadOrders;
 * showMyOrders and getError are the view callbacks that take results and failures. The fields
 * page, tabIndex and orders are shared state: pulling up adds one to page before a request, a
 * failure rolls it back, and switching tab resets it to 1 and empties the list. The bound views
 * are usable only between onCreateView and onDestroyView.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import shop.xiaomaituan.mall.bean.callback.MyOrderBean;
import shop.xiaomaituan.mall.contract.MyOrderContract;
import shop.xiaomaituan.mall.presenter.OrderPresenter;
import shop.xiaomaituan.mall.ui.activity.FindOrderActivity;
import shop.xiaomaituan.mall.ui.adapter.MyOrderAdapter;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 我的订单的Fragment
 **/

public class MyOrderFragment extends BaseFragment implements View.OnClickListener, MyOrderContract.MyOrderView {
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.tv_myorder_all)
    TextView tvAll;
    @BindView(R.id.tv_myorder_pay)
    TextView tvPay;
    @BindView(R.id.tv_myorder_commit)
    TextView tvCommit;
    @BindView(R.id.tv_myorder_lose)
    TextView tvLose;
    @BindView(R.id.lv_myorder)
    ListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_right_include)
    TextView tvRightInclude;

    Unbinder binding;
    private MyOrderAdapter adapter;
    /**
     * Starts as an empty list handed to the adapter, but a first-page response replaces it with
     * the response's own list, which later pages then append to.
     */
    private List<MyOrderBean.BalanceDetailListBean> orders = new ArrayList<>();
    private int page = 1;//请求页数，默认1
    private int pageSize = 20;//每页条数，默认20
    /**
     * Status tab from 0 to 3, sent to the server as the "type" parameter and passed to the adapter
     * with each data update.
     */
    private int tabIndex = 0;
    private String orderType;//订单类型
    /**
     * Captured from the load-more callback and used to end the load-more animation; it is only set
     * in onLoadmore, which is also the only place page grows past 1.
     */
    private RefreshLayout refreshLayer;
    /**
     * Refreshed on every successful response, so it stays null until the first one arrives and is
     * then passed to the recovery screen as "detailUrl".
     */
    private String findOrderUrl;//淘宝订单找回地址


    @Override
    public void getError(Throwable e) {
        MallUtils.cancelLoadingDialog();
        // A failed first-page request only needs the dialog closed; a failed later page also stops
        // the load-more animation and steps page back, so if loading page 3 fails, page returns to
        // 2 and the next pull asks for 3 again.
        if (page > 1 && refreshLayer != null) {
            refreshLayer.finishLoadmore();
            page = page - 1;
        }
        ToastUtils.showShort("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
    }



    @Override
    public void showMyOrders(MyOrderBean bean) {
        findOrderUrl = bean.getFindOrderUrl();
        // Any page above 1 came from a pull-up, so refreshLayer is already set here.
        if (page > 1) {
            refreshLayer.finishLoadmore();
            // An empty later page leaves the list as it was and only shows a toast.
            if (bean.getBalanceDetailList().size() > 0) {
                orders.addAll(bean.getBalanceDetailList());
            } else {
                ToastUtils.showShort("\u6ca1\u6709\u6570\u636e\u5566");
            }

        } else {
            MallUtils.cancelLoadingDialog();
            // On the first page the adapter is first given an empty list, and then orders is
            // pointed at the new data rather than copied into.
            orders.clear();
            adapter.setData(orders, tabIndex);
            orders = bean.getBalanceDetailList();
        }
        adapter.setData(orders, tabIndex);
        // The empty placeholder and the list swap visibility on the combined result, so a first
        // page with no rows shows the placeholder.
        if (orders.size() > 0) {
            rlEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);

        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.fra_myorder;
    }

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public MyOrderContract.MyOrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void initDate() {
        // Order source from the host activity: "1" and "2" are matched exactly, and anything else,
        // including a missing extra, falls to the third source.
        orderType = getActivity().getIntent().getStringExtra("type");
        if ("1".equals(orderType)) {
            tvTitle.setText("\u6dd8\u5b9d\u8ba2\u5355");
            // Only source "1" shows the right-hand header button, which opens the order recovery
            // screen.
            tvRightInclude.setText("\u627e\u56de\u8ba2\u5355");
            tvRightInclude.setTextSize(16);
            tvRightInclude.setVisibility(View.VISIBLE);
        } else if ("2".equals(orderType)) {
            tvTitle.setText("\u62fc\u591a\u591a\u8ba2\u5355");
            tvRightInclude.setVisibility(View.GONE);
        } else {
            tvTitle.setText("\u4eac\u4e1c\u8ba2\u5355");
            tvRightInclude.setVisibility(View.GONE);
        }

        // Without a network the first request is skipped and the retry panel is shown instead;
        // tapping tvWifi repeats the same check and load.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            MallUtils.showLoadingDialog(getActivity());
            loadOrders();
            llWifi.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
        adapter = new MyOrderAdapter(getActivity(), orders, tabIndex, orderType);
        lv.setAdapter(adapter);

        //设置点击监听
        bindClickListeners();
        // Pull-down refresh and automatic loading are off, so new pages load only when the user
        // pulls up at the end of the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableAutoLoadmore(false);
        //上拉加载下一页
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshController) {
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    refreshLayer = refreshController;
                    // page is raised before the request so loadOrders sends the next page number;
                    // getError lowers it again if the request fails.
                    page = page + 1;
                    loadOrders();
                    llWifi.setVisibility(View.GONE);

                } else {
                    // With no network the animation is stopped at once and page is left unchanged.
                    refreshController.finishLoadmore();
                    ToastUtils.showShort("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");

                }

            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MallUtils.isNetworkAvailable(getActivity())) {
                    MallUtils.showLoadingDialog(getActivity());
                    loadOrders();
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                }
            }
        });
        //淘宝订单找回
        tvRightInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FindOrderActivity.class);
                intent.putExtra("detailUrl",findOrderUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the request parameters from the current tab, page and page size, for example tab 1,
     * page 2 gives type=1, currPage=2, pageSize=20, and sends them to the presenter method
     * matching the order source.
     */
    private void loadOrders() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(tabIndex));
        map.put("currPage", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));

        //1.淘宝订单，2.拼多多订单 3.京东订单
        if ("1".equals(orderType)) {
            ((MyOrderContract.MyOrderPresenter) presenter).loadTaobaoOrders(map);
        } else if ("2".equals(orderType)) {
            ((MyOrderContract.MyOrderPresenter) presenter).loadPddOrders(map);
        } else {
            ((MyOrderContract.MyOrderPresenter) presenter).loadJdOrders(map);
        }

    }


    public static MyOrderFragment newInstance() {
        return new MyOrderFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, so the annotated view fields
        // must not be used after this.
        binding.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class returns the root view, so the annotated fields are
        // filled before initDate uses them.
        binding = ButterKnife.bind(this, rootView);
        return rootView;
    }


    /*
     * 与界面交互的点击事件
     */
    private void bindClickListeners() {
        ivBack.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        tvLose.setOnClickListener(this);
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void onClick(View v) {
        // Each tab view maps to a fixed index (all 0, pay 1, commit 2, lose 3) that becomes
        // tabIndex in selectTab.
        switch (v.getId()) {
            case R.id.iv_back_include:
                getActivity().finish();

                break;

            case R.id.tv_myorder_all:
                selectTab(0);
                break;

            case R.id.tv_myorder_pay:
                selectTab(1);
                break;

            case R.id.tv_myorder_commit:
                selectTab(2);
                break;

            case R.id.tv_myorder_lose:
                selectTab(3);
                break;

        }
    }

    /*
     * 根据tab index选中tab
     */
    private void selectTab(int index) {
        // The array order must match the indices used in onClick, since position i is highlighted
        // when it equals index.
        TextView[] tvArray = {tvAll, tvPay, tvCommit, tvLose};
        for (int i = 0; i < tvArray.length; i++) {
            if (i == index) {
                tvArray[i].setTextColor(getResources().getColor(R.color.selecttimecolor));
            } else {
                tvArray[i].setTextColor(getResources().getColor(R.color.gray6));
            }
        }
        // Tapping the tab that is already selected only recolors the labels and does not reload,
        // so tapping "all" at startup, where tabIndex is 0, sends no request.
        if (tabIndex != index) {
            page = 1;
            orders.clear();
            // The adapter is emptied while tabIndex still holds the old tab, and the new index is
            // stored just before loadOrders reads it.
            adapter.setData(orders, tabIndex);
            tabIndex = index;
            if (MallUtils.isNetworkAvailable(getActivity())) {
                MallUtils.showLoadingDialog(getActivity());
                loadOrders();
                llWifi.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                llWifi.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }

        }
    }
}
