/*
 * Finds four views in an inflated layout and assigns them to the fragment's fields, then nulls
 * those fields on unbind. Build one binding per view, and call unbind only once.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.view.GridViewWithHeaderAndFooter;

public class PDDFragment_ViewBinding<T extends PDDFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PDDFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.gvSealsAllproduct = Utils.findRequiredViewAsType(source, R.id.gv_seals_allproduct, "field 'gvSealsAllproduct'", GridViewWithHeaderAndFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivSealRed = Utils.findRequiredViewAsType(source, R.id.iv_seal_red, "field 'ivSealRed'", ImageView.class);
    target.ivZFBRed = Utils.findRequiredViewAsType(source, R.id.iv_seal_zfb_red, "field 'ivZFBRed'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this throw, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvSealsAllproduct = null;
    target.refreshLayout = null;
    target.ivSealRed = null;
    target.ivZFBRed = null;

    // Dropping the reference marks the binding as cleared.
    this.target = null;
  }
}
