/*
 * Looks up the login screen's views in a source view by id and stores each one in a field of the
 * target fragment. The constructor fills those fields, and unbind() later sets them all to null.
 * The binding holds the fragment between the two calls, and unbind() is meant to be called only
 * once.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;

public class UserLoginNewFragment_ViewBinding<T extends UserLoginNewFragment> implements Unbinder {
  /**
   * Stays non-null from construction until unbind(); a null value marks that the bindings were
   * already cleared.
   */
  protected T target;

  @UiThread
  public UserLoginNewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type; the quoted text names
    // the field in the error reported if it does not.
    target.loginfragmentRelClose = Utils.findRequiredViewAsType(source, R.id.loginfragment_rel_close, "field 'loginfragmentRelClose'", RelativeLayout.class);
    target.loginfragmentTvRegister = Utils.findRequiredViewAsType(source, R.id.loginfragment_tv_register, "field 'loginfragmentTvRegister'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_smslogin_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_smslogin_code, "field 'etCode'", EditText.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_smslogin_getcode, "field 'tvGetcode'", TextView.class);
    target.relSmsloginCode = Utils.findRequiredViewAsType(source, R.id.rel_smslogin_code, "field 'relSmsloginCode'", RelativeLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_smslogin_commit, "field 'tvCommit'", TextView.class);
    target.tvWechatlogin = Utils.findRequiredViewAsType(source, R.id.tv_wechatlogin, "field 'tvWechatlogin'", TextView.class);
    target.tvPhonelogin = Utils.findRequiredViewAsType(source, R.id.tv_phonelogin, "field 'tvPhonelogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginfragmentRelClose = null;
    target.loginfragmentTvRegister = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.relSmsloginCode = null;
    target.tvCommit = null;
    target.tvWechatlogin = null;
    target.tvPhonelogin = null;

    // Dropping the reference releases the fragment, so this binding no longer keeps it alive.
    this.target = null;
  }
}
