/*
 * Shows one period tab of a profit page: pay counts and estimated profit for self and team orders
 * across the tb, pdd and jd rows. onCreateView binds the views, creates the presenter, attaches it
 * to the host activity and sets viewReady; setUserVisibleHint and onActivityCreated then ask the
 * presenter to load data for tabType, and the presenter answers through showProfitDetail or
 * getError. viewReady is the shared state that gates both loading and filling the views. Row
 * clicks open MyOrderActivity, or TodayProfitActivity with a type, time and filterType derived
 * from tabType and the current date.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.GetProfitBean;
import shop.xiaomaituan.mall.bean.callback.IsAppyCashBean;
import shop.xiaomaituan.mall.contract.ProfitContract;
import shop.xiaomaituan.mall.presenter.ProfitPresenter;
import shop.xiaomaituan.mall.ui.activity.MyOrderActivity;
import shop.xiaomaituan.mall.ui.activity.TodayProfitActivity;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.ViewPagerForScrollView;

/**
 * The lint check is suppressed because of the argument constructor; a fragment rebuilt through the
 * no-arg constructor has a null viewPager, position 0 and tabType 0.
 */
@SuppressLint("ValidFragment")
public class MyProfitYesterdayTabFragment extends BaseFragment implements View.OnClickListener, ProfitContract.ProfitView {

    /**
     * Each shop has a paynum and profit text pair plus a clickable ll_ row, for self and for
     * group, giving six rows in all.
     */
    @BindView(R.id.tv_self_tb_paynum)
    TextView tvSelfTbPaynum;
    @BindView(R.id.tv_self_tb_profit)
    TextView tvSelfTbProfit;
    @BindView(R.id.ll_self_tb)
    LinearLayout llSelfTb;
    @BindView(R.id.tv_self_pdd_paynum)
    TextView tvSelfPddPaynum;
    @BindView(R.id.tv_self_pdd_profit)
    TextView tvSelfPddProfit;
    @BindView(R.id.ll_self_pdd)
    LinearLayout llSelfPdd;
    @BindView(R.id.tv_group_tb_paynum)
    TextView tvGroupTbPaynum;
    @BindView(R.id.tv_group_tb_profit)
    TextView tvGroupTbProfit;
    @BindView(R.id.ll_group_tb)
    LinearLayout llGroupTb;
    @BindView(R.id.tv_group_pdd_paynum)
    TextView tvGroupPddPaynum;
    @BindView(R.id.tv_group_pdd_profit)
    TextView tvGroupPddProfit;
    @BindView(R.id.ll_group_pdd)
    LinearLayout llGroupPdd;
    @BindView(R.id.tv_self_jd_paynum)
    TextView tvSelfJdPaynum;
    @BindView(R.id.tv_self_jd_profit)
    TextView tvSelfJdProfit;
    @BindView(R.id.ll_self_jd)
    LinearLayout llSelfJd;
    @BindView(R.id.tv_group_jd_paynum)
    TextView tvGroupJdPaynum;
    @BindView(R.id.tv_group_jd_profit)
    TextView tvGroupJdProfit;
    @BindView(R.id.ll_group_jd)
    LinearLayout llGroupJd;
    private View rootView;
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView, so each view
     * lifecycle gets its own binding.
     */
    Unbinder unbinder;
    /**
     * Null when the fragment was built with the no-arg constructor; onCreateView checks for that
     * before registering its view.
     */
    private ViewPagerForScrollView viewPager;
    /**
     * Index under which onCreateView registers its inflated view with viewPager.
     */
    private int position;
    /**1今日，2昨日，3本月，4上个月**/
    private int tabType;
    /**lastDate：上个月最后一天
     * selectedTime：跳转时传入的时间
     * **/
    private String selectedTime = "", lastDate;
    /**
     * Finish initialization of view in onCreateView()
     */
    private boolean viewReady;

