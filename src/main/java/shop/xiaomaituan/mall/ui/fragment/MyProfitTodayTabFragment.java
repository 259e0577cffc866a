/*
 * Shows one period's order counts and estimated profit, split into the user's own purchases and
 * the team's, for the tb, pdd and jd sources, and opens the matching order list when a row is
 * tapped. onCreateView binds the views, builds a ProfitPresenter and marks the fragment prepared.
 * Loading then starts from onActivityCreated if the page is already visible, or from
 * setUserVisibleHint once it becomes visible. Results arrive through showProfitDetail, which fills
 * the twelve text views, or through getError; both close the loading dialog. tabType is fixed at
 * construction and picks the period sent to the presenter and the date range sent with each
 * team-row click.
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
 * Silences the lint check that wants fragments created only through a no-argument constructor,
 * since the three-argument one below carries the pager, position and period.
 */
@SuppressLint("ValidFragment")
public class MyProfitTodayTabFragment extends BaseFragment implements View.OnClickListener, ProfitContract.ProfitView {


    /**
     * Inflated in onCreateView; its ids must include every view bound below, or ButterKnife.bind
     * fails there.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fra_myprofitson2;
    }

    /**
     * Left empty: data is loaded by the presenter calls in setUserVisibleHint and
     * onActivityCreated instead.
     */
    @Override
    public void initDate() {
    }

    /**
     * Kept empty; the loading dialog is closed through MallUtils.cancelLoadingDialog in
     * showProfitDetail and getError.
     */
    @Override
    public void startProgressDialog(String text) {

    }

    @Override
    public void hidingProgressDialog() {

    }


    /**
     * Returns a fresh presenter on every call; onCreateView builds and attaches its own into the
     * presenter field, and that is the one setUserVisibleHint and onActivityCreated use.
     */
    @Override
    public Presenter setPresenter() {
        return createPresenter();
    }

    /**
     * Text views come in count/profit pairs, self and group, for each source; showProfitDetail
     * writes counts as returned and profits with a ¥ prefix.
     */
    @BindView(R.id.tv_self_tb_paynum)
    TextView tvSelfTbPaynum;//淘宝下单数量
    @BindView(R.id.tv_self_tb_profit)
    TextView tvSelfTbProfit;//淘宝预估佣金
    @BindView(R.id.tv_self_pdd_paynum)
    TextView tvSelfPddPaynum;//拼多多下单数量
    @BindView(R.id.tv_self_pdd_profit)
    TextView tvSelfPddProfit;//拼多多预估佣金
    @BindView(R.id.tv_group_tb_paynum)
    TextView tvGroupTbPaynum;//淘宝下单数量
    @BindView(R.id.tv_group_tb_profit)
    TextView tvGroupTbProfit;//淘宝预估佣金
    @BindView(R.id.tv_group_pdd_paynum)
    TextView tvGroupPddPaynum;//拼多多下单数量
    @BindView(R.id.tv_group_pdd_profit)
    TextView tvGroupPddProfit;//拼多多预估佣金
    @BindView(R.id.tv_self_jd_paynum)
    TextView tvSelfJdPaynum;//京东下单数量
    @BindView(R.id.tv_self_jd_profit)
    TextView tvSelfJdProfit;//京东预估佣金
    @BindView(R.id.tv_group_jd_paynum)
    TextView tvGroupJdPaynum;//京东下单数量
    @BindView(R.id.tv_group_jd_profit)
    TextView tvGroupJdProfit;//京东预估佣金
    /**
     * Row containers; bindClickListeners hooks each to onClick, which tells them apart by view id.
     */
    @BindView(R.id.ll_self_tb)
    LinearLayout llSelfTb;//自购淘宝
    @BindView(R.id.ll_self_pdd)
    LinearLayout llSelfPdd;//自购拼多多
    @BindView(R.id.ll_group_tb)
    LinearLayout llGroupTb;//团队淘宝
    @BindView(R.id.ll_group_pdd)
    LinearLayout llGroupPdd;//团队拼多多
    @BindView(R.id.ll_self_jd)
    LinearLayout llSelfJd;//自购京东
    @BindView(R.id.ll_group_jd)
    LinearLayout llGroupJd;//团队京东
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private View rootView;
    /**
     * Turns true once onCreateView has bound the views and built the presenter, so
     * setUserVisibleHint cannot load before then; it is not reset afterwards.
     */
    private boolean isPrepared;
    /**
     * Null when the no-argument constructor was used, which is why onCreateView checks it before
     * use.
     */
    private ViewPagerForScrollView viewPager;
    private int position;
    private int tabType;
    /**
     * Scratch values rebuilt on each team-row click of the yesterday or last-month tab; lunarDate
     * holds a day count from getDaysInMonth as text.
     */
    private String selectedDate = "";
    private String lunarDate;

