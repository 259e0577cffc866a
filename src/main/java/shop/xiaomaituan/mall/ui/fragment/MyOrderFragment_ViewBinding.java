/*
 * Finds the order-list fragment's views by resource id: the header back, title and right-hand
 * views, four filter text views, the list, the refresh layout, an empty-state view and a network
 * notice. It stores each one into a field of that fragment and clears them all on unbind. A
 * subclass that overrides unbind must call this version, as the annotation requires. Once unbind
 * has run, any further call throws.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import shop.xiaomaituan.mall.R;

public class MyOrderFragment_ViewBinding<T extends MyOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The field names do not match the resource names, as with ivBack and iv_back_include; the
    // quoted string is only the name used in the error message when a view is missing.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_myorder_all, "field 'tvAll'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_myorder_pay, "field 'tvPay'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_myorder_commit, "field 'tvCommit'", TextView.class);
    target.tvLose = Utils.findRequiredViewAsType(source, R.id.tv_myorder_lose, "field 'tvLose'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_myorder, "field 'lv'", ListView.class);
    // These last ids are the same ones the collected-products binding looks up, so each of the two
    // layouts must define them.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // rlEmpty is bound as a LinearLayout, so the view with id rl_empty must be a LinearLayout or
    // the lookup fails.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.tvRightInclude = Utils.findRequiredViewAsType(source, R.id.tv_right_include, "field 'tvRightInclude'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind, target is null, so this check turns a repeated unbind into an explicit
    // error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAll = null;
    target.tvPay = null;
    target.tvCommit = null;
    target.tvLose = null;
    target.lv = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.tvRightInclude = null;

    // Clearing target last means the guard above catches any later call.
    this.target = null;
  }
}
