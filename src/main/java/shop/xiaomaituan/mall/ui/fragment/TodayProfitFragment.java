/*
 * Shows a paged list of commission orders for one day or one month, filtered by three platform
 * checkboxes. initDate reads type, time and filterType from the hosting activity's intent, sets up
 * the date label, checkbox state, adapter, listeners and time picker, then asks for page 1 when
 * the network is up. requestOrders turns the three checked flags into a platformType code and
 * hands a parameter map to the presenter made by setPresenter. The callbacks showCommissionDetail
 * and getError append to the shared orderList or roll back pageIndex. Picking a date or toggling a
 * platform clears the list and restarts at page 1, while load-more moves to the next page.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.EstimateCommissionDetailBean;
import shop.xiaomaituan.mall.bean.callback.OrderListBean;
import shop.xiaomaituan.mall.contract.CommissionDetailContract;
import shop.xiaomaituan.mall.dialog.timedialog.TimePickerDialog;
import shop.xiaomaituan.mall.presenter.CommissionDetailPresenter;
import shop.xiaomaituan.mall.ui.adapter.OrderAdapter;
import shop.xiaomaituan.mall.utils.MallUtils;

public class TodayProfitFragment extends BaseFragment implements
    View.OnClickListener, CommissionDetailContract.CommissionDetailView{
    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_todaypro_time)
    TextView tvTodayproTime;
    @BindView(R.id.iv_todaypro)
    ImageView ivTodaypro;
    @BindView(R.id.ll_todaypro_kind)
    LinearLayout llTodayproKind;
    @BindView(R.id.view_mark)
    View viewMark;
    @BindView(R.id.rl_todaypro_empty)
    LinearLayout rlTodayproEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.lv_todaypro)
    ListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.todaypro_iv_tb)
    ImageView todayproIvTb;
    @BindView(R.id.todaypro_ll_tb)
    LinearLayout todayproLlTb;
    @BindView(R.id.todaypro_iv_pdd)
    ImageView todayproIvPdd;
    @BindView(R.id.todaypro_ll_pdd)
    LinearLayout todayproLlPdd;
    @BindView(R.id.todaypro_iv_jd)
    ImageView todayproIvJd;
    @BindView(R.id.todaypro_ll_jd)
    LinearLayout todayproLlJd;

    /**
     * Created once in initTimePicker, shown from the date label, and dismissed in onDestroyView if
     * it is still showing.
     */
    private TimePickerDialog timePickerDialog;
    /**
     * True only when type is "1"; it picks day mode over month mode for the picker and for the
     * time format. It is set in initDate before initTimePicker passes it to the dialog's
     * constructor.
     */
    private boolean isDaySelection;

    private OrderAdapter orderAdapter;
    private String type;
    private String time;
    /**
     * One-based page number sent as currPage. Load-more raises it before requesting, and an empty
     * or failed later page lowers it again, so it falls back to the last page that loaded.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private String monthText;
    private String dayText;
    // 0为全部,1为拼多多，2为淘宝，3京东
    private int platformType = 0;
    /**
     * All three start checked, which means every platform. The onClick handlers refuse to uncheck
     * the last checked one, so at least one always stays true.
     */
    private boolean pddChecked = true;
    private boolean tbChecked = true;
    private boolean jdChecked = true;
    Unbinder binder;
    /**
     * The same list instance is given to the adapter and passed again through setData. It is
     * cleared before each fresh page-1 query and grows as later pages arrive.
     */
    private List<OrderListBean> orderList = new ArrayList<>();
    /**
     * True while the date picker counts as closed; it decides whether a tap on the date label
     * opens the picker.
     */
    private boolean timeCollapsed = true;
    /**
     * Captured in the load-more callback. It is only used when pageIndex is above 1, which can
     * only happen after that callback has stored it.
     */
    private RefreshLayout loadMoreLayout;
    private String filterType;

    @Override
    public int getLayoutId() {
        return R.layout.fra_todayprofit;
    }

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public static TodayProfitFragment newInstance() {
        return new TodayProfitFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binder = ButterKnife.bind(this, view);
        return view ;
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String requestTip) {

    }

    /**
     * On page 1 this only hides the loading dialog. On a later page it undoes the increment and
     * ends the load-more animation as failed, so the next drag retries the same page.
     */
    @Override
    public void getError(Throwable throwable) {
        MallUtils.cancelLoadingDialog();
        if (pageIndex != 1) {
            pageIndex--;
            loadMoreLayout.finishLoadmore(false);
        }
    }

    /**
     * An empty or null order list means two different things. On page 1 it means there is no data
     * at all. On a later page it means the end of the data, so the page number is rolled back,
     * e.g. an empty page 3 sets pageIndex back to 2.
     */
    @Override
    public void showCommissionDetail(EstimateCommissionDetailBean estimateCommissionDetailBean) {
        MallUtils.cancelLoadingDialog();
        if (estimateCommissionDetailBean.getOrderList() == null || estimateCommissionDetailBean.getOrderList().size() == 0){
            //Empty view
            if (pageIndex != 1){
                pageIndex--;
                loadMoreLayout.finishLoadmore(true);
            } else {
                // 清除原始数据
                orderList.clear();
                rlTodayproEmpty.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
            }
        } else {
            //Empty view gone
            rlTodayproEmpty.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
            if (pageIndex == 1){
                MallUtils.cancelLoadingDialog();
            }else {
                loadMoreLayout.finishLoadmore(true);
            }
            //数据上拉加载时候累加
            orderList.addAll(estimateCommissionDetailBean.getOrderList());
            orderAdapter.setData(orderList);
        }
    }

    @Override
    public void initDate() {
        type = getActivity().getIntent().getStringExtra("type");
        time = getActivity().getIntent().getStringExtra("time");
        filterType = getActivity().getIntent().getStringExtra("filterType");
        // Zero-pads month and day to two digits, e.g. month 3 becomes "03", so the default time
        // matches the yyyy-MM-dd or yyyy-MM form the picker produces.
        monthText = ("" + MallUtils.getCurrentMonth()).length() == 1 ? "0" + MallUtils.getCurrentMonth() : ""+ MallUtils.getCurrentMonth();
        dayText = ("" + MallUtils.getCurrentDay()).length() == 1 ? "0" + MallUtils.getCurrentDay() : "" + MallUtils.getCurrentDay();
        // Type "1" means day mode; any other value, including null, means month mode. A non-empty
        // time from the intent replaces the default of today or this month.
        if ("1".equals(type)) {
            tvTitleInclude.setText("预估收入");
            llTodayproKind.setVisibility(View.VISIBLE);
            tvTodayproTime.setText(MallUtils.getCurrentYear() + "-" + monthText+"-"+ dayText);
            isDaySelection = true;
            if (MallUtils.isEmptyOrNullString(time)) {
                time = MallUtils.getCurrentYear() + "-" + monthText+"-"+ dayText;
            } else {
                tvTodayproTime.setText(time);
            }
        } else {
            tvTitleInclude.setText("预估收入");
            llTodayproKind.setVisibility(View.VISIBLE);
            tvTodayproTime.setText(MallUtils.getCurrentYear() + "-" + monthText);
            isDaySelection = false;
            if (MallUtils.isEmptyOrNullString(time)) {
                time = MallUtils.getCurrentYear() + "-" + monthText;
                tvTodayproTime.setText(time);
            } else {
                tvTodayproTime.setText(time);
            }
        }
        // filterType "1" leaves only the tb flag checked, "2" only pdd, and "3" only jd. Any other
        // value keeps all three checked from their initial values.
        if ("1".equals(filterType)) {
            todayproIvTb.setImageResource(R.mipmap.icon_profit_check);
            todayproIvJd.setImageResource(R.mipmap.icon_profit_uncheck);
            todayproIvPdd.setImageResource(R.mipmap.icon_profit_uncheck);
            tbChecked = true;
            jdChecked = false;
            pddChecked = false;
        } else if ("2".equals(filterType)){
            todayproIvTb.setImageResource(R.mipmap.icon_profit_uncheck);
            todayproIvJd.setImageResource(R.mipmap.icon_profit_uncheck);
            todayproIvPdd.setImageResource(R.mipmap.icon_profit_check);
            tbChecked = false;
            jdChecked = false;
            pddChecked = true;
        } else if ("3".equals(filterType)){
            todayproIvTb.setImageResource(R.mipmap.icon_profit_uncheck);
            todayproIvJd.setImageResource(R.mipmap.icon_profit_check);
            todayproIvPdd.setImageResource(R.mipmap.icon_profit_uncheck);
            tbChecked = false;
            jdChecked = true;
            pddChecked = false;
        }
        // The adapter wraps orderList, so the data it shows is the list that the callbacks fill.
        orderAdapter = new OrderAdapter(getActivity(), orderList);
        lv.setAdapter(orderAdapter);
        // The listeners and the picker are set up before the first request, so no callback can
        // arrive before loadMoreLayout and timePickerDialog are wired.
        bindListeners();
        initTimePicker();
        // Without a network, the retry view (llWifi) replaces the list and no request is made
        // until tvWifi is tapped.
        if (MallUtils.isNetworkAvailable(getActivity())){
            MallUtils.showLoadingDialog(getActivity());
            requestOrders();
            refreshLayout.setVisibility(View.VISIBLE);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the checked set to a code. All three give 0, tb alone 2, pdd alone 1, jd alone 3,
     * tb+pdd 4, jd+pdd 5, and tb+jd 6. For example, unchecking tb from all three leaves jd+pdd,
     * which gives 5. If none is checked, the previous value is kept.
     */
    private void requestOrders() {
        if (tbChecked && pddChecked && jdChecked) {
            platformType = 0;
        } else if (tbChecked && !jdChecked && !pddChecked) {
            platformType = 2;
        } else if (!tbChecked && !jdChecked && pddChecked) {
            platformType = 1;
        } else if (!tbChecked && jdChecked && !pddChecked) {
            platformType = 3;
        } else if (tbChecked && !jdChecked && pddChecked) {
            platformType = 4;
        } else if (!tbChecked && jdChecked && pddChecked) {
            platformType = 5;
        } else if (tbChecked && jdChecked && !pddChecked) {
            platformType = 6;
        }
        // Every request sends the current type, time, page, the fixed page size of 20 and the
        // platform code, all as strings.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("time", time);
        map.put("currPage", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("platformType", platformType + "");
        ((CommissionDetailContract.CommissionDetailPresenter) presenter).loadCommissionDetail(map);
    }

    private void bindListeners() {
        ivBackInclude.setOnClickListener(this);
        tvTodayproTime.setOnClickListener(this);
        ivTodaypro.setOnClickListener(this);
        todayproLlJd.setOnClickListener(this);
        // Pull-to-refresh and auto load-more are off, so only a manual drag at the bottom asks for
        // the next page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Keeps the layout so the response callbacks can end this load-more animation.
                loadMoreLayout = refreshlayout;
                if (MallUtils.isNetworkAvailable(getActivity())){
                    pageIndex = pageIndex + 1;
                    requestOrders();
                }else{
                    // When offline, the animation ends without changing pageIndex, so nothing
                    // needs to be rolled back.
                    loadMoreLayout.finishLoadmore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry view repeats the initial load: it shows the loading dialog, requests
                // the current page and swaps the retry view for the list.
                if (MallUtils.isNetworkAvailable(getActivity())){
                    // 联网加载数据
                    MallUtils.showLoadingDialog(getActivity());
                    requestOrders();
                    refreshLayout.setVisibility(View.VISIBLE);
                    llWifi.setVisibility(View.GONE);
                }else{
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        todayproLlPdd.setOnClickListener(this);
        todayproLlTb.setOnClickListener(this);
    }

    public CommissionDetailContract.CommissionDetailPresenter createPresenter() {
        return new CommissionDetailPresenter(this);
    }
    /**
     * The popup is dismissed before the ButterKnife bindings are released. After unbind, the bound
     * view fields can no longer be used.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timePickerDialog.isShowing()){
            timePickerDialog.dismiss();
        }
        binder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_include:
                getActivity().finish();
                break;
            // The date label and its arrow share one handler. It highlights the label and points
            // the arrow up, and it opens the picker over viewMark only when timeCollapsed says it
            // is closed. A second tap only marks it closed again.
            case R.id.iv_todaypro:
            case R.id.tv_todaypro_time:
                tvTodayproTime.setTextColor(getResources().getColor(R.color.textbanner1));
                ivTodaypro.setImageResource(R.mipmap.icon_up);
                if (timeCollapsed){
                    MallUtils.showPopupWindow(timePickerDialog, viewMark, 0, 0);
                    timeCollapsed = false;
                } else {
                    timeCollapsed = true;
                }
                break;
            // Each platform toggle blocks unchecking the last checked platform with a toast.
            // Otherwise it flips the flag and icon, clears the list, resets to page 1 and requests
            // again with the new platform code.
            case R.id.todaypro_ll_jd: {
                if (jdChecked) {
                    if (!tbChecked && !pddChecked) {
                        ToastUtils.showLong("至少选择一个");
                        return;
                    }
                    todayproIvJd.setImageResource(R.mipmap.icon_profit_uncheck);
                } else {
                    todayproIvJd.setImageResource(R.mipmap.icon_profit_check);
                }
                jdChecked = !jdChecked;
                orderList.clear();
                pageIndex = 1;
                requestOrders();
                break;
            }
            // Same toggle rule as the jd case, applied to the pdd flag.
            case R.id.todaypro_ll_pdd: {
                if (pddChecked) {
                    if (!tbChecked && !jdChecked) {
                        ToastUtils.showLong("至少选择一个");
                        return;
                    }
                    todayproIvPdd.setImageResource(R.mipmap.icon_profit_uncheck);
                } else {
                    todayproIvPdd.setImageResource(R.mipmap.icon_profit_check);
                }
                pddChecked = !pddChecked;
                orderList.clear();
                pageIndex = 1;
                requestOrders();
                break;
            }

            // Same toggle rule as the jd case, applied to the tb flag.
            case R.id.todaypro_ll_tb: {
                if (tbChecked) {
                    if (!pddChecked && !jdChecked) {
                        ToastUtils.showLong("至少选择一个");
                        return;
                    }
                    todayproIvTb.setImageResource(R.mipmap.icon_profit_uncheck);
                } else {
                    todayproIvTb.setImageResource(R.mipmap.icon_profit_check);
                }
                tbChecked = !tbChecked;
                orderList.clear();
                pageIndex = 1;
                requestOrders();
                break;
            }
        }
    }


    /**
     * Builds a full-screen popup with a transparent background, starting at today's date. It is
     * not focusable and can be closed by touching outside it.
     */
    private void initTimePicker() {
        timePickerDialog = new TimePickerDialog(getActivity(), isDaySelection);
        timePickerDialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        timePickerDialog.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        timePickerDialog.setBackgroundDrawable(new ColorDrawable(0x00000000));
        timePickerDialog.setDate(MallUtils.getCurrentYear(), MallUtils.getCurrentMonth(), MallUtils.getCurrentDay());
        timePickerDialog.setFocusable(false);
        timePickerDialog.setOutsideTouchable(true);
        timePickerDialog.setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String year, String month, String day) {
                // With a network, the chosen date becomes both the label and the query time, in
                // yyyy-MM-dd form in day mode and yyyy-MM otherwise. Paging then restarts at page
                // 1 and the label returns to its idle color and down arrow. Without a network,
                // time is left unchanged and the retry view is shown instead.
                if (MallUtils.isNetworkAvailable(getActivity())){
                    MallUtils.showLoadingDialog(getActivity());
                    if (isDaySelection) {
                        tvTodayproTime.setText(year + "-" + month + "-" + day);
                        Log.e("dbg", "onClick: day--------->" + day);
                        time = year + "-" + month + "-" + day;
                    } else {
                        tvTodayproTime.setText(year + "-" + month);
                        time = year + "-" + month;
                    }
                    timeCollapsed = true;
                    orderList.clear();
                    pageIndex = 1;
                    requestOrders();
                    tvTodayproTime.setTextColor(getResources().getColor(R.color.gray3));
                    ivTodaypro.setImageResource(R.mipmap.icon_down);
                } else {
                    llWifi.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancel() {
                tvTodayproTime.setTextColor(getResources().getColor(R.color.gray3));
                ivTodaypro.setImageResource(R.mipmap.icon_down);
                timePickerDialog.dismiss();
                timeCollapsed = true;
            }
        });
        // The close button dismisses the popup and resets timeCollapsed, but leaves the label
        // color and arrow as they were.
        timePickerDialog.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerDialog.dismiss();
                timeCollapsed = true;
            }
        });
    }
}
