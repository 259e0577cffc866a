/*
 * Wires a UserSmsLoginFragment's view fields to the views of its layout and later clears them. The
 * constructor looks up eight views by resource id under the given source view and assigns each to
 * the target. unbind nulls those same fields and drops the target, so it can succeed only once per
 * binding.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;

public class UserSmsLoginFragment_ViewBinding<T extends UserSmsLoginFragment> implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public UserSmsLoginFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name goes into that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_smslogin_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_smslogin_code, "field 'etCode'", EditText.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_smslogin_getcode, "field 'tvGetcode'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_smslogin_commit, "field 'tvCommit'", TextView.class);
    target.llSmsloginPhone = Utils.findRequiredViewAsType(source, R.id.ll_smslogin_phone, "field 'llSmsloginPhone'", LinearLayout.class);
    target.relSmsloginCode = Utils.findRequiredViewAsType(source, R.id.rel_smslogin_code, "field 'relSmsloginCode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.tvCommit = null;
    target.llSmsloginPhone = null;
    target.relSmsloginCode = null;

    // Done last so the fragment is no longer referenced after every field is cleared.
    this.target = null;
  }
}