    /**
     * Passes this fragment as the ProfitView, the target for showProfitDetail and getError.
     */
    public ProfitContract.ProfitPresenter createPresenter() {
        return new ProfitPresenter(this);
    }

    /** 系统重建页面时用: 收入页随后重建各页 */
    public MyProfitTodayTabFragment() {
    }

    /**
     * Stores the pager and page index so onCreateView can register its view with the pager, plus
     * the period code used both for loading and for click dates.
     */
    public MyProfitTodayTabFragment(ViewPagerForScrollView viewPager, int position, int tabType) {
        this.viewPager = viewPager;
        this.position = position;
        this.tabType = tabType;//1  今日  2 昨日   3 当月    4 上月
    }

    /**
     * Called from onActivityCreated, after ButterKnife has filled these fields in onCreateView;
     * calling it earlier would hit null views.
     */
    private void bindClickListeners() {
        llSelfTb.setOnClickListener(this);
        llSelfPdd.setOnClickListener(this);
        llSelfJd.setOnClickListener(this);
        llGroupTb.setOnClickListener(this);
        llGroupPdd.setOnClickListener(this);
        llGroupJd.setOnClickListener(this);
    }


    /**
     * 懒加载
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loads only when both visible and prepared, because the pager can report visibility
        // before onCreateView has made the presenter; each later return to this tab reloads.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared) {
            ((ProfitContract.ProfitPresenter) presenter).loadProfitPage(tabType);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a page that is visible from the start, whose visibility callback may have fired
        // before isPrepared was set and so loaded nothing.
        if (getUserVisibleHint()) {
            ((ProfitContract.ProfitPresenter) presenter).loadProfitPage(tabType);
        }
        bindClickListeners();
    }

    @Override
    public void showProfitDetail(GetProfitBean bean) {
        // Closes the loading dialog first, then copies every field of the bean into its view.
        MallUtils.cancelLoadingDialog();
        tvSelfTbPaynum.setText(bean.getTbPayNumbers());
        tvSelfTbProfit.setText("¥" + bean.getTbEstimateProfit());
        tvGroupTbPaynum.setText(bean.getTbGroupPayNumbers());
        tvGroupTbProfit.setText("¥" + bean.getTbGroupEstimateProfit());
        tvSelfPddPaynum.setText(bean.getPddPayNumbers());
        tvSelfPddProfit.setText("¥" + bean.getPddEstimateProfit());
        tvGroupPddPaynum.setText(bean.getPddGroupPayNumbers());
        tvGroupPddProfit.setText("¥" + bean.getPddGroupEstimateProfit());
        tvSelfJdPaynum.setText(bean.getJdPayNumbers());
        tvSelfJdProfit.setText("¥" + bean.getJdEstimateProfit());
        tvGroupJdPaynum.setText(bean.getJdGroupPayNumbers());
        tvGroupJdProfit.setText("¥" + bean.getJdGroupEstimateProfit());
    }

    /**
     * Left empty: this tab only uses the detail result.
     */
    @Override
    public void showProfit(GetProfitBean bean) {

    }

    @Override
    public void showApplyCashStatus(IsAppyCashBean bean) {

    }

