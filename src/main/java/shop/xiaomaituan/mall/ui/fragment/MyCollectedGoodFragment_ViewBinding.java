/*
 * Looks up five views in an inflated layout and stores them in the fragment's fields, and unbind
 * later nulls those same fields, so unbind must follow the constructor and may run only once.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import shop.xiaomaituan.mall.R;

public class MyCollectedGoodFragment_ViewBinding<T extends MyCollectedGoodFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectedGoodFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted string
    // names the field in that error.
    target.llMycollectEmpty = Utils.findRequiredViewAsType(source, R.id.ll_mycollect_empty, "field 'llMycollectEmpty'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.lv_mycollect_goods, "field 'listview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llMycollectEmpty = null;
    target.listview = null;
    target.refreshLayout = null;
    target.tvWifi = null;
    target.llWifi = null;

    // Nulling target drops the reference to the fragment and marks this binding as spent.
    this.target = null;
  }
}
