/*
 * Connects the fragment's view fields to views in the inflated layout, and later clears them. The
 * constructor looks up each id in source and stores the typed view in the matching field of the
 * target. unbind nulls every one of those fields and then the target itself, so a second call
 * throws IllegalStateException.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.view.GridViewForScrollView;
import shop.xiaomaituan.mall.view.PagerSlidingTabStrip;

public class SealTb99Fragment_ViewBinding<T extends SealTb99Fragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings are
   * already cleared.
   */
  protected T target;

  @UiThread
  public SealTb99Fragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent or the view has another type; the quoted
    // field name is used in that error.
    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.pbf_seals_kind, "field 'indicator'", PagerSlidingTabStrip.class);
    target.llSealsAllkinds = Utils.findRequiredViewAsType(source, R.id.ll_seals_allkinds, "field 'llSealsAllkinds'", LinearLayout.class);
    target.llSealsKinds = Utils.findRequiredViewAsType(source, R.id.ll_seals_kinds, "field 'llSealsKinds'", LinearLayout.class);
    target.llSealsSearch = Utils.findRequiredViewAsType(source, R.id.ll_seals_search, "field 'llSealsSearch'", LinearLayout.class);
    target.vpSeals = Utils.findRequiredViewAsType(source, R.id.vp_seals, "field 'vpSeals'", ViewPager.class);
    target.gvShowType = Utils.findRequiredViewAsType(source, R.id.gv_show_type, "field 'gvShowType'", GridViewForScrollView.class);
    // Uses findRequiredView with no type check, because the field is declared as a plain View.
    target.viewShowType = Utils.findRequiredView(source, R.id.view_show_type, "field 'viewShowType'");
    target.llShowType = Utils.findRequiredViewAsType(source, R.id.ll_show_type, "field 'llShowType'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackInclude = null;
    target.tvTitleInclude = null;
    target.indicator = null;
    target.llSealsAllkinds = null;
    target.llSealsKinds = null;
    target.llSealsSearch = null;
    target.vpSeals = null;
    target.gvShowType = null;
    target.viewShowType = null;
    target.llShowType = null;

    // Cleared last, so this binding no longer holds the fragment and any later unbind is rejected
    // above.
    this.target = null;
  }
}
