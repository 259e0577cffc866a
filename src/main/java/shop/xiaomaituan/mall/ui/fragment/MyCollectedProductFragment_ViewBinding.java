/*
 * Finds the collected-products fragment's views in its inflated layout by resource id and stores
 * each one into a field of that fragment, then clears those fields again on unbind. The
 * constructor fills the fields and unbind empties them. Unbind works only once, because it nulls
 * target and a second call throws.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.view.SilderListView;

public class MyCollectedProductFragment_ViewBinding<T extends MyCollectedProductFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectedProductFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if source has no view with that id or the view
    // is not of the given class, so the layout and the field types must agree.
    target.llFraMycollect = Utils.findRequiredViewAsType(source, R.id.ll_fra_mycollect, "field 'llFraMycollect'", LinearLayout.class);
    target.slvFraMycollect = Utils.findRequiredViewAsType(source, R.id.slv_fra_mycollect, "field 'slvFraMycollect'", SilderListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the fragment's references to the views it was bound to.
    target.llFraMycollect = null;
    target.slvFraMycollect = null;
    target.refreshLayout = null;
    target.tvWifi = null;
    target.llWifi = null;

    this.target = null;
  }
}
