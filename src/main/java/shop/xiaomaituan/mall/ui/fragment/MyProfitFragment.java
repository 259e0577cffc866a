/*
 * Shows the user's earnings page: the balance, the total profit and the total withdrawn, plus
 * per-period order counts and estimated profit for the tb and pdd kinds, split into own and group
 * rows. The fragment is the view side of ProfitContract. onResume and retryLoad ask the presenter
 * to load the page for the current periodType, and the results arrive through showProfit,
 * showProfitDetail or getError. periodType is shared state, set both by tab clicks and by
 * ViewPager page changes. It decides which time string and detail screen the group rows open, and
 * whether the month-only section is shown. The withdraw button calls applyCash, and its answer
 * arrives in showApplyCashStatus, which opens the apply screen, a pending-request dialog or a
 * bind-account prompt.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseFragment;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.GetProfitBean;
import shop.xiaomaituan.mall.bean.callback.IsAppyCashBean;
import shop.xiaomaituan.mall.contract.ProfitContract;
import shop.xiaomaituan.mall.presenter.ProfitPresenter;
import shop.xiaomaituan.mall.ui.activity.ApplyCashActivity;
import shop.xiaomaituan.mall.ui.activity.ApplyCashDetailActivity;
import shop.xiaomaituan.mall.ui.activity.BalanceDetailActivity;
import shop.xiaomaituan.mall.ui.activity.BindBankCardActivity;
import shop.xiaomaituan.mall.ui.activity.MyOrderActivity;
import shop.xiaomaituan.mall.ui.activity.TodayProfitActivity;
import shop.xiaomaituan.mall.ui.adapter.FragmentListAdapter;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.ViewPagerForScrollView;

/**
 * Every clickable view routes to the single onClick switch. The view fields are only usable
 * between ButterKnife binding in onCreateView and unbinding in onDestroyView.
 */
