/*
 * Binds eight views from an inflated layout into an EverydayFreeFragment's fields and later clears
 * them. The constructor does every lookup at once. Each lookup must find its id with the expected
 * view type. unbind then nulls each field and the stored target, so it can run only once after
 * construction.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import shop.xiaomaituan.mall.R;

public class EverydayFreeFragment_ViewBinding<T extends EverydayFreeFragment> implements Unbinder {
  /**
   * Stays set from construction until unbind. Null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public EverydayFreeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is the text used in the error raised when the id is missing from the
    // layout or has the wrong type.
    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.wvEverydayFree = Utils.findRequiredViewAsType(source, R.id.wv_everyday_free, "field 'wvEverydayFree'", WebView.class);
    target.rlEverydayFree = Utils.findRequiredViewAsType(source, R.id.rl_everyday_free, "field 'rlEverydayFree'", RelativeLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.pbEverydayFree = Utils.findRequiredViewAsType(source, R.id.pb_everyday_free, "field 'pbEverydayFree'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes unbind one-shot: a second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackInclude = null;
    target.tvTitleInclude = null;
    target.wvEverydayFree = null;
    target.rlEverydayFree = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.refreshLayout = null;
    target.pbEverydayFree = null;

    // Cleared last, after the fragment's fields, so the guard above trips on any later call.
    this.target = null;
  }
}
