/*
 * Shows one period of profit figures for a user's own orders and group orders, split into three
 * platform columns, as one page of a ViewPagerForScrollView. When the page is visible and its view
 * exists, a ProfitPresenter's loadProfitPage(profitType) is called, and the presenter's
 * showProfitDetail callback fills the bound text views. The viewCreated flag is shared state: it
 * is set in onCreateView and cleared in onDestroyView, and both loading and rendering check it.
 * onCreateView must run before loading because it creates the presenter. Clicks open an order
 * list, open TodayProfitActivity with a date string built from the current date and profitType, or
 * show an explanation dialog.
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
 * Suppresses the lint warning about the argument-taking constructor.
 */
@SuppressLint("ValidFragment")
public class MyProfitThisMonthTabFragment extends BaseFragment implements View.OnClickListener, ProfitContract.ProfitView {
    Unbinder unbinder;
    private View contentView;
    /**
     * Bound by ButterKnife; the ll_ containers are click targets wired in setClickListeners, and
     * the tv_ fields are written in showProfitDetail.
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
    @BindView(R.id.tv_profit_title)
    TextView tvProfitTitle;
    @BindView(R.id.tv_thismonth_profit)
    TextView tvThismonthProfit;
    @BindView(R.id.ll_thismonth_profit)
    LinearLayout llThismonthProfit;
    @BindView(R.id.tv_nextmonth_profit)
    TextView tvNextmonthProfit;
    @BindView(R.id.ll_nextmonth_profit)
    LinearLayout llNextmonthProfit;
    @BindView(R.id.tv_thismonth_commission)
    TextView tvThismonthCommission;
    @BindView(R.id.ll_thismonth_commission)
    LinearLayout llThismonthCommission;
    @BindView(R.id.ll_month_show)
    LinearLayout llMonthShow;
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
    /**
     * Drives three things: the period requested from the presenter, whether the month summary
     * block is shown, and which date the group rows send. When the no-argument constructor is used
     * it stays 0, so the month block is hidden and the group-row clicks match no branch.
     */
    private int profitType;  //1今日，2昨日，3本月，4上月
    /**
     * Day count of the previous month as a string, used only while building timeParam for a day-1
     * "yesterday" click.
     */
    private String lastDay;
    /**
     * Date string passed as the "time" extra; overwritten on each click for periods 2 and 4.
     */
    private String timeParam = "";
    /**
     * Null when the no-argument constructor is used, which is why onCreateView checks it before
     * registering the view.
     */
    private ViewPagerForScrollView viewPager;
    private int position;


    /** 系统重建页面时用: 收入页随后重建各页 */
    public MyProfitThisMonthTabFragment() {
    }

    /**
     * Stores the pager, this page's index in it and the period code; nothing is loaded until
     * onCreateView and a visible hint.
     */
    public MyProfitThisMonthTabFragment(ViewPagerForScrollView viewPager, int position, int profitType) {
        this.viewPager = viewPager;
        this.position = position;
        this.profitType = profitType;
    }


    @Override
    public int getLayoutId() {
        // Layout inflated in onCreateView; every @BindView id must exist in it.
        return R.layout.fragment_myprofitson;
    }

    /**
     * Left empty because loading is driven by the visibility callbacks instead.
     */
    @Override
    public void initDate() {

    }

