/*
 * ButterKnife view binding for MyProfitYesterdayTabFragment. The constructor looks up eighteen
 * views by ID in the source view and assigns them to the target's fields. unbind sets those same
 * fields back to null and drops the target, so the fragment's views can be released.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;

/**
 * The type parameter lets the binding serve the fragment or a subclass of it. target is kept so
 * unbind knows which object's fields to clear.
 */
public class MyProfitYesterdayTabFragment_ViewBinding<T extends MyProfitYesterdayTabFragment> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType call finds the ID under source and
   * casts it to the given class. ButterKnife throws if a view is missing or of another type, with
   * the quoted field name in the message, so a layout lacking any of these IDs fails here at bind
   * time.
   */
  @UiThread
  public MyProfitYesterdayTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSelfTbPaynum = Utils.findRequiredViewAsType(source, R.id.tv_self_tb_paynum, "field 'tvSelfTbPaynum'", TextView.class);
    target.tvSelfTbProfit = Utils.findRequiredViewAsType(source, R.id.tv_self_tb_profit, "field 'tvSelfTbProfit'", TextView.class);
    target.llSelfTb = Utils.findRequiredViewAsType(source, R.id.ll_self_tb, "field 'llSelfTb'", LinearLayout.class);
    target.tvSelfPddPaynum = Utils.findRequiredViewAsType(source, R.id.tv_self_pdd_paynum, "field 'tvSelfPddPaynum'", TextView.class);
    target.tvSelfPddProfit = Utils.findRequiredViewAsType(source, R.id.tv_self_pdd_profit, "field 'tvSelfPddProfit'", TextView.class);
    target.llSelfPdd = Utils.findRequiredViewAsType(source, R.id.ll_self_pdd, "field 'llSelfPdd'", LinearLayout.class);
    target.tvGroupTbPaynum = Utils.findRequiredViewAsType(source, R.id.tv_group_tb_paynum, "field 'tvGroupTbPaynum'", TextView.class);
    target.tvGroupTbProfit = Utils.findRequiredViewAsType(source, R.id.tv_group_tb_profit, "field 'tvGroupTbProfit'", TextView.class);
    target.llGroupTb = Utils.findRequiredViewAsType(source, R.id.ll_group_tb, "field 'llGroupTb'", LinearLayout.class);
    target.tvGroupPddPaynum = Utils.findRequiredViewAsType(source, R.id.tv_group_pdd_paynum, "field 'tvGroupPddPaynum'", TextView.class);
    target.tvGroupPddProfit = Utils.findRequiredViewAsType(source, R.id.tv_group_pdd_profit, "field 'tvGroupPddProfit'", TextView.class);
    target.llGroupPdd = Utils.findRequiredViewAsType(source, R.id.ll_group_pdd, "field 'llGroupPdd'", LinearLayout.class);
    target.tvSelfJdPaynum = Utils.findRequiredViewAsType(source, R.id.tv_self_jd_paynum, "field 'tvSelfJdPaynum'", TextView.class);
    target.tvSelfJdProfit = Utils.findRequiredViewAsType(source, R.id.tv_self_jd_profit, "field 'tvSelfJdProfit'", TextView.class);
    target.llSelfJd = Utils.findRequiredViewAsType(source, R.id.ll_self_jd, "field 'llSelfJd'", LinearLayout.class);
    target.tvGroupJdPaynum = Utils.findRequiredViewAsType(source, R.id.tv_group_jd_paynum, "field 'tvGroupJdPaynum'", TextView.class);
    target.tvGroupJdProfit = Utils.findRequiredViewAsType(source, R.id.tv_group_jd_profit, "field 'tvGroupJdProfit'", TextView.class);
    target.llGroupJd = Utils.findRequiredViewAsType(source, R.id.ll_group_jd, "field 'llGroupJd'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call super. A second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSelfTbPaynum = null;
    target.tvSelfTbProfit = null;
    target.llSelfTb = null;
    target.tvSelfPddPaynum = null;
    target.tvSelfPddProfit = null;
    target.llSelfPdd = null;
    target.tvGroupTbPaynum = null;
    target.tvGroupTbProfit = null;
    target.llGroupTb = null;
    target.tvGroupPddPaynum = null;
    target.tvGroupPddProfit = null;
    target.llGroupPdd = null;
    target.tvSelfJdPaynum = null;
    target.tvSelfJdProfit = null;
    target.llSelfJd = null;
    target.tvGroupJdPaynum = null;
    target.tvGroupJdProfit = null;
    target.llGroupJd = null;

    // Clearing target is what makes a repeated unbind fail fast instead of silently nulling the
    // fields again.
    this.target = null;
  }
}