public class MyProfitFragment extends BaseFragment  implements View.OnClickListener , ProfitContract.ProfitView {


    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.tv_right_include)
    TextView tvRight;
    @BindView(R.id.tv_myprofit_balance)
    TextView tvBalance;
    @BindView(R.id.tv_myprofit_carsh)
    TextView tvCarsh;
    @BindView(R.id.tv_myprofit_allprofit)
    TextView tvAllprofit;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_thismonth)
    TextView tvThismonth;
    @BindView(R.id.tv_lastmonth)
    TextView tvLastmonth;
    @BindView(R.id.line_today)
    View lineToday;
    @BindView(R.id.line_yesterday)
    View lineYesterday;
    @BindView(R.id.line_thismonth)
    View lineThismonth;
    @BindView(R.id.line_lastmonth)
    View lineLastmonth;

    @BindView(R.id.tv_group_tb_paynum)
    TextView tvGroupTbPaynum;
    @BindView(R.id.tv_group_tb_profit)
    TextView tvGroupTbProfit;
    @BindView(R.id.tv_group_pdd_paynum)
    TextView tvGroupPddPaynum;
    @BindView(R.id.tv_group_pdd_profit)
    TextView tvGroupPddProfit;

    @BindView(R.id.tv_self_tb_paynum)
    TextView tvSelfTbPaynum;
    @BindView(R.id.tv_self_tb_profit)
    TextView tvSelfTbProfit;
    @BindView(R.id.tv_self_pdd_paynum)
    TextView tvSelfPddPaynum;
    @BindView(R.id.tv_self_pdd_profit)
    TextView tvSelfPddProfit;


    @BindView(R.id.tv_nextmonth_profit)
    TextView tvNextmonthProfit;
    @BindView(R.id.tv_thismonth_profit)
    TextView tvThismonthProfit;
    @BindView(R.id.tv_thismonth_commission)
    TextView tvThismonthCommission;

    @BindView(R.id.ll_group_tb)
    LinearLayout llGroupTb;
    @BindView(R.id.ll_group_pdd)
    LinearLayout llGroupPdd;
    @BindView(R.id.ll_self_tb)
    LinearLayout llSelfTb;
    @BindView(R.id.ll_self_pdd)
    LinearLayout llSelfPdd;
    @BindView(R.id.ll_nextmonth_profit)
    LinearLayout llNextmonthProfit;
    @BindView(R.id.ll_thismonth_profit)
    LinearLayout llThismonthProfit;
    @BindView(R.id.ll_thismonth_commission)
    LinearLayout llThismonthCommission;


    @BindView(R.id.tv_profit_title)
    TextView tvProfitTitle;
    @BindView(R.id.ll_month_show)
    LinearLayout llMonthShow;

    @BindView(R.id.ll_today)
    LinearLayout llToday;
    @BindView(R.id.ll_yesterday)
    LinearLayout llYesterday;
    @BindView(R.id.ll_thismonth)
    LinearLayout llThismonth;
    @BindView(R.id.ll_lastmonth)
    LinearLayout llLastmonth;

    @BindView(R.id.vp_myprofit)
    ViewPagerForScrollView vpMyprofit;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_myprofit_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    /**
     * Set in onCreateView and released in onDestroyView. Unbinding sets the bound view fields to
     * null, so view callbacks that arrive after that find null fields.
     */
    Unbinder binder;


    /**
     * Holds the four tab fragments in page order, filled once in initDate. A fragment's list index
     * equals its ViewPager position.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Day count of the previous month as a string. It is only filled when building yesterday's
     * date on the first day of a month.
     */
    private String monthDays;
    /**
     * Always the ViewPager position plus one. It starts at 1, so the first load in onResume asks
     * for today.
     */
    private int periodType = 1;//1今天，2昨天，3这个月，4上个月
    /**
     * Holds the computed date or month string for the yesterday and last-month cases, and is
     * reused across clicks.
     */
    private String timeParam = "";
    /**
     * Parsed from the profit bean and later sent to ApplyCashActivity as a string, so 12.5 is sent
     * as "12.5".
     */
    private double balance;
    private double withdrawalAmount;
    private String withdrawalAmountText;//可提现
    /**
     * Always points at the dialog most recently built by showTipDialog. Both its own cancel button
     * and the pending-case callback close it through this field.
     */
    AlertDialog pendingDialog;//提现提示对话框
    /**
     * Kept so a later status answer can dismiss an older bind prompt. Both of its buttons reset it
     * to null.
     */
    AlertDialog bindDialog;//绑定提现账户对话框

    @Override
    public int getLayoutId() {
        return R.layout.fra_myprofit;
    }

    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }


    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void showProfit(GetProfitBean bean) {
        // Double.valueOf throws NumberFormatException on a non-numeric string, and
        // NullPointerException on null, before any text below is set.
        balance = Double.valueOf(bean.getBalance());
        withdrawalAmount = Double.valueOf(bean.getWithdrawalAmount());
        withdrawalAmountText = bean.getWithdrawalAmount();
        tvBalance.setText("¥" + bean.getBalance());
        tvAllprofit.setText("¥" + bean.getAllToProfit());
        tvCarsh.setText("¥" + bean.getAllToCarsh());
        // The loading dialog shown by onResume, retryLoad or a page change is closed in this class
        // only here, in showProfitDetail and in getError.
        MallUtils.cancelLoadingDialog();

    }

    @Override
    public void showApplyCashStatus(IsAppyCashBean bean) {
        // There are three outcomes keyed on isApplication. A value of 1 opens the apply screen
        // with maxWithdraw and balance as strings. A value of 0 means a request is already in
        // progress. Any other value falls through to the bind check.
        if (bean.getIsApplication() == 1) {
            //验证成功，跳转
            startActivity(new Intent(getActivity(), ApplyCashActivity.class)
                    .putExtra("maxWithdraw", bean.getMaxWithdraw() + "").putExtra("balance", balance + ""));
        } else {
            if (bean.getIsApplication() == 0) {

                // Dismissing an earlier tip dialog keeps two from stacking, because showTipDialog
                // then replaces pendingDialog with a new one.
                if (pendingDialog != null) {
                    pendingDialog.dismiss();
                }

                showTipDialog("您有一笔提现申请正在处理中！ 请等待处理完成后再次申请。", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // At click time pendingDialog is the dialog that showTipDialog just built
                        // for this message. It is closed before the detail screen opens.
                        pendingDialog.cancel();
                        getActivity().startActivity(new Intent(getActivity(), ApplyCashDetailActivity.class));
                    }
                });//提现等待对话框

            } else {
                // Comparing against the literal "1" avoids a null check. A null or any other value
                // leads to the bind prompt instead.
                if ("1".equals(bean.getIsBindAccount())) {
                    MallUtils.showProgress(getActivity(), bean.getRetMsg());
                } else {

                    if (bindDialog != null) {
                        bindDialog.dismiss();

                    }
                    // The first listener belongs to the "知道了" button and only closes the dialog.
                    // The second, "立即绑定", also opens the bind screen.
                    bindDialog = MallUtils.showConfirmDialog(getActivity(), bean.getRetMsg(), "知道了", "立即绑定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (bindDialog != null) {
                                bindDialog.dismiss();
                                bindDialog = null;
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (bindDialog != null) {
                                bindDialog.dismiss();
                                bindDialog = null;
                            }
                            // The bind screen opens only when logged in. Otherwise the dialog
                            // simply closes.
                            if (SealsApplication.isLogin) {
                                Intent intent = new Intent(getActivity(), BindBankCardActivity.class);
                                intent.putExtra("type", "1");
                                getActivity().startActivity(intent);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // Closes the loading dialog so a failed request does not leave it on screen, then shows a
        // generic retry toast.
        MallUtils.cancelLoadingDialog();
        ToastUtils.showShort("加载失败，请稍后重试");
    }

    public ProfitContract.ProfitPresenter createPresenter() {

        return new ProfitPresenter(this);
    }

    /**
     * Fills the same header as showProfit, then the own and group rows for both kinds and the
     * three monthly totals.
     */
    @Override
    public void showProfitDetail(GetProfitBean bean) {
        balance = Double.valueOf(bean.getBalance());
        withdrawalAmount = Double.valueOf(bean.getWithdrawalAmount());
        withdrawalAmountText = bean.getWithdrawalAmount();
        tvBalance.setText("¥" + bean.getBalance());
        tvAllprofit.setText("¥" + bean.getAllToProfit());
        tvCarsh.setText("¥" + bean.getAllToCarsh());
        tvSelfTbPaynum.setText(bean.getTbPayNumbers());
        tvSelfTbProfit.setText("¥" + bean.getTbEstimateProfit());
        tvGroupTbPaynum.setText(bean.getTbGroupPayNumbers());
        tvGroupTbProfit.setText("¥" + bean.getTbGroupEstimateProfit());
        tvSelfPddPaynum.setText(bean.getPddPayNumbers());
        tvSelfPddProfit.setText("¥" + bean.getPddEstimateProfit());
        tvGroupPddPaynum.setText(bean.getPddGroupPayNumbers());
        tvGroupPddProfit.setText("¥" + bean.getPddGroupEstimateProfit());
        tvThismonthProfit.setText("¥" + bean.getThisMonthEstimated());
        tvThismonthCommission.setText("¥" + bean.getThisMonthSettlement());
        tvNextmonthProfit.setText("¥" + bean.getNextMonthSettlement());

        // The month totals section is shown only for this month (3) or last month (4). Switching
        // to yesterday (2) hides it on the next result.
        if (periodType == 3 || periodType == 4) {
            llMonthShow.setVisibility(View.VISIBLE);
            tvProfitTitle.setVisibility(View.VISIBLE);
        } else {
            llMonthShow.setVisibility(View.GONE);
            tvProfitTitle.setVisibility(View.GONE);
        }

        MallUtils.cancelLoadingDialog();
    }

    @Override
    public void initDate() {

        tvTitle.setText("收入");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("余额明细");
        tvRight.setTextColor(getResources().getColor(R.color.gray3));
        bindClickListeners();

        // The last two arguments follow position and position plus one, matching the
        // position-to-periodType mapping in onPageSelected.
        fragments.add(new MyProfitTodayTabFragment(vpMyprofit,0,1));
        fragments.add(new MyProfitYesterdayTabFragment(vpMyprofit,1,2));
        fragments.add(new MyProfitThisMonthTabFragment(vpMyprofit,2,3));
        fragments.add(new MyProfitLastMonthTabFragment(vpMyprofit,3,4));
        //给ViewPager设置适配器
        FragmentListAdapter adapter =new FragmentListAdapter(getChildFragmentManager(), fragments);
        vpMyprofit.setAdapter(adapter);
        // The support ViewPager raises any limit below 1 to 1, so neighbouring pages are still
        // kept alive.
        vpMyprofit.setOffscreenPageLimit(0);
        vpMyprofit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called on every scroll callback with the position of the leftmost page currently
                // shown.
                vpMyprofit.resetHeight(position);

            }

            @Override
            public void onPageSelected(int position) {
                // No load is requested here. The dialog relies on one of the result or error
                // callbacks to close it.
                MallUtils.showLoadingDialog(getContext());
                if (position == 0) {
                    periodType = 1;
                    resetTabColors();
                    tvToday.setTextColor(getResources().getColor(R.color.selecttimecolor));
                    lineToday.setVisibility(View.VISIBLE);
                    // Setting the item that is already current returns early inside ViewPager, so
                    // this does not re-fire onPageSelected.
                    vpMyprofit.setCurrentItem(0);
                } else if (position == 1) {
                    periodType = 2;
                    resetTabColors();
                    tvYesterday.setTextColor(getResources().getColor(R.color.selecttimecolor));
                    lineYesterday.setVisibility(View.VISIBLE);
                    vpMyprofit.setCurrentItem(1);
                } else if (position == 2) {
                    periodType = 3;
                    resetTabColors();
                    tvThismonth.setTextColor(getResources().getColor(R.color.selecttimecolor));
                    lineThismonth.setVisibility(View.VISIBLE);
                    vpMyprofit.setCurrentItem(2);
                } else if (position == 3) {
                    periodType = 4;
                    resetTabColors();
                    tvLastmonth.setTextColor(getResources().getColor(R.color.selecttimecolor));
                    lineLastmonth.setVisibility(View.VISIBLE);
                    vpMyprofit.setCurrentItem(3);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, for example after returning from the apply or
        // bind screens, using the current periodType. When offline, the retry bar appears and its
        // tv_wifi click calls retryLoad.
        if (MallUtils.isNetworkAvailable(getActivity())) {
            MallUtils.showLoadingDialog(getActivity());

            ((ProfitContract.ProfitPresenter) presenter).loadProfitPage(periodType);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from initDate. A click on a view whose id has no case in onClick does nothing.
     */
    private void bindClickListeners() {
        ivBack.setOnClickListener(this);
        tvTixian.setOnClickListener(this);
        tvWifi.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        llToday.setOnClickListener(this);
        llYesterday.setOnClickListener(this);
        llThismonth.setOnClickListener(this);
        llLastmonth.setOnClickListener(this);

        llThismonthProfit.setOnClickListener(this);
        llNextmonthProfit.setOnClickListener(this);
        llThismonthCommission.setOnClickListener(this);


        llSelfTb.setOnClickListener(this);
        llSelfPdd.setOnClickListener(this);
        llGroupTb.setOnClickListener(this);
        llGroupPdd.setOnClickListener(this);

    }

    public static MyProfitFragment newInstance() {
        return new MyProfitFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields from the root view returned by the base class, so
        // those fields are null before this point.
        View v = super.onCreateView(inflater,container,savedInstanceState);
        binder = ButterKnife.bind(this,v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_wifi:
                retryLoad();
                break;

            case R.id.iv_back_include:
                getActivity().finish();
                break;

            case R.id.tv_right_include:
                startActivity(new Intent(getActivity(), BalanceDetailActivity.class));
                break;

            // The tab cases mirror onPageSelected. Moving to a different page makes ViewPager fire
            // onPageSelected, which repeats these steps and also shows the loading dialog.
            case R.id.ll_today:
                periodType = 1;
                resetTabColors();
                tvToday.setTextColor(getResources().getColor(R.color.selecttimecolor));
                lineToday.setVisibility(View.VISIBLE);
                vpMyprofit.setCurrentItem(0);
                break;

            case R.id.ll_yesterday:
                periodType = 2;
                resetTabColors();
                tvYesterday.setTextColor(getResources().getColor(R.color.selecttimecolor));
                lineYesterday.setVisibility(View.VISIBLE);
                vpMyprofit.setCurrentItem(1);
                break;

            case R.id.ll_thismonth:
                periodType = 3;
                resetTabColors();
                tvThismonth.setTextColor(getResources().getColor(R.color.selecttimecolor));
                lineThismonth.setVisibility(View.VISIBLE);
                vpMyprofit.setCurrentItem(2);
                break;

            case R.id.ll_lastmonth:
                periodType = 4;
                resetTabColors();
                tvLastmonth.setTextColor(getResources().getColor(R.color.selecttimecolor));
                lineLastmonth.setVisibility(View.VISIBLE);

                vpMyprofit.setCurrentItem(3);
                break;


            // The own-order rows ignore periodType and open the order list filtered by kind, "1"
            // for tb and "2" for pdd.
            case R.id.ll_self_tb:
                Intent it5 = new Intent(getActivity(), MyOrderActivity.class);
                it5.putExtra("type", "1");
                startActivity(it5);
                break;

            case R.id.ll_self_pdd:
                Intent it6 = new Intent(getActivity(), MyOrderActivity.class);
                it6.putExtra("type", "2");
                startActivity(it6);
                break;

            // The group rows open TodayProfitActivity. For periods 1 and 2 they send type "1" with
            // a day string, and for periods 3 and 4 they send type "2" with a month string.
            // filterType "1" marks the tb row.
            case R.id.ll_group_tb:
                if (periodType == 1) {
                    Intent it1 = new Intent(getActivity(), TodayProfitActivity.class);
                    it1.putExtra("type", "1");
                    // The parts are joined as plain ints with no zero padding, so month 3, day 5
                    // gives "…-3-5".
                    String time = MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth() + "-" + MallUtils.getCurrentDay();
                    it1.putExtra("time", time);
                    it1.putExtra("filterType", "1");
                    startActivity(it1);

                } else if (periodType == 2) {
                    // On the first of a month, yesterday rolls back to the last day of the
                    // previous month. For month 3 the string becomes "…-2-" followed by
                    // getDaysInMonth(year, 2).
                    if (MallUtils.getCurrentDay() == 1) {
                        if (MallUtils.getCurrentMonth() == 1) {
                            // 1月1日的昨天是上一年的12月最后一天
                            monthDays = MallUtils.getDaysInMonth(MallUtils.getCurrentYear() - 1, 12) + "";
                            timeParam = (MallUtils.getCurrentYear() - 1) + "-" + "12" + "-" + monthDays;
                        } else {
                            monthDays = MallUtils.getDaysInMonth(MallUtils.getCurrentYear(), MallUtils.getCurrentMonth() - 1) + "";
                            timeParam = (MallUtils.getCurrentYear()) + "-" + (MallUtils.getCurrentMonth() - 1) + "-" + monthDays;
                        }
                    } else {
                        // Any other day simply subtracts one, so day 15 gives "…-14" in the same
                        // month.
                        timeParam = (MallUtils.getCurrentYear()) + "-" + (MallUtils.getCurrentMonth()) + "-" + (MallUtils.getCurrentDay() - 1) ;
                    }

                    Intent it2 = new Intent(getActivity(), TodayProfitActivity.class);
                    it2.putExtra("type", "1");
                    it2.putExtra("time", timeParam);
                    it2.putExtra("filterType", "1");
                    startActivity(it2);

                } else if (periodType == 3) {
                    Intent it3 = new Intent(getActivity(), TodayProfitActivity.class);
                    it3.putExtra("type", "2");
                    String time = MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth();
                    it3.putExtra("time", time);
                    it3.putExtra("filterType", "1");
                    startActivity(it3);
                } else if (periodType == 4) {
                    // January rolls back to December of the previous year. Any other month
                    // subtracts one, so month 7 gives "…-6".
                    if (MallUtils.getCurrentMonth() == 1) {
                        timeParam = (MallUtils.getCurrentYear() - 1) + "-" + "12";
                    } else {
                        timeParam = (MallUtils.getCurrentYear()) + "-" + (MallUtils.getCurrentMonth() - 1);
                    }
                    Intent it4 = new Intent(getActivity(), TodayProfitActivity.class);
                    it4.putExtra("type", "2");
                    it4.putExtra("time", timeParam);
                    it4.putExtra("filterType", "1");
                    startActivity(it4);
                }
                break;

            // Same date logic as the tb group row. Only filterType "2" differs.
            case R.id.ll_group_pdd:
                if (periodType == 1) {
                    Intent it1 = new Intent(getActivity(), TodayProfitActivity.class);
                    it1.putExtra("type", "1");
                    String time = MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth() + "-" + MallUtils.getCurrentDay();
                    it1.putExtra("time", time);
                    it1.putExtra("filterType", "2");
                    startActivity(it1);

                } else if (periodType == 2) {
                    if (MallUtils.getCurrentDay() == 1) {
                        if (MallUtils.getCurrentMonth() == 1) {
                            // 1月1日的昨天是上一年的12月最后一天
                            monthDays = MallUtils.getDaysInMonth(MallUtils.getCurrentYear() - 1, 12) + "";
                            timeParam = (MallUtils.getCurrentYear() - 1) + "-" + "12" + "-" + monthDays;
                        } else {
                            monthDays = MallUtils.getDaysInMonth(MallUtils.getCurrentYear(), MallUtils.getCurrentMonth() - 1) + "";
                            timeParam = (MallUtils.getCurrentYear()) + "-" + (MallUtils.getCurrentMonth() - 1) + "-" + monthDays;
                        }
                    } else {
                        timeParam = (MallUtils.getCurrentYear()) + "-" + (MallUtils.getCurrentMonth()) + "-" + (MallUtils.getCurrentDay() - 1);
                    }
                    Intent it2 = new Intent(getActivity(), TodayProfitActivity.class);
                    it2.putExtra("type", "1");
                    it2.putExtra("time", timeParam);
                    it2.putExtra("filterType", "2");
                    startActivity(it2);

                } else if (periodType == 3) {
                    Intent it3 = new Intent(getActivity(), TodayProfitActivity.class);
                    it3.putExtra("type", "2");
                    String time = MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth();
                    it3.putExtra("time", time);
                    it3.putExtra("filterType", "2");
                    startActivity(it3);
                } else if (periodType == 4) {
                    if (MallUtils.getCurrentMonth() == 1) {
                        timeParam = (MallUtils.getCurrentYear() - 1) + "-" + "12";
                    } else {
                        timeParam = (MallUtils.getCurrentYear()) + "-" + (MallUtils.getCurrentMonth() - 1);
                    }
                    Intent it4 = new Intent(getActivity(), TodayProfitActivity.class);
                    it4.putExtra("type", "2");
                    it4.putExtra("time", timeParam);
                    it4.putExtra("filterType", "2");
                    startActivity(it4);
                }
                break;

            // The three month rows only show an explanation dialog and do not navigate.
            case R.id.ll_nextmonth_profit:
                MallUtils.showNoMoneyDialog(getActivity(), "本月确认收货的订单预估\n佣金金额。");
                break;

            case R.id.ll_thismonth_profit:
                MallUtils.showNoMoneyDialog(getActivity(), "本月支付的订单预估\n佣金金额。");

                break;

            case R.id.ll_thismonth_commission:
                MallUtils.showNoMoneyDialog(getActivity(), "本月结算的订单佣金金额。\n(每月25日结算)");

                break;

            case R.id.tv_myprofit_tixian:
                // Withdrawal needs both a network connection and a bound account string that
                // passes isValidString. Only then is applyCash requested, and its answer arrives
                // in showApplyCashStatus.
                if (MallUtils.isNetworkAvailable(getActivity())) {

                    if (MallUtils.isValidString(SealsApplication.applyAccount)) {
                        ((ProfitContract.ProfitPresenter) presenter).applyCash();

                    } else {
                        // Without a bound account, the tip dialog's action button opens the bind
                        // screen with type "1".
                        showTipDialog("您尚未绑定提现账户， 请先绑定提现账户！", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), BindBankCardActivity.class);
                                intent.putExtra("type", "1");
                                getActivity().startActivity(intent);
                            }
                        });
                    }
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                break;
        }
    }

    /**
     * Does the same as onResume's load step. It is reached from the retry text in the offline bar.
     */
    private void retryLoad() {
        if (MallUtils.isNetworkAvailable(getActivity())) {
            MallUtils.showLoadingDialog(getActivity());

            ((ProfitContract.ProfitPresenter) presenter).loadProfitPage(periodType);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears all four tabs before the caller highlights one. INVISIBLE keeps each underline's
     * space, so the tab row does not shift.
     */
    private void resetTabColors(){
        tvToday.setTextColor(MallUtils.parseColor("333333"));
        tvYesterday.setTextColor(MallUtils.parseColor("333333"));
        tvThismonth.setTextColor(MallUtils.parseColor("333333"));
        tvLastmonth.setTextColor(MallUtils.parseColor("333333"));
        lineToday.setVisibility(View.INVISIBLE);
        lineYesterday.setVisibility(View.INVISIBLE);
        lineThismonth.setVisibility(View.INVISIBLE);
        lineLastmonth.setVisibility(View.INVISIBLE);
    }


    /**
     * 提现提示
     */
    private void showTipDialog(String message, View.OnClickListener onClickListener) {
        // The layout is inflated with a null root, so the dialog gets its size from AlertDialog
        // rather than from a parent.
        RelativeLayout layout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.dia_profit, null);
        TextView tvLook = (TextView) layout.findViewById(R.id.tv_btn_look);
        TextView tvCancel = (TextView) layout.findViewById(R.id.tv_btn_cancel);


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        // With cancelable off, the back key and outside touches do not close the dialog; only its
        // two buttons do.
        builder.setCancelable(false);
        // Overwrites the shared field, which callers' listeners use to close this exact dialog.
        pendingDialog = builder.create();
        // getWindow is non-null once create has run, so the transparent background can be set
        // before show.
        pendingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//set dialog background transparent
        pendingDialog.show();

        // The caller's listener goes on the look button. The cancel button only closes the dialog.
        tvLook.setOnClickListener(onClickListener);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingDialog.cancel();
            }
        });

    }

}
