/*
 * Binds the views of an ApplyCashDetailFragment's layout to that fragment's fields, and later
 * clears them. The constructor looks up each view by id under the given root view and casts it to
 * the field's type, failing if any view is absent. unbind then nulls every field and the stored
 * target, so each binding can be unbound only once.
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

public class ApplyCashDetailFragment_ViewBinding<T extends ApplyCashDetailFragment> implements Unbinder {
  /**
   * Stays set until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Annotated for the UI thread because the constructor reads the view hierarchy.
   */
  @UiThread
  public ApplyCashDetailFragment_ViewBinding(T target, View source) {
    // Stored before the lookups so unbind later clears the same fragment's fields.
    this.target = target;

    // The quoted description names the field in the error raised when the id is not found under
    // source.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_applycashdetail_account, "field 'tvAccount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_applycashdetail_money, "field 'tvMoney'", TextView.class);
    target.llApplycashdetail = Utils.findRequiredViewAsType(source, R.id.ll_applycashdetail, "field 'llApplycashdetail'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.tvRightInclude=Utils.findRequiredViewAsType(source,R.id.tv_right_include,"field 'tvRightInclude'",TextView.class);
    target.ivTime=Utils.findRequiredViewAsType(source,R.id.iv_time,"field 'ivTime'",ImageView.class);
    target.tvApplycashdetailTime=Utils.findRequiredViewAsType(source,R.id.tv_applycashdetail_time,"field 'tvApplycashdetailTime'",TextView.class);
    target.tvApplycashdetailReleasetime=Utils.findRequiredViewAsType(source,R.id.tv_applycashdetail_releasetime,"field 'tvApplycashdetailReleasetime'",TextView.class);
    target.llTvApplycashdetailReleasetime=Utils.findRequiredViewAsType(source,R.id.ll_tv_applycashdetail_releasetime,"field 'llTvApplycashdetailReleasetime'",LinearLayout.class);
    target.tvApplycashdetailType=Utils.findRequiredViewAsType(source,R.id.tv_applycashdetail_type,"field 'tvApplycashdetailType'",TextView.class);
    target.tvApplycashdetailStatus=Utils.findRequiredViewAsType(source,R.id.tv_applycashdetail_status,"field 'tvApplycashdetailStatus'",TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to these views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAccount = null;
    target.tvMoney = null;
    target.llApplycashdetail = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.tvRightInclude=null;
    target.ivTime=null;
    target.tvApplycashdetailTime=null;
    target.tvApplycashdetailReleasetime=null;
    target.llTvApplycashdetailReleasetime=null;
    target.tvApplycashdetailType=null;
    target.tvApplycashdetailStatus=null;

    // Clearing target makes any later unbind call fail at the check above.
    this.target = null;
  }
}
