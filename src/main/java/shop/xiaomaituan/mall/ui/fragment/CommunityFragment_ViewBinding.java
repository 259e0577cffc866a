/*
 * Looks up four views in an inflated layout by id and stores them in fields of a
 * CommunityFragment, then clears those fields when unbound. The constructor fills every field at
 * once, and unbind may run only once per instance, because a second call finds no target and
 * throws.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.view.PagerSlidingTabStrip;

public class CommunityFragment_ViewBinding<T extends CommunityFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type inside source; the quoted field name
    // labels the failure otherwise.
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_community_viewpager, "field 'viewPager'", ViewPager.class);
    target.ivCommunityBg = Utils.findRequiredViewAsType(source, R.id.iv_community_bg, "field 'ivCommunityBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderTabTop = null;
    target.llTop = null;
    target.viewPager = null;
    target.ivCommunityBg = null;
  }
}
