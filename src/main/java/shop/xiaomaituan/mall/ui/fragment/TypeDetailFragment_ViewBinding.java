/*
 * Connects a TypeDetailFragment to the views of its inflated layout: the constructor looks up
 * fifteen views by resource id under the given root and stores each in a field of the fragment,
 * and unbind() later sets those same fields back to null. The target is kept between the two
 * calls, and unbind() is allowed once per binding; a second call throws because the first one
 * clears the target. Both methods are meant to run on the UI thread.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import shop.xiaomaituan.mall.R;

public class TypeDetailFragment_ViewBinding<T extends TypeDetailFragment> implements Unbinder {
  /**
   * Holds the fragment between construction and unbind(); a null value marks a binding that has
   * already been cleared.
   */
  protected T target;

  @UiThread
  public TypeDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // With ButterKnife, findRequiredViewAsType searches the source view tree for the id and casts
    // the result to the given class. It throws if the view is missing or has another type, and the
    // quoted field name appears in that error message.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_typedetail_all, "field 'tvAll'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_typedetail_price, "field 'tvPrice'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_typedetail_value, "field 'tvValue'", TextView.class);
    target.tvSaled = Utils.findRequiredViewAsType(source, R.id.tv_typedetail_saled, "field 'tvSaled'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_typedetail, "field 'recyclerView'", RecyclerView.class);
    target.ivTotop = Utils.findRequiredViewAsType(source, R.id.iv_typedetail_totop, "field 'ivTotop'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The rlEmpty field is bound as a LinearLayout, so the fragment field and the layout element
    // must both be that class for the cast to succeed.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_typedetail_empty, "field 'rlEmpty'", LinearLayout.class);
    target.rlLv = Utils.findRequiredViewAsType(source, R.id.rl_typedetail_lv, "field 'rlLv'", RelativeLayout.class);
    target.llTypedetail = Utils.findRequiredViewAsType(source, R.id.ll_typedetail, "field 'llTypedetail'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.rel_loadding = Utils.findRequiredViewAsType(source, R.id.rel_loadding, "field 'rel_loadding'", RelativeLayout.class);
    target.ivTypedetailHavecoupon = Utils.findRequiredViewAsType(source, R.id.iv_typedetail_havecoupon, "field 'ivTypedetailHavecoupon'", ImageView.class);
    target.llTypedetailHavecoupon = Utils.findRequiredViewAsType(source, R.id.ll_typedetail_havecoupon, "field 'llTypedetailHavecoupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a second unbind() on the same binding fail fast instead of quietly clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the fragment drop its references to views of a destroyed
    // layout.
    target.tvAll = null;
    target.tvPrice = null;
    target.tvValue = null;
    target.tvSaled = null;
    target.recyclerView = null;
    target.ivTotop = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.rlLv = null;
    target.llTypedetail = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.rel_loadding = null;
    target.ivTypedetailHavecoupon = null;
    target.llTypedetailHavecoupon = null;

    // The target is cleared last, after its fields, so the null check above catches any later
    // call.
    this.target = null;
  }
}