    /**
     * Left empty, and the same holds for hidingProgressDialog; the only dialog handling in this
     * class is MallUtils.cancelLoadingDialog in the result and error callbacks.
     */
    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_myprofitson2;
    }

    /**
     * Returns a fresh presenter. onCreateView also builds one and stores it in presenter, and that
     * stored instance is the one attach and loadProfitPage use.
     */
    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    @Override
    public void initDate() {


    }

    /** 系统重建页面时用: 收入页随后重建各页 */
    public MyProfitYesterdayTabFragment() {
    }

    /**
     * Stores the pager, this tab's index and the period code. Values of tabType outside 1 to 4
     * make the group row clicks do nothing.
     */
    public MyProfitYesterdayTabFragment(ViewPagerForScrollView viewPager, int position, int tabType) {
        this.viewPager = viewPager;
        this.position = position;
        this.tabType = tabType;
    }

    public ProfitContract.ProfitPresenter createPresenter() {
        return new ProfitPresenter(this);
    }

    /**
     * Must run only after ButterKnife has bound the views in onCreateView, or these fields are
     * still null; onActivityCreated calls it at that point.
     */
    private void initListeners() {
        llSelfTb.setOnClickListener(this);
        llSelfPdd.setOnClickListener(this);
        llSelfJd.setOnClickListener(this);
        llGroupTb.setOnClickListener(this);
        llGroupPdd.setOnClickListener(this);
        llGroupJd.setOnClickListener(this);
    }

    /**
     * Reloads data each time the tab becomes visible. The pager can call this before onCreateView,
     * when presenter may not exist yet, so the viewReady check skips the load until the view is
     * built.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // onCreateView() has been called if viewReady is true
        if (isVisibleToUser && viewReady) {
            ((ProfitContract.ProfitPresenter) presenter).loadProfitPage(tabType);
        }
    }

    /**
     * Covers a tab that is already visible when first created. Its earlier visibility call came
     * before viewReady was true and was skipped, so the first load happens here instead.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint())
            ((ProfitContract.ProfitPresenter) presenter).loadProfitPage(tabType);
        initListeners();
    }

    @Override
    public void showProfit(GetProfitBean object) {

    }

    /**
     * The loading dialog is cancelled before the viewReady check, so it closes even when a result
     * arrives after onDestroyView. The check then stops writes to views that ButterKnife has
     * already unbound. Profit values get a "¥" prefix: for example, "12.5" is shown as "¥12.5".
     */
    @Override
    public void showProfitDetail(GetProfitBean object) {
        MallUtils.cancelLoadingDialog();
        if (!viewReady) return;
        tvSelfTbPaynum.setText(object.getTbPayNumbers());
        tvSelfTbProfit.setText("¥" + object.getTbEstimateProfit());
        //团队淘宝
        tvGroupTbPaynum.setText(object.getTbGroupPayNumbers());
        tvGroupTbProfit.setText("¥" + object.getTbGroupEstimateProfit());
        //个人拼多多
        tvSelfPddPaynum.setText(object.getPddPayNumbers());
        tvSelfPddProfit.setText("¥" + object.getPddEstimateProfit());
        //团队拼多多
        tvGroupPddPaynum.setText(object.getPddGroupPayNumbers());
        tvGroupPddProfit.setText("¥" + object.getPddGroupEstimateProfit());
        //个人京东
        tvSelfJdPaynum.setText(object.getJdPayNumbers());
        tvSelfJdProfit.setText("¥" + object.getJdEstimateProfit());
        //团队京东
        tvGroupJdPaynum.setText(object.getJdGroupPayNumbers());
        tvGroupJdProfit.setText("¥" + object.getJdGroupEstimateProfit());
    }

    @Override
    public void showApplyCashStatus(IsAppyCashBean object) {

    }

    /**
     * Only dismisses the loading dialog; the views keep whatever they last showed and no message
     * is displayed.
     */
    @Override
    public void getError(Throwable e) {
        MallUtils.cancelLoadingDialog();
    }

    /**
     * The order matters: the views are bound before anything can fill them, and the presenter is
     * created and attached to the host activity before viewReady lets setUserVisibleHint start a
     * load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        ((ProfitContract.ProfitPresenter) presenter).attach(MyProfitYesterdayTabFragment.this.getActivity());
        viewReady = true;

        if (viewPager != null) {
            viewPager.setObjectForPosition(view, position);
        }
        return view;
    }

    /**
     * viewReady is cleared before unbinding, so a late showProfitDetail or visibility change sees
     * the view as gone and does not touch the released views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        unbinder.unbind();
    }

    /**
     * Self rows open MyOrderActivity with type "1", "2" or "3" for tb, pdd and jd. Group rows open
     * TodayProfitActivity with filterType set to that same shop code and type "1" for a single day
     * or "2" for a whole month, chosen by tabType.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // These three month cases only show an explanatory dialog. initListeners does not
            // register them, so they fire only if some other code sets this listener on those
            // views.
            case R.id.ll_nextmonth_profit:
                MallUtils.showNoMoneyDialog(getActivity(), "本月确认收货的订单预估\n佣金金额。");
                break;
            case R.id.ll_thismonth_commission:
                MallUtils.showNoMoneyDialog(getActivity(), "本月结算的订单佣金金额。\n(每月25日结算)");
                break;
            case R.id.ll_thismonth_profit:
                MallUtils.showNoMoneyDialog(getActivity(), "本月支付的订单预估\n佣金金额。");
                break;
            case R.id.ll_self_tb://"我的订单"（淘宝）
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_self_pdd://"我的订单"（拼多多）
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.ll_self_jd://"我的订单"（京东）
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.ll_group_tb://"团队订单"（淘宝）
                // Today: year, month and day are joined without zero padding. For example, month 3
                // and day 7 give "Y-3-7".
                if (tabType == 1) {
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", MallUtils.getCurrentYear()+"-"+ MallUtils.getCurrentMonth() +"-"+ MallUtils.getCurrentDay());
                    intent.putExtra("filterType", "1");
                    startActivity(intent);
                } else if (tabType == 2) {
                    // Yesterday: on day 1 the date rolls back to the last day of the previous
                    // month, and in January to December of the previous year. For example, month 3
                    // day 1 uses getDaysInMonth(Y, 2), so 29 in a leap year gives "Y-2-29". Month
                    // 3 day 7 gives "Y-3-6".
                    if (MallUtils.getCurrentDay() == 1) {
                        if (MallUtils.getCurrentMonth() == 1) {
                            lastDate = "" + MallUtils.getDaysInMonth(MallUtils.getCurrentYear() - 1, 12);
                            selectedTime = (MallUtils.getCurrentYear() - 1) + "-12-" + lastDate;
                        } else {
                            lastDate = "" + MallUtils.getDaysInMonth(MallUtils.getCurrentYear(), MallUtils.getCurrentMonth() - 1);
                            selectedTime = MallUtils.getCurrentYear() + "-" + (MallUtils.getCurrentMonth() - 1) + "-" + lastDate;
                        }
                    } else {
                        selectedTime = MallUtils.getCurrentYear() +"-"+ MallUtils.getCurrentMonth() +"-" +(MallUtils.getCurrentDay() -1);
                    }
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", selectedTime);
                    intent.putExtra("filterType", "1");
                    startActivity(intent);
                } else if (tabType == 3) {
                    // This month: only year and month are sent, for example "Y-3", with type "2"
                    // so the target reads it as a month.
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time",  MallUtils.getCurrentYear()+"-"+ MallUtils.getCurrentMonth());
                    intent.putExtra("filterType", "1");
                    startActivity(intent);
                } else if (tabType == 4) {
                    // Last month: January rolls back to "(Y-1)-12". Otherwise the month is
                    // decremented, so month 3 gives "Y-2".
                    if (MallUtils.getCurrentMonth() == 1) {
                        selectedTime = (MallUtils.getCurrentYear() - 1) + "-12";
                    } else {
                        selectedTime = MallUtils.getCurrentYear() + "-" + (MallUtils.getCurrentMonth() - 1);
                    }
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", selectedTime);
                    intent.putExtra("filterType", "1");
                    startActivity(intent);
                }
                break;
            // Same date logic as the tb branch above; only filterType differs, set to "2" here.
            case R.id.ll_group_pdd://"团队订单"（拼多多）
                if (tabType == 1) {
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", MallUtils.getCurrentYear()+"-"+ MallUtils.getCurrentMonth() +"-"+ MallUtils.getCurrentDay());
                    intent.putExtra("filterType", "2");
                    startActivity(intent);
                } else if (tabType == 2) {
                    if (MallUtils.getCurrentDay() == 1) {
                        if (MallUtils.getCurrentMonth() == 1) {
                            lastDate = "" + MallUtils.getDaysInMonth(MallUtils.getCurrentYear() - 1, 12);
                            selectedTime = (MallUtils.getCurrentYear() - 1) + "-12-" + lastDate;
                        } else {
                            lastDate = "" + MallUtils.getDaysInMonth(MallUtils.getCurrentYear(), MallUtils.getCurrentMonth() - 1);
                            selectedTime = MallUtils.getCurrentYear() + "-" + (MallUtils.getCurrentMonth() - 1) + "-" + lastDate;
                        }
                    } else {
                        selectedTime = MallUtils.getCurrentYear() +"-"+ MallUtils.getCurrentMonth() +"-" +(MallUtils.getCurrentDay() -1);
                    }
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", selectedTime);
                    intent.putExtra("filterType", "2");
                    startActivity(intent);
                } else if (tabType == 3) {
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time",  MallUtils.getCurrentYear()+"-"+ MallUtils.getCurrentMonth());
                    intent.putExtra("filterType", "2");
                    startActivity(intent);
                } else if (tabType == 4) {
                    if (MallUtils.getCurrentMonth() == 1) {
                        selectedTime = (MallUtils.getCurrentYear() - 1) + "-12";
                    } else {
                        selectedTime = MallUtils.getCurrentYear() + "-" + (MallUtils.getCurrentMonth() - 1);
                    }
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", selectedTime);
                    intent.putExtra("filterType", "2");
                    startActivity(intent);
                }
                break;
            // Same date logic again, with filterType "3". Because selectedTime and lastDate are
            // fields, each click overwrites them with the latest computed date.
            case R.id.ll_group_jd:
                if (tabType == 1) {
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", MallUtils.getCurrentYear()+"-"+ MallUtils.getCurrentMonth() +"-"+ MallUtils.getCurrentDay());
                    intent.putExtra("filterType", "3");
                    startActivity(intent);
                } else if (tabType == 2) {
                    if (MallUtils.getCurrentDay() == 1) {
                        if (MallUtils.getCurrentMonth() == 1) {
                            lastDate = "" + MallUtils.getDaysInMonth(MallUtils.getCurrentYear() - 1, 12);
                            selectedTime = (MallUtils.getCurrentYear() - 1) + "-12-" + lastDate;
                        } else {
                            lastDate = "" + MallUtils.getDaysInMonth(MallUtils.getCurrentYear(), MallUtils.getCurrentMonth() - 1);
                            selectedTime = MallUtils.getCurrentYear() + "-" + (MallUtils.getCurrentMonth() - 1) + "-" + lastDate;
                        }
                    } else {
                        selectedTime = MallUtils.getCurrentYear() +"-"+ MallUtils.getCurrentMonth() +"-" +(MallUtils.getCurrentDay() -1);
                    }
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", selectedTime);
                    intent.putExtra("filterType", "3");
                    startActivity(intent);
                } else if (tabType == 3) {
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time",  MallUtils.getCurrentYear()+"-"+ MallUtils.getCurrentMonth());
                    intent.putExtra("filterType", "3");
                    startActivity(intent);
                } else if (tabType == 4) {
                    if (MallUtils.getCurrentMonth() == 1) {
                        selectedTime = (MallUtils.getCurrentYear() - 1) + "-12";
                    } else {
                        selectedTime = MallUtils.getCurrentYear() + "-" + (MallUtils.getCurrentMonth() - 1);
                    }
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", selectedTime);
                    intent.putExtra("filterType", "3");
                    startActivity(intent);
                }
                break;
        }
    }
}
