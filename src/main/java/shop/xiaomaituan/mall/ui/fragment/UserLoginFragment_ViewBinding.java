/*
 * Connects the login fragment's view fields to views found by id in a layout and releases them
 * later. The constructor stores the target, then looks up each view and writes it into the
 * matching field. unbind clears those same fields and drops the target, so it works only once for
 * each binding.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;

public class UserLoginFragment_ViewBinding<T extends UserLoginFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UserLoginFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's lookup throws if a view with this id is missing or has another type; the
    // quoted field name appears in that error.
    target.ivIsclose = Utils.findRequiredViewAsType(source, R.id.iv_password_switch, "field 'ivIsclose'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_userlogin_login, "field 'tvLogin'", TextView.class);
    target.llUserloginForget = Utils.findRequiredViewAsType(source, R.id.ll_userlogin_forget, "field 'llUserloginForget'", LinearLayout.class);
    target.llUserloginMsglogin = Utils.findRequiredViewAsType(source, R.id.ll_userlogin_msglogin, "field 'llUserloginMsglogin'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIsclose = null;
    target.tvLogin = null;
    target.llUserloginForget = null;
    target.llUserloginMsglogin = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.etPassword = null;

    // Clearing target here is what makes any later unbind fail at the check above.
    this.target = null;
  }
}