    @Override
    public void showProfitDetail(GetProfitBean getProfitBean) {
        // The loading dialog is closed before the viewCreated check, so it closes even when the
        // response arrives after the view was destroyed.
        MallUtils.cancelLoadingDialog();
        // After onDestroyView, ButterKnife has unbound the views, so writing to them here would
        // fail; the response is dropped instead.
        if (!viewCreated) {
            return;
        }
        tvSelfTbPaynum.setText(getProfitBean.getTbPayNumbers());
        // Amounts are shown with a "¥" prefix added to whatever the bean returns; counts are
        // passed to setText unchanged.
        tvSelfTbProfit.setText("¥" + getProfitBean.getTbEstimateProfit());
        tvGroupTbPaynum.setText(getProfitBean.getTbGroupPayNumbers());
        tvGroupTbProfit.setText("¥" + getProfitBean.getTbGroupEstimateProfit());
        tvSelfPddPaynum.setText(getProfitBean.getPddPayNumbers());
        tvSelfPddProfit.setText("¥" + getProfitBean.getPddEstimateProfit());
        tvGroupPddPaynum.setText(getProfitBean.getPddGroupPayNumbers());
        tvGroupPddProfit.setText("¥" + getProfitBean.getPddGroupEstimateProfit());
        tvSelfJdPaynum.setText(getProfitBean.getJdPayNumbers());
        tvSelfJdProfit.setText("¥" + getProfitBean.getJdEstimateProfit());
        tvGroupJdPaynum.setText(getProfitBean.getJdGroupPayNumbers());
        tvGroupJdProfit.setText("¥" + getProfitBean.getJdGroupEstimateProfit());

        tvThismonthProfit.setText("¥" + getProfitBean.getThisMonthEstimated());
        tvThismonthCommission.setText("¥" + getProfitBean.getThisMonthSettlement());
        tvNextmonthProfit.setText("¥" + getProfitBean.getNextMonthSettlement());
        // Only the month periods (3 and 4) show the this-month, next-month and commission block
        // and its title.
        if (profitType == 3 || profitType == 4) {
            llMonthShow.setVisibility(View.VISIBLE);
            tvProfitTitle.setVisibility(View.VISIBLE);
        } else {
            llMonthShow.setVisibility(View.GONE);
            tvProfitTitle.setVisibility(View.GONE);
        }

    }

    /**
     * Not used by this page; only showProfitDetail renders data.
     */
    @Override
    public void showProfit(GetProfitBean getProfitBean) {

    }

    /**
     * Not used by this page.
     */
    @Override
    public void showApplyCashStatus(IsAppyCashBean isAppyCashBean) {

    }

    /**
     * Each call builds a new ProfitPresenter tied to this view; onCreateView assigns its own
     * instance to presenter.
     */
    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    public ProfitContract.ProfitPresenter createPresenter() {
        return new ProfitPresenter(this);
    }

    /**
     * On failure only the dialog is closed; the views keep whatever values they showed before.
     */
    @Override
    public void getError(Throwable error) {
        MallUtils.cancelLoadingDialog();
    }

    /**
     * True from onCreateView until onDestroyView; gates both the load in setUserVisibleHint and
     * the rendering in showProfitDetail.
     */
    private boolean viewCreated;// 当前View是否被创建

    /**
     * The pager can report visibility before the view exists, when presenter is not yet created;
     * the load is then skipped and onActivityCreated does it instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs again on each swipe back to this page, so the figures are reloaded every time it
        // becomes visible.
        if (isVisibleToUser && viewCreated) {
            ((ProfitContract.ProfitPresenter) presenter).loadProfitPage(profitType);
            // 判断当前Fragment的页面View是否被创建并缓存到内容中
            // 当前View缓存立即加载数据
        }
    }

    /**
     * No-op; progress is handled through the MallUtils loading dialog.
     */
    @Override
    public void startProgressDialog(String message) {

    }

    /**
     * No-op, like startProgressDialog.
     */
    @Override
    public void hidingProgressDialog() {

    }


