/*
 * Wires the views of a super-VIP screen layout into a SuperVipFragment's fields, then releases
 * them. The constructor looks up each view by id under the given root and stores it on the target.
 * unbind nulls those same fields and drops the target. It must follow construction and run only
 * once, because a second call throws.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.view.BottomWebView;

public class SuperVipFragment_ViewBinding<T extends SuperVipFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SuperVipFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must hold all seven views.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_supervip_commit, "field 'tvCommit'", TextView.class);
    target.wvSvip = Utils.findRequiredViewAsType(source, R.id.wv_svip, "field 'wvSvip'", BottomWebView.class);
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_supervip_btn, "field 'rlBtn'", RelativeLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifiSearch = Utils.findRequiredViewAsType(source, R.id.ll_wifi_search, "field 'llWifiSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvCommit = null;
    target.wvSvip = null;
    target.rlBtn = null;
    target.tvWifi = null;
    target.llWifiSearch = null;

    this.target = null;
  }
}
