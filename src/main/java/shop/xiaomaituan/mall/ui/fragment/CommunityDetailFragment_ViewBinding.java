/*
 * Binds the eight view fields of a community detail fragment to views in its layout, and later
 * clears them. The constructor looks up each field's view by id in the source view and casts it to
 * the field's type. Butter Knife's required lookup throws if any of these views is absent. unbind
 * may run once after construction and nulls the same eight fields, so the fragment keeps no views
 * after its view is gone.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import shop.xiaomaituan.mall.R;

public class CommunityDetailFragment_ViewBinding<T extends CommunityDetailFragment> implements Unbinder {
  /**
   * Set only between construction and unbind. It is null afterwards, which is how a second unbind
   * call is detected.
   */
  protected T target;

  @UiThread
  public CommunityDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description strings are used only in the exception message when a required view
    // is missing or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_communitydetail_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmptynotice = Utils.findRequiredViewAsType(source, R.id.tv_emptynotice, "field 'tvEmptynotice'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.classicheader = Utils.findRequiredViewAsType(source, R.id.classicheader, "field 'classicheader'", ClassicsHeader.class);
    target.relLoadding = Utils.findRequiredViewAsType(source, R.id.rel_loadding, "field 'relLoadding'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so any repeated call fails at the check
    // above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvEmptynotice = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.classicheader = null;
    target.relLoadding = null;
  }
}