    /**
     * Runs after onCreateView, so the presenter and bound views exist; this covers a page that was
     * already visible before its view was created.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getUserVisibleHint()) {
            ((ProfitContract.ProfitPresenter) presenter).loadProfitPage(profitType);
        }
        // Listeners are set here and not in onCreateView, but the bound views already exist at
        // this point.
        setClickListeners();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager, not the inflater, adds the page to its
        // container.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter is created and attached to the host activity before viewCreated is set, so
        // no load can reach a null presenter.
        presenter = createPresenter();
        ((ProfitContract.ProfitPresenter) presenter).attach(getActivity());

//返回的view放入viewPager中管理
        viewCreated = true;
        // Registers the root view with the pager under this page's index; this is skipped when no
        // pager was passed in.
        if (viewPager != null) {
            viewPager.setObjectForPosition(rootView, position);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so that any late showProfitDetail returns early instead of
        // using views being released.
        viewCreated = false;
        unbinder.unbind();
    }


    /**
     * Wires the nine containers; the tv_ fields are display-only and have no listener.
     */
    private void setClickListeners() {
        llThismonthProfit.setOnClickListener(this);
        llNextmonthProfit.setOnClickListener(this);
        llThismonthCommission.setOnClickListener(this);
        llSelfTb.setOnClickListener(this);
        llSelfPdd.setOnClickListener(this);
        llSelfJd.setOnClickListener(this);
        llGroupTb.setOnClickListener(this);
        llGroupPdd.setOnClickListener(this);
        llGroupJd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Self rows ignore profitType; group rows branch on it; the three month rows only show
        // dialogs.
        switch (v.getId()) {
            // The own-order rows open MyOrderActivity with "type" 1, 2 or 3 for the three platform
            // columns, without any date.
            case R.id.ll_self_tb:
                Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_self_pdd:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.ll_self_jd:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            // The group rows send "type" "1" with a Y-M-D date for the day periods (1 and 2) and
            // "type" "2" with a Y-M date for the month periods (3 and 4); "filterType" names the
            // platform column, here "1".
            case R.id.ll_group_tb:
                if (profitType == 1) {
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    // Parts are joined as plain ints with no zero padding, so month 3, day 5 gives
                    // "Y-3-5".
                    intent.putExtra("time", MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth() + "-" + MallUtils.getCurrentDay());
                    intent.putExtra("filterType", "1");
                    startActivity(intent);
                } else if (profitType == 2) {
                    // "Yesterday" of day 1 is the last day of the previous month, found with
                    // getDaysInMonth; in month 1 it wraps to December of the year before, e.g.
                    // "(Y-1)-12-31".
                    if (MallUtils.getCurrentDay() == 1) {
                        if (MallUtils.getCurrentMonth() == 1) {
                            lastDay = MallUtils.getDaysInMonth(MallUtils.getCurrentYear() - 1, 12) + "";
                            timeParam = (MallUtils.getCurrentYear() - 1) + "-12-" + lastDay;
                        } else {
                            // For example, day 1 of month 3 asks getDaysInMonth(Y, 2) and sends
                            // "Y-2-" followed by that count.
                            lastDay = MallUtils.getDaysInMonth(MallUtils.getCurrentYear(), MallUtils.getCurrentMonth() - 1) + "";
                            timeParam = MallUtils.getCurrentYear() + "-" + (MallUtils.getCurrentMonth() - 1) + "-" + lastDay;
                        }
                    } else {
                        // On any other day only the day is reduced, e.g. day 15 of month 6 gives
                        // "Y-6-14".
                        timeParam = MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth() + "-" + (MallUtils.getCurrentDay() - 1);

                    }
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", timeParam);
                    intent.putExtra("filterType", "1");
                    startActivity(intent);
                } else if (profitType == 3) {
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    // The current month, without a day part, e.g. "Y-6".
                    intent.putExtra("time", MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth());
                    intent.putExtra("filterType", "1");
                    startActivity(intent);
                } else if (profitType == 4) {
                    // Last month wraps January to December of the year before: month 1 gives
                    // "(Y-1)-12", month 7 gives "Y-6".
                    if (MallUtils.getCurrentMonth() == 1) {
                        timeParam = (MallUtils.getCurrentYear() - 1) + "-" + "12";
                    } else {
                        timeParam = MallUtils.getCurrentYear() + "-" + (MallUtils.getCurrentMonth() - 1);

                    }
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", timeParam);
                    intent.putExtra("filterType", "1");
                    startActivity(intent);
                }
                break;
            // Same date logic as the first group column, with "filterType" "2".
            case R.id.ll_group_pdd:
                if (profitType == 1) {
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth() + "-" + MallUtils.getCurrentDay());
                    intent.putExtra("filterType", "2");
                    startActivity(intent);
                } else if (profitType == 2) {
                    if (MallUtils.getCurrentDay() == 1) {
                        if (MallUtils.getCurrentMonth() == 1) {
                            lastDay = MallUtils.getDaysInMonth(MallUtils.getCurrentYear() - 1, 12) + "";
                            timeParam = (MallUtils.getCurrentYear() - 1) + "-12-" + lastDay;
                        } else {
                            lastDay = MallUtils.getDaysInMonth(MallUtils.getCurrentYear(), MallUtils.getCurrentMonth() - 1) + "";
                            timeParam = MallUtils.getCurrentYear() + "-" + (MallUtils.getCurrentMonth() - 1) + "-" + lastDay;
                        }
                    } else {
                        timeParam = MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth() + "-" + (MallUtils.getCurrentDay() - 1);

                    }
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", timeParam);
                    intent.putExtra("filterType", "2");
                    startActivity(intent);
                } else if (profitType == 3) {
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth());
                    intent.putExtra("filterType", "2");
                    startActivity(intent);
                } else if (profitType == 4) {
                    if (MallUtils.getCurrentMonth() == 1) {
                        timeParam = (MallUtils.getCurrentYear() - 1) + "-" + "12";
                    } else {
                        timeParam = MallUtils.getCurrentYear() + "-" + (MallUtils.getCurrentMonth() - 1);

                    }
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", timeParam);
                    intent.putExtra("filterType", "2");
                    startActivity(intent);
                }
                break;
            // Same date logic again, with "filterType" "3".
            case R.id.ll_group_jd:
                if (profitType == 1) {
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth() + "-" + MallUtils.getCurrentDay());
                    intent.putExtra("filterType", "3");
                    startActivity(intent);
                } else if (profitType == 2) {
                    if (MallUtils.getCurrentDay() == 1) {
                        if (MallUtils.getCurrentMonth() == 1) {
                            lastDay = MallUtils.getDaysInMonth(MallUtils.getCurrentYear() - 1, 12) + "";
                            timeParam = (MallUtils.getCurrentYear() - 1) + "-12-" + lastDay;
                        } else {
                            lastDay = MallUtils.getDaysInMonth(MallUtils.getCurrentYear(), MallUtils.getCurrentMonth() - 1) + "";
                            timeParam = MallUtils.getCurrentYear() + "-" + (MallUtils.getCurrentMonth() - 1) + "-" + lastDay;
                        }
                    } else {
                        timeParam = MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth() + "-" + (MallUtils.getCurrentDay() - 1);

                    }
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("time", timeParam);
                    intent.putExtra("filterType", "3");
                    startActivity(intent);
                } else if (profitType == 3) {
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth());
                    intent.putExtra("filterType", "3");
                    startActivity(intent);
                } else if (profitType == 4) {
                    if (MallUtils.getCurrentMonth() == 1) {
                        timeParam = (MallUtils.getCurrentYear() - 1) + "-" + "12";
                    } else {
                        timeParam = MallUtils.getCurrentYear() + "-" + (MallUtils.getCurrentMonth() - 1);

                    }
                    intent = new Intent(getActivity(), TodayProfitActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("time", timeParam);
                    intent.putExtra("filterType", "3");
                    startActivity(intent);
                }
                break;
            // These three rows explain how each month figure is counted in a dialog and do not
            // navigate.
            case R.id.ll_thismonth_profit:
                MallUtils.showNoMoneyDialog(getActivity(), "本月支付的订单预估\n佣金金额。");
                break;
            case R.id.ll_nextmonth_profit:
                MallUtils.showNoMoneyDialog(getActivity(), "本月确认收货的订单预估\n佣金金额。");
                break;
            case R.id.ll_thismonth_commission:
                MallUtils.showNoMoneyDialog(getActivity(), "本月结算的订单佣金金额。\n(每月25日结算)");
                break;

        }
    }


}