    /**
     * Only closes the loading dialog; the views keep whatever they last showed.
     */
    @Override
    public void getError(Throwable e) {
        MallUtils.cancelLoadingDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created here, before isPrepared is set, so any load started from the visibility or
        // activity callbacks finds a presenter; attach receives the host activity.
        presenter = createPresenter();
        ((ProfitContract.ProfitPresenter) presenter).attach(getActivity());
        isPrepared = true;
        if (viewPager != null) {
            // Hands the inflated view to the pager for this page index; skipped when the fragment
            // was rebuilt through the no-argument constructor.
            viewPager.setObjectForPosition(view, position);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife bindings; onCreateView binds anew when the view is recreated.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // Self rows open MyOrderActivity with type 1, 2 or 3 for tb, pdd and jd. Team rows open
        // TodayProfitActivity with that same code as filterType, plus type 1 and a year-month-day
        // time for the day tabs, or type 2 and a year-month time for the month tabs; any other
        // tabType opens nothing.
        switch (view.getId()) {
            case R.id.ll_self_tb:
                //自购淘宝
                Intent selfTb = new Intent(getActivity(), MyOrderActivity.class);
                selfTb.putExtra("type", "1");
                startActivity(selfTb);
                break;
            case R.id.ll_self_pdd:
                //自购拼多多
                Intent selfPdd = new Intent(getActivity(), MyOrderActivity.class);
                selfPdd.putExtra("type", "2");
                startActivity(selfPdd);
                break;
            case R.id.ll_self_jd:
                //自购京东
                Intent selfJd = new Intent(getActivity(), MyOrderActivity.class);
                selfJd.putExtra("type", "3");
                startActivity(selfJd);
                break;
            case R.id.ll_group_tb:
                //团队淘宝
                if (tabType == 1) {//今日
                    // Today's date joined from its numeric parts without zero padding, so year Y,
                    // month 3, day 7 gives Y-3-7.
                    Intent groupTb = new Intent(getActivity(), TodayProfitActivity.class);
                    groupTb.putExtra("type", "1");
                    groupTb.putExtra("time", MallUtils.getCurrentYear()
                            + "-" + MallUtils.getCurrentMonth() + "-" + MallUtils.getCurrentDay());
                    groupTb.putExtra("filterType", "1");
                    startActivity(groupTb);

                } else if (tabType == 2) {//昨日
                    // On the first of a month, yesterday is the last day of the previous month,
                    // found with getDaysInMonth; in January that month is December of the previous
                    // year. For example, day 1 of month 3 in year Y gives Y-2-N with N =
                    // getDaysInMonth(Y, 2), and day 15 of month 3 gives Y-3-14.
                    if (MallUtils.getCurrentDay() == 1) {
                        if (MallUtils.getCurrentMonth() == 1) {
                            lunarDate = MallUtils.getDaysInMonth(MallUtils.getCurrentYear() - 1, 12) + "";
                            // Java evaluates left to right, so the year minus one is computed as a
                            // number before the string is joined.
                            selectedDate = MallUtils.getCurrentYear() - 1 + "-12-" + lunarDate;
                        } else {
                            lunarDate = MallUtils.getDaysInMonth(MallUtils.getCurrentYear(), MallUtils.getCurrentMonth() - 1) + "";
                            // The parentheses keep the month subtraction numeric; without them the
                            // expression would be a string minus an int, which does not compile.
                            selectedDate = MallUtils.getCurrentYear() + "-" + (MallUtils.getCurrentMonth() - 1) + "-" + lunarDate;
                        }
                    } else {
                        selectedDate = MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth() + "-" + (MallUtils.getCurrentDay() - 1);
                    }
                    Intent groupTb = new Intent(getActivity(), TodayProfitActivity.class);
                    groupTb.putExtra("type", "1");
                    groupTb.putExtra("time", selectedDate);
                    groupTb.putExtra("filterType", "1");
                    startActivity(groupTb);

                } else if (tabType == 3) {//本月
                    // Type 2 asks for a whole month, given as year-month, for example Y-3.
                    Intent groupTb = new Intent(getActivity(), TodayProfitActivity.class);
                    groupTb.putExtra("type", "2");
                    groupTb.putExtra("time", MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth());
                    groupTb.putExtra("filterType", "1");
                    startActivity(groupTb);
                } else if (tabType == 4) {//上月
                    // Month 1 rolls back to month 12 of the previous year; otherwise the month
                    // drops by one, so month 5 of year Y gives Y-4.
                    if (MallUtils.getCurrentMonth() == 1) {
                        selectedDate = MallUtils.getCurrentYear() - 1 + "-12";
                    } else {
                        selectedDate = MallUtils.getCurrentYear() + "-" + (MallUtils.getCurrentMonth() - 1);
                    }
                    Intent groupTb = new Intent(getActivity(), TodayProfitActivity.class);
                    groupTb.putExtra("type", "2");
                    groupTb.putExtra("time", selectedDate);
                    groupTb.putExtra("filterType", "1");
                    startActivity(groupTb);
                }
                break;
            case R.id.ll_group_pdd:
                //团队拼多多
                if (tabType == 1) {//今日
                    Intent gourpPdd = new Intent(getActivity(), TodayProfitActivity.class);
                    gourpPdd.putExtra("type", "1");
                    gourpPdd.putExtra("time", MallUtils.getCurrentYear()
                            + "-" + MallUtils.getCurrentMonth() + "-" + MallUtils.getCurrentDay());
                    gourpPdd.putExtra("filterType", "2");
                    startActivity(gourpPdd);
                } else if (tabType == 2) {//昨日

                    // Same yesterday rule as the tb branch; only filterType differs.
                    if (MallUtils.getCurrentDay() == 1) {
                        if (MallUtils.getCurrentMonth() == 1) {
                            lunarDate = MallUtils.getDaysInMonth(MallUtils.getCurrentYear() - 1, 12) + "";
                            selectedDate = MallUtils.getCurrentYear() - 1 + "-12-" + lunarDate;
                        } else {
                            lunarDate = MallUtils.getDaysInMonth(MallUtils.getCurrentYear(), MallUtils.getCurrentMonth() - 1) + "";
                            selectedDate = MallUtils.getCurrentYear() + "-" + (MallUtils.getCurrentMonth() - 1) + "-" + lunarDate;
                        }
                    } else {
                        selectedDate = MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth() + "-" + (MallUtils.getCurrentDay() - 1);
                    }
                    Intent gourpPdd = new Intent(getActivity(), TodayProfitActivity.class);
                    gourpPdd.putExtra("type", "1");
                    gourpPdd.putExtra("time", selectedDate);
                    gourpPdd.putExtra("filterType", "2");
                    startActivity(gourpPdd);
                } else if (tabType == 3) {//本月
                    Intent gourpPdd = new Intent(getActivity(), TodayProfitActivity.class);
                    gourpPdd.putExtra("type", "2");
                    gourpPdd.putExtra("time", MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth());
                    gourpPdd.putExtra("filterType", "2");
                    startActivity(gourpPdd);
                } else if (tabType == 4) {//上月
                    // Same last-month rule as the tb branch, with filterType 2.
                    if (MallUtils.getCurrentMonth() == 1) {
                        selectedDate = MallUtils.getCurrentYear() - 1 + "-12";
                    } else {
                        selectedDate = MallUtils.getCurrentYear() + "-" + (MallUtils.getCurrentMonth() - 1);
                    }
                    Intent gourpPdd = new Intent(getActivity(), TodayProfitActivity.class);
                    gourpPdd.putExtra("type", "2");
                    gourpPdd.putExtra("time", selectedDate);
                    gourpPdd.putExtra("filterType", "2");
                    startActivity(gourpPdd);
                }
                break;
            case R.id.ll_group_jd:
                //团队京东
                if (tabType == 1) {//今日
                    Intent groupJd = new Intent(getActivity(), TodayProfitActivity.class);
                    groupJd.putExtra("type", "1");
                    groupJd.putExtra("time", MallUtils.getCurrentYear()
                            + "-" + MallUtils.getCurrentMonth() + "-" + MallUtils.getCurrentDay());
                    groupJd.putExtra("filterType", "3");
                    startActivity(groupJd);
                } else if (tabType == 2) {//昨日
                    // Same yesterday rule again, sent with filterType 3.
                    if (MallUtils.getCurrentDay() == 1) {
                        if (MallUtils.getCurrentMonth() == 1) {
                            lunarDate = MallUtils.getDaysInMonth(MallUtils.getCurrentYear() - 1, 12) + "";
                            selectedDate = MallUtils.getCurrentYear() - 1 + "-12-" + lunarDate;
                        } else {
                            lunarDate = MallUtils.getDaysInMonth(MallUtils.getCurrentYear(), MallUtils.getCurrentMonth() - 1) + "";
                            selectedDate = MallUtils.getCurrentYear() + "-" + (MallUtils.getCurrentMonth() - 1) + "-" + lunarDate;
                        }
                    } else {
                        selectedDate = MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth() + "-" + (MallUtils.getCurrentDay() - 1);
                    }
                    Intent groupJd = new Intent(getActivity(), TodayProfitActivity.class);
                    groupJd.putExtra("type", "1");
                    groupJd.putExtra("time", selectedDate);
                    groupJd.putExtra("filterType", "3");
                    startActivity(groupJd);
                } else if (tabType == 3) {//本月
                    Intent groupJd = new Intent(getActivity(), TodayProfitActivity.class);
                    groupJd.putExtra("type", "2");
                    groupJd.putExtra("time", MallUtils.getCurrentYear() + "-" + MallUtils.getCurrentMonth());
                    groupJd.putExtra("filterType", "3");
                    startActivity(groupJd);
                } else if (tabType == 4) {//上月
                    // Same last-month rule again, sent with filterType 3.
                    if (MallUtils.getCurrentMonth() == 1) {
                        selectedDate = MallUtils.getCurrentYear() - 1 + "-12";
                    } else {
                        selectedDate = MallUtils.getCurrentYear() + "-" + (MallUtils.getCurrentMonth() - 1);
                    }
                    Intent groupJd = new Intent(getActivity(), TodayProfitActivity.class);
                    groupJd.putExtra("type", "2");
                    groupJd.putExtra("time", selectedDate);
                    groupJd.putExtra("filterType", "3");
                    startActivity(groupJd);
                }
                break;
            // Each of these three ids shows a fixed explanatory message about this month's
            // commission figures through MallUtils.showNoMoneyDialog.
            case R.id.ll_thismonth_commission:
                MallUtils.showNoMoneyDialog(getActivity(), "本月结算的订单佣金金额。\n(每月25日结算)");
                break;
            case R.id.ll_thismonth_profit:
                MallUtils.showNoMoneyDialog(getActivity(), "本月支付的订单预估\n佣金金额。");
                break;
            case R.id.ll_nextmonth_profit:
                MallUtils.showNoMoneyDialog(getActivity(), "本月确认收货的订单预估\n佣金金额。");
                break;
            default:
                break;
        }
    }


}
