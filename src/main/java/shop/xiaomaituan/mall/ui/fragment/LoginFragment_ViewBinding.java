/*
 * Assigns a LoginFragment's four view fields from a layout by view ID and later sets them back to
 * null; unbind must follow construction and works once per binding.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LoginFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvWechatlogin = Utils.findRequiredViewAsType(source, R.id.tv_wechatlogin, "field 'tvWechatlogin'", TextView.class);
    target.tvSmslogin = Utils.findRequiredViewAsType(source, R.id.tv_smslogin, "field 'tvSmslogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relBg = null;
    target.ivBack = null;
    target.tvWechatlogin = null;
    target.tvSmslogin = null;

    // Clearing the target marks this binding as used and drops its reference to the fragment.
    this.target = null;
  }
}
