/*
 * Binds the views of a profit screen layout to fields of a MyProfitFragment and later clears them.
 * The constructor looks up each view by resource id inside the given source view and writes it
 * straight into the target's fields, so those fields must be reachable from this package. unbind
 * nulls the same fields and then drops its own target reference, so each binding can be cleared
 * only once; a second call throws. The constructor is marked for the UI thread, and unbind should
 * be called once the bound views are no longer in use so the fragment keeps no stale view
 * references.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.view.ViewPagerForScrollView;

/**
 * Generic over T so the same binder also serves subclasses of MyProfitFragment; only the fields
 * declared on MyProfitFragment are assigned or cleared here.
 */
public class MyProfitFragment_ViewBinding<T extends MyProfitFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; it is null afterwards, which is how unbind detects
   * a repeated call.
   */
  protected T target;

  /**
   * Every lookup below searches within source, so source must be the root view that contains all
   * of these ids.
   */
  @UiThread
  public MyProfitFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, with a message naming the field (here field 'ivBack'), if the
    // id is missing from source or the view found is not of the requested class. A layout edit
    // that drops or retypes one of these views therefore fails at construction time rather than
    // later when the field is used.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right_include, "field 'tvRight'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_myprofit_balance, "field 'tvBalance'", TextView.class);
    target.tvTixian = Utils.findRequiredViewAsType(source, R.id.tv_myprofit_tixian, "field 'tvTixian'", TextView.class);
    target.tvAllprofit = Utils.findRequiredViewAsType(source, R.id.tv_myprofit_allprofit, "field 'tvAllprofit'", TextView.class);
    target.tvCarsh = Utils.findRequiredViewAsType(source, R.id.tv_myprofit_carsh, "field 'tvCarsh'", TextView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    // The line_ views are bound as plain View with no cast, so any view type at these ids
    // satisfies the lookup.
    target.lineToday = Utils.findRequiredView(source, R.id.line_today, "field 'lineToday'");
    target.llToday = Utils.findRequiredViewAsType(source, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    target.tvYesterday = Utils.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
    target.lineYesterday = Utils.findRequiredView(source, R.id.line_yesterday, "field 'lineYesterday'");
    target.llYesterday = Utils.findRequiredViewAsType(source, R.id.ll_yesterday, "field 'llYesterday'", LinearLayout.class);
    target.tvThismonth = Utils.findRequiredViewAsType(source, R.id.tv_thismonth, "field 'tvThismonth'", TextView.class);
    target.lineThismonth = Utils.findRequiredView(source, R.id.line_thismonth, "field 'lineThismonth'");
    target.llThismonth = Utils.findRequiredViewAsType(source, R.id.ll_thismonth, "field 'llThismonth'", LinearLayout.class);
    target.tvLastmonth = Utils.findRequiredViewAsType(source, R.id.tv_lastmonth, "field 'tvLastmonth'", TextView.class);
    target.lineLastmonth = Utils.findRequiredView(source, R.id.line_lastmonth, "field 'lineLastmonth'");
    target.llLastmonth = Utils.findRequiredViewAsType(source, R.id.ll_lastmonth, "field 'llLastmonth'", LinearLayout.class);
    target.tvSelfTbPaynum = Utils.findRequiredViewAsType(source, R.id.tv_self_tb_paynum, "field 'tvSelfTbPaynum'", TextView.class);
    target.tvSelfTbProfit = Utils.findRequiredViewAsType(source, R.id.tv_self_tb_profit, "field 'tvSelfTbProfit'", TextView.class);
    target.tvSelfPddPaynum = Utils.findRequiredViewAsType(source, R.id.tv_self_pdd_paynum, "field 'tvSelfPddPaynum'", TextView.class);
    target.tvSelfPddProfit = Utils.findRequiredViewAsType(source, R.id.tv_self_pdd_profit, "field 'tvSelfPddProfit'", TextView.class);
    target.tvGroupTbPaynum = Utils.findRequiredViewAsType(source, R.id.tv_group_tb_paynum, "field 'tvGroupTbPaynum'", TextView.class);
    target.tvGroupTbProfit = Utils.findRequiredViewAsType(source, R.id.tv_group_tb_profit, "field 'tvGroupTbProfit'", TextView.class);
    target.tvGroupPddPaynum = Utils.findRequiredViewAsType(source, R.id.tv_group_pdd_paynum, "field 'tvGroupPddPaynum'", TextView.class);
    target.tvGroupPddProfit = Utils.findRequiredViewAsType(source, R.id.tv_group_pdd_profit, "field 'tvGroupPddProfit'", TextView.class);
    target.tvThismonthProfit = Utils.findRequiredViewAsType(source, R.id.tv_thismonth_profit, "field 'tvThismonthProfit'", TextView.class);
    target.tvNextmonthProfit = Utils.findRequiredViewAsType(source, R.id.tv_nextmonth_profit, "field 'tvNextmonthProfit'", TextView.class);
    target.tvThismonthCommission = Utils.findRequiredViewAsType(source, R.id.tv_thismonth_commission, "field 'tvThismonthCommission'", TextView.class);
    target.llThismonthProfit = Utils.findRequiredViewAsType(source, R.id.ll_thismonth_profit, "field 'llThismonthProfit'", LinearLayout.class);
    target.llNextmonthProfit = Utils.findRequiredViewAsType(source, R.id.ll_nextmonth_profit, "field 'llNextmonthProfit'", LinearLayout.class);
    target.llThismonthCommission = Utils.findRequiredViewAsType(source, R.id.ll_thismonth_commission, "field 'llThismonthCommission'", LinearLayout.class);
    target.llMonthShow = Utils.findRequiredViewAsType(source, R.id.ll_month_show, "field 'llMonthShow'", LinearLayout.class);
    target.tvProfitTitle = Utils.findRequiredViewAsType(source, R.id.tv_profit_title, "field 'tvProfitTitle'", TextView.class);
    target.llSelfTb = Utils.findRequiredViewAsType(source, R.id.ll_self_tb, "field 'llSelfTb'", LinearLayout.class);
    target.llSelfPdd = Utils.findRequiredViewAsType(source, R.id.ll_self_pdd, "field 'llSelfPdd'", LinearLayout.class);
    target.llGroupTb = Utils.findRequiredViewAsType(source, R.id.ll_group_tb, "field 'llGroupTb'", LinearLayout.class);
    target.llGroupPdd = Utils.findRequiredViewAsType(source, R.id.ll_group_pdd, "field 'llGroupPdd'", LinearLayout.class);
    // The view at vp_myprofit must be a ViewPagerForScrollView or a subclass of it; any other
    // class at that id fails the type check.
    target.vpMyprofit = Utils.findRequiredViewAsType(source, R.id.vp_myprofit, "field 'vpMyprofit'", ViewPagerForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time finds target already null and throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same fields the constructor set, in the same order. A field added to the
    // constructor must also be nulled here, or the fragment keeps a reference to that view after
    // unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvBalance = null;
    target.tvTixian = null;
    target.tvAllprofit = null;
    target.tvCarsh = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.tvToday = null;
    target.lineToday = null;
    target.llToday = null;
    target.tvYesterday = null;
    target.lineYesterday = null;
    target.llYesterday = null;
    target.tvThismonth = null;
    target.lineThismonth = null;
    target.llThismonth = null;
    target.tvLastmonth = null;
    target.lineLastmonth = null;
    target.llLastmonth = null;
    target.tvSelfTbPaynum = null;
    target.tvSelfTbProfit = null;
    target.tvSelfPddPaynum = null;
    target.tvSelfPddProfit = null;
    target.tvGroupTbPaynum = null;
    target.tvGroupTbProfit = null;
    target.tvGroupPddPaynum = null;
    target.tvGroupPddProfit = null;
    target.tvThismonthProfit = null;
    target.tvNextmonthProfit = null;
    target.tvThismonthCommission = null;
    target.llThismonthProfit = null;
    target.llNextmonthProfit = null;
    target.llThismonthCommission = null;
    target.llMonthShow = null;
    target.tvProfitTitle = null;
    target.llSelfTb = null;
    target.llSelfPdd = null;
    target.llGroupTb = null;
    target.llGroupPdd = null;
    target.vpMyprofit = null;

    // Clearing the target last releases the fragment from this binder and makes the null check
    // above reject any further call.
    this.target = null;
  }
}
